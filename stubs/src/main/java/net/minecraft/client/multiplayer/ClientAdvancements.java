// Stand-in for net.minecraft.client.multiplayer.ClientAdvancements (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.multiplayer;

public class ClientAdvancements {
}
