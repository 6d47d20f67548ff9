// Stand-in for net.minecraft.network.protocol.Packet (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.protocol;

public interface Packet {
}
