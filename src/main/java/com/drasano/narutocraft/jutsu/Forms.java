/*
 * Turns a jutsu's form name and hit name into one ComposedJutsu. The form picks a Delivery, which
 * decides where the chakra goes and how it moves. The hit is turned into a Payload by onHit, which
 * decides what a connection does. build puts the two together and adds a status rider, plus the
 * holding step that the grab forms need. Forms listed in PULSE_SHARE hand the hit a reduced
 * damage. An unknown hit or form throws IllegalArgumentException, and the message lists the
 * accepted names in sorted order.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.jutsu.parts.ComposedJutsu;
import com.drasano.narutocraft.jutsu.parts.Delivery;
import com.drasano.narutocraft.jutsu.parts.Payload;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

/**
 * <b>Forms</b> — the vocabulary of the data-driven building blocks.
 *
 * <ul>
 *   <li><b>Forms</b> ({@link #FORMS}) — how chakra moves: shots, waves, rings, zones,
 *       touch strikes, strikes, dash, lunge, traps and grabs.</li>
 *   <li><b>Hits</b> ({@link #HITS}) — what a connection does. Unknown names fail
 *       the build.</li>
 * </ul>
 *
 * Forms that hit repeatedly over their duration scale their damage down by
 * {@link #PULSE_SHARE}.
 */
public final class Forms {
    private Forms() {}

    /** Every name a form accepts. */
    public static final Set<String> FORMS = Set.of(
            "ball", "homing", "serpent", "lob", "skim", "dive", "lance", "boomerang",
            "split", "orbit",
            "wave", "vortex", "rain", "erupt", "fissure", "prison", "breath", "mist",
            "nova",
            "wall", "trap",
            "strike", "arc", "dash", "lunge", "slam",
            "bind", "pull", "flurry");

    /** Every name a hit accepts. */
    public static final Set<String> HITS = Set.of(
            "blast", "burn", "soak", "shock", "cut", "crush", "poison", "drain",
            "bind", "blind", "chill", "pull", "seal", "launch");

    /** Share of the damage each pulse deals for forms that hit repeatedly. */
    static final Map<String, Float> PULSE_SHARE = Map.of(
            "breath", 0.25f, "vortex", 0.25f, "prison", 0.35f, "rain", 0.35f, "mist", 0.3f);

    /**
     * Build one definition from a form, a hit, and the universal fields the caller
     * already assembled.
     */
    public static ComposedJutsu build(String form, String hit, float damage, double range,
                                      int color, SoundEvent sound, MobEffectInstance[] statuses,
                                      JutsuProjectile.Kind shot, int volleyCount, Block material) {
        // The hit is checked before the form, so when both names are wrong the hit error is the
        // one reported. The hit must match a HITS entry exactly, while the form is lowercased.
        if (!HITS.contains(hit))
            throw new IllegalArgumentException("hit: unknown \"" + hit + "\" (one of "
                    + String.join(", ", new TreeSet<>(HITS)) + ")");
        // delivery throws on an unknown form before any payload is built.
        Delivery delivery = delivery(form, range, color, sound, shot, volleyCount, material);
        // For example, damage 10 with form "breath" gives 10 × 0.25 = 2.5 per pulse. A form with
        // no entry, such as "ball", keeps all 10.
        float pulse = damage * PULSE_SHARE.getOrDefault(form.toLowerCase(Locale.ROOT), 1f);
        // An empty status array adds no rider at all.
        Payload rider = statuses.length == 0 ? Payload.NONE : new Payload.Status(statuses);

        // For flurry with a pulse of 10, Flurry gets 1.2 and 5. The hit itself is then built with
        // 0 damage, so its Damage parts deal nothing and only its side effects remain.
        Payload payload = switch (form.toLowerCase(Locale.ROOT)) {
            // Grabs: hold the target, then apply the hit.
            case "bind" -> Payload.of(new Payload.Root(50), onHit(hit, pulse, color), rider);
            // If a grab form and a hit of the same kind are combined, both apply. For example,
            // form "bind" with hit "bind" carries Root(50) and also the hit's Root(60).
            case "pull" -> Payload.of(new Payload.Pull(20), onHit(hit, pulse, color), rider);
            // Five small hits, then a finishing blow.
            case "flurry" -> Payload.of(new Payload.Flurry(5, pulse * 0.12f, pulse * 0.5f),
                    onHit(hit, 0f, color), rider);
            // Every non-grab form passes the scaled pulse straight to the hit.
            default -> Payload.of(onHit(hit, pulse, color), rider);
        };
        // The delivery and the payload are built independently; the form alone chose the delivery.
        return ComposedJutsu.of(delivery, payload);
    }

    /** The volume/placement decision — where the chakra goes and how it moves. */
    private static Delivery delivery(String form, double range, int color, SoundEvent sound,
                                     JutsuProjectile.Kind shot, int volleyCount, Block material) {
        // v is the fourth Shot argument for homing only; every other shot form passes its own
        // literal.
        float v = 1.5f;
        // The form is lowercased here and in build, so a mixed-case form resolves the same
        // delivery, pulse share and grab payload.
        return switch (form.toLowerCase(Locale.ROOT)) {
            // ── Shots ───────────────────────────────────────────────────────
            case "ball" -> new Delivery.Shot(shot, JutsuProjectile.Flight.STRAIGHT, 1, 1.1f, 0f, sound);
            // Math.max(1, volleyCount) makes a zero or negative volley still fire one shot. Forms
            // that pass a literal 1 ignore volleyCount.
            case "homing" -> new Delivery.Shot(shot, JutsuProjectile.Flight.HOMING, Math.max(1, volleyCount), v, 30f, sound);
            case "serpent" -> new Delivery.Shot(shot, JutsuProjectile.Flight.SERPENT, 1, 1.2f, 0f, sound);
            case "lob" -> new Delivery.Shot(shot, JutsuProjectile.Flight.LOB, Math.max(1, volleyCount), 1.2f, 20f, sound);
            case "skim" -> new Delivery.Shot(shot, JutsuProjectile.Flight.SKIM, Math.max(1, volleyCount), 1.1f, 24f, sound);
            case "dive" -> new Delivery.Shot(shot, JutsuProjectile.Flight.DIVE, 1, 1.4f, 0f, sound);
            case "lance" -> new Delivery.Shot(shot, JutsuProjectile.Flight.LANCE, Math.max(1, volleyCount), 2.2f, 8f, sound);
            case "boomerang" -> new Delivery.Shot(shot, JutsuProjectile.Flight.BOOMERANG, Math.max(1, volleyCount), 1.6f, 16f, sound);
            case "split" -> new Delivery.Shot(shot, JutsuProjectile.Flight.SPLIT, 1, 1.2f, 0f, sound);
            case "orbit" -> new Delivery.Shot(shot, JutsuProjectile.Flight.ORBIT, Math.max(1, volleyCount), 1.4f, 360f, sound);

            // ── Areas ───────────────────────────────────────────────────────
            case "wave" -> new Delivery.Wave(range, Math.max(4, range * 0.45), color, sound);
            // Vortex uses fixed 2.6 and 60 whatever the range; only its first argument follows
            // range.
            case "vortex" -> new Delivery.Vortex(range, 2.6, 60, color, sound);
            case "rain" -> new Delivery.Rain(24, range, 40, color, sound);
            case "erupt" -> new Delivery.Erupt(24, range, 14, color, material);
            case "fissure" -> new Delivery.Fissure(range, color, material);
            case "prison" -> new Delivery.Prison(20, range, 80, color);
            case "breath" -> new Delivery.Breath(range, 26, 24, color, sound);
            // This lambda runs with the cast and the zone position; it captures color, range and
            // sound from this call.
            case "mist" -> new Delivery.Zone(range, 14, 100, 20, (c, at) -> {
                Effects.burst(c.level(), Effects.dust(color, 2.6f), at.m_82520_(0, 1, 0), 40, range * 0.6, 0.01);
                Effects.sound(c.level(), at, sound, 0.6f, 0.7f);
            });
            // The visuals scale with range. At range 8, the shockwave is 9.6, the dome 8 and the
            // dust ring 4.
            case "nova" -> new Delivery.Ring(range, (c, at) -> {
                Effects.big(c.level(), ChakraEffectEntity.Kind.SHOCKWAVE, at.m_82520_(0, 0.3, 0),
                        color, (float) range * 1.2f, 12);
                Effects.big(c.level(), ChakraEffectEntity.Kind.DOME, at, color, (float) range, 10);
                Effects.ring(c.level(), Effects.dust(color, 1.8f), at.m_82520_(0, 0.5, 0), range * 0.5, 40, 0.5);
                Effects.sound(c.level(), at, sound, 1.4f, 0.8f);
            });

            // ── Fixtures ────────────────────────────────────────────────────
            case "wall" -> new Delivery.Wall(3, (int) Math.max(3, Math.round(range)), 3, 300, color, material);
            // The trap's dust ring uses the trap's own range, and its cage effect is 1.2 × range.
            case "trap" -> new Delivery.Trap(range, 14, 300,
                    (c, at) -> Effects.ring(c.level(), Effects.dust(color, 1f), at.m_82520_(0, .1, 0), range, 16, 0),
                    (c, at) -> Effects.big(c.level(), ChakraEffectEntity.Kind.CAGE, at, color, (float) range * 1.2f, 14));

            // ── Strokes — the attack IS the motion ──────────────────────────
            case "strike" -> range <= 6
                    ? new Delivery.Touch(range, (c, at) -> impact(c, at, color, sound))
                    : new Delivery.TargetLock(range, (c, at) -> impact(c, at, color, sound));
            case "arc" -> new Delivery.Arc(range, 65, color, sound);
            case "dash" -> new Delivery.Dash(range, Effects.dust(color, 1.6f), false, sound);
            case "lunge" -> new Delivery.Lunge(range);
            // Unlike nova, slam uses the four-argument Ring with 1.5 and Targets.ENEMIES.
            case "slam" -> new Delivery.Ring(range, 1.5, Delivery.Targets.ENEMIES, (c, at) -> {
                Effects.ring(c.level(), ModParticles.SHOCKWAVE.get(), at.m_82520_(0, 0.2, 0), 0.5, 20, 0.8);
                Effects.ring(c.level(), Effects.block(material), at.m_82520_(0, 0.2, 0), 1.0, 40, 0.6);
                // The decal size follows range, so a wider slam leaves a wider mark.
                Effects.decal(c.level(), at, 2, (float) range, 200);
                Effects.sound(c.level(), at, sound, 1.2f, 0.7f);
            });

            // ── Grabs ───────────────────────────────────────────────────────
            case "bind" -> new Delivery.TargetLock(range, (c, at) -> {
                // Bind only draws the visual here; the hold itself is the Root added in build.
                Effects.spiral(c.level(), Effects.dust(color, 1.3f), at, 0.7, 2.0, 30, 0);
                Effects.sound(c.level(), at, sound, 1.2f, 0.9f);
            });
            case "pull" -> new Delivery.TargetLock(range, (c, at) -> {
                // The line runs from the caster to the locked target, so the pull reads as a
                // tether.
                Effects.line(c.level(), Effects.dust(color, 1.2f), c.caster().m_20182_().m_82520_(0, 1, 0),
                        at.m_82520_(0, 1, 0), 0.4, 1, 0);
                Effects.sound(c.level(), at, sound, 1.2f, 1.0f);
            });
            // Flurry's reach is capped at 5: range 8 gives 5, and range 3 stays 3.
            case "flurry" -> new Delivery.Touch(Math.min(range, 5.0), (c, at) -> impact(c, at, color, sound));

            // This default is reached only for a form name outside the known set, in any case.
            default -> throw new IllegalArgumentException("form: unknown \"" + form + "\" (one of "
                    + String.join(", ", new TreeSet<>(FORMS)) + ")");
        };
    }

    /** The shared strike-confirm flash for the stroke/grab forms. */
    private static void impact(JutsuHandler.Cast c, Vec3 at, int color, SoundEvent sound) {
        // Strike uses Touch at range 6 or less and TargetLock beyond it. Strike and flurry both
        // call this to show a landed blow.
        Effects.burst(c.level(), Effects.dust(color, 1.3f), at.m_82520_(0, 1, 0), 14, 0.4, 0.05);
        Effects.big(c.level(), ChakraEffectEntity.Kind.BURST, at.m_82520_(0, 1, 0), color, 1.6f, 8);
        Effects.sound(c.level(), at, sound, 1.0f, 1.1f);
    }

    /** A hit by itself, with no damage of its own. */
    public static Payload extra(String hit) {
        // Uses the prefix "also:" so an error points at the extra-hit field rather than the main
        // hit.
        if (!HITS.contains(hit))
            throw new IllegalArgumentException("also: unknown \"" + hit + "\" (one of "
                    + String.join(", ", new TreeSet<>(HITS)) + ")");
        // With 0 damage every Damage part is zero. The shock jump and the bleed still fall back to
        // a base of 6.
        return onHit(hit, 0f, 0xFFFFFF);
    }

    /**
     * What a hit does, with its own tuning — chained lightning arcs a fixed 40% to
     * the nearest other enemy within 5 blocks, and cuts bleed a tenth of
     * {@code damage} three times.
     */
    static Payload onHit(String hit, float damage, int color) {
        // Parts are added in order, starting with the scaled damage and followed by that hit's
        // extras.
        List<Payload> p = new ArrayList<>();
        switch (hit) {
            // Blast keeps full damage and adds knockback.
            case "blast" -> { p.add(new Payload.Damage(damage)); p.add(new Payload.Knockback(1.6, 0.45)); }
            case "burn" -> { p.add(new Payload.Damage(damage * 0.8f)); p.add(new Payload.Ignite(6)); }
            case "soak" -> { p.add(new Payload.Damage(damage * 0.85f));
                // Soak's extras run on the victim v at hit time; the slowness is attributed to the
                // caster.
                p.add(new Payload.Custom("soak", (c, v, from, scale) -> {
                    v.m_20095_(); Elements.soak(v, 200);
                    v.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 0), c.caster());
                }));
                p.add(new Payload.Knockback(0.8, 0.2)); }
            case "shock" -> { p.add(new Payload.Damage(damage * 0.85f)); p.add(new Payload.Root(14));
                p.add(new Payload.Custom("arc_jump", (c, v, from, scale) -> {
                    // This finds the closest enemy within 5 blocks of the victim, other than the
                    // victim itself, ranked by m_20280_.
                    LivingEntity next = JutsuHandler.enemiesAround(c.level(), c.caster(), v.m_20182_(), 5)
                            .stream().filter(e -> e != v)
                            .min(Comparator.comparingDouble(e -> e.m_20280_(v))).orElse(null);
                    // When no other enemy is near, the arc simply does nothing.
                    if (next == null) return;
                    Effects.line(c.level(), ModParticles.SPARK.get(), v.m_20182_().m_82520_(0, 1, 0),
                            next.m_20182_().m_82520_(0, 1, 0), 0.4, 1, 0.08);
                    // Clear invulnerability frames so the jump damage is not swallowed.
                    next.f_19802_ = 0;
                    // The damage here is onHit's argument, not the 0.85 share. With damage 10,
                    // power 1, scale 1 and a wet target: 10 × 0.4 × 1.5 = 6. With damage 0: 6 ×
                    // 0.4 = 2.4.
                    JutsuHandler.hit(c, next, (damage > 0 ? damage : 6f) * 0.4f * c.power() * scale
                            * (Elements.isWet(next) ? 1.5f : 1f));
                })); }
            case "cut" -> { p.add(new Payload.Damage(damage * 0.75f));
                p.add(new Payload.Custom("bleed", (c, v, from, scale) -> {
                    // The tick is computed once when the hit lands, so power and scale are fixed
                    // from then on. Damage 10 gives 1 per tick.
                    float tick = (damage > 0 ? damage : 6f) * 0.1f * c.power() * scale;
                    Scheduler.repeat(c.level(), 20, 3, level -> {
                        // If v.m_6084_() is false on a later tick, that tick deals nothing, though
                        // the repeat still runs.
                        if (!v.m_6084_()) return;
                        // This resets f_19802_ the same way the arc jump does, so each bleed tick
                        // can land.
                        v.f_19802_ = 0;
                        JutsuHandler.hit(c, v, tick);
                        Effects.burst(level, Effects.dust(0xA01818, 1f), v.m_20182_().m_82520_(0, 1, 0), 6, 0.3, 0.02);
                    });
                })); }
            // Crush deals more than base damage: 10 becomes 11, and slowness is added.
            case "crush" -> { p.add(new Payload.Damage(damage * 1.1f));
                p.add(new Payload.Status(new MobEffectInstance(MobEffects.f_19597_, 40, 2))); }
            case "launch" -> { p.add(new Payload.Damage(damage)); p.add(new Payload.Knockback(0, 1.1)); }
            case "poison" -> { p.add(new Payload.Damage(damage * 0.5f));
                p.add(new Payload.Status(new MobEffectInstance(MobEffects.f_19614_, 120, 1))); }
            // Damage 10 deals 7 and drains 15 chakra.
            case "drain" -> { p.add(new Payload.Damage(damage * 0.7f)); p.add(new Payload.ChakraDrain(damage * 1.5f)); }
            case "bind" -> { p.add(new Payload.Damage(damage * 0.5f)); p.add(new Payload.Root(60)); }
            case "blind" -> { p.add(new Payload.Damage(damage * 0.7f)); p.add(new Payload.Status(
                    new MobEffectInstance(MobEffects.f_19610_, 60, 0), new MobEffectInstance(MobEffects.f_216964_, 80, 0))); }
            case "chill" -> { p.add(new Payload.Damage(damage * 0.85f));
                p.add(new Payload.Custom("chill", (c, v, from, scale) -> {
                    // Keeps the larger of the current value and 160, so a chill never shortens an
                    // existing one.
                    v.m_146917_(Math.max(v.m_146888_(), 160));
                    v.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 80, 3), c.caster());
                })); }
            case "pull" -> { p.add(new Payload.Damage(damage * 0.8f)); p.add(new Payload.Pull(20)); }
            case "seal" -> { p.add(new Payload.Damage(damage * 0.6f)); p.add(new Payload.Mark(Buff.SEALED, 80)); }
            // Every HITS name has a case, and the public methods check HITS first. This is reached
            // only when package code calls onHit with another name.
            default -> throw new IllegalArgumentException("hit: unknown \"" + hit + "\"");
        }
        // An empty list cannot occur here, because every case adds at least one part.
        return Payload.of(p.toArray(new Payload[0]));
    }
}
