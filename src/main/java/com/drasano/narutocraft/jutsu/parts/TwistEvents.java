package com.drasano.narutocraft.jutsu.parts;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The damage-side twist hooks: exposed victims take extra damage, and a pending first-strike
 * bonus on the attacker boosts its next hit.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class TwistEvents {
    private TwistEvents() {
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onHurt(LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        // Client-side events are ignored; bonuses only apply on the server.
        if (victim.m_9236_().m_5776_()) return;

        // Exposed victims take 25 % more, e.g. 8 → 10, and this compounds with first strike: 8 →
        // 15.
        if (Twists.exposed(victim)) event.setAmount(event.getAmount() * 1.25f);

        // A first-strike window still open on the attacker is used up by this hit.
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            // A missing key reads as 0, which is never after the current game time, so no bonus
            // applies.
            long until = attacker.getPersistentData().m_128454_("narutocraft_first_strike_until");
            if (until > attacker.m_9236_().m_46467_()) {
                // Removing the key makes the bonus single-use: only the first hit in the window
                // gets it.
                attacker.getPersistentData().m_128473_("narutocraft_first_strike_until");
                event.setAmount(event.getAmount() * 1.5f);
            }
        }
    }
}
