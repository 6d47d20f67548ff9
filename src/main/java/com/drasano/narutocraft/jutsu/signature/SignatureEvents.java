package com.drasano.narutocraft.jutsu.signature;

import com.drasano.narutocraft.Lang;

import net.minecraft.ChatFormatting;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Combat hooks for the signature set:
 * <ul>
 *   <li><b>Water Prison</b> bursts when the entity it is tied to is hurt by
 *       another entity.</li>
 *   <li><b>Shadow Possession</b> breaks when its caster is hurt.</li>
 *   <li><b>Curse Mark</b> fires when the branded one hurts whoever branded them.</li>
 *   <li><b>Kamui</b>'s phase stops the phased user's attacks from landing.</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class SignatureEvents {
    private SignatureEvents() {}

    /** Damage dealt by another entity releases the holds tied to the one hurt. */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onHurt(LivingHurtEvent event) {
        LivingEntity e = event.getEntity();
        // Holds and marks are server-side state, so client-side events are ignored.
        if (e.m_9236_().m_5776_()) return;
        // Only damage from another living entity counts; self-damage and environmental damage
        // never break holds or fire the mark.
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker) || attacker == e) return;
        if (WaterPrison.holding(e)) {
            WaterPrison.release(e);
            if (e instanceof ServerPlayer sp) {
                sp.m_5661_(Lang.tr("message.narutocraft.water_prison_broken",
                        "You were hit - the Water Prison burst").m_130940_(ChatFormatting.GRAY), true);
            }
        }
        // The shadow's caster hit = break the hold
        if (ShadowPossession.heldBy(e) != null) ShadowPossession.breakLink(e);
        // The branded one hurt whoever branded them = the Curse Mark fires
        if (Seals.cursedAgainst(attacker, e)) Seals.fire(attacker);
    }

    /** Kamui's brief phase: a phased attacker's blows pass through. */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onAttack(LivingAttackEvent event) {
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) return;
        if (attacker != event.getEntity() && Kamui.phased(attacker)) {
            event.setCanceled(true);
        }
    }

    /** Striking an enemy with the Rasengan spends the charged orb. */
    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        Player p = event.getEntity();
        if (p.m_9236_().m_5776_()) return;
        if (event.getTarget() instanceof LivingEntity target && Rasengan.holding(p)) {
            // The result is ignored and the event is never cancelled, so a failed strike still
            // lets the ordinary punch through.
            Rasengan.strike(p, target);
            // The fist still swings normally — the orb adds its blast alongside
        }
    }
}
