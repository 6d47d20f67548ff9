package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.ScreenFx;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * One packet type drives every screen effect; the client routes the byte {@link #type}
 * to {@link ScreenFx}.
 *
 * <ul>
 *   <li>{@link #SHAKE} / {@link #IMPACT_FRAME} / {@link #COLOR_FLASH} — delivered to
 *       everyone within a radius of a world position.</li>
 *   <li>{@link #FOV_PUNCH} — delivered only to the given player.</li>
 *   <li>{@link #HIT_STOP} — carries an entity id and a tick count; sent to those
 *       tracking the entity and to the entity itself.</li>
 * </ul>
 */
public record ScreenFxPacket(byte type, float strength, int ticks,
                             int entityId, double x, double y, double z) {

    /**
     * These byte values are the wire identifiers; renumbering one breaks clients still built
     * against the old values.
     */
    public static final byte SHAKE = 0, FOV_PUNCH = 1, IMPACT_FRAME = 2,
            HIT_STOP = 3, COLOR_FLASH = 4;

    public void encode(FriendlyByteBuf buf) {
        buf.writeByte(type);
        buf.writeFloat(strength);
        buf.m_130130_(ticks);
        buf.m_130130_(entityId);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
    }

    /**
     * Ticks are capped at 200 on read, so a large duration from the sender still ends within 200
     * ticks on the client.
     */
    public static ScreenFxPacket decode(FriendlyByteBuf buf) {
        return new ScreenFxPacket(buf.readByte(), buf.readFloat(),
                Math.min(buf.m_130242_(), 200), buf.m_130242_(),
                buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ScreenFx.handle(this));
    }

    // --- senders ---

    /** Shake (and optionally an impact-frame flash) for players near a world event. */
    public static void impact(ServerLevel level, Vec3 pos, float strength, boolean impactFrame) {
        // Shake reaches players within 48 blocks in the same dimension and always lasts 12 ticks;
        // the unused entity id is sent as -1.
        ModNetwork.CHANNEL.send(PacketDistributor.NEAR.with(PacketDistributor.TargetPoint.p(
                        pos.f_82479_, pos.f_82480_, pos.f_82481_, 48,
                        level.m_46472_())),
                new ScreenFxPacket(SHAKE, strength, 12, -1, pos.f_82479_, pos.f_82480_, pos.f_82481_));
        // The impact frame uses a tighter 32-block radius than the shake, so players between 32
        // and 48 blocks feel the shake without the flash.
        if (impactFrame) {
            ModNetwork.CHANNEL.send(PacketDistributor.NEAR.with(PacketDistributor.TargetPoint.p(
                            pos.f_82479_, pos.f_82480_, pos.f_82481_, 32,
                            level.m_46472_())),
                    new ScreenFxPacket(IMPACT_FRAME, 1f, 2, -1, pos.f_82479_, pos.f_82480_, pos.f_82481_));
        }
    }

    /** Color flash for nearby players; the colour travels in the entity id field. */
    public static void flash(ServerLevel level, Vec3 pos, int rgb, float strength, int ticks) {
        // The colour rides in the entity id field, so the client must not read that field as an
        // entity for this type.
        ModNetwork.CHANNEL.send(PacketDistributor.NEAR.with(PacketDistributor.TargetPoint.p(
                        pos.f_82479_, pos.f_82480_, pos.f_82481_, 32,
                        level.m_46472_())),
                new ScreenFxPacket(COLOR_FLASH, strength, ticks, rgb, pos.f_82479_, pos.f_82480_, pos.f_82481_));
    }

    /** FOV punch for ONE player, sent only to that player. */
    public static void fovPunch(ServerPlayer player, float strength) {
        // The player's own entity id is sent; position is unused and zeroed.
        ModNetwork.sendToPlayer(player, new ScreenFxPacket(FOV_PUNCH, strength, 6,
                player.m_19879_(), 0.0, 0.0, 0.0));
    }

    /** Hit stop for both entities (tracking + self). */
    public static void hitStop(Entity a, Entity b, int ticks) {
        // Either entity may be null, and a null one is skipped; passing the same entity twice
        // sends it two packets.
        for (Entity e : new Entity[] {a, b}) {
            if (e != null) {
                ModNetwork.sendToTrackingAndSelf(e, new ScreenFxPacket(HIT_STOP, 0f, ticks,
                        e.m_19879_(), 0.0, 0.0, 0.0));
            }
        }
    }
}
