// Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.server.level;

public class ServerPlayer {
}
