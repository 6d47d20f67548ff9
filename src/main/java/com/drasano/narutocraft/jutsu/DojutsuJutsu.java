/*
 * Runs five doujutsu jutsu. Each one takes a JutsuHandler.Cast and returns true when it fires;
 * only swap can return false and refuse. Immediate work such as teleports, heals and debuffs
 * happens inside the call. Damage over time is handed to Scheduler.repeat or Scheduler.later,
 * whose callbacks capture the cast and re-check the living state on every run. Visuals go through
 * Effects, whose dust() picks glow, smoke or plain dust from the color.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** Doujutsu techniques: place swapping, Limbo, Infinite Tsukuyomi, Rinne Rebirth and the meteor. */
final class DojutsuJutsu {

    private DojutsuJutsu() {}

    /** Swap places with the targeted enemy, if both spots have room. */
    static boolean swap(JutsuHandler.Cast c) {
        LivingEntity victim = JutsuHandler.targetOf(c, 30);
        // A false result from LoreJutsu.need aborts before anything is computed or moved.
        if (!LoreJutsu.need(c, victim, 30)) return false;

        // Both positions are read before either teleport, so each entity lands where the other
        // stood rather than near the other's new spot.
        Vec3 a = c.caster().m_20182_();
        Vec3 b = victim.m_20182_();
        Vec3 casterTo = JutsuHandler.safeSpot(c.level(), c.caster(), b, 3, 3);
        Vec3 victimTo = JutsuHandler.safeSpot(c.level(), victim, a, 3, 3);
        // Both destinations must exist before either teleport, so a failed swap never moves just
        // one side.
        if (casterTo == null || victimTo == null) {
            c.feedback(Lang.tr("message.narutocraft.jutsu.no_room_to_swap_places", "No room to swap places."));
            return false;
        }

        JutsuHandler.teleport(c.caster(), casterTo);
        JutsuHandler.teleport(victim, victimTo);

        // 0x9c89c9 has max 201, min 137 and green below blue, so dust() returns a glowing mote at
        // size 1.05.
        Effects.burst(c.level(), Effects.dust(0x9c89c9, 1.5f), a.m_82520_(0, 1, 0), 20, 0.4, 0.02);
        Effects.burst(c.level(), Effects.dust(0x9c89c9, 1.5f), b.m_82520_(0, 1, 0), 20, 0.4, 0.02);
        Effects.sound(c.level(), b, SoundEvents.f_11852_, 1.0f, 0.6f);
        return true;
    }

    /** Unseen strikes: repeatedly hits the nearest enemies around the caster. */
    static boolean limbo(JutsuHandler.Cast c) {
        // Every 20 ticks, 10 times: the three closest enemies within 10 blocks take a hit that ignores i-frames.
        Scheduler.repeat(c.level(), 20, 10, level -> {
            // A dead caster makes that run do nothing, but the remaining runs still fire.
            if (!c.caster().m_6084_()) return;
            List<LivingEntity> foes = JutsuHandler.enemiesAround(level, c.caster(),
                    c.caster().m_20182_(), 10);
            // Nearest first by distance to the caster; with fewer than three foes, only those are
            // hit.
            foes.stream()
                    .sorted(Comparator.comparingDouble(e -> e.m_20280_(c.caster())))
                    .limit(3)
                    .forEach(victim -> {
                        victim.f_19802_ = 0;
                        // At power 1 this is 8 per hit, so up to 80 per victim over the 10 runs.
                        JutsuHandler.hit(c, victim, 8.0f * c.power());
                        Effects.burst(level, ModParticles.IMPACT.get(),
                                victim.m_20182_().m_82520_(0, 1, 0), 1, 0.3, 0.0);
                    });
        });
        // 0x1a1a2a peaks at 42, below 70, and the size is at least 1.2, so dust() yields smoke at
        // size 1.6.
        Effects.burst(c.level(), Effects.dust(0x1a1a2a, 2.0f), c.caster().m_20182_().m_82520_(0, 1, 0),
                40, 1.0, 0.02);
        return true;
    }

    /** Roots, debuffs and repeatedly damages every enemy within 40 blocks. */
    static boolean infiniteTsukuyomi(JutsuHandler.Cast c) {
        for (LivingEntity victim : JutsuHandler.enemiesAround(c.level(), c.caster(), c.caster().m_20182_(), 40)) {
            JutsuHandler.root(victim, 300);
            victim.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 300, 0), c.caster());
            victim.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 300, 3), c.caster());
            if (victim instanceof Mob mob) mob.m_6710_(null);
            // Each victim gets its own task: 7 hits of 4 × power, 40 ticks apart, so about 280
            // ticks, inside the 300-tick root and effects.
            Scheduler.repeat(c.level(), 40, 7, level -> {
                if (victim.m_6084_()) {
                    JutsuHandler.hit(c, victim, 4.0f * c.power());
                }
            });
        }
        // 0xc81e1e spans 200 to 30, a gap of 170 (at least 110), so it glows; it is centered 25
        // blocks above the caster.
        Effects.burst(c.level(), Effects.dust(0xc81e1e, 4.0f), c.caster().m_20182_().m_82520_(0, 25, 0),
                200, 8.0, 0.02);
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_12563_, 2.0f, 0.5f);
        return true;
    }

    /** Rinne Rebirth: fully heals and cleanses every ally within 20 blocks, at the cost of half the caster's health. */
    static boolean rinneRebirth(JutsuHandler.Cast c) {
        LivingEntity caster = c.caster();
        // The caster is excluded by the filter, so only other entities that pass isAlly are
        // healed.
        List<LivingEntity> corpses = c.level().m_6443_(LivingEntity.class,
                caster.m_20191_().m_82400_(20),
                e -> e != caster && JutsuHandler.isAlly(caster, e));
        for (LivingEntity ally : corpses) {
            ally.m_21153_(ally.m_21233_());
            ally.m_21219_();
            Effects.spiral(c.level(), Effects.dust(0x5ad06a, 1.4f), ally.m_20182_(), 0.8, 2.2, 24, 0);
        }
        // Paid even when no ally is found; the floor of 1 keeps it from killing, e.g. 30 becomes
        // 15 and 1.5 becomes 1.
        caster.m_21153_(Math.max(1.0f, caster.m_21223_() * 0.5f));
        Effects.sound(c.level(), caster.m_20182_(), SoundEvents.f_12513_, 1.0f, 0.8f);
        c.feedback(Lang.tr("message.narutocraft.jutsu.rinne_rebirth",
                "Rinne Rebirth restored %s allies at the cost of your own life force", corpses.size()));
        return true;
    }

    /**
     * Calls down a meteor at the aim point: falling debris for about three seconds,
     * then a large blast with area damage and a crater.
     */
    static boolean meteor(JutsuHandler.Cast c) {
        // The impact point is fixed once, and both scheduled tasks reuse this captured value.
        Vec3 impact = JutsuHandler.aimPoint(c, 60);
        Effects.sound(c.level(), impact, SoundEvents.f_12563_, 3.0f, 0.4f);
        // 30 runs every 2 ticks cover about 60 ticks, so the blast at tick 62 comes just after the
        // last debris.
        Scheduler.repeat(c.level(), 2, 30, level -> {
            // Falling debris in the approach window.
            for (int i = 0; i < 3; i++) {
                double y = 40 * level.f_46441_.m_188500_();
                level.m_8767_(Effects.block(Blocks.f_50450_),
                        impact.f_82479_ + level.f_46441_.m_188583_() * 3, impact.f_82480_ + y,
                        impact.f_82481_ + level.f_46441_.m_188583_() * 3, 6, 1.5, 1.5, 1.5, 0.1);
            }
            level.m_8767_(ParticleTypes.f_123755_, impact.f_82479_, impact.f_82480_ + 30, impact.f_82481_, 15, 4, 4, 4, 0.02);
        });
        Scheduler.later(c.level(), 62, level -> {
            // Radius 9, damage 60 × power, so 90 at power 1.5.
            JutsuHandler.areaDamage(c, impact, 9.0f, 60.0f * c.power(), null);
            Effects.explosionVisual(level, impact, 5.0f);
            // crater does nothing unless terrain destruction and the mob-griefing rule are on, and
            // it honors the caster's block permissions.
            Effects.crater(level, BlockPos.m_274446_(impact), 4, c.caster());
            // Effects.burst turns this particle into six blasts of size 3.2, scattered up to 4
            // blocks on each axis.
            Effects.burst(level, ParticleTypes.f_123812_, impact, 6, 4, 0);
            Effects.ring(level, ModParticles.SHOCKWAVE.get(), impact.m_82520_(0, 0.5, 0), 2.0, 32, 1.4);
            Effects.burst(level, Effects.block(Blocks.f_50069_), impact, 200, 5.0, 0.4);
            Effects.sound(level, impact, SoundEvents.f_11913_, 4.0f, 0.4f);
        });
        // Sent at cast time, well before the scheduled impact.
        c.feedback(Lang.tr("message.narutocraft.jutsu.a_meteor_is_falling", "A meteor is falling..."));
        return true;
    }
}
