/*
 * Carries one large chakra effect from server to client. The server side calls send, which targets
 * players within 160 blocks of the effect's point in the same level and then calls
 * ModNetwork.countFx. encode and decode move nine fields in one fixed order. On the client, handle
 * gives the record to ClientBigFx, which can read the effect kind back through kindValue.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.ClientBigFx;
import com.drasano.narutocraft.entity.ChakraEffectEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * A large chakra effect sent to nearby clients and rendered there by {@link ClientBigFx}.
 */
public record BigFxPacket(byte kind, double x, double y, double z, int rgb, float size, short life,
                          float yaw, float pitch) {

    /**
     * decode passes the values to the constructor in exactly this order, so a field added or moved
     * here must be moved there too.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeByte(kind);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeInt(rgb);
        buf.writeFloat(size);
        buf.writeShort(life);
        buf.writeFloat(yaw);
        buf.writeFloat(pitch);
    }

    public static BigFxPacket decode(FriendlyByteBuf buf) {
        return new BigFxPacket(buf.readByte(), buf.readDouble(), buf.readDouble(), buf.readDouble(),
                buf.readInt(), buf.readFloat(), buf.readShort(), buf.readFloat(), buf.readFloat());
    }

    /** Resolves {@link #kind} to a Kind, falling back to BURST when it is out of range. */
    public ChakraEffectEntity.Kind kindValue() {
        var ks = ChakraEffectEntity.Kind.values();
        // An out-of-range byte such as -1, or one equal to or past the constant count, falls back
        // to BURST instead of throwing.
        return (kind >= 0 && kind < ks.length) ? ks[kind] : ChakraEffectEntity.Kind.BURST;
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
        // The nested lambda keeps the client-only ClientBigFx call from running on a dedicated
        // server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientBigFx.add(this));
    }

    public static void send(ServerLevel level, BigFxPacket p) {
        ModNetwork.CHANNEL.send(
                PacketDistributor.NEAR.with(PacketDistributor.TargetPoint.p(
                        p.x, p.y, p.z, 160.0, level.m_46472_())), p);
        ModNetwork.countFx();
    }
}
