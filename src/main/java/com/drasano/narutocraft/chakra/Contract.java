/*
 * Lists the summoning contracts, each with a display name and an optional home identifier, and
 * maps a contract plus the summoner's rank and sage-mode flag to the animal that answers.
 */
package com.drasano.narutocraft.chakra;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.entity.SummonAnimal;

import java.util.Locale;

import net.minecraft.network.chat.MutableComponent;

import org.jetbrains.annotations.Nullable;

/**
 * Summoning contracts. The animal a contract yields is selected by rank and
 * whether sage mode is active.
 */
public enum Contract {
    TOAD("Toad", "mount_myoboku"),
    SNAKE("Snake", "ryuchi_cave"),
    SLUG("Slug", "shikkotsu_forest"),
    /**
     * Monkey and Hawk have no home, so callers must handle a null home.
     */
    MONKEY("Monkey", null),
    HAWK("Hawk", null);

    public final String displayName;
    @Nullable
    public final String home;

    Contract(String displayName, @Nullable String home) {
        this.displayName = displayName;
        this.home = home;
    }

    /**
     * Toad checks sage mode before rank, so a summoner in sage mode gets Fukasaku at any rank.
     * Senior means atLeast(JONIN), and only Toad and Snake vary with it.
     */
    public SummonAnimal animal(NinjaRank rank, boolean sageMode) {
        boolean senior = rank.atLeast(NinjaRank.JONIN);
        return switch (this) {
            case TOAD -> sageMode ? SummonAnimal.FUKASAKU
                    : senior ? SummonAnimal.GAMABUNTA : SummonAnimal.GAMAKICHI;
            case SNAKE -> senior ? SummonAnimal.MANDA : SummonAnimal.AODA;
            case SLUG -> SummonAnimal.KATSUYU;
            case MONKEY -> SummonAnimal.ENMA;
            case HAWK -> SummonAnimal.GARUDA;
        };
    }

    public MutableComponent displayComponent() {
        return Lang.tr("contract.narutocraft." + name().toLowerCase(Locale.ROOT), displayName);
    }

    @Nullable
    public static Contract byName(String name) {
        for (Contract c : values()) if (c.name().equals(name)) return c;
        return null;
    }
}
