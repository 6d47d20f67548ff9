/*
 * Orochimaru picks each move from one rand() roll and has a single escape from death. The first
 * call to preventDeath sets shed, restores health to 60% of boss.m_21233_(), shows a poof, applies
 * MobEffects.f_19609_ for 40 and returns true. Every later call returns false.
 */
package com.drasano.narutocraft.entity.boss;

import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.registry.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/** Snake-hand strikes, summoning, and a one-time shedding escape. */
final class OrochimaruBrain extends BossBrain {

    /**
     * Never reset, so the escape can happen only once per brain instance.
     */
    private boolean shed;

    OrochimaruBrain(ShinobiEntity boss) {
        super(boss);
    }

    @Override
    protected void onPhase(ServerLevel level, int phase) {
        if (phase == 2) {
            say(level, "orochimaru.2", "Such a promising body...");
        }
    }

    @Override
    protected int act(ServerLevel level, LivingEntity target) {
        float roll = rand();
        // In phase 3, rolls below 0.4 go to this area strike, so SNAKE_HANDS only gets rolls in
        // [0.4, 0.6) there.
        if (phase == 3 && roll < 0.4f) {
            Vec3 at = target.m_20182_();
            // at is captured before the telegraph, so the strike lands where the target stood when
            // the warning began.
            telegraph(level, at, 3, 22, "cast_summon",
                    () -> hitArea(level, at, 3, 20, 0.9));
            return 60;
        }
        // A roll of 0.6 or more gives SUMMONING in phases 2 and 3 and BODY_FLICKER in phase 1; for
        // example, a roll of 0.7 in phase 1 casts BODY_FLICKER.
        Jutsu choice = roll < 0.6f ? Jutsu.SNAKE_HANDS
                : (phase >= 2 ? Jutsu.SUMMONING : Jutsu.BODY_FLICKER);
        cast(choice, target);
        return 55;
    }

    @Override
    public boolean preventDeath(DamageSource source) {
        if (shed) {
            return false;
        }
        shed = true;
        boss.m_21153_(boss.m_21233_() * 0.6f);
        ServerLevel level = (ServerLevel) boss.m_9236_();
        Effects.burst(level, ModParticles.POOF.get(),        // shed the old body
                boss.m_20182_().m_82520_(0, 1, 0), 30, 0.6, 0.05);
        boss.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 40, 0));
        say(level, "orochimaru.shed", "Did you really think that would kill me?");
        return true;
    }
}
