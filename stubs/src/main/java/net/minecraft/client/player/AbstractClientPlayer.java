// Stand-in for net.minecraft.client.player.AbstractClientPlayer (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.player;

public class AbstractClientPlayer {
}
