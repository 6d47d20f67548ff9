/*
 * Defines the registry of shinobi character profiles, keyed by id. Loading the class runs its
 * static initialisers in textual order: the registry maps, then the rogue ninja, then the static
 * block. The static block calls Roster, registers four merchants and a set of minor extras, then
 * calls LoreCast. Most profiles are assembled by the fluent Builder, whose register() may swap in
 * a CharacterKits jutsu kit before storing the profile. Callers then read profiles by id, list
 * them in registration order, resolve dialogue speaker names to ids, and compute bounties from
 * strength.
 */
package com.drasano.narutocraft.entity;

import com.drasano.narutocraft.jutsu.Jutsu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One shinobi character: name, title, faction, combat stats, jutsu arsenal, spawn-egg colours,
 * dialogue quote and procedural look. Profiles are registered by id through the {@link Builder}
 * (or {@link #register(ShinobiProfile)}) and looked up with {@link #byId(String)}.
 */
public final class ShinobiProfile {
    /**
     * Each flag is a distinct power of two, so flags combine with bitwise OR into accessories; for
     * example HAIR_SPIKY | PONYTAIL is 17.
     */
    public static final int HAIR_SPIKY = 1, HAIR_TALL = 2, HAIR_WILD = 4, HAIR_LONG = 8;
    public static final int PONYTAIL = 16, HEADBAND_TAILS = 32, CLOAK_SKIRT = 64, ROBE_SKIRT = 128;
    public static final int HIGH_COLLAR = 256, GOURD = 512, SWORD = 1024, KAGE_HAT = 2048, HORNS = 4096;

    /** Which side a character fights for, with its default hostility. */
    public enum Faction {
        /**
         * A profile's own hostile field is set separately from its faction, and nothing here reads
         * defaultHostile; hiruko, for example, is AKATSUKI but not hostile.
         */
        LEAF(false), SAND(false), MIST(false), CLOUD(false), STONE(false),
        AKATSUKI(true), OTSUTSUKI(true), SOUND(true), KARA(true), ROGUE(true);
        public final boolean defaultHostile;

        private Faction(boolean defaultHostile) {
            this.defaultHostile = defaultHostile;
        }
    }

    /**
     * Insertion-ordered, so values() lists profiles in registration order; re-registering an
     * existing id replaces the profile but keeps its original position.
     */
    private static final Map<String, ShinobiProfile> BY_ID = new LinkedHashMap<>();
    /**
     * Only ids, not profiles, are recorded here, so isExtra matches any profile that carries an
     * extra's id.
     */
    private static final Set<String> EXTRAS = new HashSet<>();

    /**
     * BY_ID and EXTRAS are declared above this field so they already exist when register runs.
     * Built with the constructor rather than the Builder, so no CharacterKits kit is applied, and
     * dodgeChance and aggression keep their field defaults. Its positional values are strength 2,
     * health 40, no resistance (-1), melee 4, speed 0.30, armor 2, jutsu power 0.5, 15 ninja XP
     * and 10 vanilla XP, and spawn weight 25.
     */
    public static final ShinobiProfile ROGUE_NINJA = register(new ShinobiProfile(
            "rogue_ninja", "Rogue Ninja", "Missing-nin",
            Faction.ROGUE, true, 2, 40, -1, 4.0f, 0.30, 2.0, 0.0, 0.5f, 15, 10,
            List.of(Jutsu.FIREBALL, Jutsu.BODY_FLICKER),
            0x3A3A3A, 0x9E9E9E, 25, false, false,
            "Your headband or your life.",
            List.of(Jutsu.FIREBALL, Jutsu.BODY_FLICKER),
            0x2A2420, 0x3A3A3A, HEADBAND_TAILS));

    public final String id;
    public final String displayName;
    public final String title;
    public final Faction faction;
    public final boolean hostile;
    /* ---- data-driven profile ---- */

    public final int strengthAmplifier;
    public final double maxHealth;
    /** Resistance amplifier; -1 for none. */
    public final int resistanceAmplifier;
    public final float meleeDamage;
    public final double speed;
    public final double armor;
    public final double knockbackResistance; // 0..1
    public final float jutsuPower;           // jutsu power multiplier
    public final int ninjaXp;
    public final int vanillaXp;
    /** Jutsu this character uses in a fight. */
    public final List<Jutsu> jutsu;
    /* ---- presence / dialogue ---- */
    public final int eggBackground, eggHighlight;     // their spawn-egg colours
    public final int spawnWeight;                     // natural spawn weight (0 = never spawns naturally)
    public final boolean named;
    public final boolean deceased;
    public final String quote;
    /** Jutsu this character can teach. */
    public final List<Jutsu> teaches;
    /* ---- procedural look ---- */
    public final int hairColor, outfitColor;
    public final int accessories;    // bit flags, see HAIR_SPIKY etc.

    /**
     * These two are not final because Builder.register assigns them after construction; profiles
     * made directly with the constructor keep 0.5 and 1.
     */
    public float dodgeChance = 0.5f; // chance to dodge
    public float aggression = 1f;   // 0..1

    /**
     * Package-private, so other classes in this package can flag profiles as extras without going
     * through extra().
     */
    static void markExtra(String id) { EXTRAS.add(id); }

    /**
     * The id is recorded as an extra before the profile is built. XP scales with strength:
     * strength 2 gives 10 + 2*15 = 40 ninja XP and 3 + 2 = 5 vanilla XP. Dodge is 0.25 only when
     * strength is above 0. With no jutsu given, the fighting list falls back to BODY_FLICKER while
     * teaches stays empty. A CharacterKits kit for the id still overrides both lists in
     * register().
     */
    private static void extra(String id, String name, String title, Faction faction, boolean hostile,
                              int strength, double health, float melee, Jutsu... jutsu) {
        EXTRAS.add(id);
        builder(id).name(name).title(title).faction(faction).hostile(hostile)
                .strength(strength).health(health).melee(melee).speed(0.28)
                .ninjaXp(10 + strength * 15).vanillaXp(3 + strength)
                .spawnWeight(0).named(false)
                .dodge(strength > 0 ? 0.25f : 0f).aggression(hostile ? 1f : 0.5f)
                .jutsu(jutsu.length > 0 ? jutsu : new Jutsu[]{Jutsu.BODY_FLICKER})
                .teaches(jutsu)
                .quote("").register();
    }

    /**
     * No jutsu or teaches are set, so both stay empty unless CharacterKits has a kit for the id.
     * Spawn weight 0 and aggression 0 apply to every merchant.
     */
    private static void merchant(String id, String name, String quote, int egg1, int egg2) {
        builder(id).name(name).title("Merchant").faction(Faction.LEAF).hostile(false)
                .strength(0).health(30).melee(1f).speed(0.25)
                .ninjaXp(0).vanillaXp(0)
                .spawnWeight(0).named(false)
                .dodge(0f).aggression(0f)
                .egg(egg1, egg2)
                .quote(quote).register();
    }

    static {
        // Runs after ROGUE_NINJA is registered, so the rogue ninja comes first in values() unless
        // another registration replaces it.
        Roster.registerAll(); // the main cast is registered in Roster

        // Merchants go through merchant(), not extra(), so isExtra returns false for them.
        merchant("weapon_merchant", "Weaponsmith", "Ninja tools, replica blades and chakra metal.",
                0x6A6A72, 0xC8A040);
        merchant("apothecary", "Apothecary", "Pills, salves and field rations for the road.",
                0x3A6E3A, 0xE8E0C8);
        merchant("scroll_merchant", "Scroll Merchant", "Four scrolls a day - study them, then train.",
                0x6A3A1A, 0xF2E6C4);
        merchant("ramen_chef", "Ramen Chef", "Ramen, dango and grilled fish - eat up, you're too thin!",
                0xF2F2F2, 0xC81E1E);

        /* Generic and minor characters, tracked as extras; none of them spawns naturally. */
        extra("academy_kid_a", "Academy Student", "Academy Student", Faction.LEAF, false, 0, 20, 1f);
        extra("academy_kid_b", "Academy Student", "Academy Student", Faction.LEAF, false, 0, 20, 1f);
        extra("academy_kid_c", "Academy Student", "Academy Student", Faction.LEAF, false, 0, 20, 1f);
        extra("leaf_villager", "Leaf Villager", "Villager", Faction.LEAF, false, 0, 20, 1f);
        extra("tazuna", "Tazuna", "Master Bridge Builder", Faction.LEAF, false, 0, 24, 1f);
        // For example, leaf_genin at strength 1 gets 25 ninja XP, 4 vanilla XP and 0.25 dodge, and
        // teaches its two listed jutsu.
        extra("leaf_genin", "Leaf Genin", "Genin", Faction.LEAF, false, 1, 40, 3f,
                Jutsu.CLONE_JUTSU, Jutsu.SUBSTITUTION);
        extra("leaf_chunin", "Leaf Chunin", "Chunin", Faction.LEAF, false, 2, 70, 4f,
                Jutsu.FIREBALL, Jutsu.EARTH_WALL);
        extra("anbu_operative", "ANBU Operative", "Black Ops", Faction.LEAF, false, 4, 110, 6f,
                Jutsu.BODY_FLICKER, Jutsu.LIGHTNING_HOUND);
        extra("root_agent", "Root Agent", "Foundation", Faction.LEAF, false, 3, 90, 5f,
                Jutsu.BODY_FLICKER, Jutsu.VACUUM_BLAST);
        extra("medic_ninja", "Medical Ninja", "Medic", Faction.LEAF, false, 1, 50, 2f,
                Jutsu.MYSTICAL_PALM, Jutsu.CHAKRA_SCALPEL);
        extra("sand_ninja", "Sand Ninja", "Sand Shinobi", Faction.SAND, false, 2, 70, 4f,
                Jutsu.VACUUM_BLAST, Jutsu.BODY_FLICKER);
        extra("mist_ninja", "Mist Ninja", "Mist Shinobi", Faction.MIST, false, 2, 70, 4f,
                Jutsu.WATER_DRAGON, Jutsu.SILENT_KILLING);
        extra("cloud_ninja", "Cloud Ninja", "Cloud Shinobi", Faction.CLOUD, false, 2, 70, 4f,
                Jutsu.LIGHTNING_HOUND, Jutsu.BODY_FLICKER);
        extra("stone_ninja", "Stone Ninja", "Stone Shinobi", Faction.STONE, false, 2, 70, 4f,
                Jutsu.EARTH_WALL, Jutsu.EARTH_SPEARS);
        extra("sound_ninja", "Sound Ninja", "Sound Shinobi", Faction.SOUND, true, 2, 70, 4f,
                Jutsu.MELODY_ARM, Jutsu.SENBON);
        extra("gozu", "Gozu", "Demon Brother", Faction.MIST, true, 2, 80, 6f,
                Jutsu.POISON_NEEDLES, Jutsu.BODY_FLICKER);
        extra("meizu", "Meizu", "Demon Brother", Faction.MIST, true, 2, 80, 6f,
                Jutsu.POISON_NEEDLES, Jutsu.BODY_FLICKER);
        extra("zaku_abumi", "Zaku Abumi", "Sound Genin", Faction.SOUND, true, 2, 75, 4f,
                Jutsu.VACUUM_BLAST, Jutsu.VACUUM_SPHERES);
        extra("kin_tsuchi", "Kin Tsuchi", "Sound Genin", Faction.SOUND, true, 2, 65, 3f,
                Jutsu.SENBON, Jutsu.HELL_VIEWING);
        extra("karasu", "Karasu", "Puppet", Faction.SAND, false, 2, 80, 6f,
                Jutsu.MANIPULATING_ATTACK_BLADES, Jutsu.POISON_MIST);
        extra("kuroari", "Kuroari", "Puppet", Faction.SAND, false, 2, 90, 5f,
                Jutsu.BLACK_SECRET_MACHINE_ONE_SHOT);
        extra("sanshouo", "Sanshouo", "Puppet", Faction.SAND, false, 2, 120, 4f,
                Jutsu.BLACK_SECRET_SALAMANDER);
        extra("hiruko", "Hiruko", "Puppet", Faction.AKATSUKI, false, 3, 120, 7f,
                Jutsu.POISON_NEEDLES);
        extra("sasori_puppet", "Sasori (Puppet)", "Puppet", Faction.SAND, false, 3, 110, 7f,
                Jutsu.MECHANICAL_LIGHT_SHIELD_BLOCK);
        extra("mother_father", "Mother and Father", "Puppet", Faction.SAND, false, 2, 90, 6f,
                Jutsu.PUPPET_SPRING_PUNISHING_STRIKE);

        /* Lore characters. */
        LoreCast.registerAll();
    }

    /**
     * Stores every argument as given, with no range checks, including the two list references.
     */
    public ShinobiProfile(String id, String displayName, String title, Faction faction, boolean hostile,
                          int strengthAmplifier, double maxHealth, int resistanceAmplifier,
                          float meleeDamage, double speed, double armor, double knockbackResistance,
                          float jutsuPower, int ninjaXp, int vanillaXp, List<Jutsu> jutsu,
                          int eggBackground, int eggHighlight, int spawnWeight, boolean named,
                          boolean deceased, String quote, List<Jutsu> teaches,
                          int hairColor, int outfitColor, int accessories) {
        this.id = id;
        this.displayName = displayName;
        this.title = title;
        this.faction = faction;
        this.hostile = hostile;
        this.strengthAmplifier = strengthAmplifier;
        this.maxHealth = maxHealth;
        this.resistanceAmplifier = resistanceAmplifier;
        this.meleeDamage = meleeDamage;
        this.speed = speed;
        this.armor = armor;
        this.knockbackResistance = knockbackResistance;
        this.jutsuPower = jutsuPower;
        this.ninjaXp = ninjaXp;
        this.vanillaXp = vanillaXp;
        this.jutsu = jutsu;
        this.eggBackground = eggBackground;
        this.eggHighlight = eggHighlight;
        this.spawnWeight = spawnWeight;
        this.named = named;
        this.deceased = deceased;
        this.quote = quote;
        this.teaches = teaches;
        this.hairColor = hairColor;
        this.outfitColor = outfitColor;
        this.accessories = accessories;
    }

    public static Builder builder(String id) {
        return new Builder(id);
    }

    /* Fluent builder for profiles; unset fields keep the defaults below. */
    public static final class Builder {
        private final String id;
        private String name = "", title = "", quote = "";
        private Faction faction = Faction.ROGUE;
        private boolean hostile, named, deceased;
        /**
         * Resistance -1 means no resistance, matching the field comment on resistanceAmplifier.
         */
        private int strength, resistance = -1;
        private int ninjaXp = 10, vanillaXp = 10;
        /**
         * The spawn weight defaults to 1, not 0, so a built profile that never calls
         * spawnWeight(0) has a natural spawn weight of 1.
         */
        private int eggBg = 0x333333, eggFg = 0x999999, weight = 1, hair, outfit, accessories;
        private double health = 30, speed = 0.31, armor, knockbackResist;
        private float melee = 3f, jutsuPower = 1f, dodge = 0.5f, aggression = 1f;
        private List<Jutsu> jutsu = List.of(), teaches = List.of();

        private Builder(String id) {
            this.id = id;
        }

        public Builder name(String v) { name = v; return this; }
        public Builder title(String v) { title = v; return this; }
        public Builder faction(Faction v) { faction = v; return this; }
        public Builder hostile(boolean v) { hostile = v; return this; }
        public Builder strength(int v) { strength = v; return this; }
        public Builder health(double v) { health = v; return this; }
        public Builder resistance(int v) { resistance = v; return this; }
        public Builder melee(float v) { melee = v; return this; }
        public Builder speed(double v) { speed = v; return this; }
        public Builder armor(double v) { armor = v; return this; }
        public Builder knockbackResist(double v) { knockbackResist = v; return this; }
        public Builder jutsuPower(float v) { jutsuPower = v; return this; }
        public Builder ninjaXp(int v) { ninjaXp = v; return this; }
        public Builder vanillaXp(int v) { vanillaXp = v; return this; }
        /**
         * Each call replaces the list rather than appending to it; an empty call yields an empty
         * list.
         */
        public Builder jutsu(Jutsu... v) { jutsu = List.of(v); return this; }
        public Builder teaches(Jutsu... v) { teaches = List.of(v); return this; }
        public Builder egg(int bg, int fg) { eggBg = bg; eggFg = fg; return this; }
        public Builder spawnWeight(int v) { weight = v; return this; }
        public Builder named(boolean v) { named = v; return this; }
        public Builder deceased(boolean v) { deceased = v; return this; }
        public Builder quote(String v) { quote = v; return this; }
        public Builder look(int hairColor, int outfitColor, int accessoryFlags) {
            hair = hairColor; outfit = outfitColor; accessories = accessoryFlags; return this;
        }
        public Builder dodge(float v) { dodge = v; return this; }
        public Builder aggression(float v) { aggression = v; return this; }

        /**
         * Registers under the builder's id, replacing any profile already stored for it. The kit
         * lookup happens at register time, so a kit entry overrides jutsu(...) and teaches(...)
         * whichever order they were called in.
         */
        public ShinobiProfile register() {
            /* A CharacterKits entry for this id replaces any jutsu/teaches set on the builder. */
            List<Jutsu> kit = CharacterKits.kit(id);
            if (kit != null) {
                jutsu = kit;
                teaches = CharacterKits.teaches(id);
            }
            ShinobiProfile p = new ShinobiProfile(id, name, title, faction, hostile, strength,
                    health, resistance, melee, speed, armor, knockbackResist, jutsuPower,
                    ninjaXp, vanillaXp, jutsu, eggBg, eggFg, weight, named, deceased, quote, teaches,
                    hair, outfit, accessories);
            // Set after construction because the constructor has no parameters for these two
            // values.
            p.dodgeChance = dodge;
            p.aggression = aggression;
            return ShinobiProfile.register(p);
        }
    }

    /** Non-hostile characters whose title names a kage or leader give missions. */
    public boolean givesMissions() {
        // Uses Locale.ROOT so the match does not depend on the default locale. For example, a
        // non-hostile title of "Fifth Kazekage" contains "kage" and returns true; any hostile
        // profile returns false.
        String t = title.toLowerCase(java.util.Locale.ROOT);
        return !hostile && (t.contains("kage") || t.contains("hokage") || t.contains("leader"));
    }

    static ShinobiProfile register(ShinobiProfile profile) {
        // Returns its argument so it can be used inline in field initialisers, as ROGUE_NINJA is.
        BY_ID.put(profile.id, profile);
        return profile;
    }

    /** Whether this profile was registered as a minor extra. */
    public static boolean isExtra(ShinobiProfile p) {
        return EXTRAS.contains(p.id);
    }

    public static List<ShinobiProfile> values() {
        // Copies the values into a fresh list, so later registrations do not show up in an earlier
        // result.
        return Collections.unmodifiableList(new ArrayList<>(BY_ID.values()));
    }

    public static ShinobiProfile byId(String id) {
        // Returns null for an id that was never registered.
        return BY_ID.get(id);
    }

    /**
     * Concurrent so that forSpeaker can be called from several threads; it maps each lower-cased
     * speaker name to its resolved id.
     */
    private static final java.util.Map<String, String> SPEAKERS = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The profile id a dialogue speaker name refers to, or "" if none. A profile matches when its
     * display name equals the speaker or starts with it followed by a space, or when its id equals
     * the speaker's slug or starts with it followed by "_". The shortest matching id wins; results
     * are cached per lower-cased speaker.
     */
    public static String forSpeaker(String speaker) {
        // Lower-casing the key lets "Gozu" and "gozu" share one cached entry; a null speaker
        // throws NullPointerException.
        return SPEAKERS.computeIfAbsent(speaker.toLowerCase(java.util.Locale.ROOT), name -> {
            // Collapses every run of non-alphanumerics into one underscore, so "mother and father"
            // becomes "mother_and_father".
            String slug = name.replaceAll("[^a-z0-9]+", "_");
            ShinobiProfile best = null;
            for (ShinobiProfile p : BY_ID.values()) {
                String n = p.displayName.toLowerCase(java.util.Locale.ROOT);
                // The two checks accept different forms: "mother and father" fails the id check
                // against mother_father but equals that profile's lower-cased display name. The
                // trailing space or underscore stops "gozu" from matching a longer word such as
                // "gozuX".
                boolean match = n.equals(name) || n.startsWith(name + " ")
                        || p.id.equals(slug) || p.id.startsWith(slug + "_");
                // The comparison is strict, so among matches of equal id length the first
                // registered wins.
                if (match && (best == null || p.id.length() < best.id.length())) best = p;
            }
            return best == null ? "" : best.id;
        });
    }

    /** Whether this is a named character. */
    public boolean isNamedCharacter() {
        return named;
    }

    /** Bounty scaled by strength level: higher tiers pay much more. */
    public long minePieceBounty() {
        // Level is the strength amplifier plus one. Strength 2 gives level 3 and 3 * 2000 = 6000.
        // Strength -1 gives 0.
        int level = strengthAmplifier + 1;
        // The multipliers are long literals, so the products are computed in long arithmetic.
        // Level 20 pays 1,000,000, while level 19 pays 100,000 + 9*90,000 = 910,000.
        if (level >= 20) return 1_000_000L + (level - 20) * 200_000L;
        if (level >= 10) return 100_000L + (level - 10) * 90_000L;
        // Level 5 pays 10,000 and level 9 pays 10,000 + 4*18,000 = 82,000, just under level 10's
        // 100,000.
        if (level >= 5) return 10_000L + (level - 5) * 18_000L;
        return level * 2_000L;
    }
}
