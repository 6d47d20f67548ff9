/*
 * Pain spawns three path entities per wave and stores their UUIDs, and he refuses all damage while
 * any of them is alive. passive triggers the first wave when waves is 0, and onPhase can add a
 * wave at phase 2. On each hit, onHurt calls pathsAlive, which prunes dead entries, so Pain only
 * takes damage once every stored path is gone. act chooses Chibaku Tensei, Shinra Tensei or Bansho
 * Ten'in from one roll.
 */
package com.drasano.narutocraft.entity.boss;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.registry.ModEntities;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/**
 * Pain summons waves of paths that shield him: while any path lives, Pain takes no damage.
 * Kill the paths, then strike Pain directly.
 */
final class PainBrain extends BossBrain {

    /**
     * Stores UUIDs rather than entity references. pathsAlive resolves each one through
     * level.m_8791_ and drops any that no longer resolve to a living LivingEntity.
     */
    private final List<UUID> paths = new ArrayList<>();
    private int waves;

    PainBrain(ShinobiEntity boss) {
        super(boss);
    }

    private void summonPaths(ServerLevel level) {
        // Incremented before any spawn, so a wave counts even if every spawn returns null.
        waves++;
        String[] names = {"Animal Path", "Human Path", "Asura Path"};
        for (String name : names) {
            // A null from m_20615_ skips that name, so a wave can have fewer than three paths.
            var path = ModEntities.SHINOBI.get(ShinobiProfile.ROGUE_NINJA).get().m_20615_(level);
            if (path == null) {
                continue;
            }
            // Each path gets a random x and z offset of m_188583_() times 3 from the boss, and its
            // height is taken from boss.m_20186_().
            Vec3 at = boss.m_20182_().m_82520_(boss.m_217043_().m_188583_() * 3, 0,
                    boss.m_217043_().m_188583_() * 3);
            path.m_7678_(at.f_82479_, boss.m_20186_(), at.f_82481_, boss.m_146908_(), 0);
            // Builds the key from the name, so "Human Path" becomes
            // boss.narutocraft.pain_path.human_path, with the English name as the second argument.
            path.m_6593_(Lang.tr("boss.narutocraft.pain_path." + name.toLowerCase().replace(' ',
                    '_'), name).m_130940_(ChatFormatting.DARK_PURPLE));
            path.m_21051_(Attributes.f_22276_).m_22100_(80);
            path.m_21153_(80);
            path.m_21530_();
            level.m_7967_(path);
            if (boss.m_5448_() != null) {
                path.m_6710_(boss.m_5448_());
            }
            // The UUID is recorded after m_7967_ adds the path to the level.
            paths.add(path.m_20148_());
            Effects.burst(level, ModParticles.POOF.get(), at.m_82520_(0, 1, 0), 14, 0.5, 0.03);
        }
    }

    /** Drops dead path UUIDs and reports whether any are still alive. */
    private boolean pathsAlive(ServerLevel level) {
        paths.removeIf(id -> {
            Entity entity = level.m_8791_(id);
            return !(entity instanceof LivingEntity living) || !living.m_6084_();
        });
        return !paths.isEmpty();
    }

    @Override
    protected void onPhase(ServerLevel level, int phase) {
        // passive only summons when waves is 0, and this check needs fewer than 2, so no more than
        // two waves are ever summoned.
        if (phase == 2 && waves < 2) {
            say(level, "pain.2", "Feel pain. Contemplate pain.");
            summonPaths(level);
        }
        if (phase == 3) {
            say(level, "pain.3", "Chibaku Tensei.");
        }
    }

    @Override
    protected void passive(ServerLevel level, LivingEntity target) {
        // If phase 2's wave ran first, waves is already 1, and this opening wave and its line are
        // skipped.
        if (waves == 0) {
            summonPaths(level); // paths emerge as the brawl starts
            say(level, "pain.1", "Now this world shall know pain.");
        }
    }

    @Override
    protected int act(ServerLevel level, LivingEntity target) {
        float roll = rand();
        // Phase 3 rolls in [0.35, 0.5) fall to Shinra Tensei; in every phase, rolls of 0.5 or more
        // cast BANSHO_TENIN.
        if (phase == 3 && roll < 0.35f) {
            Vec3 at = target.m_20182_();    // chibaku tensei takes a beat to raise
            telegraph(level, at, 7, 50, "cast_summon",
                    () -> cast(Jutsu.CHIBAKU_TENSEI, target));
            return 110;
        }
        if (roll < 0.5f) {
            Vec3 at = boss.m_20182_();
            telegraph(level, at, 7, 26, "cast_palm",
                    () -> cast(Jutsu.SHINRA_TENSEI, target)); // dodging = walking out of range
            return 70;
        }
        cast(Jutsu.BANSHO_TENIN, target);   // pull a fleeing player back
        return 50;
    }

    @Override
    public float onHurt(DamageSource source, float amount) {
        ServerLevel level = (ServerLevel) boss.m_9236_();
        // Pruning happens only here, on a hit, so the list can hold dead paths until Pain is
        // struck.
        if (pathsAlive(level)) {
            // the living paths shield Pain: nothing touches him
            if (source.m_7639_() instanceof ServerPlayer p) {
                // Only a ServerPlayer returned by m_7639_() gets the message; hits from other
                // sources are discarded silently.
                p.m_5661_(Lang.tr("boss.narutocraft.pain_shielded",
                        "The other paths shield Pain - defeat them first!")
                        .m_130940_(ChatFormatting.LIGHT_PURPLE), true);
            }
            return -1;
        }
        return amount;
    }
}
