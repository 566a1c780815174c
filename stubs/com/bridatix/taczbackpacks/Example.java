// Stand-in for NeoForge loading the mod, then another mod pulling ammo from a player's backpack.
package com.bridatix.taczbackpacks;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.IItemHandler;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;

public final class Example {
    static IItemHandler load(Player player) {
        var bus = BusBuilder.builder().build();
        new TaczSophisticatedBackpacks(bus);
        // NeoForge itself builds the mod bus, constructs the mod and fires this event during
        // startup, but here each step is done by hand.
        bus.post(new RegisterCapabilitiesEvent());
        return Capabilities.ItemHandler.ENTITY.getCapability(player, null);
    }

    static ItemStack backpack(int slots, Item ammo) {
        ItemStack backpack = new ItemStack(new BackpackItem(slots), 1);
        BackpackWrapper.fromStack(backpack).insertItem(3, new ItemStack(ammo, 10), false);
        return backpack;
    }

    public static void main(String[] args) {
        Player player = new Player();
        Item ammo = new Item();
        player.getInventory().items.set(0, backpack(27, ammo));
        IItemHandler handler = load(player);
        System.out.println("slots: " + handler.getSlots());
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            if (handler.getStackInSlot(slot).getItem() == ammo) {
                int pulled = handler.extractItem(slot, 64, false).getCount();
                System.out.println("pulled " + pulled + " ammo from slot " + slot);
            }
        }
    }
}
