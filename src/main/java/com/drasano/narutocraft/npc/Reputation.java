package com.drasano.narutocraft.npc;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Village;
import com.drasano.narutocraft.entity.ShinobiEntity;

import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Stateless helper for the per-village reputation rules used when a player
 * deals with shinobi NPCs: prices, missions and hostility.
 */
public final class Reputation {
    /** Infamy at which a missing-nin counts as hunted. */
    public static final int HUNTED_INFAMY = 30;
    /** Infamy at which a missing-nin is recruited by the Akatsuki. */
    public static final int AKATSUKI_INFAMY = 50;

    private Reputation() {}

    /** The village this shinobi belongs to, or null if none. */
    @Nullable
    public static Village villageOf(ShinobiEntity npc) {
        // Null when the NPC's faction doesn't map to a village.
        return Village.of(npc.profile().faction);
    }

    /** Your standing with the village this shinobi serves (0 for strangers). */
    public static int standing(ChakraData data, ShinobiEntity npc) {
        Village village = villageOf(npc);
        return village == null ? 0 : data.progress().reputation(village);
    }

    /**
     * Price multiplier for trade with this shinobi: low standing charges more,
     * high standing buys cheaper. A negative value means they refuse to trade.
     */
    public static double priceMultiplier(ChakraData data, ShinobiEntity npc) {
        int standing = standing(data, npc);
        // Checked from the lowest band up, so -60 or lower refuses trade before the -30 markup
        // applies.
        if (standing <= -60) return -1.0;
        if (standing <= -30) return 1.25;
        // Between -29 and 49 the price is unchanged.
        if (standing >= 50) return 0.9;
        return 1.0;
    }

    /** Whether this shinobi will offer you missions at all. */
    public static boolean trustsWithMissions(ChakraData data, ShinobiEntity npc) {
        // Exactly -20 already refuses missions.
        return standing(data, npc) > -20;
    }

    /**
     * Whether the player is a missing-nin infamous enough to be hunted.
     */
    public static boolean isHuntedMissingNin(ChakraData data) {
        // Infamy counts toward this only while the player is a missing-nin.
        return data.progress().village() == Village.MISSING
                && data.progress().infamy() >= HUNTED_INFAMY;
    }

    /**
     * Whether the player is a missing-nin infamous enough for the Akatsuki to recruit.
     */
    public static boolean akatsukiRecruit(ChakraData data) {
        return data.progress().village() == Village.MISSING
                && data.progress().infamy() >= AKATSUKI_INFAMY;
    }

    /**
     * Whether this NPC hates the player: only non-hostile NPCs without a leader
     * do, once the player's standing with their village is -50 or lower.
     */
    public static boolean hatedBy(ShinobiEntity npc, Player player) {
        // Players without chakra data are never hated; hostile or led NPCs are excluded whatever
        // the standing.
        return !npc.profile().hostile && !npc.hasLeader()
                && ChakraCapability.get(player)
                .map(data -> standing(data, npc) <= -50)
                .orElse(false);
    }
}
