// Stand-in for net.minecraftforge.client.event.RegisterGuiOverlaysEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.client.event;

public class RegisterGuiOverlaysEvent {
}
