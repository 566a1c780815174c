// Stand-in for Sophisticated Backpacks' backpack item.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import net.minecraft.world.item.Item;

public class BackpackItem extends Item {
    public final int slots;

    public BackpackItem(int slots) {
        this.slots = slots;
    }
}
