/*
 * Lists every wearable gear piece with its registry id, display name, armour slot, shared
 * material, optional set name and tooltip ability text. Each constant feeds a GearItem, which
 * takes its armour stats from the material and its speed modifier from a switch over these
 * constants. GearEffects reads the slot, set and headband checks to work out chakra, regen, XP and
 * stealth effects. For example, a kage hat and robes plus a headband in a Curios slot give 50 + 25
 * = 75 bonus max chakra.
 */
package com.drasano.narutocraft.item;

import net.minecraft.world.item.ArmorItem;

/**
 * Gear pieces, each with its equipment slot, a {@link GearMaterial} that gives
 * its protection, an optional set name, and the ability line shown on its
 * tooltip.
 */
public enum Gear {

    // ---- headbands ----

    SAND_HEADBAND("sand_headband", "Sand Headband", ArmorItem.Type.HELMET, Materials.HEADBAND, null, "Max Chakra +25"),
    MIST_HEADBAND("mist_headband", "Mist Headband", ArmorItem.Type.HELMET, Materials.HEADBAND, null, "Max Chakra +25"),
    CLOUD_HEADBAND("cloud_headband", "Cloud Headband", ArmorItem.Type.HELMET, Materials.HEADBAND, null, "Max Chakra +25"),
    STONE_HEADBAND("stone_headband", "Stone Headband", ArmorItem.Type.HELMET, Materials.HEADBAND, null, "Max Chakra +25"),
    /**
     * Counts as a headband through its name suffix, so it also adds the headband chakra bonus;
     * GearEffects.missingNin checks this constant directly.
     */
    SCRATCHED_HEADBAND("scratched_headband", "Scratched Headband", ArmorItem.Type.HELMET, Materials.HEADBAND, null, "Max Chakra +25; marks you as a missing-nin"),

    // ---- flak jackets and vests ----

    LEAF_FLAK_JACKET("leaf_flak_jacket", "Leaf Flak Jacket", ArmorItem.Type.CHESTPLATE, Materials.FLAK, null, "Max Chakra +20"),
    SAND_VEST("sand_vest", "Sand Vest", ArmorItem.Type.CHESTPLATE, Materials.FLAK, null, "Projectile damage -15%"),

    // ---- ANBU ----

    ANBU_MASK("anbu_mask", "ANBU Mask", ArmorItem.Type.HELMET, Materials.ANBU, "anbu", "Set: enemies notice you from half as far"),
    /**
     * ANBU_MASK and this armour together make the wearer stealthy, because wearingSet fails if any
     * piece carrying the anbu set name is missing.
     */
    ANBU_ARMOR("anbu_armor", "ANBU Armor", ArmorItem.Type.CHESTPLATE, Materials.ANBU, "anbu", "Set: enemies notice you from half as far"),

    // ---- akatsuki & sages ----

    AKATSUKI_HAT("akatsuki_hat", "Akatsuki Straw Hat", ArmorItem.Type.HELMET, Materials.CLOAK, "akatsuki", "Set: Chakra Regen +25%"),
    /**
     * Worn alone, this cloak already satisfies regenMultiplier, which also accepts the full
     * akatsuki set; the result is 1.25 either way and does not stack.
     */
    AKATSUKI_CLOAK("akatsuki_cloak", "Akatsuki Cloak", ArmorItem.Type.CHESTPLATE, Materials.CLOAK, "akatsuki", "Chakra Regen +25%"),
    SAGE_CLOAK("sage_cloak", "Sage Cloak", ArmorItem.Type.CHESTPLATE, Materials.CLOAK, null, "Sage Mode lasts 50% longer"),

    // ---- kage and cloaks ----

    KAGE_HAT("kage_hat", "Kage Hat", ArmorItem.Type.HELMET, Materials.ROBE, "kage", "Set: Max Chakra +50"),
    /**
     * The kage set needs both this robe and KAGE_HAT; the pair adds 50 max chakra, and the hat is
     * not a headband, so it gives no +25.
     */
    KAGE_ROBES("kage_robes", "Kage Robes", ArmorItem.Type.CHESTPLATE, Materials.ROBE, "kage", "Set: Max Chakra +50"),
    /**
     * xpMultiplier multiplies this piece's 1.1 by the scarf's 1.05, so wearing both gives 1.1 ×
     * 1.05 = 1.155.
     */
    HOKAGE_CLOAK("hokage_cloak", "Seventh Hokage Cloak", ArmorItem.Type.CHESTPLATE, Materials.CLOAK, null, "Ninja XP +10%"),
    WANDERER_CLOAK("wanderer_cloak", "Wanderer's Cloak", ArmorItem.Type.CHESTPLATE, Materials.CLOAK, null, "Movement Speed +5%"),

    // ---- other village headbands ----

    SOUND_HEADBAND("sound_headband", "Sound Headband", ArmorItem.Type.HELMET, Materials.HEADBAND, null, "Max Chakra +25"),
    RAIN_HEADBAND("rain_headband", "Rain Headband", ArmorItem.Type.HELMET, Materials.HEADBAND, null, "Max Chakra +25"),
    GRASS_HEADBAND("grass_headband", "Grass Headband", ArmorItem.Type.HELMET, Materials.HEADBAND, null, "Max Chakra +25"),
    WATERFALL_HEADBAND("waterfall_headband", "Waterfall Headband", ArmorItem.Type.HELMET, Materials.HEADBAND, null, "Max Chakra +25"),
    HOT_WATER_HEADBAND("hot_water_headband", "Hot Water Headband", ArmorItem.Type.HELMET, Materials.HEADBAND, null, "Max Chakra +25"),
    STAR_HEADBAND("star_headband", "Star Headband", ArmorItem.Type.HELMET, Materials.HEADBAND, null, "Max Chakra +25"),

    // ---- named relics ----

    ALLIED_FORCES_HEADBAND("allied_forces_headband", "Allied Shinobi Forces Headband", ArmorItem.Type.HELMET, Materials.HEADBAND, null, "Max Chakra +25; the 'shinobi' plate of the Fourth War"),
    /**
     * Though it uses the ANBU material, this mask has no set name, so it does not count toward the
     * anbu set; stealthy checks it on its own.
     */
    TOBI_MASK("tobi_mask", "Tobi's Mask", ArmorItem.Type.HELMET, Materials.ANBU, null, "Enemies notice you from half as far"),
    /**
     * Uses the HEADBAND material, but its name lacks the _HEADBAND suffix, so it gets neither the
     * headband chakra bonus nor the Curios lookup; GearItem gives it +5% speed.
     */
    NARUTO_GOGGLES("naruto_goggles", "Naruto's Goggles", ArmorItem.Type.HELMET, Materials.HEADBAND, null, "Movement Speed +5%"),
    OBITO_GOGGLES("obito_goggles", "Obito's Goggles", ArmorItem.Type.HELMET, Materials.HEADBAND, null, "Movement Speed +5%"),
    KONOHAMARU_SCARF("konohamaru_scarf", "Konohamaru's Scarf", ArmorItem.Type.HELMET, Materials.CLOAK, null, "Ninja XP +5%"),

    // ---- speed pieces ----

    GREEN_JUMPSUIT("green_jumpsuit", "Green Beast Jumpsuit", ArmorItem.Type.CHESTPLATE, Materials.SUIT, null, "Movement Speed +10%; the Springtime of Youth!"),
    FOURTH_HOKAGE_HAORI("fourth_hokage_haori", "Fourth Hokage's Haori", ArmorItem.Type.CHESTPLATE, Materials.CLOAK, null, "Movement Speed +10%"),

    // ---- battle armour ----

    STEAM_ARMOUR("steam_armour", "Han's Steam Armour", ArmorItem.Type.CHESTPLATE, Materials.BATTLE, null, "Fire immunity; melee attackers are scalded"),
    CHAKRA_ARMOUR("chakra_armour", "Chakra Armour", ArmorItem.Type.CHESTPLATE, Materials.BATTLE, null, "Jutsu damage -30%"),
    SHINOBI_BATTLE_ARMOUR("shinobi_battle_armour", "Shinobi Battle Armour", ArmorItem.Type.CHESTPLATE, Materials.BATTLE, null, "The Warring States armour of Madara and Hashirama"),
    SAMURAI_ARMOUR("samurai_armour", "Samurai Armour", ArmorItem.Type.CHESTPLATE, Materials.BATTLE, null, "The Land of Iron's armour"),
    INFINITE_ARMOUR("infinite_armour", "Infinite Armour", ArmorItem.Type.CHESTPLATE, Materials.BATTLE, null, "No fall damage"),

    // ---- suits ----

    SLIME_SUIT("slime_suit", "Slime Suit", ArmorItem.Type.CHESTPLATE, Materials.SUIT, null, "Melee damage -25%"),
    LIGHTNING_RELEASE_SUIT("lightning_release_suit", "Lightning Release Suit", ArmorItem.Type.CHESTPLATE, Materials.SUIT, null, "Movement Speed +15%"),
    /**
     * The only leggings piece: GearMaterial gives any slot other than helmet and chest a
     * protection of 1, and GearItem applies a -0.15 speed modifier.
     */
    LEG_WEIGHTS("leg_weights", "Rock Lee's Leg Weights", ArmorItem.Type.LEGGINGS, Materials.SUIT, null,
            "Slows you; taijutsu and stamina train 3x faster; take them off for a burst of speed");

    public final String id, displayName;
    public final ArmorItem.Type slot;
    public final GearMaterial material;
    /** Set name, or null when the piece belongs to no set. */
    public final String set;
    public final String ability;

    /**
     * Stores values as given. A set string must match the literals GearEffects passes to
     * wearingSet ("anbu", "akatsuki", "kage") for a set bonus to apply.
     */
    Gear(String id, String displayName, ArmorItem.Type slot, GearMaterial material, String set, String ability) {
        this.id = id;
        this.displayName = displayName;
        this.slot = slot;
        this.material = material;
        this.set = set;
        this.ability = ability;
    }

    /** True for the village headbands, judged by the enum name. */
    public boolean isHeadband() {
        // Any constant ending in _HEADBAND qualifies, including ALLIED_FORCES_HEADBAND; renaming a
        // constant changes whether it gets the Curios lookup and the +25 chakra bonus.
        return name().endsWith("_HEADBAND");
    }

    /**
     * Shared armour materials: durability, helmet and chest protection,
     * toughness, knockback resistance, and whether the piece is cloth.
     */
    static final class Materials {
        /**
         * Arguments follow GearMaterial's order: id, durability, helmet protection, chest
         * protection, toughness, knockback resistance, cloth flag. Durability is the same value
         * for every slot.
         */
        static final GearMaterial HEADBAND = new GearMaterial("headband", 220, 2, 2, 0.5f, 0f, false);
        static final GearMaterial FLAK = new GearMaterial("flak", 300, 2, 6, 1.0f, 0.1f, false);
        static final GearMaterial ANBU = new GearMaterial("anbu", 280, 3, 6, 1.0f, 0.05f, false);
        /**
         * Cloth materials (CLOAK, ROBE, SUIT) get enchantability 15 instead of 12, plus a
         * different equip sound and repair ingredient in GearMaterial.
         */
        static final GearMaterial CLOAK = new GearMaterial("cloak", 240, 1, 4, 0f, 0f, true);
        static final GearMaterial ROBE = new GearMaterial("robe", 260, 2, 5, 0.5f, 0f, true);
        static final GearMaterial BATTLE = new GearMaterial("battle", 420, 3, 8, 2.0f, 0.15f, false);
        static final GearMaterial SUIT = new GearMaterial("suit", 260, 1, 4, 0.5f, 0f, true);

        private Materials() {
        }
    }
}
