// Stand-in for net.minecraftforge.client.event.RegisterKeyMappingsEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.client.event;

public class RegisterKeyMappingsEvent {
}
