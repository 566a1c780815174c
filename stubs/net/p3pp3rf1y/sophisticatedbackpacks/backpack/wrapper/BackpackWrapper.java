// Stand-in for Sophisticated Backpacks' wrapper over a backpack stack's contents.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.wrapper.PlayerInvWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;

public final class BackpackWrapper extends PlayerInvWrapper {
    // One per stack, so its contents last.
    private static final Map<ItemStack, BackpackWrapper> WRAPPERS = new WeakHashMap<>();

    private BackpackWrapper(ItemStack stack) {
        super(new ArrayList<>(Collections.nCopies(((BackpackItem) stack.getItem()).slots, ItemStack.EMPTY)));
    }

    public static BackpackWrapper fromStack(ItemStack stack) {
        return WRAPPERS.computeIfAbsent(stack, BackpackWrapper::new);
    }

    /**
     * Returns the wrapper itself; Sophisticated Backpacks returns a separate inventory handler.
     */
    public BackpackWrapper getInventoryHandler() {
        return this;
    }
}
