// Stand-in for net.minecraft.network.protocol.game.ClientGamePacketListener (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
