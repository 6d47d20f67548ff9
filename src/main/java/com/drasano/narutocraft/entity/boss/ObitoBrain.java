/*
 * Obito rejects damage except during a short window after each action. act sets solidUntil to
 * level.m_46467_() plus 40, and onHurt passes amount through only while boss.m_9236_().m_46467_()
 * is at or before that value, otherwise returning -1 with a swirl burst. Each action either slips
 * behind the target and hits around it, or casts a jutsu. Phase 3 pulls players into
 * NinjaDimensions.KAMUI and lowers act's return value from 60 to 45.
 */
package com.drasano.narutocraft.entity.boss;

import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.world.NinjaDimensions;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/** Kamui phasing and space-time slips behind the target. */
final class ObitoBrain extends BossBrain {

    /**
     * Written only by act and read only by onHurt; it stays 0 until the first act runs.
     */
    private long solidUntil; // boss is briefly solid again so players have a window

    ObitoBrain(ShinobiEntity boss) {
        super(boss);
    }

    @Override
    protected void onPhase(ServerLevel level, int phase) {
        if (phase == 3) {
            say(level, "obito.3", "I'm no one. I don't want to be anyone.");
            say(level, "obito.kamui", "Welcome to my world.");
            pullInto(level, NinjaDimensions.KAMUI, 24);
        }
    }

    @Override
    protected int act(ServerLevel level, LivingEntity target) {
        float roll = rand();
        if (roll < 0.35f) {
            // space-time slip: teleport behind the target with a swirl of chakra
            Vec3 behind = target.m_20182_().m_82546_(target.m_20154_().m_82542_(1.6, 0, 1.6));
            Effects.burst(level, ModParticles.CHAKRA_SWIRL.get(),
                    boss.m_20182_().m_82520_(0, 1, 0), 20, 0.5, 0.05);
            boss.m_6021_(behind.f_82479_, target.m_20186_(), behind.f_82481_);
            // The 1.6 radius around the target equals the slip distance, so the boss's landing
            // spot is on the edge of the hit area.
            hitArea(level, target.m_20182_(), 1.6F, 14, 0.3);
        } else {
            cast(roll < 0.7f ? Jutsu.FIRE_ANNIHILATION : Jutsu.WOOD_SPIKES, target);
        }
        // intangibility flicker: solid for a moment so players gain hits back in
        solidUntil = level.m_46467_() + 40;
        Effects.burst(level, Effects.dust(0xFF8A20, 1.2f), boss.m_20182_().m_82520_(0, 1.2, 0),
                12, 0.4, 0.02);
        return phase == 3 ? 45 : 60;
    }

    @Override
    public float onHurt(DamageSource source, float amount) {
        if (boss.m_9236_().m_46467_() <= solidUntil) {
            return amount;
        }
        Effects.burst((ServerLevel) boss.m_9236_(), ModParticles.CHAKRA_SWIRL.get(),
                boss.m_20182_().m_82520_(0, 1, 0), 6, 0.4, 0.02);
        return -1;
    }
}
