/*
 * Turns key input into server action packets and local chakra-assisted movement once per client
 * tick. The start phase runs the movement assists and, in battle mode with no screen open, sends a
 * cast-slot request for each press of the first six keys in the options key array. The end phase
 * handles cast, cycle, battle mode, tracker, menu, quests, seals, mode, dash, charge, guard and
 * double jump. For held actions, the current key state is compared against static flags so that
 * only changes are sent as start/stop pairs. Logout resets the shared client state holders.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.jutsu.HandSeals;
import com.drasano.narutocraft.network.ClientChakra;
import com.drasano.narutocraft.network.JutsuActionPacket;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.NinjaMenuActionPacket;
import com.drasano.narutocraft.network.QuestActionPacket;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
public class ClientEvents {

    // -------------------------------------------------------------------------
    // Held-key tracking (we poll KeyMapping in ClientTickEvent)
    // -------------------------------------------------------------------------
    private static boolean castHeld = false;
    /**
     * Last charge state sent to the server, compared each tick to detect changes.
     */
    private static boolean chargeHeld = false;
    /**
     * Last guard state sent to the server.
     */
    private static boolean guardHeld = false;
    /**
     * Jump key state from the previous tick, used to detect a fresh press.
     */
    private static boolean jumpHeld = false;
    /**
     * Counts assisted-movement ticks between chakra requests; the count persists across ticks with
     * no assist.
     */
    private static int movementChakraTicks = 0;
    /**
     * Ticks the cycle key has been held, which separates a tap (1 to 5 ticks) from a hold that
     * opens the wheel.
     */
    private static int cycleHeldTicks = 0;

    @SubscribeEvent
    public static void onLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Resets client-side chakra, state, damage numbers and dialogue so the next session starts
        // empty.
        ClientChakra.reset();
        ClientState.reset();
        DamageNumbers.reset();
        DialogueBox.reset();
    }

    private static void send(JutsuActionPacket.Action action) {
        ModNetwork.sendToServer(new JutsuActionPacket(action));
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // Does nothing without a player or level, such as on the title screen.
        if (player == null || mc.f_91073_ == null) return;
        if (event.phase == TickEvent.Phase.START) {
            chakraMovement(mc, player);
            if (ClientState.battleMode && mc.f_91080_ == null) {
                for (int slot = 0; slot < 6; slot++) {
                    // Draining the queue with while sends one packet per click, so two presses
                    // within one tick cast twice.
                    while (mc.f_91066_.f_92056_[slot].m_90859_()) {
                        ModNetwork.sendToServer(new JutsuActionPacket(JutsuActionPacket.Action.CAST_SLOT, slot, 0f));
                    }
                }
            }
            return;
        }

        // Any open screen counts as not in game, so held keys read as released; opening a screen
        // mid-cast therefore sends CAST_RELEASE.
        boolean inGame = mc.f_91080_ == null;

        // Cast key: start on the rising edge, release on the falling edge.
        boolean castNow = ClientSetup.CAST.m_90857_() && inGame;
        if (castNow != castHeld) {
            castHeld = castNow;
            send(castNow ? JutsuActionPacket.Action.CAST_START
                    : JutsuActionPacket.Action.CAST_RELEASE);
        }
        while (ClientSetup.CAST.m_90859_()) {
            // Drain stray clicks so one press = one cast
        }

        // Cycle key: a quick tap cycles the jutsu, a hold (~0.3 s) opens the wheel.
        while (ClientSetup.CYCLE.m_90859_()) {
            // A fresh press restarts the hold count.
            cycleHeldTicks = 0;
        }
        if (ClientSetup.CYCLE.m_90857_() && inGame) {
            cycleHeldTicks++;
            // Checking for equality opens the wheel once per hold. The open screen then makes
            // inGame false, so the else branch resets the count without cycling because it is not
            // below 6.
            if (cycleHeldTicks == 6) { // 0.3 s hold threshold
                mc.m_91152_(new JutsuWheelScreen());
            }
        } else if (cycleHeldTicks > 0) {
            if (cycleHeldTicks < 6) {
                // Short tap: holding shift cycles backwards.
                send(Screen.m_96638_()
                        ? JutsuActionPacket.Action.CYCLE_PREV
                        : JutsuActionPacket.Action.CYCLE_NEXT);
            }
            cycleHeldTicks = 0;
        }

        // Battle mode toggle.
        while (ClientSetup.BATTLE.m_90859_()) {
            net.minecraft.network.chat.Component line;
            if (ClientState.battleMode) {
                ClientState.battleMode = false;
                line = Lang.tr("message.narutocraft.battle_off",
                        "Battle Mode off: normal attacks, keys 1-6 switch the hotbar")
                        .m_130940_(ChatFormatting.GRAY);
            } else {
                ClientState.battleMode = true;
                line = Lang.tr("message.narutocraft.battle_on",
                        "Battle Mode: left click strikes (hold to charge), keys 1-6 cast your loadout")
                        .m_130940_(ChatFormatting.GOLD);
            }
            player.m_5661_(line, true);
        }

        // HUD toggle: tracker expand/collapse.
        while (ClientSetup.TRACKER.m_90859_()) {
            ChakraHud.trackerCollapsed = !ChakraHud.trackerCollapsed;
        }

        // Ninja menu.
        while (ClientSetup.MENU.m_90859_()) {
            ModNetwork.sendToServer(new NinjaMenuActionPacket(
                    NinjaMenuActionPacket.Action.OPEN_MENU, 0));
        }
        while (ClientSetup.QUESTS.m_90859_()) {
            ModNetwork.sendToServer(new QuestActionPacket(
                    QuestActionPacket.Action.OPEN, ""));
        }

        // Hand seals: seal keys while in game build the combo for your jutsu.
        for (int i = 0; i < ClientSetup.SEAL_KEYS.length; i++) {
            while (ClientSetup.SEAL_KEYS[i].m_90859_()) {
                if (inGame) {
                    // Seal presses queued while a screen is open are drained and dropped.
                    ClientState.seal(HandSeals.Seal.values()[i]);
                }
            }
        }
        // Runs every end-phase tick, whether or not a seal was pressed.
        ClientState.tickSeals();


        while (ClientSetup.MODE.m_90859_()) {
            // Tap toggles the jutsu on/off; shift+tap cycles its mode, or lets an active one go.
            send(Screen.m_96638_() && ClientChakra.DATA.getActiveMode() == null
                    ? JutsuActionPacket.Action.MODE_CYCLE
                    : JutsuActionPacket.Action.MODE_TOGGLE);
        }
        // Sends the player's two current movement input values, so each queued press produces its
        // own dash.
        while (ClientSetup.DASH.m_90859_()) {
            // Dash follows the direction you are currently walking.
            ModNetwork.sendToServer(new JutsuActionPacket(
                    JutsuActionPacket.Action.DASH,
                    player.f_108618_.f_108567_, player.f_108618_.f_108566_));
        }

        // Charge key: hold to charge (or tap to start and stop).
        boolean chargeTap = ClientSetup.CHARGE.m_90859_() && inGame;
        // In toggle mode, each tap flips the state (held false with a tap gives true) and no tap
        // keeps it; in hold mode, the state follows the key directly. A screen blocks both.
        boolean chargeNow = NarutoConfig.CLIENT.chargeToggle.get() ? chargeHeld != chargeTap
                : ClientSetup.CHARGE.m_90857_() && inGame;
        if (chargeNow != chargeHeld) {
            chargeHeld = chargeNow;
            send(chargeNow ? JutsuActionPacket.Action.CHARGE_START
                    : JutsuActionPacket.Action.CHARGE_STOP);
        }

        // Guard: hold to raise the guard (or tap to raise and lower it).
        boolean guardTap = ClientSetup.GUARD.m_90859_() && inGame;
        // Same toggle-or-hold rule as charge, driven by the guard config option.
        boolean guardNow = NarutoConfig.CLIENT.guardToggle.get() ? guardHeld != guardTap
                : ClientSetup.GUARD.m_90857_() && inGame;
        if (guardNow != guardHeld) {
            guardHeld = guardNow;
            send(guardNow ? JutsuActionPacket.Action.GUARD_START
                    : JutsuActionPacket.Action.GUARD_STOP);
        }

        // Double jump: second jump press in mid-air spends chakra.
        boolean jumpNow = mc.f_91066_.f_92089_.m_90857_() && inGame;
        // Needs a fresh jump press while airborne and outside water, with the ability flag and
        // climbing both false, vertical speed below 0.3, at least 6 chakra, and the double jump
        // not yet used.
        if (jumpNow && !jumpHeld && !player.m_20096_() && !player.m_20069_()
                && !player.m_150110_().f_35935_ && !player.m_6147_()
                && player.m_20184_().f_82480_ < 0.3
                && ClientChakra.DATA.getChakra() >= 6f
                && !ClientChakra.DATA.isDoubleJumpUsed()) {
            // Marked used locally at once, so further presses before landing do not send again.
            ClientChakra.DATA.setDoubleJumpUsed(true);
            send(JutsuActionPacket.Action.DOUBLE_JUMP);
        }
        if (player.m_20096_()) {
            ClientChakra.DATA.setDoubleJumpUsed(false);
        }
        // Stored after the check, so the next tick sees this tick's key state for edge detection.
        jumpHeld = jumpNow;
    }

    /**
     * Runs in the start phase and changes the local player's velocity directly. It is skipped
     * until chakra data has arrived, when the ability flag is set, or when the spectator check
     * passes.
     */
    private static void chakraMovement(Minecraft mc, LocalPlayer player) {
        if (!ClientChakra.received || player.m_150110_().f_35935_ || player.m_5833_()) {
            return;
        }
        // More than 1 chakra is required, unless the second check passes, which allows the assist
        // with no chakra.
        boolean hasChakra = ClientChakra.DATA.getChakra() > 1f || player.m_7500_();
        boolean usedChakra = false;
        Vec3 motion = player.m_20184_();

        if (hasChakra
                && NarutoConfig.SERVER.wallRunning.get()
                && player.f_19862_
                && mc.f_91066_.f_92089_.m_90857_()
                && !player.m_6144_()) {
            // Wall run: while pushing against a wall with jump held and not sneaking, vertical
            // speed is set to 0.24 and fall distance is reset.
            player.m_20334_(motion.f_82479_, 0.24D, motion.f_82481_);
            player.f_19789_ = 0.0F;
            usedChakra = true;
        }

        if (hasChakra
                && NarutoConfig.SERVER.waterWalking.get()
                && !player.m_6144_()) {
            BlockPos below = BlockPos.m_274561_(
                    player.m_20185_(), player.m_20186_() - 0.05D, player.m_20189_());
            boolean onWater = player.m_9236_().m_6425_(below).m_205070_(FluidTags.f_13131_);
            // Partly in water with the feet below 0.95 of the block height: pushes upward at least
            // 0.14 to lift the player to the surface.
            if (player.m_20069_() && !player.m_5842_()
                    && (player.m_20186_() - Math.floor(player.m_20186_())) < 0.95D) {
                player.m_20334_(motion.f_82479_, Math.max(motion.f_82480_, 0.14D), motion.f_82481_);
                usedChakra = true;
            } else if (onWater && !player.m_20069_() && motion.f_82480_ <= 0.0D) {
                player.m_20334_(motion.f_82479_, 0.0D, motion.f_82481_);
                player.m_6853_(true);
                player.f_19789_ = 0.0F;
                usedChakra = true;
            }
        }

        // Every 10 assisted ticks sends WALL_CLIMB so the server can bill chakra for the movement.
        if (usedChakra && ++movementChakraTicks >= 10) {
            movementChakraTicks = 0;
            send(JutsuActionPacket.Action.WALL_CLIMB);
        }
    }
}
