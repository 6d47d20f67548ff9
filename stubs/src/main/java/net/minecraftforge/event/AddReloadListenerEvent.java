// Stand-in for net.minecraftforge.event.AddReloadListenerEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event;

public class AddReloadListenerEvent {
}
