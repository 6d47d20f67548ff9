/*
 * Carries out the eye-clan jutsu: four Uchiha techniques, and a Hyuga group whose close-range
 * strike is scaled by the Byakugan multiplier. Each cast method takes a JutsuHandler.Cast and
 * returns true when the jutsu took effect, or false when it aborted, for example on a missing
 * target or a Susanoo recast. Targeted methods first resolve a target with JutsuHandler.targetOf
 * and stop if ClanJutsu.needTarget rejects it. Delayed work goes to Scheduler callbacks that
 * capture the target and the Cast, so each callback re-checks the target before acting.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.entity.SusanooEntity;
import com.drasano.narutocraft.registry.ModEntities;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.world.NinjaDimensions;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Uchiha eye abilities and the Hyuga Gentle Fist family. */
public final class EyeClanJutsu {

    private EyeClanJutsu() {
    }

    /* ---------------- Uchiha ---------------- */

    static boolean amaterasu(JutsuHandler.Cast c) {
        LivingEntity t = JutsuHandler.targetOf(c, 30);
        if (!ClanJutsu.needTarget(c, t, 30)) {
            return false;
        }
        // Computed once, before the hit, so the final burst and sound use the spot at cast time,
        // while the repeated bursts below recompute the spot on every run.
        Vec3 blaze = t.m_20182_().m_82520_(0, t.m_20206_() * 0.5, 0);
        JutsuHandler.hit(c, t, 10.0F * c.power());
        t.m_20254_(15);
        t.m_147207_(new MobEffectInstance(MobEffects.f_19615_, 200, 1), c.caster());
        Scheduler.repeat(c.level(), 5, 40, lv -> {
            // The scheduled runs keep going whatever happens to the target, so this guard is the
            // only thing that stops particles once t fails the m_6084_ check.
            if (t.m_6084_()) {
                Effects.burst(lv, ModParticles.BLACK_FLAME.get(),
                        t.m_20182_().m_82520_(0, t.m_20206_() * 0.5, 0), 4, 0.4, 0.02);
            }
        });
        Effects.burst(c.level(), ModParticles.BLACK_FLAME.get(), blaze, 40, 0.5, 0.05);
        Effects.sound(c.level(), blaze, SoundEvents.f_11874_, 1.2F, 0.5F);
        return true;
    }

    static boolean tsukuyomi(JutsuHandler.Cast c) {
        LivingEntity t = JutsuHandler.targetOf(c, 20);
        if (!ClanJutsu.needTarget(c, t, 20)) {
            return false;
        }
        JutsuHandler.root(t, 100);
        t.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 100, 0), c.caster());
        t.m_147207_(new MobEffectInstance(MobEffects.f_19604_, 160, 0), c.caster());
        t.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 200, 2), c.caster());
        // Each run that passes the guard deals 3 × power through JutsuHandler.hit, so six runs at
        // power 1.0 add up to at most 18 on top of the root and effects.
        Scheduler.repeat(c.level(), 10, 6, lv -> {
            if (!t.m_6084_()) {
                return;
            }
            JutsuHandler.hit(c, t, 3.0F * c.power());
            Effects.burst(lv, Effects.dust(0xB01010, 1.5F), t.m_146892_(), 12, 0.4, 0.02);
        });
        Effects.burst(c.level(), Effects.dust(0x101010, 2.0F), t.m_146892_(), 40, 0.6, 0.02);
        Effects.sound(c.level(), t.m_20182_(), SoundEvents.f_215762_, 2.0F, 0.6F);
        return true;
    }

    /** Whether the caster's own Susanoo stands around them (it follows its owner). */
    public static boolean hasSusanoo(LivingEntity caster) {
        // Only Susanoo entities whose owner id matches the caster count, and only within the
        // caster's box grown by 2. The recast check in susanoo searches 16, so this test is much
        // narrower.
        return !caster.m_9236_().m_6443_(SusanooEntity.class, caster.m_20191_().m_82400_(2),
                s -> caster.m_20148_().equals(s.getOwnerId())).isEmpty();
    }

    static boolean susanoo(JutsuHandler.Cast c) {
        LivingEntity caster = c.caster();
        // Recast dispels the guardian already summoned.
        List<SusanooEntity> existing = c.level().m_6443_(SusanooEntity.class,
                caster.m_20191_().m_82400_(16),
                s -> caster.m_20148_().equals(s.getOwnerId()));
        // A recast only removes the existing guardian and returns false, so dispelling never
        // summons a new one in the same call.
        if (!existing.isEmpty()) {
            existing.forEach(Entity::m_146870_);
            c.feedback(Lang.tr("message.narutocraft.jutsu.susanoo_dispelled", "Susanoo dispelled"));
            return false;
        }
        SusanooEntity s = ModEntities.SUSANOO.get().m_20615_(c.level());
        if (s == null) {
            return false;
        }
        ChakraData d = c.data();
        // Without chakra data the stage defaults to 5, the top branch. For example, stage 3 gives
        // setup variant 0 and colour 0x9B4DFF, while stage 5 or more gives variant 1 and 0x4060FF.
        int stage = d != null ? d.sharinganStage() : 5;
        s.setup(caster, stage >= 5 ? 1 : 0, 12.0F * c.power());
        s.m_7678_(caster.m_20185_(), caster.m_20186_(), caster.m_20189_(), caster.m_146908_(), 0.0F);
        c.level().m_7967_(s);
        Scheduler.expire(s, 600);
        Effects.spiral(c.level(), Effects.dust(stage >= 5 ? 0x4060FF : 0x9B4DFF, 2.0F),
                caster.m_20182_(), 2.5, 5.0, 60, 0);
        Effects.sound(c.level(), caster.m_20182_(), SoundEvents.f_12563_, 0.6F, 1.4F);
        return true;
    }

    static boolean kamui(JutsuHandler.Cast c) {
        // Only a ServerPlayer that passes the m_6144_ check travels between dimensions. Every
        // other caster, including non-players, takes the blink branch below.
        if (c.caster() instanceof ServerPlayer p && p.m_6144_()) {
            // Acts as a toggle: inside KAMUI the player is returned home, and elsewhere the player
            // is sent into KAMUI with the stash keyed by their UUID.
            if (c.level().m_46472_() == NinjaDimensions.KAMUI) {
                NinjaDimensions.returnHome(p);
            } else {
                NinjaDimensions.send(p, NinjaDimensions.KAMUI,
                        NinjaDimensions.stashFor(p.m_20148_()), null, 0);
            }
            Effects.sound(c.level(), p.m_20182_(), SoundEvents.f_12288_, 0.6F, 2.0F);
            return true;
        }
        // Not sneaking: phase into a short intangible blink.
        JutsuHandler.buff(c.caster(), Buff.INTANGIBLE, 70);
        c.caster().m_7292_(new MobEffectInstance(MobEffects.f_19609_, 70, 0, false, false));
        // The lambda calls c.caster() on every run, so the spiral follows the caster as they move
        // during the blink.
        Scheduler.repeat(c.level(), 3, 23, lv -> Effects.spiral(lv, Effects.dust(0x303040, 1.2F),
                c.caster().m_20182_(), 0.8, 2.0, 12, c.caster().f_19797_));
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_12288_, 0.4F, 2.0F);
        return true;
    }

    /* ---------------- Hyuga ---------------- */

    /** Damage multiplier while the Byakugan is active. */
    static float byakuganBonus(JutsuHandler.Cast c) {
        // For example, power 1.0 with the Byakugan active gives gentleFist 10 × 1.0 × 1.5 = 15
        // damage, and 10 without it.
        return BasicJutsu.isActive(c, Mode.BYAKUGAN) ? 1.5F : 1.0F;
    }

    static boolean gentleFist(JutsuHandler.Cast c) {
        LivingEntity t = JutsuHandler.targetOf(c, 4);
        if (!ClanJutsu.needTarget(c, t, 4)) {
            return false;
        }
        // Damage goes straight through m_6469_ with a chakraStrike source rather than
        // JutsuHandler.hit, so this is the only strike here that applies byakuganBonus.
        t.m_6469_(JutsuHandler.chakraStrike(c.caster()), 10.0F * c.power() * byakuganBonus(c));
        t.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 60, 1), c.caster());
        // Only player targets with the chakra capability lose the 25 chakra, while other entities
        // take just the damage and effect.
        if (t instanceof Player tp) {
            ChakraCapability.get(tp).ifPresent(sd -> sd.addChakra(-25.0F));
        }
        Effects.burst(c.level(), Effects.dust(0xDCE6FF, 1.2F), t.m_20182_().m_82520_(0, 1, 0), 20, 0.3, 0.05);
        Effects.burst(c.level(), ModParticles.IMPACT.get(), t.m_20182_().m_82520_(0, 1, 0), 1, 0, 0);
        Effects.sound(c.level(), t.m_20182_(), SoundEvents.f_12316_, 1.0F, 1.4F);
        return true;
    }

    static boolean rotation(JutsuHandler.Cast c) {
        Vec3 center = c.caster().m_20182_();
        JutsuHandler.buff(c.caster(), Buff.INTANGIBLE, 15);
        for (LivingEntity e : JutsuHandler.enemiesAround(c.level(), c.caster(), center, 4.5)) {
            // Each enemy's push is its direction away from the centre, scaled to length 2.0. Its x
            // and z feed knock, with a fixed vertical 0.5.
            Vec3 away = e.m_20182_().m_82546_(center).m_82541_().m_82490_(2.0);
            JutsuHandler.hit(c, e, 8.0F * c.power());
            JutsuHandler.knock(e, away.f_82479_, 0.5, away.f_82481_);
        }
        for (Projectile p :
                c.level().m_45976_(Projectile.class,
                        new AABB(center, center).m_82400_(4.5))) {
            // The caster's own projectiles survive, and every other projectile in the 4.5 box is
            // removed.
            if (p.m_19749_() != c.caster()) {
                p.m_146870_();
            }
        }
        // The four rings stack upward: heights 0.4, 0.9, 1.4 and 1.9, with radii 1.5, 1.7, 1.9 and
        // 2.1.
        for (int layer = 0; layer < 4; layer++) {
            Effects.ring(c.level(), Effects.dust(0xDCE6FF, 1.5F), center.m_82520_(0, 0.4 + layer * 0.5, 0),
                    1.5 + layer * 0.2, 24, 0.4);
        }
        Effects.burst(c.level(), ModParticles.SHOCKWAVE.get(), center.m_82520_(0, 1, 0), 3, 0.5, 0);
        Effects.sound(c.level(), center, SoundEvents.f_12519_, 1.0F, 1.2F);
        Effects.big(c.level(), ChakraEffectEntity.Kind.DOME, c.caster().m_20182_(),
                0xBFE6FF, 3.2F, 14);
        return true;
    }

    static boolean sixtyFourPalms(JutsuHandler.Cast c) {
        LivingEntity t = JutsuHandler.targetOf(c, 4.5);
        if (!ClanJutsu.needTarget(c, t, 4.5)) {
            return false;
        }
        // Rooted for the duration, then the flurry, then the lifting blow.
        JutsuHandler.root(t, 38);
        Effects.ring(c.level(), Effects.dust(0xDCE6FF, 1.0F), c.caster().m_20182_().m_82520_(0, 0.1, 0), 3.0, 32, 0);
        Scheduler.repeat(c.level(), 3, 12, lv -> {
            // Each strike deals 3 × power and, against a player, drains 8 chakra.
            if (!t.m_6084_()) {
                return;
            }
            t.f_19802_ = 0; // let each strike actually land
            t.m_6469_(JutsuHandler.chakraStrike(c.caster()), 3.0F * c.power());
            Effects.burst(lv, ModParticles.IMPACT.get(), t.m_20182_().m_82520_(0, 1, 0), 1, 0.3, 0);
            Effects.sound(lv, t.m_20182_(), SoundEvents.f_12318_, 0.8F, 1.6F);
            if (t instanceof Player tp) {
                ChakraCapability.get(tp).ifPresent(sd -> sd.addChakra(-8.0F));
            }
        });
        // The delay of 40 is just past the 38 given to root, so the lifting blow lands after the
        // target is released.
        Scheduler.later(c.level(), 40, lv -> {
            if (!t.m_6084_()) {
                return;
            }
            // The (1, 0, 1) factors drop the vertical part before normalising, so the push depends
            // only on the horizontal offset from the caster, scaled to 2.5, with a fixed 0.6
            // upward.
            Vec3 away = t.m_20182_().m_82546_(c.caster().m_20182_())
                    .m_82542_(1, 0, 1).m_82541_().m_82490_(2.5);
            JutsuHandler.hit(c, t, 12.0F * c.power());
            JutsuHandler.knock(t, away.f_82479_, 0.6, away.f_82481_);
            Effects.burst(lv, ModParticles.SHOCKWAVE.get(), t.m_20182_().m_82520_(0, 1, 0), 2, 0.2, 0);
        });
        return true;
    }
}
