// Stand-in for net.minecraft.client.multiplayer.PlayerInfo (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.multiplayer;

public class PlayerInfo {
}
