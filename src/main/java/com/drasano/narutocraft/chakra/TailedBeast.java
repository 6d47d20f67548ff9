/*
 * Bundles each Tailed Beast's translated name, two packed 0xRRGGBB colours, chat colour, body
 * type, combat stats, hitbox size, model scale and jutsu list into one enum constant. byId maps an
 * integer to a constant by declaration position, not by tail count. displayComponent passes a
 * translation key and displayName to Lang.tr, and localName resolves that component to a plain
 * string.
 */
package com.drasano.narutocraft.chakra;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.jutsu.Jutsu;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.MutableComponent;

/**
 * The Tailed Beasts, with their colours, body type, combat stats, size and jutsu.
 */
public enum TailedBeast {
    /**
     * Arguments follow the constructor order: name, id string, tails, primary and secondary
     * colour, chat colour, body, max health, strength and resistance amplifiers, width, height,
     * render scale, jutsu. TEN_TAILS is declared first, so its ordinal is 0 even though its tails
     * value is 10.
     */
    TEN_TAILS ("Ten-Tails", "ten_tails", 10, 0x6E5A8C, 0xB01818, ChatFormatting.DARK_PURPLE, Body.TEN_TAILS, 900.0, 34, 3, 6.0f, 9.0f, 5.5f,
            List.of(Jutsu.WOOD_SPIKES, Jutsu.DEEP_FOREST, Jutsu.TRUTH_SEEKING_BALLS, Jutsu.ROCK_GOLEM)),
    SHUKAKU   ("Shukaku",   "shukaku",    1, 0xC9A66B, 0x3A6EA5, ChatFormatting.GOLD,       Body.QUADRUPED, 300.0, 21, 2, 3.5f, 5.0f, 3.0f,
            List.of(Jutsu.SAND_COFFIN, Jutsu.SAND_TSUNAMI, Jutsu.VACUUM_SPHERES)),
    MATATABI  ("Matatabi",  "matatabi",   2, 0x2F6FE0, 0x111133, ChatFormatting.BLUE,       Body.QUADRUPED, 340.0, 22, 2, 3.5f, 4.5f, 3.0f,
            List.of(Jutsu.BLUE_FLAME_CLAWS, Jutsu.PHOENIX_FLOWER)),
    ISOBU     ("Isobu",     "isobu",      3, 0x7A8C6E, 0xC8B08A, ChatFormatting.DARK_GREEN, Body.TURTLE,    380.0, 23, 2, 5.0f, 3.5f, 3.2f,
            List.of(Jutsu.CORAL_PALM, Jutsu.WATER_SHARK, Jutsu.HUMAN_BOULDER)),
    SON_GOKU  ("Son Goku",  "son_goku",   4, 0xB0281E, 0xE8C070, ChatFormatting.RED,        Body.APE,       420.0, 24, 2, 3.5f, 6.0f, 3.4f,
            List.of(Jutsu.LAVA_RELEASE, Jutsu.LAVA_CHAKRA_MODE, Jutsu.ROCK_FIST)),
    KOKUO     ("Kokuo",     "kokuo",      5, 0xEDE6D6, 0xD86C2A, ChatFormatting.WHITE,      Body.QUADRUPED, 450.0, 25, 2, 4.0f, 5.0f, 3.4f,
            List.of(Jutsu.BOIL_RELEASE, Jutsu.STEAM_ARMOR, Jutsu.HUMAN_BOULDER)),
    SAIKEN    ("Saiken",    "saiken",     6, 0xE3EEF5, 0x9FC3DD, ChatFormatting.AQUA,       Body.SLUG,      470.0, 26, 2, 4.5f, 4.0f, 3.4f,
            List.of(Jutsu.BUBBLE_STORM, Jutsu.POISON_MIST)),
    CHOMEI    ("Chomei",    "chomei",     7, 0x3E8E4A, 0xF2E36B, ChatFormatting.GREEN,      Body.BEETLE,    480.0, 27, 2, 4.5f, 3.5f, 3.4f,
            List.of(Jutsu.SCALE_POWDER, Jutsu.VACUUM_SPHERES)),
    GYUKI     ("Gyuki",     "gyuki",      8, 0x6B4A6E, 0xE8E0D0, ChatFormatting.DARK_PURPLE,Body.OX,        560.0, 28, 3, 4.5f, 6.0f, 3.8f,
            List.of(Jutsu.INK_MIST, Jutsu.LIGER_BOMB, Jutsu.WATER_DRAGON)),
    KURAMA    ("Kurama",    "kurama",     9, 0xE8691E, 0x2A1A10, ChatFormatting.GOLD,       Body.QUADRUPED, 650.0, 30, 3, 5.0f, 7.0f, 4.4f,
            List.of(Jutsu.CLAW_MARKS, Jutsu.FIRE_ANNIHILATION, Jutsu.BEAST_ROAR));

    /** Body type used to represent this Beast. */
    public enum Body { QUADRUPED, TURTLE, APE, SLUG, BEETLE, OX, TEN_TAILS, TOAD, SNAKE, BIRD }

    public final String displayName;
    public final String id;
    /**
     * The tail count equals the ordinal for every beast except TEN_TAILS (ordinal 0, tails 10), so
     * code that needs a lookup index should use ordinal or byId rather than this field.
     */
    public final int tails;
    public final int primaryColor;
    public final int secondaryColor;
    public final ChatFormatting color;
    public final Body body;
    public final double maxHealth;
    /**
     * Declared values run from 21 to 34 for strength and from 2 to 3 for resistance, with
     * TEN_TAILS highest in both.
     */
    public final int strengthAmplifier;
    public final int resistanceAmplifier;
    public final float width;
    public final float height;
    /** Model size factor relative to the base model. */
    public final float renderScale;
    /** Jutsu associated with this Beast. */
    public final List<Jutsu> jutsu;

    TailedBeast(String displayName, String id, int tails, int primaryColor, int secondaryColor,
                ChatFormatting color, Body body, double maxHealth, int strengthAmplifier,
                int resistanceAmplifier, float width, float height, float renderScale,
                List<Jutsu> jutsu) {
        this.displayName = displayName;
        this.id = id;
        this.tails = tails;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.color = color;
        this.body = body;
        this.maxHealth = maxHealth;
        this.strengthAmplifier = strengthAmplifier;
        this.resistanceAmplifier = resistanceAmplifier;
        this.width = width;
        this.height = height;
        this.renderScale = renderScale;
        this.jutsu = jutsu;
    }

    /**
     * Bounds-checked ordinal lookup that returns null for a negative or too-large index instead of
     * throwing: byId(0) is TEN_TAILS, byId(9) is KURAMA, byId(10) is null. Each values() call
     * builds a new array.
     */
    public static TailedBeast byId(int id) {
        return id < 0 || id >= values().length ? null : values()[id];
    }

    public MutableComponent displayComponent() {
        return Lang.tr(Lang.key("beast", this), displayName);
    }

    /** The beast name in the player's language. */
    public String localName() {
        return displayComponent().getString();
    }
}
