// Stand-in for NeoForge's capabilities.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.items.IItemHandler;

public final class Capabilities {
    public interface Provider extends BiFunction<LivingEntity, Void, IItemHandler> {
    }

    public static final class ItemHandler {
        public static final ItemHandler ENTITY = new ItemHandler();
        /**
         * Keeps one provider per type; NeoForge keeps all, returning the first non-null result.
         */
        final Map<EntityType, Provider> providers = new HashMap<>();

        public IItemHandler getCapability(LivingEntity entity, Void context) {
            return providers.getOrDefault(entity.getType(), (owner, none) -> null).apply(entity, context);
        }
    }
}
