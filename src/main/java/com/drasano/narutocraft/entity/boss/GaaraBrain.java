package com.drasano.narutocraft.entity.boss;

import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.registry.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

final class GaaraBrain extends BossBrain {

    /**
     * Game time when the armor returns; 0 means it is up from the start.
     */
    private long armorBackAt;

    GaaraBrain(ShinobiEntity boss) {
        super(boss);
    }

    @Override
    protected void onPhase(ServerLevel level, int phase) {
        if (phase == 3) say(level, "gaara.3", "Sand Tsunami!");
    }

    @Override
    protected int act(ServerLevel level, LivingEntity target) {
        // One roll picks the attack: in phase 3, under 0.35 is Sand Tsunami and 0.35 to 0.55 is
        // Sand Coffin; before that, under 0.55 is Coffin; the rest is Shield.
        float r = rand();

        // Phase 3 — Sand Tsunami
        if (phase == 3 && r < 0.35f) {
            cast(Jutsu.SAND_TSUNAMI, target);
            return 80;
        }

        // Sand Coffin: telegraphed burial that roots and damages
        if (r < 0.55f) {
            // Fixed when the warning starts, so the target can walk out of the circle.
            Vec3 at = target.m_20182_();
            telegraph(level, at, 2.5f, 24, "sand_coffin", () -> {
                for (LivingEntity e : JutsuHandler.enemiesAround(level, boss, at, 2.5)) {
                    JutsuHandler.root(e, 60);
                    e.m_6469_(JutsuHandler.attackSource(boss), 16.0f);
                }
                Effects.burst(level, ModParticles.SAND.get(), at.m_82520_(0, 1, 0), 60, 1.2, 0.05);
            });
            return 60;
        }

        // Otherwise raise the Sand Shield
        cast(Jutsu.SAND_SHIELD, target);
        return 50;
    }

    /**
     * Sand armor: while it holds, hits deal only a fifth of their damage. A hit
     * of 8 or more cracks it for 10 seconds.
     */
    @Override
    public float onHurt(DamageSource source, float amount) {
        long now = boss.m_9236_().m_46467_();
        // Damage in the bypasses-armor tag skips the reduction even when the armor is up.
        if (now < armorBackAt || source.m_269533_(DamageTypeTags.f_268490_)) {
            return amount;                                  // armor is down (or damage ignores it)
        }
        // The cracking hit itself lands in full, e.g. 10 deals 10, while 7 deals 1.4.
        if (amount >= 8.0f) {
            armorBackAt = now + 200;                        // big hit cracks it for 10s
            Effects.burst((ServerLevel) boss.m_9236_(), ModParticles.SAND.get(),
                    boss.m_20182_().m_82520_(0, 1, 0), 40, 0.8, 0.1);
            say((ServerLevel) boss.m_9236_(), "gaara.armor", "My sand armor... cracked?");
            return amount;
        }
        return amount * 0.2f;                               // otherwise: chip damage only
    }
}
