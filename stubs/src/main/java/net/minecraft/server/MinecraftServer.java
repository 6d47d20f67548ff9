// Stand-in for net.minecraft.server.MinecraftServer (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.server;

public class MinecraftServer {
}
