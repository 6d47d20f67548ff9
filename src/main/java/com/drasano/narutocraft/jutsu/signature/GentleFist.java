package com.drasano.narutocraft.jutsu.signature;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.registry.ModParticles;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Gentle Fist: strikes close a target's chakra points, and each closed point
 * reduces the target's chakra flow for a while.
 */
public final class GentleFist {

    /** How many points are closed, and until which game tick. */
    public static final String POINTS = "narutocraft_chakra_points";
    public static final String UNTIL = "narutocraft_chakra_points_until";

    /** How long closed points stay closed, in ticks. */
    public static final int LAST = 400;

    private GentleFist() {}

    /** How many of a target's points are closed, and only while their hold is running. */
    public static int closedPoints(LivingEntity e) {
        // Closed points count only while the hold runs; once it lapses they read as zero even
        // though the stored count remains.
        return e.getPersistentData().m_128454_(UNTIL) > e.m_9236_().m_46467_()
                ? e.getPersistentData().m_128451_(POINTS) : 0;
    }

    /**
     * A target's retained flow as a fraction: each closed point takes a tenth,
     * down to nothing at ten points.
     */
    public static float chakraFlow(LivingEntity e) {
        // Counts above ten are clamped, so flow never goes below zero; 3 points leave 0.7.
        return Math.max(0, 1 - 0.1f * Math.min(10, closedPoints(e)));
    }

    /**
     * Close {@code points} more of a target's points, capped at 64.
     */
    public static void close(LivingEntity victim, int points) {
        // Builds on points still held, and an expired hold starts from zero, not from the stale
        // stored count.
        int total = closedPoints(victim) + points;

        // Every new strike restarts the hold.
        victim.getPersistentData().m_128405_(POINTS, Math.min(64, total));
        victim.getPersistentData().m_128356_(UNTIL, victim.m_9236_().m_46467_() + LAST);
    }

    /**
     * Damage multiplier: 1.5 while Byakugan is active.
     */
    static float byakugan(JutsuHandler.Cast c) {
        return c.data() != null && c.data().isModeActive(Mode.BYAKUGAN) ? 1.5f : 1;
    }

    public static boolean cast(JutsuHandler.Cast c) {
        LivingEntity victim = JutsuHandler.targetOf(c, 4);
        if (victim == null) {
            c.feedback(com.drasano.narutocraft.Lang.tr("message.narutocraft.jutsu.look_at_target",
                    "Look at a target within %s blocks", 4));
            return false;
        }

        victim.m_6469_(JutsuHandler.chakraStrike(c.caster()), 10f * c.power() * byakugan(c));
        close(victim, 1);
        if (victim instanceof Player p) {
            // Only players lose chakra; other entities take just the damage and closed points.
            ChakraCapability.get(p).ifPresent(x -> x.addChakra(-25f));
        }

        com.drasano.narutocraft.jutsu.Effects.burst(c.level(),
                com.drasano.narutocraft.jutsu.Effects.dust(0xDCE6FF, 1.2f),
                victim.m_20182_().m_82520_(0, 1, 0), 20, 0.3, 0.05);
        com.drasano.narutocraft.jutsu.Effects.burst(c.level(), ModParticles.IMPACT.get(),
                victim.m_20182_().m_82520_(0, 1, 0), 1, 0, 0);
        com.drasano.narutocraft.jutsu.Effects.sound(c.level(), victim.m_20182_(), SoundEvents.f_12316_, 1, 1.4f);
        return true;
    }

    /**
     * Eight Trigrams: Sixty-Four Palms. Six strikes whose palm count doubles each
     * time, then a pushing finisher.
     */
    public static boolean sixtyFourPalms(JutsuHandler.Cast c) {
        LivingEntity victim = JutsuHandler.targetOf(c, 4.5);
        if (victim == null) {
            c.feedback(com.drasano.narutocraft.Lang.tr("message.narutocraft.jutsu.look_at_target",
                    "Look at a target within %s blocks", 4));
            return false;
        }

        // Hold the target in place for the whole barrage.
        JutsuHandler.root(victim, 11 * 4);

        com.drasano.narutocraft.jutsu.Effects.ring(c.level(),
                com.drasano.narutocraft.jutsu.Effects.dust(0xDCE6FF, 1),
                c.caster().m_20182_().m_82520_(0, 0.1, 0), 3, 32, 0);

        int[] count = {0};
        // Strikes at 6-tick intervals, six times, so the last lands at 36 before the finisher at
        // 40.
        Scheduler.repeat(c.level(), 6, 6, level -> {
            if (!victim.m_6084_()) return;
            // The palm count doubles each strike (2, 4, 8, ... 64) and is shown
            // to the caster as it climbs.
            int add = count[0] == 0 ? 2 : count[0];
            count[0] += add;
            // Cleared so each rapid strike lands despite the hurt cooldown from the one before.
            victim.f_19802_ = 0;
            victim.m_6469_(JutsuHandler.chakraStrike(c.caster()),
                    0.45f * add * c.power() * byakugan(c));
            // The six strikes close 126 points, which close caps at 64; flow is already zero after
            // ten.
            close(victim, add);
            if (victim instanceof Player p) {
                ChakraCapability.get(p).ifPresent(x -> x.addChakra(-add * 1.5f));
            }
            com.drasano.narutocraft.jutsu.Effects.burst(level, ModParticles.IMPACT.get(),
                    victim.m_20182_().m_82520_(0, 1, 0), Math.min(8, add / 2 + 1), 0.4, 0);
            com.drasano.narutocraft.jutsu.Effects.sound(level, victim.m_20182_(),
                    SoundEvents.f_12318_, 0.8f, 1.2f + count[0] / 80f);
            c.feedback(Component.m_237113_(count[0] + " palms!"));
        });

        Scheduler.later(c.level(), 40, level -> {
            if (!victim.m_6084_()) return;
            // If caster and victim share a horizontal position, the normalised push has no usable
            // direction.
            Vec3 push = victim.m_20182_().m_82546_(c.caster().m_20182_())
                    .m_82542_(1, 0, 1).m_82541_().m_82490_(2.5);
            JutsuHandler.hit(c, victim, 12f * c.power());
            JutsuHandler.knock(victim, push.f_82479_, 0.6, push.f_82481_);
            com.drasano.narutocraft.jutsu.Effects.burst(level, ModParticles.SHOCKWAVE.get(),
                    victim.m_20182_().m_82520_(0, 1, 0), 2, 0.2, 0);
            c.feedback(com.drasano.narutocraft.Lang.tr("message.narutocraft.sixty_four_palms",
                    "Eight Trigrams: Sixty-Four Palms!"));
        });
        return true;
    }
}
