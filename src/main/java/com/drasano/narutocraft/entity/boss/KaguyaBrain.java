package com.drasano.narutocraft.entity.boss;

import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.world.NinjaDimensions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Otsutsuki Kaguya is fought in a dimension shift: every third action she warps into one of four
 * realms (cold / burning / crushing / scorching), pulling nearby players along and applying the
 * realm's environment.
 */
final class KaguyaBrain extends BossBrain {

    /**
     * Counts every action for the whole fight and is never reset, so shifts happen on actions 3,
     * 6, 9 and so on.
     */
    private int actions;

    KaguyaBrain(ShinobiEntity boss) {
        super(boss);
    }

    @Override
    protected void onPhase(ServerLevel level, int phase) {
        say(level, "kaguya." + phase, phase == 2
                ? "This chakra belongs to me."
                : "I will take it all back!");
    }

    @Override
    protected int act(ServerLevel level, LivingEntity target) {
        actions++;
        if (actions % 3 == 0) {
            shift(level);
            return 80;
        }
        // between shifts, ash bones and truth-seeking balls keep her dangerous
        cast(rand() < 0.5f ? Jutsu.ASH_BONES : Jutsu.TRUTH_SEEKING_BALLS, target);
        return 55;
    }

    private void shift(ServerLevel level) {
        // pick a random realm other than the current one
        List<ResourceKey<Level>> options = new ArrayList<>(NinjaDimensions.KAGUYA);
        // Removing the current realm guarantees a real shift; outside the realms nothing is
        // removed and all four are candidates.
        options.remove(level.m_46472_());
        var dim = options.get(boss.m_217043_().m_188503_(options.size()));
        // The index comes from the full list, not the reduced options, so it stays aligned with
        // the names array and the effect switch.
        int kind = NinjaDimensions.KAGUYA.indexOf(dim);
        String[] names = {"An ice dimension!", "A lava dimension!",
                "Crushing gravity!", "An endless desert!"};
        say(level, "kaguya.dimension." + kind, names[kind]);
        ScreenFxPacket.impact(level, boss.m_20182_(), 2, true);

        // Players are gathered before the pull so the effects reach those who were near the boss,
        // even after they have moved dimension.
        List<ServerPlayer> caught = nearbyPlayers(level, 24);
        pullInto(level, dim, 24);
        for (ServerPlayer p : caught) {
            switch (kind) {
                case 0 -> {     // ice realm
                    p.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 160, 2));
                    // Freezing is only ever raised to at least 200 ticks, never lowered.
                    p.m_146917_(Math.max(p.m_146888_(), 200));
                }
                case 1 -> p.m_20254_(4);                       // lava realm
                case 2 -> p.m_7292_(new MobEffectInstance(     // crushing gravity
                        MobEffects.f_19597_, 160, 3));
                default -> {                                   // endless desert sun
                    p.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 160, 3));
                    p.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 160, 1));
                }
            }
        }
    }
}
