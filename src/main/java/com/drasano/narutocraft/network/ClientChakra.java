package com.drasano.narutocraft.network;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.jutsu.Jutsu;

import java.util.List;

import net.minecraft.nbt.CompoundTag;

/** Client-side cache of the local player's ninja state, synced from the server. */
public final class ClientChakra {

    /**
     * Shared mutable instance; every apply method mutates it in place rather than replacing it.
     */
    public static final ChakraData DATA = new ChakraData();
    /** Whether a full state sync has arrived yet. */
    public static boolean received = false;
    private static List<Jutsu> unlocked = List.of();

    // Streamed-state extras not carried by ChakraData (see ChakraStatePacket).
    private static int dashTicks;
    private static int combo;
    /**
     * Wall-clock millisecond time of the last streamed packet, the base for the local countdowns
     * below.
     */
    private static long stateAt;

    private ClientChakra() {
    }

    static void apply(SyncChakraPacket packet) {
        DATA.load(packet.saved());
        DATA.setBonusMaxChakra(packet.bonusMax());
        DATA.setChakra(packet.chakra());
        DATA.setActiveMode(Mode.byId(packet.activeMode()));
        DATA.setModeStage(packet.modeStage());
        DATA.setCharging(packet.chargingChakra());
        DATA.setJutsuCharge(packet.jutsuCharge());
        // Guard state travels only as a boolean, so 0 marks "guarding" and -1 marks "not
        // guarding"; the real start tick is not known on the client.
        DATA.setGuardStartedAt(packet.guarding() ? 0L : -1L);
        // Recomputed only on a full sync, not on streamed packets.
        unlocked = Jutsu.unlocked(DATA);
        received = true;
    }

    /** Applies the streamed fast-changing ninja state. */
    static void apply(ChakraStatePacket packet) {
        DATA.setBonusMaxChakra(packet.bonusMax());
        DATA.setChakra(packet.chakra());
        var m = com.drasano.narutocraft.chakra.Mode.byId(packet.mode());
        // Only reassigned on change, so an unchanged mode never triggers whatever setActiveMode
        // does.
        if (m != DATA.getActiveMode()) {
            DATA.setActiveMode(m);
        }
        DATA.setModeStage(packet.modeStage());
        DATA.setCharging(packet.charging());
        DATA.setJutsuCharge(packet.jutsuCharge());
        DATA.setGuardStartedAt(packet.guarding() ? 0L : -1L);
        DATA.setDoubleJumpUsed(packet.doubleJumpUsed());
        dashTicks = packet.dashTicks();
        combo = packet.combo();
        stateAt = System.currentTimeMillis();
    }

    /** Remaining dash-ready cooldown in ticks (interpolated locally between streamed packets). */
    public static int dashTicksLeft() {
        // One tick is 50 ms; e.g. 40 ticks reported 1000 ms ago leaves 40 - 20 = 20, never below
        // 0.
        return Math.max(0, dashTicks - (int) ((System.currentTimeMillis() - stateAt) / 50));
    }

    /** Current melee combo step as last reported by the server; 0 once the report is 1.5 s old. */
    public static int combo() {
        return (System.currentTimeMillis() - stateAt) < 1500 ? combo : 0;
    }

    /** Merges just the cooldown entries a cast changed into the cached table. */
    static void apply(CooldownPacket packet) {
        long[] cd = DATA.cooldowns();
        for (int i = 0; i < packet.jutsu().length; i++) {
            int idx = packet.jutsu()[i];
            // Indices outside the local cooldown table are ignored instead of throwing.
            if (idx >= 0 && idx < cd.length) {
                cd[idx] = packet.until()[i];
            }
        }
    }

    public static List<Jutsu> unlocked() {
        return unlocked;
    }

    /**
     * Empties DATA and clears the received flag, so the next full sync is treated as the first
     * one.
     */
    public static void reset() {
        DATA.load(new CompoundTag());
        unlocked = List.of();
        received = false;
    }
}
