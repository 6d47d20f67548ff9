// Stand-in for net.minecraftforge.client.event.RenderHandEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.client.event;

public class RenderHandEvent {
}
