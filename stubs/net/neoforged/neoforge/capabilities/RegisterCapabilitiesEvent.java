// Stand-in for NeoForge's event on which mods register capability providers.
package net.neoforged.neoforge.capabilities;

import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    public void registerEntity(Capabilities.ItemHandler capability, EntityType type,
            Capabilities.Provider provider) {
        capability.providers.put(type, provider);
    }
}
