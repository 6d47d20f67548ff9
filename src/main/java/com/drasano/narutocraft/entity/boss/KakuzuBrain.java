/*
 * Kakuzu keeps a hearts counter starting at 5. It selects his jutsu and shrinks the value act
 * returns, and preventDeath spends hearts to refuse death, each time setting health to half of
 * boss.m_21233_().
 */
package com.drasano.narutocraft.entity.boss;

import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/** Five-element jutsu rotation that grows more frantic as hearts are destroyed. */
final class KakuzuBrain extends BossBrain {

    private static final Jutsu[] ELEMENTS = {
            Jutsu.FIRE_ANNIHILATION, Jutsu.VACUUM_SPHERES, Jutsu.LIGHTNING_HOUND,
            Jutsu.WATER_SHARK, Jutsu.EARTH_SPEARS
    };
    private int hearts = 5;

    KakuzuBrain(ShinobiEntity boss) {
        super(boss);
    }

    int hearts() {
        return hearts;
    }

    @Override
    protected void onPhase(ServerLevel level, int phase) {
    }

    @Override
    protected int act(ServerLevel level, LivingEntity target) {
        // At 5 hearts the index is 0 (FIRE_ANNIHILATION), and each lost heart moves one step along
        // ELEMENTS. Hearts never drop below 1, so the index tops out at 4 and the returned value
        // goes from 55 down to 35.
        cast(ELEMENTS[(5 - hearts) % ELEMENTS.length], target);
        return 55 - (5 - hearts) * 5; // faster as you hack away at him
    }

    @Override
    public boolean preventDeath(DamageSource source) {
        // Each save costs one heart and saves stop at 1, so going from 5 to 1 saves him exactly
        // four times; the fifth lethal hit is allowed.
        if (hearts <= 1) {
            return false;
        }
        hearts--;
        boss.m_21153_(boss.m_21233_() * 0.5f); // the body regenerates from a new heart
        ServerLevel level = (ServerLevel) boss.m_9236_();
        Effects.burst(level, Effects.dust(0x3A1A1A, 1.5f), boss.m_20182_().m_82520_(0, 1, 0),
                40, 0.6, 0.05);
        say(level, "kakuzu.heart", "You only destroyed one of my hearts. (" + hearts + " left)");
        return true;
    }
}
