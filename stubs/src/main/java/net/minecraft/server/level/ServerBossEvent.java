// Stand-in for net.minecraft.server.level.ServerBossEvent (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.server.level;

public class ServerBossEvent {
}
