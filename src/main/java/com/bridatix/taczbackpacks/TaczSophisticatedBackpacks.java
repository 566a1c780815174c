/*
 * Presents a player's own inventory slots followed by the slots of every backpack item they carry
 * as one flat item handler, registered as the player entity's item-handler capability. The
 * constructor subscribes to the capability event on the mod bus, and each query builds a fresh
 * CombinedHandler around that player. Global slot indexes cover the player part first, then each
 * backpack in scan order: main items, armor, offhand, then curio slots. The backpack list is
 * rebuilt on every call, so the slot mapping follows the current contents and can shift if
 * backpacks are moved between calls.
 */
package com.bridatix.taczbackpacks;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.PlayerInvWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;

@Mod(TaczSophisticatedBackpacks.MOD_ID)
public final class TaczSophisticatedBackpacks {
    public static final String MOD_ID = "tacz_sophisticated_backpacks";

    public TaczSophisticatedBackpacks(IEventBus bus) {
        bus.addListener(TaczSophisticatedBackpacks::registerCapabilities);
    }

    private static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The cast holds because this provider is registered only for the player entity type.
        event.registerEntity(Capabilities.ItemHandler.ENTITY, EntityType.PLAYER,
                (entity, context) -> new CombinedHandler((Player) entity));
    }

    // A plain inventory handler that exposes the player's own slots plus the
    // slots of every backpack they carry. Inserts only go to the player's own slots.
    private static final class CombinedHandler implements IItemHandler {
        private final Player player;
        private final IItemHandler inventory;

        private CombinedHandler(Player player) {
            this.player = player;
            this.inventory = new PlayerInvWrapper(player.getInventory());
        }

        /**
         * The order of the scans below fixes how global indexes map onto backpacks, so changing it
         * renumbers every backpack slot.
         */
        private List<IItemHandler> backpacks() {
            List<IItemHandler> result = new ArrayList<>();
            for (ItemStack stack : player.getInventory().items) addBackpack(result, stack);
            for (ItemStack stack : player.getInventory().armor) addBackpack(result, stack);
            for (ItemStack stack : player.getInventory().offhand) addBackpack(result, stack);
            // Also reach backpacks carried in Curios slots, looked up reflectively.
            try {
                Class<?> api = Class.forName("top.theillusivec4.curios.api.CuriosApi");
                Method method = api.getMethod("getCuriosInventory", LivingEntity.class);
                // getCuriosInventory is static, hence the null receiver; its optional-like result
                // is opened through its own ifPresent, so an absent curio inventory adds nothing.
                Object optional = method.invoke(null, player);
                Method ifPresent = optional.getClass().getMethod("ifPresent", Consumer.class);
                ifPresent.invoke(optional, (Consumer<Object>) value -> {
                    if (value instanceof IItemHandler curios) {
                        for (int slot = 0; slot < curios.getSlots(); slot++) {
                            addBackpack(result, curios.getStackInSlot(slot));
                        }
                    }
                });
            } catch (ReflectiveOperationException ignored) {
                // Curios absent or its API changed — skip curio backpacks.
            }
            return result;
        }

        private static void addBackpack(List<IItemHandler> result, ItemStack stack) {
            // Empty stacks and any non-backpack item are skipped, so only real backpacks add
            // slots.
            if (stack.getItem() instanceof BackpackItem) {
                result.add(BackpackWrapper.fromStack(stack).getInventoryHandler());
            }
        }

        private int inventorySlots() {
            return inventory.getSlots();
        }

        @Override
        public int getSlots() {
            int slots = inventorySlots();
            // Each call rescans every backpack, so the total is recomputed rather than cached.
            for (IItemHandler backpack : backpacks()) slots += backpack.getSlots();
            return slots;
        }

        /**
         * local is an out-parameter that receives the slot index inside the returned handler.
         * Example: with 40 player slots and backpacks of 27 and 54 slots, global slot 70 leaves
         * remaining 30, which passes the first backpack (30 minus 27 is 3) and resolves to slot 3
         * of the second.
         */
        private IItemHandler handlerAt(int slot, int[] local) {
            if (slot < inventorySlots()) {
                local[0] = slot;
                return inventory;
            }
            int remaining = slot - inventorySlots();
            for (IItemHandler backpack : backpacks()) {
                if (remaining < backpack.getSlots()) {
                    local[0] = remaining;
                    return backpack;
                }
                remaining -= backpack.getSlots();
            }
            // An index past the last backpack yields null, which callers turn into an empty stack
            // or a limit of 0.
            return null;
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            int[] local = new int[1];
            IItemHandler handler = handlerAt(slot, local);
            return handler == null ? ItemStack.EMPTY : handler.getStackInSlot(local[0]);
        }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            // Backpack slots refuse inserts by returning the whole stack as the remainder.
            return slot < inventorySlots() ? inventory.insertItem(slot, stack, simulate) : stack;
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            int[] local = new int[1];
            IItemHandler handler = handlerAt(slot, local);
            // Unlike inserts, extraction reaches backpack slots as well as the player's own.
            return handler == null ? ItemStack.EMPTY : handler.extractItem(local[0], amount, simulate);
        }

        @Override
        public int getSlotLimit(int slot) {
            int[] local = new int[1];
            IItemHandler handler = handlerAt(slot, local);
            return handler == null ? 0 : handler.getSlotLimit(local[0]);
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            // Backpack slots report every item as invalid, matching insertItem's refusal.
            return slot < inventorySlots() && inventory.isItemValid(slot, stack);
        }
    }
}
