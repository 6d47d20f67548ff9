// Stand-in for net.minecraftforge.client.event.MovementInputUpdateEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.client.event;

public class MovementInputUpdateEvent {
}
