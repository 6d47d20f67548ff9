// Stand-in for net.minecraft.network.protocol.Packet (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

/** A message to the listener T (no sockets here: packets are not serialized). */
public interface Packet<T extends PacketListener> {
}
