// Stand-in for net.minecraft.network.protocol.PacketFlow (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.protocol;

public enum PacketFlow {
    SERVERBOUND, CLIENTBOUND;
}
