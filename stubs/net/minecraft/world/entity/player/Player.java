// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

/**
 * Instantiable here, while Minecraft's Player is abstract.
 */
public class Player implements LivingEntity {
    private final Inventory inventory = new Inventory();

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
