// Stand-in for net.minecraft.network.protocol.game.ClientboundAddEntityPacket (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.protocol.game;

public class ClientboundAddEntityPacket {
}
