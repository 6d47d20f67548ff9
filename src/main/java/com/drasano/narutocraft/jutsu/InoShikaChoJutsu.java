/*
 * Jutsu effects that share one pattern: each method takes a Cast, picks a target within its range
 * through JutsuHandler.targetOf, and gives up through ClanJutsu.needTarget, returning false so the
 * cast counts as not gone off. Otherwise it applies roots, damage, knockback or effects, then
 * particles and a sound, and returns true. Timed parts run through Scheduler.repeat or
 * Scheduler.later and check that the entity still lives before acting.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.registry.ModParticles;

import java.util.Comparator;
import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** Ino-Shika-Cho's set: the shadows, the mind, and the Akimichi techniques. */
final class InoShikaChoJutsu {

    private InoShikaChoJutsu() {
    }

    /** Roots the target along a shadow line; the strangle variant also damages it over time. */
    static boolean shadow(JutsuHandler.Cast c, boolean strangle) {
        // The same range of 16 goes to targetOf and needTarget, so both use the same reach.
        LivingEntity victim = JutsuHandler.targetOf(c, 16);
        if (ClanJutsu.needTarget(c, victim, 16) == false) {
            return false;
        }
        // Strangle roots for a shorter 80 ticks than the plain 120, but adds the damage pulses
        // below.
        JutsuHandler.root(victim, strangle ? 80 : 120);
        // The shadow line runs between the caster's and victim's positions, lifted 0.05 so it
        // shows just above the ground.
        Effects.line(c.level(), Effects.dust(0x0A0A0A, 1.6F), c.caster().m_20182_().m_82520_(0, 0.05, 0),
                victim.m_20182_().m_82520_(0, 0.05, 0), 0.25, 2, 0.05);

        if (strangle) {
            // Eight damage pulses, every 10 ticks, while the victim lives.
            Scheduler.repeat(c.level(), 10, 8, level -> {
                if (victim.m_6084_() == false) {
                    return;
                }
                // Each pulse deals three times the cast's power: with power 2 that is 6 a pulse,
                // up to 48 over all eight.
                JutsuHandler.hit(c, victim, 3 * c.power());
                Effects.burst(level, Effects.dust(0x0A0A0A, 1.2F), victim.m_20182_().m_82520_(0, 1.2, 0),
                        10, 0.3, 0.01);
            });
        }
        Effects.sound(c.level(), victim.m_20182_(), SoundEvents.f_144212_, 1.5F, 0.6F);
        return true;
    }

    /** A heavy close-range blow that knocks the target away from the caster. */
    static boolean partialExpansion(JutsuHandler.Cast c) {
        LivingEntity victim = JutsuHandler.targetOf(c, 6);
        if (ClanJutsu.needTarget(c, victim, 6) == false) {
            return false;
        }
        // The push keeps only the horizontal direction from caster to victim, scaled to length 3.
        // A victim 4 blocks east and 2 up gives (4, 2, 0), flattened to (4, 0, 0), then (3, 0, 0).
        Vec3 push = victim.m_20182_().m_82546_(c.caster().m_20182_()).m_82542_(1, 0, 1).m_82541_().m_82490_(3);
        JutsuHandler.hit(c, victim, 20 * c.power());
        // Knockback uses the push's x and z with a fixed 0.6 upward part.
        JutsuHandler.knock(victim, push.f_82479_, 0.6, push.f_82481_);
        Effects.burst(c.level(), ModParticles.IMPACT.get(), victim.m_20182_().m_82520_(0, 1, 0),
                3, 0.4, 0);
        Effects.ring(c.level(), ModParticles.SHOCKWAVE.get(),
                victim.m_20182_().m_82520_(0, 0.5, 0), 0.5, 10, 0.6);
        Effects.sound(c.level(), victim.m_20182_(), SoundEvents.f_12057_, 1.5F, 0.6F);
        return true;
    }

    // ----- Butterfly: strong buffs for 30 seconds, then a crash -------------------------------

    static boolean butterfly(JutsuHandler.Cast c) {
        LivingEntity caster = c.caster();
        // All four buffs last 600 ticks, the 30 seconds before the crash.
        caster.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 4));
        caster.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, 2));
        caster.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 2));
        caster.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 600, 1));
        // 150 runs every 4 ticks span the same 600 ticks as the buffs.
        Scheduler.repeat(c.level(), 4, 150, level -> {
            if (caster.m_6084_() == false) {
                return;
            }
            // The particles sit 0.6 blocks behind the caster's facing, flattened, and 1.4 up.
            Vec3 back = caster.m_20182_().m_82549_(caster.m_20154_().m_82542_(1, 0, 1).m_82541_().m_82490_(-0.6))
                    .m_82520_(0, 1.4, 0);
            Effects.burst(level, Effects.dust(0xFFD84D, 1.4F), back, 6, 0.9, 0.01);
            Effects.burst(level, Effects.dust(0x4DB8FF, 1.2F), back, 3, 0.8, 0.01);
        });
        // The crash debuffs land when the buffs expire and only if the caster still lives.
        Scheduler.later(c.level(), 600, level -> {
            if (caster.m_6084_()) {
                caster.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 400, 1));
                caster.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 400, 2));
            }
        });
        Effects.sound(c.level(), caster.m_20182_(), SoundEvents.f_12513_, 1, 1.2F);
        return true;
    }

    // ----- Mind techniques ---------------------------------------------------------------------

    static boolean mindTransfer(JutsuHandler.Cast c) {
        LivingEntity victim = JutsuHandler.targetOf(c, 16);
        if (ClanJutsu.needTarget(c, victim, 16) == false) {
            return false;
        }
        Effects.line(c.level(), Effects.dust(0xFFE14D, 1), c.caster().m_146892_(), victim.m_146892_(),
                0.4, 1, 0.02);
        if (victim instanceof Mob mob) {
            // The mob is controlled for 10 seconds and marked as the caster's.
            JutsuHandler.buff(mob, Buff.MIND_CONTROLLED, 200);
            mob.getPersistentData().m_128362_("narutocraft_summoner", c.caster().m_20148_());
            // It turns on the nearest other enemy of the caster, or drops its target if there is none.
            List<LivingEntity> others = JutsuHandler.enemiesAround(c.level(), c.caster(), mob.m_20182_(), 16);
            // The mob is dropped from the list so it is never picked as its own target.
            others.remove(mob);
            others.stream().min(Comparator.comparingDouble(e -> e.m_20280_(mob)))
                    .ifPresent(mob::m_6710_);
            // With no other enemy, the target is cleared instead of kept.
            if (others.isEmpty()) {
                mob.m_6710_(null);
            }
            Scheduler.later(c.level(), 200, level -> mob.getPersistentData().m_128473_("narutocraft_summoner"));
        } else {
            // Other targets are disoriented instead of controlled.
            victim.m_147207_(new MobEffectInstance(MobEffects.f_19604_, 160, 0), c.caster());
            victim.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 80, 3), c.caster());
            victim.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 60, 0), c.caster());
        }
        Effects.sound(c.level(), victim.m_20182_(), SoundEvents.f_12054_, 1.2F, 1.2F);
        return true;
    }

    /** Chakra damage to the target's mind, followed by lingering debuffs. */
    static boolean mindDestruction(JutsuHandler.Cast c) {
        LivingEntity victim = JutsuHandler.targetOf(c, 16);
        if (ClanJutsu.needTarget(c, victim, 16) == false) {
            return false;
        }
        // Damage comes from the caster's chakra strike source at 14 times the power, before the
        // two 200-tick debuffs.
        victim.m_6469_(JutsuHandler.chakraStrike(c.caster()), 14 * c.power());
        victim.m_147207_(new MobEffectInstance(MobEffects.f_19604_, 200, 0), c.caster());
        victim.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 200, 1), c.caster());
        Effects.burst(c.level(), Effects.dust(0xFFE14D, 1.2F), victim.m_146892_(), 30, 0.4, 0.05);
        Effects.sound(c.level(), victim.m_20182_(), SoundEvents.f_11880_, 0.6F, 1.6F);
        return true;
    }
}
