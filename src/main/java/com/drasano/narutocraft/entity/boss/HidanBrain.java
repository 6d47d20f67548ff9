package com.drasano.narutocraft.entity.boss;

import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.registry.ModDamageTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

final class HidanBrain extends BossBrain {

    /**
     * Game time he gets back up; 0 means he is not down.
     */
    private long downUntil;

    HidanBrain(ShinobiEntity boss) {
        super(boss);
    }

    /** The only kinds of damage that can finish him off. */
    private boolean finishing(DamageSource source) {
        return source.m_269533_(DamageTypeTags.f_268415_)
                || source.m_276093_(ModDamageTypes.SEALING)
                || source.m_276093_(ModDamageTypes.CHAKRA_STRIKE);
    }

    @Override
    protected void onPhase(ServerLevel level, int phase) {
        if (phase == 2) say(level, "hidan.2", "Lord Jashin demands a sacrifice!");
    }

    @Override
    protected void passive(ServerLevel level, LivingEntity target) {
        // downtime over: back up at 40% health
        if (downUntil > 0 && level.m_46467_() >= downUntil) {
            downUntil = 0;
            // Health is set outright to 40% of max, ignoring whatever damage got through while he
            // was down.
            boss.m_21153_(boss.m_21233_() * 0.4f);
            say(level, "hidan.up", "That tickled! Jashin-sama won't let me die!");
        }
    }

    @Override
    protected int act(ServerLevel level, LivingEntity target) {
        // Checks every second until he is up.
        if (downUntil > 0) return 20;                       // downed: no attacks

        if (rand() < 0.4f) {
            Vec3 at = boss.m_20182_();
            telegraph(level, at, 4.0f, 40, "charge_chakra",
                    () -> cast(Jutsu.JASHIN_RITUAL, target));
            return 80;
        }
        return 40;
    }

    /** While down, ignores every hit that can't finish him. */
    @Override
    public float onHurt(DamageSource source, float amount) {
        // A negative value tells the caller to ignore the hit fully.
        if (downUntil > 0 && !finishing(source)) return -1.0f;
        return amount;
    }

    /**
     * Unless killed by a finishing blow, he drops to 1 health and stays down,
     * rooted, for 8 seconds before getting back up.
     */
    @Override
    public boolean preventDeath(DamageSource source) {
        if (finishing(source)) return false;                // finishing blows kill him
        ServerLevel level = (ServerLevel) boss.m_9236_();
        // His health is set to 1 rather than left at zero, so ordinary damage can down him again
        // after he is up.
        boss.m_21153_(1.0f);
        // 160 ticks is 8 seconds; the root uses the same length so he cannot move while down.
        downUntil = level.m_46467_() + 160;                 // down for 8 seconds
        JutsuHandler.root(boss, 160);
        say(level, "hidan.down", "Hah... you can't kill me! (Finish him with an explosion or a sealing jutsu!)");
        return true;
    }
}
