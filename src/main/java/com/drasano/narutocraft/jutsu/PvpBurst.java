package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.entity.ShinobiAI;
import com.drasano.narutocraft.registry.ModDamageTypes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Caps jutsu damage from one player to another as a share of the victim's max health within a
 * short window. Hits are attributed to the attacker's controller, so damage from summons,
 * clones and other companions counts toward their owner's cap.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class PvpBurst {

    /** Window length in ticks. */
    private static final int WINDOW = 20;
    /** victim -> (attacking controller's UUID -> {window start, damage dealt in window}). */
    private static final Map<Player, Map<UUID, float[]>> DEALT = new WeakHashMap<>();

    private PvpBurst() {
    }

    /** Lowest priority, so this sees the final amount after other handlers. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onHurt(LivingHurtEvent event) {
        // The cap is a fraction of the victim's max health; zero or less turns the limit off.
        float cap = NarutoConfig.SERVER.pvpBurstCap.get().floatValue();
        if (cap <= 0) return;
        if (!(event.getEntity() instanceof Player victim) || victim.m_9236_().m_5776_()) return;
        if (!event.getSource().m_269533_(ModDamageTypes.IS_JUTSU)) return;
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)
                || !(ShinobiAI.controller(attacker) instanceof Player owner) || owner == victim) return;

        long now = victim.m_9236_().m_46467_();
        // Tallies are kept per victim and per controller, so two players attacking one victim each
        // have their own budget.
        float[] tally = DEALT.computeIfAbsent(victim, k -> new java.util.HashMap<>())
                .computeIfAbsent(owner.m_20148_(), k -> new float[]{now, 0});
        // The window restarts only once more than WINDOW ticks have passed since it opened; it
        // does not slide.
        if (now - (long) tally[0] > WINDOW) {
            tally[0] = now;
            tally[1] = 0;
        }
        // With 40 max health and cap 0.5, the budget is 20 per window; once 20 is dealt, later
        // hits drop to 0.
        float allowed = Math.max(0, victim.m_21233_() * cap - tally[1]);
        float amount = Math.min(event.getAmount(), allowed);
        // Only the damage actually allowed is counted, so a trimmed hit uses up the rest of the
        // budget and no more.
        tally[1] += amount;
        event.setAmount(amount);
        if (amount <= 0) event.setCanceled(true); // nothing left — don't trigger hit effects
    }
}
