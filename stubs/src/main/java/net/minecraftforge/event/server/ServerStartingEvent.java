// Stand-in for net.minecraftforge.event.server.ServerStartingEvent (Forge 47): posted on the FORGE bus.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

public class ServerStartingEvent extends ServerLifecycleEvent {
    public ServerStartingEvent(MinecraftServer server) { super(server); }
}
