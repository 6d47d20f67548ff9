package com.drasano.narutocraft.client;

import com.drasano.narutocraft.jutsu.BattleStrikes;
import com.drasano.narutocraft.network.JutsuActionPacket;
import com.drasano.narutocraft.network.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client side of the melee battle system. While battle mode is on and a strike
 * style is held, the attack key is taken over so the normal attack and swing
 * never run: tapping sends a quick strike, holding 12 ticks starts a charge,
 * and releasing a charge sends a strong strike.
 */
@Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
public final class BattleInput {

    /**
     * All state is static because there is only one local player and one attack key.
     */
    private static boolean held;
    private static boolean charging;
    private static int heldTicks;
    private static int sinceStrike = 100;

    /** Combo and charge state, read by other client code. */
    static int combo;
    static int comboAge = 1000;
    static int chargeTicks;
    static int strongAge = 1000;

    private BattleInput() {}

    private static boolean active(Minecraft mc) {
        LocalPlayer p = mc.f_91074_;
        return ClientState.battleMode && p != null && !p.m_5833_()
                && BattleStrikes.style(p.m_21205_()) != null;
    }

    @SubscribeEvent
    public static void onAttackKey(InputEvent.InteractionKeyMappingTriggered event) {
        if (event.isAttack() && active(Minecraft.m_91087_())) {
            // Cancelling with no swing stops vanilla attack and arm animation while a strike style
            // is active.
            event.setCanceled(true);
            event.setSwingHand(false);
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, at the end phase only.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();

        comboAge++;
        strongAge++;
        sinceStrike++;
        // A combo breaks when no quick strike lands within 30 ticks.
        if (comboAge > 30) combo = 0;

        // An open screen counts as releasing the key, which also fires a pending charged strike.
        boolean down = mc.f_91080_ == null && active(mc) && mc.f_91066_.f_92096_.m_90857_();
        if (down) {
            if (!held) {
                held = true;
                heldTicks = 0;
                // A fresh press strikes at once unless a strike went out under 3 ticks ago.
                if (sinceStrike >= 3) strike(false);
            } else if (++heldTicks == 12) {
                charging = true;
                ModNetwork.sendToServer(new JutsuActionPacket(JutsuActionPacket.Action.STRIKE_CHARGE));
            }
            chargeTicks = charging ? heldTicks : 0;
        } else {
            // A hold released before 12 ticks sends nothing more, since the tap already struck on
            // press.
            if (held && charging) strike(true);
            held = false;
            charging = false;
            chargeTicks = 0;
        }
    }

    private static void strike(boolean charged) {
        ModNetwork.sendToServer(new JutsuActionPacket(
                JutsuActionPacket.Action.STRIKE, charged ? 1.0F : 0.0F, 0.0F));
        sinceStrike = 0;
        // Charged strikes reset the combo; quick ones extend it.
        if (charged) {
            strongAge = 0;
            combo = 0;
        } else {
            combo++;
            comboAge = 0;
        }
    }
}
