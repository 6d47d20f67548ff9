package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.registry.GlowOptions;
import com.drasano.narutocraft.registry.ModDamageTypes;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public final class JutsuVfx {

    private JutsuVfx() {
    }

    // ==================== spec types ====================

    /** World anchors, resolved at burst time from the cast geometry. */
    public enum At {
        /** Under the feet. */
        FEET,
        /** Mid-torso. */
        CHEST,
        /** At the casting hand. */
        HAND,
        /** A short way ahead of the caster, at ground level. */
        FRONT,
        /** Further ahead of the caster, at ground level. */
        AHEAD,
        /** At the target's feet (or the aim point if none is locked). */
        TARGET,
        /** Upper body of the target. */
        TARGET_CHEST,
        /** Above the caster's head. */
        ABOVE,
        /** High above the aim point. */
        SKY,
    }

    /** Particle-only shape layered on top of the big effect. */
    public enum Pat {
        /** A burst at the casting hand. */
        PUFF,
        /** A ring around the caster's feet. */
        HALO,
        /** A spiral rising around the caster. */
        COIL,
        /** Particles along the straight path from the hand to the target. */
        TRAIL,
        /** A wide burst high above the target. */
        FALL,
        /** A vertical line rising from the aim point. */
        COLUMN,
    }

    /**
     * One layer of a jutsu's look. Its position is resolved against the cast geometry at
     * burst time. 'size' is scaled with the cast; 'life' is passed to the effect as its duration.
     */
    public record Layer(ChakraEffectEntity.Kind kind, At at, int rgb, float size, int life) {
    }

    /** A particle accent layer; 'particle' is supplied lazily. */
    public record Accent(Pat pat, Supplier<ParticleOptions> particle, int count) {
    }

    /**
     * A jutsu's full visual look: the layers that make the mesh shape, the particle accents,
     * and the screen feedback on cast.
     *
     * @param layers stacked big effects (first = primary tint)
     * @param accents zero or more particle-shape accent layers
     * @param flashRgb screen flash tint on cast
     * @param flash screen flash strength; 0 for none
     * @param shake world shake at the caster
     * @param hit the big shape of this jutsu's impact; null derives a generic one from the damage type
     */
    public record Spec(Jutsu jutsu,
            List<Layer> layers,
            List<Accent> accents,
            int flashRgb,
            float flash,
            float shake,
            @Nullable ChakraEffectEntity.Kind hit) {
        public int color() {
            return layers.get(0).rgb();
        }

        /** A key made of each layer's kind, anchor and tint; size and life are left out. */
        public String lookKey() {
            StringBuilder key = new StringBuilder();
            for (Layer l : layers) {
                key.append(l.kind()).append('@').append(l.at()).append('#').append(Integer.toHexString(l.rgb())).append(' ');
            }
            return key.toString();
        }

        public @Nullable ChakraEffectEntity.Kind hit() {
            return hit;
        }
    }

    private static final Map<Jutsu, Spec> SPECS = new EnumMap<>(Jutsu.class);

    /** The jutsu's look, or a derived fallback if nothing was authored for it. */
    public static Spec spec(Jutsu jutsu) {
        Spec spec = SPECS.get(jutsu);
        return spec != null ? spec : FALLBACK.computeIfAbsent(jutsu, JutsuVfx::fallback);
    }

    /** Whether the jutsu was explicitly authored (vs. derived). */
    public static boolean designed(Jutsu jutsu) {
        return SPECS.containsKey(jutsu);
    }

    // ==================== playback ====================

    /**
     * The full cast look: the big shapes anchored to the caster, the particle accents, and the
     * screen shake and flash, all scaled by the cast's power and the caster's size.
     */
    public static void play(JutsuHandler.Cast cast) {
        if (cast.jutsu() == null) {
            return;
        }
        Spec spec = spec(cast.jutsu());
        ServerLevel level = cast.level();
        LivingEntity caster = cast.caster();
        float scale = scale(cast);
        Vec3 fwd = JutsuHandler.forward(cast);
        Vec3 aim = aimAt(cast);
        Vec3 hand = hand(caster, fwd, scale);
        // Direction from the hand to a point one block above the aim.
        Vec3 dir = aim.m_82520_(0, 1, 0).m_82546_(hand);
        float yaw = faceYaw(fwd);
        // Only beams are pitched toward the aim.
        float beamPitch = dir.m_82556_() < 1.0e-4 ? 0F
                : (float) Math.toDegrees(Math.asin(Mth.m_14008_(dir.m_82541_().f_82480_, -1, 1)));
        for (Layer layer : spec.layers()) {
            Vec3 pos = anchor(layer.at(), caster, aim, fwd, scale);
            float size = layer.size() * scale;
            // Self-lifting shapes anchored on the body are lowered by their lift.
            if (selfLifting(layer.kind())
                    && (layer.at() == At.HAND || layer.at() == At.CHEST || layer.at() == At.TARGET_CHEST)) {
                pos = pos.m_82520_(0, -lift(layer.kind()) * size, 0);
            }
            Effects.big(level, layer.kind(), pos, layer.rgb(), size, layer.life())
                    .facing(yaw, layer.kind() == ChakraEffectEntity.Kind.BEAM ? beamPitch : 0F);
        }
        for (Accent accent : spec.accents()) {
            accent(level, accent, caster, hand, aim, fwd, scale, accent.count(), spec.color());
        }
        Vec3 center = caster.m_20182_();
        if (spec.shake() > 0) {
            ScreenFxPacket.impact(level, center, spec.shake() * Math.min(1.6F, scale), false);
        }
        if (spec.flash() > 0) {
            ScreenFxPacket.flash(level, center, spec.flashRgb(), spec.flash(), spec.flash() >= 0.4F ? 10 : 7);
        }
    }

    // ==================== impact ====================

    /** Victim -> tick of the last impact effect shown on it. */
    private static final Map<LivingEntity, Long> LAST_HIT = new WeakHashMap<>();

    /** Minimum ticks between impact effects on one victim. */
    private static final long HIT_COOLDOWN = 8;

    /**
     * The hit reaction: the jutsu's impact kind at the victim's chest in the spec's colour,
     * sized to the victim.
     */
    public static void impact(JutsuHandler.Cast cast, LivingEntity victim) {
        if (cast.jutsu() == null || victim.m_213877_()) {
            return;
        }
        // Rate-limit per victim; a clock that went backwards does not throttle.
        long now = cast.level().m_46467_();
        Long last = LAST_HIT.get(victim);
        if (last != null && now - last < HIT_COOLDOWN && now >= last) {
            return;
        }
        LAST_HIT.put(victim, now);
        Spec spec = spec(cast.jutsu());
        ChakraEffectEntity.Kind kind = spec.hit() != null ? spec.hit() : hitKind(cast.jutsu());
        Vec3 chest = victim.m_20182_().m_82520_(0, victim.m_20206_() * 0.55, 0);
        float size = Math.max(0.9F, victim.m_20205_() * 1.3F);
        Vec3 pos = selfLifting(kind) ? chest.m_82520_(0, -lift(kind) * size, 0) : chest;
        Effects.big(cast.level(), kind, pos, spec.color(), size, 8)
                .facing(faceYaw(JutsuHandler.forward(cast)), 0F);
        // A particle puff from the first accent, then glow sparks unless the colour is very dark.
        if (!spec.accents().isEmpty()) {
            Accent accent = spec.accents().get(0);
            Effects.burst(cast.level(), accent.particle().get(), chest,
                    Math.max(6, accent.count() / 3), 0.35 * size, 0.08);
        }
        int rgb = spec.color();
        if (Math.max(rgb >> 16 & 0xFF, Math.max(rgb >> 8 & 0xFF, rgb & 0xFF)) >= 70) {
            Effects.burst(cast.level(), GlowOptions.of(rgb, 1.2F * size, GlowOptions.Style.EMBER),
                    chest, 14, 0.25 * size, 0.18);
            Effects.burst(cast.level(), GlowOptions.of(rgb, 1.4F * size, GlowOptions.Style.GLINT),
                    chest, 3, 0.3 * size, 0);
        }
    }

    // ==================== windup ====================

    /**
     * The pre-cast gather, drawn during the jutsu's windup: one big shape per pose, at the
     * casting hand or at the feet.
     */
    public static void windup(ServerLevel level, LivingEntity caster, Jutsu jutsu, int ticks) {
        if (ticks < 6) {
            return; // no gather for very short windups
        }
        int rgb = spec(jutsu).color();
        float scale = sizeScale(caster);
        Vec3 fwd = Vec3.m_82498_(0F, caster.m_146908_());
        Vec3 hand = hand(caster, fwd, scale);
        Vec3 feet = caster.m_20182_().m_82520_(0, 0.05, 0);
        float yaw = faceYaw(fwd);
        int life = ticks + 4;
        switch (jutsu.pose) {
            case SUMMON -> {
                Effects.big(level, ChakraEffectEntity.Kind.SEAL_ARRAY, feet, rgb, 2.6F * scale, life)
                        .facing(yaw, 0F);
                Effects.big(level, ChakraEffectEntity.Kind.RIPPLE, feet, rgb, 3.0F * scale, life)
                        .facing(yaw, 0F);
            }
            case SEAL ->
                    Effects.big(level, ChakraEffectEntity.Kind.SEAL_ARRAY, feet, rgb, 1.5F * scale, life)
                            .facing(yaw, 0F);
            case CHIDORI ->
                    Effects.big(level, ChakraEffectEntity.Kind.ARCS, hand, rgb, 0.9F * scale, life);
            case RASENGAN ->
                    Effects.big(level, ChakraEffectEntity.Kind.ORBIT, hand.m_82520_(0, -0.5 * scale, 0),
                            rgb, 0.6F * scale, life);
            case CHARGE -> {
                Effects.big(level, ChakraEffectEntity.Kind.PILLAR, feet, rgb, 0.9F * scale, life);
                Effects.big(level, ChakraEffectEntity.Kind.FLAMES, feet, rgb, 1.1F * scale, life);
            }
            case PALM ->
                    Effects.big(level, ChakraEffectEntity.Kind.RIPPLE, feet, rgb, 1.6F * scale, life);
            case THROW ->
                    Effects.big(level, ChakraEffectEntity.Kind.STAR, hand.m_82520_(0, -0.45 * scale, 0),
                            rgb, 0.5F * scale, life).facing(yaw, 0F);
            default ->
                    Effects.big(level, ChakraEffectEntity.Kind.SWIRL, feet, rgb, 1.3F * scale, life)
                            .facing(yaw, 0F);
        }
    }

    // ==================== geometry ====================

    /** Effect scale from the caster's size and the cast's power. */
    private static float scale(JutsuHandler.Cast cast) {
        return sizeScale(cast.caster()) * Mth.m_14036_(0.8F + 0.2F * cast.power(), 0.9F, 1.5F);
    }

    /** Grows with the caster's height above a 1.8-block baseline, capped at 4x. */
    private static float sizeScale(LivingEntity caster) {
        return (float) Mth.m_14008_(Math.pow(Math.max(1, caster.m_20206_() / 1.8), 0.7), 1, 4);
    }

    /** Where a beam or strike means to go: the target's position, else the aim point 16 blocks out. */
    private static Vec3 aimAt(JutsuHandler.Cast cast) {
        LivingEntity target = cast.target() != null
                ? cast.target()
                : JutsuHandler.lookTarget(cast.level(), cast.caster(), 24);
        return target != null
                ? target.m_20182_()
                : JutsuHandler.aimPoint(cast, 16);
    }

    /** The casting hand: chest height, pushed ahead. */
    private static Vec3 hand(LivingEntity caster, Vec3 fwd, float scale) {
        return caster.m_20182_().m_82520_(0, caster.m_20206_() * 0.62, 0).m_82549_(fwd.m_82490_(0.7 * scale));
    }

    private static Vec3 anchor(At at, LivingEntity caster, Vec3 aim, Vec3 fwd, float scale) {
        Vec3 feet = caster.m_20182_().m_82520_(0, 0.05, 0);
        return switch (at) {
            case FEET -> feet;
            case CHEST -> feet.m_82520_(0, caster.m_20206_() * 0.6, 0);
            case HAND -> hand(caster, fwd, scale);
            case FRONT -> feet.m_82549_(fwd.m_82490_(2.2 * scale));
            case AHEAD -> feet.m_82549_(fwd.m_82490_(5F * scale));
            case TARGET -> aim.m_82520_(0, 0.05, 0);
            case TARGET_CHEST -> aim.m_82520_(0, 1, 0);
            case ABOVE -> feet.m_82520_(0, caster.m_20206_() + 2.5 * scale, 0);
            case SKY -> aim.m_82520_(0, 10, 0);
        };
    }

    /** Kinds that are lowered by their lift when anchored on the body. */
    private static boolean selfLifting(ChakraEffectEntity.Kind kind) {
        return kind == ChakraEffectEntity.Kind.TOMOE_EYE
                || kind == ChakraEffectEntity.Kind.RIPPLE_EYE
                || kind == ChakraEffectEntity.Kind.STAR
                || kind == ChakraEffectEntity.Kind.PORTAL
                || kind == ChakraEffectEntity.Kind.FANGS
                || kind == ChakraEffectEntity.Kind.CRESCENT;
    }

    /** How many of its own sizes a self-lifting shape is lowered by. */
    private static float lift(ChakraEffectEntity.Kind kind) {
        return switch (kind) {
            case TOMOE_EYE, RIPPLE_EYE -> 1.1F;
            case STAR -> 0.9F;
            default -> 1F;
        };
    }

    private static float faceYaw(Vec3 dir) {
        return Effects.yawFor(dir);
    }

    // ==================== particle accents ====================

    /** Draws the accent's particle pattern, then glow particles along the same pattern. */
    private static void accent(ServerLevel level, Accent accent, LivingEntity caster,
            Vec3 hand, Vec3 aim, Vec3 fwd, float scale, int count, int rgb) {
        ParticleOptions particle = accent.particle().get();
        Vec3 target = aim.m_82520_(0, 1, 0);
        switch (accent.pat()) {
            case PUFF -> Effects.burst(level, particle, hand, count, 0.45 * scale, 0.08);
            case HALO -> Effects.ring(level, particle,
                    caster.m_20182_().m_82520_(0, 0.2, 0), 1.2 * scale, count, 0.3);
            case COIL -> Effects.spiral(level, particle, caster.m_20182_(), 1.1 * scale, 2.6 * scale,
                    count, (int) level.m_46467_());
            case TRAIL -> Effects.line(level, particle, hand, target, 0.45, Math.max(1, count / 20), 0.12);
            case FALL -> Effects.burst(level, particle, target.m_82520_(0, 5, 0), count, 2.2 * scale, 0.02);
            case COLUMN -> Effects.line(level, particle, aim, aim.m_82520_(0, 7F * scale, 0),
                    0.35, Math.max(1, count / 20), 0.35 * scale);
        }
        glow(level, accent.pat(), caster, hand, target, aim, scale, count, rgb);
    }

    /** Glow particles for a pattern; skipped for very dark colours. */
    private static void glow(ServerLevel level, Pat pat, LivingEntity caster,
            Vec3 hand, Vec3 target, Vec3 aim, float scale, int count, int rgb) {
        int red = rgb >> 16 & 0xFF;
        int green = rgb >> 8 & 0xFF;
        int blue = rgb & 0xFF;
        if (Math.max(red, Math.max(green, blue)) < 70) {
            return;
        }
        int glowCount = Mth.m_14045_(count / 2, 4, 40);
        float size = scale;
        switch (pat) {
            case PUFF -> {
                Effects.burst(level,
                        GlowOptions.of(rgb, 1.3F * size, GlowOptions.Style.MOTE), hand,
                        glowCount, 0.4 * size, 0.07);
                Effects.burst(level,
                        GlowOptions.of(rgb, 1.1F * size, GlowOptions.Style.GLINT), hand,
                        Math.max(2, glowCount / 6), 0.5 * size, 0);
            }
            case HALO -> Effects.ring(level,
                    GlowOptions.of(rgb, 1.2F * size, GlowOptions.Style.MOTE),
                    caster.m_20182_().m_82520_(0, 0.25, 0), 1.2 * size, glowCount, 0.25);
            case COIL -> Effects.spiral(level,
                    GlowOptions.of(rgb, 1.2F * size, GlowOptions.Style.WISP), caster.m_20182_(),
                    1.0 * size, 2.4 * size, glowCount, (int) level.m_46467_() + 7);
            case TRAIL -> Effects.line(level,
                    GlowOptions.of(rgb, 1.0F * size, GlowOptions.Style.GLINT), hand, target,
                    0.9, 1, 0.15);
            case FALL -> Effects.burst(level,
                    GlowOptions.of(rgb, 1.2F * size, GlowOptions.Style.EMBER), target.m_82520_(0, 4, 0),
                    glowCount, 2.0 * size, 0.03);
            case COLUMN -> Effects.line(level,
                    GlowOptions.of(rgb, 1.3F * size, GlowOptions.Style.WISP), aim,
                    aim.m_82520_(0, 6F * size, 0), 0.6, 1, 0.4 * size);
        }
    }

    /** The impact shape derived from the jutsu's damage type. */
    private static ChakraEffectEntity.Kind hitKind(Jutsu jutsu) {
        ResourceKey<DamageType> type = ModDamageTypes.of(jutsu);
        if (type == ModDamageTypes.FIRE_RELEASE || type == ModDamageTypes.AMATERASU) {
            return ChakraEffectEntity.Kind.FLAMES;
        } else if (type == ModDamageTypes.LIGHTNING_RELEASE || type == ModDamageTypes.CHIDORI) {
            return ChakraEffectEntity.Kind.ARCS;
        } else if (type == ModDamageTypes.EARTH_RELEASE) {
            return ChakraEffectEntity.Kind.SHARDS;
        } else if (type == ModDamageTypes.WIND_RELEASE) {
            return ChakraEffectEntity.Kind.CRESCENT;
        } else if (type == ModDamageTypes.WATER_RELEASE) {
            return ChakraEffectEntity.Kind.RIPPLE;
        } else if (type == ModDamageTypes.TAIJUTSU) {
            return ChakraEffectEntity.Kind.SHOCKWAVE;
        } else if (type == ModDamageTypes.GENJUTSU) {
            return ChakraEffectEntity.Kind.TOMOE_EYE;
        } else if (type == ModDamageTypes.SEALING) {
            return ChakraEffectEntity.Kind.SEAL_ARRAY;
        } else {
            return ChakraEffectEntity.Kind.BURST;
        }
    }

    private static final Map<Jutsu, Spec> FALLBACK = new EnumMap<>(Jutsu.class);
}
