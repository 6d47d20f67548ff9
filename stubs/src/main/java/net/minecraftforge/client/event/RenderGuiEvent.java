// Stand-in for net.minecraftforge.client.event.RenderGuiEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.client.event;

public class RenderGuiEvent {
}
