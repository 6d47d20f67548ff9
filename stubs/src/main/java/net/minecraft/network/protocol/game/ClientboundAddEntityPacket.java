// Stand-in for net.minecraft.network.protocol.game.ClientboundAddEntityPacket (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.protocol.game;

import java.util.UUID;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/** Tells a client to show an entity: its id and uuid. */
public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final UUID uuid;
    public ClientboundAddEntityPacket(Entity e) { this.id = e.m_19879_(); this.uuid = e.m_20148_(); }
    public int m_131496_() { return id; } // getId()
    public UUID m_131500_() { return uuid; } // getUUID()
}
