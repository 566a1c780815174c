/*
 * Checks the item handler that Example.load returns for a player: the player's 41 inventory slots
 * come first, then each backpack's contents in main, armor, offhand and Curios order. The
 * constructor gives each of four backpacks 10 ammo in its slot 3, and the tests read from, pull
 * from and insert at the handler slots these map to.
 */
package com.bridatix.taczbackpacks;

import static org.junit.Assert.*;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.PlayerInvWrapper;
import org.junit.Test;
import top.theillusivec4.curios.api.CuriosApi;

public class TaczSophisticatedBackpacksTest {
    private final Player player = new Player();
    private final Item ammo = new Item();
    private final IItemHandler handler;

    // Slots 41-67 main, 68-121 armor, 122-148 offhand, 149-202 Curios.
    public TaczSophisticatedBackpacksTest() {
        player.getInventory().items.set(35, Example.backpack(27, ammo));
        player.getInventory().armor.set(0, Example.backpack(54, ammo));
        player.getInventory().offhand.set(0, Example.backpack(27, ammo));
        CuriosApi.INVENTORIES.put(player, new PlayerInvWrapper(List.of(Example.backpack(54, ammo))));
        // The expected 203 slots are 41 + 27 + 54 + 27 + 54.
        handler = Example.load(player);
    }

    @Test
    public void readsPlayerSlotsThenBackpacks() {
        assertEquals(203, handler.getSlots());
        // 71 is 68 + 3, the armor backpack's slot 3.
        assertEquals(10, handler.getStackInSlot(71).getCount());
        assertEquals(64, handler.getSlotLimit(71));
        // One past the end must give an empty stack and a limit of 0, not throw.
        assertSame(ItemStack.EMPTY, handler.getStackInSlot(203));
        assertEquals(0, handler.getSlotLimit(203));
        assertSame(ItemStack.EMPTY, handler.extractItem(203, 1, false));
    }

    @Test
    public void pullsFromBackpackSlotUnlessSimulated() {
        // 44 is 41 + 3; a simulated pull reports 4 but leaves all 10.
        assertEquals(4, handler.extractItem(44, 4, true).getCount());
        assertEquals(10, handler.getStackInSlot(44).getCount());
        handler.extractItem(44, 4, false);
        assertEquals(6, handler.getStackInSlot(44).getCount());
    }

    @Test
    public void putsIntoPlayerSlotsOnly() {
        ItemStack stack = new ItemStack(ammo, 5);
        // A backpack slot hands back the same stack instance untouched.
        assertSame(stack, handler.insertItem(41, stack, false));
        assertFalse(handler.isItemValid(41, stack));
        assertTrue(handler.isItemValid(1, stack));
        // Empty player slot 1 takes all 5, so the remainder has count 0.
        assertEquals(0, handler.insertItem(1, stack, false).getCount());
        assertEquals(5, player.getInventory().items.get(1).getCount());
    }

    @Test
    public void countsCuriosBackpacksAfterOffhand() {
        // 152 is 149 + 3: Curios backpack slots follow the offhand ones.
        assertEquals(10, handler.getStackInSlot(152).getCount());
    }
}
