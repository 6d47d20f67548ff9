// Stand-in for net.minecraftforge.client.event.InputEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.client.event;

public class InputEvent {
}
