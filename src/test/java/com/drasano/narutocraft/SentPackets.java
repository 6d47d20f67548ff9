package com.drasano.narutocraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.drasano.narutocraft.network.ModNetwork;

import net.minecraft.server.level.ServerPlayer;

/** The clientbound packets the server sends one player on the mod's channel, while open (with or without a client to receive them). */
final class SentPackets implements AutoCloseable {
    private final List<Object> sent = new ArrayList<>();

    SentPackets(ServerPlayer player) {
        UUID id = player.m_20148_(); // getUUID()
        // This replaces any hook already set, so only one SentPackets may be open at a time. It
        // matches on UUID because a respawn makes a new ServerPlayer.
        ModNetwork.CHANNEL.sentTo = (p, message) -> { if (id.equals(p.m_20148_())) sent.add(message); };
    }

    <T> List<T> of(Class<T> type) {
        return sent.stream().filter(type::isInstance).map(type::cast).toList();
    }

    @Override
    public void close() {
        // This clears the hook whoever set it, so close it (try-with-resources) before opening
        // another.
        ModNetwork.CHANNEL.sentTo = null;
    }
}
