/*
 * Holds client-only session state: the battle-mode flag and a queue of hand seals that is sent to
 * the server as one SealPacket after the input goes quiet.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.jutsu.HandSeals;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.SealPacket;

import java.util.ArrayList;
import java.util.List;

public final class ClientState {

    public static boolean battleMode;

    private static final List<HandSeals.Seal> SEALS = new ArrayList<>();
    private static int sealIdle;

    private ClientState() {}

    public static List<HandSeals.Seal> seals() {
        return SEALS;
    }

    /**
     * Holds at most 16 seals and drops extra ones, but each press still resets the idle count, so
     * the sequence stays open.
     */
    public static void seal(HandSeals.Seal seal) {
        if (SEALS.size() < 16) SEALS.add(seal);
        sealIdle = 0;
    }

    static void tickSeals() {
        if (SEALS.isEmpty()) return;
        // The 24th call with no new seal sends a copy of the list and clears it; the copy is
        // needed because clear() follows right after.
        if (++sealIdle >= 24) {
            ModNetwork.sendToServer(new SealPacket(List.copyOf(SEALS)));
            SEALS.clear();
        }
    }

    static void reset() {
        battleMode = false;
        SEALS.clear();
    }
}
