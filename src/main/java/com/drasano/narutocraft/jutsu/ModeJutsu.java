/*
 * Implements seven jutsu effects and registers them in the map passed to register, keyed by Jutsu
 * constant. Each effect takes a JutsuHandler.Cast and returns whether it went off; the targeted
 * moves return false when no target is found. Damage scales with the cast's power and goes through
 * JutsuHandler.hit, knockback through JutsuHandler.knock, and visuals and sounds through Effects.
 * Chibaku Tensei and Tailed Beast Bomb defer part of their work to Scheduler callbacks that
 * capture the original cast, so those callbacks recheck their victims or caster before acting.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.entity.TailedBeastEntity;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * Senjutsu & sealing jutsu.
 */
public final class ModeJutsu {

    /**
     * Static holder only; the private constructor keeps it from being instantiated.
     */
    private ModeJutsu() {
    }

    /**
     * Each entry is a lambda, so nothing runs until the handler looks up the Jutsu and invokes the
     * effect with a cast; an existing entry for the same key is replaced.
     */
    static void register(Map<Jutsu, JutsuEffect> m) {
        m.put(Jutsu.SHINRA_TENSEI, c -> shinraTensei(c));
        m.put(Jutsu.BANSHO_TENIN, c -> banshoTenin(c));
        m.put(Jutsu.CHIBAKU_TENSEI, c -> chibakuTensei(c));
        // Sage Art Rasengan has no body of its own and reuses BasicJutsu.rasengan with its flag
        // set to true.
        m.put(Jutsu.SAGE_ART_RASENGAN, c -> BasicJutsu.rasengan(c, true));
        m.put(Jutsu.FROG_KATA, c -> frogKata(c));
        // The colour is resolved anew on every cast, so a player who changes bonded beast gets the
        // new colour right away.
        m.put(Jutsu.TAILED_BEAST_BOMB, c -> tailedBeastBomb(c, beastColor(c)));
        m.put(Jutsu.BEAST_ROAR, c -> beastRoar(c));
    }

    /**
     * Resolve the colour of a TBB: a beast-entity caster brings its own, a player takes it
     * from the beast they are bonded to, falling back to a dark purple.
     */
    private static int beastColor(JutsuHandler.Cast c) {
        // A beast entity's own beast wins even if the cast also carries chakra data.
        if (c.caster() instanceof TailedBeastEntity beast) {
            return beast.beast().primaryColor;
        }
        ChakraData data = c.data();
        TailedBeast tailedBeast = data != null ? data.getBeast() : null;
        // Missing chakra data and an unbonded player both fall through to the same fallback,
        // 0x2A0A3A.
        return tailedBeast != null ? tailedBeast.primaryColor : 0x2A0A3A;
    }

    /** Push every nearby enemy back hard. */
    static boolean shinraTensei(JutsuHandler.Cast c) {
        Vec3 center = c.caster().m_20182_();
        ScreenFxPacket.impact(c.level(), center, 3f, true);
        // Enemies are gathered within radius 8 around the caster, and each one is damaged and
        // knocked separately.
        for (LivingEntity victim : JutsuHandler.enemiesAround(c.level(), c.caster(), center, 8)) {
            Vec3 push = victim.m_20182_().m_82546_(center).m_82541_().m_82490_(2.6);
            // Damage is 14 per point of power, so a cast with power 1.5 deals 21.
            JutsuHandler.hit(c, victim, 14 * c.power());
            // Only the horizontal parts of the scaled push are used; the upward part is a fixed
            // 0.6, whatever the distance.
            JutsuHandler.knock(victim, push.f_82479_, 0.6, push.f_82481_);
        }
        Effects.burst(c.level(), ParticleTypes.f_123812_, center.m_82520_(0, 1, 0), 1, 0, 0);
        Effects.ring(c.level(), ModParticles.SHOCKWAVE.get(), center.m_82520_(0, 0.5, 0), 1, 24, 1.0);
        Effects.ring(c.level(), ParticleTypes.f_123796_, center.m_82520_(0, 0.5, 0), 2, 48, 0.8);
        // Pale purple dust
        Effects.burst(c.level(), Effects.dust(0xA68CD9, 2f), center.m_82520_(0, 1, 0), 40, 1.5, 0.1);
        Effects.sound(c.level(), center, SoundEvents.f_215771_, 1.5f, 0.8f);
        Effects.big(c.level(), ChakraEffectEntity.Kind.DOME, center, 0xC9B8FF, 8f, 18);
        Effects.big(c.level(), ChakraEffectEntity.Kind.SHOCKWAVE, center.m_82520_(0, 0.2, 0), 0xE6DEFF, 13f, 18);
        return true;
    }

    /** Yank the target hard toward the caster. */
    static boolean banshoTenin(JutsuHandler.Cast c) {
        LivingEntity victim = JutsuHandler.targetOf(c, 20);
        // Unlike Frog Kata, a miss here sends no feedback message.
        if (victim == null) {
            return false;
        }
        // The operands are swapped relative to Shinra Tensei, caster first, so the knock drives
        // the victim toward the caster instead of away.
        Vec3 pull = c.caster().m_20182_().m_82546_(victim.m_20182_()).m_82541_().m_82490_(1.8);
        JutsuHandler.hit(c, victim, 4 * c.power());
        JutsuHandler.knock(victim, pull.f_82479_, 0.35, pull.f_82481_);
        Effects.line(c.level(), Effects.dust(0xA68CD9, 1.4f), victim.m_20182_().m_82520_(0, 1, 0),
                c.caster().m_20182_().m_82520_(0, 1, 0), 0.5, 1, 0.1);
        Effects.sound(c.level(), victim.m_20182_(), SoundEvents.f_12049_, 1f, 0.7f);
        return true;
    }

    /** A gravity core that draws in everything in range, then crushes it. */
    static boolean chibakuTensei(JutsuHandler.Cast c) {
        // The core floats 8 above the aim point, which can be up to 30 away.
        Vec3 core = JutsuHandler.aimPoint(c, 30).m_82520_(0, 8, 0);
        ScreenFxPacket.impact(c.level(), core, 4f, true);
        Effects.big(c.level(), ChakraEffectEntity.Kind.SPHERE, core, 0xB08050, 5f, 60);
        // The enemy search is centred 8 below the core, back at the aim point, with radius 14.
        List<LivingEntity> victims = JutsuHandler.enemiesAround(c.level(), c.caster(),
                core.m_82492_(0, 8, 0), 14);
        // The victim list is captured once here; anyone entering range after the cast is never
        // pulled or crushed.
        for (LivingEntity victim : victims) {
            victim.m_147207_(new MobEffectInstance(MobEffects.f_19620_, 60, 2), c.caster());
        }
        // Keep pulling every living victim toward the core until it collapses
        Scheduler.repeat(c.level(), 4, 20, level -> {
            Effects.burst(level, Effects.dust(0x222222, 3f), core, 10, 0.8, 0.01);
            Effects.burst(level, Effects.block(Blocks.f_50069_), core, 16, 2.5, 0.1);
            for (LivingEntity victim : victims) {
                // Victims that fail m_6084_ are skipped rather than removed, since the same list
                // is reused by the crush callback.
                if (!victim.m_6084_()) {
                    continue;
                }
                Vec3 pull = core.m_82546_(victim.m_20182_()).m_82490_(0.08);
                victim.m_20256_(pull);
                victim.f_19864_ = true;
            }
        });
        // The crush runs once, separately from the pulling loop, and reuses the same captured
        // victims.
        Scheduler.later(c.level(), 84, level -> {
            for (LivingEntity victim : victims) {
                if (victim.m_6084_()) {
                    // The crush deals 40 per point of power, so power 2 deals 80, and only to
                    // victims that still pass m_6084_.
                    JutsuHandler.hit(c, victim, 40 * c.power());
                }
            }
            Effects.burst(level, ParticleTypes.f_123812_, core, 3, 1.5, 0);
            Effects.burst(level, Effects.block(Blocks.f_50069_), core, 120, 3, 0.3);
            Effects.sound(level, core, SoundEvents.f_11913_, 2.5f, 0.5f);
        });
        Effects.sound(c.level(), core, SoundEvents.f_11739_, 2f, 0.4f);
        return true;
    }

    /** Frog Kata: a close-range strike that knocks the target away. */
    static boolean frogKata(JutsuHandler.Cast c) {
        LivingEntity victim = JutsuHandler.targetOf(c, 5.5);
        if (victim == null) {
            // The feedback goes through Lang.tr with an English fallback string.
            c.feedback(Lang.tr("message.narutocraft.jutsu.no_target_within_frog_kata_reach",
                            "No target within Frog Kata reach"));
            return false;
        }
        Vec3 push = victim.m_20182_().m_82546_(c.caster().m_20182_()).m_82542_(1, 0, 1).m_82541_().m_82490_(1.8);
        JutsuHandler.hit(c, victim, 14 * c.power());
        JutsuHandler.knock(victim, push.f_82479_, 0.4, push.f_82481_);
        Effects.burst(c.level(), Effects.dust(0xF08C1E, 1.4f), victim.m_20182_().m_82520_(0, 1, 0), 20, 0.4, 0.05);
        Effects.burst(c.level(), ModParticles.IMPACT.get(), victim.m_20182_().m_82520_(0, 1, 0), 1, 0, 0);
        Effects.sound(c.level(), victim.m_20182_(), SoundEvents.f_12316_, 1.2f, 0.8f);
        return true;
    }

    /**
     * Tailed Beast Bomb — a channel-and-release move. The caster is held in place while a
     * sphere of energy gathers at its mouth, then the bomb is fired if the caster is still
     * alive and, for a beast entity, the charge was not interrupted.
     */
    public static boolean tailedBeastBomb(JutsuHandler.Cast c, int color) {
        LivingEntity caster = c.caster();
        // MobEffectInstance takes a duration in ticks and a zero-based amplifier, so this lasts 30
        // ticks at level 4, and the two false flags hide it from view.
        caster.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 3, false, false));
        if (caster instanceof TailedBeastEntity beast) {
            beast.playAction("bomb_charge");
            // The 30 here matches the 30-tick delay before firing and the sphere's lifetime.
            beast.startBombCharge(30);
        }
        // The ground decal is only drawn when the cast carries a target.
        if (c.target() != null) {
            // Mark the target on the ground
            Effects.decal(c.level(), c.target().m_20182_(), 0, 4f, 30);
        }
        // The orb forms in front of the mouth
        Vec3 charge = caster.m_146892_().m_82549_(caster.m_20154_().m_82490_(1.5 + caster.m_20205_() * 0.5));
        // A colour of 0 is swapped for 0x9A3BFF only for the sphere; the charge bursts below still
        // use the raw colour.
        Effects.big(c.level(), ChakraEffectEntity.Kind.SPHERE,
                charge, color == 0 ? 0x9A3BFF : color, 1.2f + caster.m_20205_() * 0.4f, 30);
        Scheduler.repeat(c.level(), 2, 15, level -> {
            // If the caster stops passing m_6084_, later charge steps draw nothing, but the
            // scheduled fire callback still runs its own check.
            if (!caster.m_6084_()) {
                return;
            }
            // Re-anchor to the current mouth position: the caster may turn while charging
            Vec3 mouth = caster.m_146892_().m_82549_(caster.m_20154_().m_82490_(1.5 + caster.m_20205_() * 0.5));
            // Eight particles per step, alternating between two colours by index parity, each
            // given a velocity derived from its own random angle.
            for (int i = 0; i < 8; i++) {
                double a = level.f_46441_.m_188500_() * Math.PI * 2;
                double r = 2.5 + level.f_46441_.m_188500_();
                level.m_8767_(Effects.dust(i % 2 == 0 ? 0x111111 : 0xF0F0F0, 1.6f),
                        mouth.f_82479_ + Math.cos(a) * r, mouth.f_82480_ + (level.f_46441_.m_188500_() - 0.5) * 2,
                        mouth.f_82481_ + Math.sin(a) * r, 0, -Math.cos(a), 0, -Math.sin(a), 0.3);
            }
            Effects.burst(level, Effects.dust(color, 2.5f), mouth, 6, 0.3, 0.01);
        });
        Effects.sound(c.level(), caster.m_20182_(), ModSounds.BEAST_BOMB_CHARGE.get(), 2f, 1f);

        // Fire once the charge ends — but only if the caster is still alive and not interrupted
        Scheduler.later(c.level(), 30, level -> {
            if (!caster.m_6084_()) {
                return;
            }
            if (caster instanceof TailedBeastEntity beast) {
                // The interrupt flag is consumed here, so each charge can be cancelled by at most
                // one interruption.
                if (beast.consumeBombInterrupted()) {
                    return; // interrupted — no projectile
                }
                beast.playAction("bomb_fire");
            }
            // Re-validate target: if it died, fire in look direction only
            JutsuHandler.Cast fresh = new JutsuHandler.Cast(level, caster,
                    c.target() != null && c.target().m_6084_() ? c.target() : null,
                    c.power(), c.jutsu());
            JutsuHandler.shoot(fresh, JutsuProjectile.Kind.BEAST_BOMB,
                    1.4f, 0f,
                    ModSounds.BEAST_BOMB_FIRE.get());
        });
        return true;
    }

    /** Beast Roar: AoE knockback and a debuff on everyone around the caster. */
    static boolean beastRoar(JutsuHandler.Cast c) {
        Vec3 center = c.caster().m_20182_();
        // The radius grows with the caster's m_20205_ value; a value of 2 gives a radius of 10.
        for (LivingEntity victim : JutsuHandler.enemiesAround(c.level(), c.caster(), center,
                8 + c.caster().m_20205_())) {
            Vec3 push = victim.m_20182_().m_82546_(center).m_82541_().m_82490_(1.8);
            JutsuHandler.hit(c, victim, 12 * c.power());
            JutsuHandler.knock(victim, push.f_82479_, 0.5, push.f_82481_);
            // Each victim also gets a 100-tick effect at amplifier 1, credited to the caster.
            victim.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 100, 1), c.caster());
        }
        Effects.ring(c.level(), ModParticles.SHOCKWAVE.get(), center.m_82520_(0, 1, 0), 1, 20, 0.9);
        Effects.sound(c.level(), center, SoundEvents.f_12363_, 2f, 0.7f);
        Effects.big(c.level(), ChakraEffectEntity.Kind.SHOCKWAVE, center.m_82520_(0, 0.3, 0), 0xFF8A3A, 12f, 16);
        return true;
    }
}
