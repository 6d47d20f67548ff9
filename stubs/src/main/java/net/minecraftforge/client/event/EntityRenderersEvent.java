// Stand-in for net.minecraftforge.client.event.EntityRenderersEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.client.event;

public class EntityRenderersEvent {
}
