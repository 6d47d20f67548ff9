// Stand-in for net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent (Forge 47): registers capability types, on the MOD bus.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    public <T> void register(Class<T> type) { CapabilityManager.register(type); }
}
