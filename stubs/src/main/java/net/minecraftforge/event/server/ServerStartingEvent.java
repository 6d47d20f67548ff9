// Stand-in for net.minecraftforge.event.server.ServerStartingEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event.server;

public class ServerStartingEvent {
}
