/*
 * Madara picks each move from one rand() roll, gated by phase. In phase 3, roll < 0.4 queues
 * Tengai Shinsei. In phase 2 and above, roll < 0.6 is a sword sweep around the boss. Any other
 * roll casts a fire or wood jutsu. onPhase casts SUSANOO at phase 2 when boss.m_5448_() is
 * non-null.
 */
package com.drasano.narutocraft.entity.boss;

import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Jutsu;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/** Fire and wood jutsu, a Susanoo, and Tengai Shinsei at phase 3. */
final class MadaraBrain extends BossBrain {

    MadaraBrain(ShinobiEntity boss) {
        super(boss);
    }

    @Override
    protected void onPhase(ServerLevel level, int phase) {
        if (phase == 2) {
            say(level, "madara.2", "Dance for me!");
            if (boss.m_5448_() != null) {
                cast(Jutsu.SUSANOO, boss.m_5448_());
            }
        }
        if (phase == 3) {
            say(level, "madara.3", "If you dodge the first one... what about the second?");
        }
    }

    @Override
    protected int act(ServerLevel level, LivingEntity target) {
        float roll = rand();
        // The final cast reuses the same roll. In phases 2 and 3 it is only reached with roll ≥
        // 0.6, which always picks WOOD_DRAGON, so FIRE_ANNIHILATION appears only in phase 1.
        if (phase == 3 && roll < 0.4f) {
            Vec3 at = target.m_20182_();    // summon delay gives players a chance to leave
            telegraph(level, at, 9, 60, "cast_summon",
                    () -> cast(Jutsu.TENGAI_SHINSEI, target));
            return 120;
        }
        if (phase >= 2 && roll < 0.6f) {
            Vec3 at = boss.m_20182_();      // close-range susanoo sword sweep
            telegraph(level, at, 7, 24, "sword_finisher",
                    () -> hitArea(level, at, 7, 26, 0.8));
            return 60;
        }
        cast(roll < 0.5f ? Jutsu.FIRE_ANNIHILATION : Jutsu.WOOD_DRAGON, target);
        return 55;
    }
}
