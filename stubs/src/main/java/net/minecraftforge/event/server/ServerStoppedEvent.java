// Stand-in for net.minecraftforge.event.server.ServerStoppedEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event.server;

public class ServerStoppedEvent {
}
