package com.drasano.narutocraft.jutsu.signature;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.registry.ModEffects;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;

/**
 * Water Prison: holds the target in place, draining breath and dealing
 * damage for a few seconds while caster and target stay alive.
 */
public final class WaterPrison {
    /**
     * Length of the hold in ticks; the repeat runs every 10 ticks, so 120 gives 12 pulses over six
     * seconds.
     */
    public static final int TICKS = 120;

    /**
     * Caster UUID to current prisoner; a new cast by the same caster replaces the old entry.
     */
    private static final Map<UUID, LivingEntity> HOLDING = new HashMap<>();

    /**
     * Caster UUID to the token of that caster's latest cast.
     */
    private static final Map<UUID, Object> CASTS = new HashMap<>();

    private WaterPrison() {}

    public static boolean cast(JutsuHandler.Cast cast) {
        LivingEntity victim = JutsuHandler.targetOf(cast, 12.0);
        if (victim == null) {
            cast.feedback(Lang.tr("message.narutocraft.jutsu.look_at_a_target_within_12", "Look at a target within 12 blocks"));
            return false;
        }
        LivingEntity caster = cast.caster();
        Object token = new Object();
        HOLDING.put(caster.m_20148_(), victim);
        CASTS.put(caster.m_20148_(), token);
        // Root both so neither walks out; the victim is drowning.
        JutsuHandler.root(victim, TICKS);
        JutsuHandler.root(caster, TICKS);

        // Each pulse first checks that this map entry is still this victim and this cast, so a
        // release or recast stops older repeats.
        Scheduler.repeat(cast.level(), 10, TICKS / 10, level -> {
            if (HOLDING.get(caster.m_20148_()) != victim || CASTS.get(caster.m_20148_()) != token) return; // released
            if (!victim.m_6084_() || !caster.m_6084_()) {
                release(caster);
                return;
            }
            Effects.burst(level, ModParticles.WATER.get(),
                    victim.m_20182_().m_82520_(0.0, 1.0, 0.0), 24, 0.7, 0.02);
            // Drain breath and chip damage
            victim.m_20301_(Math.max(0, victim.m_20146_() - 40));
            // Clearing the invulnerability timer lets each pulse land even if the victim was just
            // hit.
            victim.f_19802_ = 0;
            JutsuHandler.hit(cast, victim, 2.5f * cast.power());
        });
        // The entry is dropped only if it still belongs to this cast and this victim, so a later
        // cast's entry survives.
        Scheduler.later(cast.level(), TICKS, l -> {
            if (CASTS.remove(caster.m_20148_(), token)) HOLDING.remove(caster.m_20148_(), victim);
        });

        Effects.sound(cast.level(), victim.m_20182_(), ModSounds.WATER_PRISON.get(), 1.2f, 1.0f);
        return true;
    }

    /**
     * True while an entry exists, which can outlast the hold slightly until the timed removal
     * runs.
     */
    public static boolean holding(LivingEntity caster) {
        return HOLDING.containsKey(caster.m_20148_());
    }

    public static LivingEntity prisoner(LivingEntity caster) {
        return HOLDING.get(caster.m_20148_());
    }

    /**
     * Removing the entry first makes any pending pulses for this hold return early.
     */
    public static void release(LivingEntity caster) {
        LivingEntity victim = HOLDING.remove(caster.m_20148_());
        caster.m_21195_(ModEffects.ROOTED.get());
        // The caster's root is cleared even when no victim was held.
        if (victim == null) return;
        victim.m_21195_(ModEffects.ROOTED.get());
        // Particles and sound are only sent from the server level.
        if (victim.m_9236_() instanceof ServerLevel sl) {
            Effects.burst(sl, ParticleTypes.f_123769_,
                    victim.m_20182_().m_82520_(0.0, 1.0, 0.0), 60, 0.8, 0.2);
            Effects.sound(sl, victim.m_20182_(), SoundEvents.f_11917_, 1f, 1.2f);
        }
    }
}
