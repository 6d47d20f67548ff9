package com.drasano.narutocraft.jutsu.signature;

import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.Set;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Chidori: a lightning dash that strikes the first enemy it reaches. The dash
 * bends toward the aimed target, and Sharingan lets it bend further.
 */
public final class Chidori {

    /**
     * Shinobi profiles that count as having Sharingan when the caster has no
     * chakra data.
     */
    private static final Set<String> SHARINGAN_USERS = Set.of(
            "sasuke_uchiha", "kakashi_hatake", "itachi_uchiha", "obito_uchiha",
            "madara_uchiha", "shisui_uchiha", "indra_otsutsuki", "izuna_uchiha");

    /** Ticks the dash lasts. */
    public static final int TICKS = 10;
    /** Blocks per tick. */
    public static final double SPEED = 1.4;

    private Chidori() {}

    /** The most the dash will turn from its starting direction, in degrees. */
    public static double maxTurn(JutsuHandler.Cast c) {
        // Chakra data decides when present; only casters without it fall back to the profile list.
        boolean sharingan = c.data() != null
                ? c.data().isModeActive(Mode.SHARINGAN)
                : c.caster() instanceof com.drasano.narutocraft.entity.ShinobiEntity s
                        && SHARINGAN_USERS.contains(s.profile().id);
        // Gives a turn cone of 45 degrees with Sharingan, 15 without.
        return sharingan ? 45 : 15;
    }

    public static boolean cast(JutsuHandler.Cast c) {
        return charge(c, 18);
    }

    /**
     * The dash, parameterised by its damage.
     */
    static boolean charge(JutsuHandler.Cast c, float damage) {
        LivingEntity caster = c.caster();
        Vec3 start = JutsuHandler.forward(c);
        @Nullable LivingEntity aimed = JutsuHandler.targetOf(c, 16);
        // Compared with the dot product of unit vectors, so 15 degrees gives about 0.966 and 45
        // about 0.707.
        double cosLimit = Math.cos(Math.toRadians(maxTurn(c)));

        // Arrays let the scheduled lambda update direction and the stop flag, which plain locals
        // captured by a lambda cannot do.
        Vec3[] dir = new Vec3[]{start};
        boolean[] done = {false};

        Effects.sound(c.level(), caster.m_20182_(),
                com.drasano.narutocraft.registry.ModSounds.LIGHTNING_CHIDORI_LOOP.get(), 1, 1);

        Scheduler.repeat(c.level(), 1, TICKS, level -> {
            // Once stopped, the remaining scheduled ticks do nothing; they are not cancelled.
            if (done[0] || !caster.m_6084_()) return;

            // Turn toward the aimed target only while it stays within the turn
            // limit of the starting direction.
            if (aimed != null && aimed.m_6084_()) {
                Vec3 want = aimed.m_20182_().m_82546_(caster.m_20182_())
                        .m_82542_(1, 0, 1);
                // Skips normalising a near-zero vector when the caster stands on the target.
                if (want.m_82556_() > 0.0001) {
                    want = want.m_82541_();
                    // The limit is measured against the starting direction, not the current one,
                    // so the total turn never exceeds maxTurn.
                    if (want.m_82526_(start) >= cosLimit) dir[0] = want;
                }
            }

            Vec3 from = caster.m_20182_();
            // Stop at the last free spot along the stride; a blocked stride ends the dash.
            Vec3 to = JutsuHandler.lastFreeAlong(level, caster, from, from.m_82549_(dir[0].m_82490_(SPEED)));
            // Moving under 0.1 blocks means the stride was blocked, so the dash ends there.
            if (to.m_82557_(from) < 0.01) { done[0] = true; return; }

            JutsuHandler.teleport(caster, to);
            Effects.line(level, ModParticles.SPARK.get(),
                    from.m_82520_(0, 1, 0), to.m_82520_(0, 1, 0), 0.4, 2, 0.2);

            // Only the first enemy found is struck; the return below ends this tick and the flag
            // ends the dash.
            for (LivingEntity victim : JutsuHandler.enemiesAround(level, caster, to.m_82520_(0, 0.9, 0), 1.4)) {
                done[0] = true;
                Vec3 at = victim.m_20182_().m_82520_(0, victim.m_20206_() * 0.5, 0);
                JutsuHandler.hit(c, victim, damage * c.power());
                // Extra damage equal to half the victim's armor, scaled by power; 10 armor at
                // power 1 adds 5.
                float pierce = victim.m_21230_() * 0.5f * c.power();
                if (pierce > 0 && victim.m_6084_()) {
                    // Cleared so the pierce hit is not swallowed by the hurt cooldown from the hit
                    // just dealt.
                    victim.f_19802_ = 0;
                    victim.m_6469_(JutsuHandler.chakraStrike(caster), pierce);
                }
                JutsuHandler.knock(victim, dir[0].f_82479_ * 0.8, 0.3, dir[0].f_82481_ * 0.8);
                Effects.burst(level, ModParticles.SPARK.get(), at, 30, 0.6, 0.3);
                Effects.big(level, ChakraEffectEntity.Kind.BURST, at, 0x9FD8FF, 2.6f, 8);
                Effects.sound(level, at,
                        com.drasano.narutocraft.registry.ModSounds.LIGHTNING_CHIDORI_STRIKE.get(), 1.2f, 1);
                return;
            }
        });
        return true;
    }
}
