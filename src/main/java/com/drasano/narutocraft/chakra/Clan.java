/*
 * Defines the clans a character can roll, each with a display name, chat colour, description text,
 * chakra multiplier and roll weight. random picks a clan with odds proportional to its weight,
 * byId maps a stored ordinal back to a constant, and the component methods build translated text
 * for the name and the description.
 */
package com.drasano.narutocraft.chakra;

import com.drasano.narutocraft.Lang;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.RandomSource;

/**
 * A heritable trait rolled at creation. Each clan's weight sets how likely it
 * is to be rolled.
 */
public enum Clan {
    /**
     * The weights below sum to 110, so Uzumaki comes up 10 times in 110 rolls and each weight-5
     * clan 5 times in 110. Changing one weight shifts every other clan's odds.
     */
    UZUMAKI("Uzumaki", ChatFormatting.RED,
            "Huge chakra (+50%), sealing chains", 1.5f, 10),
    UCHIHA("Uchiha", ChatFormatting.DARK_RED,
            "Sharingan -> Mangekyo, Amaterasu, Susanoo; always knows Fireball", 1.0f, 8),
    HYUGA("Hyuga", ChatFormatting.LIGHT_PURPLE,
            "Byakugan, Gentle Fist, Rotation, 64 Palms", 1.0f, 8),
    SENJU("Senju", ChatFormatting.DARK_GREEN,
            "Wood Release, strong vitality", 1.2f, 6),
    NARA("Nara", ChatFormatting.DARK_GRAY,
            "Shadow Possession and Strangle", 1.0f, 8),
    AKIMICHI("Akimichi", ChatFormatting.GOLD,
            "Expansion, Human Boulder, Butterfly Mode", 1.1f, 8),
    YAMANAKA("Yamanaka", ChatFormatting.YELLOW,
            "Mind Transfer, Mind Destruction", 1.0f, 8),
    ABURAME("Aburame", ChatFormatting.DARK_AQUA,
            "Destruction bug swarms", 1.0f, 8),
    INUZUKA("Inuzuka", ChatFormatting.WHITE,
            "Fang Over Fang, ninja hounds", 1.0f, 8),
    HATAKE("Hatake", ChatFormatting.GRAY,
            "Lightning Blade, ninja hounds", 1.0f, 6),
    SARUTOBI("Sarutobi", ChatFormatting.DARK_RED,
            "Ash Pile Burning, Fire Dragon", 1.1f, 6),
    KAGUYA("Kaguya", ChatFormatting.WHITE,
            "Dead Bone Pulse: bone bullets, bone armor", 1.0f, 5),
    HOZUKI("Hozuki", ChatFormatting.AQUA,
            "Hydrification, Water Gun", 1.0f, 5),
    YUKI("Yuki", ChatFormatting.AQUA,
            "Ice Release: ice spears, ice mirrors", 1.0f, 5),
    SABAKU("Sand (Kazekage line)", ChatFormatting.GOLD,
            "Sand Shield, Sand Coffin, Sand Tsunami", 1.2f, 5),
    LEE("Hard Work (Lee & Guy)", ChatFormatting.GREEN,
            "Eight Inner Gates, Leaf Hurricane, Lotus", 0.8f, 6);

    public final String displayName;
    public final ChatFormatting color;
    public final String description;
    public final float chakraMultiplier;
    public final int weight;

    Clan(String displayName, ChatFormatting color, String description,
         float chakraMultiplier, int weight) {
        this.displayName = displayName;
        this.color = color;
        this.description = description;
        this.chakraMultiplier = chakraMultiplier;
        this.weight = weight;
    }

    /**
     * Walks the constants in declaration order, subtracting each weight from a roll drawn below
     * the total, and returns the first clan that drives the roll negative. With a roll of 17,
     * Uzumaki leaves 7 and Uchiha leaves -1, so Uchiha is chosen. The trailing Uzumaki return is
     * reached only if the roll is not below the total.
     */
    public static Clan random(RandomSource random) {
        int total = 0;
        for (Clan c : values()) total += c.weight;
        int roll = random.m_188503_(total);
        for (Clan c : values()) {
            roll -= c.weight;
            if (roll < 0) return c;
        }
        return UZUMAKI;
    }

    /**
     * Ids are ordinals, so reordering or inserting constants changes which clan a stored id
     * resolves to. Ids outside the range give null.
     */
    public static Clan byId(int id) {
        return id >= 0 && id < values().length ? values()[id] : null;
    }

    public MutableComponent displayComponent() {
        return Lang.tr(Lang.key("clan", this), displayName);
    }

    public String localName() {
        return displayComponent().getString();
    }

    public MutableComponent descriptionComponent() {
        return Lang.tr(Lang.key("clan", this) + ".desc", description);
    }
}
