/*
 * Registers a fixed roster of shinobi profiles when registerAll runs, one builder chain per
 * character, with no data read from outside and nothing returned. Each chain starts from
 * ShinobiProfile.builder with a snake_case id. It then sets display text, faction and hostility,
 * combat numbers, the jutsu the entity casts and the jutsu it teaches, egg and look colours, spawn
 * weight, the named and deceased flags and a quote, and ends in register. Across the roster,
 * strength fixes a block of tier stats, while health, melee, speed, dodge and aggression vary per
 * character.
 */
package com.drasano.narutocraft.entity;

import com.drasano.narutocraft.jutsu.Jutsu;

/** The shinobi character roster. */
final class Roster {
    /**
     * Private so no instance is ever made; with the class final and package-private, registerAll
     * is reached only as a static call from code in the same package.
     */
    private Roster() {}

    /**
     * Registers each profile as its own builder chain, in the order written, with no loop, shared
     * variable or return value, so adding, removing or reordering one entry does not affect any
     * other. Every builder id here is distinct, and this method makes no duplicate check of its
     * own. Strength fixes the tier stats in every entry: jutsuPower = 0.53 + 0.03 × strength,
     * vanillaXp = 10 + 3 × strength, ninjaXp = strength²/2 + strength + 10 rounded, armor =
     * strength/3 rounded, and knockbackResist = strength/40 rounded to two places.
     */
    static void registerAll() {
        // Strength 27 gives knockbackResist 0.68 (27/40 = 0.675 rounded up), jutsuPower 1.34 (0.53
        // + 0.81), ninjaXp 402 (364.5 + 27 + 10 = 401.5 rounded), vanillaXp 91 and armor 9, shared
        // by all five strength-27 entries. Resistance is -1 up to strength 12, 1 for 14–18, 2 for
        // 20–24 and 3 for 27–30. SpawnWeight runs 15, 6, 5, 4, 3, 2, 1 as strength rises through
        // 1, 3, 4–8, 10–12, 14–18, 20–22 and 24–30. The teach list repeats the six cast jutsu and
        // appends three more, nine in all, the longest teach list here.
        ShinobiProfile.builder("naruto_uzumaki").name("Naruto Uzumaki").title("Seventh Hokage")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(27).health(463).resistance(3).melee(13.7f).speed(0.322).armor(9).knockbackResist(0.68).jutsuPower(1.34f).ninjaXp(402).vanillaXp(91).dodge(0.3f).aggression(1.0f)
                .jutsu(Jutsu.RASENSHURIKEN, Jutsu.SAGE_ART_RASENGAN, Jutsu.NARUTO_BARRAGE, Jutsu.MULTI_SHADOW_CLONE, Jutsu.TAILED_BEAST_BOMB, Jutsu.TRUTH_SEEKING_BALLS)
                .teaches(Jutsu.RASENSHURIKEN, Jutsu.SAGE_ART_RASENGAN, Jutsu.NARUTO_BARRAGE, Jutsu.MULTI_SHADOW_CLONE, Jutsu.TAILED_BEAST_BOMB, Jutsu.TRUTH_SEEKING_BALLS, Jutsu.RASENGAN, Jutsu.SHADOW_CLONE, Jutsu.BARYON_MODE)
                .egg(0xF5C518, 0x2F7FE0).spawnWeight(1).named(true).deceased(false)
                .quote("Overwhelming numbers + improvisation.")
                .look(0xF5C518, 0xF57C00, 33)
                .register();

        // Same strength-27 block as naruto_uzumaki, so only health, melee, speed, dodge and
        // aggression set it apart. Its health of 412 is the lowest of the five strength-27
        // entries. Dodge 0.75 is the highest of the three dodge values used anywhere (0.3, 0.5,
        // 0.75). FIREBALL and TSUKUYOMI are appended to the teach list and are not in the cast
        // list. Egg and look share the first colour 0x1B1B2F but differ in the second.
        ShinobiProfile.builder("sasuke_uchiha").name("Sasuke Uchiha").title("Wandering Shinobi")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(27).health(412).resistance(3).melee(15.5f).speed(0.307).armor(9).knockbackResist(0.68).jutsuPower(1.34f).ninjaXp(402).vanillaXp(91).dodge(0.75f).aggression(0.75f)
                .jutsu(Jutsu.CHIDORI, Jutsu.KIRIN, Jutsu.AMATERASU, Jutsu.SUSANOO, Jutsu.AMENOTEJIKARA, Jutsu.LION_COMBO)
                .teaches(Jutsu.CHIDORI, Jutsu.KIRIN, Jutsu.AMATERASU, Jutsu.SUSANOO, Jutsu.AMENOTEJIKARA, Jutsu.LION_COMBO, Jutsu.FIREBALL, Jutsu.TSUKUYOMI)
                .egg(0x1B1B2F, 0x1A1A1A).spawnWeight(1).named(true).deceased(false)
                .quote("Lightning-fast precision.")
                .look(0x1B1B2F, 0xE8E8E8, 1)
                .register();

        // Strength 16 is the most crowded band: resistance 1, armor 5 (16/3 ≈ 5.33),
        // knockbackResist 0.4, jutsuPower 1.01 (0.53 + 0.48), ninjaXp 154 (128 + 16 + 10),
        // vanillaXp 58 (10 + 48) and spawnWeight 3. Cast and teach lists are identical, six
        // entries each, so nothing is teach-only. The look swaps the two egg colours, a pattern
        // many entries follow.
        ShinobiProfile.builder("sakura_haruno").name("Sakura Haruno").title("Medical Ninja")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(16).health(201).resistance(1).melee(10.3f).speed(0.335).armor(5).knockbackResist(0.4).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.HUNDRED_HEALINGS, Jutsu.CHERRY_BLOSSOM_IMPACT, Jutsu.EARTH_SPEARS, Jutsu.FUINJUTSU, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.HUNDRED_HEALINGS, Jutsu.CHERRY_BLOSSOM_IMPACT, Jutsu.EARTH_SPEARS, Jutsu.FUINJUTSU, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .egg(0xC8102E, 0xF2A6C0).spawnWeight(3).named(true).deceased(false)
                .quote("Brawler-healer.")
                .look(0xF2A6C0, 0xC8102E, 32)
                .register();

        // Strength 22 band: resistance 2, armor 7 (22/3 ≈ 7.33 rounded down), knockbackResist
        // 0.55, jutsuPower 1.19, ninjaXp 274 (242 + 22 + 10), vanillaXp 76 and spawnWeight 2.
        // KAMUI and HELL_VIEWING are appended to the teach list after the six cast jutsu. The look
        // reuses the egg's first colour, 0xD8D8D8, but pairs it with 0x5B6E3A, which the egg does
        // not contain.
        ShinobiProfile.builder("kakashi_hatake").name("Kakashi Hatake").title("Sixth Hokage")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(22).health(305).resistance(2).melee(12.8f).speed(0.307).armor(7).knockbackResist(0.55).jutsuPower(1.19f).ninjaXp(274).vanillaXp(76).dodge(0.5f).aggression(0.75f)
                .jutsu(Jutsu.LIGHTNING_BLADE, Jutsu.CHIDORI, Jutsu.WATER_DRAGON, Jutsu.LIGHTNING_HOUND, Jutsu.SUMMON_NINKEN, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.LIGHTNING_BLADE, Jutsu.CHIDORI, Jutsu.WATER_DRAGON, Jutsu.LIGHTNING_HOUND, Jutsu.SUMMON_NINKEN, Jutsu.BODY_FLICKER, Jutsu.KAMUI, Jutsu.HELL_VIEWING)
                .egg(0xD8D8D8, 0x2A2A2A).spawnWeight(2).named(true).deceased(false)
                .quote("Analytical and adaptive.")
                .look(0xD8D8D8, 0x5B6E3A, 34)
                .register();

        // Strength 10 band: resistance -1, armor 3 (10/3 ≈ 3.33), knockbackResist 0.25, jutsuPower
        // 0.83, ninjaXp 70 (50 + 10 + 10), vanillaXp 40 and spawnWeight 4. No entry uses
        // resistance 0, so resistance jumps from -1 straight to 1 at strength 14. The four cast
        // jutsu are taught one for one. The look reverses the egg pair and is identical to
        // black_zetsu's look.
        ShinobiProfile.builder("sai").name("Sai (Sai Yamanaka)").title("Jonin")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(10).health(92).resistance(-1).melee(7.6f).speed(0.288).armor(3).knockbackResist(0.25).jutsuPower(0.83f).ninjaXp(70).vanillaXp(40).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.CHOJU_GIGA, Jutsu.SNAKE_HANDS, Jutsu.INK_MIST, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.CHOJU_GIGA, Jutsu.SNAKE_HANDS, Jutsu.INK_MIST, Jutsu.BODY_FLICKER)
                .egg(0x1A1A1A, 0x111111).spawnWeight(4).named(true).deceased(false)
                .quote("Stealth reconnaissance + long-range assault with summoned ink beasts; flies on ink birds; swift tanto taijutsu.")
                .look(0x111111, 0x1A1A1A, 0)
                .register();

        // Strength 11 entries round at the halves: knockbackResist 0.28 comes from 11/40 = 0.275,
        // and ninjaXp 82 from 60.5 + 11 + 10 = 81.5. WATER_DRAGON and EARTH_SPEARS are the same
        // constants that kakashi_hatake and sakura_haruno list, so profiles share Jutsu constants
        // rather than holding their own. Aggression is 0.75, the lower of the two common
        // aggression values.
        ShinobiProfile.builder("yamato").name("Yamato (Tenzo)").title("Jonin / ANBU")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(11).health(106).resistance(-1).melee(9.2f).speed(0.282).armor(4).knockbackResist(0.28).jutsuPower(0.86f).ninjaXp(82).vanillaXp(43).dodge(0.5f).aggression(0.75f)
                .jutsu(Jutsu.WOOD_DRAGON, Jutsu.WOOD_GOLEM, Jutsu.WATER_DRAGON, Jutsu.EARTH_SPEARS, Jutsu.WOOD_SPIKES, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.WOOD_DRAGON, Jutsu.WOOD_GOLEM, Jutsu.WATER_DRAGON, Jutsu.EARTH_SPEARS, Jutsu.WOOD_SPIKES, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x4A3A2A).spawnWeight(4).named(true).deceased(false)
                .quote("Defensive builder; captures with wood structures, tailed beast suppression, supports allies.")
                .look(0x4A3A2A, 0x3A3A3A, 32)
                .register();

        // Strength 11 block again; 0.31 is written without the trailing zero and is the same
        // double as 0.310. The five cast jutsu are all taught. GENTLE_FIST, AIR_PALM, ROTATION and
        // SIXTY_FOUR_PALMS reappear in neji_hyuga and hiashi_hyuga. The title is a free string and
        // is not tied to the strength band.
        ShinobiProfile.builder("hinata_hyuga").name("Hinata Hyuga (Hinata Uzumaki)").title("Chunin")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(11).health(113).resistance(-1).melee(8.9f).speed(0.31).armor(4).knockbackResist(0.28).jutsuPower(0.86f).ninjaXp(82).vanillaXp(43).dodge(0.5f).aggression(0.75f)
                .jutsu(Jutsu.GENTLE_FIST, Jutsu.TWIN_LION_FISTS, Jutsu.AIR_PALM, Jutsu.ROTATION, Jutsu.SIXTY_FOUR_PALMS)
                .teaches(Jutsu.GENTLE_FIST, Jutsu.TWIN_LION_FISTS, Jutsu.AIR_PALM, Jutsu.ROTATION, Jutsu.SIXTY_FOUR_PALMS)
                .egg(0xD9C8F0, 0x1E1A3A).spawnWeight(4).named(true).deceased(false)
                .quote("Graceful close-quarter Gentle Fist; blocks chakra points; defensive chakra palm-threads; sensor/scout role with Byakugan.")
                .look(0x1E1A3A, 0xD9C8F0, 8)
                .register();

        // Strength 7 band: armor 2 (7/3 ≈ 2.33), knockbackResist 0.18 (7/40 = 0.175 rounded up),
        // jutsuPower 0.74, ninjaXp 42 (24.5 + 7 + 10 = 41.5 rounded), vanillaXp 31 and spawnWeight
        // 5. Weight 5 covers every strength from 4 to 8. There are only two jutsu, both taught,
        // and dodge is 0.75.
        ShinobiProfile.builder("kiba_inuzuka").name("Kiba Inuzuka & Akamaru").title("Chunin")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(7).health(63).resistance(-1).melee(6.3f).speed(0.299).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.75f).aggression(1.0f)
                .jutsu(Jutsu.FANG_OVER_FANG, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.FANG_OVER_FANG, Jutsu.BODY_FLICKER)
                .egg(0x4A4A4A, 0x3A2A1E).spawnWeight(5).named(true).deceased(false)
                .quote("Spinning drill-like Gatsuga tornado attacks from two directions, beast-like speed, tracking.")
                .look(0x3A2A1E, 0x4A4A4A, 33)
                .register();

        // Strength 7 entry with kiba_inuzuka's stat block; health 70, melee 5.6 and speed 0.326
        // are the per-character numbers. ABSORB_JUTSU is cast by a dozen entries across several
        // factions. Egg and look both use 0x2A2A2A and 0x5A6B4A, in reversed order.
        ShinobiProfile.builder("shino_aburame").name("Shino Aburame").title("Jonin / Academy teacher")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(7).health(70).resistance(-1).melee(5.6f).speed(0.326).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.ABSORB_JUTSU, Jutsu.INSECT_SWARM, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.ABSORB_JUTSU, Jutsu.INSECT_SWARM, Jutsu.BODY_FLICKER)
                .egg(0x5A6B4A, 0x2A2A2A).spawnWeight(5).named(true).deceased(false)
                .quote("Methodical; plants tracking bugs early, absorbs the foe's chakra over time, uses insect clones to trick.")
                .look(0x2A2A2A, 0x5A6B4A, 1)
                .register();

        // Strength 7 entry whose two-jutsu list, TREE_BINDING plus BODY_FLICKER, is taught
        // unchanged. The quote is free text handed straight to the builder; this method checks
        // nothing in it. Speed 0.336 is near the top of the roster's span, which runs from 0.279
        // (hizashi_hyuga) to 0.341 (sasori and roshi).
        ShinobiProfile.builder("kurenai_yuhi").name("Kurenai Yuhi").title("Jonin")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(7).health(73).resistance(-1).melee(6.7f).speed(0.336).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.TREE_BINDING, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.TREE_BINDING, Jutsu.BODY_FLICKER)
                .egg(0xE8E8E8, 0x1A1A1A).spawnWeight(5).named(true).deceased(false)
                .quote("Genjutsu trap and kunai finisher; almost useless against Sharingan users (Itachi turned Mirror on her).")
                .look(0x1A1A1A, 0xE8E8E8, 136)
                .register();

        // Strength 8 band: armor 3 (8/3 ≈ 2.67 rounded up), knockbackResist 0.20, jutsuPower 0.77,
        // ninjaXp 50 (32 + 8 + 10), vanillaXp 34 and spawnWeight 5. The literals 0.300 and 0.20
        // equal 0.3 and 0.2. The five jutsu are taught one for one. CHAKRA_BLADES and FIREBALL
        // recur in asuma_sarutobi, and the egg and look here are copied exactly by shikaku_nara.
        ShinobiProfile.builder("shikamaru_nara").name("Shikamaru Nara").title("Eighth Hokage")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(8).health(66).resistance(-1).melee(7.8f).speed(0.300).armor(3).knockbackResist(0.20).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.5f).aggression(0.75f)
                .jutsu(Jutsu.CHAKRA_BLADES, Jutsu.SHADOW_STRANGLE, Jutsu.SHADOW_POSSESSION, Jutsu.FIREBALL, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.CHAKRA_BLADES, Jutsu.SHADOW_STRANGLE, Jutsu.SHADOW_POSSESSION, Jutsu.FIREBALL, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x2A2420).spawnWeight(5).named(true).deceased(false)
                .quote("Pure strategist.")
                .look(0x2A2420, 0x3A3A3A, 48)
                .register();

        // Strength 7 entry with four jutsu, taught unchanged. MIND_TRANSFER also appears in
        // inoichi_yamanaka and inojin_yamanaka. Inojin_yamanaka reuses this egg pair,
        // 0x6A3FA0/0xF5E07A, exactly, and its look colours too with a different third argument, so
        // egg colours alone do not tell these two profiles apart.
        ShinobiProfile.builder("ino_yamanaka").name("Ino Yamanaka").title("Jonin-level sensor")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(7).health(62).resistance(-1).melee(7.1f).speed(0.298).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.MIND_DESTRUCTION, Jutsu.MIND_TRANSFER, Jutsu.WATER_DRAGON, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.MIND_DESTRUCTION, Jutsu.MIND_TRANSFER, Jutsu.WATER_DRAGON, Jutsu.BODY_FLICKER)
                .egg(0x6A3FA0, 0xF5E07A).spawnWeight(5).named(true).deceased(false)
                .quote("Support; communication hub, possession of key enemies, sensory, healing.")
                .look(0xF5E07A, 0x6A3FA0, 24)
                .register();

        // Strength 10 block like sai, but with dodge 0.3, the lowest dodge setting.
        // BUTTERFLY_MODE, HUMAN_BOULDER and PARTIAL_EXPANSION reappear in choza_akimichi and
        // chocho_akimichi. Egg and look colours match choza_akimichi's exactly; only the third
        // look argument differs, 33 here against 4 there.
        ShinobiProfile.builder("choji_akimichi").name("Choji Akimichi").title("Jonin; later Akimichi clan head")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(10).health(99).resistance(-1).melee(6.8f).speed(0.309).armor(3).knockbackResist(0.25).jutsuPower(0.83f).ninjaXp(70).vanillaXp(40).dodge(0.3f).aggression(1.0f)
                .jutsu(Jutsu.BUTTERFLY_MODE, Jutsu.HUMAN_BOULDER, Jutsu.PARTIAL_EXPANSION, Jutsu.FIREBALL, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BUTTERFLY_MODE, Jutsu.HUMAN_BOULDER, Jutsu.PARTIAL_EXPANSION, Jutsu.FIREBALL, Jutsu.BODY_FLICKER)
                .egg(0xC8102E, 0xB5472A).spawnWeight(4).named(true).deceased(false)
                .quote("Bulldozer tank; rolls through enemies, giant fists, defends friends.")
                .look(0xB5472A, 0xC8102E, 33)
                .register();

        // Strength 10 block. The deceased flag is set on its own, apart from faction and
        // hostility, so a LEAF, non-hostile profile can still be marked deceased. The four jutsu
        // are taught unchanged. CHAKRA_BLADES is the same constant shikamaru_nara, chojuro and
        // mirai_sarutobi use.
        ShinobiProfile.builder("asuma_sarutobi").name("Asuma Sarutobi").title("Jonin")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(10).health(106).resistance(-1).melee(7.4f).speed(0.318).armor(3).knockbackResist(0.25).jutsuPower(0.83f).ninjaXp(70).vanillaXp(40).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.CHAKRA_BLADES, Jutsu.ASH_PILE_BURNING, Jutsu.FIREBALL, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.CHAKRA_BLADES, Jutsu.ASH_PILE_BURNING, Jutsu.FIREBALL, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x1A1A1A).spawnWeight(4).named(true).deceased(true)
                .quote("Close-range blade fighter extended with Wind chakra; combination with Ash clouds.")
                .look(0x1A1A1A, 0x3A3A3A, 32)
                .register();

        // Strength 11 block with aggression 1.35, a value only this entry and karui use; every
        // other entry uses 0.75 or 1.0. PRIMARY_LOTUS is teach-only, appended after the four cast
        // jutsu, and might_guy appends it as well. Egg and look match might_guy's exactly,
        // including the third look argument 32.
        ShinobiProfile.builder("rock_lee").name("Rock Lee").title("Jonin")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(11).health(108).resistance(-1).melee(7.4f).speed(0.331).armor(4).knockbackResist(0.28).jutsuPower(0.86f).ninjaXp(82).vanillaXp(43).dodge(0.75f).aggression(1.35f)
                .jutsu(Jutsu.LEAF_HURRICANE, Jutsu.DYNAMIC_ENTRY, Jutsu.REVERSE_LOTUS, Jutsu.MORNING_PEACOCK)
                .teaches(Jutsu.LEAF_HURRICANE, Jutsu.DYNAMIC_ENTRY, Jutsu.REVERSE_LOTUS, Jutsu.MORNING_PEACOCK, Jutsu.PRIMARY_LOTUS)
                .egg(0x2E7D32, 0x111111).spawnWeight(4).named(true).deceased(false)
                .quote("Pure speed taijutsu with weighted training, explosive gate openings, relentless.")
                .look(0x111111, 0x2E7D32, 32)
                .register();

        // Strength 11 block with dodge and aggression both at 0.75. The four jutsu are
        // hinata_hyuga's list without TWIN_LION_FISTS and in a different order; the two lists are
        // separate literals and do not share any object. The entry is flagged deceased, like
        // asuma_sarutobi.
        ShinobiProfile.builder("neji_hyuga").name("Neji Hyuga").title("Jonin")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(11).health(106).resistance(-1).melee(7.4f).speed(0.310).armor(4).knockbackResist(0.28).jutsuPower(0.86f).ninjaXp(82).vanillaXp(43).dodge(0.75f).aggression(0.75f)
                .jutsu(Jutsu.GENTLE_FIST, Jutsu.ROTATION, Jutsu.AIR_PALM, Jutsu.SIXTY_FOUR_PALMS)
                .teaches(Jutsu.GENTLE_FIST, Jutsu.ROTATION, Jutsu.AIR_PALM, Jutsu.SIXTY_FOUR_PALMS)
                .egg(0xF2F2F2, 0x3A2A2A).spawnWeight(4).named(true).deceased(true)
                .quote("Calm counter-fighter; seals tenketsu with lightning-fast palms; rotation for defense; with Byakugan sees every angle except his blind spot.")
                .look(0x3A2A2A, 0xF2F2F2, 40)
                .register();

        // Strength 6 band: armor 2 (6/3), knockbackResist 0.15, jutsuPower 0.71 (0.53 + 0.18),
        // ninjaXp 34 (18 + 6 + 10), vanillaXp 28 and spawnWeight 5. Only four entries use strength
        // 6. WEAPON_RAIN is shared with kakuzu, shinki and jugo, which belong to three other
        // factions.
        ShinobiProfile.builder("tenten").name("Tenten").title("Weapons Specialist")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(6).health(59).resistance(-1).melee(6.1f).speed(0.300).armor(2).knockbackResist(0.15).jutsuPower(0.71f).ninjaXp(34).vanillaXp(28).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.WEAPON_RAIN, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.WEAPON_RAIN, Jutsu.BODY_FLICKER)
                .egg(0xF2B6C8, 0x4A2A1A).spawnWeight(5).named(true).deceased(false)
                .quote("Long-range weapon bombardment from scrolls; precise.")
                .look(0x4A2A1A, 0xF2B6C8, 32)
                .register();

        // Strength 22 block: armor 7, jutsuPower 1.19, ninjaXp 274 and spawnWeight 2. NIGHT_GUY
        // and PRIMARY_LOTUS are appended to the teach list, giving seven entries against five
        // cast. Speed 0.282 is low for the band. Speed, melee and health vary inside one strength
        // band, unlike the tier stats, which are fixed by strength.
        ShinobiProfile.builder("might_guy").name("Might Guy").title("Jonin")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(22).health(309).resistance(2).melee(12.6f).speed(0.282).armor(7).knockbackResist(0.55).jutsuPower(1.19f).ninjaXp(274).vanillaXp(76).dodge(0.75f).aggression(1.0f)
                .jutsu(Jutsu.DYNAMIC_ENTRY, Jutsu.LEAF_HURRICANE, Jutsu.MORNING_PEACOCK, Jutsu.DAYTIME_TIGER, Jutsu.EVENING_ELEPHANT)
                .teaches(Jutsu.DYNAMIC_ENTRY, Jutsu.LEAF_HURRICANE, Jutsu.MORNING_PEACOCK, Jutsu.DAYTIME_TIGER, Jutsu.EVENING_ELEPHANT, Jutsu.NIGHT_GUY, Jutsu.PRIMARY_LOTUS)
                .egg(0x2E7D32, 0x111111).spawnWeight(2).named(true).deceased(false)
                .quote("Overwhelming physical power and speed; youth-powered taijutsu.")
                .look(0x111111, 0x2E7D32, 32)
                .register();

        // Strength 16 block. SAGE_FROG_SONG is teach-only, appended after five cast jutsu. Four of
        // these cast constants, RASENGAN, TOAD_OIL_FLAME, SAGE_ART_RASENGAN and SUMMONING, also
        // sit in koji_kashin's lists. TOAD_OIL_FLAME appears in no other entry.
        ShinobiProfile.builder("jiraiya").name("Jiraiya").title("Toad Sage")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(16).health(171).resistance(1).melee(10.4f).speed(0.283).armor(5).knockbackResist(0.4).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.RASENGAN, Jutsu.TOAD_OIL_FLAME, Jutsu.SAGE_ART_RASENGAN, Jutsu.SUMMONING, Jutsu.MUD_RIVER)
                .teaches(Jutsu.RASENGAN, Jutsu.TOAD_OIL_FLAME, Jutsu.SAGE_ART_RASENGAN, Jutsu.SUMMONING, Jutsu.MUD_RIVER, Jutsu.SAGE_FROG_SONG)
                .egg(0xC8102E, 0xF2F2F2).spawnWeight(3).named(true).deceased(true)
                .quote("Versatile senior ninja combining toads, fire, oil, hair techniques, and Sage Mode with Fukasaku and Shima on his shoulders.")
                .look(0xF2F2F2, 0xC8102E, 4)
                .register();

        // Strength 16 block with six jutsu, taught unchanged. HUNDRED_HEALINGS,
        // CHERRY_BLOSSOM_IMPACT, FUINJUTSU and SUMMONING are shared with sakura_haruno. Both
        // entries also have health 201, as does third_raikage; the equal values are separate
        // literals and are not linked in code.
        ShinobiProfile.builder("tsunade").name("Tsunade").title("Fifth Hokage")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(16).health(201).resistance(1).melee(9.2f).speed(0.299).armor(5).knockbackResist(0.4).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.HUNDRED_HEALINGS, Jutsu.CHERRY_BLOSSOM_IMPACT, Jutsu.HEAVENLY_FOOT, Jutsu.FUINJUTSU, Jutsu.SUMMONING, Jutsu.FIREBALL)
                .teaches(Jutsu.HUNDRED_HEALINGS, Jutsu.CHERRY_BLOSSOM_IMPACT, Jutsu.HEAVENLY_FOOT, Jutsu.FUINJUTSU, Jutsu.SUMMONING, Jutsu.FIREBALL)
                .egg(0x5A8A5A, 0xF5D76E).spawnWeight(3).named(true).deceased(false)
                .quote("Unbreakable healer-brawler; crushing blows that shatter terrain; self-healing nearly from death.")
                .look(0xF5D76E, 0x5A8A5A, 136)
                .register();

        // First SOUND entry and the first with hostile(true) in registration order. The teach list
        // inserts LIVING_CORPSE_REINCARNATION in the middle and appends FUINJUTSU. Teach lists are
        // therefore not always the cast list with extras added at the end, and code reading them
        // should not assume the two lists share a prefix. Speed 0.338 is near the roster maximum.
        ShinobiProfile.builder("orochimaru").name("Orochimaru").title("Legendary Sannin")
                .faction(ShinobiProfile.Faction.SOUND).hostile(true).strength(16).health(168).resistance(1).melee(10.7f).speed(0.338).armor(5).knockbackResist(0.4).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.ABSORB_JUTSU, Jutsu.EDO_TENSEI, Jutsu.FIVE_ELEMENTS_SEAL, Jutsu.SNAKE_HANDS, Jutsu.CURSE_MARK, Jutsu.VACUUM_SPHERES)
                .teaches(Jutsu.ABSORB_JUTSU, Jutsu.EDO_TENSEI, Jutsu.FIVE_ELEMENTS_SEAL, Jutsu.LIVING_CORPSE_REINCARNATION, Jutsu.SNAKE_HANDS, Jutsu.CURSE_MARK, Jutsu.VACUUM_SPHERES, Jutsu.FUINJUTSU)
                .egg(0xF2F2F2, 0x111111).spawnWeight(3).named(true).deceased(false)
                .quote("Creepy, unpredictable; snakes everywhere, regeneration, deception, long-term manipulation.")
                .look(0x111111, 0xF2F2F2, 8)
                .register();

        // Strength 16 block; FUINJUTSU and SUMMONING are appended as teach-only jutsu. The look's
        // first colour, 0xBDBDBD, comes from the egg, but its second, 0xC8102E, is not in this
        // egg. Look colours are therefore set freely and are not derived from the egg.
        // REAPER_DEATH_SEAL is cast here and only taught by minato_namikaze.
        ShinobiProfile.builder("hiruzen_sarutobi").name("Hiruzen Sarutobi (Third Hokage)").title("Third Hokage")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(16).health(189).resistance(1).melee(10.9f).speed(0.331).armor(5).knockbackResist(0.4).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(0.75f)
                .jutsu(Jutsu.REAPER_DEATH_SEAL, Jutsu.FIRE_DRAGON, Jutsu.VACUUM_SPHERES, Jutsu.MUD_RIVER, Jutsu.EARTH_SPEARS, Jutsu.SEALING_CHAINS)
                .teaches(Jutsu.REAPER_DEATH_SEAL, Jutsu.FIRE_DRAGON, Jutsu.VACUUM_SPHERES, Jutsu.MUD_RIVER, Jutsu.EARTH_SPEARS, Jutsu.SEALING_CHAINS, Jutsu.FUINJUTSU, Jutsu.SUMMONING)
                .egg(0xF2F2F2, 0xBDBDBD).spawnWeight(3).named(true).deceased(true)
                .quote("Versatile, master tactician; combined element counters; Enma staff.")
                .look(0xBDBDBD, 0xC8102E, 2176)
                .register();

        // Strength 22 block with dodge 0.75. FLYING_THUNDER_GOD and REAPER_DEATH_SEAL are
        // teach-only, so one constant can be cast by one profile and only taught by another.
        // 0xF5D35A appears second in this egg and also in boruto_uzumaki's egg.
        ShinobiProfile.builder("minato_namikaze").name("Minato Namikaze (Fourth Hokage)").title("Fourth Hokage")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(22).health(328).resistance(2).melee(13.2f).speed(0.330).armor(7).knockbackResist(0.55).jutsuPower(1.19f).ninjaXp(274).vanillaXp(76).dodge(0.75f).aggression(1.0f)
                .jutsu(Jutsu.RASENGAN, Jutsu.BODY_FLICKER, Jutsu.SUMMONING, Jutsu.FUINJUTSU, Jutsu.SAGE_ART_RASENGAN)
                .teaches(Jutsu.RASENGAN, Jutsu.BODY_FLICKER, Jutsu.SUMMONING, Jutsu.FUINJUTSU, Jutsu.SAGE_ART_RASENGAN, Jutsu.FLYING_THUNDER_GOD, Jutsu.REAPER_DEATH_SEAL)
                .egg(0xF2F2F2, 0xF5D35A).spawnWeight(2).named(true).deceased(true)
                .quote("Instant teleportation-based assault; marks battlefield, appears behind foes with Rasengan; supreme speed.")
                .look(0xF5D35A, 0xF2F2F2, 161)
                .register();

        // Strength 12 band: resistance -1, armor 4 (12/3), knockbackResist 0.3, jutsuPower 0.89
        // (0.53 + 0.36), ninjaXp 94 (72 + 12 + 10), vanillaXp 46 and spawnWeight 4. VACUUM_BLAST
        // is shared only with temari. Egg 0xF2F2F2/0xC8202A and look 0xC8202A/0xF2F2F2/136 are
        // repeated exactly by mito_uzumaki.
        ShinobiProfile.builder("kushina_uzumaki").name("Kushina Uzumaki").title("Jonin")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(12).health(131).resistance(-1).melee(9.7f).speed(0.337).armor(4).knockbackResist(0.3).jutsuPower(0.89f).ninjaXp(94).vanillaXp(46).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SEALING_CHAINS, Jutsu.FUINJUTSU, Jutsu.VACUUM_BLAST, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SEALING_CHAINS, Jutsu.FUINJUTSU, Jutsu.VACUUM_BLAST, Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0xC8202A).spawnWeight(4).named(true).deceased(true)
                .quote("Fiery temper; sealer and binder.")
                .look(0xC8202A, 0xF2F2F2, 136)
                .register();

        // Strength 24 band: resistance 2, armor 8, knockbackResist 0.6, jutsuPower 1.25, ninjaXp
        // 322 (288 + 24 + 10), vanillaXp 82 and spawnWeight 1. Strength 24 thus shares the top
        // spawn weight with 27 and 30, while 20 and 22 get 2. FUINJUTSU and DEEP_FOREST are
        // appended to the teach list. WOOD_DRAGON and WOOD_GOLEM reappear in madara_uchiha.
        ShinobiProfile.builder("hashirama_senju").name("Hashirama Senju (First Hokage)").title("First Hokage")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(24).health(374).resistance(2).melee(13.2f).speed(0.330).armor(8).knockbackResist(0.6).jutsuPower(1.25f).ninjaXp(322).vanillaXp(82).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.WOOD_DRAGON, Jutsu.WOOD_GOLEM, Jutsu.THOUSAND_HANDS, Jutsu.SAGE_ART_RASENGAN, Jutsu.MUD_RIVER, Jutsu.EARTH_SPEARS)
                .teaches(Jutsu.WOOD_DRAGON, Jutsu.WOOD_GOLEM, Jutsu.THOUSAND_HANDS, Jutsu.SAGE_ART_RASENGAN, Jutsu.MUD_RIVER, Jutsu.EARTH_SPEARS, Jutsu.FUINJUTSU, Jutsu.DEEP_FOREST)
                .egg(0xC8102E, 0x2A1A10).spawnWeight(1).named(true).deceased(true)
                .quote("Overwhelming scale; nature dominion; forests and colossal golems; Sage Mode.")
                .look(0x2A1A10, 0xC8102E, 8)
                .register();

        // Strength 18 band: resistance 1, armor 6, knockbackResist 0.45, jutsuPower 1.07 (0.53 +
        // 0.54), ninjaXp 190 (162 + 18 + 10), vanillaXp 64 and spawnWeight 3. FLYING_THUNDER_GOD
        // is inserted into the teach list before SHADOW_CLONE rather than appended. Speed 0.283 is
        // among the slower values, and dodge is 0.75.
        ShinobiProfile.builder("tobirama_senju").name("Tobirama Senju (Second Hokage)").title("Second Hokage")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(18).health(225).resistance(1).melee(10.6f).speed(0.283).armor(6).knockbackResist(0.45).jutsuPower(1.07f).ninjaXp(190).vanillaXp(64).dodge(0.75f).aggression(1.0f)
                .jutsu(Jutsu.EDO_TENSEI, Jutsu.MULTI_SHADOW_CLONE, Jutsu.WATER_DRAGON, Jutsu.SHADOW_CLONE, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.EDO_TENSEI, Jutsu.MULTI_SHADOW_CLONE, Jutsu.WATER_DRAGON, Jutsu.FLYING_THUNDER_GOD, Jutsu.SHADOW_CLONE, Jutsu.BODY_FLICKER)
                .egg(0x2B4C8C, 0xF2F2F2).spawnWeight(3).named(true).deceased(true)
                .quote("Fast, analytical, uses Hiraishin and clones with exploding traps; finishes with precise water techniques.")
                .look(0xF2F2F2, 0x2B4C8C, 33)
                .register();

        // Strength 12 block with an empty title. The empty string is passed explicitly rather than
        // the call being left out, and many later entries do the same. How an empty title shows is
        // up to ShinobiProfile. Egg and look duplicate kushina_uzumaki's; the three jutsu are
        // taught unchanged and all appear in karin's list.
        ShinobiProfile.builder("mito_uzumaki").name("Mito Uzumaki").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(12).health(133).resistance(-1).melee(7.9f).speed(0.292).armor(4).knockbackResist(0.3).jutsuPower(0.89f).ninjaXp(94).vanillaXp(46).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SEALING_CHAINS, Jutsu.FUINJUTSU, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SEALING_CHAINS, Jutsu.FUINJUTSU, Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0xC8202A).spawnWeight(4).named(true).deceased(true)
                .quote("Sealing-oriented support; little combat shown.")
                .look(0xC8202A, 0xF2F2F2, 136)
                .register();

        // AKATSUKI, hostile, strength 18 block. IZANAMI is the one teach-only extra and appears in
        // no other list. The egg's second colour, 0xD01818, is also madara_uchiha's second egg
        // colour. The third look argument, 376, is shared only with deidara.
        ShinobiProfile.builder("itachi_uchiha").name("Itachi Uchiha").title("Akatsuki")
                .faction(ShinobiProfile.Faction.AKATSUKI).hostile(true).strength(18).health(231).resistance(1).melee(11.4f).speed(0.339).armor(6).knockbackResist(0.45).jutsuPower(1.07f).ninjaXp(190).vanillaXp(64).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.AMATERASU, Jutsu.TSUKUYOMI, Jutsu.SUSANOO, Jutsu.PHOENIX_FLOWER, Jutsu.FIREBALL, Jutsu.SHADOW_CLONE)
                .teaches(Jutsu.AMATERASU, Jutsu.TSUKUYOMI, Jutsu.SUSANOO, Jutsu.PHOENIX_FLOWER, Jutsu.FIREBALL, Jutsu.SHADOW_CLONE, Jutsu.IZANAMI)
                .egg(0x141420, 0xD01818).spawnWeight(3).named(true).deceased(true)
                .quote("Minimal movement, maximum efficiency.")
                .look(0x141420, 0x141414, 376)
                .register();

        // Strength 16 block under LEAF with dodge 0.75. KOTOAMATSUKAMI is cast here and by
        // danzo_shimura; SUSANOO is shared with sasuke_uchiha, itachi_uchiha and indra_otsutsuki.
        // Egg 0x2A2D45/0x111111 is reused by izuna_uchiha and fugaku_uchiha, whose look colours
        // match this look with other third arguments.
        ShinobiProfile.builder("shisui_uchiha").name("Shisui Uchiha").title("Shisui of the Body Flicker")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(16).health(211).resistance(1).melee(10.6f).speed(0.280).armor(5).knockbackResist(0.4).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.75f).aggression(1.0f)
                .jutsu(Jutsu.KOTOAMATSUKAMI, Jutsu.SUSANOO, Jutsu.FIREBALL, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.KOTOAMATSUKAMI, Jutsu.SUSANOO, Jutsu.FIREBALL, Jutsu.BODY_FLICKER)
                .egg(0x2A2D45, 0x111111).spawnWeight(3).named(true).deceased(true)
                .quote("Blinding speed hit-and-run, genjutsu supremacy.")
                .look(0x111111, 0x2A2D45, 33)
                .register();

        // AKATSUKI, hostile, strength 22. The teach list starts with IZANAGI and inserts
        // RINNE_REBIRTH and KAMUI. It does not contain WOOD_SPIKES, which the cast list does, so
        // teaching is not a superset of casting for every entry; code that needs all of an entry's
        // jutsu has to read both lists. Health 296 lies inside the strength-22 range of 286 to
        // 344.
        ShinobiProfile.builder("obito_uchiha").name("Obito Uchiha (Tobi / Madara / Masked Man)").title("Masked Man")
                .faction(ShinobiProfile.Faction.AKATSUKI).hostile(true).strength(22).health(296).resistance(2).melee(12.9f).speed(0.305).armor(7).knockbackResist(0.55).jutsuPower(1.19f).ninjaXp(274).vanillaXp(76).dodge(0.75f).aggression(1.0f)
                .jutsu(Jutsu.TRUTH_SEEKING_BALLS, Jutsu.SIX_PATHS_OF_PAIN, Jutsu.SAGE_ART_RASENGAN, Jutsu.FIRE_ANNIHILATION, Jutsu.FIREBALL, Jutsu.WOOD_SPIKES)
                .teaches(Jutsu.IZANAGI, Jutsu.TRUTH_SEEKING_BALLS, Jutsu.SIX_PATHS_OF_PAIN, Jutsu.RINNE_REBIRTH, Jutsu.KAMUI, Jutsu.SAGE_ART_RASENGAN, Jutsu.FIRE_ANNIHILATION, Jutsu.FIREBALL)
                .egg(0x3A3A3A, 0x111111).spawnWeight(2).named(true).deceased(true)
                .quote("Untouchable trickster.")
                .look(0x111111, 0x3A3A3A, 321)
                .register();

        // Strength 3 band: armor 1, knockbackResist 0.08 (3/40 = 0.075 rounded up), jutsuPower
        // 0.62, ninjaXp 18 (4.5 + 3 + 10 = 17.5 rounded), vanillaXp 19 and spawnWeight 6. That
        // weight is the highest after white_zetsu's 15. BODY_FLICKER is the only jutsu, the
        // single-entry list most minor profiles use for both casting and teaching.
        ShinobiProfile.builder("rin_nohara").name("Rin Nohara").title("Chunin")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(3).health(42).resistance(-1).melee(5.2f).speed(0.316).armor(1).knockbackResist(0.08).jutsuPower(0.62f).ninjaXp(18).vanillaXp(19).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x4A5E8C, 0x6A3A2A).spawnWeight(6).named(true).deceased(true)
                .quote("Kind medic, loved Kakashi, while Obito loved her.")
                .look(0x6A3A2A, 0x4A5E8C, 32)
                .register();

        // ROGUE, hostile, strength 27 with health 493, the highest of that band. IZANAGI and
        // RINNE_REBIRTH are inserted into the teach list, which otherwise keeps the cast order.
        // INFINITE_TSUKUYOMI and TRUTH_SEEKING_BALLS are the same constants kaguya_otsutsuki
        // lists, and WOOD_DRAGON and WOOD_GOLEM come from hashirama_senju's set.
        ShinobiProfile.builder("madara_uchiha").name("Madara Uchiha").title("Founder of the Leaf")
                .faction(ShinobiProfile.Faction.ROGUE).hostile(true).strength(27).health(493).resistance(3).melee(14.5f).speed(0.291).armor(9).knockbackResist(0.68).jutsuPower(1.34f).ninjaXp(402).vanillaXp(91).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.TENGAI_SHINSEI, Jutsu.INFINITE_TSUKUYOMI, Jutsu.LIMBO, Jutsu.TRUTH_SEEKING_BALLS, Jutsu.WOOD_DRAGON, Jutsu.WOOD_GOLEM)
                .teaches(Jutsu.TENGAI_SHINSEI, Jutsu.INFINITE_TSUKUYOMI, Jutsu.IZANAGI, Jutsu.LIMBO, Jutsu.TRUTH_SEEKING_BALLS, Jutsu.RINNE_REBIRTH, Jutsu.WOOD_DRAGON, Jutsu.WOOD_GOLEM)
                .egg(0x101018, 0xD01818).spawnWeight(1).named(true).deceased(true)
                .quote("Overwhelming offense with everything; unmatched taijutsu and swordplay for a Uchiha; summons meteors and Perfect Susanoo; enjoys fighting the strongest ('dance'")
                .look(0x101018, 0x8B1E1E, 4)
                .register();

        // Strength 12 block, LEAF, with an empty title and only BODY_FLICKER. Egg and look colours
        // repeat shisui_uchiha's, and the third look argument, 16 against 33, is the only look
        // value that differs. Strength, and with it every tier stat, differs too: 12 here against
        // 16.
        ShinobiProfile.builder("izuna_uchiha").name("Izuna Uchiha").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(12).health(129).resistance(-1).melee(8.9f).speed(0.311).armor(4).knockbackResist(0.3).jutsuPower(0.89f).ninjaXp(94).vanillaXp(46).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x2A2D45, 0x111111).spawnWeight(4).named(true).deceased(true)
                .quote("Madara's last surviving brother, equally skilled; distrusted the Senju.")
                .look(0x111111, 0x2A2D45, 16)
                .register();

        // Strength 14 band: resistance 1, armor 5 (14/3 ≈ 4.67 rounded up), knockbackResist 0.35,
        // jutsuPower 0.95, ninjaXp 122 (98 + 14 + 10), vanillaXp 52 and spawnWeight 3. IZANAGI is
        // inserted as the second teach entry. After obito_uchiha and madara_uchiha, this is the
        // third and last profile that teaches IZANAGI without casting it.
        ShinobiProfile.builder("danzo_shimura").name("Danzo Shimura").title("Leader of Root")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(14).health(150).resistance(1).melee(8.7f).speed(0.320).armor(5).knockbackResist(0.35).jutsuPower(0.95f).ninjaXp(122).vanillaXp(52).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.KOTOAMATSUKAMI, Jutsu.VACUUM_SPHERES, Jutsu.FUINJUTSU, Jutsu.WOOD_SPIKES, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.KOTOAMATSUKAMI, Jutsu.IZANAGI, Jutsu.VACUUM_SPHERES, Jutsu.FUINJUTSU, Jutsu.WOOD_SPIKES, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .egg(0x2A2A3A, 0x2A2A2A).spawnWeight(3).named(true).deceased(true)
                .quote("Hidden powers, revived via Izanagi, wind assaults; deceptive.")
                .look(0x2A2A2A, 0x2A2A3A, 128)
                .register();

        // Strength 3 block like rin_nohara, with health 39, which ibiki_morino and black_zetsu
        // also use. It is flagged deceased(false) while rin_nohara is true; the flag is set per
        // entry and is not tied to the stat band. Egg and look colours match mirai_sarutobi's
        // apart from the third look argument.
        ShinobiProfile.builder("iruka_umino").name("Iruka Umino").title("Academy Instructor")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(3).health(39).resistance(-1).melee(5.4f).speed(0.285).armor(1).knockbackResist(0.08).jutsuPower(0.62f).ninjaXp(18).vanillaXp(19).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x3A2A1E).spawnWeight(6).named(true).deceased(false)
                .quote("His parents died in the Nine-Tails attack (protecting him).")
                .look(0x3A2A1E, 0x3A3A3A, 48)
                .register();

        // Strength 10 block. RASENGAN and SHADOW_CLONE are teach-only extras for naruto_uzumaki
        // but cast jutsu here. The same constant can therefore sit in either list, depending on
        // the profile. All four cast jutsu are taught.
        ShinobiProfile.builder("konohamaru_sarutobi").name("Konohamaru Sarutobi").title("Jonin")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(10).health(95).resistance(-1).melee(7.2f).speed(0.326).armor(3).knockbackResist(0.25).jutsuPower(0.83f).ninjaXp(70).vanillaXp(40).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.RASENGAN, Jutsu.FIREBALL, Jutsu.SHADOW_CLONE, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.RASENGAN, Jutsu.FIREBALL, Jutsu.SHADOW_CLONE, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x6A4A2A).spawnWeight(4).named(true).deceased(false)
                .quote("Grandson of the Third Hokage who hated being called 'Honorable Grandson' (only by title).")
                .look(0x6A4A2A, 0x3A3A3A, 33)
                .register();

        // SOUND, hostile, strength 16. WATER_PRISON and HYDRIFICATION are appended to the teach
        // list. WATER_PRISON is cast by kisame_hoshigaki and zabuza_momochi, while no entry casts
        // HYDRIFICATION; it is only ever taught. SAGE_TRANSFORMATION is shared with jugo and
        // mitsuki.
        ShinobiProfile.builder("kabuto_yakushi").name("Kabuto Yakushi").title("Sage of the Sound")
                .faction(ShinobiProfile.Faction.SOUND).hostile(true).strength(16).health(209).resistance(1).melee(10.2f).speed(0.310).armor(5).knockbackResist(0.4).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.ABSORB_JUTSU, Jutsu.EDO_TENSEI, Jutsu.TEMPLE_OF_NIRVANA, Jutsu.SNAKE_HANDS, Jutsu.SAGE_TRANSFORMATION, Jutsu.SAGE_ART_RASENGAN)
                .teaches(Jutsu.ABSORB_JUTSU, Jutsu.EDO_TENSEI, Jutsu.TEMPLE_OF_NIRVANA, Jutsu.SNAKE_HANDS, Jutsu.SAGE_TRANSFORMATION, Jutsu.SAGE_ART_RASENGAN, Jutsu.WATER_PRISON, Jutsu.HYDRIFICATION)
                .egg(0x6A3FA0, 0xD8D8D8).spawnWeight(3).named(true).deceased(false)
                .quote("Medical/surgical precision, poisons and data; then a Frankenstein of every power.")
                .look(0xD8D8D8, 0x6A3FA0, 16)
                .register();

        // Strength 8 block under LEAF, yet CURSE_MARK and SNAKE_HANDS are the same constants
        // orochimaru and other SOUND entries use. This method puts no faction limit on which jutsu
        // a profile lists. The five jutsu are taught unchanged, and the third look argument, 48,
        // matches iruka_umino's.
        ShinobiProfile.builder("anko_mitarashi").name("Anko Mitarashi").title("Special Jonin; Chunin exam proctor")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(8).health(75).resistance(-1).melee(6.7f).speed(0.306).armor(3).knockbackResist(0.2).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SNAKE_HANDS, Jutsu.CURSE_MARK, Jutsu.FUINJUTSU, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SNAKE_HANDS, Jutsu.CURSE_MARK, Jutsu.FUINJUTSU, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x4A2A6A).spawnWeight(5).named(true).deceased(false)
                .quote("Orochimaru's former apprentice abandoned by him; used as a test subject for his Curse Mark, the only survivor of ten.")
                .look(0x4A2A6A, 0x3A3A3A, 48)
                .register();

        // Strength 11 block with six jutsu, VACUUM_SPHERES first, taught unchanged. Egg
        // 0xE8E0D0/0x3A2A2A is shared with hizashi_hyuga and hanabi_hyuga. All three use look
        // colours 0x3A2A2A/0xE8E0D0 and differ only in the third look argument: 136, 168 and 8.
        ShinobiProfile.builder("hiashi_hyuga").name("Hiashi Hyuga").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(11).health(103).resistance(-1).melee(8.1f).speed(0.329).armor(4).knockbackResist(0.28).jutsuPower(0.86f).ninjaXp(82).vanillaXp(43).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.VACUUM_SPHERES, Jutsu.SIXTY_FOUR_PALMS, Jutsu.ROTATION, Jutsu.AIR_PALM, Jutsu.GENTLE_FIST, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.VACUUM_SPHERES, Jutsu.SIXTY_FOUR_PALMS, Jutsu.ROTATION, Jutsu.AIR_PALM, Jutsu.GENTLE_FIST, Jutsu.BODY_FLICKER)
                .egg(0xE8E0D0, 0x3A2A2A).spawnWeight(4).named(true).deceased(false)
                .quote("Strict head who killed the Kumo head ninja who tried to kidnap Hinata; Kumo demanded his corpse, and Hizashi took his place.")
                .look(0x3A2A2A, 0xE8E0D0, 136)
                .register();

        // Strength 8 block with speed 0.279, the lowest speed in the roster. Its three jutsu are a
        // subset of hiashi_hyuga's list, in the same relative order. The entry is flagged
        // deceased, and its colours are hiashi_hyuga's.
        ShinobiProfile.builder("hizashi_hyuga").name("Hizashi Hyuga").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(8).health(73).resistance(-1).melee(6.3f).speed(0.279).armor(3).knockbackResist(0.2).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.ROTATION, Jutsu.GENTLE_FIST, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.ROTATION, Jutsu.GENTLE_FIST, Jutsu.BODY_FLICKER)
                .egg(0xE8E0D0, 0x3A2A2A).spawnWeight(5).named(true).deceased(true)
                .quote("Born minutes after Hiashi, he was branded with the Caged Bird Seal.")
                .look(0x3A2A2A, 0xE8E0D0, 168)
                .register();

        // Strength 7 block whose three jutsu are again a subset of hiashi_hyuga's, taught
        // unchanged. Egg and look colours equal hiashi_hyuga's, yet the stat blocks differ:
        // strength 7 here gives jutsuPower 0.74 against 0.86 for strength 11.
        ShinobiProfile.builder("hanabi_hyuga").name("Hanabi Hyuga").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(7).health(64).resistance(-1).melee(6.7f).speed(0.301).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SIXTY_FOUR_PALMS, Jutsu.GENTLE_FIST, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SIXTY_FOUR_PALMS, Jutsu.GENTLE_FIST, Jutsu.BODY_FLICKER)
                .egg(0xE8E0D0, 0x3A2A2A).spawnWeight(5).named(true).deceased(false)
                .quote("Younger daughter considered more talented; became the clan heiress.")
                .look(0x3A2A2A, 0xE8E0D0, 8)
                .register();

        // Strength 7 block with aggression 0.75. SHADOW_STRANGLE and SHADOW_POSSESSION are shared
        // with shikamaru_nara. Egg and look match shikamaru_nara's exactly, including the third
        // look argument 48, so the two entries differ only in strength band, per-character
        // numbers, text and deceased flag.
        ShinobiProfile.builder("shikaku_nara").name("Shikaku Nara").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(7).health(66).resistance(-1).melee(6.6f).speed(0.286).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(0.75f)
                .jutsu(Jutsu.SHADOW_STRANGLE, Jutsu.SHADOW_POSSESSION, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SHADOW_STRANGLE, Jutsu.SHADOW_POSSESSION, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x2A2420).spawnWeight(5).named(true).deceased(true)
                .quote("IQ superior to his son; mentor-strategist for the village, beat Shikamaru at shogi almost always.")
                .look(0x2A2420, 0x3A3A3A, 48)
                .register();

        // Strength 7 block with MIND_TRANSFER and BODY_FLICKER only. The egg's second colour,
        // 0xF5E07A, is also the second egg colour of ino_yamanaka and inojin_yamanaka, while the
        // first colour here, 0x3A3A3A, differs. The third look argument is 56.
        ShinobiProfile.builder("inoichi_yamanaka").name("Inoichi Yamanaka").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(7).health(63).resistance(-1).melee(6.1f).speed(0.307).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.MIND_TRANSFER, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.MIND_TRANSFER, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xF5E07A).spawnWeight(5).named(true).deceased(true)
                .quote("Mind Body Switch, Mind Reading, Mind Transmission (connecting the whole Allied army), sensory skill.")
                .look(0xF5E07A, 0x3A3A3A, 56)
                .register();

        // Strength 8 block: armor 3, jutsuPower 0.77 and ninjaXp 50. The four jutsu are
        // choji_akimichi's list without FIREBALL, taught unchanged. Colours match choji_akimichi's
        // apart from the third look argument, 4 here.
        ShinobiProfile.builder("choza_akimichi").name("Choza Akimichi").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(8).health(77).resistance(-1).melee(6.7f).speed(0.304).armor(3).knockbackResist(0.20).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BUTTERFLY_MODE, Jutsu.HUMAN_BOULDER, Jutsu.PARTIAL_EXPANSION, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BUTTERFLY_MODE, Jutsu.HUMAN_BOULDER, Jutsu.PARTIAL_EXPANSION, Jutsu.BODY_FLICKER)
                .egg(0xC8102E, 0xB5472A).spawnWeight(5).named(true).deceased(false)
                .quote("Expansion Jutsu, Partial Expansion, Human Boulder, Butterfly Mode (with pills), Ino-Shika-Cho.")
                .look(0xB5472A, 0xC8102E, 4)
                .register();

        // Strength 11 block, LEAF, with only BODY_FLICKER. The egg repeats shisui_uchiha's and
        // izuna_uchiha's, and the look colours are theirs too, with third argument 128. Health 113
        // equals hinata_hyuga's.
        ShinobiProfile.builder("fugaku_uchiha").name("Fugaku Uchiha").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(11).health(113).resistance(-1).melee(8.4f).speed(0.302).armor(4).knockbackResist(0.28).jutsuPower(0.86f).ninjaXp(82).vanillaXp(43).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x2A2D45, 0x111111).spawnWeight(4).named(true).deceased(true)
                .quote("Proud leader who planned the Uchiha coup after the clan was blamed for the Nine-Tails attack.")
                .look(0x111111, 0x2A2D45, 128)
                .register();

        // Strength 7 block; speed 0.337 is among the fastest values. BODY_FLICKER is the only
        // jutsu. The look swaps the egg's 0x4A4A6A/0x111111 pair, and 0x4A4A6A also begins
        // yahiko's egg.
        ShinobiProfile.builder("mikoto_uchiha").name("Mikoto Uchiha").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(7).health(63).resistance(-1).melee(7.1f).speed(0.337).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x4A4A6A, 0x111111).spawnWeight(5).named(true).deceased(true)
                .quote("Sharingan, Jonin-level ninjutsu.")
                .look(0x111111, 0x4A4A6A, 136)
                .register();

        // Strength 14 block with dodge 0.75 and only BODY_FLICKER. Health varies widely inside one
        // band: at strength 14 it runs from 135 (delta) to 172 (mei_terumi), with 154 here. The
        // tier stats stay fixed: jutsuPower 0.95 and ninjaXp 122.
        ShinobiProfile.builder("sakumo_hatake").name("Sakumo Hatake (White Fang of the Leaf)").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(14).health(154).resistance(1).melee(9.4f).speed(0.291).armor(5).knockbackResist(0.35).jutsuPower(0.95f).ninjaXp(122).vanillaXp(52).dodge(0.75f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xD8D8D8).spawnWeight(3).named(true).deceased(true)
                .quote("Considered as strong as the Sannin.")
                .look(0xD8D8D8, 0x3A3A3A, 49)
                .register();

        // Strength 7 block with only BODY_FLICKER. Every single-jutsu entry in the roster uses
        // BODY_FLICKER as that jutsu, except metal_lee, whose one jutsu is LEAF_HURRICANE. The
        // egg's first colour, 0x2A2A4A, is reused as the look's second.
        ShinobiProfile.builder("shizune").name("Shizune").title("Jonin")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(7).health(72).resistance(-1).melee(7.5f).speed(0.310).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x2A2A4A, 0x111111).spawnWeight(5).named(true).deceased(false)
                .quote("Followed Tsunade during her years away from the village.")
                .look(0x111111, 0x2A2A4A, 128)
                .register();

        // Strength 4 band: armor 1 (4/3 ≈ 1.33), knockbackResist 0.10, jutsuPower 0.65 (0.53 +
        // 0.12), ninjaXp 22 (8 + 4 + 10), vanillaXp 22 and spawnWeight 5. Only this entry and
        // dosu_kinuta use strength 4. Melee 4.8 is low, but melee, like health, is set per entry.
        ShinobiProfile.builder("ibiki_morino").name("Ibiki Morino").title("Special Jonin")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(4).health(39).resistance(-1).melee(4.8f).speed(0.300).armor(1).knockbackResist(0.10).jutsuPower(0.65f).ninjaXp(22).vanillaXp(22).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x2A2A2A, 0x3A3A3A).spawnWeight(5).named(true).deceased(false)
                .quote("Scarred interrogator (head covered in scars from torture).")
                .look(0x3A3A3A, 0x2A2A2A, 160)
                .register();

        // Strength 16 block, flagged deceased, with only BODY_FLICKER. The egg, 0x2E7D32/0x111111,
        // is shared with might_guy, rock_lee and metal_lee. The look colours match theirs too;
        // only the third look argument differs, 0 here and for metal_lee against 32 for the other
        // two.
        ShinobiProfile.builder("might_duy").name("Might Duy").title("Genin")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(16).health(175).resistance(1).melee(10.2f).speed(0.327).armor(5).knockbackResist(0.4).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x2E7D32, 0x111111).spawnWeight(3).named(true).deceased(true)
                .quote("Mocked as a failure; taught his son the Eight Gates, and that one's limit is to protect what's precious.")
                .look(0x111111, 0x2E7D32, 0)
                .register();

        // --- Akatsuki ---
        ShinobiProfile.builder("nagato").name("Nagato (Pain)").title("Leader of the Akatsuki")
                .faction(ShinobiProfile.Faction.AKATSUKI).hostile(true).strength(20).health(249).resistance(2).melee(12.6f).speed(0.295).armor(7).knockbackResist(0.50).jutsuPower(1.13f).ninjaXp(230).vanillaXp(70).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SHINRA_TENSEI, Jutsu.BANSHO_TENIN, Jutsu.CHIBAKU_TENSEI, Jutsu.SIX_PATHS_OF_PAIN, Jutsu.SUMMONING, Jutsu.WATER_SHARK)
                .teaches(Jutsu.SHINRA_TENSEI, Jutsu.BANSHO_TENIN, Jutsu.CHIBAKU_TENSEI, Jutsu.SIX_PATHS_OF_PAIN, Jutsu.SUMMONING, Jutsu.WATER_SHARK, Jutsu.RINNE_REBIRTH)
                .egg(0xE8742A, 0x9C89C9).spawnWeight(2).named(true).deceased(true)
                .quote("Six coordinated bodies sharing vision; overwhelming area destruction; gods-from-above approach.")
                .look(0xE8742A, 0x141414, 353)
                .register();

        // The only AKATSUKI entry with hostile(false); the rest of that section is hostile.
        // Strength 7 block and only BODY_FLICKER. The entry before it, nagato, uses strength 20:
        // armor 7 (20/3 ≈ 6.67), knockbackResist 0.50, jutsuPower 1.13, ninjaXp 230 (200 + 20 +
        // 10), vanillaXp 70 and spawnWeight 2. Only nagato and kawaki use strength 20.
        ShinobiProfile.builder("yahiko").name("Yahiko").title("")
                .faction(ShinobiProfile.Faction.AKATSUKI).hostile(false).strength(7).health(65).resistance(-1).melee(6.5f).speed(0.325).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x4A4A6A, 0xE8742A).spawnWeight(5).named(true).deceased(true)
                .quote("Orange-haired orphan who wanted to rule the world and bring peace to Amegakure.")
                .look(0xE8742A, 0x4A4A6A, 1)
                .register();

        // AKATSUKI, hostile, strength 14. PAPER_BOMBS and PAPER_SHURIKEN appear in no other entry.
        // The third look argument, 320, differs from nagato's 353 and obito_uchiha's 321, so this
        // value is set per entry, not per faction.
        ShinobiProfile.builder("konan").name("Konan").title("Angel of the Rain")
                .faction(ShinobiProfile.Faction.AKATSUKI).hostile(true).strength(14).health(141).resistance(1).melee(9.2f).speed(0.283).armor(5).knockbackResist(0.35).jutsuPower(0.95f).ninjaXp(122).vanillaXp(52).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.PAPER_BOMBS, Jutsu.PAPER_SHURIKEN, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.PAPER_BOMBS, Jutsu.PAPER_SHURIKEN, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x6A4AB0).spawnWeight(3).named(true).deceased(true)
                .quote("Flies with paper wings; turns her body into paper to evade and bind.")
                .look(0x6A4AB0, 0x3A3A3A, 320)
                .register();

        // AKATSUKI, hostile, strength 16. SHARK_DANCE is shared with fuguki_suikazan and killer_b,
        // and WATER_SHARK with nagato and ao. Egg 0x3A3A3A/0x3A5E8C is reused exactly by ao and
        // fuguki_suikazan.
        ShinobiProfile.builder("kisame_hoshigaki").name("Kisame Hoshigaki").title("Akatsuki, Monster of the Mist")
                .faction(ShinobiProfile.Faction.AKATSUKI).hostile(true).strength(16).health(195).resistance(1).melee(9.2f).speed(0.320).armor(5).knockbackResist(0.4).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SHARK_DANCE, Jutsu.WATER_SHARK, Jutsu.WATER_PRISON, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SHARK_DANCE, Jutsu.WATER_SHARK, Jutsu.WATER_PRISON, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x3A5E8C).spawnWeight(3).named(true).deceased(true)
                .quote("Create oceans and fight inside them; drain enemy chakra with Samehada.")
                .look(0x3A5E8C, 0x3A3A3A, 1377)
                .register();

        // AKATSUKI, hostile, strength 14. C4_KARURA, C3_BOMB and EXPLOSIVE_CLAY appear only here.
        // CHIDORI is shared with entries of LEAF, OTSUTSUKI and CLOUD factions. The third look
        // argument, 376, matches itachi_uchiha's.
        ShinobiProfile.builder("deidara").name("Deidara").title("Akatsuki")
                .faction(ShinobiProfile.Faction.AKATSUKI).hostile(true).strength(14).health(146).resistance(1).melee(9.0f).speed(0.307).armor(5).knockbackResist(0.35).jutsuPower(0.95f).ninjaXp(122).vanillaXp(52).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.C4_KARURA, Jutsu.C3_BOMB, Jutsu.EXPLOSIVE_CLAY, Jutsu.CHIDORI, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.C4_KARURA, Jutsu.C3_BOMB, Jutsu.EXPLOSIVE_CLAY, Jutsu.CHIDORI, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xF5D76E).spawnWeight(3).named(true).deceased(true)
                .quote("Aerial bombing artist from clay birds; long-range; booby traps.")
                .look(0xF5D76E, 0x3A3A3A, 376)
                .register();

        // AKATSUKI, hostile, strength 14, with speed 0.341, tied with roshi for the roster's
        // highest. PUPPET_ARMY and SAND_COFFIN are shared with SAND entries. The look colours
        // 0xC8202A/0x3A3A3A recur in ameyuri_ringo, tayuya and karui with other third arguments.
        ShinobiProfile.builder("sasori").name("Sasori (Sasori of the Red Sand)").title("Akatsuki")
                .faction(ShinobiProfile.Faction.AKATSUKI).hostile(true).strength(14).health(156).resistance(1).melee(9.0f).speed(0.341).armor(5).knockbackResist(0.35).jutsuPower(0.95f).ninjaXp(122).vanillaXp(52).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.PUPPET_ARMY, Jutsu.SAND_COFFIN, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.PUPPET_ARMY, Jutsu.SAND_COFFIN, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xC8202A).spawnWeight(3).named(true).deceased(true)
                .quote("Long-range swarm puppetry with lethal poisons; precise.")
                .look(0xC8202A, 0x3A3A3A, 321)
                .register();

        // AKATSUKI, hostile, strength 11, and flagged deceased(false), as only this entry and
        // black_zetsu are in that section. JASHIN_RITUAL appears in no other entry. The tier stats
        // come from strength 11: jutsuPower 0.86, ninjaXp 82 and spawnWeight 4.
        ShinobiProfile.builder("hidan").name("Hidan").title("Akatsuki")
                .faction(ShinobiProfile.Faction.AKATSUKI).hostile(true).strength(11).health(100).resistance(-1).melee(7.6f).speed(0.313).armor(4).knockbackResist(0.28).jutsuPower(0.86f).ninjaXp(82).vanillaXp(43).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.JASHIN_RITUAL, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.JASHIN_RITUAL, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xD8D8D8).spawnWeight(4).named(true).deceased(false)
                .quote("Gets a drop of blood then stabs himself; brutal, slow, ritualistic.")
                .look(0xD8D8D8, 0x3A3A3A, 322)
                .register();

        // AKATSUKI, hostile, strength 14 with dodge 0.3. EARTH_GRUDGE_FEAR appears only here,
        // while WEAPON_RAIN and EARTH_SPEARS are shared. The quote holds a non-ASCII arrow, so the
        // source must be compiled with an encoding that keeps it intact.
        ShinobiProfile.builder("kakuzu").name("Kakuzu").title("Akatsuki")
                .faction(ShinobiProfile.Faction.AKATSUKI).hostile(true).strength(14).health(148).resistance(1).melee(8.5f).speed(0.296).armor(5).knockbackResist(0.35).jutsuPower(0.95f).ninjaXp(122).vanillaXp(52).dodge(0.3f).aggression(1.0f)
                .jutsu(Jutsu.EARTH_GRUDGE_FEAR, Jutsu.WEAPON_RAIN, Jutsu.EARTH_SPEARS, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.EARTH_GRUDGE_FEAR, Jutsu.WEAPON_RAIN, Jutsu.EARTH_SPEARS, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x2A2A2A).spawnWeight(3).named(true).deceased(true)
                .quote("Five hearts → five-elemental assault + threads; tank.")
                .look(0x2A2A2A, 0x3A3A3A, 352)
                .register();

        // The roster's only strength-1 entry: armor 0 (1/3 rounds to 0), knockbackResist 0.03
        // (0.025 rounded up), jutsuPower 0.56, ninjaXp 12 (0.5 + 1 + 10 = 11.5 rounded) and
        // vanillaXp 13. It is also the only named(false) entry, and its spawnWeight of 15 is more
        // than double the next highest, 6. Health 30 is the roster's lowest, and the look uses
        // 0xEDEDED for both colours.
        ShinobiProfile.builder("white_zetsu").name("Zetsu (White Zetsu)").title("")
                .faction(ShinobiProfile.Faction.AKATSUKI).hostile(true).strength(1).health(30).resistance(-1).melee(3.4f).speed(0.291).armor(0).knockbackResist(0.03).jutsuPower(0.56f).ninjaXp(12).vanillaXp(13).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.ABSORB_JUTSU, Jutsu.WOOD_SPIKES)
                .teaches(Jutsu.ABSORB_JUTSU, Jutsu.WOOD_SPIKES)
                .egg(0xEDEDED, 0xD8C030).spawnWeight(15).named(false).deceased(true)
                .quote("The White Zetsu are former humans captured by Kaguya's Infinite Tsukuyomi long ago and converted into God Tree spores.")
                .look(0xEDEDED, 0xEDEDED, 0)
                .register();

        // AKATSUKI, hostile, strength 3 block with spawnWeight 6 and deceased(false). BODY_FLICKER
        // is the only jutsu. The look, 0x111111/0x1A1A1A/0, is identical to sai's, and the egg
        // also matches sai's.
        ShinobiProfile.builder("black_zetsu").name("Black Zetsu").title("")
                .faction(ShinobiProfile.Faction.AKATSUKI).hostile(true).strength(3).health(39).resistance(-1).melee(4.3f).speed(0.283).armor(1).knockbackResist(0.08).jutsuPower(0.62f).ninjaXp(18).vanillaXp(19).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x1A1A1A, 0x111111).spawnWeight(6).named(true).deceased(false)
                .quote("Kaguya's will, created before she was sealed.")
                .look(0x111111, 0x1A1A1A, 0)
                .register();

        // --- Otsutsuki ---
        ShinobiProfile.builder("kaguya_otsutsuki").name("Kaguya Otsutsuki").title("Rabbit Goddess")
                .faction(ShinobiProfile.Faction.OTSUTSUKI).hostile(true).strength(30).health(612).resistance(3).melee(19.5f).speed(0.303).armor(10).knockbackResist(0.75).jutsuPower(1.43f).ninjaXp(490).vanillaXp(100).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.AMENOMINAKA, Jutsu.ASH_BONES, Jutsu.TRUTH_SEEKING_BALLS, Jutsu.ROTATION, Jutsu.SIXTY_FOUR_PALMS, Jutsu.INFINITE_TSUKUYOMI)
                .teaches(Jutsu.AMENOMINAKA, Jutsu.ASH_BONES, Jutsu.TRUTH_SEEKING_BALLS, Jutsu.ROTATION, Jutsu.SIXTY_FOUR_PALMS, Jutsu.INFINITE_TSUKUYOMI)
                .egg(0xF2F2F2, 0xF2F2F2).spawnWeight(1).named(true).deceased(false)
                .quote("Deity-level; drags enemies into hostile dimensions, kills with bone.")
                .look(0xF2F2F2, 0xF2F2F2, 4232)
                .register();

        // Strength 30 band, shared only with kaguya_otsutsuki just above: resistance 3, armor 10,
        // knockbackResist 0.75, jutsuPower 1.43 (0.53 + 0.90), ninjaXp 490 (450 + 30 + 10),
        // vanillaXp 100 and spawnWeight 1. Kaguya's health 612 and melee 19.5 are the roster
        // maximums, and the 579 and 18.0 here rank second. The entry is OTSUTSUKI yet
        // hostile(false), because hostility is set per entry.
        ShinobiProfile.builder("hagoromo_otsutsuki").name("Hagoromo Otsutsuki (Sage of Six Paths)").title("Sage of Six Paths")
                .faction(ShinobiProfile.Faction.OTSUTSUKI).hostile(false).strength(30).health(579).resistance(3).melee(18.0f).speed(0.320).armor(10).knockbackResist(0.75).jutsuPower(1.43f).ninjaXp(490).vanillaXp(100).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.TRUTH_SEEKING_BALLS, Jutsu.CHIBAKU_TENSEI, Jutsu.SAGE_ART_RASENGAN, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.TRUTH_SEEKING_BALLS, Jutsu.CHIBAKU_TENSEI, Jutsu.SAGE_ART_RASENGAN, Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0xD8D8D8).spawnWeight(1).named(true).deceased(true)
                .quote("Fought his mother with Hamura, sealing her using Chibaku Tensei (creating the moon).")
                .look(0xD8D8D8, 0xF2F2F2, 4228)
                .register();

        // OTSUTSUKI, non-hostile, strength 22 block, with health 338 equal to toneri_otsutsuki's.
        // BODY_FLICKER is the only jutsu. Egg and look are 0xF2F2F2 twice, as for most OTSUTSUKI
        // entries.
        ShinobiProfile.builder("hamura_otsutsuki").name("Hamura Otsutsuki").title("")
                .faction(ShinobiProfile.Faction.OTSUTSUKI).hostile(false).strength(22).health(338).resistance(2).melee(14.3f).speed(0.299).armor(7).knockbackResist(0.55).jutsuPower(1.19f).ninjaXp(274).vanillaXp(76).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0xF2F2F2).spawnWeight(2).named(true).deceased(true)
                .quote("Sealed Kaguya with Hagoromo, moved to the moon to guard her.")
                .look(0xF2F2F2, 0xF2F2F2, 136)
                .register();

        // OTSUTSUKI, hostile, strength 24 band: armor 8, knockbackResist 0.60 (24/40), jutsuPower
        // 1.25, ninjaXp 322 and spawnWeight 1. SUSANOO and CHIDORI are the same constants
        // sasuke_uchiha lists. Both jutsu are taught along with BODY_FLICKER.
        ShinobiProfile.builder("indra_otsutsuki").name("Indra Otsutsuki").title("")
                .faction(ShinobiProfile.Faction.OTSUTSUKI).hostile(true).strength(24).health(343).resistance(2).melee(15.9f).speed(0.328).armor(8).knockbackResist(0.60).jutsuPower(1.25f).ninjaXp(322).vanillaXp(82).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SUSANOO, Jutsu.CHIDORI, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SUSANOO, Jutsu.CHIDORI, Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0x111111).spawnWeight(1).named(true).deceased(true)
                .quote("Elder son of Hagoromo who believed power is the way to peace.")
                .look(0x111111, 0xF2F2F2, 136)
                .register();

        // OTSUTSUKI, non-hostile, strength 24 with dodge 0.3 and health 361, above
        // indra_otsutsuki's 343 at the same strength. BODY_FLICKER is the only jutsu, while the
        // band's tier stats stay as for every strength-24 entry. The third look argument, 129,
        // matches code's and jura's.
        ShinobiProfile.builder("asura_otsutsuki").name("Asura Otsutsuki").title("")
                .faction(ShinobiProfile.Faction.OTSUTSUKI).hostile(false).strength(24).health(361).resistance(2).melee(16.3f).speed(0.316).armor(8).knockbackResist(0.60).jutsuPower(1.25f).ninjaXp(322).vanillaXp(82).dodge(0.3f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0x4A3A2A).spawnWeight(1).named(true).deceased(true)
                .quote("Younger son, weak at first, believed in love and cooperation; acquired Senju body power and Six Paths Yang chakra.")
                .look(0x4A3A2A, 0xF2F2F2, 129)
                .register();

        // OTSUTSUKI, hostile, strength 22, flagged deceased(false). PUPPET_ARMY and GENTLE_FIST
        // sit beside TRUTH_SEEKING_BALLS here, constants also listed by SAND and LEAF entries.
        // Health 338 ties hamura_otsutsuki's.
        ShinobiProfile.builder("toneri_otsutsuki").name("Toneri Otsutsuki").title("")
                .faction(ShinobiProfile.Faction.OTSUTSUKI).hostile(true).strength(22).health(338).resistance(2).melee(13.7f).speed(0.298).armor(7).knockbackResist(0.55).jutsuPower(1.19f).ninjaXp(274).vanillaXp(76).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.TRUTH_SEEKING_BALLS, Jutsu.PUPPET_ARMY, Jutsu.GENTLE_FIST, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.TRUTH_SEEKING_BALLS, Jutsu.PUPPET_ARMY, Jutsu.GENTLE_FIST, Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0xF2F2F2).spawnWeight(2).named(true).deceased(false)
                .quote("Last of the moon branch who believed (taught by Hamura's misinterpretations) that humans were corrupt for using chakra as weapons.")
                .look(0xF2F2F2, 0xF2F2F2, 128)
                .register();

        // OTSUTSUKI, hostile, strength 22 with health 286, the lowest in that band. ICE_SPEARS is
        // shared only with haku, and TAILED_BEAST_BOMB with naruto_uzumaki, killer_b and fu. The
        // full look matches kaguya_otsutsuki's and urashiki_otsutsuki's, third argument 4232
        // included.
        ShinobiProfile.builder("momoshiki_otsutsuki").name("Momoshiki Otsutsuki").title("")
                .faction(ShinobiProfile.Faction.OTSUTSUKI).hostile(true).strength(22).health(286).resistance(2).melee(12.4f).speed(0.304).armor(7).knockbackResist(0.55).jutsuPower(1.19f).ninjaXp(274).vanillaXp(76).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.ABSORB_JUTSU, Jutsu.CLAW_MARKS, Jutsu.TAILED_BEAST_BOMB, Jutsu.ICE_SPEARS, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.ABSORB_JUTSU, Jutsu.CLAW_MARKS, Jutsu.TAILED_BEAST_BOMB, Jutsu.ICE_SPEARS, Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0xF2F2F2).spawnWeight(2).named(true).deceased(true)
                .quote("Came to Earth seeking Kaguya's chakra fruit; attacked the Chunin Exams, captured Naruto, ate Kinshiki (converted into a pill), then lost to Boruto's Vanishing R")
                .look(0xF2F2F2, 0xF2F2F2, 4232)
                .register();

        // OTSUTSUKI, hostile, strength 18 block: armor 6, jutsuPower 1.07, ninjaXp 190 and
        // spawnWeight 3. Dodge is 0.3 and speed 0.338, and BODY_FLICKER is the only jutsu. The
        // third look argument, 4228, matches hagoromo_otsutsuki's.
        ShinobiProfile.builder("kinshiki_otsutsuki").name("Kinshiki Otsutsuki").title("")
                .faction(ShinobiProfile.Faction.OTSUTSUKI).hostile(true).strength(18).health(220).resistance(1).melee(12.3f).speed(0.338).armor(6).knockbackResist(0.45).jutsuPower(1.07f).ninjaXp(190).vanillaXp(64).dodge(0.3f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0xF2F2F2).spawnWeight(3).named(true).deceased(true)
                .quote("Byakugan, shapes his chakra into giant axes, swords and spears, immense physical strength, dimensional travel with Momoshiki, can be compressed into a chakra fr")
                .look(0xF2F2F2, 0xF2F2F2, 4228)
                .register();

        // Placed among the OTSUTSUKI entries but given faction KARA. The section comments only
        // group the source and set nothing on any profile. Strength 27 block. SUKUNAHIKONA also
        // appears in kawaki, and DAIKOKUTEN in kawaki and boruto_uzumaki.
        ShinobiProfile.builder("isshiki_otsutsuki").name("Isshiki Otsutsuki (Jigen)").title("Leader of Kara")
                .faction(ShinobiProfile.Faction.KARA).hostile(true).strength(27).health(492).resistance(3).melee(13.3f).speed(0.297).armor(9).knockbackResist(0.68).jutsuPower(1.34f).ninjaXp(402).vanillaXp(91).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SUKUNAHIKONA, Jutsu.DAIKOKUTEN, Jutsu.CLAW_MARKS, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SUKUNAHIKONA, Jutsu.DAIKOKUTEN, Jutsu.CLAW_MARKS, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x2A2A2A).spawnWeight(1).named(true).deceased(true)
                .quote("Prestidigitation of shrink/expand, crushing.")
                .look(0x2A2A2A, 0x3A3A3A, 128)
                .register();

        // OTSUTSUKI, hostile, strength 16 block with only BODY_FLICKER. Its all-0xF2F2F2 egg is
        // shared with kaguya, hamura, toneri, momoshiki and kinshiki. Its full look, with third
        // argument 4232, matches kaguya_otsutsuki's and momoshiki_otsutsuki's.
        ShinobiProfile.builder("urashiki_otsutsuki").name("Urashiki Otsutsuki").title("")
                .faction(ShinobiProfile.Faction.OTSUTSUKI).hostile(true).strength(16).health(177).resistance(1).melee(11.2f).speed(0.316).armor(5).knockbackResist(0.4).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0xF2F2F2).spawnWeight(3).named(true).deceased(true)
                .quote("Fishing Rod (chakra-steal hook), Rinnegan (time-travel 4 seconds back), Byakugan, Human Path absorption.")
                .look(0xF2F2F2, 0xF2F2F2, 4232)
                .register();

        // --- Sand ---
        ShinobiProfile.builder("gaara").name("Gaara").title("Fifth Kazekage")
                .faction(ShinobiProfile.Faction.SAND).hostile(false).strength(16).health(168).resistance(1).melee(11.6f).speed(0.297).armor(5).knockbackResist(0.40).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SAND_COFFIN, Jutsu.SAND_TSUNAMI, Jutsu.SAND_SHIELD, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SAND_COFFIN, Jutsu.SAND_TSUNAMI, Jutsu.SAND_SHIELD, Jutsu.BODY_FLICKER)
                .egg(0x8A3A2A, 0xB0281E).spawnWeight(3).named(true).deceased(false)
                .quote("Stands still, letting the sand defend; captures and crushes at range; flying sand platform.")
                .look(0xB0281E, 0x8A3A2A, 513)
                .register();

        // SAND, strength 8 block. The SAND entries begin with gaara just above: strength 16,
        // spawnWeight 3, and SAND_TSUNAMI, found nowhere else. SICKLE_WEASEL appears only here,
        // and VACUUM_BLAST is shared only with kushina_uzumaki.
        ShinobiProfile.builder("temari").name("Temari").title("Jonin; Suna-Konoha ambassador")
                .faction(ShinobiProfile.Faction.SAND).hostile(false).strength(8).health(68).resistance(-1).melee(8.0f).speed(0.291).armor(3).knockbackResist(0.20).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SICKLE_WEASEL, Jutsu.SUMMONING, Jutsu.VACUUM_BLAST, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SICKLE_WEASEL, Jutsu.SUMMONING, Jutsu.VACUUM_BLAST, Jutsu.BODY_FLICKER)
                .egg(0x4A3A6A, 0xE8C860).spawnWeight(5).named(true).deceased(false)
                .quote("Long-range wind tornadoes; analyzes; strong leader.")
                .look(0xE8C860, 0x4A3A6A, 160)
                .register();

        // SAND, strength 8 block. PUPPET_ARMY is shared with sasori, toneri_otsutsuki, chiyo and
        // shinki. Health 80 ties baki and ameyuri_ringo for the highest of the strength-8 entries,
        // which span 66 to 80.
        ShinobiProfile.builder("kankuro").name("Kankuro").title("Jonin; Puppet Brigade leader")
                .faction(ShinobiProfile.Faction.SAND).hostile(false).strength(8).health(80).resistance(-1).melee(7.8f).speed(0.318).armor(3).knockbackResist(0.20).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.PUPPET_ARMY, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.PUPPET_ARMY, Jutsu.BODY_FLICKER)
                .egg(0x1A1A1A, 0x2A2A2A).spawnWeight(5).named(true).deceased(false)
                .quote("Ranged puppet warfare.")
                .look(0x2A2A2A, 0x1A1A1A, 32)
                .register();

        // SAND, strength 12 block. KISHO_TENSEI is placed before the cast jutsu in the teach list
        // and appears in no cast list. The two cast jutsu are taught after it in the same order.
        ShinobiProfile.builder("chiyo").name("Chiyo").title("")
                .faction(ShinobiProfile.Faction.SAND).hostile(false).strength(12).health(133).resistance(-1).melee(8.8f).speed(0.285).armor(4).knockbackResist(0.3).jutsuPower(0.89f).ninjaXp(94).vanillaXp(46).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.PUPPET_ARMY, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.KISHO_TENSEI, Jutsu.PUPPET_ARMY, Jutsu.BODY_FLICKER)
                .egg(0x8A6A4A, 0xBDBDBD).spawnWeight(4).named(true).deceased(true)
                .quote("Legendary puppet master; developed the Ten Puppets of Chikamatsu (made by Monzaemon Chikamatsu, founder of puppetry), poisons, and the self-sacrifice reanimatio")
                .look(0xBDBDBD, 0x8A6A4A, 128)
                .register();

        // SAND, strength 8 block with speed 0.280 and aggression 0.75. BODY_FLICKER is the only
        // jutsu. The quote holds an em dash, another non-ASCII character the source encoding must
        // preserve.
        ShinobiProfile.builder("baki").name("Baki").title("")
                .faction(ShinobiProfile.Faction.SAND).hostile(false).strength(8).health(80).resistance(-1).melee(7.2f).speed(0.280).armor(3).knockbackResist(0.20).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.5f).aggression(0.75f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x2A2A2A).spawnWeight(5).named(true).deceased(false)
                .quote("Wind Release: Blade of Wind (Kaze no Yaiba — invisible wind blade), master of strategy.")
                .look(0x2A2A2A, 0x3A3A3A, 32)
                .register();

        // SAND, strength 12 block whose two jutsu, SAND_COFFIN and BODY_FLICKER, form the same
        // list third_kazekage uses. The look puts the egg's second colour, 0xB0281E, first, the
        // same first look colour gaara uses.
        ShinobiProfile.builder("rasa").name("Rasa (Fourth Kazekage)").title("")
                .faction(ShinobiProfile.Faction.SAND).hostile(false).strength(12).health(117).resistance(-1).melee(7.6f).speed(0.320).armor(4).knockbackResist(0.3).jutsuPower(0.89f).ninjaXp(94).vanillaXp(46).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SAND_COFFIN, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SAND_COFFIN, Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0xB0281E).spawnWeight(4).named(true).deceased(true)
                .quote("Sealed Shukaku into his unborn son for Suna's power; tried to kill Gaara when unstable.")
                .look(0xB0281E, 0xF2F2F2, 128)
                .register();

        // SAND, strength 3 block: spawnWeight 6, jutsuPower 0.62 and ninjaXp 18, with speed 0.325
        // and only BODY_FLICKER. The third look argument is 0.
        ShinobiProfile.builder("yashamaru").name("Yashamaru").title("")
                .faction(ShinobiProfile.Faction.SAND).hostile(false).strength(3).health(42).resistance(-1).melee(4.5f).speed(0.325).armor(1).knockbackResist(0.08).jutsuPower(0.62f).ninjaXp(18).vanillaXp(19).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x8A6A4A).spawnWeight(6).named(true).deceased(true)
                .quote("Gaara's uncle who cared for him, yet secretly resented him for his sister Karura's death.")
                .look(0x8A6A4A, 0x3A3A3A, 0)
                .register();

        // SAND, strength 11 block with empty quote and title strings, both passed explicitly.
        // BODY_FLICKER is the only jutsu. The egg's second colour, 0x3AB0B0, comes first in the
        // look.
        ShinobiProfile.builder("pakura").name("Pakura").title("")
                .faction(ShinobiProfile.Faction.SAND).hostile(false).strength(11).health(116).resistance(-1).melee(7.9f).speed(0.323).armor(4).knockbackResist(0.28).jutsuPower(0.86f).ninjaXp(82).vanillaXp(43).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x3AB0B0).spawnWeight(4).named(true).deceased(true)
                .quote("")
                .look(0x3AB0B0, 0x3A3A3A, 8)
                .register();

        // SAND, strength 14 block with the same two-entry lists as rasa. Egg 0xF2F2F2/0x2A2A2A and
        // look 0x2A2A2A/0xF2F2F2 mirror each other, and the third look argument is 128.
        ShinobiProfile.builder("third_kazekage").name("Third Kazekage").title("")
                .faction(ShinobiProfile.Faction.SAND).hostile(false).strength(14).health(152).resistance(1).melee(9.4f).speed(0.302).armor(5).knockbackResist(0.35).jutsuPower(0.95f).ninjaXp(122).vanillaXp(52).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SAND_COFFIN, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SAND_COFFIN, Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0x2A2A2A).spawnWeight(3).named(true).deceased(true)
                .quote("Iron Sand: World Order, Iron Sand Drizzle, Iron Sand Gathering Assault.")
                .look(0x2A2A2A, 0xF2F2F2, 128)
                .register();

        // SAND, strength 10 block with five jutsu taught unchanged. SAND_SHIELD is shared only
        // with gaara, and PUPPET_ARMY, WEAPON_RAIN and SAND_COFFIN with other factions' entries as
        // well.
        ShinobiProfile.builder("shinki").name("Shinki").title("Genin")
                .faction(ShinobiProfile.Faction.SAND).hostile(false).strength(10).health(102).resistance(-1).melee(9.1f).speed(0.285).armor(3).knockbackResist(0.25).jutsuPower(0.83f).ninjaXp(70).vanillaXp(40).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.PUPPET_ARMY, Jutsu.WEAPON_RAIN, Jutsu.SAND_SHIELD, Jutsu.SAND_COFFIN, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.PUPPET_ARMY, Jutsu.WEAPON_RAIN, Jutsu.SAND_SHIELD, Jutsu.SAND_COFFIN, Jutsu.BODY_FLICKER)
                .egg(0x2A2A3A, 0x2A2A2A).spawnWeight(4).named(true).deceased(false)
                .quote("Orphan with a dangerous iron-sand body adopted by Gaara.")
                .look(0x2A2A2A, 0x2A2A3A, 0)
                .register();

        // --- Mist ---
        ShinobiProfile.builder("zabuza_momochi").name("Zabuza Momochi").title("Demon of the Hidden Mist")
                .faction(ShinobiProfile.Faction.MIST).hostile(true).strength(11).health(98).resistance(-1).melee(8.4f).speed(0.334).armor(4).knockbackResist(0.28).jutsuPower(0.86f).ninjaXp(82).vanillaXp(43).dodge(0.3f).aggression(1.0f)
                .jutsu(Jutsu.SILENT_KILLING, Jutsu.WATER_PRISON, Jutsu.WATER_DRAGON, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SILENT_KILLING, Jutsu.WATER_PRISON, Jutsu.WATER_DRAGON, Jutsu.BODY_FLICKER)
                .egg(0x6A7A6A, 0x2A2A2A).spawnWeight(4).named(true).deceased(true)
                .quote("Assassin inside fog; giant sword precision.")
                .look(0x2A2A2A, 0x6A7A6A, 1057)
                .register();

        // MIST, hostile, strength 8 with dodge 0.75. The MIST entries open with zabuza_momochi
        // just above: strength 11, dodge 0.3, and SILENT_KILLING, found only there. ICE_MIRRORS
        // appears only here, and ICE_SPEARS is shared with momoshiki_otsutsuki.
        ShinobiProfile.builder("haku").name("Haku").title("")
                .faction(ShinobiProfile.Faction.MIST).hostile(true).strength(8).health(70).resistance(-1).melee(6.9f).speed(0.331).armor(3).knockbackResist(0.2).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.75f).aggression(1.0f)
                .jutsu(Jutsu.FUINJUTSU, Jutsu.ICE_MIRRORS, Jutsu.ICE_SPEARS, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.FUINJUTSU, Jutsu.ICE_MIRRORS, Jutsu.ICE_SPEARS, Jutsu.BODY_FLICKER)
                .egg(0x3A6E5A, 0x111111).spawnWeight(5).named(true).deceased(true)
                .quote("Speed and precision with senbon; non-lethal by preference.")
                .look(0x111111, 0x3A6E5A, 136)
                .register();

        // MIST, non-hostile, strength 14 with health 172, the highest at that strength.
        // LAVA_RELEASE is shared with kurotsuchi and roshi, and BOIL_RELEASE with han and utakata.
        // All four jutsu are taught.
        ShinobiProfile.builder("mei_terumi").name("Mei Terumi (Fifth Mizukage)").title("Fifth Mizukage")
                .faction(ShinobiProfile.Faction.MIST).hostile(false).strength(14).health(172).resistance(1).melee(8.4f).speed(0.282).armor(5).knockbackResist(0.35).jutsuPower(0.95f).ninjaXp(122).vanillaXp(52).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.LAVA_RELEASE, Jutsu.BOIL_RELEASE, Jutsu.WATER_DRAGON, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.LAVA_RELEASE, Jutsu.BOIL_RELEASE, Jutsu.WATER_DRAGON, Jutsu.BODY_FLICKER)
                .egg(0x1F3A6E, 0xC85A2A).spawnWeight(3).named(true).deceased(false)
                .quote("Corrosive area denial; versatile elements.")
                .look(0xC85A2A, 0x1F3A6E, 136)
                .register();

        // MIST, strength 10 block with CHAKRA_BLADES and BODY_FLICKER. The third look argument,
        // 1024, is shared with suigetsu_hozuki, mangetsu_hozuki, kushimaru_kuriarare and
        // ameyuri_ringo.
        ShinobiProfile.builder("chojuro").name("Chojuro (Sixth Mizukage)").title("")
                .faction(ShinobiProfile.Faction.MIST).hostile(false).strength(10).health(101).resistance(-1).melee(7.7f).speed(0.326).armor(3).knockbackResist(0.25).jutsuPower(0.83f).ninjaXp(70).vanillaXp(40).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.CHAKRA_BLADES, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.CHAKRA_BLADES, Jutsu.BODY_FLICKER)
                .egg(0x4A6A8C, 0x6AA0C8).spawnWeight(4).named(true).deceased(false)
                .quote("Timid, glasses-wearing young swordsman and Mei's bodyguard.")
                .look(0x6AA0C8, 0x4A6A8C, 1024)
                .register();

        // MIST, non-hostile, strength 8 with ABSORB_JUTSU and WATER_SHARK. The egg matches
        // kisame_hoshigaki's exactly, and so do the look colours (0x3A5E8C/0x3A3A3A); the third
        // look argument is 32 here against 1377 there.
        ShinobiProfile.builder("ao").name("Ao").title("")
                .faction(ShinobiProfile.Faction.MIST).hostile(false).strength(8).health(71).resistance(-1).melee(6.0f).speed(0.294).armor(3).knockbackResist(0.2).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.ABSORB_JUTSU, Jutsu.WATER_SHARK, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.ABSORB_JUTSU, Jutsu.WATER_SHARK, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x3A5E8C).spawnWeight(5).named(true).deceased(false)
                .quote("Veteran sensor of Kiri; during the War led the Sensor Division.")
                .look(0x3A5E8C, 0x3A3A3A, 32)
                .register();

        // MIST, hostile, strength 16 block, flagged deceased. CORAL_PALM appears only here,
        // together with BODY_FLICKER. The look reverses the egg colours.
        ShinobiProfile.builder("yagura_karatachi").name("Yagura Karatachi (Fourth Mizukage)").title("")
                .faction(ShinobiProfile.Faction.MIST).hostile(true).strength(16).health(173).resistance(1).melee(11.2f).speed(0.306).armor(5).knockbackResist(0.40).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.CORAL_PALM, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.CORAL_PALM, Jutsu.BODY_FLICKER)
                .egg(0x3A6E3A, 0xB0C8B0).spawnWeight(3).named(true).deceased(true)
                .quote("Child-looking leader who instituted the Bloody Mist after being placed under Obito's Sharingan genjutsu.")
                .look(0xB0C8B0, 0x3A6E3A, 0)
                .register();

        // Listed among the MIST entries but given faction ROGUE and hostile(false). HYDRIFICATION
        // is inserted second in the teach list. It is taught here and by mangetsu_hozuki,
        // gengetsu_hozuki and kabuto_yakushi, and no entry casts it.
        ShinobiProfile.builder("suigetsu_hozuki").name("Suigetsu Hozuki").title("")
                .faction(ShinobiProfile.Faction.ROGUE).hostile(false).strength(10).health(99).resistance(-1).melee(8.5f).speed(0.295).armor(3).knockbackResist(0.25).jutsuPower(0.83f).ninjaXp(70).vanillaXp(40).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.ABSORB_JUTSU, Jutsu.WATER_GUN, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.ABSORB_JUTSU, Jutsu.HYDRIFICATION, Jutsu.WATER_GUN, Jutsu.BODY_FLICKER)
                .egg(0x6A3FA0, 0xF2F2F2).spawnWeight(4).named(true).deceased(false)
                .quote("Swordplay where every return slash ignores damage; hydro-tricks.")
                .look(0xF2F2F2, 0x6A3FA0, 1024)
                .register();

        // MIST, hostile, strength 11. HYDRIFICATION is placed first in the teach list, ahead of
        // both cast jutsu. WATER_GUN is shared only with suigetsu_hozuki and gengetsu_hozuki.
        ShinobiProfile.builder("mangetsu_hozuki").name("Mangetsu Hozuki").title("")
                .faction(ShinobiProfile.Faction.MIST).hostile(true).strength(11).health(100).resistance(-1).melee(9.0f).speed(0.313).armor(4).knockbackResist(0.28).jutsuPower(0.86f).ninjaXp(82).vanillaXp(43).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.WATER_GUN, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.HYDRIFICATION, Jutsu.WATER_GUN, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xF2F2F2).spawnWeight(4).named(true).deceased(true)
                .quote("'Second coming of the Demon'; prodigy who mastered all seven swords.")
                .look(0xF2F2F2, 0x3A3A3A, 1024)
                .register();

        // MIST, non-hostile, strength 14 with dodge 0.3. HYDRIFICATION sits third in the teach
        // list, between STEAM_ARMOR and WATER_GUN. CLAM_MIRAGE appears only here, and STEAM_ARMOR
        // is shared only with han.
        ShinobiProfile.builder("gengetsu_hozuki").name("Gengetsu Hozuki (Second Mizukage)").title("")
                .faction(ShinobiProfile.Faction.MIST).hostile(false).strength(14).health(167).resistance(1).melee(9.1f).speed(0.298).armor(5).knockbackResist(0.35).jutsuPower(0.95f).ninjaXp(122).vanillaXp(52).dodge(0.3f).aggression(1.0f)
                .jutsu(Jutsu.CLAM_MIRAGE, Jutsu.STEAM_ARMOR, Jutsu.WATER_GUN, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.CLAM_MIRAGE, Jutsu.STEAM_ARMOR, Jutsu.HYDRIFICATION, Jutsu.WATER_GUN, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .egg(0x2A2A3A, 0x6AA0C8).spawnWeight(3).named(true).deceased(true)
                .quote("Flamboyant, theatrical, cheerful even in death.")
                .look(0x6AA0C8, 0x2A2A3A, 128)
                .register();

        // MIST, hostile, strength 8 with dodge 0.75. Egg and look use 0x3A3A3A for both colours,
        // as jinin_akebino does. The third look argument is 1024.
        ShinobiProfile.builder("kushimaru_kuriarare").name("Kushimaru Kuriarare").title("")
                .faction(ShinobiProfile.Faction.MIST).hostile(true).strength(8).health(76).resistance(-1).melee(6.9f).speed(0.296).armor(3).knockbackResist(0.2).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.75f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x3A3A3A).spawnWeight(5).named(true).deceased(true)
                .quote("Silent assassination in mist, speed.")
                .look(0x3A3A3A, 0x3A3A3A, 1024)
                .register();

        // MIST, hostile, strength 8 with speed 0.332 and only BODY_FLICKER. The third look
        // argument, 1025, differs from the 1024 that kushimaru_kuriarare and ameyuri_ringo use.
        ShinobiProfile.builder("jinpachi_munashi").name("Jinpachi Munashi").title("")
                .faction(ShinobiProfile.Faction.MIST).hostile(true).strength(8).health(79).resistance(-1).melee(7.1f).speed(0.332).armor(3).knockbackResist(0.2).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x2A2A2A).spawnWeight(5).named(true).deceased(true)
                .quote("Explosion Release-like attacks via tags; heavy kenjutsu.")
                .look(0x2A2A2A, 0x3A3A3A, 1025)
                .register();

        // MIST, hostile, strength 8 with empty quote and title strings. The colours are identical
        // to kushimaru_kuriarare's; only the third look argument differs, 1028 here.
        ShinobiProfile.builder("jinin_akebino").name("Jinin Akebino").title("")
                .faction(ShinobiProfile.Faction.MIST).hostile(true).strength(8).health(76).resistance(-1).melee(8.0f).speed(0.331).armor(3).knockbackResist(0.2).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x3A3A3A).spawnWeight(5).named(true).deceased(true)
                .quote("")
                .look(0x3A3A3A, 0x3A3A3A, 1028)
                .register();

        // MIST, hostile, strength 8 with speed 0.339, one of the fastest. Health 80 ties kankuro
        // and baki at the top of the strength-8 band. The look's first colour, 0xC8202A, is this
        // egg's second.
        ShinobiProfile.builder("ameyuri_ringo").name("Ameyuri Ringo").title("")
                .faction(ShinobiProfile.Faction.MIST).hostile(true).strength(8).health(80).resistance(-1).melee(8.1f).speed(0.339).armor(3).knockbackResist(0.2).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xC8202A).spawnWeight(5).named(true).deceased(true)
                .quote("Lightning Release: Lightning Ball, Lightning Rod attacks.")
                .look(0xC8202A, 0x3A3A3A, 1024)
                .register();

        // MIST, hostile, strength 8 with SHARK_DANCE and BODY_FLICKER. The egg matches
        // kisame_hoshigaki's and ao's. The quote holds a non-ASCII macron, which the source
        // encoding must keep.
        ShinobiProfile.builder("fuguki_suikazan").name("Fuguki Suikazan").title("")
                .faction(ShinobiProfile.Faction.MIST).hostile(true).strength(8).health(69).resistance(-1).melee(7.2f).speed(0.324).armor(3).knockbackResist(0.2).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SHARK_DANCE, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SHARK_DANCE, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x3A5E8C).spawnWeight(5).named(true).deceased(true)
                .quote("Hari Jizō (hair hardening), chakra absorption via Samehada.")
                .look(0x3A5E8C, 0x3A3A3A, 1032)
                .register();

        // MIST, non-hostile, strength 7 block with only BODY_FLICKER. The look,
        // 0x6AA0C8/0x3A6E8C/0, reverses the egg pair.
        ShinobiProfile.builder("kagura_karatachi").name("Kagura Karatachi").title("")
                .faction(ShinobiProfile.Faction.MIST).hostile(false).strength(7).health(70).resistance(-1).melee(6.1f).speed(0.327).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x3A6E8C, 0x6AA0C8).spawnWeight(5).named(true).deceased(false)
                .quote("Gentle youth fighting the inner 'killing urge' from his bloodline; friend of Boruto; target of the rogue Swordsmen in the 'Hidden Mist' arc.")
                .look(0x6AA0C8, 0x3A6E8C, 0)
                .register();

        // --- Cloud ---
        ShinobiProfile.builder("fourth_raikage").name("A (Fourth Raikage / Ay)").title("Fourth Raikage")
                .faction(ShinobiProfile.Faction.CLOUD).hostile(false).strength(16).health(168).resistance(1).melee(9.4f).speed(0.337).armor(5).knockbackResist(0.40).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.75f).aggression(1.0f)
                .jutsu(Jutsu.LIGHTNING_ARMOR, Jutsu.LIGER_BOMB, Jutsu.BODY_FLICKER, Jutsu.CHIDORI)
                .teaches(Jutsu.LIGHTNING_ARMOR, Jutsu.LIGER_BOMB, Jutsu.BODY_FLICKER, Jutsu.CHIDORI)
                .egg(0xF2F2F2, 0xF2F2F2).spawnWeight(3).named(true).deceased(false)
                .quote("Overwhelming speed and strength; lightning armor increases reflexes.")
                .look(0xF2F2F2, 0xF2F2F2, 130)
                .register();

        // CLOUD, strength 18 block with six jutsu taught unchanged. INK_MIST is shared with sai
        // and inojin_yamanaka. The CLOUD entries open with fourth_raikage just above, at strength
        // 16 with dodge 0.75 and LIGHTNING_ARMOR. LIGER_BOMB is shared only between that entry and
        // this one.
        ShinobiProfile.builder("killer_b").name("Killer B").title("Jinchuriki of the Eight-Tails")
                .faction(ShinobiProfile.Faction.CLOUD).hostile(false).strength(18).health(209).resistance(1).melee(10.3f).speed(0.306).armor(6).knockbackResist(0.45).jutsuPower(1.07f).ninjaXp(190).vanillaXp(64).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SHARK_DANCE, Jutsu.LIGER_BOMB, Jutsu.INK_MIST, Jutsu.TAILED_BEAST_BOMB, Jutsu.CHIDORI, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SHARK_DANCE, Jutsu.LIGER_BOMB, Jutsu.INK_MIST, Jutsu.TAILED_BEAST_BOMB, Jutsu.CHIDORI, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xF2F2F2).spawnWeight(3).named(true).deceased(false)
                .quote("Freestyle combat; erratic swords; rap rhythm; tailed beast transformations.")
                .look(0xF2F2F2, 0x3A3A3A, 0)
                .register();

        // CLOUD, strength 12 with only BODY_FLICKER. Melee 10.1 ties han for the highest melee at
        // strength 12. The look puts the egg's second colour first.
        ShinobiProfile.builder("yugito_nii").name("Yugito Nii").title("")
                .faction(ShinobiProfile.Faction.CLOUD).hostile(false).strength(12).health(128).resistance(-1).melee(10.1f).speed(0.305).armor(4).knockbackResist(0.3).jutsuPower(0.89f).ninjaXp(94).vanillaXp(46).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x6A4AA0, 0xF2E36B).spawnWeight(4).named(true).deceased(true)
                .quote("Full transformation into the blue flame cat, Fire Release (blue flames), claw attacks, mind-merging with Matatabi.")
                .look(0xF2E36B, 0x6A4AA0, 24)
                .register();

        // CLOUD, strength 14. STORM_RELEASE appears only here. EYE_LASER is shared only with
        // delta, and LIGHTNING_HOUND only with kakashi_hatake.
        ShinobiProfile.builder("darui").name("Darui (Fifth Raikage)").title("")
                .faction(ShinobiProfile.Faction.CLOUD).hostile(false).strength(14).health(147).resistance(1).melee(9.2f).speed(0.312).armor(5).knockbackResist(0.35).jutsuPower(0.95f).ninjaXp(122).vanillaXp(52).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.STORM_RELEASE, Jutsu.EYE_LASER, Jutsu.LIGHTNING_HOUND, Jutsu.FUINJUTSU, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.STORM_RELEASE, Jutsu.EYE_LASER, Jutsu.LIGHTNING_HOUND, Jutsu.FUINJUTSU, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xF2F2F2).spawnWeight(3).named(true).deceased(false)
                .quote("A's right hand.")
                .look(0xF2F2F2, 0x3A3A3A, 0)
                .register();

        // CLOUD, strength 16. LIGHTNING_ARMOR is shared only with fourth_raikage, whose egg, look
        // colours and third look argument 130 this entry also matches. Health 201 here differs
        // from fourth_raikage's 168.
        ShinobiProfile.builder("third_raikage").name("Third Raikage (A)").title("")
                .faction(ShinobiProfile.Faction.CLOUD).hostile(false).strength(16).health(201).resistance(1).melee(10.7f).speed(0.338).armor(5).knockbackResist(0.4).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.LIGHTNING_ARMOR, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.LIGHTNING_ARMOR, Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0xF2F2F2).spawnWeight(3).named(true).deceased(true)
                .quote("Hell Stab: Four-Finger / One-Finger Nukite ('strongest spear'), Lightning Release Armor, Body of iron ('strongest shield'), Black Lightning.")
                .look(0xF2F2F2, 0xF2F2F2, 130)
                .register();

        // CLOUD, strength 7 with aggression 0.75 and only BODY_FLICKER. The look reverses the egg
        // pair with third argument 0.
        ShinobiProfile.builder("omoi").name("Omoi").title("")
                .faction(ShinobiProfile.Faction.CLOUD).hostile(false).strength(7).health(71).resistance(-1).melee(7.2f).speed(0.299).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(0.75f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xF2F2F2).spawnWeight(5).named(true).deceased(false)
                .quote("Lightning kenjutsu, 'Lightning Release: Swallow Wind' style sword, Overthinking strategy.")
                .look(0xF2F2F2, 0x3A3A3A, 0)
                .register();

        // CLOUD, strength 7 with aggression 1.35; rock_lee is the only other entry above 1.0.
        // BODY_FLICKER is the only jutsu.
        ShinobiProfile.builder("karui").name("Karui").title("")
                .faction(ShinobiProfile.Faction.CLOUD).hostile(false).strength(7).health(68).resistance(-1).melee(7.0f).speed(0.333).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(1.35f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xC8202A).spawnWeight(5).named(true).deceased(false)
                .quote("Kenjutsu, aggressive taijutsu.")
                .look(0xC8202A, 0x3A3A3A, 0)
                .register();

        // CLOUD, strength 8 with aggression 0.75. Egg and look colours equal cee's, and only the
        // third look argument differs, 0 here against 1. Strength differs too: 8 here, 7 there.
        ShinobiProfile.builder("samui").name("Samui").title("")
                .faction(ShinobiProfile.Faction.CLOUD).hostile(false).strength(8).health(73).resistance(-1).melee(6.7f).speed(0.328).armor(3).knockbackResist(0.2).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.5f).aggression(0.75f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xF2E36B).spawnWeight(5).named(true).deceased(false)
                .quote("Tanto kenjutsu, calm tactical leadership, Lightning Release.")
                .look(0xF2E36B, 0x3A3A3A, 0)
                .register();

        // CLOUD, strength 7 with dodge 0.75, speed 0.290 and only BODY_FLICKER. The tier stats
        // come from strength 7: jutsuPower 0.74 and ninjaXp 42.
        ShinobiProfile.builder("cee").name("Cee").title("")
                .faction(ShinobiProfile.Faction.CLOUD).hostile(false).strength(7).health(73).resistance(-1).melee(7.6f).speed(0.290).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.75f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xF2E36B).spawnWeight(5).named(true).deceased(false)
                .quote("Lightning Release: Flash Pillar (blinding light), Chakra sensing, Medical ninjutsu, genjutsu.")
                .look(0xF2E36B, 0x3A3A3A, 1)
                .register();

        // CLOUD, hostile, strength 16. The CLOUD entries before it are all non-hostile, so
        // hostility is chosen per entry. The quote holds a non-ASCII arrow.
        ShinobiProfile.builder("kinkaku").name("Kinkaku").title("")
                .faction(ShinobiProfile.Faction.CLOUD).hostile(true).strength(16).health(188).resistance(1).melee(11.8f).speed(0.293).armor(5).knockbackResist(0.4).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x4A3A2A, 0xE8C860).spawnWeight(3).named(true).deceased(true)
                .quote("With his brother Ginkaku, was swallowed by Kurama and survived inside for two weeks eating its flesh → gained Nine-Tails chakra.")
                .look(0xE8C860, 0x4A3A2A, 4)
                .register();

        // CLOUD, hostile, strength 16. Health 206, melee 11.5 and speed 0.324 compare with
        // kinkaku's 188, 11.8 and 0.293. The shared strength fixes all their tier stats, and the
        // third look argument, 4, is the same for both.
        ShinobiProfile.builder("ginkaku").name("Ginkaku").title("")
                .faction(ShinobiProfile.Faction.CLOUD).hostile(true).strength(16).health(206).resistance(1).melee(11.5f).speed(0.324).armor(5).knockbackResist(0.4).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x4A3A2A, 0xE8E8E8).spawnWeight(3).named(true).deceased(true)
                .quote("Same as Kinkaku: Nine-Tails Chakra, Sage's Treasures (Kohaku no Johei, Shichiseiken), Kokinjo (Golden Rope binds spirit).")
                .look(0xE8E8E8, 0x4A3A2A, 4)
                .register();

        // --- Stone ---
        ShinobiProfile.builder("onoki").name("Onoki (Third Tsuchikage)").title("Third Tsuchikage")
                .faction(ShinobiProfile.Faction.STONE).hostile(false).strength(16).health(186).resistance(1).melee(10.8f).speed(0.286).armor(5).knockbackResist(0.40).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.DUST_RELEASE, Jutsu.EARTH_SPEARS, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.DUST_RELEASE, Jutsu.EARTH_SPEARS, Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0xBDBDBD).spawnWeight(3).named(true).deceased(true)
                .quote("Flies above battle, crushes with weight, disintegrates with Dust.")
                .look(0xBDBDBD, 0xF2F2F2, 128)
                .register();

        // STONE, strength 16 with the same three jutsu as onoki just above: DUST_RELEASE,
        // EARTH_SPEARS and BODY_FLICKER. DUST_RELEASE appears in no other entry. The third look
        // argument, 128, and the strength band match onoki's too.
        ShinobiProfile.builder("mu").name("Mu (Second Tsuchikage)").title("")
                .faction(ShinobiProfile.Faction.STONE).hostile(false).strength(16).health(190).resistance(1).melee(10.3f).speed(0.292).armor(5).knockbackResist(0.4).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.DUST_RELEASE, Jutsu.EARTH_SPEARS, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.DUST_RELEASE, Jutsu.EARTH_SPEARS, Jutsu.BODY_FLICKER)
                .egg(0x6A5A4A, 0xEDEDED).spawnWeight(3).named(true).deceased(true)
                .quote("Dust Release, Transparency Technique (invisible, undetectable even by sensors), Fission Technique (splits in two), Earth Release.")
                .look(0xEDEDED, 0x6A5A4A, 128)
                .register();

        // STONE, strength 11 with dodge 0.75. QUICKLIME appears only here. LAVA_RELEASE is shared
        // with mei_terumi and roshi.
        ShinobiProfile.builder("kurotsuchi").name("Kurotsuchi (Fourth Tsuchikage)").title("")
                .faction(ShinobiProfile.Faction.STONE).hostile(false).strength(11).health(97).resistance(-1).melee(9.2f).speed(0.325).armor(4).knockbackResist(0.28).jutsuPower(0.86f).ninjaXp(82).vanillaXp(43).dodge(0.75f).aggression(1.0f)
                .jutsu(Jutsu.LAVA_RELEASE, Jutsu.QUICKLIME, Jutsu.EARTH_SPEARS, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.LAVA_RELEASE, Jutsu.QUICKLIME, Jutsu.EARTH_SPEARS, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x2A2A2A).spawnWeight(4).named(true).deceased(false)
                .quote("Lava Release: Quicklime Congealing Technique (fast-setting cement), Earth Release, Fire Release, Weight jutsu.")
                .look(0x2A2A2A, 0x3A3A3A, 0)
                .register();

        // STONE, strength 7 with EARTH_SPEARS and BODY_FLICKER. EARTH_SPEARS is shared with onoki,
        // mu, kurotsuchi and kitsuchi, and with several entries of other factions.
        ShinobiProfile.builder("akatsuchi").name("Akatsuchi").title("")
                .faction(ShinobiProfile.Faction.STONE).hostile(false).strength(7).health(67).resistance(-1).melee(6.7f).speed(0.335).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.EARTH_SPEARS, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.EARTH_SPEARS, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x2A2A2A).spawnWeight(5).named(true).deceased(false)
                .quote("Earth Release: Rock Golem, super strength.")
                .look(0x2A2A2A, 0x3A3A3A, 32)
                .register();

        // STONE, strength 12 with speed 0.341, tied with sasori for the fastest. LAVA_RELEASE and
        // BODY_FLICKER are its only jutsu.
        ShinobiProfile.builder("roshi").name("Roshi").title("")
                .faction(ShinobiProfile.Faction.STONE).hostile(false).strength(12).health(122).resistance(-1).melee(9.5f).speed(0.341).armor(4).knockbackResist(0.3).jutsuPower(0.89f).ninjaXp(94).vanillaXp(46).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.LAVA_RELEASE, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.LAVA_RELEASE, Jutsu.BODY_FLICKER)
                .egg(0x6A4A2A, 0xC8202A).spawnWeight(4).named(true).deceased(true)
                .quote("Lava Release Chakra Mode, Lava Release: Lava Globs, Full beast mode.")
                .look(0xC8202A, 0x6A4A2A, 4)
                .register();

        // STONE, strength 12. BOIL_RELEASE and STEAM_ARMOR are the same constants that mei_terumi
        // and gengetsu_hozuki use. Melee 10.1 ties yugito_nii's.
        ShinobiProfile.builder("han").name("Han").title("")
                .faction(ShinobiProfile.Faction.STONE).hostile(false).strength(12).health(122).resistance(-1).melee(10.1f).speed(0.315).armor(4).knockbackResist(0.3).jutsuPower(0.89f).ninjaXp(94).vanillaXp(46).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BOIL_RELEASE, Jutsu.STEAM_ARMOR, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BOIL_RELEASE, Jutsu.STEAM_ARMOR, Jutsu.BODY_FLICKER)
                .egg(0xC8102E, 0x3A3A3A).spawnWeight(4).named(true).deceased(true)
                .quote("Boil Release: Steam Armor (steam-powered strength), Unrivaled Strength, Full transformation.")
                .look(0x3A3A3A, 0xC8102E, 0)
                .register();

        // STONE, strength 8 with dodge 0.3 and aggression 0.75, the only entry that pairs both
        // lower settings. SAND_COFFIN, otherwise listed by SAND entries and sasori, is cast and
        // taught here.
        ShinobiProfile.builder("kitsuchi").name("Kitsuchi").title("")
                .faction(ShinobiProfile.Faction.STONE).hostile(false).strength(8).health(77).resistance(-1).melee(6.5f).speed(0.306).armor(3).knockbackResist(0.2).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.3f).aggression(0.75f)
                .jutsu(Jutsu.EARTH_SPEARS, Jutsu.SAND_COFFIN, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.EARTH_SPEARS, Jutsu.SAND_COFFIN, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x2A2A2A).spawnWeight(5).named(true).deceased(false)
                .quote("Earth Release: Sandwich Technique (two rock walls crush the foe), Earth Release giant fist, defensive barriers.")
                .look(0x2A2A2A, 0x3A3A3A, 0)
                .register();

        // --- More Kiri ---
        ShinobiProfile.builder("utakata").name("Utakata").title("")
                .faction(ShinobiProfile.Faction.MIST).hostile(false).strength(12).health(125).resistance(-1).melee(7.8f).speed(0.338).armor(4).knockbackResist(0.3).jutsuPower(0.89f).ninjaXp(94).vanillaXp(46).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BOIL_RELEASE, Jutsu.BUBBLE_STORM, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BOIL_RELEASE, Jutsu.BUBBLE_STORM, Jutsu.BODY_FLICKER)
                .egg(0x3A6E8C, 0x3A6E8C).spawnWeight(4).named(true).deceased(true)
                .quote("Left Kirigakure after his master tried to extract his tailed beast (Utakata misinterpreted the attempt as betrayal — his master was actually trying to save him)")
                .look(0x3A6E8C, 0x3A6E8C, 128)
                .register();

        // --- misc rogues ---
        ShinobiProfile.builder("fu").name("Fu").title("")
                .faction(ShinobiProfile.Faction.ROGUE).hostile(false).strength(12).health(122).resistance(-1).melee(9.9f).speed(0.288).armor(4).knockbackResist(0.3).jutsuPower(0.89f).ninjaXp(94).vanillaXp(46).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.TAILED_BEAST_BOMB, Jutsu.INSECT_SWARM, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.TAILED_BEAST_BOMB, Jutsu.INSECT_SWARM, Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0x3AB060).spawnWeight(4).named(true).deceased(true)
                .quote("Cheerful girl who wanted to make 100 friends; was isolated by her village as a jinchuriki.")
                .look(0x3AB060, 0xF2F2F2, 0)
                .register();

        // ROGUE, non-hostile, strength 12 with only BODY_FLICKER. The two unnumbered entries
        // before it are utakata (MIST, with BUBBLE_STORM, found only there) and fu (ROGUE, with
        // TAILED_BEAST_BOMB and INSECT_SWARM). They sit under separate section comments that set
        // nothing.
        ShinobiProfile.builder("mifune").name("Mifune").title("")
                .faction(ShinobiProfile.Faction.ROGUE).hostile(false).strength(12).health(121).resistance(-1).melee(9.6f).speed(0.284).armor(4).knockbackResist(0.3).jutsuPower(0.89f).ninjaXp(94).vanillaXp(46).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x6A6A6A, 0xBDBDBD).spawnWeight(4).named(true).deceased(false)
                .quote("Neutral host of the Five Kage Summit; respected leader of the samurai.")
                .look(0xBDBDBD, 0x6A6A6A, 8)
                .register();

        // ROGUE, hostile, strength 14 with health 165. SUMMONING and BODY_FLICKER are its only
        // jutsu. The look reverses the egg pair with third argument 128.
        ShinobiProfile.builder("hanzo_of_the_salamander").name("Hanzo of the Salamander").title("")
                .faction(ShinobiProfile.Faction.ROGUE).hostile(true).strength(14).health(165).resistance(1).melee(11.1f).speed(0.315).armor(5).knockbackResist(0.35).jutsuPower(0.95f).ninjaXp(122).vanillaXp(52).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .egg(0x6A6A5A, 0x2A2A2A).spawnWeight(3).named(true).deceased(true)
                .quote("Gave Jiraiya, Tsunade and Orochimaru their title 'Sannin.' Paranoid tyrant who colluded with Danzo; killed Yahiko's group via a trap.")
                .look(0x2A2A2A, 0x6A6A5A, 128)
                .register();

        // Under the rogue heading but given faction SOUND and hostile, strength 12 with dodge 0.3.
        // BONE_BULLETS and BRACKEN_DANCE appear only here, and CURSE_MARK is shared.
        ShinobiProfile.builder("kimimaro_kaguya").name("Kimimaro Kaguya").title("")
                .faction(ShinobiProfile.Faction.SOUND).hostile(true).strength(12).health(119).resistance(-1).melee(9.3f).speed(0.316).armor(4).knockbackResist(0.3).jutsuPower(0.89f).ninjaXp(94).vanillaXp(46).dodge(0.3f).aggression(1.0f)
                .jutsu(Jutsu.CURSE_MARK, Jutsu.BONE_BULLETS, Jutsu.BRACKEN_DANCE, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.CURSE_MARK, Jutsu.BONE_BULLETS, Jutsu.BRACKEN_DANCE, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xF2F2F2).spawnWeight(4).named(true).deceased(true)
                .quote("Imprisoned as a child by his violent clan, who were later wiped out attacking Kirigakure.")
                .look(0xF2F2F2, 0x3A3A3A, 0)
                .register();

        // ROGUE, non-hostile, strength 10. SAGE_TRANSFORMATION is shared with kabuto_yakushi and
        // mitsuki, and WEAPON_RAIN with tenten, kakuzu and shinki.
        ShinobiProfile.builder("jugo").name("Jugo").title("")
                .faction(ShinobiProfile.Faction.ROGUE).hostile(false).strength(10).health(85).resistance(-1).melee(7.5f).speed(0.292).armor(3).knockbackResist(0.25).jutsuPower(0.83f).ninjaXp(70).vanillaXp(40).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.WEAPON_RAIN, Jutsu.SAGE_TRANSFORMATION, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.WEAPON_RAIN, Jutsu.SAGE_TRANSFORMATION, Jutsu.BODY_FLICKER)
                .egg(0x6A6A3A, 0xE8742A).spawnWeight(4).named(true).deceased(false)
                .quote("Gentle soul with uncontrollable killing urges.")
                .look(0xE8742A, 0x6A6A3A, 1)
                .register();

        // ROGUE, strength 8. All three of mito_uzumaki's jutsu, SEALING_CHAINS, FUINJUTSU and
        // BODY_FLICKER, are in this list, along with ABSORB_JUTSU. The egg's first colour,
        // 0x6A3FA0, also begins the eggs of ino_yamanaka and suigetsu_hozuki.
        ShinobiProfile.builder("karin").name("Karin (Karin Uzumaki)").title("")
                .faction(ShinobiProfile.Faction.ROGUE).hostile(false).strength(8).health(77).resistance(-1).melee(6.4f).speed(0.306).armor(3).knockbackResist(0.2).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.ABSORB_JUTSU, Jutsu.SEALING_CHAINS, Jutsu.FUINJUTSU, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.ABSORB_JUTSU, Jutsu.SEALING_CHAINS, Jutsu.FUINJUTSU, Jutsu.BODY_FLICKER)
                .egg(0x6A3FA0, 0xC8202A).spawnWeight(5).named(true).deceased(false)
                .quote("As a child in Kusagakure her mother and Karin were used as 'human healing pills' by their village.")
                .look(0xC8202A, 0x6A3FA0, 8)
                .register();

        // SOUND, hostile, strength 8. DEMONIC_FLUTE appears only here. CURSE_MARK is shared with
        // the other SOUND entries and with anko_mitarashi and mitsuki.
        ShinobiProfile.builder("tayuya").name("Tayuya").title("")
                .faction(ShinobiProfile.Faction.SOUND).hostile(true).strength(8).health(72).resistance(-1).melee(6.6f).speed(0.281).armor(3).knockbackResist(0.2).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.DEMONIC_FLUTE, Jutsu.CURSE_MARK, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.DEMONIC_FLUTE, Jutsu.CURSE_MARK, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xC8202A).spawnWeight(5).named(true).deceased(true)
                .quote("Demonic Flute: Illusion Chains (genjutsu), Summoning: Doki (three ogre summons controlled by her flute), Curse Mark Level 2.")
                .look(0xC8202A, 0x3A3A3A, 8)
                .register();

        // SOUND, hostile, strength 7. EARTH_WALL is inserted into the teach list before
        // EARTH_SPEARS, and no entry casts it. The look puts the egg's second colour first.
        ShinobiProfile.builder("jirobo").name("Jirobo").title("")
                .faction(ShinobiProfile.Faction.SOUND).hostile(true).strength(7).health(73).resistance(-1).melee(6.6f).speed(0.316).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.ABSORB_JUTSU, Jutsu.CURSE_MARK, Jutsu.EARTH_SPEARS, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.ABSORB_JUTSU, Jutsu.CURSE_MARK, Jutsu.EARTH_WALL, Jutsu.EARTH_SPEARS, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xC8742A).spawnWeight(5).named(true).deceased(true)
                .quote("Earth Release: Earth Dome Prison (absorbs chakra), Earth Release: Spikes, absorb chakra by touch, Curse Mark (strength), Arhat Fist.")
                .look(0xC8742A, 0x3A3A3A, 0)
                .register();

        // SOUND, hostile, strength 8 with dodge 0.3. Its three jutsu are taught unchanged. Its egg
        // matches iruka_umino's and mirai_sarutobi's.
        ShinobiProfile.builder("kidomaru").name("Kidomaru").title("")
                .faction(ShinobiProfile.Faction.SOUND).hostile(true).strength(8).health(73).resistance(-1).melee(7.8f).speed(0.315).armor(3).knockbackResist(0.2).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.3f).aggression(1.0f)
                .jutsu(Jutsu.CURSE_MARK, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.CURSE_MARK, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x3A2A1E).spawnWeight(5).named(true).deceased(true)
                .quote("Six arms, Spider Sticking Spit (golden webbing), Spider Bow: Fierce Rip, Summoning: Kyodaigumo (giant spider), Curse Mark Level 2 (third eye), Spider War Bow.")
                .look(0x3A2A1E, 0x3A3A3A, 1)
                .register();

        // SOUND, hostile, strength 8. The id and the display name are set separately, and the name
        // string here covers more than the id does. INSECT_SWARM is shared with shino_aburame and
        // fu.
        ShinobiProfile.builder("sakon").name("Sakon & Ukon").title("")
                .faction(ShinobiProfile.Faction.SOUND).hostile(true).strength(8).health(67).resistance(-1).melee(6.0f).speed(0.327).armor(3).knockbackResist(0.2).jutsuPower(0.77f).ninjaXp(50).vanillaXp(34).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.CURSE_MARK, Jutsu.INSECT_SWARM, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.CURSE_MARK, Jutsu.INSECT_SWARM, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0xB0B0C8).spawnWeight(5).named(true).deceased(true)
                .quote("Twins sharing one body; Parasitic Demon Attack (Ukon merges into an enemy's body at the cell level), Multiple Connected Fist, Curse Mark Level 2, Rashomon summo")
                .look(0xB0B0C8, 0x3A3A3A, 0)
                .register();

        // SOUND, hostile, strength 4 block, a band it shares only with ibiki_morino: jutsuPower
        // 0.65, ninjaXp 22 and spawnWeight 5. BODY_FLICKER is its only jutsu.
        ShinobiProfile.builder("dosu_kinuta").name("Dosu Kinuta").title("")
                .faction(ShinobiProfile.Faction.SOUND).hostile(true).strength(4).health(43).resistance(-1).melee(5.5f).speed(0.327).armor(1).knockbackResist(0.10).jutsuPower(0.65f).ninjaXp(22).vanillaXp(22).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x4A4A4A, 0x2A2A2A).spawnWeight(5).named(true).deceased(true)
                .quote("Melody Arm (sound-amplifying gauntlet that damages the inner ear), Resonating Echo Drill.")
                .look(0x2A2A2A, 0x4A4A4A, 0)
                .register();

        // --- Next gen / other ---
        ShinobiProfile.builder("boruto_uzumaki").name("Boruto Uzumaki").title("Genin")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(22).health(344).resistance(2).melee(13.6f).speed(0.292).armor(7).knockbackResist(0.55).jutsuPower(1.19f).ninjaXp(274).vanillaXp(76).dodge(0.75f).aggression(1.0f)
                .jutsu(Jutsu.DAIKOKUTEN, Jutsu.ABSORB_JUTSU, Jutsu.VANISHING_RASENGAN, Jutsu.RASENGAN_UZUHIKO, Jutsu.CLAW_MARKS, Jutsu.RASENGAN)
                .teaches(Jutsu.DAIKOKUTEN, Jutsu.ABSORB_JUTSU, Jutsu.VANISHING_RASENGAN, Jutsu.RASENGAN_UZUHIKO, Jutsu.CLAW_MARKS, Jutsu.RASENGAN, Jutsu.FUINJUTSU, Jutsu.FLYING_THUNDER_GOD)
                .egg(0x1A1A1A, 0xF5D35A).spawnWeight(2).named(true).deceased(false)
                .quote("Inventive like his father with Sasuke's precision; uses speed, teleportation, and the Uzuhiko.")
                .look(0xF5D35A, 0x1A1A1A, 33)
                .register();

        // LEAF, strength 12. The section starts with boruto_uzumaki just above: strength 22, with
        // FUINJUTSU and FLYING_THUNDER_GOD appended to its teach list and VANISHING_RASENGAN and
        // RASENGAN_UZUHIKO, which no other entry lists. Both CHIDORI and FIREBALL here appear in
        // sasuke_uchiha's teach list.
        ShinobiProfile.builder("sarada_uchiha").name("Sarada Uchiha").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(12).health(123).resistance(-1).melee(8.9f).speed(0.290).armor(4).knockbackResist(0.3).jutsuPower(0.89f).ninjaXp(94).vanillaXp(46).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.CHIDORI, Jutsu.FIREBALL, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.CHIDORI, Jutsu.FIREBALL, Jutsu.BODY_FLICKER)
                .egg(0xC8102E, 0x111111).spawnWeight(4).named(true).deceased(false)
                .quote("Raised mostly by Sakura while Sasuke traveled; doubted Sakura was her real mother (Karin anomaly gaiden).")
                .look(0x111111, 0xC8102E, 32)
                .register();

        // LEAF, strength 12 with six jutsu taught unchanged. SNAKE_HANDS, CURSE_MARK and
        // VACUUM_SPHERES overlap orochimaru's list. SAGE_TRANSFORMATION is shared with
        // kabuto_yakushi and jugo.
        ShinobiProfile.builder("mitsuki").name("Mitsuki").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(12).health(129).resistance(-1).melee(8.9f).speed(0.307).armor(4).knockbackResist(0.3).jutsuPower(0.89f).ninjaXp(94).vanillaXp(46).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SNAKE_HANDS, Jutsu.CURSE_MARK, Jutsu.SAGE_TRANSFORMATION, Jutsu.SAGE_ART_RASENGAN, Jutsu.VACUUM_SPHERES, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SNAKE_HANDS, Jutsu.CURSE_MARK, Jutsu.SAGE_TRANSFORMATION, Jutsu.SAGE_ART_RASENGAN, Jutsu.VACUUM_SPHERES, Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0xB0C8E0).spawnWeight(4).named(true).deceased(false)
                .quote("Artificial human created from Orochimaru's cells; joined Konoha to find his own way — he chose Boruto as his 'sun.' After Eida's Omnipotence altered memories, M")
                .look(0xB0C8E0, 0xF2F2F2, 128)
                .register();

        // KARA, non-hostile, strength 20 block like nagato's: jutsuPower 1.13 (0.53 + 0.60),
        // ninjaXp 230 (200 + 20 + 10), vanillaXp 70 and spawnWeight 2. The six jutsu are taught
        // unchanged.
        ShinobiProfile.builder("kawaki").name("Kawaki").title("Vessel of Isshiki")
                .faction(ShinobiProfile.Faction.KARA).hostile(false).strength(20).health(240).resistance(2).melee(13.9f).speed(0.298).armor(7).knockbackResist(0.50).jutsuPower(1.13f).ninjaXp(230).vanillaXp(70).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.SUKUNAHIKONA, Jutsu.DAIKOKUTEN, Jutsu.CLAW_MARKS, Jutsu.RASENGAN, Jutsu.SHADOW_CLONE, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SUKUNAHIKONA, Jutsu.DAIKOKUTEN, Jutsu.CLAW_MARKS, Jutsu.RASENGAN, Jutsu.SHADOW_CLONE, Jutsu.BODY_FLICKER)
                .egg(0x2A2A2A, 0x111111).spawnWeight(2).named(true).deceased(false)
                .quote("Abused by his father, sold to Kara and made Isshiki's vessel.")
                .look(0x111111, 0x2A2A2A, 2)
                .register();

        // LEAF, strength 11 with GENTLE_FIST and BODY_FLICKER. The egg's second colour, 0x1E1A3A,
        // is hinata_hyuga's second egg colour as well, and both looks put it first.
        ShinobiProfile.builder("himawari_uzumaki").name("Himawari Uzumaki").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(11).health(119).resistance(-1).melee(7.9f).speed(0.287).armor(4).knockbackResist(0.28).jutsuPower(0.86f).ninjaXp(82).vanillaXp(43).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.GENTLE_FIST, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.GENTLE_FIST, Jutsu.BODY_FLICKER)
                .egg(0xF2D3E0, 0x1E1A3A).spawnWeight(4).named(true).deceased(false)
                .quote("Gentle Fist (very powerful), Byakugan, Nine-Tails Chakra.")
                .look(0x1E1A3A, 0xF2D3E0, 0)
                .register();

        // LEAF, strength 7 with aggression 0.75 and SHADOW_POSSESSION. The third look argument,
        // 48, is shared with shikamaru_nara, shikaku_nara, iruka_umino and anko_mitarashi.
        ShinobiProfile.builder("shikadai_nara").name("Shikadai Nara").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(7).health(63).resistance(-1).melee(6.5f).speed(0.321).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(0.75f)
                .jutsu(Jutsu.SHADOW_POSSESSION, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.SHADOW_POSSESSION, Jutsu.BODY_FLICKER)
                .egg(0x2A2D45, 0x2A2420).spawnWeight(5).named(true).deceased(false)
                .quote("Shadow Imitation, Shadow Sewing, Wind Release (from Temari), strategy.")
                .look(0x2A2420, 0x2A2D45, 48)
                .register();

        // LEAF, strength 6 with three jutsu and no BODY_FLICKER in either list. CHOJU_GIGA and
        // INK_MIST are shared with sai, and MIND_TRANSFER with ino_yamanaka and inoichi_yamanaka.
        ShinobiProfile.builder("inojin_yamanaka").name("Inojin Yamanaka").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(6).health(62).resistance(-1).melee(6.0f).speed(0.314).armor(2).knockbackResist(0.15).jutsuPower(0.71f).ninjaXp(34).vanillaXp(28).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.CHOJU_GIGA, Jutsu.INK_MIST, Jutsu.MIND_TRANSFER)
                .teaches(Jutsu.CHOJU_GIGA, Jutsu.INK_MIST, Jutsu.MIND_TRANSFER)
                .egg(0x6A3FA0, 0xF5E07A).spawnWeight(5).named(true).deceased(false)
                .quote("Super Beast Imitating Drawing (ink beasts), Mind Body Switch, sensory.")
                .look(0xF5E07A, 0x6A3FA0, 16)
                .register();

        // LEAF, strength 6 with health 59, the same as tenten. BUTTERFLY_MODE, HUMAN_BOULDER and
        // PARTIAL_EXPANSION are shared with choji_akimichi and choza_akimichi, and neither list
        // has BODY_FLICKER.
        ShinobiProfile.builder("chocho_akimichi").name("Chocho Akimichi").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(6).health(59).resistance(-1).melee(5.9f).speed(0.314).armor(2).knockbackResist(0.15).jutsuPower(0.71f).ninjaXp(34).vanillaXp(28).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BUTTERFLY_MODE, Jutsu.HUMAN_BOULDER, Jutsu.PARTIAL_EXPANSION)
                .teaches(Jutsu.BUTTERFLY_MODE, Jutsu.HUMAN_BOULDER, Jutsu.PARTIAL_EXPANSION)
                .egg(0xD8A0A0, 0x5A3A2A).spawnWeight(5).named(true).deceased(false)
                .quote("Expansion Jutsu, Butterfly Mode (partial), Partial Expansion, Human Boulder.")
                .look(0x5A3A2A, 0xD8A0A0, 0)
                .register();

        // LEAF, strength 6 with health 53, the lowest of any entry at strength 6 or above.
        // LEAF_HURRICANE is its only jutsu, the one single-jutsu list here that is not
        // BODY_FLICKER.
        ShinobiProfile.builder("metal_lee").name("Metal Lee").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(6).health(53).resistance(-1).melee(6.9f).speed(0.280).armor(2).knockbackResist(0.15).jutsuPower(0.71f).ninjaXp(34).vanillaXp(28).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.LEAF_HURRICANE)
                .teaches(Jutsu.LEAF_HURRICANE)
                .egg(0x2E7D32, 0x111111).spawnWeight(5).named(true).deceased(false)
                .quote("Taijutsu (Strong Fist), Eight Gates (opened the Gate of Opening), stage-fright (strong when unobserved).")
                .look(0x111111, 0x2E7D32, 0)
                .register();

        // LEAF, strength 7 with five jutsu taught unchanged. OMNIPOTENCE is shared only with eida.
        // The quote holds a non-ASCII dash.
        ShinobiProfile.builder("sumire_kakei").name("Sumire Kakei").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(7).health(69).resistance(-1).melee(6.6f).speed(0.299).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.OMNIPOTENCE, Jutsu.ABSORB_JUTSU, Jutsu.FUINJUTSU, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.OMNIPOTENCE, Jutsu.ABSORB_JUTSU, Jutsu.FUINJUTSU, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .egg(0xE8E0F0, 0x6A4AB0).spawnWeight(5).named(true).deceased(false)
                .quote("Summoning: Nue (chimera that absorbs chakra; later becomes a Scientific Ninja Tool–linked guardian), Wind Release, sealing skills; one of the few unaffected by ")
                .look(0x6A4AB0, 0xE8E0F0, 8)
                .register();

        // KARA, hostile, strength 22 with dodge 0.75 and speed 0.337. CLAW_MARKS is shared with
        // momoshiki_otsutsuki, isshiki_otsutsuki, boruto_uzumaki and kawaki. The third look
        // argument, 129, matches asura_otsutsuki's and jura's.
        ShinobiProfile.builder("code").name("Code").title("")
                .faction(ShinobiProfile.Faction.KARA).hostile(true).strength(22).health(310).resistance(2).melee(13.2f).speed(0.337).armor(7).knockbackResist(0.55).jutsuPower(1.19f).ninjaXp(274).vanillaXp(76).dodge(0.75f).aggression(1.0f)
                .jutsu(Jutsu.CLAW_MARKS, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.CLAW_MARKS, Jutsu.BODY_FLICKER)
                .egg(0x1A1A1A, 0xF2F2F2).spawnWeight(2).named(true).deceased(false)
                .quote("Isshiki's devoted servant and an incomplete vessel (White Karma).")
                .look(0xF2F2F2, 0x1A1A1A, 129)
                .register();

        // KARA, non-hostile, strength 27 block (spawnWeight 1, jutsuPower 1.34), with only
        // OMNIPOTENCE and BODY_FLICKER. Health 473 sits inside the strength-27 range of 412 to
        // 493.
        ShinobiProfile.builder("eida").name("Eida (Ada)").title("")
                .faction(ShinobiProfile.Faction.KARA).hostile(false).strength(27).health(473).resistance(3).melee(14.6f).speed(0.336).armor(9).knockbackResist(0.68).jutsuPower(1.34f).ninjaXp(402).vanillaXp(91).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.OMNIPOTENCE, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.OMNIPOTENCE, Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0xF5C0A0).spawnWeight(1).named(true).deceased(false)
                .quote("Cyborg created by Amado with Otsutsuki cells (Shibai Otsutsuki's DNA); possesses Omnipotence — everyone who perceives her falls in love with her, except blood r")
                .look(0xF5C0A0, 0xF2F2F2, 136)
                .register();

        // KARA, hostile, strength 24 with health 337, the lowest in that band. ABSOLUTE_COUNTER
        // appears only here. Egg and look use the same colour pair as code's, reversed in the
        // look.
        ShinobiProfile.builder("daemon").name("Daemon").title("")
                .faction(ShinobiProfile.Faction.KARA).hostile(true).strength(24).health(337).resistance(2).melee(15.2f).speed(0.309).armor(8).knockbackResist(0.60).jutsuPower(1.25f).ninjaXp(322).vanillaXp(82).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.ABSOLUTE_COUNTER, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.ABSOLUTE_COUNTER, Jutsu.BODY_FLICKER)
                .egg(0x1A1A1A, 0xF2F2F2).spawnWeight(1).named(true).deceased(false)
                .quote("Shinjutsu: Absolute Counter — reflects all intent-to-harm back on the attacker, Amado-built cyborg body.")
                .look(0xF2F2F2, 0x1A1A1A, 128)
                .register();

        // KARA, non-hostile, strength 16 with six jutsu taught unchanged. TOAD_OIL_FLAME is shared
        // only with jiraiya, and FIRE_DRAGON only with hiruzen_sarutobi.
        ShinobiProfile.builder("koji_kashin").name("Koji Kashin").title("")
                .faction(ShinobiProfile.Faction.KARA).hostile(false).strength(16).health(167).resistance(1).melee(11.7f).speed(0.327).armor(5).knockbackResist(0.4).jutsuPower(1.01f).ninjaXp(154).vanillaXp(58).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.TOAD_OIL_FLAME, Jutsu.SAGE_ART_RASENGAN, Jutsu.RASENGAN, Jutsu.FIRE_DRAGON, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.TOAD_OIL_FLAME, Jutsu.SAGE_ART_RASENGAN, Jutsu.RASENGAN, Jutsu.FIRE_DRAGON, Jutsu.SUMMONING, Jutsu.BODY_FLICKER)
                .egg(0x1A1A1A, 0xF2F2F2).spawnWeight(3).named(true).deceased(false)
                .quote("A clone of Jiraiya created by Amado; aims to kill Isshiki.")
                .look(0xF2F2F2, 0x1A1A1A, 132)
                .register();

        // KARA, non-hostile, strength 3: spawnWeight 6, armor 1 and ninjaXp 18. Health 38 is the
        // lowest among the strength-3 entries.
        ShinobiProfile.builder("amado").name("Amado").title("")
                .faction(ShinobiProfile.Faction.KARA).hostile(false).strength(3).health(38).resistance(-1).melee(4.2f).speed(0.280).armor(1).knockbackResist(0.08).jutsuPower(0.62f).ninjaXp(18).vanillaXp(19).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0x8A6A4A).spawnWeight(6).named(true).deceased(false)
                .quote("Genius scientist who joined Kara only to destroy the Otsutsuki; created Eida, Daemon, Delta, Koji and modified Kawaki.")
                .look(0x8A6A4A, 0xF2F2F2, 128)
                .register();

        // KARA, hostile, strength 14 with health 135, the lowest in the strength-14 band.
        // EYE_LASER is shared only with darui.
        ShinobiProfile.builder("delta").name("Delta").title("")
                .faction(ShinobiProfile.Faction.KARA).hostile(true).strength(14).health(135).resistance(1).melee(10.7f).speed(0.325).armor(5).knockbackResist(0.35).jutsuPower(0.95f).ninjaXp(122).vanillaXp(52).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.EYE_LASER, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.EYE_LASER, Jutsu.BODY_FLICKER)
                .egg(0x1A1A1A, 0xF57CA0).spawnWeight(3).named(true).deceased(false)
                .quote("Cyborg body, Laser Eyes, Missiles, flight, mass destruction lasers.")
                .look(0xF57CA0, 0x1A1A1A, 8)
                .register();

        // KARA, hostile, strength 12 with only BODY_FLICKER. The tier stats come from strength 12:
        // jutsuPower 0.89, ninjaXp 94 and spawnWeight 4.
        ShinobiProfile.builder("boro").name("Boro").title("")
                .faction(ShinobiProfile.Faction.KARA).hostile(true).strength(12).health(115).resistance(-1).melee(10.0f).speed(0.327).armor(4).knockbackResist(0.3).jutsuPower(0.89f).ninjaXp(94).vanillaXp(46).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0x1A1A1A, 0x8A9AB0).spawnWeight(4).named(true).deceased(false)
                .quote("Body made of poisonous liquid (poison flesh), regeneration (relies on a core), extreme strength.")
                .look(0x8A9AB0, 0x1A1A1A, 128)
                .register();

        // LEAF, strength 7 with CHAKRA_BLADES and BODY_FLICKER. Egg and look colours equal
        // iruka_umino's, and only the third look argument differs: 32 here against 48 there.
        ShinobiProfile.builder("mirai_sarutobi").name("Mirai Sarutobi").title("")
                .faction(ShinobiProfile.Faction.LEAF).hostile(false).strength(7).health(64).resistance(-1).melee(5.7f).speed(0.288).armor(2).knockbackResist(0.18).jutsuPower(0.74f).ninjaXp(42).vanillaXp(31).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.CHAKRA_BLADES, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.CHAKRA_BLADES, Jutsu.BODY_FLICKER)
                .egg(0x3A3A3A, 0x3A2A1E).spawnWeight(5).named(true).deceased(false)
                .quote("Chakra Blades (Asuma's style), Fire Release, bodyguard skills.")
                .look(0x3A2A1E, 0x3A3A3A, 32)
                .register();

        // ROGUE, hostile, strength 12 with dodge 0.3 and only BODY_FLICKER. The look reverses the
        // egg pair with third argument 128.
        ShinobiProfile.builder("shin_uchiha").name("Shin Uchiha").title("")
                .faction(ShinobiProfile.Faction.ROGUE).hostile(true).strength(12).health(131).resistance(-1).melee(7.8f).speed(0.305).armor(4).knockbackResist(0.3).jutsuPower(0.89f).ninjaXp(94).vanillaXp(46).dodge(0.3f).aggression(1.0f)
                .jutsu(Jutsu.BODY_FLICKER)
                .teaches(Jutsu.BODY_FLICKER)
                .egg(0xF2F2F2, 0x3A3A3A).spawnWeight(4).named(true).deceased(false)
                .quote("Orochimaru's experiment, given Sharingan eyes all over his body; created clones of himself; tried to start a new Uchiha clan.")
                .look(0x3A3A3A, 0xF2F2F2, 128)
                .register();

        // KARA, hostile, strength 24 with health 409, the highest in that band. This is the last
        // registration before registerAll returns, so any entry added below it is registered last.
        ShinobiProfile.builder("jura").name("Jura").title("")
                .faction(ShinobiProfile.Faction.KARA).hostile(true).strength(24).health(409).resistance(2).melee(16.2f).speed(0.304).armor(8).knockbackResist(0.6).jutsuPower(1.25f).ninjaXp(322).vanillaXp(82).dodge(0.5f).aggression(1.0f)
                .jutsu(Jutsu.ABSORB_JUTSU, Jutsu.BODY_FLICKER)
                .teaches(Jutsu.ABSORB_JUTSU, Jutsu.BODY_FLICKER)
                .egg(0x1A1A1A, 0x2A2A2A).spawnWeight(1).named(true).deceased(false)
                .quote("The leader and most evolved of the Divine Trees released by Code — God Tree offshoots that evolve into humanoid beings by absorbing people.")
                .look(0x2A2A2A, 0x1A1A1A, 129)
                .register();
    }
}
