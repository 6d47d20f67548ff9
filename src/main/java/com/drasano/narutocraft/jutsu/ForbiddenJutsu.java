/*
 * Carries out the forbidden jutsu. Most methods act on one target from JutsuHandler.targetOf,
 * gated by LoreJutsu.need, or on nearby entities, and return true once they take effect. edoTensei
 * spawns timed followers from the ShinobiProfile values. truthSeekingBalls attaches a repeating
 * Scheduler task that guards the caster and builds a fresh Cast for each shot it fires.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.registry.ModEntities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** Curses and the darkest reversals. */
final class ForbiddenJutsu {

    private ForbiddenJutsu() {
    }

    /** Revives two random deceased named characters as temporary followers. */
    static boolean edoTensei(JutsuHandler.Cast c) {
        List<ShinobiProfile> dead = new ArrayList<>();
        // Only profiles that are both named characters and marked deceased qualify. If none do,
        // the jutsu fails before anything is spawned.
        for (ShinobiProfile p : ShinobiProfile.values()) {
            if (p.isNamedCharacter() && p.deceased) {
                dead.add(p);
            }
        }
        if (dead.isEmpty()) {
            return false;
        }
        for (int i = 0; i < 2; i++) {
            // Each pick is drawn independently from the same list, so both revivals can be the
            // same profile, and with a single candidate they always are.
            ShinobiProfile profile = dead.get(c.level().f_46441_.m_188503_(dead.size()));
            ShinobiEntity revived = ModEntities.SHINOBI.get(profile).get().m_20615_(c.level());
            // A failed spawn skips only that slot. The method still returns true even if neither
            // spawn succeeds.
            if (revived == null) {
                continue;
            }
            // The forward offset of 2.0 is turned by +0.8 for the first revival and −0.8 for the
            // second, placing them on opposite sides of the caster's facing.
            Vec3 at = c.caster().m_20182_().m_82549_(JutsuHandler.forward(c).m_82490_(2.0)
                    .m_82524_(i == 0 ? 0.8F : -0.8F));
            revived.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, c.caster().m_146908_(), 0);
            revived.setLeader(c.caster());
            // This persistent flag is the only marker that sets these followers apart from
            // ordinary shinobi of the same profile.
            revived.getPersistentData().m_128379_("narutocraft_reanimated", true);
            c.level().m_7967_(revived);
            revived.applyPowerEffects();
            Scheduler.expire(revived, 1200); // the great resurrections do not hold forever
            Effects.burst(c.level(), Effects.dust(0x6A5A4A, 1.6F), at.m_82520_(0, 1, 0), 40, 0.5, 0.05);
            Effects.burst(c.level(), Effects.block(Blocks.f_50546_),
                    at, 30, 0.5, 0.1);
        }
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_12644_, 1.0F, 0.6F);
        return true;
    }

    static boolean reaperSeal(JutsuHandler.Cast c) {
        LivingEntity t = JutsuHandler.targetOf(c, 5);
        if (!LoreJutsu.need(c, t, 5)) {
            return false;
        }
        // The price is part of the seal: nearly everything, and the caster bleeds life too.
        t.m_6469_(JutsuHandler.chakraStrike(c.caster()), t.m_21233_() * 0.8F);
        t.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 1200, 3), c.caster());
        // The caster's value is set to 30% of its current value, floored at 1. For example, 20
        // becomes 6 and 2 becomes 1.
        c.caster().m_21153_(Math.max(1.0F, c.caster().m_21223_() * 0.3F));
        c.caster().m_7292_(new MobEffectInstance(MobEffects.f_19613_, 1200, 2));
        Effects.burst(c.level(), Effects.dust(0xE8E8E8, 2.0F), t.m_20182_().m_82520_(0, 2.5, 0), 60, 0.8, 0.02);
        Effects.sound(c.level(), t.m_20182_(), SoundEvents.f_12556_, 1.5F, 0.6F);
        c.feedback(Lang.tr("message.narutocraft.jutsu.the_death_god_takes_its_price",
                "The Death God takes its price..."));
        return true;
    }

    static boolean fiveElementsSeal(JutsuHandler.Cast c) {
        LivingEntity t = JutsuHandler.targetOf(c, 5);
        if (!LoreJutsu.need(c, t, 5)) {
            return false;
        }
        JutsuHandler.buff(t, Buff.SEALED, 400);
        if (t instanceof Player tp) {
            ChakraCapability.get(tp).ifPresent(sd -> {
                // A player target keeps 30% of its chakra, so 100 drops to 30, and any active mode
                // is cleared. Non-players receive only the SEALED buff and the effect.
                sd.setChakra(sd.getChakra() * 0.3F);
                sd.setActiveMode(null);
            });
        }
        t.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 400, 1), c.caster());
        for (int i = 0; i < 5; i++) {
            Effects.burst(c.level(), Effects.dust(0x101010, 1.4F),
                    t.m_20182_().m_82520_(0, 1 + i * 0.1, 0), 8, 0.3, 0);
        }
        Effects.sound(c.level(), t.m_20182_(), SoundEvents.f_11887_, 1.5F, 0.5F);
        return true;
    }

    /** Fully restores the most wounded nearby ally, or the caster when there is none. */
    static boolean kishoTensei(JutsuHandler.Cast c) {
        LivingEntity caster = c.caster();
        List<LivingEntity> allies = c.level().m_6443_(LivingEntity.class,
                caster.m_20191_().m_82400_(16),
                e -> e != caster && JutsuHandler.isAlly(caster, e));
        // The ally with the lowest m_21223_ / m_21233_ ratio is chosen. For example, an ally at 4
        // of 20 (0.2) wins over one at 10 of 20 (0.5), and ties go to the first in list order.
        LivingEntity target = allies.stream()
                .min(Comparator.comparingDouble(e -> e.m_21223_() / e.m_21233_()))
                .orElse(caster); // with nobody around, the caster takes their own reversal
        target.m_21153_(target.m_21233_());
        target.m_21219_();
        target.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 1200, 3));
        if (target != caster) {
            // The cost applies only when an ally was chosen. Healing oneself leaves the caster at
            // the full value set above.
            caster.m_21153_(1.0F); // even reversal has a cost
        }
        Effects.spiral(c.level(), Effects.dust(0xF2F2A0, 1.4F), target.m_20182_(), 0.8, 2.2, 30, 0);
        Effects.sound(c.level(), target.m_20182_(), SoundEvents.f_12513_, 1.0F, 1.0F);
        return true;
    }

    static boolean truthSeekingBalls(JutsuHandler.Cast c) {
        JutsuHandler.buff(c.caster(), Buff.TRUTH_SEEKING, 600);
        Scheduler.repeat(c.level(), 5, 120, lv -> {
            LivingEntity caster = c.caster();
            if (!caster.m_6084_()) {
                return;
            }
            for (int i = 0; i < 6; i++) {
                // Six points sit 60° apart (π/3) on a radius of 1.4 around the caster. The whole
                // ring rotates by 0.15 rad per unit of the caster's f_19797_.
                double a = i * Math.PI / 3 + caster.f_19797_ * 0.15;
                lv.m_8767_(Effects.dust(0x050505, 2.2F),
                        caster.m_20185_() + Math.cos(a) * 1.4, caster.m_20186_() + 2.2,
                        caster.m_20189_() + Math.sin(a) * 1.4, 2, 0.05, 0.05, 0.05, 0);
            }
            // The balls eat any projectile near the caster.
            for (Projectile p : lv.m_45976_(
                    Projectile.class,
                    caster.m_20191_().m_82400_(3))) {
                if (p.m_19749_() != caster) {
                    p.m_146870_();
                }
            }
            // A shot fires only when f_19797_ mod 15 falls in 0 to 4, and it goes at the nearest
            // enemy within 18. A fresh Cast carries that enemy as its target while keeping the
            // original power and jutsu.
            if (caster.f_19797_ % 15 < 5) {
                JutsuHandler.enemiesAround(lv, caster, caster.m_20182_(), 18).stream()
                        .min(Comparator.comparingDouble(e -> e.m_20280_(caster)))
                        .ifPresent(t -> JutsuHandler.shoot(
                                new JutsuHandler.Cast(lv, caster, t, c.power(), c.jutsu()),
                                JutsuProjectile.Kind.TRUTH, 1.8F, 0, null));
            }
        });
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_11739_, 1.5F, 0.4F);
        return true;
    }
}
