/*
 * Lists the ninja villages, each with a display name, a chat colour and an optional NPC faction.
 * of() finds a village from a faction by a linear scan over the constants, and displayComponent
 * pairs a translation key with displayName.
 */
package com.drasano.narutocraft.chakra;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.entity.ShinobiProfile;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.MutableComponent;

import org.jetbrains.annotations.Nullable;

/**
 * The ninja villages. Each village maps to an NPC faction
 * (see {@link com.drasano.narutocraft.entity.ShinobiProfile.Faction}); Missing-nin have none.
 */
public enum Village {
    LEAF ("Hidden Leaf", ChatFormatting.GREEN, ShinobiProfile.Faction.LEAF),
    SAND ("Hidden Sand", ChatFormatting.GOLD, ShinobiProfile.Faction.SAND),
    MIST ("Hidden Mist", ChatFormatting.AQUA, ShinobiProfile.Faction.MIST),
    CLOUD("Hidden Cloud", ChatFormatting.YELLOW, ShinobiProfile.Faction.CLOUD),
    STONE("Hidden Stone", ChatFormatting.RED, ShinobiProfile.Faction.STONE),
    /**
     * MISSING is the only constant with a null faction, so of(null) returns MISSING rather than
     * null.
     */
    MISSING("Missing-nin", ChatFormatting.DARK_GRAY, null);

    public final String displayName;
    public final ChatFormatting color;
    @Nullable
    public final ShinobiProfile.Faction faction;

    Village(String displayName, ChatFormatting color, @Nullable ShinobiProfile.Faction faction) {
        this.displayName = displayName;
        this.color = color;
        this.faction = faction;
    }

    /** The village matching an NPC faction, or null if there is none. */
    @Nullable
    public static Village of(ShinobiProfile.Faction faction) {
        // Identity comparison in declaration order, so the first village holding the faction wins.
        // The method returns null only for a faction that no constant lists.
        for (Village v : values()) if (v.faction == faction) return v;
        return null;
    }

    public MutableComponent displayComponent() {
        return Lang.tr(Lang.key("village", this), displayName);
    }
}
