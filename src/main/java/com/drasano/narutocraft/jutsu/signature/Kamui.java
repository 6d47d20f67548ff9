package com.drasano.narutocraft.jutsu.signature;

import com.drasano.narutocraft.jutsu.Buff;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.world.NinjaDimensions;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

/**
 * Kamui.
 *
 * <ul>
 *   <li><b>Sneaking player:</b> travel to the Kamui dimension, or return home from it.
 *   <li><b>Otherwise:</b> intangibility for sixty ticks, ended early if the caster is inside a block.
 * </ul>
 */
public final class Kamui {

    public static final int TICKS = 60;
    public static final String UNTIL = "narutocraft_kamui_until";

    public static boolean phased(net.minecraft.world.entity.LivingEntity e) {
        return e.getPersistentData().m_128454_(UNTIL) > e.m_9236_().m_46467_();
    }

    private Kamui() {}

    public static boolean cast(JutsuHandler.Cast c) {
        // Only a sneaking server player travels; every other caster, including non-player
        // entities, gets the intangible phase.
        if (c.caster() instanceof ServerPlayer player && player.m_6144_()) {
            // Casting from within the Kamui dimension always returns home, so the same input
            // toggles between the two.
            if (c.level().m_46472_() == NinjaDimensions.KAMUI) {
                NinjaDimensions.returnHome(player);
            } else {
                NinjaDimensions.send(player, NinjaDimensions.KAMUI, NinjaDimensions.stashFor(player.m_20148_()), null, 0);
            }
            Effects.sound(c.level(), player.m_20182_(), SoundEvents.f_12288_, 0.6f, 2.0f);
            return true;
        }

        LivingEntity caster = c.caster();
        JutsuHandler.buff(caster, Buff.INTANGIBLE, TICKS);

        // Mark when the phase ends and apply the matching effect for its length.
        caster.getPersistentData().m_128356_(UNTIL, c.level().m_46467_() + TICKS);
        // The effect lasts TICKS as well, so the tag, buff and effect all end together.
        caster.m_7292_(new MobEffectInstance(MobEffects.f_19609_, TICKS, 0, false, false));

        // Checks every 2 ticks, 30 times, covering the 60-tick phase.
        com.drasano.narutocraft.jutsu.Scheduler.repeat(c.level(), 2, TICKS / 2, level -> {
            // Once the buff is gone, by expiry or an early end, the remaining checks do nothing.
            if (!JutsuHandler.hasBuff(caster, Buff.INTANGIBLE)) return;
            if (caster.m_5830_()) {
                // The phase ends early once the caster is inside a block.
                JutsuHandler.clearBuff(caster, Buff.INTANGIBLE);
                // The tag, buff and effect are all cleared together so phased() and the visuals
                // stay in step with the buff.
                caster.getPersistentData().m_128473_(UNTIL);
                caster.m_21195_(MobEffects.f_19609_);
                return;
            }
            Effects.spiral(level, Effects.dust(0x303040, 1.2f), caster.m_20182_(), 0.8, 2.0, 8, caster.f_19797_);
        });

        Effects.sound(c.level(), caster.m_20182_(), com.drasano.narutocraft.registry.ModSounds.DOJUTSU_KAMUI.get(), 1, 1);
        return true;
    }

}
