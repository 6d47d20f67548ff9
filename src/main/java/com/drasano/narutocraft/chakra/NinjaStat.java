package com.drasano.narutocraft.chakra;

import com.drasano.narutocraft.Lang;

import net.minecraft.network.chat.MutableComponent;

/**
 * Five trainable ninja stats, leveled by doing things rather than granted directly.
 * Levels are derived from the accumulated XP (see {@link #xpFor}).
 *
 * <p>XP grows quadratically (level = floor(sqrt(xp / 25))), so early levels come
 * quickly and later levels need real sustained effort.
 */
public enum NinjaStat {
    /**
     * Declaration order matters wherever ordinal is used; Lang.key is also given the constant
     * itself.
     */
    NINJUTSU       ("Ninjutsu",        "Jutsu damage +1% per level"),
    TAIJUTSU       ("Taijutsu",        "Melee damage +1% per level, longer combos"),
    GENJUTSU       ("Genjutsu",        "Genjutsu lasts longer; resist enemy genjutsu"),
    CHAKRA_CONTROL ("Chakra Control",  "Jutsu cost -0.5% per level, loadout budget +10 per level"),
    STAMINA        ("Stamina",         "Max chakra +2 per level, modes last longer");

    public static final int MAX_LEVEL = 50;

    public final String displayName;
    public final String effect;

    NinjaStat(String displayName, String effect) {
        this.displayName = displayName;
        this.effect = effect;
    }

    /** The level derived from this stat's accumulated XP. */
    public static int level(int xp) {
        // Examples: 99 XP is 1.98 under sqrt, so level 1; 100 XP gives level 2. Capped at 50,
        // reached at 62,500 XP. Negative xp gives NaN, which the int cast turns to 0.
        return Math.min(MAX_LEVEL, (int) Math.floor(Math.sqrt(xp / 25.0)));
    }

    /** The XP needed to reach a level (the inverse of {@link #level}). */
    public static int xpFor(int level) {
        // Examples: level 2 needs 100 and level 50 needs 62,500. Past about level 9268 the int
        // product overflows.
        return 25 * level * level;
    }

    public MutableComponent displayComponent() {
        return Lang.tr(Lang.key("stat", this), displayName);
    }

    public MutableComponent effectComponent() {
        return Lang.tr(Lang.key("stat", this) + ".effect", effect);
    }
}
