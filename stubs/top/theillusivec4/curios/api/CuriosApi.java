// Stand-in for the Curios API: an entity's curio slots.
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.items.IItemHandler;

public final class CuriosApi {
    public static final Map<LivingEntity, IItemHandler> INVENTORIES = new WeakHashMap<>();

    /**
     * Gives the slots directly; Curios returns a handler exposing them via getEquippedCurios.
     */
    public static Optional<IItemHandler> getCuriosInventory(LivingEntity entity) {
        return Optional.ofNullable(INVENTORIES.get(entity));
    }
}
