// Stand-in for net.minecraftforge.event.TickEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event;

public class TickEvent {
}
