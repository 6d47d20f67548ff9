/*
 * Implements taijutsu and a few related jutsu as static methods, each taking a JutsuHandler.Cast
 * and returning whether the cast took effect. Targeting, damage, knockback and rooting go through
 * JutsuHandler, visuals and sounds through Effects, and staged strikes are queued with
 * Scheduler.later or Scheduler.repeat. The queued lambdas capture the cast, the target and any
 * shared list, and receive the level when they run. Damage is always a base value multiplied by
 * c.power(). Only barrage, narutoBarrage and treeBinding can return false, when LoreJutsu.need
 * rejects the target; the other methods return true once their work is queued.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** Taijutsu — barrages, sweeps and ground strikes. */
final class TaijutsuJutsu {
    private TaijutsuJutsu() {}


    /** Barrage: a flurry of hits, each with a fist impact, then a slam-down finisher. */
    static boolean barrage(JutsuHandler.Cast c, int hits, float perHit, float finisher) {
        LivingEntity target = JutsuHandler.targetOf(c, 4.5);
        // Target lookup and the LoreJutsu.need check use the same 4.5 reach; when the check fails
        // nothing is knocked or scheduled and the caller gets false.
        if (!LoreJutsu.need(c, target, 4.5)) return false;
        // The middle argument is the vertical part, the same slot the other knocks here use for
        // lift, so this lifts the target straight up before the flurry.
        JutsuHandler.knock(target, 0, 1.0, 0);
        // The strikes run on later ticks, so the target can die in between; the m_6084_ check
        // skips a strike rather than hitting a dead entity.
        Scheduler.repeat(c.level(), 2, hits, l -> {
            if (!target.m_6084_()) return;
            // f_19802_ is cleared before every scheduled hit, here and in the other repeating
            // jutsu in this file.
            target.f_19802_ = 0;
            JutsuHandler.hit(c, target, perHit * c.power());
            Effects.burst(l, ModParticles.IMPACT.get(),
                    target.m_20182_().m_82520_(0, 1, 0), 1, 0.4, 0);
            Effects.sound(l, target.m_20182_(), SoundEvents.f_12318_, 0.7F, 1.6F);
        });
        // The finisher delay grows with the hit count so it always follows the 2-tick flurry: for
        // 4 hits it is 2*4+4 = 12 ticks, four ticks after the last strike's slot.
        Scheduler.later(c.level(), hits * 2 + 4, l -> {
            if (!target.m_6084_()) return;
            target.f_19802_ = 0;
            // A downward velocity of -2, with f_19864_ set before the hit, drives the target into
            // the ground as part of the slam.
            target.m_20334_(0, -2, 0);
            target.f_19864_ = true;
            JutsuHandler.hit(c, target, finisher * c.power());
            Effects.ring(l, ModParticles.SHOCKWAVE.get(),
                    target.m_20182_().m_82520_(0, 0.2, 0), 0.6, 14, 0.7);
            Effects.sound(l, target.m_20182_(), SoundEvents.f_11913_, 1.0F, 1.3F);
        });
        return true;
    }

    /**
     * Clones are summoned first, so they appear even if barrage then finds no target and returns
     * false; the barrage itself is 4 hits of 4 × power plus a 16 × power finisher.
     */
    static boolean narutoBarrage(JutsuHandler.Cast c) {
        LoreJutsu.clones(c, "shadow", 4, 3.0F, 60);
        return barrage(c, 4, 4.0F, 16.0F);
    }


    /** Morning Peacock — fiery blows scattered ahead of the caster, setting enemies alight. */
    static boolean morningPeacock(JutsuHandler.Cast c) {
        Vec3 dir = JutsuHandler.forward(c);
        Scheduler.repeat(c.level(), 2, 12, l -> {
            // Each of the 12 strikes lands at 2 plus three times a random draw along dir, with
            // random sideways and vertical offsets; dir is fixed at cast time, but the caster's
            // position is read per strike, so the blows follow the caster without turning with it.
            Vec3 at = c.caster().m_20182_()
                    .m_82549_(dir.m_82490_(2 + l.f_46441_.m_188500_() * 3))
                    .m_82520_(l.f_46441_.m_188583_(), 1 + l.f_46441_.m_188500_(), l.f_46441_.m_188583_());
            Effects.burst(l, ModParticles.FIRE.get(), at, 4, 0.2, 0.02);
            // Nothing records who was struck, so an enemy within 2.2 of several strike points
            // takes 4 × power and is set burning by each of them.
            for (LivingEntity e : JutsuHandler.enemiesAround(l, c.caster(), at, 2.2)) {
                e.f_19802_ = 0;
                JutsuHandler.hit(c, e, 4.0F * c.power());
                e.m_20254_(3);
            }
        });
        // The sound plays once at cast time, not once per strike.
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_11705_, 1.0F, 1.5F);
        return true;
    }


    /** Evening Elephant — five shockwaves marching forward, throwing enemies along the path. */
    static boolean eveningElephant(JutsuHandler.Cast c) {
        Vec3 dir = JutsuHandler.forward(c);
        // Five waves run at 0, 6, 12, 18 and 24 ticks; wave step lands 3 + 2·step blocks ahead, so
        // at 3, 5, 7, 9 and 11 blocks.
        for (int i = 0; i < 5; i++) {
            final int step = i;
            Scheduler.later(c.level(), i * 6, l -> {
                Vec3 at = c.caster().m_20182_().m_82549_(dir.m_82490_(3 + step * 2)).m_82520_(0, 1, 0);
                Effects.burst(l, ModParticles.SHOCKWAVE.get(), at, 3, 0.5, 0);
                Effects.burst(l, ParticleTypes.f_123813_, at, 2, 0.5, 0);
                // areaDamage and the enemiesAround query share the 3.5 radius. Because waves are
                // only 2 blocks apart, an enemy can sit inside two waves and take 30 × power from
                // each.
                JutsuHandler.areaDamage(c, at, 3.5F, 30.0F * c.power(), null);
                JutsuHandler.enemiesAround(l, c.caster(), at, 3.5)
                        .forEach(e -> JutsuHandler.knock(e, dir.f_82479_ * 2, 0.6, dir.f_82481_ * 2));
                Effects.sound(l, at, SoundEvents.f_11913_, 1.5F, 0.8F);
            });
        }
        return true;
    }


    /** Ground punch — a shockwave AOE that launches enemies near the caster. */
    static boolean groundPunch(JutsuHandler.Cast c, double radius, float damage) {
        // The impact point sits 1.5 blocks ahead of the caster, and radius is measured from that
        // point, not from the caster.
        Vec3 at = c.caster().m_20182_().m_82549_(JutsuHandler.forward(c).m_82490_(1.5));
        for (LivingEntity e : JutsuHandler.enemiesAround(c.level(), c.caster(), at, radius)) {
            JutsuHandler.hit(c, e, damage * c.power());
            JutsuHandler.knock(e, 0, 0.9, 0);
        }
        // a dirt-and-stone shockwave ripping across the ground
        Effects.ring(c.level(), ModParticles.SHOCKWAVE.get(), at.m_82520_(0, 0.2, 0), 0.5, 20, 0.8);
        Effects.ring(c.level(), Effects.block(Blocks.f_50069_), at.m_82520_(0, 0.2, 0), 1.0, 40, 0.6);
        Effects.burst(c.level(), Effects.dust(0xF2A6C0, 1.4F), at.m_82520_(0, 0.5, 0), 20, 1.0, 0.1);
        Effects.sound(c.level(), at, SoundEvents.f_11913_, 1.2F, 0.7F);
        // The decal uses the same radius as the hit area, cast to float.
        Effects.decal(c.level(), at, 2, (float) radius, 200); // the punched-in crater
        ScreenFxPacket.impact(c.level(), at, 2.0F, false); // a hit felt across the screen
        return true;
    }


    /** Weapon rain — blades fall around the target, or around the aim point if there is none. */
    static boolean weaponRain(JutsuHandler.Cast c) {
        LivingEntity main = JutsuHandler.targetOf(c, 24);
        // With no target within 24 the blades centre on the aim point at the same range; center is
        // taken once at cast time, so a target that moves away can walk out of the rain.
        Vec3 center = main != null ? main.m_20182_() : JutsuHandler.aimPoint(c, 24);
        Scheduler.repeat(c.level(), 2, 10, l -> {
            // Each of the 10 blades lands at a random horizontal offset scaled by 1.5 around
            // center, drawn as a line falling from 6 blocks above.
            Vec3 at = center.m_82520_(l.f_46441_.m_188583_() * 1.5, 0, l.f_46441_.m_188583_() * 1.5);
            Effects.line(l, Effects.dust(0xBFC4CC, 0.8F), at.m_82520_(0, 6, 0), at, 0.5, 1, 0);
            // Each blade hits every enemy within 1.5 for 3 × power, so one enemy can be hit by
            // several blades.
            for (LivingEntity e : JutsuHandler.enemiesAround(l, c.caster(), at, 1.5)) {
                e.f_19802_ = 0;
                JutsuHandler.hit(c, e, 3.0F * c.power());
            }
            Effects.sound(l, at, SoundEvents.f_12515_, 0.5F, 1.6F);
        });
        return true;
    }


    /** Sickle weasel — a slashing sweep down the path. */
    static boolean sickleWeasel(JutsuHandler.Cast c) {
        Vec3 dir = JutsuHandler.forward(c);
        // struck is shared by all 14 callbacks, so each enemy takes the 16 × power slash and
        // knockback only once, even though a 2.5 radius at one-block steps overlaps the same enemy
        // many times.
        List<LivingEntity> struck = new ArrayList<>();
        for (int i = 1; i <= 14; i++) {
            final int step = i;
            // Step i runs at tick i and sits i blocks ahead, so the sweep travels one block per
            // tick from 1 to 14 blocks.
            Scheduler.later(c.level(), i, l -> {
                Vec3 at = c.caster().m_20182_().m_82549_(dir.m_82490_(step)).m_82520_(0, 1, 0);
                Effects.burst(l, ModParticles.SLASH.get(), at, 2, 1.2, 0);
                Effects.burst(l, ParticleTypes.f_123796_, at, 6, 1.2, 0.05);
                for (LivingEntity e : JutsuHandler.enemiesAround(l, c.caster(), at, 2.5)) {
                    if (struck.contains(e)) continue;
                    struck.add(e);
                    JutsuHandler.hit(c, e, 16.0F * c.power());
                    JutsuHandler.knock(e, dir.f_82479_ * 2.5, 0.6, dir.f_82481_ * 2.5);
                }
            });
        }
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_12317_, 1.5F, 0.6F);
        return true;
    }


    /** Mark of the cursed seal — strength, speed and resistance, followed by weakness. */
    static boolean curseMark(JutsuHandler.Cast c) {
        LivingEntity self = c.caster();
        self.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 3)); // strength IV
        self.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 1)); // speed II
        self.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, 1)); // resistance II
        // The weakness is scheduled at 600 ticks, when the three 600-tick buffs run out, and is
        // only applied if self still passes m_6084_.
        Scheduler.later(c.level(), 600, l -> {
            if (self.m_6084_()) self.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 1));
        }); // then the body pays
        // 100 repeats 6 ticks apart give 600 ticks of particles, matching the buff duration.
        Scheduler.repeat(c.level(), 6, 100, l -> {
            if (self.m_6084_())
                Effects.burst(l, Effects.dust(0x1A1A1A, 1.2F),
                        self.m_20182_().m_82520_(0, 1.4, 0), 3, 0.3, 0.01);
        });
        Effects.sound(c.level(), self.m_20182_(), SoundEvents.f_12554_, 1.0F, 1.2F);
        return true;
    }


    /** Tree binding — roots the target between columns, then strikes it after a delay. */
    static boolean treeBinding(JutsuHandler.Cast c) {
        LivingEntity target = JutsuHandler.targetOf(c, 18);
        if (!LoreJutsu.need(c, target, 18)) return false;
        // The root and the columns both last 120, and the strike at 60 lands halfway through the
        // hold.
        JutsuHandler.root(target, 120);
        BlockPos at = target.m_20183_();
        for (int i = 0; i < 4; i++) {
            // The target's block position is read once, and one column is placed beside it for
            // each i from 0 to 3 passed to Direction.m_122407_.
            BasicJutsu.spikeColumn(c, at.m_121945_(Direction.m_122407_(i)), Blocks.f_50050_, 120);
        }
        Scheduler.later(c.level(), 60, l -> {
            // The delayed strike is skipped if the target no longer passes m_6084_.
            if (!target.m_6084_()) return;
            JutsuHandler.hit(c, target, 20.0F * c.power());
            Effects.burst(l, ModParticles.IMPACT.get(),
                    target.m_20182_().m_82520_(0, 1, 0), 2, 0.2, 0);
        });
        Effects.sound(c.level(), target.m_20182_(), SoundEvents.f_144057_, 2.0F, 0.6F);
        return true;
    }
}
