package com.drasano.narutocraft.jutsu.signature;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.SusanooEntity;
import com.drasano.narutocraft.entity.TailedBeastEntity;
import com.drasano.narutocraft.entity.boss.Bosses;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.EyeClanJutsu;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.Presets;
import com.drasano.narutocraft.registry.ModDamageTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;

/**
 * Sealing jutsu. The <b>tailed beast seal</b> finishes off a tailed beast worn
 * down below {@link #BEAST_THRESHOLD} of its health, and falls back to the plain
 * seal when no beast is targeted. <b>Curse Mark</b> brands a target for 60
 * seconds; if the branded one hurts whoever branded them, the mark fires
 * ({@link #fire}). <b>Totsuka</b> needs your Susanoo out and seals a target at
 * or below {@link #TOTSUKA_THRESHOLD} of its health.
 */
public final class Seals {
    private Seals() {}

    /** Below this fraction of max health, a tailed beast is wide open. */
    public static final float BEAST_THRESHOLD = 0.20F;
    /** At or below this fraction of max health, Totsuka seals the target. */
    public static final float TOTSUKA_THRESHOLD = 0.35F;
    /** Data tags: who branded a victim, and until when the mark lasts. */
    public static final String CURSE_BY = "narutocraft_curse_by";
    /**
     * Both tags live in the victim's persistent data; CURSE_BY is stored as a UUID and CURSE_UNTIL
     * as a world-time deadline.
     */
    public static final String CURSE_UNTIL = "narutocraft_curse_until";

    // === Tailed beast seal ===

    public static boolean tailedBeast(JutsuHandler.Cast c) {
        LivingEntity t = JutsuHandler.targetOf(c, 18);
        if (t instanceof TailedBeastEntity beast) {
            // The check is strict, so a beast at exactly 20% health still counts as too strong.
            if (beast.m_21223_() > beast.m_21233_() * BEAST_THRESHOLD) {
                c.feedback(Lang.tr("message.narutocraft.seal_beast_strong",
                        "Wear the beast down below a fifth of its health first"));
                return false;
            }
            Effects.spiral(c.level(), Effects.dust(0xE8C040, 2.0F), beast.m_20182_(),
                    beast.m_20205_(), beast.m_20206_(), 80, 0);
            Effects.sound(c.level(), beast.m_20182_(), SoundEvents.f_11894_, 1.5F, 0.6F);
            // The seal finishes the beast outright
            beast.f_19802_ = 0;
            beast.m_6469_(ModDamageTypes.source(c.level(), ModDamageTypes.SEALING, c.caster(), c.caster()),
                    beast.m_21223_() + 1000F);
            return true;
        }
        // No beast targeted: the plain seal
        return Presets.seal().cast(c);
    }

    // === Curse Mark ===

    /** Brand the looked-at target for 60 seconds. */
    public static boolean curse(JutsuHandler.Cast c) {
        LivingEntity t = JutsuHandler.targetOf(c, 18);
        if (t == null) {
            c.feedback(Lang.tr("message.narutocraft.jutsu.look_at_target", "Look at a target within %s blocks", 18));
            return false;
        }
        // Re-branding overwrites the previous brander and restarts the 60-second timer.
        t.getPersistentData().m_128362_(CURSE_BY, c.caster().m_20148_());
        t.getPersistentData().m_128356_(CURSE_UNTIL, c.level().m_46467_() + 1200L); // 60s
        Effects.spiral(c.level(), Effects.dust(0x1A1A1A, 1.2F), t.m_20182_(), 0.5, 2.0, 24, 0);
        Effects.sound(c.level(), t.m_20182_(), SoundEvents.f_11887_, 1.2F, 0.6F);
        return true;
    }

    /** True while the attacker bears a live mark placed by this victim. */
    public static boolean cursedAgainst(LivingEntity attacker, LivingEntity victim) {
        CompoundTag d = attacker.getPersistentData();
        // Checks both the brander's identity and that the mark has not expired; an expired mark
        // stays stored but never fires.
        return d.m_128403_(CURSE_BY) && d.m_128342_(CURSE_BY).equals(victim.m_20148_())
                && d.m_128454_(CURSE_UNTIL) > attacker.m_9236_().m_46467_();
    }

    /**
     * The mark fires. Called by {@link SignatureEvents} when a branded attacker
     * hurts whoever branded them.
     */
    public static void fire(LivingEntity attacker) {
        // The tags are cleared before the damage, so any hurt event caused by the backlash cannot
        // fire the mark a second time.
        attacker.getPersistentData().m_128473_(CURSE_BY);
        attacker.getPersistentData().m_128473_(CURSE_UNTIL);
        attacker.f_19802_ = 0;
        // The mark strikes back for 30% of max health
        attacker.m_6469_(attacker.m_269291_().m_269425_(), attacker.m_21233_() * 0.3F);
        JutsuHandler.root(attacker, 60); // spasm where you stood
        if (attacker.m_9236_() instanceof ServerLevel sl) {
            Effects.burst(sl, Effects.dust(0x1A1A1A, 1.6F), attacker.m_20182_().m_82520_(0, 1, 0),
                    30, 0.5, 0.05);
            Effects.sound(sl, attacker.m_20182_(), SoundEvents.f_12557_, 1.0F, 0.6F);
        }
    }

    // === Totsuka ===

    public static boolean totsuka(JutsuHandler.Cast c) {
        // Counts either an active Susanoo on the caster or an owned SusanooEntity within 16 blocks
        // of the caster's bounding box.
        boolean susanooOut = EyeClanJutsu.hasSusanoo(c.caster())
                || !c.level().m_6443_(SusanooEntity.class,
                        c.caster().m_20191_().m_82400_(16),
                        s -> c.caster().m_20148_().equals(s.getOwnerId())).isEmpty();
        if (!susanooOut) {
            c.feedback(Lang.tr("message.narutocraft.totsuka_needs_susanoo", "The Sword of Totsuka needs your Susanoo"));
            return false;
        }
        LivingEntity t = JutsuHandler.targetOf(c, 12);
        if (t == null) {
            c.feedback(Lang.tr("message.narutocraft.jutsu.look_at_target", "Look at a target within %s blocks", 12));
            return false;
        }
        boolean boss = t instanceof ShinobiEntity s
                && Bosses.hasBrain(s.profile().id);
        // Unlike the beast seal, this threshold is inclusive: exactly 35% health is enough.
        if (t.m_21223_() <= t.m_21233_() * TOTSUKA_THRESHOLD) {
            // Weak enough: the sword seals the target away
            t.f_19802_ = 0;
            // Bosses resist the seal and only lose 40% of their max health
            float amount = boss ? t.m_21233_() * 0.4F : t.m_21223_() + 1000F;
            t.m_6469_(ModDamageTypes.source(c.level(), ModDamageTypes.SEALING, c.caster(), c.caster()), amount);
            Effects.spiral(c.level(), Effects.dust(0xC81E1E, 1.8F), t.m_20182_(), 0.8, 2.4, 50, 0);
            Effects.sound(c.level(), t.m_20182_(), SoundEvents.f_11897_, 1.4F, 0.5F);
        } else {
            // A target that is too healthy takes a plain sword hit instead, and the cast still
            // succeeds.
            JutsuHandler.hit(c, t, 20F * c.power());
        }
        return true;
    }
}
