/*
 * Implements leaf clan jutsu as static handlers that take a JutsuHandler.Cast and report success.
 * Targets and aim come from JutsuHandler, visuals and sound from Effects, and delayed or repeated
 * stages from Scheduler. The scheduled lambdas capture the target or position fixed at cast time.
 * pathDash is a parameterised dash whose damage, distance, trail, spin and sound come from the
 * caller. Only insectSphere can return false, when it has no target.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Leaf clan jutsu: the insect sphere, the ninken, path dashes and the ash pile.
 */
final class LeafClanJutsu {

    private LeafClanJutsu() {}

    /** INSECT SPHERE: roots the target inside a swarm that hits repeatedly. */
    static boolean insectSphere(JutsuHandler.Cast c) {
        LivingEntity target = JutsuHandler.targetOf(c, 20.0);
        // needTarget rejects a missing or distant target, so target is non-null below.
        if (!ClanJutsu.needTarget(c, target, 20.0)) return false;
        JutsuHandler.root(target, 80);
        // Each pulse also drains chakra from a caught player.
        Scheduler.repeat(c.level(), 5, 16, (ServerLevel l) -> {
            // Once this check on the target fails, each remaining pulse does nothing, but the
            // repeat itself is not cancelled.
            if (!target.m_6084_()) return;
            Effects.spiral(l, Effects.dust(0x1A1A1A, 0.8F), target.m_20182_(), 1.2, 2.2, 30,
                    target.f_19797_);
            target.f_19802_ = 0;
            JutsuHandler.hit(c, target, 2.5F * c.power());
            // Drains 6 chakra per pulse, only from player targets and only when the capability is
            // present.
            if (target instanceof Player p) ChakraCapability.get(p).ifPresent(d -> d.addChakra(-6.0F));
        });
        Effects.sound(c.level(), target.m_20182_(), SoundEvents.f_11698_, 2.0F, 0.6F);
        return true;
    }

    /** SUMMON NINKEN: two tamed wolves, three for a jonin or higher, for one minute. */
    static boolean summonNinken(JutsuHandler.Cast c) {
        // isPlayer is tested first and && short-circuits, so the cast to Player never runs for a
        // non-player caster. A jonin or higher gets 3 wolves, anyone else 2.
        int pack = c.isPlayer() && JutsuHandler.rankOf((Player) c.caster()).atLeast(NinjaRank.JONIN) ? 3 : 2;
        for (int i = 0; i < pack; i++) {
            Wolf dog = EntityType.f_20499_.m_20615_(c.level());
            // A failed creation just skips that wolf, so fewer may appear while the cast still
            // returns true.
            if (dog == null) continue;
            // Wolves are spread along world x by 1.2 per index, shifted by half the pack size, and
            // placed one block along z. A pack of 3 sits at x -1.8, -0.6 and 0.6; a pack of 2 sits
            // at -1.2 and 0.
            Vec3 at = c.caster().m_20182_().m_82520_((i - pack / 2.0) * 1.2, 0, 1);
            dog.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, c.caster().m_146908_(), 0);
            // Only player casters become the wolves' owner, but every wolf still gets the
            // narutocraft_summoner tag.
            if (c.caster() instanceof Player p) dog.m_21828_(p);
            dog.getPersistentData().m_128362_("narutocraft_summoner", c.caster().m_20148_());
            dog.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 20 * 60, 1));
            dog.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20 * 60, 1));
            if (c.target() != null) dog.m_6710_(c.target());
            c.level().m_7967_(dog);
            Scheduler.expire(dog, 20 * 60);
            Effects.burst(c.level(), ModParticles.POOF.get(), at.m_82520_(0, 0.5, 0), 10, 0.3, 0.02);
        }
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_12620_, 1.0F, 1.0F);
        return true;
    }

    /**
     * Dashes forward until blocked, striking and knocking back each enemy
     * along the path once, then teleports the caster to the end.
     */
    static boolean pathDash(JutsuHandler.Cast c, float damage, double distance,
                            ParticleOptions trail, boolean spin,
                            SoundEvent sound) {
        LivingEntity caster = c.caster();
        Vec3 forward = JutsuHandler.forward(c);
        Vec3 from = caster.m_20182_();
        Vec3 to = from;
        List<LivingEntity> struck = new ArrayList<>();
        // Walks in 0.5 steps up to distance; for example, distance 3 checks 6 points, from 0.5 to
        // 3.0.
        for (double d = 0.5; d <= distance; d += 0.5) {
            Vec3 step = from.m_82549_(forward.m_82490_(d));
            // Stops at the first step whose collision check fails, and to keeps the last clear
            // step. If the very first step is blocked, the caster is teleported back to its own
            // start point.
            if (!c.level().m_45756_(caster, caster.m_6972_(caster.m_20089_()).m_20393_(step))) {
                break;
            }
            to = step;
            for (LivingEntity mob : JutsuHandler.enemiesAround(c.level(), caster, step.m_82520_(0, 0.9, 0), 1.6)) {
                // The 1.6 search radius overlaps successive 0.5 steps, so the struck list keeps
                // each mob from being hit more than once per dash.
                if (struck.contains(mob)) continue;
                struck.add(mob);
                JutsuHandler.hit(c, mob, damage * c.power());
                // Knockback follows the dash direction horizontally at 1.2 times forward, with a
                // fixed 0.5 upward.
                JutsuHandler.knock(mob, forward.f_82479_ * 1.2, 0.5, forward.f_82481_ * 1.2);
                Effects.burst(c.level(), ModParticles.IMPACT.get(), mob.m_20182_().m_82520_(0, 1, 0), 1, 0.2, 0);
            }
        }
        // The trail is drawn once, after the walk, from the start to the final clear point. That
        // argument is 4 instead of 2 when spin is set.
        Effects.line(c.level(), trail, from.m_82520_(0, 0.8, 0), to.m_82520_(0, 0.8, 0), 0.4, spin ? 4 : 2, 0.4);
        JutsuHandler.teleport(caster, to);
        Effects.sound(c.level(), to, sound, 1.2F, 1.0F);
        return true;
    }

    /** ASH PILE: a cloud of smoke ahead of the caster that ignites after a delay. */
    static boolean ashPile(JutsuHandler.Cast c) {
        // Aims five units along JutsuHandler.forward and one up. The point is captured, so the
        // ignition happens there even if the caster moves.
        Vec3 aim = c.caster().m_20182_().m_82549_(JutsuHandler.forward(c).m_82490_(5)).m_82520_(0, 1, 0);
        Effects.burst(c.level(), ParticleTypes.f_123755_, aim, 80, 2.5, 0.02);
        Effects.sound(c.level(), aim, SoundEvents.f_11937_, 1.0F, 0.5F);
        // The ash ignites 25 ticks later.
        Scheduler.later(c.level(), 25, (ServerLevel l) -> {
            Effects.burst(l, ModParticles.FIRE.get(), aim, 100, 2.5, 0.05);
            Effects.burst(l, ParticleTypes.f_123813_, aim, 4, 1.5, 0);
            // Damage of 14 times power reaches each enemy within 4 of the ash only at ignition,
            // not at the first smoke burst.
            for (LivingEntity mob : JutsuHandler.enemiesAround(l, c.caster(), aim, 4.0)) {
                JutsuHandler.hit(c, mob, 14.0F * c.power());
                mob.m_20254_(6);
            }
            Effects.sound(l, aim, SoundEvents.f_11913_, 1.5F, 1.2F);
        });
        return true;
    }
}
