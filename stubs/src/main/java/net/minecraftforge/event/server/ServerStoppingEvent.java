// Stand-in for net.minecraftforge.event.server.ServerStoppingEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event.server;

public class ServerStoppingEvent {
}
