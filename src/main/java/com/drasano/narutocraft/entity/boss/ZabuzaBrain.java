/*
 * Zabuza alternates a telegraphed flicker slash with water jutsu, using one rand() roll whose
 * slash threshold rises from 0.35 to 0.6 in phase 3. passive runs a mist cloak whenever
 * boss.f_19797_ is a multiple of 200. It applies MobEffects.f_19610_ for 100 to players within 20
 * and spawns a particle cloud. At phase 3 the boss gains MobEffects.f_19596_ at amplifier 1 for
 * 1200.
 */
package com.drasano.narutocraft.entity.boss;

import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/** Close-range flicker slashes, more frequent in phase 3, plus a recurring mist cloak. */
final class ZabuzaBrain extends BossBrain {

    ZabuzaBrain(ShinobiEntity boss) {
        super(boss);
    }

    @Override
    protected void onPhase(ServerLevel level, int phase) {
        if (phase == 3) {
            say(level, "zabuza.3", "I'll show you the demon of the Hidden Mist!");
            boss.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1200, 1));
        }
    }

    @Override
    protected void passive(ServerLevel level, LivingEntity target) {
        // The mist fires only if passive is called on the exact value, such as 200 or 400; a call
        // that skips that value misses the cycle.
        if (boss.f_19797_ % 200 == 0) {
            say(level, "zabuza.mist", "Hidden Mist Jutsu.");
            for (ServerPlayer p : nearbyPlayers(level, 20)) {
                p.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
            }
            Effects.burst(level, ParticleTypes.f_123796_, boss.m_20182_().m_82520_(0, 1, 0),
                    120, 6, 0.01);
        }
    }

    @Override
    protected int act(ServerLevel level, LivingEntity target) {
        float roll = rand();
        if (roll < (phase == 3 ? 0.6f : 0.35f)) {
            Vec3 at = target.m_20182_();            // tell before the reposition + slash
            // The landing spot is computed inside the callback, so the boss appears 1.5 behind
            // where the target is when the telegraph fires, while the warning marks where the
            // target was.
            telegraph(level, at, 1.3F, 12, "body_flicker_out", () -> {
                Vec3 behind = target.m_20182_().m_82546_(target.m_20154_().m_82542_(1.5, 0, 1.5));
                boss.m_6021_(behind.f_82479_, target.m_20186_(), behind.f_82481_);
                // A radius of 1.6 just covers the 1.5 offset between the boss and the target.
                hitArea(level, target.m_20182_(), 1.6F, 16, 0.2);
            });
            return phase == 3 ? 35 : 55;
        }
        // In phase 3 the slash takes every roll below 0.6, so this always picks WATER_DRAGON
        // there. WATER_PRISON only occurs in phase 2 with a roll in [0.35, 0.6).
        Jutsu choice = phase >= 2 && roll < 0.6f ? Jutsu.WATER_PRISON : Jutsu.WATER_DRAGON;
        cast(choice, target);
        return 60;
    }
}
