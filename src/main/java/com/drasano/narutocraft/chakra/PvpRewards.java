package com.drasano.narutocraft.chakra;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/**
 * Anti-farming for PvP rewards: a killer can claim a reward from the same victim only
 * once per {@link #WINDOW} ticks.
 *
 * <p>Kept in memory only, so it resets when the server restarts.
 */
public final class PvpRewards {
    /**
     * 36,000 ticks: 30 minutes at 20 ticks per second.
     */
    private static final long WINDOW = 10 * 60 * 60L; // ticks

    private PvpRewards() {}

    /**
     * Maps killer UUID to victim UUID to the game time of the last reward. Entries are never
     * removed.
     */
    private static final Map<UUID, Map<UUID, Long>> LAST = new HashMap<>();

    /** Returns true if this killer may claim a reward from this victim again. */
    public static boolean canReward(ServerPlayer killer, ServerPlayer victim) {
        long now = killer.m_9236_().m_46467_();
        Map<UUID, Long> seen = LAST.computeIfAbsent(killer.m_20148_(), k -> new HashMap<>());
        Long last = seen.get(victim.m_20148_());
        // A time is recorded only when a reward is allowed, so a kill inside the window does not
        // extend the cooldown.
        if (last != null && now - last < WINDOW) return false;
        seen.put(victim.m_20148_(), now);
        return true;
    }
}
