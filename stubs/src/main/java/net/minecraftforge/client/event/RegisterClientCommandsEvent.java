// Stand-in for net.minecraftforge.client.event.RegisterClientCommandsEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.client.event;

public class RegisterClientCommandsEvent {
}
