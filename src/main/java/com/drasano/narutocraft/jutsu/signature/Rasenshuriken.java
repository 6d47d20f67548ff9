package com.drasano.narutocraft.jutsu.signature;

import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Rasenshuriken (螺旋手裏剣). The thrown orb tears open a wind dome where it
 * lands, pulsing damage into every enemy inside for {@link #DOME_TICKS}.
 * Cast outside Sage mode, the storm also hurts the user.
 */
public final class Rasenshuriken {
    private Rasenshuriken() {}

    public static final double DOME_RADIUS = 4.0;
    public static final int DOME_TICKS = 40;
    public static final int PULSE = 3;

    public static boolean cast(JutsuHandler.Cast c) {
        JutsuProjectile p = JutsuHandler.shoot(c, JutsuProjectile.Kind.RASENSHURIKEN,
                1.2F, 0, ModSounds.WIND_RASENSHURIKEN.get());
        if (p == null) return false;
        p.combine(0.5F);
        p.onImpact(at -> dome(c, at));
        // With no chakra data, a player counts as outside Sage mode and a non-player counts as
        // inside it, so mobs never pay the self-cost.
        boolean sage = c.data() != null ? c.data().isModeActive(Mode.SAGE)
                : !(c.caster() instanceof Player);
        if (!sage) {
            // Without Sage mode the storm burns the user
            c.caster().m_6469_(c.level().m_269111_().m_269425_(), c.caster().m_21233_() * 0.08F);
            JutsuHandler.selfEffect(c.caster(), new MobEffectInstance(MobEffects.f_19613_, 100, 0));
        }
        return true;
    }

    static void dome(JutsuHandler.Cast c, Vec3 at) {
        // The visual dome is drawn 1.6 times the damage radius, so its edge looks wider than the
        // area that actually hurts.
        Effects.big(c.level(), ChakraEffectEntity.Kind.DOME, at, 0xDDF4FF, (float) DOME_RADIUS * 1.6F, DOME_TICKS);
        Effects.sound(c.level(), at, ModSounds.WIND_RASENSHURIKEN_DETONATE.get(), 1.8F, 1.0F);
        // Each pulse shreds every enemy inside the dome
        Scheduler.repeat(c.level(), PULSE, DOME_TICKS / PULSE, lvl -> {
            for (LivingEntity v : JutsuHandler.enemiesAround(lvl, c.caster(), at, DOME_RADIUS)) {
                // Sustained storm damage: each pulse arrives inside the last one's I-frames
                v.f_19802_ = 0;
                JutsuHandler.hit(c, v, 2.2F * c.power());
                // The slowdown lasts only 10 ticks and is refreshed every 3, so it lifts soon
                // after the victim leaves the dome.
                v.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 10, 2), c.caster());
            }
            Effects.ring(lvl, ModParticles.SLASH.get(), at.m_82520_(0, 1, 0), DOME_RADIUS * 0.8, 12, 0.6);
        });
    }
}
