// Stand-in for net.minecraftforge.event.AttachCapabilitiesEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event;

public class AttachCapabilitiesEvent {
}
