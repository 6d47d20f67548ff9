/*
 * Turns a boon id into a Twist that, after a jutsu is cast, gives the caster one support effect.
 * of checks and lower-cases the id and returns a Twist whose afterCast calls apply. apply switches
 * on the id to grant mob effects, chakra, effect removal or a JutsuHandler buff, then plays the
 * same dust spiral at the caster whatever the id.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.jutsu.parts.Twist;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Support boons as a {@link Twist}, so any jutsu type can carry one. A boon is applied to the caster after
 * the cast.
 */
public final class Boons {
    private Boons() {}

    /** every boon id accepted by {@link #of(String)} */
    public static final Set<String> ALL = Set.of(
            "haste", "might", "guard", "mend", "leap", "shell", "sight", "stealth", "chakra", "cleanse",
            "fireproof", "counter", "absorb", "substitute", "shield");

    /** A Twist granting the caster the named boon. */
    public static Twist of(String id) {
        // Lower-casing with Locale.ROOT makes ids case-insensitive, so "Haste" becomes "haste" for
        // both the Twist id and the switch.
        final String boon = id.toLowerCase(Locale.ROOT);
        if (!ALL.contains(boon)) throw new IllegalArgumentException(
                "boon: unknown \"" + id + "\" (one of " + String.join(", ", new TreeSet<>(ALL)) + ")");
        return new Twist() {
            @Override public String id() { return "boon:" + boon; }
            // The affected-entity list r is ignored; the boon targets only the caster.
            @Override public void afterCast(JutsuHandler.Cast c, List<LivingEntity> r) { Boons.apply(c, boon); }
        };
    }

    private static void effect(LivingEntity e, MobEffect ef, int ticks, int amp) {
        // Built with ambient false and visible true, and routed through JutsuHandler.selfEffect
        // rather than added to the entity directly.
        JutsuHandler.selfEffect(e, new MobEffectInstance(ef, ticks, amp, false, true));
    }

    /**
     * An unknown id reaches the default branch and grants nothing, but the spiral still plays; of
     * never passes one, because it checks ALL first.
     */
    static void apply(JutsuHandler.Cast c, String boon) {
        LivingEntity me = c.caster();
        switch (boon) {
            case "haste"      -> effect(me, MobEffects.f_19596_, 200, 1);
            case "might"      -> effect(me, MobEffects.f_19600_, 200, 0);
            case "guard"      -> effect(me, MobEffects.f_19606_, 200, 0);
            case "mend"       -> effect(me, MobEffects.f_19605_, 120, 1);
            case "leap"       -> { effect(me, MobEffects.f_19603_, 200, 1); effect(me, MobEffects.f_19591_, 200, 0); }
            case "shell"      -> effect(me, MobEffects.f_19617_, 300, 1);
            case "sight"      -> { effect(me, MobEffects.f_19611_, 300, 0);
                                   // Each entity that JutsuHandler.enemiesAround finds within 16.0
                                   // of the caster gets a 160-tick effect, with the caster passed
                                   // as the second argument.
                                   for (LivingEntity e : JutsuHandler.enemiesAround(c.level(), me, me.m_20182_(), 16.0))
                                       e.m_147207_(new MobEffectInstance(MobEffects.f_19619_, 160, 0), me); }
            case "stealth"    -> effect(me, MobEffects.f_19609_, 120, 0);
            // Only Player casters gain chakra; any other caster gets just the spiral.
            case "chakra"     -> { if (me instanceof Player p)
                                       ChakraCapability.get(p).ifPresent(d -> d.addChakra(25.0F)); }
            // Walks a List.copyOf snapshot so removals do not alter the collection being iterated;
            // only effects whose type fails the m_19486_() test are removed.
            case "cleanse"    -> { for (MobEffectInstance e : List.copyOf(me.m_21220_()))
                                       if (!e.m_19544_().m_19486_()) me.m_21195_(e.m_19544_());
                                   me.m_20095_(); }
            case "fireproof"  -> effect(me, MobEffects.f_19607_, 400, 0);
            case "counter"    -> JutsuHandler.buff(me, Buff.COUNTER, 100);
            case "absorb"     -> JutsuHandler.buff(me, Buff.ABSORB, 100);
            case "substitute" -> JutsuHandler.buff(me, Buff.SUBSTITUTION, 200);
            case "shield"     -> JutsuHandler.buff(me, Buff.SAND_SHIELD, 160);
            default -> {}
        }
        Effects.spiral(c.level(), Effects.dust(0xFFF2B0, 0.9F), me.m_20182_(), 0.6, 2.0, 12, 0);
    }
}
