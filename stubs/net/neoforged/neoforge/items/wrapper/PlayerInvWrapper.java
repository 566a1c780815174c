// Stand-in for NeoForge's handler over a player's inventory, reused for backpacks and curios.
package net.neoforged.neoforge.items.wrapper;

import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

public class PlayerInvWrapper implements IItemHandler {
    private final List<ItemStack> stacks;

    public PlayerInvWrapper(Inventory inventory) {
        this(inventory.slots);
    }

    public PlayerInvWrapper(List<ItemStack> stacks) {
        this.stacks = stacks;
    }

    public int getSlots() {
        return stacks.size();
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack held = stacks.get(slot);
        if (held.getCount() > 0 && held.getItem() != stack.getItem()) return stack;
        // Fixed cap of 64 and item identity only; NeoForge uses the stack's own max size and
        // compares components.
        int moved = Math.min(stack.getCount(), 64 - held.getCount());
        if (!simulate) stacks.set(slot, new ItemStack(stack.getItem(), held.getCount() + moved));
        return new ItemStack(stack.getItem(), stack.getCount() - moved);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack held = stacks.get(slot);
        int moved = Math.min(amount, held.getCount());
        if (!simulate) stacks.set(slot, new ItemStack(held.getItem(), held.getCount() - moved));
        return new ItemStack(held.getItem(), moved);
    }

    public int getSlotLimit(int slot) {
        return 64;
    }

    /**
     * Accepts anything; NeoForge's armor slots take only matching equipment.
     */
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }
}
