package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.registry.ModDamageTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The combat side of {@link Traits}: cost tax, cooldown slowdown, combo bank, jump, sprint
 * and heal denial, and traits landed by jutsu hits.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class TraitEvents {

    private TraitEvents() {
    }

    public static float costMultiplier(LivingEntity e) {
        return Traits.active(e, TAX) ? 1.5F : 1;
    }

    public static float cooldownMultiplier(LivingEntity e) {
        return Traits.active(e, SLOW_COOLDOWN) ? 1.5F : 1;
    }

    /** Consume a banked combo: 1.3 if one was held, otherwise 1. */
    public static float takeCombo(LivingEntity caster) {
        if (!Traits.active(caster, COMBO)) return 1;
        // Removing the key uses up the combo, so only one jutsu gets the 1.3 bonus.
        caster.getPersistentData().m_128473_(COMBO);
        return 1.3F;
    }

    /** While the no-jump trait is active, jumps are cancelled on the server. */
    @SubscribeEvent
    public static void onJump(LivingEvent.LivingJumpEvent event) {
        LivingEntity e = event.getEntity();
        if (e.m_9236_().f_46443_ || !Traits.active(e, NO_JUMP)) return;
        // Clamp upward motion on the jump tick and sync it to the client.
        e.m_20334_(e.m_20184_().f_82479_, Math.min(0, e.m_20184_().f_82480_), e.m_20184_().f_82481_);
        e.f_19864_ = true;
    }

    /** While the no-run trait is active, sprinting is stopped every other tick. */
    @SubscribeEvent
    public static void onTick(LivingEvent.LivingTickEvent event) {
        LivingEntity e = event.getEntity();
        // Checks run only on even ticks of an entity that is sprinting, so sprint is cut within
        // one tick of starting.
        if (!e.m_20142_() || e.m_9236_().f_46443_ || e.f_19797_ % 2 != 0) return;
        if (Traits.active(e, NO_RUN)) e.m_6858_(false);
    }

    @SubscribeEvent
    public static void onHeal(LivingHealEvent event) {
        if (!event.getEntity().m_9236_().f_46443_
                && Traits.active(event.getEntity(), NO_HEAL)) event.setCanceled(true);
    }

    /**
     * A jutsu hit from a non-ally lands the hand trait of the jutsu the attacker cast within
     * the last 100 ticks, scaling the damage by the trait's multiplier.
     */
    @SubscribeEvent
    public static void onHurt(net.minecraftforge.event.entity.living.LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        if (!(victim.m_9236_() instanceof net.minecraft.server.level.ServerLevel level)
                || event.getAmount() <= 0) return;
        if (!event.getSource().m_269533_(com.drasano.narutocraft.registry.ModDamageTypes.IS_JUTSU)
                || !(event.getSource().m_7639_() instanceof LivingEntity attacker)
                || attacker == victim) return;
        // Only a jutsu cast by the attacker in the last 100 ticks can land a trait; if none, the
        // hit deals plain damage.
        Jutsu jutsu = CombatRecap.castWithin(attacker, 100);
        if (jutsu == null) return;
        Traits.Trait trait = JutsuEffects.handTrait(jutsu);
        if (trait == null || JutsuHandler.isAlly(attacker, victim)) return;
        // Each jutsu lands its trait on a victim at most once per 20 ticks.
        String key = HAND_HIT + jutsu.name();
        // A missing key reads as 0, so the first hit always passes this gate.
        if (level.m_46467_() - victim.getPersistentData().m_128454_(key) < 20L) return;
        // The time is saved before the trait lands, so each jutsu is gated per victim even when
        // land leaves damage unchanged.
        victim.getPersistentData().m_128356_(key, level.m_46467_());
        JutsuHandler.Cast cast = new JutsuHandler.Cast(level, attacker, victim, 1, jutsu);
        Scheduler.asOwner(attacker, () -> {
            float m = Traits.land(trait, cast, victim, attacker.m_20182_(), null, event.getAmount());
            // A multiplier of 1 leaves the amount untouched.
            if (m != 1) event.setAmount(event.getAmount() * m);
            return true;
        });
    }

    static final String NO_JUMP = "narutocraft_trait_nojump_until";
    static final String NO_RUN = "narutocraft_trait_norun_until";
    static final String NO_HEAL = "narutocraft_trait_noheal_until";
    static final String TAX = "narutocraft_trait_tax_until";
    static final String SLOW_COOLDOWN = "narutocraft_trait_slowcd_until";
    static final String COMBO = "narutocraft_trait_combo_until";
    static final String MARK = "narutocraft_trait_mark_until";
    static final String MARK_BY = "narutocraft_trait_mark_by";
    /**
     * The jutsu name is appended to this key, so each jutsu has its own timer on the victim.
     */
    private static final String HAND_HIT = "narutocraft_trait_handhit_";
}
