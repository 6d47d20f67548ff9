// Stand-in for net.minecraft.client.player.Input (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.player;

public class Input {
}
