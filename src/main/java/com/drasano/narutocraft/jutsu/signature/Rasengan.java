package com.drasano.narutocraft.jutsu.signature;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Rasengan (螺旋丸). Two paths, one orb. <b>Aimed:</b> a victim within reach
 * eats the rapid grinding hits and the closing blast, both growing with mastery.
 * <b>On self:</b> a player's hand stays charged for {@link #HOLD_TICKS} while
 * they hunt for somewhere to put it; {@link #strike} spends the orb on the next
 * enemy hit. One live orb per caster.
 */
public final class Rasengan {
    private Rasengan() {}

    /** A Rasengan charged and waiting for its target. */
    private record Held(float power, int mastery, long until) {}
    /**
     * Keyed by the caster's UUID, so a second charge overwrites the first; entries are only
     * removed by strike, never on expiry.
     */
    private static final Map<UUID, Held> HELD = new HashMap<>();

    /** How long a charged orb waits for a target before it fizzles (10 s). */
    public static final int HOLD_TICKS = 200;

    /** Hits in the grinding flurry; grows with mastery. */
    public static int grindHits(int mastery) { return 3 + Math.max(0, mastery - 1); }

    /** The orb's size, growing with mastery. */
    public static float size(int mastery) {
        // Mastery 1 gives 1.0, mastery 3 gives 1.7; mastery 0 or below is clamped to 1.0.
        return 1.0F + 0.35F * Math.max(0, mastery - 1);
    }

    /**
     * Mastery doubles as the mode: it sets reach, orb size and hit count.
     */
    public static boolean cast(JutsuHandler.Cast c) {
        int mode = c.mastery();
        // Reach grows half a block per mastery level: mastery 1 is 4.5 blocks, mastery 3 is 5.5.
        LivingEntity victim = JutsuHandler.targetOf(c, 4.5 + 0.5 * (mode - 1));
        if (victim != null) {
            grind(c, victim, mode);
            return true;
        }
        // On self: keep the orb charged for the next blow
        if (!(c.caster() instanceof Player p)) return false;
        // The deadline doubles as an identity for this charge, so the glow loop below can tell a
        // newer charge apart.
        long until = c.level().m_46467_() + HOLD_TICKS;
        HELD.put(p.m_20148_(), new Held(c.power(), mode, until));
        // The orb visibly glows in the hand while it waits
        Scheduler.repeat(c.level(), 4, 50, lvl -> {
            Held h = HELD.get(p.m_20148_());
            // Stops drawing once the orb was spent, replaced by a newer charge or its owner died,
            // even though the loop keeps running.
            if (h == null || h.until() != until || !p.m_6084_()) return;
            Vec3 hand = p.m_146892_().m_82549_(p.m_20154_().m_82490_(0.8))
                    .m_82520_(0, -0.4, 0);
            Effects.burst(lvl, ModParticles.CHAKRA_SWIRL.get(), hand,
                    3 + mode, 0.12 * size(mode), 0.02);
        });
        c.feedback(Lang.tr("message.narutocraft.rasengan_held", "Rasengan formed - land a blow within 10s"));
        Effects.sound(c.level(), p.m_20182_(), ModSounds.JUTSU_RASENGAN_LOOP.get(), 0.8F, 1.0F);
        return true;
    }

    /** True if the player is holding a live charged Rasengan. */
    public static boolean holding(Player player) {
        Held h = HELD.get(player.m_20148_());
        // Expiry is checked against world time rather than by removing the entry, so a stale orb
        // stays in the map but reads as not held.
        return h != null && h.until() > player.m_9236_().m_46467_();
    }

    /**
     * Spend a charged orb on a blow — called when the wielder strikes an enemy
     * while holding one. Returns true (and consumes the orb) if it landed;
     * false if there was no live orb or the strike wasn't allowed.
     */
    public static boolean strike(Player player, LivingEntity target) {
        // Removed before the checks, so a failed strike (expired, client side, or disallowed
        // target) still uses up the orb.
        Held h = HELD.remove(player.m_20148_());
        if (h == null || h.until() <= player.m_9236_().m_46467_()) return false;
        if (!(player.m_9236_() instanceof ServerLevel sl)) return false;
        if (!JutsuHandler.canAffect(player, target)) return false;
        // The rebuilt cast passes null for its third field; grind only reads level, caster and
        // power from it.
        grind(new JutsuHandler.Cast(sl, player, null, h.power(), Jutsu.RASENGAN),
                target, h.mastery());
        return true;
    }

    /**
     * Timeline for hits = 3: blows at ticks 0, 3 and 6, blast at tick 10, root lasting 11 ticks so
     * the victim is held until the blast.
     */
    static void grind(JutsuHandler.Cast c, LivingEntity victim, int mastery) {
        int hits = grindHits(mastery);
        float size = size(mastery);
        // Blocking is sampled once at the start; raising or lowering a shield mid-flurry changes
        // nothing.
        boolean blocked = victim instanceof Player p && p.m_21254_();
        // Hold the victim in place for the whole flurry
        JutsuHandler.root(victim, hits * 3 + 2);
        Runnable blow = () -> {
            if (!victim.m_6084_()) return;
            victim.f_19802_ = 0; // each grinding hit ignores the last one's i-frames
            // Example: power 1, mastery 3 gives 7 × 1.7 = 11.9 per blow, or about 3.6 through a
            // shield.
            JutsuHandler.hit(c, victim, 7.0F * c.power() * size * (blocked ? 0.3F : 1.0F));
            Vec3 mid = victim.m_20182_().m_82520_(0, victim.m_20206_() * 0.5, 0);
            Effects.burst(c.level(), ModParticles.CHAKRA_SWIRL.get(), mid,
                    (int) (14 * size), 0.4 * size, 0.12);
            Effects.sound(c.level(), mid, ModSounds.JUTSU_RASENGAN_LOOP.get(), 0.7F, 1.2F);
        };
        blow.run(); // the first touch lands on the spot
        // The first blow has already landed, so only hits - 1 more are scheduled.
        Scheduler.repeat(c.level(), 3, hits - 1, lvl -> blow.run());
        // The closing blast: one concussive detonation
        Scheduler.later(c.level(), hits * 3 + 1, lvl -> {
            if (!victim.m_6084_()) return;
            Vec3 mid = victim.m_20182_().m_82520_(0, victim.m_20206_() * 0.5, 0);
            // A blocking victim is not knocked back
            if (!blocked) {
                Vec3 away = victim.m_20182_().m_82546_(c.caster().m_20182_())
                        .m_82542_(1, 0, 1);
                // A victim standing right on the caster gets a zero vector instead of normalising
                // a near-zero length into NaN.
                away = away.m_82556_() < 1e-4 ? Vec3.f_82478_
                        : away.m_82541_().m_82490_(2.2 * size);
                JutsuHandler.knock(victim, away.f_82479_, 0.5, away.f_82481_);
            }
            // Mastery 2+ also damages those standing nearby
            if (mastery >= 2) {
                // The radius is 1.5 + mastery, so 3.5 blocks at mastery 2; the main victim is
                // passed in, which keeps them from taking this damage again.
                JutsuHandler.areaDamage(c, mid, 1.5F + mastery * 1.0F,
                        9.0F * c.power() * size, victim);
            }
            Effects.burst(lvl, ModParticles.IMPACT.get(), mid, 2 + mastery, 0.3, 0);
            Effects.ring(lvl, ModParticles.SHOCKWAVE.get(), mid, 0.6,
                    (int) (10 * size), 0.5);
            Effects.big(lvl, ChakraEffectEntity.Kind.SPHERE, mid,
                    mastery >= 2 ? 0xFFB347 : 0x7FD8FF, 1.3F * size, 12);
            Effects.big(lvl, ChakraEffectEntity.Kind.SHOCKWAVE, victim.m_20182_(),
                    0xBFEFFF, 4.5F * size, 14);
            // Pitch drops 0.1 per mastery level, giving a deeper boom as mastery rises.
            Effects.sound(lvl, mid, ModSounds.JUTSU_RASENGAN_IMPACT.get(), 1.2F, 1.2F - 0.1F * mastery);
            // Mastery 3 also shakes the screen
            if (mastery >= 3) ScreenFxPacket.impact(lvl, mid, 1.5F + mastery * 0.5F, true);
        });
    }
}
