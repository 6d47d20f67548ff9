/*
 * Implements kekkei genkai jutsu as static handlers that each take a JutsuHandler.Cast and return
 * whether the cast went off. They follow one pattern: resolve a target or aim point through
 * JutsuHandler, draw particles and sound through Effects, and apply damage through
 * JutsuHandler.hit or areaDamage scaled by c.power(). Later stages are deferred through Scheduler.
 * Positions are computed once at cast time and captured by the scheduled lambdas, so delayed
 * effects stay where the jutsu was aimed even if things move. Only laser, woodGolem and coralPalm
 * can return false.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * Kekkei genkai jutsu: dust, boil mist, lasers, wood and coral arts.
 */
final class KekkeiGenkaiJutsu {

    private KekkeiGenkaiJutsu() {}

    /** DUST RELEASE: growing cubes of dust around the target, then a delayed blast. */
    static boolean dustRelease(JutsuHandler.Cast c) {
        LivingEntity target = JutsuHandler.targetOf(c, 30.0);
        // Aims one block up from the found target, otherwise at the 30-block aim point, so the
        // jutsu still fires with no target.
        Vec3 at = target != null ? target.m_20182_().m_82520_(0, 1, 0) : JutsuHandler.aimPoint(c, 30.0);
        Effects.line(c.level(), Effects.dust(0xFFFFFF, 1.6F), c.caster().m_146892_(), at, 0.4, 2, 0.05);
        for (int i = 1; i <= 3; i++) {
            // Copied into an effectively final local because the lambda cannot capture the
            // changing loop variable i. Shells of radius 1, 2 and 3 appear at delays 3, 6 and 9.
            double radius = i;
            Scheduler.later(c.level(), i * 3, (ServerLevel l) -> {
                // Only the shell of the cube gets particles.
                for (double dx = -radius; dx <= radius; dx += 0.5) {
                    for (double dy = -radius; dy <= radius; dy += 0.5) {
                        for (double dz = -radius; dz <= radius; dz += 0.5) {
                            // Exact equality holds because the radius is a whole number and 0.5
                            // steps are exact in double. A radius-1 shell draws 125 - 27 = 98
                            // particles, and a radius-3 shell draws 2197 - 1331 = 866.
                            if (Math.abs(dx) == radius || Math.abs(dy) == radius || Math.abs(dz) == radius) {
                                l.m_8767_(Effects.dust(0xF8F8FF, 1.0F),
                                        at.f_82479_ + dx, at.f_82480_ + dy, at.f_82481_ + dz, 1, 0, 0, 0, 0);
                            }
                        }
                    }
                }
            });
        }
        // The blast at delay 10 lands just after the last shell at 9, dealing 45 times power
        // within 3.5 of the captured aim point.
        Scheduler.later(c.level(), 10, (ServerLevel l) ->
                JutsuHandler.areaDamage(c, at, 3.5F, 45.0F * c.power(), null));
        Effects.sound(c.level(), at, SoundEvents.f_11738_, 2.0F, 1.6F);
        return true;
    }

    /** BOIL MIST: a scalding cloud around the caster that weakens and poisons. */
    static boolean boilMist(JutsuHandler.Cast c) {
        Vec3 center = c.caster().m_20182_();
        // center is fixed at cast time, so the cloud stays put while the caster moves, and each
        // pulse reaches every enemy within 7 of it.
        Scheduler.repeat(c.level(), 10, 16, (ServerLevel l) -> {
            Effects.burst(l, Effects.dust(0xD8E8A0, 2.0F), center.m_82520_(0, 1, 0), 40, 5, 0.01);
            for (LivingEntity mob : JutsuHandler.enemiesAround(l, c.caster(), center, 7.0)) {
                // Clear invulnerability frames so every pulse lands.
                mob.f_19802_ = 0;
                // Deals 2.5 per pulse scaled by power; the two status effects last 40 ticks at
                // amplifier 1 and are reapplied on every pulse.
                JutsuHandler.hit(c, mob, 2.5F * c.power());
                mob.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 40, 1), c.caster());
                mob.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 40, 1), c.caster());
            }
        });
        Effects.sound(c.level(), center, SoundEvents.f_11937_, 2.0F, 0.4F);
        return true;
    }

    /** Fires up to the given number of beams at the aimed target and nearby enemies. */
    static boolean laser(JutsuHandler.Cast c, int beams, float damage) {
        List<LivingEntity> targets = new ArrayList<>();
        // The aimed target, when found, is added first whatever the nearby scan returns. Enemies
        // within 20 of the caster then fill the remaining slots.
        LivingEntity lead = JutsuHandler.targetOf(c, 24.0);
        if (lead != null) targets.add(lead);
        for (LivingEntity mob : JutsuHandler.enemiesAround(c.level(), c.caster(), c.caster().m_20182_(), 20.0)) {
            // Size is checked before adding, so the list stops growing once it holds beams
            // entries. contains skips the lead if the scan finds it again.
            if (targets.size() >= beams) break;
            if (!targets.contains(mob)) targets.add(mob);
        }
        if (targets.isEmpty()) {
            c.feedback(Lang.tr("message.narutocraft.jutsu.no_targets_for_the_beam", "No targets for the beam"));
            // With nothing to hit, the caster is told so and false is returned.
            return false;
        }
        for (LivingEntity mob : targets) {
            Effects.line(c.level(), Effects.dust(0x60C8FF, 1.2F), c.caster().m_146892_(),
                    mob.m_20182_().m_82520_(0, 1, 0), 0.3, 2, 0.02);
            // Clear invulnerability frames so every beam lands.
            mob.f_19802_ = 0;
            JutsuHandler.hit(c, mob, damage * c.power());
        }
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_12001_, 1.5F, 1.4F);
        return true;
    }

    static boolean laserCircus(JutsuHandler.Cast c) {
        // Five beams of 14 damage each, scaled by power; at power 1.5, each beam deals 21.
        return laser(c, 5, 14.0F);
    }

    /** WOOD GOLEM: a player-created iron golem that fights for the caster for a minute. */
    static boolean woodGolem(JutsuHandler.Cast c) {
        IronGolem golem = EntityType.f_20460_.m_20615_(c.level());
        // Entity creation can yield null, and the cast then fails before anything is placed or
        // spawned.
        if (golem == null) return false;
        // Spawns three units along JutsuHandler.forward from the caster's position.
        Vec3 at = c.caster().m_20182_().m_82549_(JutsuHandler.forward(c).m_82490_(3));
        golem.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, c.caster().m_146908_(), 0);
        golem.m_28887_(true);
        // The narutocraft_summoner tag records the caster on the golem itself, using the same key
        // the ninken summon uses.
        golem.getPersistentData().m_128362_("narutocraft_summoner", c.caster().m_20148_());
        golem.m_6593_(Lang.tr("message.narutocraft.lore_jutsu.wood_golem", "Wood Golem"));
        // The effect lasts 20 * 60 ticks, the same figure passed to Scheduler.expire for the
        // golem.
        golem.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 20 * 60, 2));
        if (c.target() != null) golem.m_6710_(c.target());
        c.level().m_7967_(golem);
        Scheduler.expire(golem, 20 * 60);
        Effects.burst(c.level(), Effects.block(Blocks.f_49999_), at.m_82520_(0, 1.5, 0), 60, 1.0, 0.1);
        Effects.sound(c.level(), at, SoundEvents.f_12635_, 2.0F, 0.4F);
        return true;
    }

    /** THOUSAND HANDS: heavy damage over a sustained area. */
    static boolean thousandHands(JutsuHandler.Cast c) {
        LivingEntity target = JutsuHandler.targetOf(c, 40.0);
        Vec3 center = target != null ? target.m_20182_() : JutsuHandler.aimPoint(c, 40.0);
        Scheduler.repeat(c.level(), 5, 10, (ServerLevel l) -> {
            // Each pulse strikes a new point scattered around the fixed center in x and z, with
            // the draws scaled by 3. It deals 25 times power within 4 of that point.
            Vec3 point = center.m_82520_(l.f_46441_.m_188583_() * 3.0, 0, l.f_46441_.m_188583_() * 3.0);
            Effects.burst(l, Effects.block(Blocks.f_49999_), point.m_82520_(0, 3, 0), 40, 1.2, 0.2);
            Effects.burst(l, ModParticles.IMPACT.get(), point.m_82520_(0, 1, 0), 2, 0.5, 0);
            JutsuHandler.areaDamage(c, point, 4.0F, 25.0F * c.power(), null);
            Effects.sound(l, point, SoundEvents.f_11913_, 1.5F, 0.6F);
        });
        return true;
    }

    /** CORAL PALM: walls the target in with temporary blocks and roots it. */
    static boolean coralPalm(JutsuHandler.Cast c) {
        LivingEntity target = JutsuHandler.targetOf(c, 16.0);
        // need rejects a missing or out-of-range target, so target is non-null from here on.
        if (!LoreJutsu.need(c, target, 16.0)) return false;
        BlockPos at = target.m_20183_();
        // Builds a ring of columns three blocks tall around the target's block, skipping the
        // centre column it stands in. That is 8 columns times 3 heights, or 24 temporary blocks,
        // each placed for 160.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = 0; dy <= 2; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (dx == 0 && dz == 0) continue;
                    JutsuHandler.placeTemp(c.level(), at.m_7918_(dx, dy, dz), Blocks.f_50587_, 160);
                }
            }
        }
        // The root is given 120 against the walls' 160, and the 10-times-power hit lands while the
        // target is boxed in.
        JutsuHandler.root(target, 120);
        JutsuHandler.hit(c, target, 10.0F * c.power());
        Effects.sound(c.level(), target.m_20182_(), SoundEvents.f_11828_, 2.0F, 0.6F);
        return true;
    }
}
