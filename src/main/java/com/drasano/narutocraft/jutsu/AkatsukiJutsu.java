package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.registry.ModParticles;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** Akatsuki family: Earth Grudge, the Jashin ritual, Shark Dance and Silent Killing. */
final class AkatsukiJutsu {
    private AkatsukiJutsu() {
    }

    /** Earth Grudge: pulls the target in, hits it and heals the caster for half the damage. */
    static boolean earthGrudge(JutsuHandler.Cast c) {
        LivingEntity target = JutsuHandler.targetOf(c, 14);
        // Stops the cast with no effect when no target is within 14 blocks.
        if (!LoreJutsu.need(c, target, 14)) return false;

        // Unit vector from target towards caster, so the knockback pulls the target in rather than
        // pushing it away.
        Vec3 towards = c.caster().m_20182_().m_82546_(target.m_20182_()).m_82541_().m_82490_(1.0);
        float dmg = 14 * c.power();
        JutsuHandler.hit(c, target, dmg);
        JutsuHandler.knock(target, towards.f_82479_, 0.3, towards.f_82481_);
        // Vampirism: the caster drinks half of the blow.
        c.caster().m_5634_(dmg * 0.5F);
        // 1200 ticks is one minute of the effect at amplifier 2, which is level III.
        c.caster().m_7292_(new MobEffectInstance(MobEffects.f_19617_, 1200, 2));
        Effects.line(c.level(), Effects.dust(0x1A1A1A, 0.9F),
            c.caster().m_20182_().m_82520_(0, 1, 0), target.m_20182_().m_82520_(0, 1, 0), 0.3, 2, 0.1);
        Effects.sound(c.level(), target.m_20182_(), SoundEvents.f_215762_, 1.5F, 1.0F);
        return true;
    }

    /** Jashin ritual: links the target to the caster so the caster's pain is shared with it. */
    static boolean jashin(JutsuHandler.Cast c) {
        LivingEntity target = JutsuHandler.targetOf(c, 12);
        if (!LoreJutsu.need(c, target, 12)) return false;
        JutsuHandler.buff(c.caster(), Buff.JASHIN, 300);
        // Stores the target's UUID in the caster's persistent data; a later cast overwrites the
        // earlier link.
        c.caster().getPersistentData().m_128362_("narutocraft_jashin_target", target.m_20148_());
        c.caster().m_7292_(new MobEffectInstance(MobEffects.f_19606_, 300, 2));
        Effects.ring(c.level(), Effects.dust(0x8A0A0A, 1.4F), c.caster().m_20182_().m_82520_(0, 0.05, 0), 1.6, 40, 0);
        c.feedback(Lang.tr("message.narutocraft.jutsu.ritual_complete_any_pain_you_feel", "Ritual complete - any pain you feel, they feel too"));
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_12554_, 1, 0.6F);
        return true;
    }

    /** Shark Dance: rings of water that hit, drown and slow foes around the caster. */
    static boolean sharkDance(JutsuHandler.Cast c) {
        var caster = c.caster();
        caster.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 300, 0));
        caster.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 300, 0));
        Vec3 at = caster.m_20182_();
        // The position is captured once, so the rings stay where the cast began even if the caster
        // moves.
        Scheduler.repeat(c.level(), 10, 30, lvl -> {
            Effects.ring(lvl, ModParticles.WATER.get(), at.m_82520_(0, 0.5 + lvl.f_46441_.m_188500_() * 4.0, 0), 10, 40, 0);
            for (LivingEntity e : JutsuHandler.enemiesAround(lvl, caster, at, 10)) {
                // Clears hurt invulnerability so each rapid pulse damages again instead of being
                // ignored during the cooldown.
                e.f_19802_ = 0;
                JutsuHandler.hit(c, e, 3 * c.power());
                // Drains 30 air per pulse, clamped at zero so air never goes negative.
                e.m_20301_(Math.max(0, e.m_20146_() - 30));
                e.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 20, 2), caster);
            }
        });
        Effects.sound(c.level(), at, SoundEvents.f_12278_, 2, 0.5F);
        return true;
    }

    /** Silent Killing: blinds nearby enemies and makes them lose their target while the caster vanishes. */
    static boolean silentKilling(JutsuHandler.Cast c) {
        for (LivingEntity e : JutsuHandler.enemiesAround(c.level(), c.caster(), c.caster().m_20182_(), 14)) {
            e.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 200, 0), c.caster());
            // Clearing the mob's target makes it drop its aggro on anyone.
            if (e instanceof Mob m) m.m_6710_(null);
        }
        // Hidden particles and icon keep the invisibility from giving the caster away.
        c.caster().m_7292_(new MobEffectInstance(MobEffects.f_19609_, 200, 0, false, false));
        c.caster().m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 2));
        Effects.burst(c.level(), ParticleTypes.f_123796_, c.caster().m_20182_().m_82520_(0, 1, 0), 200, 7, 0.01);
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_11689_.m_203334_(), 1.5F, 0.6F);
        return true;
    }
}
