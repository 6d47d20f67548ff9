package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.network.BigFxPacket;
import com.drasano.narutocraft.network.FxPacket;
import com.drasano.narutocraft.registry.GlowOptions;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * Server-side particle, sound and terrain effect helpers.
 */
public final class Effects {

    private Effects() {}

    /**
     * Picks a particle for a color: bright saturated colors become glowing motes,
     * dark colors at size 1.2 or more become smoke, everything else is plain dust.
     */
    public static ParticleOptions dust(int rgb, float size) {
        // Glowing colors are checked first, so a bright saturated color never becomes smoke
        // whatever its size.
        if (glows(rgb)) return GlowOptions.of(rgb, size * 0.7f, GlowOptions.Style.MOTE);
        int max = Math.max((rgb >> 16) & 0xff, Math.max((rgb >> 8) & 0xff, rgb & 0xff));
        // For example 0x1a1a2a has a top channel of 42, so at size 2.0 it becomes smoke, while at
        // size 1.0 it stays plain dust.
        if (max < 70 && size >= 1.2f) return GlowOptions.of(rgb, size * 0.8f, GlowOptions.Style.SMOKE);
        return solidDust(rgb, size);
    }

    /**
     * Maps known vanilla and mod effect particles onto the shared glow styles;
     * any other particle is returned unchanged.
     */
    public static ParticleOptions soft(ParticleOptions p) {
        ParticleType<?> type = p.m_6012_();
        // Vanilla and mod particles map onto the same glow options, so effects that pass through
        // here share one look.
        if (type == ParticleTypes.f_123796_) return CLOUD_PUFF;
        if (type == ParticleTypes.f_123759_) return POOF_PUFF;
        if (type == ParticleTypes.f_123755_ || type == ParticleTypes.f_123762_) return DARK_SMOKE;
        if (type == ParticleTypes.f_123777_ || type == ParticleTypes.f_123778_) return GREY_SMOKE;
        if (type == ParticleTypes.f_123810_) return WHITE_MOTE;
        if (type == ModParticles.SHOCKWAVE.get()) return RING;
        if (type == ModParticles.CHAKRA_SWIRL.get()) return CHAKRA_MOTE;
        if (type == ModParticles.POOF.get()) return POOF_PUFF;
        if (type == ModParticles.IMPACT.get()) return IMPACT_GLINT;
        if (type == ModParticles.SPARK.get()) return SPARK_EMBER;
        if (type == ModParticles.FIRE.get()) return FIRE_WISP;
        return p;
    }

    private static final GlowOptions CLOUD_PUFF = GlowOptions.of(0xf4f4f8, 2.0f, GlowOptions.Style.PUFF);
    private static final GlowOptions POOF_PUFF = GlowOptions.of(0xffffff, 1.3f, GlowOptions.Style.PUFF);
    private static final GlowOptions DARK_SMOKE = GlowOptions.of(0x3a3a40, 2.2f, GlowOptions.Style.SMOKE);
    private static final GlowOptions GREY_SMOKE = GlowOptions.of(0x8a8a90, 2.6f, GlowOptions.Style.SMOKE);
    private static final GlowOptions WHITE_MOTE = GlowOptions.of(0xe8f4ff, 1.0f, GlowOptions.Style.MOTE);
    private static final GlowOptions RING = GlowOptions.of(0xe8f0ff, 2.4f, GlowOptions.Style.RING);
    private static final GlowOptions CHAKRA_MOTE = GlowOptions.of(0x8fd8ff, 0.9f, GlowOptions.Style.MOTE);
    private static final GlowOptions IMPACT_GLINT = GlowOptions.of(0xffffff, 2.2f, GlowOptions.Style.GLINT);
    private static final GlowOptions SPARK_EMBER = GlowOptions.of(0xffe890, 1.2f, GlowOptions.Style.EMBER);
    private static final GlowOptions FIRE_WISP = GlowOptions.of(0xff8a2a, 1.6f, GlowOptions.Style.WISP);

    /**
     * One layered blast scaled to {@code size} (capped at 6): a glowing core, a soft puff,
     * dark smoke, embers, a glint and a ring.
     */
    public static void blast(ServerLevel level, Vec3 pos, float size) {
        // Size is capped at 6 so particle counts and spreads stay bounded; at size 6, n is 24.
        float s = Math.min(6.0f, size);
        // Rounding up keeps at least one particle per layer for any positive size; for example a
        // size of 1.3 gives n = 6.
        int n = (int) Math.ceil(4.0f * s);
        // The core always has at least 2 particles even when n/2 rounds down to 0 or 1.
        level.m_8767_(GlowOptions.of(0xff9a40, 2.4f * s, GlowOptions.Style.MOTE),
                pos.f_82479_, pos.f_82480_, pos.f_82481_, Math.max(2, n / 2), 0.25 * s, 0.25 * s, 0.25 * s, 0.03);
        level.m_8767_(GlowOptions.of(0xffe8c8, 2.2f * s, GlowOptions.Style.PUFF),
                pos.f_82479_, pos.f_82480_, pos.f_82481_, n * 2, 0.45 * s, 0.3 * s, 0.45 * s, 0.07);
        level.m_8767_(GlowOptions.of(0x2e2a28, 2.6f * s, GlowOptions.Style.SMOKE),
                pos.f_82479_, pos.f_82480_ + 0.4 * s, pos.f_82481_, n, 0.5 * s, 0.3 * s, 0.5 * s, 0.05);
        level.m_8767_(GlowOptions.of(0xffc060, 1.4f * s, GlowOptions.Style.EMBER),
                pos.f_82479_, pos.f_82480_, pos.f_82481_, n * 3, 0.2 * s, 0.2 * s, 0.2 * s, 0.35);
        level.m_8767_(GlowOptions.of(0xfff0d8, 2.0f * s, GlowOptions.Style.GLINT),
                pos.f_82479_, pos.f_82480_, pos.f_82481_, 2, 0.2 * s, 0.2 * s, 0.2 * s, 0.0);
        level.m_8767_(GlowOptions.of(0xffe0b0, 2.4f * s, GlowOptions.Style.RING),
                pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
    }

    /** A plain vanilla dust particle in the given color. */
    public static DustParticleOptions solidDust(int rgb, float size) {
        return new DustParticleOptions(new Vector3f(
                ((rgb >> 16) & 0xff) / 255.0f,
                ((rgb >> 8) & 0xff) / 255.0f,
                (rgb & 0xff) / 255.0f), size);
    }

    /** True for colors bright and saturated enough to be drawn as glowing motes. */
    public static boolean glows(int rgb) {
        int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        // For example 0x9c89c9 has a top channel of 201 and a spread of 64 with g below b, so it
        // glows.
        if (max < 150) return false;            // too dim
        if (max - min < 40) return false;       // whitish/neutral
        // The test passes when green is above red or blue is above green, when the spread is 110
        // or more, or when red is at least 235.
        return r < g || g < b || max - min >= 110 || r >= 235; // saturated enough to glow
    }

    /** A particle showing a block's texture (for debris). */
    public static BlockParticleOption block(Block block) {
        return new BlockParticleOption(ParticleTypes.f_123794_, block.m_49966_());
    }

    /**
     * Server-side burst. Explosion particles are replaced by up to six scattered {@link #blast}s;
     * everything else is sent through {@link #soft}.
     */
    public static void burst(ServerLevel level, ParticleOptions particle,
                             Vec3 pos, int count, double spread, double speed) {
        // Explosion particles are rebuilt from glow layers, and each blast costs six sends, so
        // count is capped at 6 here.
        if (particle.m_6012_() == ParticleTypes.f_123813_
                || particle.m_6012_() == ParticleTypes.f_123812_) {
            float size = particle.m_6012_() == ParticleTypes.f_123812_ ? 3.2f : 1.3f;
            for (int i = 0; i < Math.min(count, 6); i++) {
                // The first blast is always at the exact point, and the rest are scattered within
                // plus or minus spread on each axis.
                Vec3 at = (i == 0) ? pos : pos.m_82520_(
                        (level.f_46441_.m_188500_() - 0.5) * spread * 2,
                        (level.f_46441_.m_188500_() - 0.5) * spread * 2,
                        (level.f_46441_.m_188500_() - 0.5) * spread * 2);
                blast(level, at, size);
            }
            return;
        }
        level.m_8767_(soft(particle), pos.f_82479_, pos.f_82480_, pos.f_82481_, count, spread, spread, spread, speed);
    }

    /**
     * A horizontal ring of particles around a center with the given outward speed,
     * sent to clients as an {@link FxPacket}.
     */
    public static void ring(ServerLevel level, ParticleOptions particle,
                            Vec3 center, double radius, int count, double outwardSpeed) {
        // The first byte picks the effect shape on the client: 0 is a ring, 1 a line, 2 a spiral
        // and 4 a decal. The later fields are read per shape.
        FxPacket.send(level, new FxPacket(
                (byte) 0, soft(particle),
                center.f_82479_, center.f_82480_, center.f_82481_, center.f_82479_, center.f_82480_, center.f_82481_,
                (float) radius, count, (float) outwardSpeed, 0));
    }

    /**
     * A line of particles from {@code from} to {@code to}, spaced {@code step} apart,
     * with {@code perPoint} particles per point and the given {@code spread}.
     */
    public static void line(ServerLevel level, ParticleOptions particle,
                            Vec3 from, Vec3 to, double step, int perPoint, double spread) {
        FxPacket.send(level, new FxPacket(
                (byte) 1, soft(particle),
                from.f_82479_, from.f_82480_, from.f_82481_, to.f_82479_, to.f_82480_, to.f_82481_,
                (float) step, perPoint, (float) spread, 0));
    }

    /**
     * A helix rising along the Y axis. {@code radius} is the swirl radius, {@code height}
     * is the rise, {@code tick} is passed through to the client.
     */
    public static void spiral(ServerLevel level, ParticleOptions particle,
                              Vec3 center, double radius, double height, int count, int tick) {
        FxPacket.send(level, new FxPacket(
                (byte) 2, soft(particle),
                center.f_82479_, center.f_82480_, center.f_82481_, center.f_82479_, center.f_82480_ + height,
                center.f_82481_, (float) radius, count, 0.0f, tick));
    }

    /**
     * Queues a large effect of the given kind; it is sent when {@link #flushBig} runs.
     */
    public static BigFx big(ServerLevel level, ChakraEffectEntity.Kind kind, Vec3 pos, int rgb, float size, int life) {
        BigFx fx = new BigFx(level, kind, pos, rgb, size, life);
        // Nothing is sent here; the effect only goes out at the next flushBig, so a facing set
        // before then is included.
        PENDING_BIG.add(fx);
        return fx;
    }

    /** Big FX queued until the next {@link #flushBig}. */
    private static final List<BigFx> PENDING_BIG = new ArrayList<>();

    /** The handle {@link #big} returns; it can be aimed before it is flushed. */
    public static final class BigFx {
        private final ServerLevel level;
        private final ChakraEffectEntity.Kind kind;
        private final Vec3 pos;
        private final int rgb;
        private final int life;
        private final float size;
        private float yaw;
        private float pitch;

        private BigFx(ServerLevel level, ChakraEffectEntity.Kind kind, Vec3 pos, int rgb, float size, int life) {
            this.level = level;
            this.kind = kind;
            this.pos = pos;
            this.rgb = rgb;
            this.size = size;
            // Life is at least 2 ticks.
            this.life = Math.max(2, life);
        }

        /** Sets the effect's orientation before it is sent. */
        public BigFx facing(float yaw, float pitch) {
            this.yaw = yaw;
            this.pitch = pitch;
            return this;
        }

        /** Effects lasting up to 20 ticks go out as a packet; longer ones spawn a {@link ChakraEffectEntity}. */
        private void send() {
            // The lifetime decides the route: 20 ticks or less goes out as a one-shot packet,
            // longer spawns an entity.
            if (life <= 20) {
                FxPacket.sendBig(level,
                        new BigFxPacket((byte) kind.ordinal(),
                                pos.f_82479_, pos.f_82480_, pos.f_82481_, rgb, size, (short) life, yaw, pitch));
            } else {
                ChakraEffectEntity.spawn(level, kind, pos, rgb, size, life).facing(yaw, pitch);
            }
        }
    }

    /**
     * A ground decal of {@code radius} blocks under {@code pos}, lasting {@code ticks}.
     */
    public static void decal(ServerLevel level, Vec3 pos, int kind, float radius, int ticks) {
        FxPacket.send(level, new FxPacket(
                (byte) 4, ParticleTypes.f_123759_,
                pos.f_82479_, pos.f_82480_, pos.f_82481_, pos.f_82479_, pos.f_82480_, pos.f_82481_,
                radius, ticks, 0.0f, kind));
    }

    /** Warns of a jutsu before it fires: the caster's windup plus a ground decal sized by how it is used. */
    public static void telegraph(ServerLevel level, LivingEntity caster, Jutsu jutsu, LivingEntity target, int ticks) {
        JutsuVfx.windup(level, caster, jutsu, ticks);
        switch (jutsu.use) {
            case AREA -> decal(level, caster.m_20182_(), 0, 5.5f, ticks);
            // TARGETED, PULL and PROJECTILE read the target's position, so they need a non-null
            // target.
            case TARGETED, PULL -> decal(level, target.m_20182_(), 0, 2.2f, ticks);
            case PROJECTILE -> decal(level, target.m_20182_(), 0, 1.6f, ticks);
            default -> {}
        }
    }

    /**
     * Sends every queued Big FX and clears the queue.
     */
    public static void flushBig() {
        if (PENDING_BIG.isEmpty()) return;
        // The queue is copied and cleared before sending, so a big effect queued during a send
        // waits for the next flush and does not disturb this loop.
        List<BigFx> batch = new ArrayList<>(PENDING_BIG);
        PENDING_BIG.clear();
        for (BigFx fx : batch) fx.send();
    }

    // ===== CODE-BUILT EXPLOSIONS ==========================================================

    /** A code-built explosion: full visual plus the vanilla blast sound, volume capped at 4. */
    public static void explosionVisual(ServerLevel level, Vec3 pos, float size) {
        // Sizes below 1.2 are raised to 1.2 for the visual, while the volume uses the raw size up
        // to 4.
        blast(level, pos, Math.max(1.2f, size));
        level.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, SoundEvents.f_11913_,
                SoundSource.PLAYERS, Math.min(4.0f, size), 0.9f + level.f_46441_.m_188501_() * 0.2f);
    }

    /**
     * Breaks blocks in a sphere of the given radius around {@code center}, only when
     * {@code terrainDestruction} is enabled and the mob-griefing rule is on. Skips air,
     * unbreakable and blast-resistant blocks.
     */
    public static void crater(ServerLevel level, BlockPos center, int radius, @Nullable Entity caster) {
        if (!NarutoConfig.SERVER.terrainDestruction.get()
                || !level.m_46469_().m_46207_(GameRules.f_46132_)) return;
        // Entities tagged as actors never break terrain.
        if (caster != null && caster.m_19880_().contains("narutocraft_actor")) return;
        int r = radius;
        // Looping over a cube and skipping corners beyond r squared leaves a sphere; radius 4
        // checks 9 by 9 by 9 positions.
        for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-r, -r, -r), center.m_7918_(r, r, r))) {
            if (p.m_123331_(center) > (double) r * r)
                continue;
            BlockState s = level.m_8055_(p);
            // A destroy speed below zero marks an unbreakable block.
            if (s.m_60795_() || s.m_60800_(level, p) < 0) continue; // air or unbreakable
            if (s.m_60734_().m_7325_() > 6.0f) continue;           // blast-resistant: spare it
            // Player-caused blasts only break blocks the player may interact with.
            if (caster instanceof Player player
                    && !level.m_7966_(player, p)) continue;
            // About one broken block in four drops an item.
            level.m_46953_(p, level.f_46441_.m_188503_(4) == 0, caster);
        }
    }

    /** Horizontal yaw in degrees pointing along a direction. */
    public static float yawFor(Vec3 dir) {
        // atan2(x, -z) gives 0 for a direction toward negative Z and 90 for positive X, in
        // degrees.
        return (float) Math.toDegrees(Math.atan2(dir.f_82479_, -dir.f_82481_));
    }

    public static void sound(ServerLevel level, Vec3 pos, SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, sound, SoundSource.PLAYERS, volume, pitch);
    }
}
