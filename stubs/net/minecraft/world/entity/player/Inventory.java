// Stand-in for Minecraft's player inventory.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    /**
     * One shared list with views; Minecraft keeps three separate lists.
     */
    public final List<ItemStack> slots = new ArrayList<>(Collections.nCopies(41, ItemStack.EMPTY));
    public final List<ItemStack> items = slots.subList(0, 36);
    public final List<ItemStack> armor = slots.subList(36, 40);
    public final List<ItemStack> offhand = slots.subList(40, 41);
}
