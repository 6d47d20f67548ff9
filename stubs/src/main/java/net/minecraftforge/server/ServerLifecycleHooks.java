// Stand-in for net.minecraftforge.server.ServerLifecycleHooks (Forge 47): the running server.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

/**
 * These hooks only record the server; Forge's also load the server configs.
 */
public final class ServerLifecycleHooks {
    private static volatile MinecraftServer currentServer;

    private ServerLifecycleHooks() {}

    public static MinecraftServer getCurrentServer() { return currentServer; }

    /** Called by the server as it starts. */
    public static void handleServerAboutToStart(MinecraftServer server) { currentServer = server; }

    /** Called by the server once it has stopped. */
    public static void handleServerStopped(MinecraftServer server) { if (currentServer == server) currentServer = null; }
}
