/*
 * Implements jutsu effects as static methods that take a JutsuHandler.Cast and return true once
 * they have run. The single-target ones (bind, blink, pull) resolve a target with
 * JutsuHandler.targetOf and return false before any effect if LoreJutsu.need rejects it. Most area
 * ones scan living entities in the caster's bounding box inflated by a radius and split them into
 * caster-or-ally versus others via JutsuHandler.isAlly. Each method then draws particles through
 * Effects and plays a sound, and barrier repeats its ring through Scheduler.
 */
package com.drasano.narutocraft.jutsu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/**
 * Gameplay + FX for canon jutsu effects. Uses the same safe primitives as
 * {@link LoreJutsu}: a current target is required for single-target traps and
 * nothing touches blocks.
 */
final class CanonEffects {

    /**
     * The class holds only static helpers and is not instantiated.
     */
    private CanonEffects() {
    }

    /** SENSE: make nearby foes glow and report how many were sensed. */
    static boolean sense(JutsuHandler.Cast c, double radius, int dur, int col) {
        // Counts each foe returned by enemiesAround so a player caster can be told how many were
        // affected.
        int found = 0;
        for (LivingEntity e : JutsuHandler.enemiesAround(c.level(), c.caster(), c.caster().m_20182_(), radius)) {
            e.m_147207_(new MobEffectInstance(MobEffects.f_19619_, dur, 0, false, false), c.caster());
            // Each line runs between points 1 block above the caster and the foe.
            Effects.line(c.level(), Effects.dust(col, 0.8f), c.caster().m_20182_().m_82520_(0, 1.0, 0),
                    e.m_20182_().m_82520_(0, 1.0, 0), 0.8, 1, 0);
            found++;
        }
        // The caster also gets an effect for the same duration, with the ambient and visible flags
        // set to false.
        c.caster().m_7292_(new MobEffectInstance(MobEffects.f_19611_, dur, 0, false, false));
        // The ring radius is capped at 8, so a sense with radius 20 still draws an 8-block ring.
        Effects.ring(c.level(), Effects.dust(col, 1.2f), c.caster().m_20182_().m_82520_(0, 0.2, 0),
                Math.min(radius, 8.0), 48, 0.6);
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_276532_, 1.2f, 0.6f);
        // Only player casters get feedback; other casters apply the effects silently.
        if (c.isPlayer()) c.feedback(Component.m_237113_(found + " sensed nearby"));
        return true;
    }

    /** BARRIER: a dome that slows and weakens foes and shields allies. */
    static boolean barrier(JutsuHandler.Cast c, double radius, int dur, int col) {
        // The position is captured once so the repeated ring stays where the dome was cast even if
        // the caster moves.
        Vec3 at = c.caster().m_20182_();
        for (LivingEntity e : c.level().m_45976_(LivingEntity.class, c.caster().m_20191_().m_82400_(radius))) {
            // The caster counts like an ally and gets the amplifier-1 effect; everyone else gets
            // two effects attributed to the caster.
            if (e == c.caster() || JutsuHandler.isAlly(c.caster(), e)) {
                e.m_7292_(new MobEffectInstance(MobEffects.f_19606_, dur, 1));
            } else {
                e.m_147207_(new MobEffectInstance(MobEffects.f_19597_, dur, 2), c.caster());
                e.m_147207_(new MobEffectInstance(MobEffects.f_19613_, dur, 0), c.caster());
            }
        }
        // With dur 200 the count argument is 20; Math.max keeps it at least 1 when dur is below
        // 10.
        Scheduler.repeat(c.level(), 10, Math.max(1, dur / 10), lv ->
                Effects.ring(lv, Effects.dust(col, 1.4f), at.m_82520_(0, 0.3, 0), radius, 40, 0.0));
        Effects.sound(c.level(), at, SoundEvents.f_11736_, 1.2f, 1.2f);
        return true;
    }

    /** HEALALL: heal nearby allies, cure poison and wither, grant regeneration. */
    static boolean healAll(JutsuHandler.Cast c, double radius, float healFrac, int col) {
        List<LivingEntity> healed = new ArrayList<>();
        for (LivingEntity a : c.level().m_45976_(LivingEntity.class, c.caster().m_20191_().m_82400_(radius))) {
            // Skips anyone who is neither the caster nor an ally, so the caster, whose own box
            // contains it, is always included.
            if (a != c.caster() && !JutsuHandler.isAlly(c.caster(), a)) continue;
            // The amount is healFrac of m_21233_ times power capped at 1.5: a value of 20,
            // healFrac 0.25 and power 2.0 give 20*0.25*1.5 = 7.5.
            a.m_5634_(a.m_21233_() * healFrac * Math.min(1.5f, c.power()));
            a.m_21195_(MobEffects.f_19614_);
            a.m_21195_(MobEffects.f_19615_);
            // The added effect has a fixed 100-tick duration regardless of the method's arguments.
            a.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0));
            healed.add(a);
        }
        for (LivingEntity a : healed)
            Effects.spiral(c.level(), Effects.dust(col, 1.2f), a.m_20182_(), 0.6, 2.0, 18, 0);
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_144243_, 1.4f, 1.2f);
        return true;
    }

    /** BIND: root one foe in place, with optional damage. */
    static boolean bind(JutsuHandler.Cast c, double reach, int dur, float dmg, int col, net.minecraft.sounds.SoundEvent snd) {
        LivingEntity t = JutsuHandler.targetOf(c, reach);
        // Returns false with no side effects when need rejects the target.
        if (!LoreJutsu.need(c, t, reach)) return false;
        JutsuHandler.root(t, dur);
        // Damage is skipped when dmg is zero or negative; otherwise it scales with caster power.
        if (dmg > 0) JutsuHandler.hit(c, t, dmg * c.power());
        Effects.spiral(c.level(), Effects.dust(col, 1.3f), t.m_20182_(), 0.7, 2.0, 30, 0);
        Effects.line(c.level(), Effects.dust(col, 1.0f), c.caster().m_20182_().m_82520_(0, 1.0, 0),
                t.m_20182_().m_82520_(0, 1.0, 0), 0.5, 1, 0);
        Effects.sound(c.level(), t.m_20182_(), snd, 1.2f, 0.9f);
        return true;
    }

    /** HIDE: make nearby mobs drop the caster as target and turn invisible. */
    static boolean hide(JutsuHandler.Cast c, int dur, ParticleOptions particle, net.minecraft.sounds.SoundEvent snd) {
        // Only mobs in a 32-block box whose m_5448_ result is the caster are affected, each
        // getting m_6710_(null), independent of dur.
        for (Mob mob : c.level().m_6443_(Mob.class, c.caster().m_20191_().m_82400_(32.0),
                m -> m.m_5448_() == c.caster())) mob.m_6710_(null);
        c.caster().m_7292_(new MobEffectInstance(MobEffects.f_19609_, dur, 0, false, false));
        Effects.burst(c.level(), particle, c.caster().m_20182_().m_82520_(0, 1.0, 0), 30, 0.6, 0.02);
        Effects.sound(c.level(), c.caster().m_20182_(), snd, 1.0f, 1.0f);
        return true;
    }

    /** BLINK: dash behind the target and strike. */
    static boolean blink(JutsuHandler.Cast c, double reach, float dmg, int col, net.minecraft.sounds.SoundEvent snd) {
        LivingEntity t = JutsuHandler.targetOf(c, reach);
        if (!LoreJutsu.need(c, t, reach)) return false;
        Vec3 from = c.caster().m_20182_();
        // Subtracts the target's m_20154_ vector, scaled by 1.4 on x and z with y zeroed, from the
        // target's position.
        Vec3 behind = t.m_20182_().m_82546_(t.m_20154_().m_82542_(1.4, 0, 1.4));
        // When no free spot is found the caster stays put but the strike still lands.
        Vec3 spot = JutsuHandler.findFreeSpot(c.level(), c.caster(), behind);
        if (spot != null) c.caster().m_6021_(spot.f_82479_, spot.f_82480_, spot.f_82481_);
        JutsuHandler.hit(c, t, dmg * c.power());
        // The line runs from the position before the teleport to the current one, tracing the
        // dash.
        Effects.line(c.level(), Effects.dust(col, 1.2f), from.m_82520_(0, 1.0, 0),
                c.caster().m_20182_().m_82520_(0, 1.0, 0), 0.6, 1, 0.02);
        Effects.burst(c.level(), Effects.dust(col, 1.5f), t.m_20182_().m_82520_(0, 1.0, 0), 20, 0.4, 0.05);
        Effects.sound(c.level(), t.m_20182_(), snd, 1.2f, 1.2f);
        return true;
    }

    /** UNSEAL: lift seals / break mind control / clear harmful effects on allies. */
    static boolean unseal(JutsuHandler.Cast c, double radius, int col) {
        for (LivingEntity a : c.level().m_45976_(LivingEntity.class, c.caster().m_20191_().m_82400_(radius))) {
            if (a != c.caster() && !JutsuHandler.isAlly(c.caster(), a)) continue;
            // Both custom Buffs are cleared before any vanilla effects are touched.
            JutsuHandler.clearBuff(a, Buff.SEALED);
            JutsuHandler.clearBuff(a, Buff.MIND_CONTROLLED);
            // Iterates over a copy, since removing effects while iterating the live collection
            // could throw ConcurrentModificationException.
            for (MobEffectInstance inst : new java.util.ArrayList<>(a.m_21220_())) {
                if (inst.m_19544_().m_19483_() == MobEffectCategory.HARMFUL)
                    a.m_21195_(inst.m_19544_());
            }
            // A flat 4.0, not scaled by power, follows the cleanup.
            a.m_5634_(4.0f);
            Effects.spiral(c.level(), Effects.dust(col, 1.2f), a.m_20182_(), 0.6, 2.2, 20, 0);
        }
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_12644_, 0.8f, 1.4f);
        return true;
    }

    /** PULL: yank one foe to close range and stagger. */
    static boolean pull(JutsuHandler.Cast c, double reach, float dmg, int col, net.minecraft.sounds.SoundEvent snd) {
        LivingEntity t = JutsuHandler.targetOf(c, reach);
        if (!LoreJutsu.need(c, t, reach)) return false;
        // The destination is 1.5 blocks along the caster's forward vector.
        Vec3 front = c.caster().m_20182_().m_82549_(JutsuHandler.forward(c).m_82490_(1.5));
        // The middle coordinate comes from the caster's m_20186_ rather than from front.
        t.m_6021_(front.f_82479_, c.caster().m_20186_(), front.f_82481_);
        JutsuHandler.hit(c, t, dmg * c.power());
        // The root lasts a fixed 30 regardless of power or arguments.
        JutsuHandler.root(t, 30);
        Effects.line(c.level(), Effects.dust(col, 1.2f), c.caster().m_20182_().m_82520_(0, 1.0, 0),
                t.m_20182_().m_82520_(0, 1.0, 0), 0.4, 1, 0);
        Effects.sound(c.level(), t.m_20182_(), snd, 1.2f, 1.0f);
        return true;
    }
}
