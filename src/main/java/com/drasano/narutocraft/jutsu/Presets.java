package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.jutsu.parts.ComposedJutsu;
import com.drasano.narutocraft.jutsu.parts.Delivery;
import com.drasano.narutocraft.jutsu.parts.Fx;
import com.drasano.narutocraft.jutsu.parts.Payload;
import com.drasano.narutocraft.jutsu.parts.Twists;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Ready-made jutsu, each composed from a {@link Delivery} and a {@link Payload}.
 */
public final class Presets {

    private Presets() {}

    /** Rasengan — a short-range Touch; the massive variant reaches further, hits harder and adds a splash. */
    public static ComposedJutsu rasengan(boolean massive) {
        // The massive form reaches 1 block further; this reach goes straight into the Touch
        // delivery.
        double reach = massive ? 5.5 : 4.5;
        Delivery delivery = new Delivery.Touch(reach,
                (c, at) -> {},
                (c, hand) -> Effects.burst(c.level(), ModParticles.CHAKRA_SWIRL.get(), hand, 12, 0.2, 0.02),
                Lang.tr("message.narutocraft.jutsu.get_closer_rasengan_has_short_range",
                        "Get closer - Rasengan has short range!"));
        // The visuals of the blast: chakra swell, shock ring, sphere and shockwave — bigger when massive.
        Payload hit = new Payload.Look((c, victim) -> {
            Vec3 impact = victim.m_20182_().m_82520_(0, victim.m_20206_() * 0.5, 0);
            Effects.burst(c.level(), ModParticles.CHAKRA_SWIRL.get(), impact, massive ? 60 : 30, massive ? 1.2 : 0.6, 0.15);
            Effects.burst(c.level(), ModParticles.IMPACT.get(), impact, massive ? 4 : 2, 0.3, 0);
            Effects.ring(c.level(), ModParticles.SHOCKWAVE.get(), impact, 0.6, massive ? 16 : 8, 0.5);
            Effects.sound(c.level(), impact, SoundEvents.f_11913_, 1.0f, massive ? 0.9f : 1.5f);
            Effects.big(c.level(), ChakraEffectEntity.Kind.SPHERE, impact, massive ? 0xFFB347 : 0x7FD8FF, massive ? 2.6f : 1.3f, massive ? 14 : 10);
            Effects.big(c.level(), ChakraEffectEntity.Kind.SHOCKWAVE, victim.m_20182_(), massive ? 0xFFD08A : 0xBFEFFF, massive ? 9f : 4.5f, 14);
        });
        // Payload.NONE fills the splash slot for the small form, so the payload list keeps the
        // same shape for both variants.
        return ComposedJutsu.of(delivery, Payload.of(
                new Payload.Damage(massive ? 34f : 16f),
                new Payload.Knockback(massive ? 3.2 : 2.2, 0.5),
                massive ? new Payload.Splash(3.5f, 18f) : Payload.NONE,
                hit));
    }

    /** Strike family — a touch, or a target lock beyond reach 6, that damages and applies effects. */
    public static ComposedJutsu strike(double reach, float damage, int color, SoundEvent sound, MobEffectInstance... effects) {
        Fx fx = (c, at) -> {
            Effects.burst(c.level(), Effects.dust(color, 1.3f), at.m_82520_(0, 1, 0), 14, 0.4, 0.05);
            Effects.sound(c.level(), at, sound, 1f, 1.1f);
        };
        // Reach of 6 or less resolves as a touch. Anything longer becomes a target lock, so for
        // example reach 6.5 lands at range without contact.
        Delivery d = reach <= 6 ? new Delivery.Touch(reach, fx) : new Delivery.TargetLock(reach, fx);
        return ComposedJutsu.of(d, Payload.of(new Payload.Damage(damage), new Payload.Status(effects)));
    }

    /** Combo family — a flurry that answers with a finisher on the last hit. */
    public static ComposedJutsu barrage(int hits, float perHit, float finisher) {
        return ComposedJutsu.of(new Delivery.Touch(4.5, (c, at) -> {}),
                new Payload.Flurry(hits, perHit, finisher));
    }

    /** Root family — chakra chains bind the sight-locked foe. */
    public static ComposedJutsu bind(double reach, int ticks, float damage, int color, SoundEvent sound) {
        return ComposedJutsu.of(new Delivery.TargetLock(reach, (c, at) -> {
            Effects.spiral(c.level(), Effects.dust(color, 1.3f), at, 0.7, 2.0, 30, 0);
            Effects.line(c.level(), Effects.dust(color, 1f), c.caster().m_20182_().m_82520_(0, 1, 0), at.m_82520_(0, 1, 0), 0.5, 1, 0);
            Effects.sound(c.level(), at, sound, 1.2f, 0.9f);
        }), Payload.of(new Payload.Root(ticks), new Payload.Damage(damage)));
    }

    /** Pull family — chakra drags the sight-locked foe close. */
    public static ComposedJutsu pull(double reach, float damage, int color, SoundEvent sound) {
        return ComposedJutsu.of(new Delivery.TargetLock(reach, (c, at) -> {
            Effects.line(c.level(), Effects.dust(color, 1.2f), c.caster().m_20182_().m_82520_(0, 1, 0), at.m_82520_(0, 1, 0), 0.4, 1, 0);
            Effects.sound(c.level(), at, sound, 1.2f, 1f);
        }), Payload.of(new Payload.Pull(30), new Payload.Damage(damage)));
    }

    /** Seal family — marks the locked foe as sealed, then roots and damages it. */
    public static ComposedJutsu seal() {
        return ComposedJutsu.of(new Delivery.TargetLock(18.0, (c, at) -> {
            Effects.spiral(c.level(), Effects.dust(0xE8C040, 1.4f), at, 0.6, 2.2, 30, 0);
            Effects.sound(c.level(), at, SoundEvents.f_11897_, 1.2f, 0.7f);
        }), Payload.of(new Payload.Mark(Buff.SEALED, 160), new Payload.Root(60), new Payload.Damage(6)));
    }

    /** Genjutsu family — an illusion cast on the sight-locked foe. */
    public static ComposedJutsu genjutsu(int ticks, int weakness, boolean loop) {
        return ComposedJutsu.of(new Delivery.TargetLock(20.0, (c, at) -> {}),
                new Payload.Illusion(ticks, weakness, loop));
    }

    /** Mind-control family — a locked mob turns on the nearest enemy; anything else is debuffed and rooted. */
    public static ComposedJutsu mindControl(int ticks, int color) {
        return ComposedJutsu.of(new Delivery.TargetLock(24.0, (c, at) -> {}), new Payload.Custom("mind_control",
                (c, victim, from, scale) -> {
                    Effects.line(c.level(), Effects.dust(color, 1f), c.caster().m_146892_(), victim.m_146892_(), 0.4, 1, 0.02);
                    if (victim instanceof Mob mob) {
                        JutsuHandler.buff(mob, Buff.MIND_CONTROLLED, ticks);
                        // Stores the caster's UUID on the mob for the length of the control; the
                        // scheduled task below removes it when the buff's ticks run out.
                        mob.getPersistentData().m_128362_("narutocraft_summoner", c.caster().m_20148_());
                        List<LivingEntity> foes = JutsuHandler.enemiesAround(c.level(), c.caster(), mob.m_20182_(), 20.0);
                        // The controlled mob is itself inside the search radius and may be counted
                        // as an enemy of the caster, so it is dropped to keep it from targeting
                        // itself.
                        foes.remove(mob);
                        // With no other enemy within 20 blocks the target becomes null, leaving
                        // the mob with no target.
                        mob.m_6710_(foes.stream().min(Comparator.comparingDouble(foe -> foe.m_20280_(mob))).orElse(null));
                        // Removal is scheduled on the same tick count as the buff, so both end
                        // together. It runs even if the mob is recast on in the meantime, which
                        // can clear a newer entry early.
                        Scheduler.later(c.level(), ticks, l -> mob.getPersistentData().m_128473_("narutocraft_summoner"));
                    } else {
                        // Anything that isn't a mob can't be commanded, so it is debuffed and rooted instead.
                        victim.m_147207_(new MobEffectInstance(MobEffects.f_19604_, 300, 0), c.caster());
                        victim.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 300, 2), c.caster());
                        JutsuHandler.root(victim, 100);
                    }
                    Effects.sound(c.level(), victim.m_20182_(), SoundEvents.f_12054_, 1.2f, 0.7f);
                }));
    }

    /** Dash family — a blink and a blade. */
    public static ComposedJutsu blink(double reach, float damage, int color, SoundEvent sound) {
        return ComposedJutsu.of(new Delivery.Blink(reach, color, sound), new Payload.Damage(damage));
    }

    /** Beam family — beams of chakra that damage what they hit. */
    public static ComposedJutsu laser(int beams, float damage) {
        return ComposedJutsu.of(new Delivery.Beam(beams, 24.0, 0x60C8FF, SoundEvents.f_12001_),
                new Payload.Damage(damage));
    }

    /** A single shot of the given kind. */
    public static ComposedJutsu shot(JutsuProjectile.Kind kind, float speed, SoundEvent sound) {
        return ComposedJutsu.of(new Delivery.Projectile(kind, speed, sound), Payload.NONE);
    }

    /** A volley of the given kind, fired at an interval. */
    public static ComposedJutsu volley(JutsuProjectile.Kind kind, int count, int interval, float speed, float spread, SoundEvent sound) {
        // Interval and speed are passed through as given; -1 in the last slot differs from the 10
        // used by volleyWith.
        return ComposedJutsu.of(new Delivery.Volley(kind, count, interval, speed, spread, sound, -1), Payload.NONE);
    }

    /** A volley whose hits also apply status effects. */
    public static ComposedJutsu volleyWith(JutsuProjectile.Kind kind, int count, float speed, float spread,
                                           SoundEvent sound, MobEffectInstance... effects) {
        // volleyWith always fires at a 2-tick interval, with 10 in the final slot, unlike the
        // caller-chosen interval of volley.
        return ComposedJutsu.of(new Delivery.Volley(kind, count, 2, speed, spread, sound, 10),
                new Payload.Status(effects));
    }

    /** Tailed Beast Bomb — handed off to {@link ModeJutsu#tailedBeastBomb}. */
    public static ComposedJutsu tailedBeastBomb(int color) {
        return ComposedJutsu.of(new Delivery.Custom("tailed_beast_bomb", c -> ModeJutsu.tailedBeastBomb(c, color)),
                Payload.NONE);
    }

    /** Cloud family — a cloud around the caster that damages and applies effects to those in the ring. */
    public static ComposedJutsu cloud(double radius, float damage, int color, SoundEvent sound, MobEffectInstance... effects) {
        Fx cloud = (c, at) -> {
            Effects.burst(c.level(), Effects.dust(color, 2f), at.m_82520_(0, 1, 0), 60, radius * 0.6, 0.02);
            Effects.ring(c.level(), Effects.dust(color, 1.6f), at.m_82520_(0, 0.5, 0), radius * 0.5, 36, 0.3);
            Effects.sound(c.level(), at, sound, 1.4f, 0.8f);
        };
        return ComposedJutsu.of(new Delivery.Ring(radius, cloud),
                Payload.of(new Payload.Damage(damage), new Payload.Status(effects)));
    }

    /** Ground-stamp family — the earth bucks upward under the foe, heaving them off balance. */
    public static ComposedJutsu groundPunch(double radius, float damage) {
        return ComposedJutsu.of(new Delivery.Ring(radius, 1.5, Delivery.Targets.ENEMIES, (c, at) -> {
            Effects.ring(c.level(), ModParticles.SHOCKWAVE.get(), at.m_82520_(0, 0.2, 0), 0.5, 20, 0.8);
            Effects.ring(c.level(), Effects.block(Blocks.f_50069_), at.m_82520_(0, 0.2, 0), 1.0, 40, 0.6);
            Effects.burst(c.level(), Effects.dust(0xF2A6C0, 1.4f), at.m_82520_(0, 0.5, 0), 20, 1.0, 0.1);
            Effects.sound(c.level(), at, SoundEvents.f_11913_, 1.2f, 0.7f);
            // The stamp leaves the ground cracked where it struck.
            Effects.decal(c.level(), at, 2, (float) radius, 200);
            ScreenFxPacket.impact(c.level(), at, 2f, false);
        }), Payload.of(new Payload.Damage(damage), new Payload.Knockback(0, 0.9)));
    }

    /** Spike field — blocks erupt around the caster, damaging and spiking anyone caught in the ring. */
    public static ComposedJutsu spikeField(double radius, float damage, Block block, SoundEvent sound) {
        return ComposedJutsu.of(new Delivery.Ring(radius, (c, at) -> {
            Effects.ring(c.level(), Effects.block(block), at.m_82520_(0, 0.3, 0), radius * 0.6, 40, 0.5);
            Effects.sound(c.level(), at, sound, 1.5f, 0.6f);
        }), Payload.of(new Payload.Damage(damage), new Payload.Spikes(block, 80)));
    }

    /** Sleep area — puts those in the ring to sleep. */
    public static ComposedJutsu sleepArea(double radius, int ticks, ParticleOptions particle) {
        return ComposedJutsu.of(new Delivery.Ring(radius, (c, at) -> {
            Effects.ring(c.level(), particle, at.m_82520_(0, 1, 0), 2.0, 32, 0.4);
            Effects.sound(c.level(), at, SoundEvents.f_12212_.m_203334_(), 2f, 0.6f);
        }), new Payload.Sleep(ticks, particle));
    }

    /** Sensing pulse — reveals those within the ring and reports what was sensed. */
    public static ComposedJutsu sense(double radius, int ticks, int color) {
        return ComposedJutsu.of(new Delivery.Ring(radius, (c, at) -> {
            c.caster().m_7292_(new MobEffectInstance(MobEffects.f_19611_, ticks, 0, false, false));
            // The caster's effect lasts the full ticks; the visual ring is capped at radius 8 so
            // large pulses stay readable.
            Effects.ring(c.level(), Effects.dust(color, 1.2f), at.m_82520_(0, 0.2, 0), Math.min(radius, 8.0), 48, 0.6);
            Effects.sound(c.level(), at, SoundEvents.f_276532_, 1.2f, 0.6f);
        }), new Payload.Reveal(ticks, color)).with(Twists.REPORT_SENSED);
    }

    /**
     * The sight as its own family: sweep the ring (pulse), lock one target (lock), or
     * scan the ring (scan).
     */
    public static ComposedJutsu sense(double radius, int ticks, int color, String style) {
        return switch (style) {
            case "pulse" -> sense(radius, ticks, color);
            // The lock reaches at least 16 blocks even when the given radius is smaller.
            case "lock" -> ComposedJutsu.of(new Delivery.TargetLock(Math.max(16.0, radius), (c, at) -> {
                Effects.spiral(c.level(), Effects.dust(color, 1.0f), at, 0.5, 2.4, 20, 0);
                Effects.sound(c.level(), at, SoundEvents.f_144243_, 1.2f, 1.6f);
            }), Payload.of(new Payload.Status(new MobEffectInstance(MobEffects.f_19619_, ticks, 0)),
                    new Payload.Custom("expose", (c, victim, from, scale) ->
                    victim.getPersistentData().m_128356_("narutocraft_exposed_until",
                            victim.m_9236_().m_46467_() + Math.min(ticks, 200)))));
            case "scan" -> ComposedJutsu.of(new Delivery.Ring(radius, (c, at) -> {
                Effects.ring(c.level(), Effects.dust(color, 1.2f), at.m_82520_(0, 1.2, 0), Math.min(radius, 10.0), 60, 1.0);
                Effects.sound(c.level(), at, SoundEvents.f_144212_, 1.4f, 0.8f);
            }), Payload.of(new Payload.Reveal(ticks, color),
                    new Payload.Status(new MobEffectInstance(MobEffects.f_19597_, 60, 1))));
            // Style strings are matched exactly and are case-sensitive; null style throws a
            // NullPointerException from the switch.
            default -> throw new IllegalArgumentException("style: unknown sense style \"" + style + "\" (pulse, lock, scan)");
        };
    }

    /** A dome around the caster: a plain ward, a mirror that turns incoming projectiles back,
     *  a push that repels enemies, or a sanctuary that heals allies inside. */
    public static ComposedJutsu barrier(double radius, int ticks, int color, String style) {
        // Ward takes a separate Ring delivery with a Ward payload, so it returns before the switch
        // that builds the dome payloads.
        if (style.equals("ward")) return barrier(radius, ticks, color); // the default — a plain shield
        Payload.Custom.Applier dome = switch (style) {
            // Runs every 2 ticks for half the duration, so the mirror lasts about as long as
            // ticks; Math.max keeps at least one run when ticks is below 2.
            case "mirror" -> (c, self, from, scale) -> Scheduler.repeat(c.level(), 2, Math.max(1, ticks / 2), l -> {
                Vec3 wardC = c.caster().m_20182_();
                for (Projectile p : l.m_45976_(Projectile.class, c.caster().m_20191_().m_82400_(radius))) {
                    if (p.m_19749_() == c.caster() || (p.m_19749_() instanceof LivingEntity o && JutsuHandler.isAlly(c.caster(), o))) continue;
                    // Skips projectiles already moving away from the caster: a dot product of
                    // velocity with the vector toward the ward centre that is zero or negative
                    // means not approaching, so a reflected shot is not flipped back again on the
                    // next pass.
                    if (p.m_20184_().m_82526_(wardC.m_82546_(p.m_20182_())) <= 0) continue; // only ones heading IN
                    p.m_20256_(p.m_20184_().m_82490_(-1)); // right back where it came from
                    // Making the caster the owner lets the ownership check above skip this
                    // projectile on later passes, so it is reversed only once while still inside
                    // the dome.
                    p.m_5602_(c.caster());
                    Effects.burst(l, Effects.dust(color, 1.2f), p.m_20182_(), 8, 0.2, 0.05);
                }
                // The ring is drawn only on game times divisible by 10, so with runs every 2 ticks
                // it shows about every fifth run.
                if (l.m_46467_() % 10 == 0) Effects.ring(l, Effects.dust(color, 1.4f), wardC.m_82520_(0, 1, 0), radius, 40, 0);
            });
            // Runs every 5 ticks, ticks / 5 times; a duration under 5 still gets a single push.
            case "repel" -> (c, self, from, scale) -> Scheduler.repeat(c.level(), 5, Math.max(1, ticks / 5), l -> {
                Vec3 wardC = c.caster().m_20182_();
                for (LivingEntity e : JutsuHandler.enemiesAround(l, c.caster(), wardC, radius)) {
                    // Vertical offset is zeroed so the push is purely outward along the ground;
                    // the lift comes from the fixed 0.2 passed to knock.
                    Vec3 push = e.m_20182_().m_82546_(wardC).m_82542_(1, 0, 1);
                    // An enemy standing on the ward centre has no horizontal offset, and
                    // normalizing a zero vector gives no usable direction, so it falls back to
                    // pushing along +X.
                    if (push.m_82556_() < 0.0001) push = new Vec3(1, 0, 0);
                    push = push.m_82541_();
                    JutsuHandler.knock(e, push.f_82479_ * 0.9, 0.2, push.f_82481_ * 0.9);
                }
                if (l.m_46467_() % 10 == 0) Effects.ring(l, Effects.dust(color, 1.4f), wardC.m_82520_(0, 0.3, 0), radius, 40, 0.3);
            });
            // Runs every 20 ticks, once a second, for ticks / 20 runs, with a floor of one run for
            // short durations.
            case "sanctuary" -> (c, self, from, scale) -> Scheduler.repeat(c.level(), 20, Math.max(1, ticks / 20), l -> {
                // Once a second, allies inside heal 1.5 health and lose one harmful effect.
                Vec3 wardC = c.caster().m_20182_();
                for (LivingEntity ally : l.m_6443_(LivingEntity.class, c.caster().m_20191_().m_82400_(radius),
                        e -> e == c.caster() || JutsuHandler.isAlly(c.caster(), e))) {
                    ally.m_5634_(1.5f);
                    // Only the first non-beneficial effect in the stream is removed per pulse, so
                    // stacked debuffs clear one a second.
                    ally.m_21220_().stream().filter(eff -> !eff.m_19544_().m_19486_())
                            .findFirst().ifPresent(bad -> ally.m_21195_(bad.m_19544_()));
                }
                Effects.ring(l, Effects.dust(color, 1.2f), wardC.m_82520_(0, 0.2, 0), radius, 30, 0);
                Effects.spiral(l, Effects.dust(0x80FF90, 1f), wardC, radius * 0.5, 2.0, 12, (int) l.m_46467_());
            });
            default -> throw new IllegalArgumentException("style: unknown barrier style \"" + style + "\" (ward, mirror, repel, sanctuary)");
        };
        return ComposedJutsu.of(new Delivery.Self((c, at) -> {
            // The dome visual is capped at 200 ticks even when the barrier itself lasts longer.
            Effects.big(c.level(), ChakraEffectEntity.Kind.DOME, at, color, (float) radius, Math.min(ticks, 200));
            Effects.sound(c.level(), at, SoundEvents.f_11736_, 1.2f,
                    style.equals("mirror") ? 1.6f : style.equals("repel") ? 0.8f : 1.2f);
        }), new Payload.Custom(style + "_dome", dome));
    }

    /** Ward — a plain barrier over everyone in the ring. */
    public static ComposedJutsu barrier(double radius, int ticks, int color) {
        return ComposedJutsu.of(new Delivery.Ring(radius, 0, Delivery.Targets.EVERYONE, (c, at) -> {
            // The ring is redrawn every 10 ticks at the cast point, not the caster's current
            // position; short wards still draw once.
            Scheduler.repeat(c.level(), 10, Math.max(1, ticks / 10), l ->
                    Effects.ring(l, Effects.dust(color, 1.4f), at.m_82520_(0, 0.3, 0), radius, 40, 0));
            Effects.sound(c.level(), at, SoundEvents.f_11736_, 1.2f, 1.2f);
        }), new Payload.Ward(ticks));
    }

    /** Heals every ally in the ring, on one pulse. */
    public static ComposedJutsu healAll(double radius, float fraction, int color) {
        // The 0.0 is passed in the same slot as the 1.5 used by groundPunch, with the same target
        // filter argument after it.
        return ComposedJutsu.of(new Delivery.Ring(radius, 0.0, Delivery.Targets.ALLIES,
                (c, at) -> Effects.sound(c.level(), at, SoundEvents.f_144243_, 1.4f, 1.2f)),
                Payload.of(new Payload.Heal(fraction, 100, 0, true),
                        new Payload.Look((c, e) -> Effects.spiral(c.level(), Effects.dust(color, 1.2f),
                                e.m_20182_(), 0.6, 2.0, 18, 0))));
    }

    /**
     * Cleanses allies in the ring at strength 4 and draws a spiral on each one cleansed.
     */
    public static ComposedJutsu unseal(double radius, int color) {
        return ComposedJutsu.of(new Delivery.Ring(radius, 0.0, Delivery.Targets.ALLIES,
                (c, at) -> Effects.sound(c.level(), at, SoundEvents.f_12644_, 0.8f, 1.4f)),
                Payload.of(new Payload.Cleanse(4f),
                        new Payload.Look((c, e) -> Effects.spiral(c.level(), Effects.dust(color, 1.2f),
                                e.m_20182_(), 0.6, 2.2, 20, 0))));
    }

    /**
     * Dashes along a path with the given particle, damaging and knocking back those it passes.
     */
    public static ComposedJutsu pathDash(float damage, double distance, ParticleOptions particle,
                                         boolean spin, SoundEvent sound) {
        return ComposedJutsu.of(new Delivery.Dash(distance, particle, spin, sound),
                Payload.of(new Payload.Damage(damage), new Payload.Knockback(1.2, 0.5)));
    }

    /** Lightning dash — a lunge that lands and knocks back. */
    public static ComposedJutsu lightningDash(float damage, double maxDistance) {
        return ComposedJutsu.of(new Delivery.Lunge(maxDistance),
                Payload.of(new Payload.Damage(damage), new Payload.Knockback(0.8, 0.3)));
    }

    /** Aura — status effects on the caster, with a spiral around them while it lasts. */
    public static ComposedJutsu aura(int ticks, ParticleOptions particle,
                                     SoundEvent sound, MobEffectInstance... effects) {
        return ComposedJutsu.of(new Delivery.Self((c, at) -> {
            // A spiral follows the caster while they are alive.
            Scheduler.repeat(c.level(), 10, ticks / 10, l -> {
                // The task keeps firing after the caster dies, so the aliveness check stops the
                // spiral from being drawn at a dead caster's position.
                if (c.caster().m_6084_())
                    Effects.spiral(l, particle, c.caster().m_20182_(), 0.8, 2.0, 6, c.caster().f_19797_);
            });
            Effects.sound(c.level(), at, sound, 1.2f, 0.8f);
        }), new Payload.Status(effects));
    }

    /** Heal — patch yourself up. */
    public static ComposedJutsu heal(float fraction, int regenTicks, int regenLevel) {
        return ComposedJutsu.of(new Delivery.Self((c, at) -> {
            Effects.spiral(c.level(), Effects.dust(0x5AD06A, 1.2f), at, 0.8, 2.0, 30, 0);
            Effects.sound(c.level(), at, SoundEvents.f_12275_, 0.6f, 1.6f);
        }), new Payload.Heal(fraction, regenTicks, regenLevel, false));
    }

    /** Hide — and HOW: vanish, burrow, smoke, swap or flicker. */
    public static ComposedJutsu hide(int ticks, ParticleOptions particle,
                                     SoundEvent sound, String style) {
        // Vanish takes the plain hide overload; every other style shares the flash effect built
        // below.
        if (style.equals("vanish")) return hide(ticks, particle, sound);
        Fx flash = (c, at) -> {
            Effects.burst(c.level(), particle, at.m_82520_(0, 1, 0), 30, 0.6, 0.02);
            Effects.sound(c.level(), at, sound, 1f, 1f);
        };
        return switch (style) {
            // Burrow — vanish into the ground, then burst out wherever you are when it ends.
            case "burrow" -> ComposedJutsu.of(new Delivery.Self(flash),
                    Payload.of(new Payload.Vanish(ticks),
                            new Payload.Status(new MobEffectInstance(MobEffects.f_19596_, ticks, 2)),
                            new Payload.Custom("burrow", (c, self, from, scale) -> {
                                Effects.burst(c.level(), Effects.block(Blocks.f_50493_), self.m_20182_(), 30, 0.6, 0.1);
                                Scheduler.later(c.level(), ticks, l -> {
                                    // The delayed burst is skipped if the caster died during the
                                    // burrow, so no eruption comes from a dead body.
                                    if (!self.m_6084_()) return;
                                    Effects.burst(l, Effects.block(Blocks.f_50493_), self.m_20182_().m_82520_(0, 0.5, 0), 40, 1.2, 0.3);
                                    Effects.sound(l, self.m_20182_(), SoundEvents.f_144206_, 1.4f, 0.6f);
                                    // Enemies close by are thrown up and hit.
                                    for (LivingEntity e : JutsuHandler.enemiesAround(l, self, self.m_20182_(), 3.5)) {
                                        JutsuHandler.knock(e, 0, 1.0, 0);
                                        // Damage is 6 scaled by the cast's power, so power 1.5
                                        // deals 9.
                                        JutsuHandler.hit(c, e, 6f * c.power());
                                    }
                                });
                            })));
            // Smoke — vanish and leave a cloud that afflicts enemies inside it.
            case "smoke" -> ComposedJutsu.of(new Delivery.Self(flash),
                    Payload.of(new Payload.Vanish(ticks),
                            new Payload.Custom("smoke_cloud", (c, self, from, scale) -> {
                                // The cloud centre is fixed at the cast position; it does not
                                // follow the caster while they are hidden.
                                Vec3 center = self.m_20182_();
                                Scheduler.repeat(c.level(), 10, Math.max(1, ticks / 10), l -> {
                                    Effects.burst(l, ParticleTypes.f_123777_, center.m_82520_(0, 1, 0), 12, 2.0, 0.01);
                                    for (LivingEntity e : JutsuHandler.enemiesAround(l, self, center, 4.5))
                                        e.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 40, 0), self);
                                });
                            })));
            // Swap — mark a substitution and vanish for at most three seconds.
            case "swap" -> ComposedJutsu.of(new Delivery.Self(flash),
                    Payload.of(new Payload.Mark(Buff.SUBSTITUTION, ticks),
                            new Payload.Vanish(Math.min(ticks, 60))));
            // Flicker — vanish and leap backwards.
            case "flicker" -> ComposedJutsu.of(new Delivery.Self(flash),
                    Payload.of(new Payload.Vanish(ticks),
                            new Payload.Custom("leap_back", (c, self, from, scale) -> {
                                // The horizontal look direction is inverted and set to length 1.4,
                                // so the leap goes backwards at a fixed speed whatever the pitch.
                                // Looking straight up or down leaves a zero horizontal vector.
                                Vec3 back = self.m_20154_().m_82542_(-1, 0, -1).m_82541_().m_82490_(1.4);
                                self.m_20334_(back.f_82479_, 0.55, back.f_82481_);
                                // Marks the velocity as changed so the new motion is sent to the
                                // client; without it a player would not see the leap.
                                self.f_19864_ = true;
                                // Clears accumulated fall distance so the leap does not add to
                                // fall damage from an earlier drop.
                                self.m_183634_();
                            })));
            default -> throw new IllegalArgumentException("style: unknown hide style \"" + style + "\" (vanish, burrow, smoke, swap, flicker)");
        };
    }

    /**
     * Plain vanish: a puff of particles and a sound at the caster, then invisibility for ticks.
     */
    public static ComposedJutsu hide(int ticks, ParticleOptions particle,
                                     SoundEvent sound) {
        return ComposedJutsu.of(new Delivery.Self((c, at) -> {
            Effects.burst(c.level(), particle, at.m_82520_(0, 1, 0), 30, 0.6, 0.02);
            Effects.sound(c.level(), at, sound, 1f, 1f);
        }), new Payload.Vanish(ticks));
    }

    /** Clones and decoys — "decoy" summons decoys, any other skin summons clones. */
    public static ComposedJutsu clones(String skin, int count, float damagePerPower, int lifetime) {
        return ComposedJutsu.of(new Delivery.Self((c, at) -> {}),
                new Payload.Summon(skin.equals("decoy") ? "decoys" : "clones",
                        (c, at) -> LoreJutsu.clones(c, skin, count, damagePerPower * c.power(), lifetime)));
    }

    /** Casts the jutsu with an optional extra form and an optional boon; returns the cast's result. */
    public static boolean plus(JutsuHandler.Cast c, ComposedJutsu jutsu, @Nullable String also, @Nullable String boon) {
        // Each step wraps a new jutsu, so the extra form is attached before the boon; the jutsu
        // passed in is only read, and either step is skipped when its argument is null.
        ComposedJutsu loaded = jutsu;
        if (also != null) loaded = loaded.and(Forms.extra(also));
        if (boon != null) loaded = loaded.with(Boons.of(boon));
        return loaded.cast(c);
    }

    /** Escape hatch — wraps a bespoke effect as a jutsu with no payload. */
    public static ComposedJutsu call(String what, JutsuEffect body) {
        return ComposedJutsu.of(new Delivery.Custom(what, body), Payload.NONE);
    }
}
