/*
 * Builds a fixed roster of thirty-six character profiles and registers them in one pass. The
 * single static entry point runs one builder chain per character. Each chain ends in register()
 * and is followed at once by markExtra on the same string id. The chains share no state with one
 * another; they are tied together only by stat conventions that every entry repeats, such as
 * experience derived from strength and aggression derived from hostility. Nothing is returned, so
 * the effect of a run is whatever register() and markExtra do inside ShinobiProfile.
 */
package com.drasano.narutocraft.entity;

import com.drasano.narutocraft.jutsu.Jutsu;

/**
 * The anime-cast registrations: Akatsuki extras, rogues, and Leaf/village
 * named characters. Every entry is registered as an extra with no natural spawn weight.
 */
final class LoreCast {
    /**
     * The private constructor stops the class from being instantiated outside itself, since all it
     * offers is one static method.
     */
    private LoreCast() {}

    /**
     * Works through the entries in source order, building each profile and calling register()
     * before markExtra for the same id. Being package-private, it can only be invoked from this
     * package. Every chain sets speed 0.29, spawnWeight 0 and named true. Experience tracks
     * strength: ninjaXp = 10 + 15 × strength and vanillaXp = 3 + strength. For example, strength 4
     * gives 70 and 7.
     */
    static void registerAll() {
        /* === ASURA PATH === */
        ShinobiProfile.builder("asura_path").name("Asura Path").title("Six Paths of Pain").faction(ShinobiProfile.Faction.AKATSUKI).hostile(true).strength(4).health(240.0).melee(9.0F).speed(0.29).ninjaXp(70).vanillaXp(7).spawnWeight(0).named(true).dodge(0.25F).aggression(1.0F)
            .jutsu(Jutsu.ASURA_PATH, Jutsu.ASURA_ATTACK, Jutsu.FLAMING_ARROW_WARHEAD)
            .teaches(Jutsu.ASURA_PATH, Jutsu.ASURA_ATTACK, Jutsu.FLAMING_ARROW_WARHEAD)
            .egg(0xE8742A, 0x3A3A3A).quote("A body built for war - arms, missiles, blades.").look(0xE8742A, 0x3A3A3A, 322).register();
        // The id given to markExtra repeats the builder id as a literal, and the two calls are
        // linked only by that string. Renaming one without the other breaks the pairing. Asura
        // Path's strength 4 gives ninjaXp 10 + 15 × 4 = 70 and vanillaXp 3 + 4 = 7.
        ShinobiProfile.markExtra("asura_path");

        /* === HUMAN PATH === */
        ShinobiProfile.builder("human_path").name("Human Path").title("Six Paths of Pain").faction(ShinobiProfile.Faction.AKATSUKI).hostile(true).strength(4).health(200.0).melee(7.0F).speed(0.29).ninjaXp(70).vanillaXp(7).spawnWeight(0).named(true).dodge(0.25F).aggression(1.0F)
            .jutsu(Jutsu.HUMAN_PATH, Jutsu.BODY_FLICKER).teaches(Jutsu.HUMAN_PATH, Jutsu.BODY_FLICKER)
            .egg(0xE8742A, 0x3A3A3A).quote("Your soul tells me everything.").look(0xE8742A, 0x3A3A3A, 324).register();
        // Every hostile(true) entry in this method uses aggression 1.0F, and every friendly one
        // uses 0.5F. When flipping a character's hostility, change its aggression too to keep that
        // pairing.
        ShinobiProfile.markExtra("human_path");

        /* === ANIMAL PATH === */
        ShinobiProfile.builder("animal_path").name("Animal Path").title("Six Paths of Pain").faction(ShinobiProfile.Faction.AKATSUKI).hostile(true).strength(4).health(200.0).melee(6.0F).speed(0.29).ninjaXp(70).vanillaXp(7).spawnWeight(0).named(true).dodge(0.25F).aggression(1.0F)
            .jutsu(Jutsu.ANIMAL_PATH, Jutsu.AMPLIFICATION_SUMMONING, Jutsu.SUMMONING_RINNEGAN)
            .teaches(Jutsu.ANIMAL_PATH, Jutsu.AMPLIFICATION_SUMMONING, Jutsu.SUMMONING_RINNEGAN)
            .egg(0xE8742A, 0x3A3A3A).quote("Come. Show yourselves.").look(0xE8742A, 0x3A3A3A, 336).register();
        // The jutsu list is repeated in teaches in the same order, as in every entry here. A
        // technique added to only one list would make what the character uses differ from what it
        // teaches.
        ShinobiProfile.markExtra("animal_path");

        /* === PRETA PATH === */
        ShinobiProfile.builder("preta_path").name("Preta Path").title("Six Paths of Pain").faction(ShinobiProfile.Faction.AKATSUKI).hostile(true).strength(4).health(260.0).melee(8.0F).speed(0.29).ninjaXp(70).vanillaXp(7).spawnWeight(0).named(true).dodge(0.25F).aggression(1.0F)
            .jutsu(Jutsu.PRETA_PATH, Jutsu.BLOCKING_ABSORPTION_SEAL)
            .teaches(Jutsu.PRETA_PATH, Jutsu.BLOCKING_ABSORPTION_SEAL)
            .egg(0x2A2A2A, 0x3A3A3A).quote("Your chakra is mine.").look(0x2A2A2A, 0x3A3A3A, 320).register();
        // At health 260, Preta Path has the most of the five paths while keeping strength 4. This
        // shows health is tuned per character rather than derived from strength. As in every
        // entry, the egg colours match the first two look() arguments.
        ShinobiProfile.markExtra("preta_path");

        /* === NARAKA PATH === */
        ShinobiProfile.builder("naraka_path").name("Naraka Path").title("Six Paths of Pain").faction(ShinobiProfile.Faction.AKATSUKI).hostile(true).strength(3).health(180.0).melee(6.0F).speed(0.29).ninjaXp(55).vanillaXp(6).spawnWeight(0).named(true).dodge(0.25F).aggression(1.0F)
            .jutsu(Jutsu.NARAKA_PATH, Jutsu.BODY_FLICKER).teaches(Jutsu.NARAKA_PATH, Jutsu.BODY_FLICKER)
            .egg(0xE8742A, 0x3A3A3A).quote("The King of Hell judges.").look(0xE8742A, 0x3A3A3A, 344).register();
        // Strength 3 puts Naraka Path one step below the other paths: ninjaXp 10 + 15 × 3 = 55 and
        // vanillaXp 3 + 3 = 6.
        ShinobiProfile.markExtra("naraka_path");

        /* === MIZUKI === */
        ShinobiProfile.builder("mizuki").name("Mizuki").title("Traitor Chunin").faction(ShinobiProfile.Faction.ROGUE).hostile(true).strength(2).health(90.0).melee(5.0F).speed(0.29).ninjaXp(40).vanillaXp(5).spawnWeight(0).named(true).dodge(0.25F).aggression(1.0F)
            .jutsu(Jutsu.WINDMILL_SHURIKEN, Jutsu.SUBSTITUTION, Jutsu.BODY_FLICKER)
            .teaches(Jutsu.WINDMILL_SHURIKEN, Jutsu.SUBSTITUTION, Jutsu.BODY_FLICKER)
            .egg(0x9AC0E0, 0x3A3A3A).quote("The Nine-Tails is inside you, Naruto. Everyone knows but you.").look(0x9AC0E0, 0x3A3A3A, 32).register();
        // ROGUE, hostile, aggression 1.0F. Dodge stays 0.25F because only the strength-0 entries
        // in this method use 0.0F.
        ShinobiProfile.markExtra("mizuki");

        /* === EBISU === */
        ShinobiProfile.builder("ebisu").name("Ebisu").title("Elite Tutor").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(2).health(90.0).melee(4.0F).speed(0.29).ninjaXp(40).vanillaXp(5).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.CLONE_JUTSU, Jutsu.SHADOW_CLONE, Jutsu.BODY_FLICKER)
            .teaches(Jutsu.CLONE_JUTSU, Jutsu.SHADOW_CLONE, Jutsu.BODY_FLICKER)
            .egg(0x2A2A2A, 0x3A3A3A).quote("There are no shortcuts to becoming Hokage, Honourable Grandson.").look(0x2A2A2A, 0x3A3A3A, 32).register();
        // As a friendly Leaf entry, Ebisu gets aggression 0.5F. Strength 2 gives ninjaXp 40 and
        // vanillaXp 5.
        ShinobiProfile.markExtra("ebisu");

        /* === DAN KATO === */
        ShinobiProfile.builder("dan_kato").name("Dan Kato").title("Jonin of the Leaf").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(4).health(160.0).melee(6.0F).speed(0.29).ninjaXp(70).vanillaXp(7).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.EARTH_WALL, Jutsu.BODY_FLICKER).teaches(Jutsu.EARTH_WALL, Jutsu.BODY_FLICKER)
            .egg(0xD8D8D8, 0x3A3A3A).quote("I'll be Hokage - so no one I love has to die again.").look(0xD8D8D8, 0x3A3A3A, 32).register();
        // Strength 4 with health 160, the same pair as Tsume and Shibi below, while Torune at
        // strength 4 has 150. Health values are set one by one.
        ShinobiProfile.markExtra("dan_kato");

        /* === NAWAKI SENJU === */
        ShinobiProfile.builder("nawaki_senju").name("Nawaki Senju").title("Genin of the Leaf").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(1).health(50.0).melee(3.0F).speed(0.29).ninjaXp(25).vanillaXp(4).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.CLONE_JUTSU, Jutsu.SUBSTITUTION).teaches(Jutsu.CLONE_JUTSU, Jutsu.SUBSTITUTION)
            .egg(0x8A5A2A, 0x3A6E3A).quote("I'm going to be Hokage, sis!").look(0x8A5A2A, 0x3A6E3A, 33).register();
        // Strength 1 gives ninjaXp 10 + 15 = 25 and vanillaXp 4. Both jutsu lists hold the same
        // two entries.
        ShinobiProfile.markExtra("nawaki_senju");

        /* === HANA INUZUKA === */
        ShinobiProfile.builder("hana_inuzuka").name("Hana Inuzuka").title("Veterinary Ninja").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(3).health(120.0).melee(5.0F).speed(0.29).ninjaXp(55).vanillaXp(6).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.FANG_OVER_FANG, Jutsu.MYSTICAL_PALM, Jutsu.SUMMON_NINKEN)
            .teaches(Jutsu.FANG_OVER_FANG, Jutsu.MYSTICAL_PALM, Jutsu.SUMMON_NINKEN)
            .egg(0x5A3A2A, 0x3A3A3A).quote("Kiba, you idiot. Akamaru needs rest.").look(0x5A3A2A, 0x3A3A3A, 24).register();
        // Shares FANG_OVER_FANG and SUMMON_NINKEN with Tsume, so a change to either Jutsu constant
        // reaches both profiles.
        ShinobiProfile.markExtra("hana_inuzuka");

        /* === TSUME INUZUKA === */
        ShinobiProfile.builder("tsume_inuzuka").name("Tsume Inuzuka").title("Head of the Inuzuka").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(4).health(160.0).melee(7.0F).speed(0.29).ninjaXp(70).vanillaXp(7).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.FANG_OVER_FANG, Jutsu.FANG_WOLF_FANG, Jutsu.SUMMON_NINKEN)
            .teaches(Jutsu.FANG_OVER_FANG, Jutsu.FANG_WOLF_FANG, Jutsu.SUMMON_NINKEN)
            .egg(0x4A3020, 0x3A3A3A).quote("An Inuzuka never leaves their partner behind!").look(0x4A3020, 0x3A3A3A, 4).register();
        // Strength 4 and melee 7.0F. Its lists differ from Hana's only in FANG_WOLF_FANG.
        ShinobiProfile.markExtra("tsume_inuzuka");

        /* === SHIBI ABURAME === */
        ShinobiProfile.builder("shibi_aburame").name("Shibi Aburame").title("Head of the Aburame").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(4).health(160.0).melee(5.0F).speed(0.29).ninjaXp(70).vanillaXp(7).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.INSECT_SWARM, Jutsu.INSECT_WALL, Jutsu.INSECT_CLONE)
            .teaches(Jutsu.INSECT_SWARM, Jutsu.INSECT_WALL, Jutsu.INSECT_CLONE)
            .egg(0x2A2A2A, 0x3A3A3A).quote("The insects will tell us.").look(0x2A2A2A, 0x3A3A3A, 128).register();
        // Ids are the display name in lower case with spaces turned to underscores, as here. Ise
        // and Fuso below are the exceptions.
        ShinobiProfile.markExtra("shibi_aburame");

        /* === TORUNE ABURAME === */
        ShinobiProfile.builder("torune_aburame").name("Torune Aburame").title("Root").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(4).health(150.0).melee(6.0F).speed(0.29).ninjaXp(70).vanillaXp(7).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.BUG_BITE, Jutsu.INSECT_SWARM, Jutsu.BODY_FLICKER)
            .teaches(Jutsu.BUG_BITE, Jutsu.INSECT_SWARM, Jutsu.BODY_FLICKER)
            .egg(0x2A2A2A, 0x2A2A3A).quote("Don't touch me. Ever.").look(0x2A2A2A, 0x2A2A3A, 0).register();
        // The jutsu order in both calls is kept identical. Strength 4 again gives 70 and 7.
        ShinobiProfile.markExtra("torune_aburame");

        /* === BUTSUMA SENJU === */
        ShinobiProfile.builder("butsuma_senju").name("Butsuma Senju").title("Head of the Senju").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(5).health(220.0).melee(9.0F).speed(0.29).ninjaXp(85).vanillaXp(8).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.EARTH_WALL, Jutsu.BODY_FLICKER).teaches(Jutsu.EARTH_WALL, Jutsu.BODY_FLICKER)
            .egg(0x2A1A10, 0x8A2A2A).quote("We are shinobi. Children die in war.").look(0x2A1A10, 0x8A2A2A, 0).register();
        // Strength 5 gives ninjaXp 10 + 75 = 85 and vanillaXp 8, the top values among the friendly
        // Leaf entries here.
        ShinobiProfile.markExtra("butsuma_senju");

        /* === HAYATE GEKKO === */
        ShinobiProfile.builder("hayate_gekko").name("Hayate Gekko").title("Exam Proctor").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(3).health(110.0).melee(6.0F).speed(0.29).ninjaXp(55).vanillaXp(6).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.DANCE_OF_THE_CRESCENT_MOON, Jutsu.BODY_FLICKER)
            .teaches(Jutsu.DANCE_OF_THE_CRESCENT_MOON, Jutsu.BODY_FLICKER)
            .egg(0x3A2A1E, 0x3A3A3A).quote("*cough* Begin.").look(0x3A2A1E, 0x3A3A3A, 32).register();
        // Strength 3 gives 55 and 6, with health 110 and melee 6.0F chosen independently.
        ShinobiProfile.markExtra("hayate_gekko");

        /* === CHIRIKU === */
        ShinobiProfile.builder("chiriku").name("Chiriku").title("Head Monk of the Fire Temple").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(4).health(180.0).melee(7.0F).speed(0.29).ninjaXp(70).vanillaXp(7).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.PALM_BOTTOM, Jutsu.BODY_FLICKER).teaches(Jutsu.PALM_BOTTOM, Jutsu.BODY_FLICKER)
            .egg(0x2A2A2A, 0xE8A040).quote("Peace be with you - but I will defend this temple.").look(0x2A2A2A, 0xE8A040, 128).register();
        // The faction is set explicitly and is not read from the title. Chiriku is Leaf even
        // though his title names a temple.
        ShinobiProfile.markExtra("chiriku");

        /* === YAKUMO KURAMA === */
        ShinobiProfile.builder("yakumo_kurama").name("Yakumo Kurama").title("Kurama Clan").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(2).health(70.0).melee(2.0F).speed(0.29).ninjaXp(40).vanillaXp(5).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.HELL_VIEWING, Jutsu.BODY_FLICKER).teaches(Jutsu.HELL_VIEWING, Jutsu.BODY_FLICKER)
            .egg(0xC8A07A, 0xE8B8C8).quote("My paintings come alive.").look(0xC8A07A, 0xE8B8C8, 136).register();
        // Melee 2.0F at strength 2 shows melee is not derived from strength either. Mizuki, also
        // strength 2, has 5.0F.
        ShinobiProfile.markExtra("yakumo_kurama");

        /* === NONO YAKUSHI === */
        ShinobiProfile.builder("nono_yakushi").name("Nono Yakushi").title("Mother of the Orphanage").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(3).health(120.0).melee(4.0F).speed(0.29).ninjaXp(55).vanillaXp(6).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.MYSTICAL_PALM, Jutsu.CHAKRA_SCALPEL, Jutsu.BODY_FLICKER)
            .teaches(Jutsu.MYSTICAL_PALM, Jutsu.CHAKRA_SCALPEL, Jutsu.BODY_FLICKER)
            .egg(0xB8B8B8, 0x2A2A3A).quote("From today, your name is Kabuto.").look(0xB8B8B8, 0x2A2A3A, 136).register();
        // Three jutsu are listed and the same three are taught. Strength 3 gives 55 and 6.
        ShinobiProfile.markExtra("nono_yakushi");

        /* === HOTARU === */
        ShinobiProfile.builder("hotaru").name("Hotaru").title("Tsuchigumo Clan").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(1).health(60.0).melee(2.0F).speed(0.29).ninjaXp(25).vanillaXp(4).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.BODY_FLICKER).teaches(Jutsu.BODY_FLICKER)
            .egg(0xC8A878, 0xE8D8B8).quote("Master Utakata, teach me the bubbles!").look(0xC8A878, 0xE8D8B8, 8).register();
        // Both lists hold a single jutsu. Strength 1 gives ninjaXp 25 and vanillaXp 4.
        ShinobiProfile.markExtra("hotaru");

        /* === SHIBUKI === */
        ShinobiProfile.builder("shibuki").name("Shibuki").title("Leader of the Hidden Waterfall").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(2).health(100.0).melee(4.0F).speed(0.29).ninjaXp(40).vanillaXp(5).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.WATER_DRAGON, Jutsu.BODY_FLICKER).teaches(Jutsu.WATER_DRAGON, Jutsu.BODY_FLICKER)
            .egg(0x3A2A1A, 0x3A3A3A).quote("Fu, maybe not right next to the village?").look(0x3A2A1A, 0x3A3A3A, 1).register();
        // Faction LEAF, strength 2, giving 40 and 5.
        ShinobiProfile.markExtra("shibuki");

        /* === MAKI === */
        ShinobiProfile.builder("maki").name("Maki").title("Pakura's Student").faction(ShinobiProfile.Faction.SAND).hostile(false).strength(3).health(110.0).melee(5.0F).speed(0.29).ninjaXp(55).vanillaXp(6).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.VACUUM_BLAST, Jutsu.BODY_FLICKER).teaches(Jutsu.VACUUM_BLAST, Jutsu.BODY_FLICKER)
            .egg(0x2A2A3A, 0x3A3A3A).quote("Pakura-sensei... the village betrayed you.").look(0x2A2A3A, 0x3A3A3A, 8).register();
        // Maki is SAND yet friendly, so hostility is chosen per entry rather than by faction.
        ShinobiProfile.markExtra("maki");

        /* === EBIZO === */
        ShinobiProfile.builder("ebizo").name("Ebizo").title("Elder of the Sand").faction(ShinobiProfile.Faction.SAND).hostile(false).strength(3).health(110.0).melee(3.0F).speed(0.29).ninjaXp(55).vanillaXp(6).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.PUPPET_ARMY, Jutsu.BODY_FLICKER).teaches(Jutsu.PUPPET_ARMY, Jutsu.BODY_FLICKER)
            .egg(0xD8D8D8, 0x8A6A4A).quote("Big sister, the Kazekage needs your counsel.").look(0xD8D8D8, 0x8A6A4A, 128).register();
        // Strength 3 gives 55 and 6. Melee 3.0F is lower than Maki's 5.0F at the same strength.
        ShinobiProfile.markExtra("ebizo");

        /* === HARUSAME === */
        ShinobiProfile.builder("harusame").name("Harusame").title("Utakata's Master").faction(ShinobiProfile.Faction.MIST).hostile(false).strength(4).health(150.0).melee(6.0F).speed(0.29).ninjaXp(70).vanillaXp(7).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.BUBBLES_TECHNIQUE, Jutsu.WATER_DRAGON, Jutsu.BODY_FLICKER)
            .teaches(Jutsu.BUBBLES_TECHNIQUE, Jutsu.WATER_DRAGON, Jutsu.BODY_FLICKER)
            .egg(0x4A4A5A, 0x3A3A3A).quote("Your life is precious, Utakata.").look(0x4A4A5A, 0x3A3A3A, 0).register();
        // A friendly MIST entry. Shizuma, next, is a hostile MIST entry, so one faction holds both
        // kinds.
        ShinobiProfile.markExtra("harusame");

        /* === SHIZUMA HOSHIGAKI === */
        ShinobiProfile.builder("shizuma_hoshigaki").name("Shizuma Hoshigaki").title("Hoshigaki Clan").faction(ShinobiProfile.Faction.MIST).hostile(true).strength(4).health(160.0).melee(7.0F).speed(0.29).ninjaXp(70).vanillaXp(7).spawnWeight(0).named(true).dodge(0.25F).aggression(1.0F)
            .jutsu(Jutsu.WATER_SHARK, Jutsu.HIDING_IN_MIST).teaches(Jutsu.WATER_SHARK, Jutsu.HIDING_IN_MIST)
            .egg(0x3A5E8C, 0x3A3A3A).quote("The Mist needs the old ways back.").look(0x3A5E8C, 0x3A3A3A, 1).register();
        // Being hostile, Shizuma gets aggression 1.0F. Strength 4 gives 70 and 7.
        ShinobiProfile.markExtra("shizuma_hoshigaki");

        /* === MISUMI TSURUGI === */
        ShinobiProfile.builder("misumi_tsurugi").name("Misumi Tsurugi").title("Kabuto's Teammate").faction(ShinobiProfile.Faction.SOUND).hostile(true).strength(2).health(90.0).melee(4.0F).speed(0.29).ninjaXp(40).vanillaXp(5).spawnWeight(0).named(true).dodge(0.25F).aggression(1.0F)
            .jutsu(Jutsu.SOFT_PHYSIQUE_MODIFICATION, Jutsu.BODY_FLICKER).teaches(Jutsu.SOFT_PHYSIQUE_MODIFICATION, Jutsu.BODY_FLICKER)
            .egg(0x2A2A2A, 0x3A3A3A).quote("I'll wrap you up and squeeze.").look(0x2A2A2A, 0x3A3A3A, 0).register();
        // The one SOUND entry here is hostile, with aggression 1.0F. Strength 2 gives 40 and 5.
        ShinobiProfile.markExtra("misumi_tsurugi");

        /* === ATSUI === */
        ShinobiProfile.builder("atsui").name("Atsui").title("Cloud Shinobi").faction(ShinobiProfile.Faction.CLOUD).hostile(false).strength(3).health(120.0).melee(6.0F).speed(0.29).ninjaXp(55).vanillaXp(6).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.FLASH_PILLAR, Jutsu.LIGHTNING_HOUND).teaches(Jutsu.FLASH_PILLAR, Jutsu.LIGHTNING_HOUND)
            .egg(0xF5D76E, 0x3A3A3A).quote("Big sis! I'll burn them all!").look(0xF5D76E, 0x3A3A3A, 1).register();
        // A friendly CLOUD entry with aggression 0.5F. Strength 3 gives 55 and 6.
        ShinobiProfile.markExtra("atsui");

        /* === DODAI === */
        ShinobiProfile.builder("dodai").name("Dodai").title("Raikage's Bodyguard").faction(ShinobiProfile.Faction.CLOUD).hostile(false).strength(4).health(180.0).melee(7.0F).speed(0.29).ninjaXp(70).vanillaXp(7).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.LIGHTNING_HOUND, Jutsu.BODY_FLICKER).teaches(Jutsu.LIGHTNING_HOUND, Jutsu.BODY_FLICKER)
            .egg(0xF2F2F2, 0x3A3A3A).quote("Easy now, Lord Third.").look(0xF2F2F2, 0x3A3A3A, 0).register();
        // Strength 4 with health 180, matching Chiriku's pairing.
        ShinobiProfile.markExtra("dodai");

        /* === SECOND RAIKAGE === */
        ShinobiProfile.builder("second_raikage").name("Second Raikage").title("Second Raikage").faction(ShinobiProfile.Faction.CLOUD).hostile(false).strength(6).health(300.0).melee(11.0F).speed(0.29).ninjaXp(100).vanillaXp(9).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.LIGHTNING_HOUND, Jutsu.BLACK_LIGHTNING, Jutsu.BODY_FLICKER)
            .teaches(Jutsu.LIGHTNING_HOUND, Jutsu.BLACK_LIGHTNING, Jutsu.BODY_FLICKER)
            .egg(0xF2F2F2, 0xE8C840).quote("An alliance... with the Leaf.").look(0xF2F2F2, 0xE8C840, 2176).register();
        // Strength 6 gives ninjaXp 10 + 90 = 100 and vanillaXp 9. Melee 11.0F is the highest in
        // this method. The title repeats the display name, which the builder accepts as separate
        // values.
        ShinobiProfile.markExtra("second_raikage");

        /* === NANIGASHI === */
        ShinobiProfile.builder("nanigashi").name("Nanigashi").title("Stone Shinobi").faction(ShinobiProfile.Faction.STONE).hostile(false).strength(3).health(120.0).melee(5.0F).speed(0.29).ninjaXp(55).vanillaXp(6).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.EARTH_WALL, Jutsu.ROCK_FIST).teaches(Jutsu.EARTH_WALL, Jutsu.ROCK_FIST)
            .egg(0x3A3A3A, 0x3A3A3A).quote("He got away from me, Kitsuchi.").look(0x3A3A3A, 0x3A3A3A, 0).register();
        // Both egg colours are the same value, and look() repeats them. Strength 3 gives 55 and 6.
        ShinobiProfile.markExtra("nanigashi");

        /* === ISE === */
        ShinobiProfile.builder("ise_uzumaki").name("Ise").title("Nagato's Father").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(0).health(40.0).melee(1.0F).speed(0.29).ninjaXp(10).vanillaXp(3).spawnWeight(0).named(true).dodge(0.0F).aggression(0.5F)
            .jutsu(Jutsu.BODY_FLICKER).teaches(Jutsu.BODY_FLICKER)
            .egg(0xC8202A, 0x4A4A5A).quote("Run, Nagato!").look(0xC8202A, 0x4A4A5A, 0).register();
        // The id "ise_uzumaki" is longer than the display name "Ise", and markExtra takes the id,
        // not the name. Strength 0 gives ninjaXp 10 and vanillaXp 3, with dodge 0.0F.
        ShinobiProfile.markExtra("ise_uzumaki");

        /* === FUSO === */
        ShinobiProfile.builder("fuso_uzumaki").name("Fuso").title("Nagato's Mother").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(0).health(40.0).melee(1.0F).speed(0.29).ninjaXp(10).vanillaXp(3).spawnWeight(0).named(true).dodge(0.0F).aggression(0.5F)
            .jutsu(Jutsu.BODY_FLICKER).teaches(Jutsu.BODY_FLICKER)
            .egg(0xC8202A, 0x6A6A8A).quote("Stay behind me, Nagato.").look(0xC8202A, 0x6A6A8A, 136).register();
        // Follows the same id-versus-name split as Ise. Strength 0 again gives 10, 3 and dodge
        // 0.0F.
        ShinobiProfile.markExtra("fuso_uzumaki");

        /* === GATO === */
        ShinobiProfile.builder("gato").name("Gato").title("Shipping Magnate").faction(ShinobiProfile.Faction.ROGUE).hostile(true).strength(0).health(40.0).melee(2.0F).speed(0.29).ninjaXp(10).vanillaXp(3).spawnWeight(0).named(true).dodge(0.0F).aggression(1.0F)
            .jutsu(Jutsu.BODY_FLICKER).teaches(Jutsu.BODY_FLICKER)
            .egg(0x2A2A2A, 0x3A3A4A).quote("Why pay a ninja when I can just not pay him?").look(0x2A2A2A, 0x3A3A4A, 128).register();
        // Hostile at strength 0, so the two rules apply independently: dodge 0.0F comes from
        // strength and aggression 1.0F from hostility.
        ShinobiProfile.markExtra("gato");

        /* === TAJIMA UCHIHA === */
        ShinobiProfile.builder("tajima_uchiha").name("Tajima Uchiha").title("Head of the Uchiha").faction(ShinobiProfile.Faction.ROGUE).hostile(true).strength(5).health(220.0).melee(9.0F).speed(0.29).ninjaXp(85).vanillaXp(8).spawnWeight(0).named(true).dodge(0.25F).aggression(1.0F)
            .jutsu(Jutsu.FIREBALL, Jutsu.BODY_FLICKER).teaches(Jutsu.FIREBALL, Jutsu.BODY_FLICKER)
            .egg(0x1A1A1A, 0x3A2A3A).quote("A Senju is a Senju. Child or not.").look(0x1A1A1A, 0x3A2A3A, 0).register();
        // A hostile ROGUE entry at strength 5, giving ninjaXp 85 and vanillaXp 8.
        ShinobiProfile.markExtra("tajima_uchiha");

        /* === HIDARI === */
        ShinobiProfile.builder("hidari").name("Hidari").title("Human God Tree").faction(ShinobiProfile.Faction.ROGUE).hostile(true).strength(6).health(320.0).melee(10.0F).speed(0.29).ninjaXp(100).vanillaXp(9).spawnWeight(0).named(true).dodge(0.25F).aggression(1.0F)
            .jutsu(Jutsu.WOOD_SPIKES, Jutsu.IMPALING_SPEAR_TREE, Jutsu.ABSORB_JUTSU)
            .teaches(Jutsu.WOOD_SPIKES, Jutsu.IMPALING_SPEAR_TREE, Jutsu.ABSORB_JUTSU)
            .egg(0xE8E8E0, 0xD8D8D0).quote("Jura. Tell me what you're reading.").look(0xE8E8E0, 0xD8D8D0, 128).register();
        // Health 320 is the highest here, above the Second Raikage's 300 at the same strength 6,
        // which still gives 100 and 9.
        ShinobiProfile.markExtra("hidari");

        /* === IWABEE YUINO === */
        ShinobiProfile.builder("iwabee_yuino").name("Iwabee Yuino").title("Genin of the Leaf").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(2).health(90.0).melee(5.0F).speed(0.29).ninjaXp(40).vanillaXp(5).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.EARTH_WALL, Jutsu.BODY_FLICKER).teaches(Jutsu.EARTH_WALL, Jutsu.BODY_FLICKER)
            .egg(0x6A4A2A, 0x4A6A3A).quote("Ninja fight with their bodies, not gadgets!").look(0x6A4A2A, 0x4A6A3A, 32).register();
        // Strength 2 gives 40 and 5. Its jutsu pair matches Dan Kato's and Butsuma's.
        ShinobiProfile.markExtra("iwabee_yuino");

        /* === DENKI KAMINARIMON === */
        ShinobiProfile.builder("denki_kaminarimon").name("Denki Kaminarimon").title("Genin of the Leaf").faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(1).health(70.0).melee(3.0F).speed(0.29).ninjaXp(25).vanillaXp(4).spawnWeight(0).named(true).dodge(0.25F).aggression(0.5F)
            .jutsu(Jutsu.LIGHTNING_STRIKE, Jutsu.BODY_FLICKER).teaches(Jutsu.LIGHTNING_STRIKE, Jutsu.BODY_FLICKER)
            .egg(0x5A4A3A, 0xD8D8D8).quote("I-I'm not strong. But I can still help.").look(0x5A4A3A, 0xD8D8D8, 32).register();
        // This is the last entry, so registerAll finishes once Denki is marked. Strength 1 gives
        // 25 and 4.
        ShinobiProfile.markExtra("denki_kaminarimon");
    }
}
