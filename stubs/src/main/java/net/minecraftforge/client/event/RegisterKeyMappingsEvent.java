// Stand-in for net.minecraftforge.client.event.RegisterKeyMappingsEvent (Forge 47): collects the mod's key mappings (MOD bus).
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    private final List<KeyMapping> keys;

    /** Keys registered are appended to the given list. */
    public RegisterKeyMappingsEvent(List<KeyMapping> keys) { this.keys = keys; }

    public void register(KeyMapping key) { keys.add(key); }
}
