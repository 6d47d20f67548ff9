package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.ClientFx;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * A streamed particle effect: the server describes the shape (ring, line, spiral, burst or decal)
 * between {@code (x, y, z)} and {@code (x2, y2, z2)}, and the client spawns the particles via
 * {@link ClientFx}.
 */
public record FxPacket(byte shape, ParticleOptions particle,
                       double x, double y, double z, double x2, double y2, double z2,
                       float radius, int count, float speed, int extra) {

    public static final byte RING = 0;
    public static final byte LINE = 1;
    public static final byte SPIRAL = 2;
    public static final byte BURST = 3;
    public static final byte DECAL = 4;

    // Decal sub-kinds, carried in `extra`.
    public static final int TELEGRAPH = 0;
    public static final int SCORCH = 1;
    public static final int CRACKS = 2;

    public static final double RANGE = 96.0;

    public void encode(FriendlyByteBuf buf) {
        buf.writeByte(shape);
        // The particle type is written as a registry id, then its own parameters in that type's
        // format.
        buf.m_236818_(BuiltInRegistries.f_257034_, particle.m_6012_());
        particle.m_7711_(buf);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        // Endpoints travel as float offsets from the origin.
        buf.writeFloat((float) (x2 - x));
        buf.writeFloat((float) (y2 - y));
        buf.writeFloat((float) (z2 - z));
        buf.writeFloat(radius);
        buf.m_130130_(Math.min(count, 512)); // cap before the wire — a malformed caller can't bloat a packet
        buf.writeFloat(speed);
        buf.m_130130_(extra);
    }

    public static FxPacket decode(FriendlyByteBuf buf) {
        byte shape = buf.readByte();
        ParticleType<?> type = buf.m_236816_(BuiltInRegistries.f_257034_);
        // Options must be read with the type's own deserializer, right after the id and before the
        // coordinates.
        ParticleOptions particle = read(type, buf);

        double x = buf.readDouble();
        double y = buf.readDouble();
        double z = buf.readDouble();

        return new FxPacket(shape, particle, x, y, z,
                x + buf.readFloat(), y + buf.readFloat(), z + buf.readFloat(),
                buf.readFloat(), Math.min(buf.m_130242_(), 512),
                buf.readFloat(), buf.m_130242_());
    }

    private static <T extends ParticleOptions> T read(ParticleType<T> type, FriendlyByteBuf buf) {
        return type.m_123743_().m_6507_(type, buf);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> com.drasano.narutocraft.client.ClientFx.play(this));
    }

    /** Sends to every player within {@link #RANGE} of the effect's midpoint, widened by half its
     *  horizontal span. */
    public static void send(net.minecraft.server.level.ServerLevel level, FxPacket p) {
        double cx = (p.x + p.x2) / 2;
        double cy = (p.y + p.y2) / 2;
        double cz = (p.z + p.z2) / 2;
        // Widens the range by half the horizontal span; e.g. a 40-block line sends to 96 + 20 =
        // 116 blocks around its midpoint.
        double reach = RANGE + Math.sqrt((p.x2 - p.x) * (p.x2 - p.x) + (p.z2 - p.z) * (p.z2 - p.z)) / 2;
        ModNetwork.CHANNEL.send(
            PacketDistributor.NEAR.with(PacketDistributor.TargetPoint.p(cx, cy, cz, reach, level.m_46472_())), p);
        ModNetwork.countFx();
    }

    /** Forwards a big effect to {@link BigFxPacket#send}. */
    public static void sendBig(net.minecraft.server.level.ServerLevel level, BigFxPacket p) {
        BigFxPacket.send(level, p);
    }
}
