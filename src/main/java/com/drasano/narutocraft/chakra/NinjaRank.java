package com.drasano.narutocraft.chakra;

import com.drasano.narutocraft.Lang;

import net.minecraft.network.chat.MutableComponent;

/**
 * Ninja rank ladder, driven by accumulated ninja experience. Each rank raises the
 * maximum chakra pool and passively regenerates chakra faster.
 */
public enum NinjaRank {
    /**
     * Constants must stay in ascending xpRequired order: fromXp keeps the last rank reached in
     * declaration order, next() steps by ordinal, and power() and atLeast compare ordinals.
     */
    ACADEMY ("Academy Student", 0,    100f, 0.05f,  0,  0),
    GENIN   ("Genin",         100,    150f, 0.07f,  4,  1),
    CHUNIN  ("Chunin",        900,    250f, 0.10f, 10,  2),
    JONIN   ("Jonin",        3500,    400f, 0.14f, 20,  4),
    KAGE    ("Kage",        12000,    600f, 0.20f, 40,  7);

    public final String displayName;
    public final int xpRequired;
    public final float maxChakra;
    public final float regenPerTick;
    /** Flat max-health bonus while this rank is held. */
    public final double bonusHealth;
    public final double bonusAttack;

    NinjaRank(String displayName, int xpRequired, float maxChakra, float regenPerTick,
              double bonusHealth, double bonusAttack) {
        this.displayName = displayName;
        this.xpRequired = xpRequired;
        this.maxChakra = maxChakra;
        this.regenPerTick = regenPerTick;
        this.bonusHealth = bonusHealth;
        this.bonusAttack = bonusAttack;
    }

    /**
     * Returns the highest rank whose threshold xp meets, e.g. 1000 gives CHUNIN. Negative xp still
     * yields ACADEMY, since that is the starting value.
     */
    public static NinjaRank fromXp(int xp) {
        NinjaRank result = ACADEMY;
        for (NinjaRank rank : values()) {
            if (xp >= rank.xpRequired) result = rank;
        }
        return result;
    }

    /** Next rank up, or null if already Kage. */
    public NinjaRank next() {
        // KAGE is the last constant, so the ordinal + 1 lookup never runs past the array end.
        return this == KAGE ? null : values()[ordinal() + 1];
    }

    /**
     * Power multiplier for this rank's techniques: +15% per rank above Academy, so a
     * higher ranked shinobi's techniques hit harder than a lower ranked one's.
     */
    public float power() {
        // Examples: ACADEMY 1.0, CHUNIN 1.3, KAGE 1.6; reordering constants changes these values.
        return 1.0F + 0.15F * ordinal();
    }

    /** True when this rank is at least as high as {@code other}. */
    public boolean atLeast(NinjaRank other) {
        return this.ordinal() >= other.ordinal();
    }

    public MutableComponent displayComponent() {
        return Lang.tr(Lang.key("rank", this), displayName);
    }

    /** The rank name in the player's language. */
    public String localName() {
        return displayComponent().getString();
    }
}
