/*
 * Holds four jutsu actions, each taking a JutsuHandler.Cast and always returning true to report
 * that it went off. c4 and paperBombs deal repeated damage at a spot fixed at cast time, through
 * Scheduler.repeat. inkBeasts spawns three temporary wolves, and ink blinds and slows enemies
 * ahead. All of them use JutsuHandler for targeting, aiming and damage, and Effects for particles
 * and sound.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Lang;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/** Art family: C4, paper bombs, ink beasts and ink. */
final class ArtJutsu {
    private ArtJutsu() {
    }

    /** C4 - clay dust settles on the target (or aim point) and detonates there repeatedly. */
    static boolean c4(JutsuHandler.Cast c) {
        LivingEntity target = JutsuHandler.targetOf(c, 30);
        // With no target within 30, the aim point is used instead; the position is taken once, so
        // later blasts stay put even if the target moves.
        Vec3 pos = target != null ? target.m_20182_() : JutsuHandler.aimPoint(c, 30);
        Effects.burst(c.level(), Effects.dust(0xF2F2F2, 0.5F), pos.m_82520_(0, 1, 0), 120, 3, 0.02);
        Scheduler.repeat(c.level(), 8, 8, lvl -> {
            // Each scheduled blast deals 7 × power with range 5 around the fixed spot.
            JutsuHandler.areaDamage(c, pos, 5, 7 * c.power(), null);
            Effects.burst(lvl, Effects.dust(0xF2F2F2, 0.6F), pos.m_82520_(0, 1, 0), 30, 2.5, 0.05);
            Effects.burst(lvl, ParticleTypes.f_175834_, pos.m_82520_(0, 1, 0), 10, 2, 0.02);
        });
        Effects.sound(c.level(), pos, SoundEvents.f_11934_, 1.5F, 0.6F);
        return true;
    }

    /** Paper Bombs - a hail of small blasts across the target area. */
    static boolean paperBombs(JutsuHandler.Cast c) {
        Vec3 target = JutsuHandler.aimPoint(c, 30);
        Effects.burst(c.level(), Effects.dust(0xF2F2F2, 1.2F), target.m_82520_(0, 2, 0), 300, 8, 0.05);
        Scheduler.repeat(c.level(), 4, 15, lvl -> {
            // Gaussian offsets scaled by 6 scatter the blasts around the aim point with a standard
            // deviation of 6 blocks on each axis, at 0.5 above it.
            Vec3 spot = target.m_82520_(lvl.f_46441_.m_188583_() * 6, 0.5, lvl.f_46441_.m_188583_() * 6);
            Effects.explosionVisual(lvl, spot, 2.5F);
            // Each scattered blast deals 12 × power with range 4.
            JutsuHandler.areaDamage(c, spot, 4, 12 * c.power(), null);
        });
        Effects.sound(c.level(), target, SoundEvents.f_11713_, 2, 0.5F);
        return true;
    }

    /** Ink Beasts - three tamed wolves that fight for their summoner for a limited time. */
    static boolean inkBeasts(JutsuHandler.Cast c) {
        for (int i = 0; i < 3; i++) {
            Wolf wolf = EntityType.f_20499_.m_20615_(c.level());
            // create can return null; that wolf is skipped, so fewer than three may appear.
            if (wolf == null) continue;
            // i - 1 gives -1, 0 and 1, so the 2-block forward offset is rotated by -0.7, 0 and 0.7
            // radians around the vertical, fanning the wolves out in front.
            Vec3 at = c.caster().m_20182_().m_82549_(JutsuHandler.forward(c).m_82490_(2).m_82524_((i - 1) * 0.7F));
            wolf.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, c.caster().m_146908_(), 0);
            // Only player casters tame the wolves, but the summoner UUID is stored in persistent
            // data for any caster.
            if (c.caster() instanceof Player p) wolf.m_21828_(p);
            wolf.getPersistentData().m_128362_("narutocraft_summoner", c.caster().m_20148_());
            wolf.m_6593_(Lang.tr("message.narutocraft.lore_jutsu.ink_beast", "Ink Beast"));
            wolf.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 1));
            // The wolves go after the cast's target when there is one.
            if (c.target() != null) wolf.m_6710_(c.target());
            c.level().m_7967_(wolf);
            // Expiry uses 600, the same length as the strength effect given above.
            Scheduler.expire(wolf, 600);
            Effects.burst(c.level(), Effects.dust(0x101010, 1.4F), at.m_82520_(0, 0.5, 0), 25, 0.4, 0.02);
        }
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_11713_, 1, 0.8F);
        return true;
    }

    /** Ink: blinds and slows enemies in front of the caster and makes them lose their target. */
    static boolean ink(JutsuHandler.Cast c) {
        // The area is centred 4 blocks ahead with range 6, so it reaches up to 10 blocks in front
        // and slightly behind the caster.
        Vec3 at = c.caster().m_20182_().m_82549_(JutsuHandler.forward(c).m_82490_(4));
        for (LivingEntity e : JutsuHandler.enemiesAround(c.level(), c.caster(), at, 6)) {
            // 160 ticks is 8 seconds; slowness amplifier 1 is level II.
            e.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 160, 0), c.caster());
            e.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 160, 1), c.caster());
            // Mobs drop their current target, so they stop chasing the caster.
            if (e instanceof Mob m) m.m_6710_(null);
        }
        Effects.burst(c.level(), ParticleTypes.f_123765_, at.m_82520_(0, 1, 0), 150, 3, 0.05);
        Effects.sound(c.level(), at, SoundEvents.f_12441_, 1.5F, 0.6F);
        return true;
    }
}
