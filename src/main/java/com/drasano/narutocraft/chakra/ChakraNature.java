package com.drasano.narutocraft.chakra;

import net.minecraft.ChatFormatting;

/** Elemental affinity rolled on first join. */
public enum ChakraNature {
    FIRE("Fire", ChatFormatting.RED),
    WIND("Wind", ChatFormatting.GREEN),
    LIGHTNING("Lightning", ChatFormatting.YELLOW),
    WATER("Water", ChatFormatting.AQUA),
    EARTH("Earth", ChatFormatting.GOLD);

    /** English fallback name; display goes through {@link #displayComponent()}. */
    public final String displayName;
    public final ChatFormatting color;

    ChakraNature(String displayName, ChatFormatting color) {
        this.displayName = displayName;
        this.color = color;
    }

    public static ChakraNature random(net.minecraft.util.RandomSource random) {
        // Every nature has equal odds.
        return values()[random.m_188503_(values().length)];
    }

    /**
     * Out-of-range ids give null, so callers must handle a missing nature.
     */
    public static ChakraNature byId(int id) {
        return id >= 0 && id < values().length ? values()[id] : null;
    }

    /** Translatable display name. */
    public net.minecraft.network.chat.MutableComponent displayComponent() {
        // The translation key comes from this constant, with the English name as fallback.
        return com.drasano.narutocraft.Lang.tr(com.drasano.narutocraft.Lang.key("nature", this), displayName);
    }

    /** Display name resolved to a plain string. */
    public String localName() {
        return displayComponent().getString();
    }
}
