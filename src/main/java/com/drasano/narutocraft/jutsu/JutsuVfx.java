/*
 * Turns each jutsu into spawned visuals: a fixed table of looks is filled once by the static
 * initializer through the s(...) builder chains, applyLooks may replace entries from JSON, and the
 * table is read by play at cast time, by impact when a victim is hit and by windup while a cast
 * gathers. play resolves every layer's anchor against the caster, the aim point, the forward
 * vector and one scale built from body size and cast power, spawns one big effect per layer
 * through Effects.big, draws each particle accent followed by a matching glow pass, and then sends
 * shake and flash packets. A jutsu with no table entry gets a generated look that is cached in
 * FALLBACK. Impact effects are rate-limited per victim through the weakly keyed LAST_HIT map,
 * which every cast shares.
 */
package com.drasano.narutocraft.jutsu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.registry.GlowOptions;
import com.drasano.narutocraft.registry.ModDamageTypes;
import com.drasano.narutocraft.registry.ModParticles;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

/**
 * The visual choreography of a jutsu.
 *
 * <p>A cast's look is a {@link Spec}: a list of {@link Layer}s, each naming an
 * {@link ChakraEffectEntity.Kind effect} and where to spawn it ({@link At}), plus particle
 * {@link Accent accents} that follow a {@link Pat pattern}.
 */
public final class JutsuVfx {

    /**
     * Every member is static; the private constructor keeps the class from being instantiated.
     */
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
        /**
         * The primary tint, taken from the first layer. It drives the glow brightness test in
         * accent and impact, the impact effect's colour and the windup colour. Callers rely on at
         * least one layer being present: with none, get(0) throws IndexOutOfBoundsException. The
         * builder stores a Spec only once a layer exists.
         */
        public int color() {
            return layers.get(0).rgb();
        }

        /** A key made of each layer's kind, anchor and tint; size and life are left out. */
        public String lookKey() {
            // For each layer the key appends the kind's string form, '@', the anchor name, '#',
            // the tint in lower-case hex with no leading zeros, and a space. A HAND layer tinted
            // 0x9FE0FF adds '<kind>@HAND#9fe0ff ', and a tint of 0x0A0A10 would add 'a0a10'. Layer
            // order changes the key, while two looks that differ only in size or life produce
            // equal keys.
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

    /**
     * Holds the authored looks keyed by jutsu. It is declared before the static block, so it
     * already exists when canonLooks0, canonLooks4 and canonLooks5 fill it through B.save.
     * FALLBACK and LAST_HIT are declared lower down and are assigned after that block runs, which
     * works because the fill never touches them. applyLooks later overwrites entries in place.
     * EnumMap rejects a null key.
     */
    private static final Map<Jutsu, Spec> SPECS = new EnumMap<>(Jutsu.class);
    static { canonLooks0(); canonLooks4(); canonLooks5(); }

    /** The jutsu's look, or a derived fallback if nothing was authored for it. */
    public static Spec spec(Jutsu jutsu) {
        // The authored map is checked first, so a look added by applyLooks wins even when a
        // fallback for the same jutsu was already cached. Otherwise fallback runs once per jutsu
        // and its result is kept, so later calls return the same Spec instance. The jutsu must not
        // be null: EnumMap's get returns null for it, and computeIfAbsent then tries to store a
        // null key, which throws NullPointerException.
        Spec spec = SPECS.get(jutsu);
        return spec != null ? spec : FALLBACK.computeIfAbsent(jutsu, JutsuVfx::fallback);
    }

    /** Whether the jutsu was explicitly authored (vs. derived). */
    public static boolean designed(Jutsu jutsu) {
        // True only for jutsu with an entry in SPECS, whether it came from the canon tables or
        // from applyLooks. A jutsu that has only been served a cached fallback still reports
        // false, because FALLBACK is never consulted here.
        return SPECS.containsKey(jutsu);
    }

    /**
     * A definition's authored {@code look} replaces that jutsu's Spec; without one, nothing changes.
     * A look is {@code {"layers":[{"kind","at","color","size","life"}…], "accents":[{"pat","particle","count"}…],
     * "flash_color", "flash", "shake", "hit"}}; only {@code layers} is required, and its first layer gives the colour.
     */
    public static void applyLooks(Map<Jutsu, JutsuDefinition> defs) {
        // Walks every definition, and only those with a non-null look replace the stored spec. A
        // reload without looks therefore leaves the canon entries and any earlier applied looks in
        // place. Unlike s(), nothing here rejects a second look for the same jutsu, because
        // replacement is the purpose. An exception thrown by look() escapes forEach and stops the
        // remaining definitions from being applied.
        defs.forEach((j, d) -> {
            if (d.look() != null) SPECS.put(j, look(j, d.look()));
        });
    }

    /**
     * Builds a Spec from JSON by the same rules the builder follows. Enum names for kind, at, pat
     * and hit are upper-cased with Locale.ROOT before valueOf, so the conversion does not depend
     * on the server's default locale; 'beam' and 'BEAM' both match, and an unknown name throws
     * IllegalArgumentException. List.copyOf makes both lists unmodifiable once they are in the
     * Spec.
     */
    private static Spec look(Jutsu j, JsonObject o) {
        List<Layer> layers = new ArrayList<>();
        // Each element of the layers entry must be a JSON object, because getAsJsonObject throws
        // IllegalStateException for anything else. Element order becomes layer order, so the first
        // object sets the colour, the glow test and the impact tint.
        for (JsonElement e : GsonHelper.m_13933_(o, "layers")) {
            EffectSpecs.Params l = new EffectSpecs.Params(e.getAsJsonObject());
            layers.add(new Layer(ChakraEffectEntity.Kind.valueOf(l.str("kind").toUpperCase(Locale.ROOT)),
                    At.valueOf(l.str("at").toUpperCase(Locale.ROOT)), l.color("color"), l.f("size"), l.i("life")));
        }
        List<Accent> accents = new ArrayList<>();
        // Accents are optional. Without the key the list stays empty, so play draws no accent
        // particles and impact skips both its particle puff and the accent glow pass.
        if (o.has("accents")) for (JsonElement e : GsonHelper.m_13933_(o, "accents")) {
            EffectSpecs.Params a = new EffectSpecs.Params(e.getAsJsonObject());
            // The particle is resolved once while parsing and captured. The supplier stored in the
            // Accent therefore returns that same ParticleOptions on every cast instead of
            // resolving it again.
            ParticleOptions particle = a.particle("particle");
            accents.add(new Accent(Pat.valueOf(a.str("pat").toUpperCase(Locale.ROOT)), () -> particle, a.i("count")));
        }
        // The root object is wrapped in Params only for its has, color and str readers, while
        // flash and shake are read directly from the JsonObject with 0F passed beside the key. A
        // missing flash_color becomes 0. A missing hit becomes null, so impact then uses the
        // damage-type kind.
        EffectSpecs.Params p = new EffectSpecs.Params(o);
        return new Spec(j, List.copyOf(layers), List.copyOf(accents),
                p.has("flash_color") ? p.color("flash_color") : 0,
                GsonHelper.m_13820_(o, "flash", 0F), GsonHelper.m_13820_(o, "shake", 0F),
                p.has("hit") ? ChakraEffectEntity.Kind.valueOf(p.str("hit").toUpperCase(Locale.ROOT)) : null);
    }

    // ==================== playback ====================

    /**
     * The full cast look: the big shapes anchored to the caster, the particle accents, and the
     * screen shake and flash, all scaled by the cast's power and the caster's size.
     */
    public static void play(JutsuHandler.Cast cast) {
        // A cast without a jutsu draws nothing. The same test guards impact, and it also keeps
        // spec from being handed null.
        if (cast.jutsu() == null) {
            return;
        }
        // Every geometric input is computed once here and shared by all layers and accents, so one
        // cast uses a single scale, forward vector, aim point and hand position throughout. For a
        // 1.8-tall caster at power 1, scale is 1.0 and the hand point is 0.7 along the forward
        // vector at 0.62 of the caster's height.
        Spec spec = spec(cast.jutsu());
        ServerLevel level = cast.level();
        LivingEntity caster = cast.caster();
        float scale = scale(cast);
        Vec3 fwd = JutsuHandler.forward(cast);
        // The aim point is the locked target if there is one, otherwise an entity found by
        // lookTarget within 24, otherwise aimPoint at 16. TARGET, TARGET_CHEST and SKY anchors all
        // hang off this one point, as do the TRAIL, FALL and COLUMN accents.
        Vec3 aim = aimAt(cast);
        Vec3 hand = hand(caster, fwd, scale);
        // Direction from the hand to a point one block above the aim.
        Vec3 dir = aim.m_82520_(0, 1, 0).m_82546_(hand);
        // One yaw, taken from the caster's forward vector, is handed to facing for every layer.
        // Layers anchored at the target therefore turn with the caster's heading rather than with
        // the line toward the target.
        float yaw = faceYaw(fwd);
        // Only beams are pitched toward the aim.
        float beamPitch = dir.m_82556_() < 1.0e-4 ? 0F
                : (float) Math.toDegrees(Math.asin(Mth.m_14008_(dir.m_82541_().f_82480_, -1, 1)));
        // Layers spawn in list order. Each layer's size is its authored size times the cast scale:
        // a 1.80 layer cast at scale 1.5 spawns at 2.7. Life is passed through unscaled.
        for (Layer layer : spec.layers()) {
            Vec3 pos = anchor(layer.at(), caster, aim, fwd, scale);
            float size = layer.size() * scale;
            // Self-lifting shapes anchored on the body are lowered by their lift.
            if (selfLifting(layer.kind())
                    && (layer.at() == At.HAND || layer.at() == At.CHEST || layer.at() == At.TARGET_CHEST)) {
                // The shift is lift times the scaled size. At scale 1, a STAR of 1.10 at HAND
                // moves 0.9 × 1.10 = 0.99 down; TOMOE_EYE and RIPPLE_EYE use 1.1, and PORTAL,
                // FANGS and CRESCENT use 1. Layers at FEET, FRONT, AHEAD, TARGET, ABOVE and SKY
                // keep the point that anchor returned.
                pos = pos.m_82520_(0, -lift(layer.kind()) * size, 0);
            }
            // Only BEAM layers get the pitch computed toward the aim; every other kind gets a
            // pitch of 0. The pitch comes from the hand and the aim alone, so a BEAM anchored at
            // AHEAD or TARGET still tilts by the hand-to-aim angle rather than by a line from its
            // own position.
            Effects.big(level, layer.kind(), pos, layer.rgb(), size, layer.life())
                    .facing(yaw, layer.kind() == ChakraEffectEntity.Kind.BEAM ? beamPitch : 0F);
        }
        // Accents run after all the layers, in list order. Each one uses its own count, but the
        // glow pass receives the spec's first-layer colour, not a colour tied to the accent's
        // particle.
        for (Accent accent : spec.accents()) {
            accent(level, accent, caster, hand, aim, fwd, scale, accent.count(), spec.color());
        }
        // Shake and flash are centred on the caster's position, not on the aim point. Each is
        // skipped when its value is zero, which is the case for every generated fallback look.
        Vec3 center = caster.m_20182_();
        if (spec.shake() > 0) {
            // Shake grows with scale only up to a factor of 1.6. A shake of 2.1 is sent as 2.1 at
            // scale 1, as 2.1 × 1.2 = 2.52 at scale 1.2, and as 3.36 at any scale from 1.6 up. The
            // trailing false is passed to ScreenFxPacket.impact unchanged.
            ScreenFxPacket.impact(level, center, spec.shake() * Math.min(1.6F, scale), false);
        }
        if (spec.flash() > 0) {
            // The flash lasts 10 ticks from a strength of 0.4 upward and 7 ticks below that. Every
            // canon look in these tables uses a flash of 0.32 or less and so gets 7; only a JSON
            // look with a flash of 0.4 or more reaches 10.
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
        // Returns when there is no jutsu or when the victim reports true from m_213877_. Nothing
        // is written to LAST_HIT in either case, so the cooldown does not start.
        if (cast.jutsu() == null || victim.m_213877_()) {
            return;
        }
        // Rate-limit per victim; a clock that went backwards does not throttle.
        long now = cast.level().m_46467_();
        // The map is static and shared by every cast, so two different jutsu hitting the same
        // victim within the window also throttle each other. Its keys are held weakly, so a
        // victim's entry can be dropped once nothing else refers to that entity.
        Long last = LAST_HIT.get(victim);
        // A worked case with HIT_COOLDOWN at 8: after a hit recorded at tick 100, a call at tick
        // 105 returns (5 < 8), while one at tick 108 proceeds because 8 is not below 8. When now
        // is below the stored tick, the now >= last test fails, so the effect plays and overwrites
        // the stored tick.
        if (last != null && now - last < HIT_COOLDOWN && now >= last) {
            return;
        }
        // The tick is recorded before anything spawns. A throttled call never reaches this line,
        // so the window always counts from the last effect that was actually shown.
        LAST_HIT.put(victim, now);
        Spec spec = spec(cast.jutsu());
        // An authored hit kind wins. Otherwise the kind comes from the jutsu's damage type; for
        // example, a WIND_RELEASE jutsu shows CRESCENT.
        ChakraEffectEntity.Kind kind = spec.hit() != null ? spec.hit() : hitKind(cast.jutsu());
        // The chest point sits at 0.55 of the victim's m_20206_ value, so a value of 1.8 places it
        // 0.99 up. The puff and the glow sparks below use this point without the lift adjustment
        // that the big shape receives.
        Vec3 chest = victim.m_20182_().m_82520_(0, victim.m_20206_() * 0.55, 0);
        // Size is the victim's m_20205_ value times 1.3, with a floor of 0.9. A value of 0.6 gives
        // 0.78, which is raised to 0.9, while 1.4 gives 1.82. The same size scales the puff spread
        // and the glow particle sizes that follow.
        float size = Math.max(0.9F, victim.m_20205_() * 1.3F);
        // Self-lifting kinds are lowered from the chest by lift times size on every hit, whatever
        // anchor the cast used. At size 0.9 a STAR hit drops 0.81, and a FANGS or CRESCENT hit
        // drops the full 0.9.
        Vec3 pos = selfLifting(kind) ? chest.m_82520_(0, -lift(kind) * size, 0) : chest;
        // Impact shapes always live 8 ticks, use the spec's colour, face the caster's heading and
        // get a pitch of 0, whichever way the victim stands.
        Effects.big(cast.level(), kind, pos, spec.color(), size, 8)
                .facing(faceYaw(JutsuHandler.forward(cast)), 0F);
        // A particle puff from the first accent, then glow sparks unless the colour is very dark.
        if (!spec.accents().isEmpty()) {
            // Only the first accent feeds the puff, at a third of its count but never fewer than
            // 6: a COIL of 40 gives 13 particles and a PUFF of 20 gives 6. Its supplier is called
            // here, so a registry-backed particle is read at hit time.
            Accent accent = spec.accents().get(0);
            Effects.burst(cast.level(), accent.particle().get(), chest,
                    Math.max(6, accent.count() / 3), 0.35 * size, 0.08);
        }
        int rgb = spec.color();
        // Glow sparks need at least one colour channel of 70 or more. 0x302048 peaks at 0x48 = 72
        // and gets them, while 0x2A2030 peaks at 0x30 = 48 and does not. The same threshold gates
        // the glow pass for accents, so very dark looks show only particles and big shapes.
        if (Math.max(rgb >> 16 & 0xFF, Math.max(rgb >> 8 & 0xFF, rgb & 0xFF)) >= 70) {
            // Fourteen EMBER glows at 1.2 × size, then three GLINT glows at 1.4 × size, both in
            // the spec colour. The GLINT burst gets 0 as its last argument where the EMBER burst
            // gets 0.18.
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
        // Only the colour comes from the spec; the shapes depend solely on the jutsu's pose, so
        // authored layers do not change the gather. Calling spec here also caches a fallback for
        // any jutsu that has no look. Unlike play and impact, nothing here checks for a null
        // jutsu.
        int rgb = spec(jutsu).color();
        // Uses sizeScale alone, because no Cast exists yet to supply a power. Forward is built
        // from the caster's m_146908_ value with 0 as the first argument, instead of coming from
        // JutsuHandler.forward.
        float scale = sizeScale(caster);
        Vec3 fwd = Vec3.m_82498_(0F, caster.m_146908_());
        Vec3 hand = hand(caster, fwd, scale);
        Vec3 feet = caster.m_20182_().m_82520_(0, 0.05, 0);
        float yaw = faceYaw(fwd);
        // Each gather shape outlives the windup by 4 ticks, so a 10-tick windup spawns shapes with
        // a life of 14.
        int life = ticks + 4;
        // SUMMON and CHARGE spawn two shapes each, and the other cases spawn one. Any pose without
        // its own case falls to the default SWIRL at the feet.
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
            // CHIDORI, RASENGAN, CHARGE and PALM spawn without a facing call. SUMMON, SEAL, THROW
            // and the default turn their shapes to the caster's yaw with a pitch of 0.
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
        // The power term 0.8 + 0.2 × power is bounded to 0.9..1.5: power 0 gives 0.9, power 1
        // gives 1.0, power 3 gives 1.4, and any power from 3.5 up gives 1.5. A 1.8-tall caster at
        // power 3 therefore casts at scale 1.4.
        return sizeScale(cast.caster()) * Mth.m_14036_(0.8F + 0.2F * cast.power(), 0.9F, 1.5F);
    }

    /** Grows with the caster's height above a 1.8-block baseline, capped at 4x. */
    private static float sizeScale(LivingEntity caster) {
        // The height ratio against 1.8 is floored at 1, raised to 0.7 and bounded to 1..4. A
        // 3.6-tall caster gets 2^0.7 ≈ 1.62, and the cap of 4 is reached once the ratio passes
        // about 7.24, roughly 13 blocks of height. Anything at or under 1.8 stays at 1.
        return (float) Mth.m_14008_(Math.pow(Math.max(1, caster.m_20206_() / 1.8), 0.7), 1, 4);
    }

    /** Where a beam or strike means to go: the target's position, else the aim point 16 blocks out. */
    private static Vec3 aimAt(JutsuHandler.Cast cast) {
        // An explicit target wins, and lookTarget with range 24 is asked only when none is set.
        LivingEntity target = cast.target() != null
                ? cast.target()
                : JutsuHandler.lookTarget(cast.level(), cast.caster(), 24);
        // With an entity, its m_20182_ position is used as is, and TARGET and TARGET_CHEST then
        // add 0.05 and 1 to it. Without any entity the point comes from aimPoint at 16.
        return target != null
                ? target.m_20182_()
                : JutsuHandler.aimPoint(cast, 16);
    }

    /** The casting hand: chest height, pushed ahead. */
    private static Vec3 hand(LivingEntity caster, Vec3 fwd, float scale) {
        // 0.62 of the caster's m_20206_ value up, plus 0.7 × scale along the forward vector. For a
        // 1.8-tall caster at scale 1 that is 1.116 up and 0.7 ahead. play, windup, the accents and
        // the HAND anchor all use this one point.
        return caster.m_20182_().m_82520_(0, caster.m_20206_() * 0.62, 0).m_82549_(fwd.m_82490_(0.7 * scale));
    }

    private static Vec3 anchor(At at, LivingEntity caster, Vec3 aim, Vec3 fwd, float scale) {
        // Every caster-side anchor except HAND is built from the position raised by 0.05.
        Vec3 feet = caster.m_20182_().m_82520_(0, 0.05, 0);
        // Only the caster-side anchors use scale. FRONT is 2.2 × scale and AHEAD 5 × scale along
        // the forward vector, and ABOVE is height + 2.5 × scale over the base. TARGET,
        // TARGET_CHEST and SKY are fixed offsets of 0.05, 1 and 10 from the aim. For a 1.8-tall
        // caster at scale 1, CHEST is 1.13 up and ABOVE is 4.35 up. The switch covers all nine
        // constants, so it needs no default.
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
        // Six kinds count as self-lifting. play lowers them only on HAND, CHEST and TARGET_CHEST
        // anchors, while impact lowers them on every hit.
        return kind == ChakraEffectEntity.Kind.TOMOE_EYE
                || kind == ChakraEffectEntity.Kind.RIPPLE_EYE
                || kind == ChakraEffectEntity.Kind.STAR
                || kind == ChakraEffectEntity.Kind.PORTAL
                || kind == ChakraEffectEntity.Kind.FANGS
                || kind == ChakraEffectEntity.Kind.CRESCENT;
    }

    /** How many of its own sizes a self-lifting shape is lowered by. */
    private static float lift(ChakraEffectEntity.Kind kind) {
        // Called only for kinds that selfLifting accepts. The eye kinds drop 1.1 sizes, STAR drops
        // 0.9, and PORTAL, FANGS and CRESCENT take the default of 1, so a TOMOE_EYE scaled to 2.0
        // moves 2.2 down.
        return switch (kind) {
            case TOMOE_EYE, RIPPLE_EYE -> 1.1F;
            case STAR -> 0.9F;
            default -> 1F;
        };
    }

    private static float faceYaw(Vec3 dir) {
        // Every yaw in this class passes through here to Effects.yawFor.
        return Effects.yawFor(dir);
    }

    // ==================== particle accents ====================

    /** Draws the accent's particle pattern, then glow particles along the same pattern. */
    private static void accent(ServerLevel level, Accent accent, LivingEntity caster,
            Vec3 hand, Vec3 aim, Vec3 fwd, float scale, int count, int rgb) {
        // The supplier is called once per accent per cast, so a registry-backed particle is
        // fetched at play time, and that one result serves the pattern call below.
        ParticleOptions particle = accent.particle().get();
        // TRAIL and FALL work from one block above the aim, the same height as TARGET_CHEST.
        // COLUMN uses the raw aim point instead.
        Vec3 target = aim.m_82520_(0, 1, 0);
        switch (accent.pat()) {
            // PUFF bursts the full count at the hand with a spread of 0.45 × scale and 0.08 as its
            // last argument, so a count of 20 spawns 20 particles.
            case PUFF -> Effects.burst(level, particle, hand, count, 0.45 * scale, 0.08);
            // HALO rings the full count 0.2 above the caster's position, with 1.2 × scale and 0.3
            // as the other arguments.
            case HALO -> Effects.ring(level, particle,
                    caster.m_20182_().m_82520_(0, 0.2, 0), 1.2 * scale, count, 0.3);
            // COIL passes the current tick cast to int as its last argument, so casts on different
            // ticks start the spiral from different values. The 1.1 × scale and 2.6 × scale
            // arguments grow with the cast.
            case COIL -> Effects.spiral(level, particle, caster.m_20182_(), 1.1 * scale, 2.6 * scale,
                    count, (int) level.m_46467_());
            // TRAIL divides the count by 20 with a floor of 1 for the line's count argument:
            // counts from 1 to 39 give 1, and 40 gives 2. Its 0.45 and 0.12 arguments do not
            // scale.
            case TRAIL -> Effects.line(level, particle, hand, target, 0.45, Math.max(1, count / 20), 0.12);
            // FALL bursts the full count 5 above the trail target, which is 6 above the aim point,
            // with a spread of 2.2 × scale.
            case FALL -> Effects.burst(level, particle, target.m_82520_(0, 5, 0), count, 2.2 * scale, 0.02);
            // COLUMN draws from the aim up to 7 × scale above it, using the same floor-1 count/20
            // rule as TRAIL. Its last argument of 0.35 × scale grows with the cast.
            case COLUMN -> Effects.line(level, particle, aim, aim.m_82520_(0, 7F * scale, 0),
                    0.35, Math.max(1, count / 20), 0.35 * scale);
        }
        // The glow pass always follows the particle pattern and receives the same points, so any
        // change to where a pattern draws needs the matching change in glow.
        glow(level, accent.pat(), caster, hand, target, aim, scale, count, rgb);
    }

    /** Glow particles for a pattern; skipped for very dark colours. */
    private static void glow(ServerLevel level, Pat pat, LivingEntity caster,
            Vec3 hand, Vec3 target, Vec3 aim, float scale, int count, int rgb) {
        // Channels are taken from the packed 0xRRGGBB value by shifting and masking, and the masks
        // drop any bits above the 24 colour bits.
        int red = rgb >> 16 & 0xFF;
        int green = rgb >> 8 & 0xFF;
        int blue = rgb & 0xFF;
        // Dark colours stop here. 0x200818 peaks at 0x20 = 32 and draws no glow; 0x4A2860 peaks at
        // 0x60 = 96 and does.
        if (Math.max(red, Math.max(green, blue)) < 70) {
            return;
        }
        // Half the count, bounded to 4..40: a count of 40 gives 20, a count of 6 gives 3 and is
        // raised to 4, and a count of 100 gives 50 and is cut to 40.
        int glowCount = Mth.m_14045_(count / 2, 4, 40);
        switch (pat) {
            case PUFF -> {
                Effects.burst(level,
                        GlowOptions.of(rgb, 1.3F * scale, GlowOptions.Style.MOTE), hand,
                        glowCount, 0.4 * scale, 0.07);
                // A second, sparser GLINT burst uses a sixth of the glow count, with a floor of 2.
                // A glow count of 20 gives 3 glints, and a glow count of 10 gives 2.
                Effects.burst(level,
                        GlowOptions.of(rgb, 1.1F * scale, GlowOptions.Style.GLINT), hand,
                        Math.max(2, glowCount / 6), 0.5 * scale, 0);
            }
            // The glow ring sits 0.25 up and gets 0.25 as its last argument, where the particle
            // ring used 0.2 and 0.3.
            case HALO -> Effects.ring(level,
                    GlowOptions.of(rgb, 1.2F * scale, GlowOptions.Style.MOTE),
                    caster.m_20182_().m_82520_(0, 0.25, 0), 1.2 * scale, glowCount, 0.25);
            // The glow spiral's seed is the tick plus 7 and its arguments are 1.0 × scale and 2.4
            // × scale, against the particle spiral's bare tick with 1.1 and 2.6.
            case COIL -> Effects.spiral(level,
                    GlowOptions.of(rgb, 1.2F * scale, GlowOptions.Style.WISP), caster.m_20182_(),
                    1.0 * scale, 2.4 * scale, glowCount, (int) level.m_46467_() + 7);
            // TRAIL glow ignores glowCount: it passes 0.9 and a fixed 1 where the particle trail
            // passed 0.45 and count/20.
            case TRAIL -> Effects.line(level,
                    GlowOptions.of(rgb, 1.0F * scale, GlowOptions.Style.GLINT), hand, target,
                    0.9, 1, 0.15);
            // FALL glow bursts embers 4 above the trail target, which is 5 above the aim and one
            // block below the particle burst, with a spread of 2.0 × scale.
            case FALL -> Effects.burst(level,
                    GlowOptions.of(rgb, 1.2F * scale, GlowOptions.Style.EMBER), target.m_82520_(0, 4, 0),
                    glowCount, 2.0 * scale, 0.03);
            // COLUMN glow ends 6 × scale above the aim, below the particle column's 7 × scale.
            case COLUMN -> Effects.line(level,
                    GlowOptions.of(rgb, 1.3F * scale, GlowOptions.Style.WISP), aim,
                    aim.m_82520_(0, 6F * scale, 0), 0.6, 1, 0.4 * scale);
        }
    }

    /** The impact shape derived from the jutsu's damage type. */
    private static ChakraEffectEntity.Kind hitKind(Jutsu jutsu) {
        // Types are compared by reference and in order. FIRE_RELEASE and AMATERASU share FLAMES,
        // LIGHTNING_RELEASE and CHIDORI share ARCS, and any type not listed falls to BURST.
        // fallback also uses this result for its hand layer.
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

    /**
     * A cache of generated looks, filled lazily by spec through computeIfAbsent and never cleared.
     * An entry here stays unused once applyLooks adds an authored look for the same jutsu, because
     * spec checks SPECS first.
     */
    private static final Map<Jutsu, Spec> FALLBACK = new EnumMap<>(Jutsu.class);


    /** Default spec, coloured by the jutsu's nature. */
    private static Spec fallback(Jutsu j) {
        // A switch expression over an enum with no default must cover every constant, so these
        // five cases must cover all of the nature enum; adding a new nature means this switch
        // needs a case for it. A null nature takes 0x9FD8FF before the switch runs, which avoids
        // the NullPointerException a switch on null would throw.
        int c = j.nature != null ? switch (j.nature) {
            case FIRE -> 0xFF7A1A; case LIGHTNING -> 0xA8D8FF; case WATER -> 0x4FA8FF;
            case WIND -> 0xC8FFF0; case EARTH -> 0xC09060; } : 0x9FD8FF;
        // Every fallback has the same shape: a 1.8 SEAL_ARRAY at the feet for 14 ticks, the
        // damage-type kind at the hand for 10 ticks, and a PUFF of 20. Flash and shake are 0, so
        // play sends no screen packets, and hit is null. A WIND_RELEASE jutsu gets a CRESCENT at
        // the hand, which play lowers by 1 × 1.2 × scale.
        return new Spec(j, List.of(
                new Layer(ChakraEffectEntity.Kind.SEAL_ARRAY, At.FEET, c, 1.8f, 14),
                new Layer(hitKind(j), At.HAND, c, 1.2f, 10)),
                List.of(new Accent(Pat.PUFF, () -> ParticleTypes.f_123810_, 20)), c, 0f, 0f, null);
    }

    /** Particle shorthands. */
    private static final class P {
        /**
         * The entries are typed Object because the table mixes ready ParticleOptions values with
         * registry objects, and B.p tells the two apart when an accent is added. P.FLAME is the
         * particle of the 40- and 30-count TRAIL accents, as in BIG_BALL_RASENSHURIKEN.
         */
        static final Object FLAME      = ParticleTypes.f_123744_;
        static final Object SOUL_FIRE  = ParticleTypes.f_123745_;
        static final Object SMALL_FLAME= ParticleTypes.f_175834_;
        static final Object LAVA       = ParticleTypes.f_123756_;
        static final Object DRIP_LAVA  = ParticleTypes.f_123800_;
        /**
         * A GlowOptions value in a dark grey. In a PUFF or HALO accent its own colour shows, while
         * the glow pass that follows uses the spec's first-layer colour.
         */
        static final Object SMOKE      = GlowOptions.of(0x3A3A40, 2.2f, GlowOptions.Style.SMOKE);
        static final Object COSY_SMOKE = GlowOptions.of(0x8A8A90, 2.6f, GlowOptions.Style.SMOKE);
        /**
         * Used as the 50-count PUFF in the arc looks and the 20-count PUFF in the beam looks; a
         * first accent of 50 makes an impact puff of max(6, 16) = 16.
         */
        static final Object ESPARK     = ParticleTypes.f_175830_;
        /**
         * Backs HALO and TRAIL accents. fallback passes the same ParticleTypes field directly
         * rather than going through P.
         */
        static final Object END_ROD    = ParticleTypes.f_123810_;
        static final Object CHERRY     = ParticleTypes.f_276452_;
        static final Object SNOW       = ParticleTypes.f_175821_;
        static final Object SONIC      = ParticleTypes.f_235902_;
        static final Object SCULK_SOUL = ParticleTypes.f_235898_;
        static final Object SOUL       = ParticleTypes.f_123746_;
        /**
         * A near-white GlowOptions puff at size 2.0. As a first HALO of 30 it makes an impact puff
         * of 10, and as a first PUFF of 40 it makes one of 13.
         */
        static final Object CLOUD      = GlowOptions.of(0xF4F4F8, 2.0f, GlowOptions.Style.PUFF);
        static final Object VPOOF      = GlowOptions.of(0xFFFFFF, 1.3f, GlowOptions.Style.PUFF);
        static final Object WITCH      = ParticleTypes.f_123771_;
        static final Object ENCHANT    = ParticleTypes.f_123809_;
        static final Object PORTAL_P   = ParticleTypes.f_123760_;
        static final Object REV_PORTAL = ParticleTypes.f_123789_;
        static final Object GLOW       = ParticleTypes.f_175827_;
        static final Object INK        = ParticleTypes.f_123765_;
        static final Object GLOW_INK   = ParticleTypes.f_175826_;
        static final Object BUBBLE     = ParticleTypes.f_123795_;
        static final Object BUBBLE_POP = ParticleTypes.f_123772_;
        static final Object SPLASH     = ParticleTypes.f_123769_;
        static final Object FALL_WATER = ParticleTypes.f_123804_;
        static final Object DRIP_WATER = ParticleTypes.f_123803_;
        static final Object NAUTILUS   = ParticleTypes.f_123775_;
        static final Object HEART      = ParticleTypes.f_123750_;
        static final Object HAPPY      = ParticleTypes.f_123748_;
        static final Object ANGRY      = ParticleTypes.f_123792_;
        /**
         * Appears in both TRAIL and PUFF accents. As a first PUFF of 24 it gives an impact puff of
         * 8, and as a first TRAIL of 24 it also gives 8.
         */
        static final Object CRIT       = ParticleTypes.f_123797_;
        static final Object MAGIC_CRIT = ParticleTypes.f_123808_;
        /**
         * Used as the 6-count second PUFF and the 10-count first TRAIL. For the PUFF, a glow count
         * of 3 is raised to 4 with 2 glints; for the TRAIL, the impact puff is max(6, 3) = 6.
         */
        static final Object SWEEP      = ParticleTypes.f_123766_;
        static final Object TOTEM      = ParticleTypes.f_123767_;
        static final Object FIREWORK   = ParticleTypes.f_123815_;
        static final Object ASH        = ParticleTypes.f_123783_;
        static final Object WHITE_ASH  = ParticleTypes.f_123790_;
        static final Object CRIMSON_SPORE = ParticleTypes.f_123784_;
        static final Object WARPED_SPORE  = ParticleTypes.f_123785_;
        static final Object SPORE_AIR     = ParticleTypes.f_175833_;
        static final Object SPORE_FALL    = ParticleTypes.f_175832_;
        static final Object SLIME      = ParticleTypes.f_123753_;
        static final Object WAX        = ParticleTypes.f_175828_;
        static final Object SCRAPE     = ParticleTypes.f_175831_;
        static final Object NOTE       = ParticleTypes.f_123758_;
        static final Object HONEY      = ParticleTypes.f_123779_;
        static final Object MYCELIUM   = ParticleTypes.f_123757_;
        /**
         * Each use here is a second PUFF of 4, so its glow count of 4/2 = 2 is raised to the floor
         * of 4, with 2 glints.
         */
        static final Object EXPLOSION  = ParticleTypes.f_123813_;
        static final Object DRAGON_BREATH = ParticleTypes.f_123799_;
        static final Object FISHING    = ParticleTypes.f_123816_;
        static final Object DAMAGE     = ParticleTypes.f_123798_;
        static final Object SCULK_POP  = ParticleTypes.f_235900_;
        static final Object DOLPHIN    = ParticleTypes.f_123776_;
        static final Object OBSIDIAN_TEAR = ParticleTypes.f_123787_;
        // The mod's own particles and block-crumb particles.
        static final Object SWIRL_P    = ModParticles.CHAKRA_SWIRL, SLASH_P    = ModParticles.SLASH, WAVE_P     = ModParticles.SHOCKWAVE;
        static final Object SPARK      = ModParticles.SPARK, BLACK_FLAME = ModParticles.BLACK_FLAME;
        static final Object FIRE       = ModParticles.FIRE, IMPACT = ModParticles.IMPACT, LEAF = ModParticles.LEAF;
        static final Object SAND       = ModParticles.SAND, POOF = ModParticles.POOF, WATER  = ModParticles.WATER;
    /**
     * A block-crumb particle from Effects.block, built when P is first initialised. That happens
     * on the first P access inside canonLooks0, while the static initializer is running.
     */
    static final Object STONE=
                Effects.block(Blocks.f_50069_);

    /**
     * Used only as the second PUFF of 20 in the earth-breaking looks, whose first accent is a
     * 40-count STONE PUFF.
     */
    static final Object DIRT= Effects.block(Blocks.f_50493_);

    static final Object MUD= Effects.block(Blocks.f_220864_);

    static final Object LOG= Effects.block(Blocks.f_49999_);

    static final Object SPRUCE= Effects.block(Blocks.f_50000_);

    static final Object PLANKS= Effects.block(Blocks.f_50705_);

    static final Object BONE= Effects.block(Blocks.f_50453_);

    static final Object SAND_B= Effects.block(Blocks.f_49992_);

    static final Object CORAL= Effects.block(Blocks.f_50585_);

    static final Object CALCITE= Effects.block(Blocks.f_152497_);

    static final Object ICE= Effects.block(Blocks.f_50354_);

    static final Object BASALT= Effects.block(Blocks.f_50730_);

    static final Object MAGMA= Effects.block(Blocks.f_50450_);

    static final Object GOLD= Effects.block(Blocks.f_50074_);

    static final Object AMETHYST= Effects.block(Blocks.f_152490_);
        // Coloured dust (colour, size).
        static final Object BLACK   = Effects.dust(0x0A0A10, 1.6f), BLACK_S = Effects.dust(0x101018, 0.8f), WHITE   = Effects.dust(0xFFFFFF, 1.2f);
        static final Object RED     = Effects.dust(0xD01020, 1.4f), BLOOD   = Effects.dust(0x8A0010, 1.0f), PURPLE  = Effects.dust(0x9A40FF, 1.4f);
        static final Object VIOLET  = Effects.dust(0x6A40C0, 1.2f), GOLD_D  = Effects.dust(0xFFD040, 1.2f), GREEN   = Effects.dust(0x60E060, 1.2f);
        static final Object POISON  = Effects.dust(0x80E040, 1.0f), PINK    = Effects.dust(0xFF90C8, 1.2f), INK_D   = Effects.dust(0x181820, 1.4f);
        static final Object BLUE    = Effects.dust(0x3070FF, 1.3f), CYAN    = Effects.dust(0x80F0FF, 1.0f), ORANGE  = Effects.dust(0xFF8020, 1.4f);
        static final Object BROWN   = Effects.dust(0x7A5030, 1.2f), CORAL_D = Effects.dust(0xFF8A70, 1.0f), PASTEL  = Effects.dust(0xF0D0FF, 1.0f);
        static final Object INSECT  = Effects.dust(0x1A1A08, 0.7f), IRON    = Effects.dust(0x30303A, 1.0f), STEAM   = Effects.dust(0xF0F0F0, 2.2f);
    }

    // Each jutsu gets three effect layers, two particle patterns, a flash, a shake and optionally a hit effect.
    private static void canonLooks0() {
        // The STAR at HAND is lowered by 0.9 × 1.10 = 0.99 at scale 1, while the ORBIT beside it
        // keeps the hand point. The COIL of 40 draws 40 swirl particles and 20 glow wisps, and as
        // the first accent it gives an impact puff of 13.
        s(Jutsu.RUNT_BALL_RASENGAN)
                .l(At.HAND, ChakraEffectEntity.Kind.STAR, 0x9FE0FF, 1.10, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0xCAEDFF, 0.88, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x6F9CB2, 1.76, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0x9FE0FF, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        // Same accents as the runt ball, with a SPHERE up front. Shake 2.1 is sent as 2.1 at scale
        // 1 and as 3.36 once scale reaches 1.6, the cap applied in play.
        s(Jutsu.BIG_BALL_RASENGAN)
                .l(At.HAND, ChakraEffectEntity.Kind.SPHERE, 0x50A8FF, 1.80, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0x9ECFFF, 1.44, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x3875B2, 2.88, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0x50A8FF, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        // 0x3070F0 peaks at 0xF0, well above 70, so both accents and the impact get glow. The FEET
        // SWIRL of 4.16 spawns at 6.24 for a caster at scale 1.5.
        s(Jutsu.SUPER_ULTRA_BIG_BALL_RASENGAN)
                .l(At.HAND, ChakraEffectEntity.Kind.DOME, 0x3070F0, 2.60, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0x8DB0F6, 2.08, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x214EA8, 4.16, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0x3070F0, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        // The ORBIT at FRONT sits 2.2 × scale ahead of the raised base. The second PUFF of 6 SWEEP
        // gets a glow count of 3 raised to 4 plus 2 glints, and the first accent's 30 CRIT give an
        // impact puff of 10.
        s(Jutsu.SPIRALLING_SERIAL_SPHERES)
                .l(At.FRONT, ChakraEffectEntity.Kind.ORBIT, 0x68C0FF, 2.16, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xABDCFF, 1.44, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x4886B2, 2.16, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0x68C0FF, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        // The ORBIT at ABOVE sits 0.05 + 1.8 + 2.5 = 4.35 over the position of a 1.8-tall caster
        // at scale 1, and it is not lowered. The HALO of 30 CLOUD adds 15 glow motes.
        s(Jutsu.SPIRALLING_STRIFE_SPHERES)
                .l(At.ABOVE, ChakraEffectEntity.Kind.ORBIT, 0x58B8F8, 3.60, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0xA3D7FB, 2.88, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x3D80AD, 1.80, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0x58B8F8, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        // The CAGE at TARGET takes the aim point raised by 0.05, with no scaling of its position.
        // The first TRAIL of 20 CRIT passes max(1, 1) = 1 as its line count and gives an impact
        // puff of 6.
        s(Jutsu.SPIRALLING_ABSORPTION_SPHERE)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SPHERE, 0x4890E8, 2.52, 12)
                .l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 0x9AC1F2, 1.80, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0x3264A2, 1.44, 8)
                .p(Pat.TRAIL, P.CRIT, 20).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0x4890E8, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        // There is no hit kind, so impact uses hitKind for this jutsu's damage type. The SPHERE
        // and SWIRL both sit at FEET, and the CHEST BURST is 1.13 up for a 1.8-tall caster.
        s(Jutsu.ULTRA_MANY_SPIRALLING_SERIAL_SPHERES)
                .l(At.FEET, ChakraEffectEntity.Kind.SPHERE, 0x80C8FF, 3.24, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0xB9E0FF, 2.16, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x598CB2, 2.16, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0x80C8FF, 0.26).shake(2.1);

        // The CRESCENT at HAND is self-lifting and drops 2.16 at scale 1, below the 1.116 hand
        // height of a 1.8-tall caster, so it ends about 1.04 under the position. The first TRAIL
        // is the 10 SWEEP, giving an impact puff of max(6, 3) = 6.
        s(Jutsu.BIG_BALL_SERIAL_ZONE_SPHERES)
                .l(At.FRONT, ChakraEffectEntity.Kind.SPHERE, 0x4FA0FF, 3.96, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0x9ECAFF, 2.88, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x3770B2, 2.16, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0x4FA0FF, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);

        // The 5.20 SHOCKWAVE at FEET becomes 7.8 at scale 1.5. A flash of 0.32 is still below 0.4,
        // so it lasts 7 ticks.
        s(Jutsu.SAGE_MANY_ULTRA_BIG_BALL_SPHERES)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0x2E6AE0, 5.20, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0x8CADED, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x204A9C, 2.60, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0x2E6AE0, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        // Two ORBITs: the HAND one uses the hand point 0.7 × scale ahead, and the FRONT one sits
        // 2.2 × scale ahead at the raised feet height.
        s(Jutsu.PLANETARY_RASENGAN)
                .l(At.FRONT, ChakraEffectEntity.Kind.ORBIT, 0x88D8FF, 1.80, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0xBDE9FF, 1.44, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x5F97B2, 2.88, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0x88D8FF, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        // The BEAM at AHEAD is the only layer given the pitch; it sits 5 × scale ahead but tilts
        // by the hand-to-aim angle. The STAR at HAND drops 0.9 × 1.44 = 1.296, and the first TRAIL
        // of 30 gives an impact puff of 10.
        s(Jutsu.RASENGAN_FLASH)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xFFC860, 3.60, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.STAR, 0xFFE0A7, 1.44, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xB28C43, 2.16, 10)
                .p(Pat.TRAIL, P.END_ROD, 30).p(Pat.PUFF, P.ESPARK, 20)
                .flash(0xFFC860, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        // 0xB8F0D0 clears the glow test in every channel. The SWIRL at HAND is not self-lifting
        // and stays at the hand point.
        s(Jutsu.WIND_RASENGAN)
                .l(At.HAND, ChakraEffectEntity.Kind.SWIRL, 0xB8F0D0, 1.80, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0xD7F6E5, 1.44, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x80A891, 2.88, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0xB8F0D0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        // SHURIKEN is not in the self-lifting set, so at HAND it keeps the hand point. The first
        // TRAIL of 24 CRIT gives an impact puff of 8.
        s(Jutsu.MINI_RASENSHURIKEN)
                .l(At.HAND, ChakraEffectEntity.Kind.SHURIKEN, 0xD0F8FF, 1.62, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xE5FBFF, 2.52, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x91ADB2, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xD0F8FF, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        // The BEAM at AHEAD takes the pitch. The PUFF of 20 SMOKE shows dark grey smoke, and the
        // glow motes that follow it are in 0xA0E8FF.
        s(Jutsu.BIG_BALL_RASENSHURIKEN)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHURIKEN, 0xA0E8FF, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xCAF2FF, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x70A2B2, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xA0E8FF, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        // The TORNADO at FRONT sits 2.2 × scale ahead. The accents match the previous look, so the
        // impact puff is again 10 from the 30-count TRAIL.
        s(Jutsu.ULTRA_BIG_BALL_RASENSHURIKEN)
                .l(At.FRONT, ChakraEffectEntity.Kind.TORNADO, 0x78D8FF, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xB4E9FF, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x5497B2, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0x78D8FF, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.REPEATED_RASENSHURIKEN)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHURIKEN, 0xC0F4FF, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xDCF8FF, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x86AAB2, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xC0F4FF, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        // 0x302048 peaks at 0x48 = 72, just over 70, so both accents and the impact sparks still
        // glow. The 6.76 SHOCKWAVE at TARGET sits at the aim, and only its size scales.
        s(Jutsu.TAILED_BEAST_RASENSHURIKEN)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHURIKEN, 0x302048, 4.16, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0x8D849A, 5.72, 14)
                .l(At.TARGET, ChakraEffectEntity.Kind.SHOCKWAVE, 0x211632, 6.76, 14)
                .p(Pat.COIL, P.PORTAL_P, 40).p(Pat.PUFF, P.EXPLOSION, 4)
                .flash(0x302048, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        // The PUFF of 4 EXPLOSION has its glow count of 2 raised to 4, with 2 glints. The impact
        // uses the first accent, the 40-count COIL, for 13 particles.
        s(Jutsu.SIX_PATHS_ULTRA_BIG_BALL_RASENSHURIKEN)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHURIKEN, 0xFFE890, 4.16, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xFFF2C1, 5.72, 14)
                .l(At.TARGET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xB2A264, 6.76, 14)
                .p(Pat.COIL, P.PORTAL_P, 40).p(Pat.PUFF, P.EXPLOSION, 4)
                .flash(0xFFE890, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.SAGE_LAVA_RASENSHURIKEN)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHURIKEN, 0xFF5A10, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xFFA47B, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB23E0B, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xFF5A10, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        // The SEAL_ARRAY at HAND is not self-lifting. The 4.16 FEET SWIRL reaches 6.24 at scale
        // 1.5.
        s(Jutsu.SAGE_MAGNET_RASENGAN)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xC8A060, 2.60, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0xE0CAA7, 2.08, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x8C7043, 4.16, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0xC8A060, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        // 0x2A2030 peaks at 0x30 = 48, below 70. Both accents draw their particles with no glow,
        // and the impact shows its BURST and puff without embers or glints.
        s(Jutsu.SAGE_INK_RASENSHURIKEN)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHURIKEN, 0x2A2030, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0x89848D, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x1D1621, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0x2A2030, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        // The STAR at HAND drops 0.9 × 2.34 = 2.106 at scale 1, ending about 0.99 under a 1.8-tall
        // caster's position.
        s(Jutsu.SAGE_SUPER_TAILED_BEAST_RASENSHURIKEN)
                .l(At.HAND, ChakraEffectEntity.Kind.STAR, 0xFFB040, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xFFD395, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB27B2C, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xFFB040, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        // 0x402050 peaks at 0x50 = 80, so the glow and impact sparks still run. The SPHERE at
        // FRONT is not lowered.
        s(Jutsu.TAILED_BEAST_RASENGAN)
                .l(At.FRONT, ChakraEffectEntity.Kind.SPHERE, 0x402050, 2.60, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0x95849E, 2.08, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x2C1638, 4.16, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0x402050, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.BARYON_RASENGAN)
                .l(At.HAND, ChakraEffectEntity.Kind.HELIX, 0xFF6A20, 2.60, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0xFFAD84, 2.08, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0xB24A16, 4.16, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0xFF6A20, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        // The SPHERE at ABOVE sits 1.8 + 2.5 × scale over the raised base of a 1.8-tall caster,
        // well above the hand ORBIT.
        s(Jutsu.PARENT_CHILD_RASENGAN)
                .l(At.ABOVE, ChakraEffectEntity.Kind.SPHERE, 0x70B8FF, 1.80, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0xB0D7FF, 1.44, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x4E80B2, 2.88, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0x70B8FF, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        // The FANGS at HAND drop their full scaled size, 2.60 at scale 1, so the anchor ends about
        // 1.48 under a 1.8-tall caster's position.
        s(Jutsu.GENTLE_WIND_TWIN_LION_FISTS)
                .l(At.HAND, ChakraEffectEntity.Kind.FANGS, 0xE8F0FF, 2.60, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0xF2F6FF, 2.08, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0xA2A8B2, 4.16, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0xE8F0FF, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        // There is no hit kind. The FALL of 40 CHERRY bursts 6 above the aim, its embers 5 above,
        // and as the first accent it gives an impact puff of 13. The 0.08 flash lasts 7 ticks.
        s(Jutsu.SEXY_TECHNIQUE)
                .l(At.CHEST, ChakraEffectEntity.Kind.PETALS, 0xFFA0C0, 1.80, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xFFCADC, 1.62, 16)
                .l(At.ABOVE, ChakraEffectEntity.Kind.RAIN, 0xB27086, 1.44, 16)
                .p(Pat.FALL, P.CHERRY, 40).p(Pat.HALO, P.WITCH, 20)
                .flash(0xFFA0C0, 0.08).shake(0.3);

        s(Jutsu.NEW_SEXY_TECHNIQUE)
                .l(At.CHEST, ChakraEffectEntity.Kind.WINGS, 0xD04060, 2.20, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xE595A7, 1.98, 16)
                .l(At.ABOVE, ChakraEffectEntity.Kind.RAIN, 0x912C43, 1.76, 16)
                .p(Pat.FALL, P.CHERRY, 40).p(Pat.HALO, P.WITCH, 20)
                .flash(0xD04060, 0.14).shake(0.9);

        s(Jutsu.SEXY_POLE_DANCE)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xFF80A8, 1.80, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xFFB9CF, 1.62, 16)
                .l(At.ABOVE, ChakraEffectEntity.Kind.RAIN, 0xB25975, 1.44, 16)
                .p(Pat.FALL, P.CHERRY, 40).p(Pat.HALO, P.WITCH, 20)
                .flash(0xFF80A8, 0.08).shake(0.3);

        // The first PUFF of 40 POOF gives 20 glow motes, 3 glints and an impact puff of 13 when
        // the jutsu has a damage type to hit with.
        s(Jutsu.HAREM_TECHNIQUE)
                .l(At.FEET, ChakraEffectEntity.Kind.PETALS, 0xFFB8D0, 1.98, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0xFFD7E5, 1.32, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0xB28091, 1.32, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xFFB8D0, 0.14).shake(0.9);

        s(Jutsu.SEXY_REVERSE_HAREM)
                .l(At.FEET, ChakraEffectEntity.Kind.PETALS, 0xB0D8FF, 1.62, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0xD3E9FF, 1.08, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x7B97B2, 1.08, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xB0D8FF, 0.08).shake(0.3);

        // The STAR at TARGET is self-lifting, but TARGET is not a body anchor, so play leaves it
        // in place. The hit STAR, by contrast, is lowered 0.9 × size on every impact.
        s(Jutsu.ONE_THOUSAND_YEARS_OF_DEATH)
                .l(At.TARGET, ChakraEffectEntity.Kind.STAR, 0xFFE060, 0.72, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xFFEDA7, 1.08, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB29C43, 0.90, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0xFFE060, 0.08).shake(0.3).hit(ChakraEffectEntity.Kind.STAR);

        s(Jutsu.NARUTO_TWO_THOUSAND_COMBO)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xFF9020, 2.16, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xFFC184, 1.44, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB26416, 2.16, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xFF9020, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        // The STAR at FRONT keeps its point because FRONT is not a body anchor. It becomes 4.68
        // wide at scale 1.5.
        s(Jutsu.NARUTO_REGION_COMBO)
                .l(At.FRONT, ChakraEffectEntity.Kind.STAR, 0xFFD040, 3.12, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xFFE595, 2.08, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB2912C, 3.12, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xFFD040, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.CLONE_BODY_BLOW)
                .l(At.FRONT, ChakraEffectEntity.Kind.BURST, 0xFFA850, 2.16, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xFFCF9E, 1.44, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB27538, 2.16, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xFFA850, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        // The CRESCENT at FEET is not lowered. The first PUFF of 40 STONE crumbs gives an impact
        // puff of 13.
        s(Jutsu.CLONE_SPINNING_HEEL_DROP)
                .l(At.FEET, ChakraEffectEntity.Kind.CRESCENT, 0xF0A040, 2.64, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xF6CA95, 2.20, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xA8702C, 0.99, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xF0A040, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.PARACHUTE)
                .l(At.FEET, ChakraEffectEntity.Kind.WINGS, 0xFFB860, 2.64, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xFFD7A7, 2.20, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xB28043, 0.99, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xFFB860, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.ALL_DIRECTIONS_SHURIKEN)
                .l(At.FEET, ChakraEffectEntity.Kind.SHURIKEN, 0xB8C0D0, 3.60, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0xD7DCE5, 2.88, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x808691, 1.80, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0xB8C0D0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.SHURIKEN_SHADOW_CLONE)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHURIKEN, 0xA8B0C0, 1.62, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xCFD3DC, 2.52, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x757B86, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xA8B0C0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        // Small layers: the SHURIKEN at HAND is 0.81 × scale and is not self-lifting. Shake 0.3
        // stays 0.3 at scale 1.
        s(Jutsu.SHADOW_SHURIKEN)
                .l(At.HAND, ChakraEffectEntity.Kind.SHURIKEN, 0x707888, 0.81, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xB0B4BD, 1.26, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x4E545F, 1.08, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0x707888, 0.08).shake(0.3).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.UZUMAKI_FORMATION)
                .l(At.FEET, ChakraEffectEntity.Kind.ORBIT, 0xFFB020, 1.98, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0xFFD384, 1.32, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0xB27B16, 1.32, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xFFB020, 0.14).shake(0.9);

        // No hit kind. The COIL of 40 GLOW is followed by a HALO of 16 END_ROD, whose glow count
        // is 16/2 = 8.
        s(Jutsu.BARE_HANDED_BLADE_BLOCK)
                .l(At.CHEST, ChakraEffectEntity.Kind.CAGE, 0xD8D8E0, 1.54, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xE9E9ED, 1.32, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x97979C, 1.10, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xD8D8E0, 0.14).shake(0.9);

        // Both TARGET_CHEST layers share the point one block above the aim, and neither RIPPLE nor
        // BURST is self-lifting. The hit STAR on a victim at impact size 0.9 drops 0.81 from the
        // chest.
        s(Jutsu.FROG_STRIKE)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.RIPPLE, 0x80C040, 1.12, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xB9DC95, 1.68, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x59862C, 1.40, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0x80C040, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.STAR);

        // The TRAIL of 40 FLAME passes 40/20 = 2 as its line count, while its glow line still
        // passes a fixed 1. The hit FLAMES is not self-lifting.
        s(Jutsu.TOAD_OIL_BULLET)
                .l(At.FRONT, ChakraEffectEntity.Kind.WAVE, 0xC8A040, 1.54, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 0xE0CA95, 1.98, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x8C702C, 1.32, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xC8A040, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.FLAMES);

        s(Jutsu.WIND_TOAD_OIL_BULLET)
                .l(At.FRONT, ChakraEffectEntity.Kind.TORNADO, 0xD8C060, 1.96, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 0xE9DCA7, 2.52, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x978643, 1.68, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xD8C060, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.FLAMES);

        s(Jutsu.WIND_TOAD_GUN)
                .l(At.FRONT, ChakraEffectEntity.Kind.TORNADO, 0x50B0E0, 1.96, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 0x9ED3ED, 2.52, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x387B9C, 1.68, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0x50B0E0, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.FLAMES);

        s(Jutsu.WIND_TOAD_OIL_FLAME)
                .l(At.AHEAD, ChakraEffectEntity.Kind.TORNADO, 0xFF7A10, 2.52, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 0xFFB57B, 3.24, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0xB2550B, 2.16, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xFF7A10, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.FLAMES);

        // One SHOCKWAVE at the aim and one at the caster's feet, with a HAND BURST between them.
        // The first PUFF of 40 STONE gives an impact puff of 13.
        s(Jutsu.SUMMON_FOOD_CART_DESTROYER)
                .l(At.TARGET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xC07040, 3.36, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xDCB095, 2.80, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0x864E2C, 1.26, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xC07040, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        // The RIPPLE_EYE at TARGET is not lowered, because TARGET is not a body anchor. The hit
        // STAR is still lowered on impact.
        s(Jutsu.TURNING_INTO_A_FROG)
                .l(At.TARGET, ChakraEffectEntity.Kind.RIPPLE_EYE, 0x60B840, 0.88, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xA7D795, 1.32, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x43802C, 1.10, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0x60B840, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.STAR);

        s(Jutsu.COMBINATION_TRANSFORMATION)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHURIKEN, 0xE0D0B0, 1.68, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xEDE5D3, 2.24, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x9C917B, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xE0D0B0, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.PACHINKO_TECHNIQUE)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SPHERE, 0xB09070, 1.32, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xD3C1B0, 1.76, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x7B644E, 1.54, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xB09070, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.TYPHOON_WATER_VORTEX)
                .l(At.FEET, ChakraEffectEntity.Kind.TORNADO, 0x40A0D0, 2.80, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0x95CAE5, 2.24, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x2C7091, 1.40, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0x40A0D0, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.SOAP_BUBBLE_NINJUTSU)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SPHERE, 0xC8F0F8, 1.62, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xE0F6FB, 2.52, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x8CA8AD, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xC8F0F8, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.WISDOM_WOLF_DECAY)
                .l(At.FEET, ChakraEffectEntity.Kind.WAVE, 0x90C0B0, 3.60, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0xC1DCD3, 2.88, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x64867B, 1.80, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0x90C0B0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        // 0x201828 peaks at 0x28 = 40, so neither accent nor the impact gets glow.
        s(Jutsu.INK_CREATION)
                .l(At.FEET, ChakraEffectEntity.Kind.WAVE, 0x201828, 2.80, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0x847F88, 2.24, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x16101C, 1.40, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0x201828, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.BOIL_STEAM_EXPLOSION)
                .l(At.FEET, ChakraEffectEntity.Kind.BURST, 0xF0E8E0, 3.60, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0xF6F2ED, 2.88, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0xA8A29C, 1.80, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0xF0E8E0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.BOIL_UNRIVALLED_STRENGTH)
                .l(At.FEET, ChakraEffectEntity.Kind.FLAMES, 0xE8D8C8, 2.52, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xF2E9E0, 2.16, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0xA2978C, 1.80, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xE8D8C8, 0.26).shake(2.1);

        // The BEAM at FRONT receives the hand-to-aim pitch even though it sits 2.2 × scale ahead
        // rather than at the hand.
        s(Jutsu.ERUPTING_PROPULSION_FIST)
                .l(At.FRONT, ChakraEffectEntity.Kind.BEAM, 0xFFE0C0, 1.44, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xFFEDDC, 2.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB29C86, 1.80, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0xFFE0C0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);

        // The STAR at CHEST drops 0.9 × 1.12 = 1.008, to about 0.12 above the position of a
        // 1.8-tall caster at scale 1.
        s(Jutsu.GREAT_ROAR)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHOCKWAVE, 0xFF7020, 1.68, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xFFB084, 1.96, 12)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0xB24E16, 1.12, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16)
                .flash(0xFF7020, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        // The FANGS at FRONT are not lowered; only HAND, CHEST and TARGET_CHEST trigger the drop.
        // The 4.32 FANGS grow to 6.48 at scale 1.5.
        s(Jutsu.KURAMA_ARM_ATTACK)
                .l(At.FRONT, ChakraEffectEntity.Kind.FANGS, 0xFF8A20, 4.32, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xFFBE84, 3.60, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xB26016, 1.62, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xFF8A20, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.TAILED_BEAST_CHAKRA_ARMS)
                .l(At.FRONT, ChakraEffectEntity.Kind.HELIX, 0xFF6010, 2.16, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xFFA77B, 1.44, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB2430B, 2.16, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xFF6010, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.VERSION_TWO_CLOAK)
                .l(At.FEET, ChakraEffectEntity.Kind.FLAMES, 0xB01810, 1.96, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xD37F7B, 1.68, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x7B100B, 1.40, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xB01810, 0.20).shake(1.5);

        s(Jutsu.TAILED_BEAST_MODE)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xFFA028, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xFFCA88, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0xB2701C, 2.60, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xFFA028, 0.32).shake(2.7);

        // 0x281830 peaks at 0x30 = 48, under 70, so the TRAIL and PUFF draw no glow and the impact
        // shows no sparks.
        s(Jutsu.CONTINUOUS_TAILED_BEAST_BALLS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SPHERE, 0x281830, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0x887F8D, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x1C1021, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0x281830, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        // 0x382040 peaks at 0x40 = 64, just under 70, so this look loses every glow pass that the
        // 0x302048 rasenshuriken keeps.
        s(Jutsu.SUPER_MINI_TAILED_BEAST_BALL)
                .l(At.FRONT, ChakraEffectEntity.Kind.STAR, 0x382040, 4.16, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0x918495, 5.72, 14)
                .l(At.TARGET, ChakraEffectEntity.Kind.SHOCKWAVE, 0x27162C, 6.76, 14)
                .p(Pat.COIL, P.PORTAL_P, 40).p(Pat.PUFF, P.EXPLOSION, 4)
                .flash(0x382040, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        // 0x4A2860 peaks at 0x60 = 96, so the COIL and EXPLOSION accents and the impact keep their
        // glow.
        s(Jutsu.COOPERATION_TAILED_BEAST_BALL)
                .l(At.FRONT, ChakraEffectEntity.Kind.DOME, 0x4A2860, 4.16, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0x9B88A7, 5.72, 14)
                .l(At.TARGET, ChakraEffectEntity.Kind.SHOCKWAVE, 0x331C43, 6.76, 14)
                .p(Pat.COIL, P.PORTAL_P, 40).p(Pat.PUFF, P.EXPLOSION, 4)
                .flash(0x4A2860, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        // The BEAM at FRONT takes the pitch, and the STAR at HAND drops 0.9 × 2.08 = 1.872. The
        // tint peaks at 0x50 = 80, so the glow still runs.
        s(Jutsu.TAILED_BEAST_HEAVY_CANNON)
                .l(At.FRONT, ChakraEffectEntity.Kind.BEAM, 0x501838, 5.20, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.STAR, 0x9E7F91, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0x381027, 3.12, 10)
                .p(Pat.TRAIL, P.END_ROD, 30).p(Pat.PUFF, P.ESPARK, 20)
                .flash(0x501838, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        // The STAR at ABOVE is not lowered. It spawns at 5.20 × scale and lives 16 ticks.
        s(Jutsu.TAILED_BEAST_FULL_CHARGE)
                .l(At.ABOVE, ChakraEffectEntity.Kind.STAR, 0xC07030, 5.20, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0xDCB08D, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x864E21, 2.60, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0xC07030, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.CRIMSON_FLASH_COLLIDING_FIST)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SHOCKWAVE, 0xFF2A10, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xFF897B, 3.12, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB21D0B, 2.60, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0xFF2A10, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);

        // The TOMOE_EYE at AHEAD is not lowered, because AHEAD is a ground-level caster anchor
        // rather than a body anchor.
        s(Jutsu.YASAKA_MAGATAMA_TAILED_BEAST_NOKA)
                .l(At.AHEAD, ChakraEffectEntity.Kind.TOMOE_EYE, 0xD02030, 4.16, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xE5848D, 5.72, 14)
                .l(At.TARGET, ChakraEffectEntity.Kind.SHOCKWAVE, 0x911621, 6.76, 14)
                .p(Pat.COIL, P.PORTAL_P, 40).p(Pat.PUFF, P.EXPLOSION, 4)
                .flash(0xD02030, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        // The RIPPLE_EYE at FEET keeps its point. No hit kind; the first HALO of 30 END_ROD gives
        // an impact puff of 10.
        s(Jutsu.NEGATIVE_EMOTIONS_SENSING)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE_EYE, 0xFF7840, 3.64, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0xFFB495, 1.40, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xB2542C, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(0xFF7840, 0.20).shake(1.5);

        // The PILLAR and HELIX both sit at the aim point raised by 0.05. With no hit kind, impact
        // uses the damage-type kind.
        s(Jutsu.TORII_SEAL)
                .l(At.TARGET, ChakraEffectEntity.Kind.PILLAR, 0xD03020, 1.68, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0xE58D84, 1.68, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x912116, 1.12, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(0xD03020, 0.20).shake(1.5);

        s(Jutsu.SIX_PATHS_SAGE_MODE)
                .l(At.FEET, ChakraEffectEntity.Kind.ORBIT, 0xFFE070, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xFFEDB0, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0xB29C4E, 2.60, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xFFE070, 0.32).shake(2.7);

        s(Jutsu.SIX_PATHS_SENJUTSU)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xF8E8A0, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xFBF2CA, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0xADA270, 2.60, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xF8E8A0, 0.32).shake(2.7);

        s(Jutsu.SIX_PATHS_YANG_POWER)
                .l(At.FEET, ChakraEffectEntity.Kind.STAR, 0xFFF0B0, 6.24, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.SPHERE, 0xFFF6D3, 2.60, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xB2A87B, 4.16, 18)
                .p(Pat.HALO, P.HAPPY, 30).p(Pat.COIL, P.GLOW, 30)
                .flash(0xFFF0B0, 0.32).shake(2.7);

        // The DOME at SKY sits 10 above the aim, whatever the scale. The STAR at CHEST drops 0.9 ×
        // 2.08 = 1.872.
        s(Jutsu.SIX_PATHS_CHIBAKU_TENSEI)
                .l(At.SKY, ChakraEffectEntity.Kind.DOME, 0xE8D8FF, 3.12, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xF2E9FF, 3.64, 12)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0xA297B2, 2.08, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16)
                .flash(0xE8D8FF, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        // 0x200818 peaks at 0x20 = 32, so the TRAIL and SMOKE accents get no glow and the impact
        // gets no sparks.
        s(Jutsu.SCORCH_HALO_HURRICANE)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FLAMES, 0x200818, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0x84777F, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x160510, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0x200818, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        // 0x181018 peaks at 0x18 = 24, so there is no glow anywhere. The hit STAR is still lowered
        // from the chest on impact.
        s(Jutsu.MAGNET_SPIRAL_JET_BLACK)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0x181018, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0x7F7B7F, 3.12, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x100B10, 2.60, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0x181018, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);

        // The CRESCENT at HAND drops its full 3.12 at scale 1. The two TRAIL accents each pass a
        // line count of 1.
        s(Jutsu.HURRICANE_THUNDERCLAP)
                .l(At.FRONT, ChakraEffectEntity.Kind.CRESCENT, 0x9050E0, 5.72, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0xC19EED, 4.16, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x64389C, 3.12, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0x9050E0, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);

        // The first PUFF of 50 ESPARK spawns 50 particles, 25 glow motes, max(2, 4) = 4 glints and
        // an impact puff of 16.
        s(Jutsu.INSTANT_LIGHTNING_COMBINATION)
                .l(At.FRONT, ChakraEffectEntity.Kind.ARCS, 0xFFE880, 2.52, 14)
                .l(At.FRONT, ChakraEffectEntity.Kind.FISSURE, 0xFFF2B9, 2.88, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.BURST, 0xB2A259, 1.80, 10)
                .p(Pat.PUFF, P.ESPARK, 50).p(Pat.TRAIL, P.SPARK, 20)
                .flash(0xFFE880, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.ARCS);

        // The STAR at HAND drops 0.9 × 1.12 = 1.008, and the BEAM at AHEAD takes the pitch.
        s(Jutsu.CHIDORI_SHARP_SPEAR)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0x88C8FF, 2.80, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.STAR, 0xBDE0FF, 1.12, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0x5F8CB2, 1.68, 10)
                .p(Pat.TRAIL, P.END_ROD, 30).p(Pat.PUFF, P.ESPARK, 20)
                .flash(0x88C8FF, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.CHIDORI_SENBON)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xB0E0FF, 1.26, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xD3EDFF, 1.96, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x7B9CB2, 1.68, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xB0E0FF, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.CHIDORI_CURRENT)
                .l(At.FEET, ChakraEffectEntity.Kind.ARCS, 0x98D0FF, 2.80, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0xC6E5FF, 2.24, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x6A91B2, 1.40, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0x98D0FF, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        // Both BEAMs, at FRONT and at AHEAD, receive the same pitch, because it comes from the
        // hand and aim rather than from each layer's point.
        s(Jutsu.LORENTZ_GUN)
                .l(At.FRONT, ChakraEffectEntity.Kind.BEAM, 0xD8F0FF, 1.68, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xE9F6FF, 2.24, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x97A8B2, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xD8F0FF, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.LIGHTNING_FLASH)
                .l(At.AHEAD, ChakraEffectEntity.Kind.ARCS, 0xE8F8FF, 1.26, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xF2FBFF, 1.96, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xA2ADB2, 1.68, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xE8F8FF, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.UCHIHA_LIGHTNING_TRIPLE)
                .l(At.HAND, ChakraEffectEntity.Kind.SHURIKEN, 0xC0E0FF, 0.99, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xDCEDFF, 1.54, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x869CB2, 1.32, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xC0E0FF, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.BURST);

        // The CRESCENT at HAND drops 1.68 at scale 1. The first TRAIL of 10 SWEEP gives an impact
        // puff of 6.
        s(Jutsu.CHIDORI_KATANA)
                .l(At.FRONT, ChakraEffectEntity.Kind.SLASH, 0xA0D8FF, 3.08, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0xCAE9FF, 2.24, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x7097B2, 1.68, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0xA0D8FF, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.SUSANOO_CHIDORI)
                .l(At.FRONT, ChakraEffectEntity.Kind.ARCS, 0x9060E8, 3.64, 14)
                .l(At.FRONT, ChakraEffectEntity.Kind.FISSURE, 0xC1A7F2, 4.16, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.BURST, 0x6443A2, 2.60, 10)
                .p(Pat.PUFF, P.ESPARK, 50).p(Pat.TRAIL, P.SPARK, 20)
                .flash(0x9060E8, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.ARCS);

        // The STAR at HAND drops 0.9 × 2.08 = 1.872. The BEAM at AHEAD takes the pitch, and the
        // TARGET_CHEST BURST sits one block over the aim.
        s(Jutsu.INDRAS_ARROW)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0x7838E0, 5.20, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.STAR, 0xB491ED, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0x54279C, 3.12, 10)
                .p(Pat.TRAIL, P.END_ROD, 30).p(Pat.PUFF, P.ESPARK, 20)
                .flash(0x7838E0, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        // The CRESCENT at HAND drops exactly its scaled size, 0.81 at scale 1.
        s(Jutsu.MANIPULATED_SHURIKEN)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x8890A0, 0.81, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xBDC1CA, 1.26, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x5F6470, 1.08, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0x8890A0, 0.08).shake(0.3).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.WINDMILL_TRIPLE_BLADES)
                .l(At.AHEAD, ChakraEffectEntity.Kind.HELIX, 0x989898, 1.54, 12)
                .l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 0xC6C6C6, 1.10, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0x6A6A6A, 0.88, 8)
                .p(Pat.TRAIL, P.CRIT, 20).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0x989898, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.BURST);

        // The SLASH at TARGET_CHEST is not self-lifting. The first PUFF of 40 PORTAL_P gives an
        // impact puff of 13, and the TRAIL of 20 END_ROD follows it.
        s(Jutsu.SHADOW_OF_THE_DANCING_LEAF)
                .l(At.TARGET, ChakraEffectEntity.Kind.WINGS, 0x70D070, 1.54, 12)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 0xB0E5B0, 1.76, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x4E914E, 1.32, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20)
                .flash(0x70D070, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.SURGING_FIRE_WILD_DANCE)
                .l(At.FRONT, ChakraEffectEntity.Kind.FLAMES, 0xFF7840, 1.32, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xFFB495, 0.88, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB2542C, 1.32, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xFF7840, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.PEREGRINE_FALCON_DROP)
                .l(At.FEET, ChakraEffectEntity.Kind.WINGS, 0xB8B8C8, 3.36, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xD7D7E0, 2.80, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0x80808C, 1.26, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xB8B8C8, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        // The CRESCENT at HAND drops 1.32 at scale 1, and the FRONT CRESCENT stays put.
        s(Jutsu.MOONLIGHT)
                .l(At.FRONT, ChakraEffectEntity.Kind.CRESCENT, 0xE0E0F8, 2.42, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0xEDEDFB, 1.76, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x9C9CAD, 1.32, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0xE0E0F8, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.AFTERGLOW)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SLASH, 0xFFC890, 3.96, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0xFFE0C1, 2.88, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0xB28C64, 2.16, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0xFFC890, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.IAIDO)
                .l(At.FRONT, ChakraEffectEntity.Kind.RIPPLE, 0xF0F0FF, 3.08, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0xF6F6FF, 2.24, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0xA8A8B2, 1.68, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0xF0F0FF, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.UCHIHA_KENJUTSU)
                .l(At.FRONT, ChakraEffectEntity.Kind.SLASH, 0xD0D0E0, 1.68, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xE5E5ED, 1.12, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x91919C, 1.68, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xD0D0E0, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.UCHIHA_BLADE_HAGOROMO)
                .l(At.FEET, ChakraEffectEntity.Kind.CRESCENT, 0xC8C0E8, 3.08, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0xE0DCF2, 2.24, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x8C86A2, 1.68, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0xC8C0E8, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.BINDING_SNAKE_GLARE)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0x6A4A8A, 1.32, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0xAD9BBE, 1.32, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x4A3360, 0.88, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(0x6A4A8A, 0.14).shake(0.9);

        s(Jutsu.SUMMON_LIGHTNING_FLASH_BLADES)
                .l(At.HAND, ChakraEffectEntity.Kind.RAIN, 0xC8D0E8, 1.26, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xE0E5F2, 1.96, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x8C91A2, 1.68, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xC8D0E8, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.EARTH_STONE_LUSTER)
                .l(At.CHEST, ChakraEffectEntity.Kind.CAGE, 0x908070, 1.54, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xC1B9B0, 1.32, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x64594E, 1.10, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0x908070, 0.14).shake(0.9);

        s(Jutsu.SUPERCOOLED_WATER)
                .l(At.FEET, ChakraEffectEntity.Kind.SHARDS, 0xB8E8FF, 2.80, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0xD7F2FF, 2.24, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x80A2B2, 1.40, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0xB8E8FF, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.DRAGON_FIRE)
                .l(At.FRONT, ChakraEffectEntity.Kind.BEAM, 0xFF5018, 1.54, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 0xFF9E7F, 1.98, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0xB23810, 1.32, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xFF5018, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.FLAMES);

        s(Jutsu.GREAT_DRAGON_FIRE)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FLAMES, 0xFF3A10, 1.68, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xFF927B, 2.24, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB2280B, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xFF3A10, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        // The RIPPLE_EYE at TARGET_CHEST drops 1.1 × 1.62 = 1.782 from one block over the aim,
        // ending 0.782 under it. The TOMOE_EYE at TARGET is not lowered.
        s(Jutsu.COERCION_SHARINGAN)
                .l(At.TARGET, ChakraEffectEntity.Kind.TOMOE_EYE, 0xC01818, 2.16, 16)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.RIPPLE_EYE, 0xDC7F7F, 1.62, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ARCS, 0x861010, 1.44, 10)
                .p(Pat.COIL, P.PORTAL_P, 30).p(Pat.PUFF, P.WITCH, 16)
                .flash(0xC01818, 0.26).shake(2.1);

        // 0x181820 peaks at 0x20 = 32, so the COIL and PUFF draw no glow.
        s(Jutsu.MIRAGE_CROW)
                .l(At.TARGET, ChakraEffectEntity.Kind.WINGS, 0x181820, 1.80, 16)
                .l(At.TARGET, ChakraEffectEntity.Kind.SWIRL, 0x7F7F84, 2.52, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.PETALS, 0x101016, 1.44, 10)
                .p(Pat.COIL, P.WITCH, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(0x181820, 0.26).shake(2.1);

        s(Jutsu.SHACKLING_STAKES)
                .l(At.TARGET, ChakraEffectEntity.Kind.TOMOE_EYE, 0xA02828, 1.68, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0xCA8888, 1.68, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x701C1C, 1.12, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(0xA02828, 0.20).shake(1.5);

        // 0x180818 peaks at 0x18, so there is no glow. The STAR at CHEST drops 0.9 × 2.08 = 1.872.
        s(Jutsu.BLAZE_KAGUTSUCHI)
                .l(At.TARGET, ChakraEffectEntity.Kind.SPHERE, 0x180818, 3.12, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x7F777F, 3.64, 12)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0x100510, 2.08, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16)
                .flash(0x180818, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        // The FANGS at FEET keep their point in play, but the hit FANGS drop by the full impact
        // size. 0x200810 gives no glow.
        s(Jutsu.BLAZE_HONOIKAZUCHI)
                .l(At.FEET, ChakraEffectEntity.Kind.FANGS, 0x200810, 5.20, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 0x84777B, 5.20, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x16050B, 4.16, 12)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.PUFF, P.DIRT, 20)
                .flash(0x200810, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FANGS);

        // 0x281020 peaks at 0x28 = 40, so there is no glow. The CRESCENT at HAND drops 3.12 at
        // scale 1.
        s(Jutsu.BLAZE_SUSANOO_KAGUTSUCHI)
                .l(At.FRONT, ChakraEffectEntity.Kind.CRESCENT, 0x281020, 5.72, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0x887B84, 4.16, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x1C0B16, 3.12, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0x281020, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.BLAZE_YASAKA_MAGATAMA)
                .l(At.AHEAD, ChakraEffectEntity.Kind.TOMOE_EYE, 0x100410, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0x7B747B, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x0B020B, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0x100410, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        // 0x301018 peaks at 0x30 = 48, so the two TRAILs draw particles without glow lines.
        s(Jutsu.SWORD_OF_KAGUTSUCHI)
                .l(At.FRONT, ChakraEffectEntity.Kind.SLASH, 0x301018, 5.72, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0x8D7B7F, 4.16, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x210B10, 3.12, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0x301018, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);

        // 0x200C14 peaks at 0x20, so the COIL and HALO get no glow. There is no hit kind.
        s(Jutsu.AMATERASU_FLAME_WRAPPING)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0x200C14, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0x84797D, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x16080E, 2.60, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0x200C14, 0.32).shake(2.7);

        s(Jutsu.SUSANOO_FIST)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHOCKWAVE, 0x8030C0, 4.32, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xB98DDC, 3.60, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0x592186, 1.62, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0x8030C0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.SUSANOO_CRUSH)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.CAGE, 0x7028B0, 2.16, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0xB088D3, 2.16, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x4E1C7B, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(0x7028B0, 0.26).shake(2.1);

        s(Jutsu.SUSANOO_CAPTIVE_SLASH)
                .l(At.AHEAD, ChakraEffectEntity.Kind.CRESCENT, 0x9040D0, 3.96, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0xC195E5, 2.88, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x642C91, 2.16, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0x9040D0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.SUSANOO_GREAT_FIREBALL)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SPHERE, 0x7020A0, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xB084CA, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x4E1670, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0x7020A0, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.MAJESTIC_ATTIRE_SUSANOO)
                .l(At.FRONT, ChakraEffectEntity.Kind.WINGS, 0x6020C8, 3.12, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xA784E0, 3.64, 12)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0x43168C, 2.08, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16)
                .flash(0x6020C8, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        // The PORTAL at TARGET is not lowered. The hit SLASH is not self-lifting either.
        s(Jutsu.SASUKE_SPACE_TIME)
                .l(At.TARGET, ChakraEffectEntity.Kind.PORTAL, 0x9C78E8, 3.64, 12)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 0xC8B4F2, 4.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x6D54A2, 3.12, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20)
                .flash(0x9C78E8, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.SIX_PATHS_YIN_POWER)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE_EYE, 0x7058C8, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xB0A3E0, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x4E3D8C, 2.60, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0x7058C8, 0.32).shake(2.7);

        s(Jutsu.OROCHIMARU_BODY_REPLACEMENT)
                .l(At.CHEST, ChakraEffectEntity.Kind.HELIX, 0xE8E0D0, 1.62, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xF2EDE5, 2.16, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xA29C91, 2.16, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20)
                .flash(0xE8E0D0, 0.26).shake(2.1);

        // The COLUMN of 30 ENCHANT rises 7 × scale from the aim with a line count of 1, and its 15
        // glow wisps end at 6 × scale. The STAR at CHEST drops 1.296.
        s(Jutsu.EVIL_RELEASING_METHOD)
                .l(At.CHEST, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xF0E0A0, 3.60, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xF6EDCA, 2.52, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0xA89C70, 1.44, 14)
                .p(Pat.COLUMN, P.ENCHANT, 30).p(Pat.HALO, P.END_ROD, 20)
                .flash(0xF0E0A0, 0.26).shake(2.1);

        s(Jutsu.NAKA_SHRINE_PASS)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xA82020, 1.54, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0xCF8484, 1.10, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x751616, 1.54, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20)
                .flash(0xA82020, 0.14).shake(0.9);

        s(Jutsu.UCHIHA_FLAME_FORMATION)
                .l(At.FEET, ChakraEffectEntity.Kind.FLAMES, 0xFF5A20, 3.36, 22)
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 0xFFA484, 2.80, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xB23E16, 2.52, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20)
                .flash(0xFF5A20, 0.20).shake(1.5);

        s(Jutsu.UCHIHA_RETURN)
                .l(At.FRONT, ChakraEffectEntity.Kind.SWIRL, 0xE0C8A0, 1.96, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xEDE0CA, 1.68, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x9C8C70, 1.40, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xE0C8A0, 0.20).shake(1.5);

        s(Jutsu.ANIMAL_PATH)
                .l(At.FRONT, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xA080D8, 3.12, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xCAB9E9, 3.64, 12)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0x705997, 2.08, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16)
                .flash(0xA080D8, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.ASURA_PATH)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BURST, 0x8878B8, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xBDB4D7, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x5F5480, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0x8878B8, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.HUMAN_PATH)
                .l(At.TARGET, ChakraEffectEntity.Kind.RIPPLE_EYE, 0xB8A8E8, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xD7CFF2, 3.12, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x8075A2, 2.60, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0xB8A8E8, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);

        // The PORTAL at CHEST drops its full 2.34 at scale 1, ending about 1.21 under a 1.8-tall
        // caster's position.
        s(Jutsu.NARAKA_PATH)
                .l(At.CHEST, ChakraEffectEntity.Kind.PORTAL, 0x8A70C8, 2.34, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xBEB0E0, 3.12, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x604E8C, 3.12, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20)
                .flash(0x8A70C8, 0.32).shake(2.7);

        s(Jutsu.PRETA_PATH)
                .l(At.FRONT, ChakraEffectEntity.Kind.DOME, 0x9890D8, 3.12, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xC6C1E9, 3.64, 12)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0x6A6497, 2.08, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16)
                .flash(0x9890D8, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.OUTER_PATH)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0x5848A0, 3.12, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0xA39ACA, 3.12, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x3D3270, 2.08, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(0x5848A0, 0.32).shake(2.7);

        // The TOMOE_EYE at FEET is not lowered. The first PUFF of 20 CRIT gives an impact puff of
        // max(6, 6) = 6.
        s(Jutsu.SIX_PATHS_TECHNIQUE)
                .l(At.FEET, ChakraEffectEntity.Kind.TOMOE_EYE, 0x7860C0, 3.12, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB4A7DC, 3.64, 12)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0x544386, 2.08, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16)
                .flash(0x7860C0, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        // The RIPPLE_EYE at ABOVE keeps its point 4.35 over a 1.8-tall caster at scale 1.
        s(Jutsu.SUMMONING_RINNEGAN)
                .l(At.ABOVE, ChakraEffectEntity.Kind.RIPPLE_EYE, 0xA890E0, 3.12, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xCFC1ED, 3.64, 12)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0x75649C, 2.08, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16)
                .flash(0xA890E0, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.CHAKRA_ENHANCED_STRENGTH)
                .l(At.FEET, ChakraEffectEntity.Kind.PETALS, 0xFF90C8, 1.54, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xFFC1E0, 1.32, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0xB2648C, 1.10, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xFF90C8, 0.14).shake(0.9);

        s(Jutsu.STONE_PILLAR_DESTRUCTION)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0xE07AB0, 2.64, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xEDB5D3, 2.20, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0x9C557B, 0.99, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xE07AB0, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.HEAVENLY_SPEAR_FOOT)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xC8A060, 4.32, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xE0CAA7, 3.60, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0x8C7043, 1.62, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xC8A060, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.PUPPET_SPRING_PUNISHING_STRIKE)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.HELIX, 0xD87AA8, 1.44, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xE9B5CF, 2.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x975575, 1.80, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0xD87AA8, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);

        s(Jutsu.CHAKRA_CONTROL_BIND)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.HELIX, 0xE0A0D0, 1.68, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0xEDCAE5, 1.68, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x9C7091, 1.12, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(0xE0A0D0, 0.20).shake(1.5);

        s(Jutsu.DELICATE_ILLNESS_EXTRACTION)
                .l(At.FEET, ChakraEffectEntity.Kind.SPHERE, 0x80E0B0, 3.36, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.SPHERE, 0xB9EDD3, 1.40, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0x599C7B, 2.24, 18)
                .p(Pat.HALO, P.HAPPY, 30).p(Pat.COIL, P.GLOW, 30)
                .flash(0x80E0B0, 0.20).shake(1.5);

        s(Jutsu.HEALING_RESUSCITATION)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0x70F0A0, 4.32, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.SPHERE, 0xB0F6CA, 1.80, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0x4EA870, 2.88, 18)
                .p(Pat.HALO, P.HAPPY, 30).p(Pat.COIL, P.GLOW, 30)
                .flash(0x70F0A0, 0.26).shake(2.1);

        s(Jutsu.CREATION_REBIRTH)
                .l(At.CHEST, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xB070E0, 2.34, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xD3B0ED, 3.12, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x7B4E9C, 3.12, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20)
                .flash(0xB070E0, 0.32).shake(2.7);

        s(Jutsu.STRENGTH_OF_A_HUNDRED_SEAL)
                .l(At.CHEST, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xC060FF, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xDCA7FF, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x8643B2, 2.60, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xC060FF, 0.32).shake(2.7);

        // The FANGS at CHEST drop 3.64 at scale 1, so from 1.13 up they end about 2.51 under the
        // position.
        s(Jutsu.YIN_SEAL_RELEASE)
                .l(At.CHEST, ChakraEffectEntity.Kind.FANGS, 0x9A40E0, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xC795ED, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x6B2C9C, 2.60, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0x9A40E0, 0.32).shake(2.7);

        s(Jutsu.KATSUYU_NETWORK_HEALING)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xE0F4FF, 4.32, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.SPHERE, 0xEDF8FF, 1.80, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0x9CAAB2, 2.88, 18)
                .p(Pat.HALO, P.HAPPY, 30).p(Pat.COIL, P.GLOW, 30)
                .flash(0xE0F4FF, 0.26).shake(2.1);

        s(Jutsu.CELL_ACTIVATION)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x90F0C0, 1.62, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xC1F6DC, 2.16, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x64A886, 2.16, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20)
                .flash(0x90F0C0, 0.26).shake(2.1);

        s(Jutsu.BODY_PATHWAY_DERANGEMENT)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.ARCS, 0x70D8F0, 1.44, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xB0E9F6, 2.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x4E97A8, 1.80, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0x70D8F0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);

        // Two CAGEs at FEET, with a SEAL_ARRAY beneath them. The first HALO of 24 gives an impact
        // puff of 8.
        s(Jutsu.FOUR_CORNER_SEALING_BARRIER)
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 0xE0E0FF, 3.36, 22)
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 0xEDEDFF, 2.80, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x9C9CB2, 2.52, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20)
                .flash(0xE0E0FF, 0.20).shake(1.5);

        // The STAR at FEET is not lowered, while the STAR at CHEST drops 0.9 × 1.44 = 1.296.
        s(Jutsu.POLAR_PARTICLE_UNSEALING)
                .l(At.FEET, ChakraEffectEntity.Kind.STAR, 0xFFC0F0, 3.60, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xFFDCF6, 2.52, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0xB286A8, 1.44, 14)
                .p(Pat.COLUMN, P.ENCHANT, 30).p(Pat.HALO, P.END_ROD, 20)
                .flash(0xFFC0F0, 0.26).shake(2.1);

        s(Jutsu.GENJUTSU_BINDING)
                .l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 0xE8B0E0, 1.40, 16)
                .l(At.TARGET, ChakraEffectEntity.Kind.SWIRL, 0xF2D3ED, 1.96, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.PETALS, 0xA27B9C, 1.12, 10)
                .p(Pat.COIL, P.WITCH, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(0xE8B0E0, 0.20).shake(1.5);
    }

    // Registers the effect layers, particle patterns, flash and shake for each jutsu in this group.
    private static void canonLooks4() {
        // The colours in this group are written in decimal. They are packed the same way and face
        // the same 70-per-channel glow test. The first FALL of 40 CHERRY gives an impact puff of
        // 13.
        s(Jutsu.EPHEMERAL)
                .l(At.FEET, ChakraEffectEntity.Kind.WINGS, 3355969, 3.6, 18).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9342870, 3.24, 16).l(At.ABOVE, ChakraEffectEntity.Kind.RAIN, 2303277, 2.88, 16)
                .p(Pat.FALL, P.CHERRY, 40).p(Pat.HALO, P.WITCH, 20).flash(3355969, 0.26).shake(2.1);
        s(Jutsu.EARLY_SACRIFICE)
                .l(At.FEET, ChakraEffectEntity.Kind.WINGS, 2961211, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 9145491, 1.8, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 2039849, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(2961211, 0.26).shake(2.1);
        s(Jutsu.SENSING_BARRIER_PASS)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 8425632, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 12173770, 1.8, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5858416, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(8425632, 0.26).shake(2.1);
        s(Jutsu.CHAKRA_SUPPRESSION)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 10528944, 1.96, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 13291475, 1.4, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7370107, 1.96, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(10528944, 0.20).shake(1.5);
        // The first COLUMN of 30 ENCHANT gives an impact puff of 10. The SEAL_ARRAY at HAND is not
        // lowered, and the FLAMES at TARGET keep the aim point.
        s(Jutsu.TRANSCRIPTION_SEAL_AMATERASU)
                .l(At.TARGET, ChakraEffectEntity.Kind.FLAMES, 1708064, 3.12, 14).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 8485764, 2.08, 12).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 1182486, 2.6, 10)
                .p(Pat.COLUMN, P.ENCHANT, 30).p(Pat.PUFF, P.WITCH, 16).flash(1708064, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.STARCH_SYRUP_CAPTURING_FIELD)
                .l(At.FEET, ChakraEffectEntity.Kind.WAVE, 14207120, 3.6, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 15327425, 2.88, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 9931876, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(14207120, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        // The BEAM at TARGET still takes the hand-to-aim pitch. The STAR at HAND drops 0.9 × 1.82
        // = 1.638. There is no hit kind.
        s(Jutsu.SWORD_OF_TOTSUKA)
                .l(At.TARGET, ChakraEffectEntity.Kind.BEAM, 15261904, 3.64, 18).l(At.TARGET, ChakraEffectEntity.Kind.PILLAR, 15920613, 2.6, 16).l(At.HAND, ChakraEffectEntity.Kind.STAR, 10656913, 1.82, 12)
                .p(Pat.COIL, P.ENCHANT, 40).p(Pat.PUFF, P.WITCH, 16).flash(15261904, 0.32).shake(2.7);
        // The 6.24 STAR at FEET is not lowered. The first HALO of 24 END_ROD gives an impact puff
        // of 8.
        s(Jutsu.YATA_MIRROR)
                .l(At.FEET, ChakraEffectEntity.Kind.STAR, 15782000, 6.24, 22).l(At.FEET, ChakraEffectEntity.Kind.CAGE, 16180656, 5.2, 20).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 11047246, 4.68, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20).flash(15782000, 0.32).shake(2.7);
        s(Jutsu.AMPLIFICATION_SUMMONING)
                .l(At.FRONT, ChakraEffectEntity.Kind.SEAL_ARRAY, 9068736, 3.12, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 12494812, 3.64, 12).l(At.CHEST, ChakraEffectEntity.Kind.STAR, 6308742, 2.08, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16).flash(9068736, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.ASURA_ATTACK)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 10526888, 2.34, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 13290191, 3.64, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7368821, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(10526888, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.FLAMING_ARROW_AMAZING_ABILITY)
                .l(At.FRONT, ChakraEffectEntity.Kind.BEAM, 14704688, 3.12, 14).l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 15574925, 4.16, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 10240801, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20).flash(14704688, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.FLAMING_ARROW_WARHEAD)
                .l(At.ABOVE, ChakraEffectEntity.Kind.FLAMES, 15955255, 2.34, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 16298897, 3.64, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11161894, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(15955255, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.BLOCKING_ABSORPTION_SEAL)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 9461984, 4.32, 22).l(At.FEET, ChakraEffectEntity.Kind.CAGE, 12691437, 3.6, 20).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 6570908, 3.24, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20).flash(9461984, 0.26).shake(2.1);
        s(Jutsu.CHAKRA_DISGUISE)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8415898, 1.96, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 12168647, 1.4, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5851755, 1.96, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(8415898, 0.20).shake(1.5);
        s(Jutsu.FIVE_SEAL_BARRIER)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 11571296, 6.24, 22).l(At.FEET, ChakraEffectEntity.Kind.CAGE, 13877671, 5.2, 20).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 8086595, 4.68, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20).flash(11571296, 0.32).shake(2.7);
        // The PORTAL at FEET is not lowered. The first PUFF of 40 CLOUD gives an impact puff of
        // 13.
        s(Jutsu.HIDDEN_DOORWAY)
                .l(At.FEET, ChakraEffectEntity.Kind.PORTAL, 6969936, 1.96, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11379870, 1.4, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4865592, 1.96, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(6969936, 0.20).shake(1.5);
        s(Jutsu.MAGIC_LANTERN_BODY)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 9068736, 3.64, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 12494812, 3.12, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 6308742, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(9068736, 0.32).shake(2.7);
        // The PORTAL at FEET keeps its point. The SLASH at TARGET_CHEST sits one block over the
        // aim.
        s(Jutsu.MIRRORED_SUDDEN_ATTACKER)
                .l(At.FEET, ChakraEffectEntity.Kind.PORTAL, 10125512, 2.52, 12).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 13089248, 2.88, 10).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 7035276, 2.16, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20).flash(10125512, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);
        // The RAIN at SKY sits 10 above the aim at any scale, and its 5.2 size reaches 7.8 at
        // scale 1.5.
        s(Jutsu.RAIN_TIGER_AT_WILL)
                .l(At.SKY, ChakraEffectEntity.Kind.RAIN, 6324400, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 10992083, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 4413819, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(6324400, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SHAPESHIFTING)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 10526896, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 13290195, 1.8, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7368827, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(10526896, 0.26).shake(2.1);
        s(Jutsu.EXPLODING_WATER_COLLIDING_WAVE)
                .l(At.FRONT, ChakraEffectEntity.Kind.WAVE, 3174592, 3.6, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 9285852, 2.88, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 2182790, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(3174592, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.AIR_BULLETS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BURST, 13166816, 1.26, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 14742253, 1.96, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9216668, 1.68, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(13166816, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.GALE_PALM)
                .l(At.FRONT, ChakraEffectEntity.Kind.WAVE, 13693152, 1.68, 14).l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 15070957, 2.24, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9545884, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20).flash(13693152, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.DANCE_OF_THE_SHIKIGAMI)
                .l(At.CHEST, ChakraEffectEntity.Kind.WINGS, 15789798, 2.52, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 16184817, 2.16, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 11052705, 1.8, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(15789798, 0.26).shake(2.1);
        // The CRESCENT at AHEAD is not lowered, since AHEAD is not a body anchor.
        s(Jutsu.PAPER_CHAKRAM)
                .l(At.AHEAD, ChakraEffectEntity.Kind.CRESCENT, 15262938, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 15921386, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 10657688, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(15262938, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.PAPER_CLONE)
                .l(At.FEET, ChakraEffectEntity.Kind.PETALS, 15789798, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 16184817, 1.68, 8).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 11052705, 1.68, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20).flash(15789798, 0.20).shake(1.5);
        s(Jutsu.PAPER_DRIZZLE)
                .l(At.ABOVE, ChakraEffectEntity.Kind.RAIN, 16052972, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 16316404, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11184549, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(16052972, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        // The WINGS at ABOVE sit 2.5 × scale over the caster's head height, at 5.2 × scale.
        s(Jutsu.PAPER_PERSON_OF_GOD)
                .l(At.ABOVE, ChakraEffectEntity.Kind.WINGS, 15987693, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 16316661, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11184805, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(15987693, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.PAPER_OCEAN)
                .l(At.FEET, ChakraEffectEntity.Kind.WAVE, 16316144, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 16513782, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11381928, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(16316144, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.PILLAR_ENCIRCLEMENT)
                .l(At.TARGET, ChakraEffectEntity.Kind.PILLAR, 4227264, 1.68, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 9812444, 1.68, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 2906502, 1.12, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(4227264, 0.20).shake(1.5);
        // The FANGS at FRONT are not lowered. The first TRAIL of 30 gives an impact puff of 10.
        s(Jutsu.WATER_SHARK_BULLET)
                .l(At.FRONT, ChakraEffectEntity.Kind.FANGS, 3174576, 1.68, 14).l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 9285843, 2.24, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 2182779, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20).flash(3174576, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.GREAT_SHARK_BULLET)
                .l(At.FRONT, ChakraEffectEntity.Kind.FANGS, 2121888, 2.16, 14).l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 8693706, 2.88, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1459056, 2.52, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20).flash(2121888, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.FIVE_FEEDING_SHARKS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FANGS, 3178688, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 9288156, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 2185606, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(3178688, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.THOUSAND_FEEDING_SHARKS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 2781368, 2.34, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 9023703, 3.64, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1920640, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(2781368, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.FOUR_SHARKS_RAIN)
                .l(At.ABOVE, ChakraEffectEntity.Kind.RAIN, 3700920, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 9549015, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 2577536, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(3700920, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.GREAT_EXPLODING_WATER_COLLIDING_WAVE)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 2648240, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 8956883, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 1853563, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(2648240, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SUBTERRANEAN_VOYAGE)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 6969920, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11379861, 1.8, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4865580, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(6969920, 0.26).shake(2.1);
        // The FANGS at CHEST drop 3.64 at scale 1. There is no hit kind.
        s(Jutsu.SAMEHADA_FUSION)
                .l(At.CHEST, ChakraEffectEntity.Kind.FANGS, 4219040, 3.64, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 9807818, 3.12, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 2900848, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(4219040, 0.32).shake(2.7);
        s(Jutsu.CLAY_C2_DRAGON)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WINGS, 15789272, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 16184553, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11052439, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(15789272, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.CLAY_C0)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 16314592, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 16512749, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11380892, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(16314592, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.CLAY_CLONE)
                .l(At.FEET, ChakraEffectEntity.Kind.BURST, 15262408, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 15921120, 1.68, 8).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 10657420, 1.68, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20).flash(15262408, 0.20).shake(1.5);
        s(Jutsu.SUICIDE_BOMBING_CLONE)
                .l(At.FRONT, ChakraEffectEntity.Kind.BURST, 15784096, 3.6, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 16181706, 2.88, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11048816, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(15784096, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.EXPLOSIVE_CLAY_DOLLS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 15525580, 1.26, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 16052706, 1.96, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 10854798, 1.68, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(15525580, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.CLAY_BIRD_FLIGHT)
                .l(At.FEET, ChakraEffectEntity.Kind.WINGS, 15987167, 1.96, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 16316397, 1.68, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 11184284, 1.4, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(15987167, 0.20).shake(1.5);
        // The FANGS at HAND drop 2.52 at scale 1, ending about 1.40 under a 1.8-tall caster's
        // position.
        s(Jutsu.IWAGAKURE_KINJUTSU)
                .l(At.HAND, ChakraEffectEntity.Kind.FANGS, 14207136, 2.52, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15327434, 2.16, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 9931888, 1.8, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(14207136, 0.26).shake(2.1);
        s(Jutsu.HUNDRED_PUPPETS)
                .l(At.FEET, ChakraEffectEntity.Kind.HELIX, 11544616, 4.68, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 13863048, 3.12, 8).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 8068124, 3.12, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20).flash(11544616, 0.32).shake(2.7);
        s(Jutsu.EIGHT_WAVES_OF_NEEDLES)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 8022672, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 11906497, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5589604, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(8022672, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.PROSTHETIC_ARM_SENBON)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 9075360, 1.26, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 12498378, 1.96, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 6313328, 1.68, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(9075360, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.THOUSAND_HANDS_MANIPULATION)
                .l(At.FRONT, ChakraEffectEntity.Kind.HELIX, 10498096, 3.12, 10).l(At.HAND, ChakraEffectEntity.Kind.BURST, 13274509, 2.08, 8).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7348513, 3.12, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6).flash(10498096, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        // The TARGET RIPPLE_EYE is not lowered; the TARGET_CHEST one drops 1.1 × 1.62 = 1.782.
        s(Jutsu.MEMORY_CONCEALING_SAND)
                .l(At.TARGET, ChakraEffectEntity.Kind.RIPPLE_EYE, 13148264, 2.16, 16).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.RIPPLE_EYE, 14731947, 1.62, 14).l(At.HAND, ChakraEffectEntity.Kind.ARCS, 9203784, 1.44, 10)
                .p(Pat.COIL, P.PORTAL_P, 30).p(Pat.PUFF, P.WITCH, 16).flash(13148264, 0.26).shake(2.1);
        // The CRESCENT at FRONT is not lowered. The hit STAR drops 0.81 on a victim at impact size
        // 0.9.
        s(Jutsu.HIRUKO_TAIL)
                .l(At.FRONT, ChakraEffectEntity.Kind.CRESCENT, 6969920, 1.12, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 11379861, 1.68, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4865580, 1.4, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(6969920, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.SCORPION_CORE_THREADS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.HELIX, 8438000, 1.54, 12).l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 12180726, 1.1, 12).l(At.HAND, ChakraEffectEntity.Kind.BURST, 5867176, 0.88, 8)
                .p(Pat.TRAIL, P.CRIT, 20).p(Pat.PUFF, P.SWEEP, 6).flash(8438000, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.BURST);
        // SHARDS are not self-lifting, so the CHEST layer stays 1.13 up for a 1.8-tall caster.
        s(Jutsu.KAKUZU_EARTH_SPEAR)
                .l(At.CHEST, ChakraEffectEntity.Kind.SHARDS, 3816000, 2.52, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 9605781, 2.16, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 2631724, 1.8, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(3816000, 0.26).shake(2.1);
        s(Jutsu.INTELLIGENT_HARD_WORK)
                .l(At.FRONT, ChakraEffectEntity.Kind.FLAMES, 15426855, 2.52, 14).l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 16034440, 3.24, 14).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 10765851, 2.16, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20).flash(15426855, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.FLAMES);
        s(Jutsu.PRESSURE_DAMAGE)
                .l(At.FRONT, ChakraEffectEntity.Kind.TORNADO, 13164760, 3.6, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 14740969, 2.88, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 9215127, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(13164760, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.STRANGE_MASK_EXPLODING_FLAME)
                .l(At.FRONT, ChakraEffectEntity.Kind.SPHERE, 15757360, 2.16, 14).l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 16167053, 2.88, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11030049, 2.52, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20).flash(15757360, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        // The RIPPLE_EYE at FEET is not lowered. The first HALO of 30 END_ROD gives an impact puff
        // of 10.
        s(Jutsu.EVENT_RECORDING)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE_EYE, 2763312, 3.64, 20).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 9013645, 1.4, 18).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 1908001, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20).flash(2763312, 0.20).shake(1.5);
        s(Jutsu.MAYFLY)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 2105380, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 8684678, 1.8, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1447449, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(2105380, 0.26).shake(2.1);
        s(Jutsu.HIDING_WITH_CAMOUFLAGE)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 6978144, 1.96, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11384231, 1.4, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4871491, 1.96, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(6978144, 0.20).shake(1.5);
        // The PORTAL at FEET is not lowered. There is no hit kind, so the damage type decides the
        // impact shape.
        s(Jutsu.PROJECTION)
                .l(At.FEET, ChakraEffectEntity.Kind.PORTAL, 4210762, 3.64, 20).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 9803163, 1.4, 18).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 2894899, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20).flash(4210762, 0.20).shake(1.5);
        s(Jutsu.TEMPORARY_PARALYSIS)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 5259338, 2.16, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 10392987, 2.16, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 3681331, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(5259338, 0.26).shake(2.1);
        s(Jutsu.YOMOTSU_HIRASAKA)
                .l(At.FEET, ChakraEffectEntity.Kind.PORTAL, 9466048, 3.64, 12).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 12693724, 4.16, 10).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 6573702, 3.12, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20).flash(9466048, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);
        // The RIPPLE_EYE at TARGET_CHEST drops 1.1 × 2.34 = 2.574 from one block over the aim.
        s(Jutsu.BLACK_ZETSU_POSSESSION)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 1579036, 3.12, 16).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.RIPPLE_EYE, 8355714, 2.34, 14).l(At.HAND, ChakraEffectEntity.Kind.ARCS, 1052691, 2.08, 10)
                .p(Pat.COIL, P.PORTAL_P, 30).p(Pat.PUFF, P.WITCH, 16).flash(1579036, 0.32).shake(2.7);
        // The FANGS at FRONT keep their point. The hit STAR is lowered on impact.
        s(Jutsu.EIGHT_BRANCHES)
                .l(At.FRONT, ChakraEffectEntity.Kind.FANGS, 15263968, 2.08, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 15921901, 3.12, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 10658460, 2.6, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(15263968, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.TEN_THOUSAND_SNAKES)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 8429664, 2.34, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 12176039, 3.64, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5861443, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(8429664, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.MANY_SHADOW_SNAKE_HANDS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.HELIX, 7376976, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 11583902, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5137464, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(7376976, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.FOUR_BLACK_SNAKES)
                .l(At.AHEAD, ChakraEffectEntity.Kind.HELIX, 2763306, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 9013641, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1907997, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(2763306, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SLITHERING_SNAKE_MODE)
                .l(At.FEET, ChakraEffectEntity.Kind.HELIX, 15263968, 3.64, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15921901, 3.12, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 10658460, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(15263968, 0.32).shake(2.7);
        s(Jutsu.SOFT_PHYSIQUE_MODIFICATION)
                .l(At.AHEAD, ChakraEffectEntity.Kind.HELIX, 14209216, 1.96, 12).l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 15328732, 1.4, 12).l(At.HAND, ChakraEffectEntity.Kind.BURST, 9933190, 1.12, 8)
                .p(Pat.TRAIL, P.CRIT, 20).p(Pat.PUFF, P.SWEEP, 6).flash(14209216, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        // The FANGS at TARGET are not lowered, because TARGET is not a body anchor.
        s(Jutsu.SNAKE_MOUTH_BIND)
                .l(At.TARGET, ChakraEffectEntity.Kind.FANGS, 9071258, 2.16, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 12496327, 2.16, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 6310507, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(9071258, 0.26).shake(2.1);
        s(Jutsu.SNAKE_RECONNECTION)
                .l(At.CHEST, ChakraEffectEntity.Kind.HELIX, 9482352, 1.62, 18).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 12702640, 2.16, 18).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 6585166, 2.16, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20).flash(9482352, 0.26).shake(2.1);
        s(Jutsu.SELF_HEALING)
                .l(At.CHEST, ChakraEffectEntity.Kind.SPHERE, 10539152, 1.26, 18).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 13297089, 1.68, 18).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 7377252, 1.68, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20).flash(10539152, 0.20).shake(1.5);
        s(Jutsu.TRIPLE_RASHOMON)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 9058874, 6.24, 22).l(At.FEET, ChakraEffectEntity.Kind.CAGE, 12489362, 5.2, 20).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 6301736, 4.68, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20).flash(9058874, 0.32).shake(2.7);
        s(Jutsu.KUSANAGI_LONGSWORD)
                .l(At.TARGET, ChakraEffectEntity.Kind.BEAM, 14212320, 3.12, 14).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 15330285, 2.08, 12).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 9935516, 2.6, 10)
                .p(Pat.COLUMN, P.ENCHANT, 30).p(Pat.PUFF, P.WITCH, 16).flash(14212320, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.VANISHING_FACIAL_COPY)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 13154472, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 14735311, 1.8, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9207925, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(13154472, 0.26).shake(2.1);
        s(Jutsu.CASUALTY_PUPPET)
                .l(At.FEET, ChakraEffectEntity.Kind.HELIX, 8022656, 3.24, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11906489, 2.16, 8).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 5589593, 2.16, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20).flash(8022656, 0.26).shake(2.1);
        // The RIPPLE_EYE at TARGET_CHEST drops 2.574 at scale 1, ending about 1.57 under the aim
        // point.
        s(Jutsu.WHITE_SNAKE_POSSESSION)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 15790312, 3.12, 16).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.RIPPLE_EYE, 16185074, 2.34, 14).l(At.HAND, ChakraEffectEntity.Kind.ARCS, 11053218, 2.08, 10)
                .p(Pat.COIL, P.PORTAL_P, 30).p(Pat.PUFF, P.WITCH, 16).flash(15790312, 0.32).shake(2.7);
        s(Jutsu.SUMMON_MANDA)
                .l(At.FRONT, ChakraEffectEntity.Kind.FANGS, 9064608, 2.08, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 12492490, 3.12, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 6305904, 2.6, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(9064608, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.UNDERWORLD_TURNOVER)
                .l(At.FEET, ChakraEffectEntity.Kind.PORTAL, 6965898, 3.64, 12).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 11377598, 4.16, 10).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 4862816, 3.12, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20).flash(6965898, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.YIN_HEALING_WOUND_DESTRUCTION)
                .l(At.CHEST, ChakraEffectEntity.Kind.SPHERE, 7397552, 1.62, 18).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 11595219, 2.16, 18).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 5151867, 2.16, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20).flash(7397552, 0.26).shake(2.1);
        // The RIPPLE_EYE at TARGET_CHEST drops 1.782 at scale 1.
        s(Jutsu.DEAD_SOUL)
                .l(At.TARGET, ChakraEffectEntity.Kind.RIPPLE_EYE, 6982256, 2.16, 16).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.RIPPLE_EYE, 11386544, 1.62, 14).l(At.HAND, ChakraEffectEntity.Kind.ARCS, 4874318, 1.44, 10)
                .p(Pat.COIL, P.PORTAL_P, 30).p(Pat.PUFF, P.WITCH, 16).flash(6982256, 0.26).shake(2.1);
        s(Jutsu.BODY_FLUID_SHEDDING)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 12634272, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 14475466, 1.8, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8817776, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(12634272, 0.26).shake(2.1);
        // The FANGS at FEET are not lowered in play, but the hit FANGS drop the full impact size
        // from the victim's chest.
        s(Jutsu.INORGANIC_REINCARNATION)
                .l(At.FEET, ChakraEffectEntity.Kind.FANGS, 10132112, 5.2, 16).l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 13092801, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7039844, 4.16, 12)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.PUFF, P.DIRT, 20).flash(10132112, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FANGS);
        s(Jutsu.WHITE_RAGE)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 15790312, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 16185074, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11053218, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(15790312, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.WHITE_SNAKE_SAGE_MODE)
                .l(At.FEET, ChakraEffectEntity.Kind.HELIX, 15263984, 3.64, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15921910, 3.12, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 10658472, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(15263984, 0.32).shake(2.7);
        s(Jutsu.STRANGE_TRANSMISSION)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8030832, 3.64, 20).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 11910832, 1.4, 18).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 5595214, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20).flash(8030832, 0.20).shake(1.5);
        s(Jutsu.CHAKRA_ABSORBING_SNAKES)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 8429680, 1.44, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 12176048, 2.16, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5861454, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(8429680, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
        // The STAR at HAND drops 0.9 × 1.26 = 1.134. The first COIL of 40 ENCHANT gives an impact
        // puff of 13.
        s(Jutsu.CHAKRA_DRAINING_SEAL)
                .l(At.TARGET, ChakraEffectEntity.Kind.SEAL_ARRAY, 5933664, 2.52, 18).l(At.TARGET, ChakraEffectEntity.Kind.PILLAR, 10796711, 1.8, 16).l(At.HAND, ChakraEffectEntity.Kind.STAR, 4087875, 1.26, 12)
                .p(Pat.COIL, P.ENCHANT, 40).p(Pat.PUFF, P.WITCH, 16).flash(5933664, 0.26).shake(2.1);
        s(Jutsu.CLONE_SNAKES)
                .l(At.FEET, ChakraEffectEntity.Kind.HELIX, 10528912, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 13291457, 1.68, 8).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 7370084, 1.68, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20).flash(10528912, 0.20).shake(1.5);
        s(Jutsu.EARTH_SHORE_RETURN)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 9072720, 3.36, 22).l(At.FEET, ChakraEffectEntity.Kind.CAGE, 12497054, 2.8, 20).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 6311480, 2.52, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20).flash(9072720, 0.20).shake(1.5);
        s(Jutsu.TWIN_DEMONS)
                .l(At.FRONT, ChakraEffectEntity.Kind.BURST, 10508906, 2.16, 10).l(At.HAND, ChakraEffectEntity.Kind.BURST, 13280429, 1.44, 8).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7355978, 2.16, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6).flash(10508906, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.DANCE_OF_THE_CAMELLIA)
                .l(At.FRONT, ChakraEffectEntity.Kind.SLASH, 15789280, 1.12, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 16184557, 1.68, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11052444, 1.4, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(15789280, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.DANCE_OF_THE_WILLOW)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHARDS, 15788760, 2.16, 10).l(At.HAND, ChakraEffectEntity.Kind.BURST, 16184297, 1.44, 8).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11051927, 2.16, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6).flash(15788760, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.DANCE_OF_THE_CLEMATIS_VINE)
                .l(At.AHEAD, ChakraEffectEntity.Kind.HELIX, 15261900, 2.52, 12).l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 15920610, 1.8, 12).l(At.HAND, ChakraEffectEntity.Kind.BURST, 10656910, 1.44, 8)
                .p(Pat.TRAIL, P.CRIT, 20).p(Pat.PUFF, P.SWEEP, 6).flash(15261900, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.DANCE_OF_THE_CLEMATIS_FLOWER)
                .l(At.FRONT, ChakraEffectEntity.Kind.STAR, 16051936, 2.08, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 16315885, 3.12, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11183772, 2.6, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(16051936, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.TEN_FINGER_DRILLING_BULLETS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 15986143, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 16315885, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11183516, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(15986143, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.CURSED_SEAL_OF_EARTH)
                .l(At.CHEST, ChakraEffectEntity.Kind.FLAMES, 3811872, 2.52, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 9603460, 2.16, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 2628886, 1.8, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(3811872, 0.26).shake(2.1);
        s(Jutsu.SOUND_FOUR_CURSED_SEALS)
                .l(At.CHEST, ChakraEffectEntity.Kind.FLAMES, 2759210, 1.96, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 9011593, 1.68, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 1905181, 1.4, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(2759210, 0.20).shake(1.5);
        s(Jutsu.BARRIER_METHOD_FORMATION)
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 9068720, 3.36, 22).l(At.FEET, ChakraEffectEntity.Kind.CAGE, 12494803, 2.8, 20).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 6308731, 2.52, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20).flash(9068720, 0.20).shake(1.5);
        s(Jutsu.FOUR_BLACK_FOGS)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 1579036, 2.8, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 8355714, 2.24, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 1052691, 1.4, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(1579036, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.ARHAT_FIST)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHOCKWAVE, 12615776, 1.68, 10).l(At.HAND, ChakraEffectEntity.Kind.BURST, 14465447, 1.12, 8).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8804675, 1.68, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6).flash(12615776, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.EARTH_PRISON_DOME)
                .l(At.TARGET, ChakraEffectEntity.Kind.DOME, 8220503, 2.16, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 12038050, 2.16, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 5721404, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(8220503, 0.26).shake(2.1);
        s(Jutsu.EARTH_MAUSOLEUM_DUMPLING)
                .l(At.FRONT, ChakraEffectEntity.Kind.SPHERE, 9075296, 1.68, 14).l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 12498343, 2.24, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 6313283, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20).flash(9075296, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SPIDER_STICKING_SPIT)
                .l(At.FRONT, ChakraEffectEntity.Kind.BURST, 15788224, 1.68, 14).l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 16184028, 2.24, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11051654, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20).flash(15788224, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SPIDER_BIND)
                .l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 15790312, 1.68, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 16185074, 1.68, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 11053218, 1.12, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(15790312, 0.20).shake(1.5);
        s(Jutsu.SPIDER_WEB_AREA)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 16053484, 2.8, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 16316660, 2.24, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11184805, 1.4, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(16053484, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SPIDER_WEB_FLOWER)
                .l(At.AHEAD, ChakraEffectEntity.Kind.PETALS, 15790312, 1.26, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 16185074, 1.96, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11053218, 1.68, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(15790312, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SPIDER_WEB_UNROLLING)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 15790312, 3.36, 22).l(At.FEET, ChakraEffectEntity.Kind.CAGE, 16185074, 2.8, 20).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 11053218, 2.52, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20).flash(15790312, 0.20).shake(1.5);
        s(Jutsu.SPIDER_COCOON)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 16052448, 2.16, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 16316141, 2.16, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 11184284, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(16052448, 0.26).shake(2.1);
        s(Jutsu.RAIN_OF_SPIDERS)
                .l(At.ABOVE, ChakraEffectEntity.Kind.RAIN, 3815994, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 9605778, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 2631720, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(3815994, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.ARMOUR_OF_STICKY_GOLD)
                .l(At.CHEST, ChakraEffectEntity.Kind.CAGE, 15253568, 2.52, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15916181, 2.16, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 10651180, 1.8, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(15253568, 0.26).shake(2.1);
        // The FANGS at AHEAD are not lowered. The first TRAIL of 24 gives an impact puff of 8.
        s(Jutsu.SUMMON_KYODAIGUMO)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FANGS, 2763312, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 9013645, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1908001, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(2763312, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.MULTIPLE_CONNECTED_FISTS)
                .l(At.FRONT, ChakraEffectEntity.Kind.BURST, 11563136, 1.68, 10).l(At.HAND, ChakraEffectEntity.Kind.BURST, 13873337, 1.12, 8).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8080985, 1.68, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6).flash(11563136, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.MULTIPLE_CONNECTED_FEET)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHOCKWAVE, 10512504, 1.68, 10).l(At.HAND, ChakraEffectEntity.Kind.BURST, 13282228, 1.12, 8).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7358548, 1.68, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6).flash(10512504, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.MULTIPLE_CONNECTED_WHIRLWINDS)
                .l(At.FRONT, ChakraEffectEntity.Kind.TORNADO, 11565192, 3.08, 10).l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 13874365, 2.24, 12).l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 8082527, 1.68, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20).flash(11565192, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.PARASITE_DEMON_DEMOLITION)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.HELIX, 6957626, 1.44, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 11372946, 2.16, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4857128, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(6957626, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
        // The STAR at HAND drops 1.134 at scale 1, and both TARGET layers keep the aim point.
        s(Jutsu.DARK_SEALING_METHOD)
                .l(At.TARGET, ChakraEffectEntity.Kind.SEAL_ARRAY, 2759210, 2.52, 18).l(At.TARGET, ChakraEffectEntity.Kind.PILLAR, 9011593, 1.8, 16).l(At.HAND, ChakraEffectEntity.Kind.STAR, 1905181, 1.26, 12)
                .p(Pat.COIL, P.ENCHANT, 40).p(Pat.PUFF, P.WITCH, 16).flash(2759210, 0.26).shake(2.1);
        s(Jutsu.ILLUSIONARY_WARRIORS_MELODY)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.RIPPLE, 12607648, 1.8, 16).l(At.TARGET, ChakraEffectEntity.Kind.SWIRL, 14460874, 2.52, 14).l(At.HAND, ChakraEffectEntity.Kind.PETALS, 8799088, 1.44, 10)
                .p(Pat.COIL, P.WITCH, 30).p(Pat.PUFF, P.ENCHANT, 20).flash(12607648, 0.26).shake(2.1);
        s(Jutsu.SUMMON_DOKI)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FANGS, 9058874, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 12489362, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 6301736, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(9058874, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.REVOLT_OF_THE_DEMON_WORLD)
                .l(At.FEET, ChakraEffectEntity.Kind.FLAMES, 6957674, 3.6, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 11372973, 2.88, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 4857162, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(6957674, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.RESONATING_ECHO_DRILL)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SHOCKWAVE, 10528944, 1.12, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 13291475, 1.68, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7370107, 1.4, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(10528944, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.PISTON_FIST)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHOCKWAVE, 13660224, 1.44, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 15052949, 2.16, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9522732, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(13660224, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.PISTON_FIST_STYLE_ONE)
                .l(At.FRONT, ChakraEffectEntity.Kind.BEAM, 12607536, 2.08, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 14460813, 3.12, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8799009, 2.6, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(12607536, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);
        // The CRESCENT at FRONT is not lowered. The hit STAR is.
        s(Jutsu.BROADAXE)
                .l(At.FRONT, ChakraEffectEntity.Kind.CRESCENT, 10506288, 1.44, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 13278861, 2.16, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7354401, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(10506288, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
        // The CRESCENT at HAND drops 2.16 at scale 1. The first TRAIL of 10 SWEEP gives an impact
        // puff of 6.
        s(Jutsu.JET_BOOSTER_JUMP)
                .l(At.FEET, ChakraEffectEntity.Kind.WINGS, 14708784, 3.96, 10).l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 15577229, 2.88, 12).l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 10243617, 2.16, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20).flash(14708784, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.MULTIPLE_LOTUS_CANNONS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 13656112, 2.34, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 15050637, 3.64, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9519905, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(13656112, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.CELL_REGEN_ABSORPTION)
                .l(At.CHEST, ChakraEffectEntity.Kind.HELIX, 14717024, 1.62, 18).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15581607, 2.16, 18).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 10249283, 2.16, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20).flash(14717024, 0.26).shake(2.1);
        s(Jutsu.CELL_REGEN_EJECTION)
                .l(At.FEET, ChakraEffectEntity.Kind.HELIX, 14721136, 4.32, 20).l(At.CHEST, ChakraEffectEntity.Kind.SPHERE, 15583920, 1.80, 18).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 10252366, 2.88, 18)
                .p(Pat.HALO, P.HAPPY, 30).p(Pat.COIL, P.GLOW, 30).flash(14721136, 0.26).shake(2.1);
        s(Jutsu.JUGO_CURSED_TRANSFORMATION)
                .l(At.CHEST, ChakraEffectEntity.Kind.FLAMES, 9058848, 2.52, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 12489348, 2.16, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 6301718, 1.8, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(9058848, 0.26).shake(2.1);
        s(Jutsu.MINDS_EYE_OF_THE_KAGURA)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 14696528, 3.64, 20).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 15570334, 1.4, 18).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 10234936, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20).flash(14696528, 0.20).shake(1.5);
        s(Jutsu.TIGHT_BINDING_GOLDEN_CHAIN)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 15253568, 3.12, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 15916181, 3.12, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 10651180, 2.08, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(15253568, 0.32).shake(2.7);
        s(Jutsu.SUMMON_IRON_MAIDEN)
                .l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 6974066, 2.16, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 11382193, 2.16, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 4868687, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(6974066, 0.26).shake(2.1);
        s(Jutsu.SUMMON_TORTURE_CHAMBER)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.CAGE, 5913146, 1.8, 16).l(At.TARGET, ChakraEffectEntity.Kind.SWIRL, 10785426, 2.52, 14).l(At.HAND, ChakraEffectEntity.Kind.PETALS, 4073512, 1.44, 10)
                .p(Pat.COIL, P.WITCH, 30).p(Pat.PUFF, P.ENCHANT, 20).flash(5913146, 0.26).shake(2.1);
        s(Jutsu.PARASITE_CLONE)
                .l(At.FEET, ChakraEffectEntity.Kind.PETALS, 15263964, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 15921899, 1.68, 8).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 10658458, 1.68, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20).flash(15263964, 0.20).shake(1.5);
        s(Jutsu.OBJECT_MANIPULATION)
                .l(At.ABOVE, ChakraEffectEntity.Kind.SHARDS, 9079440, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 12500673, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 6316132, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(9079440, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SHIN_SPACE_TIME)
                .l(At.FEET, ChakraEffectEntity.Kind.PORTAL, 12591136, 2.52, 12).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 14451844, 2.88, 10).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 8787478, 2.16, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20).flash(12591136, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.EIGHTY_GODS_VACUUM_ATTACK)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHOCKWAVE, 15788280, 3.12, 10).l(At.HAND, ChakraEffectEntity.Kind.BURST, 16184059, 2.08, 8).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11051693, 3.12, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6).flash(15788280, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.EXPANSIVE_TRUTH_SEEKING_BALL)
                .l(At.FRONT, ChakraEffectEntity.Kind.SPHERE, 1052692, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 8092541, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 723726, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(1052692, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.GOD_NATIVITY_OF_A_WORLD_OF_TREES)
                .l(At.TARGET, ChakraEffectEntity.Kind.PILLAR, 6979648, 3.12, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 11385237, 3.12, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 4872492, 2.08, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(6979648, 0.32).shake(2.7);
        s(Jutsu.HAIR_BINDING)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 15261936, 2.16, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 15920630, 2.16, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 10656936, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(15261936, 0.26).shake(2.1);
        s(Jutsu.HEAVENLY_ICE_CHAMBER)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 12116216, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 14151163, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 8428717, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(12116216, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.RABBIT_HAIR_NEEDLE)
                .l(At.ABOVE, ChakraEffectEntity.Kind.SHARDS, 15790328, 2.34, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 16185083, 3.64, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11053229, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(15790328, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.WILL_MATERIALISATION)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 14207216, 3.64, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15327478, 3.12, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 9931944, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(14207216, 0.32).shake(2.7);
        s(Jutsu.CREATION_OF_ALL_THINGS)
                .l(At.FEET, ChakraEffectEntity.Kind.PETALS, 15788224, 6.24, 20).l(At.CHEST, ChakraEffectEntity.Kind.SPHERE, 16184028, 2.6, 18).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 11051654, 4.16, 18)
                .p(Pat.HALO, P.HAPPY, 30).p(Pat.COIL, P.GLOW, 30).flash(15788224, 0.32).shake(2.7);
        s(Jutsu.DEVA_PATH)
                .l(At.CHEST, ChakraEffectEntity.Kind.SHOCKWAVE, 13148400, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 14732022, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 9203880, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(13148400, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        // HELIX is not self-lifting, so the HAND layer keeps the hand point.
        s(Jutsu.DRILLING_HAND_SAGE_LIGHTNING)
                .l(At.HAND, ChakraEffectEntity.Kind.HELIX, 16314528, 2.08, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 16512714, 3.12, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11380848, 2.6, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(16314528, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.TELEPORTATION_SEAL)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 14737656, 2.52, 12).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 15592955, 2.88, 10).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 10263725, 2.16, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20).flash(14737656, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);
        // The first PUFF of 50 ESPARK spawns 25 glow motes and 4 glints and gives an impact puff
        // of 16.
        s(Jutsu.DESTRUCTIVE_JINRAI)
                .l(At.HAND, ChakraEffectEntity.Kind.ARCS, 9466096, 3.64, 14).l(At.FRONT, ChakraEffectEntity.Kind.FISSURE, 12693750, 4.16, 14).l(At.FEET, ChakraEffectEntity.Kind.BURST, 6573736, 2.6, 10)
                .p(Pat.PUFF, P.ESPARK, 50).p(Pat.TRAIL, P.SPARK, 20).flash(9466096, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.ARCS);
        s(Jutsu.HINOKAGUTSUCHI)
                .l(At.FRONT, ChakraEffectEntity.Kind.FLAMES, 8006336, 3.12, 14).l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 11897308, 4.16, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5578118, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20).flash(8006336, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.LIGHTNING_FLASH_PALM)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 10518783, 1.44, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 13285887, 2.16, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7362994, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(10518783, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
    }

    /**
     * The third group of canon looks, run last from the static initializer. A constant already
     * registered in canonLooks0 or canonLooks4 would make s() throw here.
     */
    private static void canonLooks5() {
        // The 6.24 PILLAR at FEET reaches 9.36 at scale 1.5. The first PUFF of 40 STONE gives an
        // impact puff of 13.
        s(Jutsu.AMENOMIHASHIRA) /* Amenomihashira */
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15773792, 6.24, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 16176039, 5.2, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 11041603, 2.34, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(15773792, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        // The BEAM at AHEAD takes the pitch. The SPHERE at FRONT is not self-lifting.
        s(Jutsu.BIG_TRUTH_SEEKING_BALL) /* Big Truth-Seeking Ball */
                .l(At.FRONT, ChakraEffectEntity.Kind.SPHERE, 1710624, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 8487300, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1184278, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(1710624, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.FIERCE_ATTACK_WIND_SPHERE) /* Fierce Attack Wind Sphere */
                .l(At.FRONT, ChakraEffectEntity.Kind.SWIRL, 12644568, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 14481129, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8824983, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(12644568, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.HANDS_OF_BONDS) /* Hands of Bonds */
                .l(At.FRONT, ChakraEffectEntity.Kind.PETALS, 16302176, 3.12, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 16506023, 2.08, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11372099, 3.12, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(16302176, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SIX_PATHS_KUNITSUKAMI) /* Six Paths Kunitsukami */
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 16293952, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 16501397, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 11366444, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(16293952, 0.32).shake(2.7);
        // The TORNADO at FEET sits under two more FEET layers. The first HALO of 24 END_ROD gives
        // an impact puff of 8.
        s(Jutsu.SWIFT_WIND_WALL) /* Swift Wind Wall */
                .l(At.FEET, ChakraEffectEntity.Kind.TORNADO, 13893103, 4.32, 22)
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 15138294, 3.6, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 9679271, 3.24, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20)
                .flash(13893103, 0.26).shake(2.1);
        // The SPHERE at SKY sits 10 over the aim point at any scale.
        s(Jutsu.GOLDEN_WHEEL_REINCARNATION_EXPLOSION) /* Golden Wheel Reincarnation Explosion */
                .l(At.SKY, ChakraEffectEntity.Kind.SPHERE, 16306272, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 16508327, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11374915, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(16306272, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.LOCALISED_REINCARNATION_EXPLOSION) /* Localised Reincarnation Explosion */
                .l(At.TARGET, ChakraEffectEntity.Kind.BURST, 8433912, 3.12, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 12178427, 2.08, 12)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 5864365, 2.6, 10)
                .p(Pat.COLUMN, P.ENCHANT, 30).p(Pat.PUFF, P.WITCH, 16)
                .flash(8433912, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.PUPPET_REINCARNATION) /* Puppet Reincarnation */
                .l(At.FEET, ChakraEffectEntity.Kind.ORBIT, 15263984, 3.24, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 15921910, 2.16, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 10658472, 2.16, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(15263984, 0.26).shake(2.1);
        // The RIPPLE_EYE at FRONT is not lowered, because FRONT is not a body anchor.
        s(Jutsu.PUPPET_CURSING_SPHERE) /* Puppet Cursing Sphere */
                .l(At.FRONT, ChakraEffectEntity.Kind.RIPPLE_EYE, 6324432, 2.16, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 10992101, 2.88, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4413841, 2.52, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(6324432, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SILVER_WHEEL_REINCARNATION_EXPLOSION) /* Silver Wheel Reincarnation Explosion */
                .l(At.FRONT, ChakraEffectEntity.Kind.RIPPLE, 13687024, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 15067638, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 9541544, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(13687024, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.TENSEIGAN_CHAKRA_MODE) /* Tenseigan: Chakra Mode */
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 9488632, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 12706043, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 6589613, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(9488632, 0.32).shake(2.7);
        s(Jutsu.CAGED_HEAT_ARSON_PRISON) /* Caged Heat Arson Prison */
                .l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 15753248, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 16164740, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11027222, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(15753248, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        // The STAR at CHEST drops 0.9 × 2.34 = 2.106 at scale 1.
        s(Jutsu.CHAKRA_EDIBLE_CREATION) /* Chakra-Edible Creation */
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 13647936, 2.34, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15046037, 3.12, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 9514028, 3.12, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20)
                .flash(13647936, 0.32).shake(2.7);
        s(Jutsu.DEEP_CRIMSON_SPIRAL) /* Deep Crimson Spiral */
                .l(At.FRONT, ChakraEffectEntity.Kind.HELIX, 12591128, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 14451839, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8787472, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(12591128, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.BLAZE_BULLET) /* Blaze Bullet */
                .l(At.FRONT, ChakraEffectEntity.Kind.FLAMES, 16287784, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 16498056, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11362076, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(16287784, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        // The CRESCENT at HAND drops 3.12 at scale 1.
        s(Jutsu.FLASH_SLICE) /* Flash Slice */
                .l(At.FRONT, ChakraEffectEntity.Kind.SLASH, 15263992, 5.72, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 15921915, 4.16, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 10658477, 3.12, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(15263992, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);
        // The FANGS at FRONT are not lowered. The TRAIL of 40 FLAME passes 2 as its line count.
        s(Jutsu.INUKAITAKERUNOMIKOTO) /* Inukaitakerunomikoto */
                .l(At.FRONT, ChakraEffectEntity.Kind.FANGS, 11558976, 3.64, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 13870997, 4.68, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 8078124, 3.12, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(11558976, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FLAMES);
        s(Jutsu.POWERFUL_BREATH) /* Powerful Breath */
                .l(At.FRONT, ChakraEffectEntity.Kind.ARCS, 11263494, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 13692022, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7838468, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(11263494, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.METEORITE_RASENGAN) /* Meteorite Rasengan */
                .l(At.HAND, ChakraEffectEntity.Kind.SPHERE, 9062960, 2.6, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 12491661, 2.08, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 6304545, 4.16, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(9062960, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        s(Jutsu.MONKEY_ROCK) /* Monkey Rock */
                .l(At.ABOVE, ChakraEffectEntity.Kind.SHARDS, 9071176, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 12496282, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 6310450, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(9071176, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.PHEASANT_HUNTER) /* Pheasant Hunter */
                .l(At.AHEAD, ChakraEffectEntity.Kind.WINGS, 14731376, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 15589552, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 10259534, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(14731376, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.WATER_BULLET_ORCA) /* Water Bullet: Orca */
                .l(At.FRONT, ChakraEffectEntity.Kind.WAVE, 2850271, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 9091053, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1988508, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(2850271, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.TORRENT_BULLET) /* Torrent Bullet */
                .l(At.AHEAD, ChakraEffectEntity.Kind.BURST, 4759792, 1.62, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 10144502, 2.52, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 3305640, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(4759792, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.TAKAMIMUSUBINOKAMI) /* Takamimusubinokami */
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 13641768, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15042696, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 9509916, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(13641768, 0.32).shake(2.7);
        // The PORTAL at FEET is not lowered. The first PUFF of 40 gives an impact puff of 13.
        s(Jutsu.OTSUTSUKI_TELEPORTATION) /* Otsutsuki Teleportation */
                .l(At.FEET, ChakraEffectEntity.Kind.PORTAL, 3156040, 3.64, 12)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 9275546, 4.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 2169906, 3.12, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20)
                .flash(3156040, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.AMANOHABAYA) /* Amanohabaya */
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 12628128, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 14472138, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8813424, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(12628128, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        // SLASH is not self-lifting, so the HAND layer stays at the hand point.
        s(Jutsu.FURIOUS_SMELTING) /* Furious Smelting */
                .l(At.HAND, ChakraEffectEntity.Kind.SLASH, 14198880, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 15323047, 3.12, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9925955, 2.6, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(14198880, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);
        // The CRESCENT at HAND drops 3.12 at scale 1.
        s(Jutsu.ODACHI_MOW_DOWN) /* Odachi Mow Down */
                .l(At.FRONT, ChakraEffectEntity.Kind.CRESCENT, 12097648, 5.72, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 14141104, 4.16, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 8415822, 3.12, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(12097648, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.AMENOSUBARUBOSHINOMIKOTO) /* Amenosubaruboshinomikoto */
                .l(At.AHEAD, ChakraEffectEntity.Kind.HELIX, 9097456, 3.64, 12)
                .l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 12510710, 2.6, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 6328744, 2.08, 8)
                .p(Pat.TRAIL, P.CRIT, 20).p(Pat.PUFF, P.SWEEP, 6)
                .flash(9097456, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.AMENOSUBARU_GYOKKO) /* Amenosubaru Gyokko */
                .l(At.ABOVE, ChakraEffectEntity.Kind.SHARDS, 7389416, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 11590898, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5146274, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(7389416, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.AMENOSUBARU_RYUGU) /* Amenosubaru Ryugu */
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 5812448, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 10736621, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 4029340, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(5812448, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.EARTH_CORRIDOR) /* Earth Corridor */
                .l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 10323303, 3.6, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 13220779, 3.6, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7167304, 2.88, 12)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.PUFF, P.DIRT, 20)
                .flash(10323303, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.FANGS);
        s(Jutsu.ORIGAMI_REPLACEMENT) /* Origami Replacement */
                .l(At.FEET, ChakraEffectEntity.Kind.PETALS, 15786176, 2.52, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 16182748, 1.8, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11050118, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20)
                .flash(15786176, 0.26).shake(2.1);
        // VORTEX is not in the self-lifting set, so the CHEST layer keeps its point. There is no
        // hit kind.
        s(Jutsu.TEMPORAL_REWIND) /* Temporal Rewind */
                .l(At.CHEST, ChakraEffectEntity.Kind.VORTEX, 9072856, 2.34, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 12497129, 3.12, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 6311575, 3.12, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20)
                .flash(9072856, 0.32).shake(2.7);
        s(Jutsu.BLACK_HOLY_HAMMER) /* Black Holy Hammer */
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 2761760, 6.24, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 9012868, 5.2, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 1906966, 2.34, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(2761760, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        s(Jutsu.DAIHAKOTEN) /* Daihakoten */
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 3813936, 6.24, 22)
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 9604749, 5.2, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 2630433, 4.68, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20)
                .flash(3813936, 0.32).shake(2.7);
        // The PILLAR at SKY sits 10 above the aim. The first HALO of 30 gives an impact puff of
        // 10.
        s(Jutsu.DAIKOKUTEN_DIVINE_DESCENT) /* Daikokuten: Divine Descent */
                .l(At.SKY, ChakraEffectEntity.Kind.PILLAR, 5917242, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 10787730, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 4076328, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(5917242, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        // The STAR at SKY is not lowered.
        s(Jutsu.DAIKOKUTEN_FALLING_STAR) /* Daikokuten: Falling Star */
                .l(At.SKY, ChakraEffectEntity.Kind.STAR, 4865588, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 10196111, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 3353380, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(4865588, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.DAIKOKUTEN_KARMA_FLAME) /* Daikokuten: Karma Flame */
                .l(At.FRONT, ChakraEffectEntity.Kind.FLAMES, 2957105, 3.64, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 9143181, 4.68, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 2037026, 3.12, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(2957105, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FLAMES);
        s(Jutsu.SUKUNAHIKONA_TWIN_CRASH) /* Sukunahikona: Twin Crash */
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 6969416, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 11379610, 3.12, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4865330, 2.6, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(6969416, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.GENJUTSU_COMMUNICATION) /* Genjutsu Communication */
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE_EYE, 10107584, 3.64, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 13079260, 1.4, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 7022726, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(10107584, 0.20).shake(1.5);
        s(Jutsu.INSTANT_EARTH_BURIAL) /* Instant Earth Burial */
                .l(At.TARGET, ChakraEffectEntity.Kind.FISSURE, 8020040, 5.2, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 11904922, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5587762, 4.16, 12)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.PUFF, P.DIRT, 20)
                .flash(8020040, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FANGS);
        s(Jutsu.LACQUER_BLOOM) /* Lacquer Bloom */
                .l(At.FEET, ChakraEffectEntity.Kind.FANGS, 2103320, 5.2, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 8683391, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1445904, 4.16, 12)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.PUFF, P.DIRT, 20)
                .flash(2103320, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FANGS);
        // The CRESCENT at HAND drops 2.08 at scale 1. The hit STAR drops 0.9 × size on impact.
        s(Jutsu.PIERCING_FUNERAL_FOOT) /* Piercing Funeral Foot */
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 14207152, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 15327443, 3.12, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9931899, 2.6, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(14207152, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.SUKUNAHIKONA_INSTANT_APPEARANCE) /* Sukunahikona: Instant Appearance */
                .l(At.FEET, ChakraEffectEntity.Kind.SHARDS, 3816004, 3.64, 12)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 9605784, 4.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 2631727, 3.12, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20)
                .flash(3816004, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.SUKUNAHIKONA_RAIN_OF_EARLY_SUMMER) /* Sukunahikona: Rain of Early Summer */
                .l(At.SKY, ChakraEffectEntity.Kind.RAIN, 5263452, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 10395301, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 3684416, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(5263452, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SUKUNAHIKONA_RAPID_SUCCESSION) /* Sukunahikona: Rapid Succession */
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 4473934, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 10000541, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 3092278, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(4473934, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.DAIKOKUTEN_COLLAPSE) /* Daikokuten: Collapse */
                .l(At.ABOVE, ChakraEffectEntity.Kind.SHOCKWAVE, 4866104, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 10196369, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 3353639, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(4866104, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SOARING_FLAME_BULLET) /* Soaring Flame Bullet */
                .l(At.FRONT, ChakraEffectEntity.Kind.BURST, 16280112, 2.16, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 16493965, 2.88, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11356705, 2.52, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(16280112, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        // The BEAM at AHEAD takes the pitch, and the STAR at HAND drops 0.9 × 2.08 = 1.872.
        s(Jutsu.KAMA_DISCHARGE) /* Kama Discharge */
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 2105384, 5.2, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.STAR, 8684680, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 1447452, 3.12, 10)
                .p(Pat.TRAIL, P.END_ROD, 30).p(Pat.PUFF, P.ESPARK, 20)
                .flash(2105384, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.KAMA_GREAT_BURIAL_WAVE) /* Kama Great Burial Wave */
                .l(At.FRONT, ChakraEffectEntity.Kind.WAVE, 2763312, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 9013645, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 1908001, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(2763312, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.REVERSE_SCALE) /* Reverse Scale */
                .l(At.HAND, ChakraEffectEntity.Kind.SLASH, 3815994, 1.44, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 9605778, 2.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 2631720, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(3815994, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.REVOLVING_BLADE_DANCE) /* Revolving Blade Dance */
                .l(At.FRONT, ChakraEffectEntity.Kind.SWIRL, 4210762, 3.96, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 9803163, 2.88, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 2894899, 2.16, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(4210762, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.SCALE_FRAGMENT) /* Scale Fragment */
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 3158074, 1.62, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 9276818, 2.52, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 2171176, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(3158074, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        // The FANGS at HAND drop 1.44 at scale 1, ending about 0.32 under a 1.8-tall caster's
        // position.
        s(Jutsu.SHAPE_TRANSFORMATION_STRIKE) /* Shape Transformation Strike */
                .l(At.HAND, ChakraEffectEntity.Kind.FANGS, 2763314, 1.44, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 9013646, 2.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1908003, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(2763314, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
        // The FANGS at AHEAD are not lowered. The hit FANGS drop by the full impact size.
        s(Jutsu.THORN_EXPLOSION) /* Thorn Explosion */
                .l(At.AHEAD, ChakraEffectEntity.Kind.FANGS, 2236968, 5.2, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 8750472, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1513244, 4.16, 12)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.PUFF, P.DIRT, 20)
                .flash(2236968, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FANGS);
        s(Jutsu.TRACKING_CRIMSON_BULLET) /* Tracking Crimson Bullet */
                .l(At.AHEAD, ChakraEffectEntity.Kind.BURST, 12593208, 1.62, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 14452881, 2.52, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8789031, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(12593208, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.VIOLENT_ARM) /* Violent Arm */
                .l(At.HAND, ChakraEffectEntity.Kind.SHOCKWAVE, 3813944, 1.44, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 9604753, 2.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 2630439, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(3813944, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
        // The STAR at HAND drops 1.872, and the BEAM at AHEAD takes the pitch.
        s(Jutsu.DESTRUCTION_BEAM) /* Destruction Beam */
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 16310368, 5.2, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.STAR, 16510375, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 11377731, 3.12, 10)
                .p(Pat.TRAIL, P.END_ROD, 30).p(Pat.PUFF, P.ESPARK, 20)
                .flash(16310368, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.GREAT_CRUSHING_FUNERAL) /* Great Crushing Funeral */
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 14202952, 6.24, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 15325082, 5.2, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 9928754, 2.34, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(14202952, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        // The FANGS at TARGET keep the aim point.
        s(Jutsu.RISING_THORN) /* Rising Thorn */
                .l(At.TARGET, ChakraEffectEntity.Kind.FANGS, 12099696, 3.6, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 14142128, 3.6, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8417358, 2.88, 12)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.PUFF, P.DIRT, 20)
                .flash(12099696, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.FANGS);
        // The CRESCENT at HAND drops 2.16 at scale 1.
        s(Jutsu.RUNWAY_BOOSTER) /* Runway Booster */
                .l(At.FRONT, ChakraEffectEntity.Kind.WINGS, 16298048, 3.96, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 16503701, 2.88, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 11369260, 2.16, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(16298048, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.SELF_DESTRUCTION) /* Self-Destruction */
                .l(At.CHEST, ChakraEffectEntity.Kind.SHOCKWAVE, 16289848, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 16499089, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11363367, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(16289848, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.DARK_CLOUD) /* Dark Cloud */
                .l(At.FRONT, ChakraEffectEntity.Kind.RAIN, 3807818, 3.6, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 9601435, 2.88, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 2626099, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(3807818, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.PLANET_BRANDING_BLAST) /* Planet Branding Blast */
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 14698520, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 15571583, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 10236432, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(14698520, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.IMPALING_SPEAR_TREE) /* Impaling Spear Tree */
                .l(At.TARGET, ChakraEffectEntity.Kind.PILLAR, 5929016, 5.2, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 10794129, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4084775, 4.16, 12)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.PUFF, P.DIRT, 20)
                .flash(5929016, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FANGS);
        s(Jutsu.MINI_TAILED_BEAST_BALL_SNIPER) /* Mini-Tailed Beast Ball Sniper */
                .l(At.FRONT, ChakraEffectEntity.Kind.BEAM, 8011952, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 11900371, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5581947, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(8011952, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.REFLECTION) /* Reflection */
                .l(At.FEET, ChakraEffectEntity.Kind.STAR, 15790328, 6.24, 22)
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 16185083, 5.2, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 11053229, 4.68, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20)
                .flash(15790328, 0.32).shake(2.7);
        s(Jutsu.FLAME_ATTACK) /* Flame Attack */
                .l(At.FRONT, ChakraEffectEntity.Kind.FLAMES, 15757344, 2.52, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 16167044, 3.24, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 11030038, 2.16, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(15757344, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.FLAMES);
        s(Jutsu.FIVE_FIRE_GODS_FAN) /* Five Fire Gods Fan */
                .l(At.FRONT, ChakraEffectEntity.Kind.CRESCENT, 16293936, 3.64, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 16501389, 4.68, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 11366433, 3.12, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(16293936, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FLAMES);
        s(Jutsu.FROG_SUPPRESSION) /* Frog Suppression */
                .l(At.TARGET, ChakraEffectEntity.Kind.SEAL_ARRAY, 10139720, 3.12, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 13096858, 3.12, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 7045170, 2.08, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(10139720, 0.32).shake(2.7);
        s(Jutsu.TRUE_FIRE_FLAMING_MOUNTAIN) /* True Fire: Flaming Mountain */
                .l(At.TARGET, ChakraEffectEntity.Kind.PILLAR, 16273440, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 16490116, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11352086, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(16273440, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.TEN_DIRECTIONS) /* Ten Directions */
                .l(At.FEET, ChakraEffectEntity.Kind.STAR, 13148256, 4.68, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 14731943, 3.12, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 9203779, 3.12, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(13148256, 0.32).shake(2.7);
        s(Jutsu.TOAD_SMOKE) /* Toad Smoke */
                .l(At.FEET, ChakraEffectEntity.Kind.RAIN, 10526864, 2.52, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 13290177, 1.8, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7368804, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20)
                .flash(10526864, 0.26).shake(2.1);
        s(Jutsu.TOAD_SPYING) /* Toad Spying */
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9084992, 3.64, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 12503701, 1.4, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 6320172, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(9084992, 0.20).shake(1.5);
        s(Jutsu.TRUE_FIRE_OF_SAMADHI) /* True Fire of Samadhi */
                .l(At.FRONT, ChakraEffectEntity.Kind.HELIX, 16306240, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 16508309, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11374892, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(16306240, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.BORUTO_STREAM) /* Boruto Stream */
                .l(At.FRONT, ChakraEffectEntity.Kind.ARCS, 6334704, 1.68, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 10997750, 1.12, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4421032, 1.68, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(6334704, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.COMPRESSION_RASENGAN) /* Compression Rasengan */
                .l(At.HAND, ChakraEffectEntity.Kind.SWIRL, 8964351, 1.4, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 12443903, 1.12, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 6261938, 2.24, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(8964351, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        s(Jutsu.SUPER_COMPRESSION_RASENGAN) /* Super Compression Rasengan */
                .l(At.HAND, ChakraEffectEntity.Kind.SPHERE, 12116223, 1.8, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 14151167, 1.44, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 8428722, 2.88, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(12116223, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        s(Jutsu.LIGHTNING_BALL_SHURIKEN) /* Lightning Ball Shuriken */
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHURIKEN, 9488639, 1.26, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 12706047, 1.96, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 6589618, 1.68, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(9488639, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        // SEAL_ARRAY is not self-lifting, so the HAND layer stays at the hand.
        s(Jutsu.KARMA_SEAL) /* Karma Seal */
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 1710626, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 8487301, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 1184279, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(1710626, 0.32).shake(2.7);
        s(Jutsu.THUNDERCLAP_ARROW) /* Thunderclap Arrow */
                .l(At.FRONT, ChakraEffectEntity.Kind.BEAM, 13691135, 2.16, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 15069951, 2.88, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9544370, 2.52, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(13691135, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.THUNDERCLAP_WAVE) /* Thunderclap Wave */
                .l(At.FRONT, ChakraEffectEntity.Kind.WAVE, 12114175, 3.6, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 14150143, 2.88, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 8427442, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(12114175, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.RASENGAN_UNISON) /* Rasengan Unison */
                .l(At.HAND, ChakraEffectEntity.Kind.SPHERE, 15790335, 2.6, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 16185087, 2.08, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 11053234, 4.16, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(15790335, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        s(Jutsu.STUDENT_TEACHER_RASENGAN) /* Student-Teacher Rasengan */
                .l(At.HAND, ChakraEffectEntity.Kind.HELIX, 8042744, 1.8, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 11917307, 1.44, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 5603501, 2.88, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(8042744, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        s(Jutsu.SURGING_SEA) /* Surging Sea */
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 3707104, 2.8, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 9552365, 2.24, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 2581660, 1.4, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(3707104, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.LIGHTNING_BALL) /* Lightning Ball */
                .l(At.FRONT, ChakraEffectEntity.Kind.SPHERE, 8433904, 1.68, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 12178422, 2.24, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5864360, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(8433904, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        // The ARCS at SKY sit 10 above the aim.
        s(Jutsu.BANQUET_OF_LIGHTNING) /* Banquet of Lightning */
                .l(At.SKY, ChakraEffectEntity.Kind.ARCS, 7903472, 3.6, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 11847414, 2.88, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 5532328, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(7903472, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.LIGHTNING_STRIKE_ARMOUR) /* Lightning Strike Armour */
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 10010879, 2.52, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 13032703, 2.16, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 6981298, 1.8, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(10010879, 0.26).shake(2.1);
        // The TOMOE_EYE at TARGET_CHEST drops 1.1 × 2.6 = 2.86, ending 1.86 under the aim point.
        s(Jutsu.OHIRUME) /* Ohirume */
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.TOMOE_EYE, 15769664, 2.6, 16)
                .l(At.TARGET, ChakraEffectEntity.Kind.SWIRL, 16173717, 3.64, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.PETALS, 11038764, 2.08, 10)
                .p(Pat.COIL, P.WITCH, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(15769664, 0.32).shake(2.7);
        s(Jutsu.GREAT_SNAKE_THRUST) /* Great Snake Thrust */
                .l(At.HAND, ChakraEffectEntity.Kind.HELIX, 12114152, 1.44, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 14150130, 2.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8427426, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(12114152, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.HIDDEN_SHADOW_SNAKE_BURIAL) /* Hidden Shadow Snake Burial */
                .l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 10008776, 2.16, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 13031392, 2.16, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 6979724, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(10008776, 0.26).shake(2.1);
        s(Jutsu.HIDDEN_SHADOW_WILD_SNAKE_HANDS) /* Hidden Shadow Wild Snake Hands */
                .l(At.AHEAD, ChakraEffectEntity.Kind.HELIX, 8958144, 1.62, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 12440540, 2.52, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 6257542, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(8958144, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SNAKE_LIGHTNING) /* Snake Lightning */
                .l(At.FRONT, ChakraEffectEntity.Kind.ARCS, 10543344, 2.16, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 13299190, 2.88, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7380136, 2.52, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(10543344, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.LIGHTNING_STRIKE) /* Lightning Strike */
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 11591928, 1.12, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 13889019, 1.68, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8101037, 1.4, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(11591928, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.SAGE_GREAT_SNAKE_LIGHTNING) /* Sage Great Snake Lightning */
                .l(At.FRONT, ChakraEffectEntity.Kind.TORNADO, 8966376, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 12445170, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 6263202, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(8966376, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SNAKE_SPYING) /* Snake Spying */
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7905456, 3.64, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 11848403, 1.4, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 5533819, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(7905456, 0.20).shake(1.5);
        s(Jutsu.NET_SHADOW_PARALYSIS) /* Net Shadow Paralysis */
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 1579036, 2.16, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 8355714, 2.16, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 1052691, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(1579036, 0.26).shake(2.1);
        s(Jutsu.SHADOW_CAGE) /* Shadow Cage */
                .l(At.TARGET, ChakraEffectEntity.Kind.DOME, 2105380, 2.16, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 8684678, 2.16, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 1447449, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(2105380, 0.26).shake(2.1);
        // The TOMOE_EYE at FEET is not lowered.
        s(Jutsu.CHAKRA_LOCK_ON) /* Chakra Lock-On */
                .l(At.FEET, ChakraEffectEntity.Kind.TOMOE_EYE, 14739616, 3.64, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 15594186, 1.4, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 10265200, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(14739616, 0.20).shake(1.5);
        s(Jutsu.EMPTY_CRASH) /* Empty Crash */
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 15769696, 3.36, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 16173735, 2.8, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 11038787, 1.26, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(15769696, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        s(Jutsu.PARTIAL_MULTI_SIZE) /* Partial Multi Size */
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 15777904, 1.12, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 16178352, 1.68, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11044430, 1.4, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(15777904, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.STAR);
        // The FANGS at FRONT keep their point. The first HALO of 30 gives an impact puff of 10.
        s(Jutsu.GOZU_TENNO) /* Gozu Tenno */
                .l(At.FRONT, ChakraEffectEntity.Kind.FANGS, 6965898, 3.6, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 11377598, 2.88, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 4862816, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(6965898, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.WATER_SPIRIT_WAVE) /* Water Spirit Wave */
                .l(At.AHEAD, ChakraEffectEntity.Kind.RIPPLE, 5810408, 2.8, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 10735602, 2.24, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 4027810, 1.4, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(5810408, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.MULTIPLE_WATER_SPIRIT_WAVE) /* Multiple Water Spirit Wave */
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 4757728, 1.62, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 10143469, 2.52, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 3304092, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(4757728, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        // FLAMES is not self-lifting, so the TARGET_CHEST layer stays one block over the aim.
        s(Jutsu.GHOST_FIRE) /* Ghost Fire */
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.FLAMES, 6344880, 1.4, 16)
                .l(At.TARGET, ChakraEffectEntity.Kind.SWIRL, 11003347, 1.96, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.PETALS, 4428155, 1.12, 10)
                .p(Pat.COIL, P.WITCH, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(6344880, 0.20).shake(1.5);
        // The last canon entry. The BEAM at AHEAD takes the pitch, and the first TRAIL of 30 gives
        // an impact puff of 10.
        s(Jutsu.EIGHT_TRIGRAMS_VACUUM_PALM) /* Eight Trigrams Vacuum Palm */
                .l(At.FRONT, ChakraEffectEntity.Kind.WAVE, 14739704, 1.68, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 15594235, 2.24, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 10265261, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(14739704, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
    }

    /** Starts the look for one jutsu; a jutsu may only get one look. */
    private static B s(Jutsu jutsu) {
        // A second s() for the same jutsu throws IllegalStateException during class
        // initialisation, which surfaces as ExceptionInInitializerError. The check works because
        // the first l() of the earlier chain already stored that jutsu in SPECS.
        if (SPECS.containsKey(jutsu)) {
            throw new IllegalStateException("Two looks for " + jutsu);
        }
        return new B(jutsu);
    }

    /** Builds one spec and stores the current state in SPECS after every step once a layer exists. */
    private static final class B {
        private final Jutsu jutsu;
        /**
         * Working lists that are mutable; each save copies them with List.copyOf, so Specs already
         * stored do not change when later l() or p() calls add more.
         */
        private final List<Layer> layers = new ArrayList<>();
        private final List<Accent> accents = new ArrayList<>();
        /**
         * Unset values keep Java's defaults: a flash and shake of 0 make play skip those packets,
         * and a null hit makes impact derive the kind.
         */
        private int flashRgb;
        private float flash;
        private float shake;
        private ChakraEffectEntity.Kind hit;

        B(Jutsu jutsu) {
            this.jutsu = jutsu;
        }

        /**
         * Size arrives as a double literal and is narrowed to float. Layers keep call order, so
         * the first l() sets the look's colour.
         */
        B l(At at, ChakraEffectEntity.Kind kind, int rgb, double size, int life) {
            layers.add(new Layer(kind, at, rgb, (float) size, life));
            return save();
        }

        /** Adds an accent from either a ready particle or a registry object resolved on use. */
        B p(Pat pat, Object particle, int count) {
            // A ready ParticleOptions is captured in a constant supplier. Anything else is cast to
            // RegistryObject inside the lambda, with get() called each time it runs, so an entry
            // of any other type is rejected with ClassCastException only when the accent first
            // plays.
            Supplier<ParticleOptions> supplier = particle instanceof ParticleOptions options ? (() -> options)
                    : () -> (ParticleOptions) ((RegistryObject) particle).get();
            accents.add(new Accent(pat, supplier, count));
            return save();
        }

        /**
         * The colour and strength are set together; the entries above pass the first layer's tint,
         * for example 0x9FE0FF for RUNT_BALL_RASENGAN.
         */
        B flash(int rgb, double strength) {
            flashRgb = rgb;
            flash = (float) strength;
            return save();
        }

        B shake(double strength) {
            shake = (float) strength;
            return save();
        }

        B hit(ChakraEffectEntity.Kind kind) {
            hit = kind;
            return save();
        }

        /**
         * Runs after every builder step and rewrites the SPECS entry with a fresh Spec, so the
         * last call in a chain decides what remains. Nothing is stored before the first layer,
         * which keeps Spec.color() from seeing an empty list.
         */
        private B save() {
            if (!layers.isEmpty()) {
                JutsuVfx.SPECS.put(jutsu,
                        new Spec(jutsu, List.copyOf(layers), List.copyOf(accents), flashRgb, flash, shake, hit));
            }
            return this;
        }
    }
}
