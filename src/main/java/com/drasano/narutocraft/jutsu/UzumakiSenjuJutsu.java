/*
 * Implements clan, seal and wood jutsu in the same static pattern, each taking a JutsuHandler.Cast
 * and scaling damage by c.power(). Targeting, hits, knockback, rooting and temporary blocks go
 * through JutsuHandler, visuals and sounds through Effects, and the staggered wood spikes go
 * through Scheduler. sealingChains and fuinjutsu return false when ClanJutsu.needTarget rejects
 * the target, and woodDome returns false when no block was placed; the other methods return true.
 * Log columns reuse BasicJutsu.spikeColumn.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.chakra.ChakraCapability;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** Clan, seal and forest jutsu of the Uzumaki and the Senju houses. */
final class UzumakiSenjuJutsu {
    private UzumakiSenjuJutsu() {}


    /** Chain restraint — chakra chains pull and bind. */
    static boolean sealingChains(JutsuHandler.Cast c) {
        LivingEntity target = JutsuHandler.targetOf(c, 18);
        if (!ClanJutsu.needTarget(c, target, 18)) return false;
        // pull is the unit vector from the target toward the caster scaled to 1.2, so the knock
        // drags the target toward the caster before the 80-tick root holds it.
        Vec3 pull = c.caster().m_20182_().m_82546_(target.m_20182_()).m_82541_().m_82490_(1.2);
        JutsuHandler.knock(target, pull.f_82479_, 0.3, pull.f_82481_);
        JutsuHandler.root(target, 80);
        JutsuHandler.hit(c, target, 6.0F * c.power());
        Effects.line(c.level(), Effects.dust(0xF2C230, 1.4F),
                c.caster().m_20182_().m_82520_(0, 1, 0),
                target.m_20182_().m_82520_(0, 1, 0), 0.3, 2, 0.05);
        Effects.sound(c.level(), target.m_20182_(), SoundEvents.f_11745_, 1.5F, 0.8F);
        return true;
    }


    /** Fuinjutsu — weakens and slows the target and seals its chakra. */
    static boolean fuinjutsu(JutsuHandler.Cast c) {
        LivingEntity target = JutsuHandler.targetOf(c, 4);
        if (!ClanJutsu.needTarget(c, target, 4)) return false;
        // Weakness, slowness and the third effect all last 300 ticks, the same as the SEALED buff,
        // with c.caster() passed alongside each effect.
        target.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 300, 2), c.caster());
        target.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 300, 1), c.caster());
        target.m_147207_(new MobEffectInstance(MobEffects.f_19599_, 300, 2), c.caster());
        JutsuHandler.buff(target, Buff.SEALED, 300);
        // Only players have their chakra capability queried; if it is present, chakra is set to 0
        // once, so it can refill while the 300-tick seal is still active.
        if (target instanceof Player p) {
            ChakraCapability.get(p).ifPresent(d -> d.setChakra(0)); // chakra flow sealed
        }
        Effects.ring(c.level(), Effects.dust(0x101010, 1.2F),
                target.m_20182_().m_82520_(0, 1, 0), 0.8, 24, 0);
        Effects.sound(c.level(), target.m_20182_(), SoundEvents.f_11887_, 1.5F, 0.6F);
        return true;
    }


    /** Wood spikes — log columns rising along a line. */
    static boolean woodSpikes(JutsuHandler.Cast c) {
        Vec3 dir = JutsuHandler.forward(c);
        Vec3 start = c.caster().m_20182_();
        // Step i from 2 to 10 runs at tick i and rises i blocks ahead, giving nine columns two
        // logs tall that last 60 ticks each; start and dir are fixed at cast time.
        for (int i = 2; i <= 10; i++) {
            final int step = i;
            Scheduler.later(c.level(), i, l -> {
                Vec3 at = start.m_82549_(dir.m_82490_(step));
                BlockPos ground = BlockPos.m_274446_(at);
                JutsuHandler.placeTemp(l, ground, Blocks.f_49999_, 60);
                JutsuHandler.placeTemp(l, ground.m_7494_(), Blocks.f_49999_, 60);
                Effects.burst(l, Effects.block(Blocks.f_49999_),
                        at.m_82520_(0, 0.5, 0), 6, 0.3, 0.1);
                // Nothing records who was struck, and columns are one block apart with a 1.8
                // reach, so one enemy can be hit by several columns for 11 × power each.
                for (LivingEntity e : JutsuHandler.enemiesAround(l, c.caster(), at, 1.8)) {
                    JutsuHandler.hit(c, e, 11.0F * c.power());
                    JutsuHandler.knock(e, dir.f_82479_ * 0.3, 0.7, dir.f_82481_ * 0.3);
                }
            });
        }
        Effects.sound(c.level(), start, SoundEvents.f_12635_, 1.5F, 0.6F);
        return true;
    }


    /** Wood dome — a temporary shell of logs around the caster. */
    static boolean woodDome(JutsuHandler.Cast c) {
        BlockPos center = c.caster().m_20183_();
        int placed = 0;
        for (int x = -3; x <= 3; x++) {
            for (int y = 0; y <= 3; y++) {
                for (int z = -3; z <= 3; z++) {
                    double d = Math.sqrt(x * x + y * y + z * z);
                    // Only offsets whose distance lies strictly between 2.6 and 3.5 are used,
                    // making a hollow shell: (3,0,0) at 3.0 is placed, (2,0,0) at 2.0 lies inside
                    // it, and (3,3,0) at about 4.24 lies outside it.
                    if (d > 2.6 && d < 3.5)
                        if (JutsuHandler.placeTemp(c.level(), center.m_7918_(x, y, z), Blocks.f_49999_, 200))
                            placed++;
                }
            }
        }
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_12635_, 2.0F, 0.5F);
        // placed only counts the placeTemp calls that returned true, so the cast fails when every
        // spot in the shell was refused.
        return placed > 0;
    }


    /** Deep forest — roots and columns trap all nearby enemies. */
    static boolean deepForest(JutsuHandler.Cast c) {
        // Enemies within 12 of the caster are gathered once. Each is rooted for 100 ticks, hit for
        // 16 × power, and boxed in by four log columns that also last 100 ticks.
        List<LivingEntity> trapped = JutsuHandler.enemiesAround(c.level(), c.caster(), c.caster().m_20182_(), 12);
        for (LivingEntity e : trapped) {
            JutsuHandler.root(e, 100);
            JutsuHandler.hit(c, e, 16.0F * c.power());
            BlockPos at = e.m_20183_();
            for (int i = 0; i < 4; i++) {
                BasicJutsu.spikeColumn(c, at.m_121945_(Direction.m_122407_(i)), Blocks.f_49999_, 100);
            }
        }
        Effects.ring(c.level(), Effects.block(Blocks.f_50050_),
                c.caster().m_20182_().m_82520_(0, 0.5, 0), 3.0, 48, 0.6);
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_144209_, 2.0F, 0.4F);
        return true;
    }
}
