// Stand-in for net.minecraft.server.network.ServerGamePacketListenerImpl (Minecraft 1.20.1): a logged-in player's connection.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.PacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl implements PacketListener {
    public final Connection f_9742_; // connection
    public ServerPlayer f_9743_; // player
    private final MinecraftServer server;
    /**
     * Unlike Minecraft's, sets neither the connection's listener nor player.connection.
     */
    public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) { this.server = server; this.f_9742_ = connection; this.f_9743_ = player; }
}
