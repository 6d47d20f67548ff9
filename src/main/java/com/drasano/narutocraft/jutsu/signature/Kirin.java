package com.drasano.narutocraft.jutsu.signature;

import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.jutsu.parts.Twists;
import com.drasano.narutocraft.registry.ModParticles;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Kirin: a lightning strike called down from an open sky.
 *
 * <p>The column is drawn first and the stroke lands after it, so the target
 * has a moment to get out of the way.
 */
public final class Kirin {

    /** Warning before the strike, in ticks. */
    public static final int DELAY = 20;
    public static final float RADIUS = 3.5f;

    private Kirin() {}

    /** Damage multiplier from the weather: 1.6 in a thunderstorm, 1.2 in rain. */
    public static float stormBonus(JutsuHandler.Cast c) {
        // Thunder is checked first because a thunderstorm also counts as rain.
        return c.level().m_46470_() ? 1.6f
                : c.level().m_46471_() ? 1.2f : 1f;
    }

    public static boolean cast(JutsuHandler.Cast c) {
        // Fails without feedback here when the sky requirement is not met.
        if (!Twists.OPEN_SKY.canCast(c)) return false;
        LivingEntity looked = JutsuHandler.targetOf(c, 40);
        // The aim point reaches 60 while a target counts only within 40, so a farther entity is
        // struck by position instead.
        Vec3 strike = looked != null ? looked.m_20182_() : JutsuHandler.aimPoint(c, 60);

        // With no target, give up if the aim point hit nothing within range.
        if (looked == null && c.target() == null && strike.m_82554_(c.caster().m_146892_()) > 59) return false;
        float bonus = stormBonus(c);

        Effects.decal(c.level(), strike, 0, RADIUS, DELAY);
        Effects.big(c.level(), ChakraEffectEntity.Kind.PILLAR, strike, 0x5A6A8A, 1.2f, DELAY);
        Effects.burst(c.level(), ParticleTypes.f_123755_, strike.m_82520_(0, 12, 0), 60, 3.0, 0.02);
        Effects.sound(c.level(), strike, SoundEvents.f_12090_, 1, 0.6f);

        Scheduler.later(c.level(), DELAY, level -> {
            // Creating the bolt may give null, in which case the area damage still lands.
            LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
            if (bolt != null) {
                bolt.m_6027_(strike.f_82479_, strike.f_82480_, strike.f_82481_);
                // Flagged visual only, so the bolt neither hurts nor lights fires; all damage
                // comes from areaDamage.
                bolt.m_20874_(true);
                level.m_7967_(bolt);
            }
            // Damage lands at the drawn point, not at the target's new position, so a target that
            // moved out of the radius escapes.
            JutsuHandler.areaDamage(c, strike, RADIUS, 30f * c.power() * bonus, null);
            Effects.burst(level, ModParticles.SPARK.get(), strike.m_82520_(0, 1, 0), 80, 1.5, 0.5);
            Effects.big(level, ChakraEffectEntity.Kind.PILLAR, strike, 0x9FD8FF, 3f, 16);
            Effects.big(level, ChakraEffectEntity.Kind.SHOCKWAVE, strike.m_82520_(0, 0.1, 0), 0xBFE8FF, 8f, 16);
            Effects.ring(level, ModParticles.SHOCKWAVE.get(), strike.m_82520_(0, 0.2, 0), 1, 16, 0.8);
            Effects.sound(level, strike, com.drasano.narutocraft.registry.ModSounds.LIGHTNING_KIRIN.get(), 2, 1);
        });
        return true;
    }
}
