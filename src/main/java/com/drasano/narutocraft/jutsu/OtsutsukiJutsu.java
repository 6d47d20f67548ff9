/*
 * Otsutsuki jutsu effects: each method takes a JutsuHandler.Cast, works on its level and caster,
 * and returns true. Targeting, damage, rooting, buffs and teleports go through JutsuHandler
 * helpers. Timed parts, such as earth falling after a delay, charm data being cleared and Baryon
 * Mode ending, are queued with Scheduler. Effects provides the particles and sounds.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Lang;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * Otsutsuki jutsu: spatial relocation, a falling mass of earth, mind control and Baryon Mode.
 */
final class OtsutsukiJutsu {

    private OtsutsukiJutsu() {}

    // ---- Otsutsuki ----

    /** Amenominaka: hurls nearby enemies to safe spots high in the sky around the caster. */
    static boolean amenominaka(JutsuHandler.Cast c) {
        // Every enemy within 12 blocks is sent to a random point 30 blocks out and 25 up.
        for (var victim : JutsuHandler.enemiesAround(c.level(), c.caster(), c.caster().m_20182_(), 12)) {
            // Each victim gets its own random angle around the caster. safeSpot may find no spot,
            // and that victim is then left where it is.
            double angle = c.level().f_46441_.m_188500_() * Math.PI * 2;
            var to = JutsuHandler.safeSpot(c.level(), victim,
                    c.caster().m_20182_().m_82520_(Math.cos(angle) * 30, 25, Math.sin(angle) * 30), 12, 40);
            if (to == null) continue;
            Effects.burst(c.level(), Effects.dust(0xE8E4F2, 1.5f), victim.m_20182_().m_82520_(0, 1, 0),
                    20, 0.4, 0.05);
            JutsuHandler.teleport(victim, to);
            // Fall distance is zeroed after the teleport, so the drop from 25 blocks up starts
            // counting fresh at the new spot.
            victim.f_19789_ = 0;
        }
        Effects.burst(c.level(), Effects.dust(0xE8E4F2, 2.0f), c.caster().m_20182_().m_82520_(0, 1, 0),
                80, 6.0, 0.05);
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_11860_, 1f, 1.4f);
        return true;
    }

    /** Daikokuten: a mass of earth falls on the target site, crushing and rooting enemies. */
    static boolean daikokuten(JutsuHandler.Cast c) {
        var victim = JutsuHandler.targetOf(c, 30);
        // Falls on the targeted enemy's position within 30 blocks, or on the aim point if there is
        // none. The site is fixed now, so a target that moves away escapes the hit.
        var at = victim != null ? victim.m_20182_() : JutsuHandler.aimPoint(c, 30);
        // Earth gathers high above, then drops.
        Scheduler.repeat(c.level(), 2, 8, level -> {
            // A 7 by 7 grid of block particles, 0.5 apart, spanning ±1.5 blocks, 6 blocks above
            // the site.
            for (double x = -1.5; x <= 1.5; x += 0.5)
                for (double z = -1.5; z <= 1.5; z += 0.5)
                    level.m_8767_(Effects.block(Blocks.f_50080_),
                            at.f_82479_ + x, at.f_82480_ + 6, at.f_82481_ + z, 1, 0, 0, 0, 0);
        });
        // After 18 ticks, everything within 3 blocks takes 35 damage times the cast power and is
        // rooted for 60 ticks.
        Scheduler.later(c.level(), 18, level -> {
            JutsuHandler.areaDamage(c, at, 3f, 35f * c.power(), null);
            JutsuHandler.enemiesAround(level, c.caster(), at, 3).forEach(e -> JutsuHandler.root(e, 60));
            Effects.burst(level, Effects.block(Blocks.f_50080_), at.m_82520_(0, 0.5, 0), 120, 2.0, 0.3);
            Effects.sound(level, at, SoundEvents.f_11668_, 2f, 0.4f);
        });
        return true;
    }

    /** Charms every living non-allied mob within 20 blocks for 400 ticks. */
    static boolean omnipotence(JutsuHandler.Cast c) {
        int charmed = 0;
        for (Mob mob : c.level().m_6443_(Mob.class, c.caster().m_20191_().m_82400_(20),
                m -> !JutsuHandler.isAlly(c.caster(), m) && m.m_6084_())) {
            JutsuHandler.buff(mob, Buff.MIND_CONTROLLED, 400);
            // The caster's UUID is stored under narutocraft_summoner and the mob's current target
            // is cleared. Removing the key is scheduled for the same 400 ticks as the buff. The
            // feedback reports how many mobs were charmed, including zero.
            mob.getPersistentData().m_128362_("narutocraft_summoner", c.caster().m_20148_());
            mob.m_6710_(null);
            Scheduler.later(c.level(), 400,
                    level -> mob.getPersistentData().m_128473_("narutocraft_summoner"));
            Effects.burst(c.level(), Effects.dust(0xF5C0D0, 1.0f), mob.m_146892_().m_82520_(0, 0.5, 0), 6, 0.2, 0);
            charmed++;
        }
        c.feedback(Lang.tr("message.narutocraft.jutsu.charmed", "%s enemies are charmed and won't fight you", charmed));
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_144243_, 2f, 0.8f);
        return true;
    }

    /** Baryon Mode: strong buffs for 600 ticks, after which the mode is ended. */
    static boolean baryon(JutsuHandler.Cast c) {
        var caster = c.caster();
        JutsuHandler.buff(caster, Buff.BARYON, 600);
        // The three potion effects last the same 600 ticks as the Baryon buff.
        caster.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 6));
        caster.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 3));
        caster.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, 2));
        Scheduler.repeat(c.level(), 4, 150, level -> {
            // The spiral is drawn only while the caster is alive.
            if (caster.m_6084_())
                Effects.spiral(level, Effects.dust(0xF08C1E, 1.6f), caster.m_20182_(), 0.8, 2.2, 10, caster.f_19797_);
        });
        // ModeHandler.endBaryon is scheduled for when the buff runs out, whatever happened to the
        // caster in the meantime.
        Scheduler.later(c.level(), 600, level -> ModeHandler.endBaryon(caster));
        c.feedback(Lang.tr("message.narutocraft.jutsu.baryon_mode_every_hit_drains_their", "Baryon Mode! Every hit drains their life - and yours is burning away"));
        Effects.sound(c.level(), caster.m_20182_(), SoundEvents.f_11894_, 1f, 1.4f);
        return true;
    }
}
