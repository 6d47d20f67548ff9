// Stand-in for net.minecraft.network.protocol.game.ClientGamePacketListener (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
}
