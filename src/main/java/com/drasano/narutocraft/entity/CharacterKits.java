/*
 * Builds two lookup tables keyed by character id strings, once, while the class initializes: a
 * fight kit of Jutsu values and a separate list of extra techniques that can be taught. The static
 * block first registers fight kits with kit(id, ...) and starting extras with teach(...). It then
 * runs a long series of canon(...) calls that append to the extras and, when flagged, to a fight
 * kit that already exists. Callers read the data through kit(id), teaches(id) and ids(), and
 * teaches joins the kit and the extras with the kit first and no repeats. None of the public
 * methods writes to the maps.
 */
package com.drasano.narutocraft.entity;

import com.drasano.narutocraft.jutsu.Jutsu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Authored jutsu kits per character id, plus the extra techniques each
 * character can teach on top of its fight kit.
 */
public final class CharacterKits {

    /** id -> ordered jutsu list. */
    private static final Map<String, List<Jutsu>> KITS = new HashMap<>();

    /** id -> extra techniques taught on top of the fight kit. */
    private static final Map<String, List<Jutsu>> EXTRA_TEACH = new HashMap<>();

    static {
        // ── Konoha ─────────────────────────────────────────────────────────
        kit("naruto_uzumaki",
                Jutsu.RASENSHURIKEN, Jutsu.SAGE_ART_RASENGAN, Jutsu.NARUTO_BARRAGE,
                Jutsu.MULTI_SHADOW_CLONE, Jutsu.TAILED_BEAST_BOMB, Jutsu.SUMMONING);
        // teach(...) stores with put, so it replaces any extras the id already had; it has to run
        // before every canon(...) call for this id, or those additions would be lost. Here the
        // four extras stay at the front and the canon merges append after them, while canon(...,
        // true, BIG_BALL_RASENGAN) grows this six-entry kit to seven.
        teach("naruto_uzumaki", Jutsu.RASENGAN, Jutsu.SHADOW_CLONE, Jutsu.TRUTH_SEEKING_BALLS, Jutsu.BARYON_MODE);
        // Six authored entries. The later fight-flagged canon call appends CHIDORI_SHARP_SPEAR,
        // CHIDORI_CURRENT and CHIDORI_KATANA, so kit("sasuke_uchiha") returns nine values, with
        // these six first in this order.
        kit("sasuke_uchiha",
                Jutsu.CHIDORI, Jutsu.KIRIN, Jutsu.AMATERASU, Jutsu.SUSANOO,
                Jutsu.AMENOTEJIKARA, Jutsu.LION_COMBO);
        // Seeds the extras with two entries. The fight-flagged canon call later copies this list
        // and appends three more, leaving five before the non-fight canon call adds its long run.
        teach("sasuke_uchiha", Jutsu.FIREBALL, Jutsu.PHOENIX_FLOWER);
        // No teach(...) for this id, so canon starts its extras from an empty list. The worked
        // result: the kit grows from 5 to 7, the extras reach 2 + 12 = 14, and teaches(...)
        // returns 7 + 12 = 19, because the two fight-flagged extras are already in the kit.
        kit("sakura_haruno",
                Jutsu.CHERRY_BLOSSOM_IMPACT, Jutsu.HUNDRED_HEALINGS, Jutsu.MYSTICAL_PALM,
                Jutsu.CHAKRA_SCALPEL, Jutsu.SUMMONING);
        // A Jutsu value may appear in any number of kits (CHIDORI is also in two other kits). The
        // de-duplication in canon and teaches only applies inside one character's lists, never
        // across characters.
        kit("kakashi_hatake",
                Jutsu.LIGHTNING_BLADE, Jutsu.CHIDORI, Jutsu.WATER_DRAGON,
                Jutsu.KAMUI, Jutsu.SUMMON_NINKEN, Jutsu.LIGHTNING_HOUND);
        // Two extras here. The fight-flagged canon call adds three to both lists, giving a kit of
        // 9 and extras of 5, before the long non-fight list is appended behind them.
        teach("kakashi_hatake", Jutsu.EARTH_WALL, Jutsu.SHARINGAN_GENJUTSU);
        // Three entries, and canon(..., true, INK_CLONE) makes four. Seven non-fight extras
        // follow, so teaches(...) returns 4 + 7 = 11 values.
        kit("sai",
                Jutsu.CHOJU_GIGA, Jutsu.SNAKE_HANDS, Jutsu.INK_MIST);
        // WATER_DRAGON and EARTH_WALL are shared with other kits. The single fight-flagged canon
        // entry, WOOD_CLONE, brings this kit to seven.
        kit("yamato",
                Jutsu.WOOD_SPIKES, Jutsu.WOOD_DOME, Jutsu.WOOD_DRAGON,
                Jutsu.WOOD_GOLEM, Jutsu.WATER_DRAGON, Jutsu.EARTH_WALL);
        // Five entries, plus PALM_BOTTOM and VACUUM_WALL_PALM from canon, gives 7. Four non-fight
        // extras follow, so teaches(...) yields 7 + 4 = 11.
        kit("hinata_hyuga",
                Jutsu.GENTLE_FIST, Jutsu.TWIN_LION_FISTS, Jutsu.AIR_PALM,
                Jutsu.ROTATION, Jutsu.SIXTY_FOUR_PALMS);
        // Grows from 3 to 5 through the two fight-flagged canon entries. Six more non-fight extras
        // make teaches(...) return 11.
        kit("kiba_inuzuka",
                Jutsu.FANG_OVER_FANG, Jutsu.BEAST_HUMAN_CLONE, Jutsu.DYNAMIC_ENTRY);
        // Two entries, plus INSECT_CLONE, makes 3. Eleven non-fight extras give teaches(...) 3 +
        // 11 = 14 values.
        kit("shino_aburame",
                Jutsu.INSECT_SWARM, Jutsu.INSECT_SPHERE);
        // Only a non-fight canon call exists for this id, so the kit stays at these two entries
        // while teaches(...) returns 2 + 4 = 6.
        kit("kurenai_yuhi",
                Jutsu.TREE_BINDING, Jutsu.HELL_VIEWING);
        // Four entries become six with FORMATION_INO_SHIKA_CHO and SHADOW_CLUTCH. Five non-fight
        // extras bring teaches(...) to 11.
        kit("shikamaru_nara",
                Jutsu.SHADOW_POSSESSION, Jutsu.SHADOW_STRANGLE,
                Jutsu.SHADOW_SEWING, Jutsu.CHAKRA_BLADES);
        // MYSTICAL_PALM repeats across several kits. canon adds FORMATION_INO_SHIKA_CHO here, for
        // a kit of 4, and six non-fight extras bring teaches(...) to 10.
        kit("ino_yamanaka",
                Jutsu.MIND_TRANSFER, Jutsu.MIND_DESTRUCTION, Jutsu.MYSTICAL_PALM);
        // Three entries plus two fight-flagged ones gives 5. Nine non-fight extras make
        // teaches(...) 14.
        kit("choji_akimichi",
                Jutsu.PARTIAL_EXPANSION, Jutsu.HUMAN_BOULDER, Jutsu.BUTTERFLY_MODE);
        // Becomes four entries with FLYING_SWALLOW, which is also appended to another kit. Six
        // non-fight extras give teaches(...) 10.
        kit("asuma_sarutobi",
                Jutsu.CHAKRA_BLADES, Jutsu.ASH_PILE_BURNING, Jutsu.VACUUM_BLAST);
        // PRIMARY_LOTUS and REVERSE_LOTUS are fight-kit entries here, but for might_guy they only
        // come in through teach(...). LEAF_GALE from canon makes this kit six.
        kit("rock_lee",
                Jutsu.LEAF_HURRICANE, Jutsu.DYNAMIC_ENTRY, Jutsu.PRIMARY_LOTUS,
                Jutsu.REVERSE_LOTUS, Jutsu.MORNING_PEACOCK);
        // These are the same first values as hinata_hyuga's kit in a different order. Order is
        // kept as authored because List.of preserves argument order. With canon the kit reaches 6,
        // and teaches(...) reaches 12.
        kit("neji_hyuga",
                Jutsu.GENTLE_FIST, Jutsu.ROTATION, Jutsu.AIR_PALM, Jutsu.SIXTY_FOUR_PALMS);
        // Four entries once UNSEALING_TECHNIQUE is appended. Eight non-fight extras give
        // teaches(...) 12.
        kit("tenten",
                Jutsu.WEAPON_RAIN, Jutsu.WINDMILL_SHURIKEN, Jutsu.SENBON);
        // Five entries. canon(..., true, LEAF_GALE) makes six, and a single value is both in the
        // kit and among the extras.
        kit("might_guy",
                Jutsu.DYNAMIC_ENTRY, Jutsu.LEAF_HURRICANE, Jutsu.MORNING_PEACOCK,
                Jutsu.DAYTIME_TIGER, Jutsu.EVENING_ELEPHANT);
        // Worked trace: extras start as these 3, the fight-flagged canon call makes 4, and the
        // non-fight call appends 15 more for 19. teaches(...) then returns the 6 kit values plus
        // the 18 extras not already in the kit, 24 in all.
        teach("might_guy", Jutsu.PRIMARY_LOTUS, Jutsu.REVERSE_LOTUS, Jutsu.NIGHT_GUY);
        // Six entries, plus four from the fight-flagged canon call, gives 10. RASENGAN and
        // SAGE_ART_RASENGAN are shared with other kits.
        kit("jiraiya",
                Jutsu.RASENGAN, Jutsu.SAGE_ART_RASENGAN, Jutsu.TOAD_OIL_FLAME,
                Jutsu.MUD_RIVER, Jutsu.HAIR_NEEDLES, Jutsu.SUMMONING);
        // Extras go 2 → 6 after the fight-flagged call, then 27 after 21 non-fight values.
        // teaches(...) returns 10 + 27 − 4 = 33, because the four fight-flagged values are kept
        // only once.
        teach("jiraiya", Jutsu.FROG_KATA, Jutsu.SAGE_FROG_SONG);
        // Five entries become eight with three fight-flagged canon values. The eleven non-fight
        // extras bring teaches(...) to 19.
        kit("tsunade",
                Jutsu.HEAVENLY_FOOT, Jutsu.CHERRY_BLOSSOM_IMPACT, Jutsu.HUNDRED_HEALINGS,
                Jutsu.MYSTICAL_PALM, Jutsu.SUMMONING);
        // Three fight-flagged canon values make this kit nine. The non-fight call appends only to
        // the extras.
        kit("orochimaru",
                Jutsu.SNAKE_HANDS, Jutsu.FIVE_ELEMENTS_SEAL, Jutsu.CURSE_MARK,
                Jutsu.EDO_TENSEI, Jutsu.LIVING_CORPSE_REINCARNATION, Jutsu.SUMMONING);
        // Five entries plus FIVE_RELEASE_GREAT_COMBO gives 6. Six non-fight extras give
        // teaches(...) 12.
        kit("hiruzen_sarutobi",
                Jutsu.FIRE_DRAGON, Jutsu.EARTH_WALL, Jutsu.MULTI_SHADOW_CLONE,
                Jutsu.REAPER_DEATH_SEAL, Jutsu.SUMMONING);
        // FLYING_THUNDER_GOD_SLASH makes six entries. The long non-fight list leaves the kit
        // untouched.
        kit("minato_namikaze",
                Jutsu.RASENGAN, Jutsu.FLYING_THUNDER_GOD, Jutsu.FUINJUTSU,
                Jutsu.REAPER_DEATH_SEAL, Jutsu.SUMMONING);
        // A non-fight canon call only, so the kit stays at two and teaches(...) returns four
        // values.
        kit("kushina_uzumaki",
                Jutsu.SEALING_CHAINS, Jutsu.FUINJUTSU);
        // Six entries after GATE_OF_THE_GREAT_GOD. Eight non-fight extras make teaches(...) 14.
        kit("hashirama_senju",
                Jutsu.WOOD_DRAGON, Jutsu.WOOD_GOLEM, Jutsu.DEEP_FOREST,
                Jutsu.THOUSAND_HANDS, Jutsu.MYSTICAL_PALM);
        // Five entries plus WATER_FANG_BULLET gives 6. Nine non-fight extras make teaches(...) 15.
        kit("tobirama_senju",
                Jutsu.WATER_DRAGON, Jutsu.FLYING_THUNDER_GOD,
                Jutsu.MULTI_SHADOW_CLONE, Jutsu.EDO_TENSEI, Jutsu.WATER_SHARK);
        // No teach(...) or canon(...) uses this id, so EXTRA_TEACH has no entry. getOrDefault
        // supplies an empty list, and teaches(...) returns a new list with just these three
        // values.
        kit("mito_uzumaki",
                Jutsu.SEALING_CHAINS, Jutsu.FUINJUTSU, Jutsu.MYSTICAL_PALM);

        // ── Uchiha / Akatsuki ──────────────────────────────────────────────
        kit("itachi_uchiha",
                Jutsu.FIREBALL, Jutsu.PHOENIX_FLOWER, Jutsu.AMATERASU,
                Jutsu.TSUKUYOMI, Jutsu.SUSANOO, Jutsu.IZANAMI);
        // Four entries plus YASAKA_MAGATAMA gives 5. Three non-fight extras give teaches(...) 8.
        kit("shisui_uchiha",
                Jutsu.BODY_FLICKER, Jutsu.KOTOAMATSUKAMI, Jutsu.SUSANOO, Jutsu.FIREBALL);
        // KAMUI_RUNNING is the only fight-flagged canon value for this id, bringing the kit to
        // seven.
        kit("obito_uchiha",
                Jutsu.KAMUI, Jutsu.FIREBALL, Jutsu.WOOD_SPIKES,
                Jutsu.IZANAGI, Jutsu.TRUTH_SEEKING_BALLS, Jutsu.SIX_PATHS_OF_PAIN);
        // No extras of any kind, so teaches(...) equals a copy of these three values.
        kit("rin_nohara",
                Jutsu.MYSTICAL_PALM, Jutsu.CHAKRA_SCALPEL, Jutsu.WATER_DRAGON);
        // Six entries and no canon call for this id, so the kit stays as authored.
        kit("madara_uchiha",
                Jutsu.SUSANOO, Jutsu.FIRE_ANNIHILATION, Jutsu.TENGAI_SHINSEI,
                Jutsu.LIMBO, Jutsu.WOOD_DRAGON, Jutsu.TRUTH_SEEKING_BALLS);
        // With no later canon call for this id, this one-entry list is final, and teaches(...)
        // returns the six kit values followed by INFINITE_TSUKUYOMI.
        teach("madara_uchiha", Jutsu.INFINITE_TSUKUYOMI);
        // No extras are registered for this id, so teaches(...) mirrors this kit.
        kit("izuna_uchiha",
                Jutsu.FIREBALL, Jutsu.SHARINGAN_GENJUTSU, Jutsu.BODY_FLICKER, Jutsu.SUSANOO);
        // Holds the same three values as mikoto_uchiha's kit but in a different order, so the two
        // stored lists are not equal under List.equals.
        kit("fugaku_uchiha",
                Jutsu.FIREBALL, Jutsu.PHOENIX_FLOWER, Jutsu.SHARINGAN_GENJUTSU);
        // No extras, so kit and teaches(...) both give these three values in this order.
        kit("mikoto_uchiha",
                Jutsu.FIREBALL, Jutsu.SHARINGAN_GENJUTSU, Jutsu.PHOENIX_FLOWER);

        // ── Root / Konoha staff ────────────────────────────────────────────
        kit("danzo_shimura",
                Jutsu.VACUUM_SPHERES, Jutsu.KOTOAMATSUKAMI, Jutsu.IZANAGI,
                Jutsu.WOOD_SPIKES, Jutsu.FUINJUTSU);
        // Three entries. Only non-fight additions follow for this id, so the kit keeps this size.
        kit("iruka_umino",
                Jutsu.SUBSTITUTION, Jutsu.CLONE_JUTSU, Jutsu.WINDMILL_SHURIKEN);
        // Starts the extras with one entry. The non-fight canon call appends three after it, and
        // teaches(...) returns 3 + 4 = 7.
        teach("iruka_umino", Jutsu.TRANSFORMATION);
        // Four entries plus FLYING_SWALLOW gives 5. Eleven non-fight extras give teaches(...) 16.
        kit("konohamaru_sarutobi",
                Jutsu.RASENGAN, Jutsu.SHADOW_CLONE, Jutsu.FIREBALL, Jutsu.SUMMONING);
        // Nine entries after canon appends INORGANIC_REINCARNATION, WHITE_RAGE and TWIN_DEMONS.
        // TWIN_DEMONS also goes into another kit.
        kit("kabuto_yakushi",
                Jutsu.CHAKRA_SCALPEL, Jutsu.MYSTICAL_PALM, Jutsu.SNAKE_HANDS,
                Jutsu.TEMPLE_OF_NIRVANA, Jutsu.EDO_TENSEI, Jutsu.SAGE_TRANSFORMATION);
        // Three entries. Only a non-fight canon call follows, so teaches(...) returns 3 + 3 = 6.
        kit("anko_mitarashi",
                Jutsu.SNAKE_HANDS, Jutsu.CURSE_MARK, Jutsu.SUMMONING);
        // Four entries plus three fight-flagged values gives 7. One non-fight extra makes
        // teaches(...) 8.
        kit("hiashi_hyuga",
                Jutsu.GENTLE_FIST, Jutsu.AIR_PALM, Jutsu.ROTATION, Jutsu.SIXTY_FOUR_PALMS);
        // Grows to four with EIGHT_TRIGRAMS_VACUUM_PALM. Because that value is also its only
        // extra, teaches(...) returns the same four values as the kit once the set drops the
        // repeat.
        kit("hizashi_hyuga",
                Jutsu.GENTLE_FIST, Jutsu.ROTATION, Jutsu.AIR_PALM);
        // Same pattern: the single fight-flagged canon value is both kit and extra, so kit and
        // teaches(...) each hold four.
        kit("hanabi_hyuga",
                Jutsu.GENTLE_FIST, Jutsu.AIR_PALM, Jutsu.SIXTY_FOUR_PALMS);
        // Three entries plus FORMATION_INO_SHIKA_CHO gives 4. Two non-fight extras make
        // teaches(...) 6.
        kit("shikaku_nara",
                Jutsu.SHADOW_POSSESSION, Jutsu.SHADOW_STRANGLE, Jutsu.SHADOW_SEWING);
        // Two entries become three. Three non-fight extras give teaches(...) 6.
        kit("inoichi_yamanaka",
                Jutsu.MIND_TRANSFER, Jutsu.MIND_DESTRUCTION);
        // Three entries plus two fight-flagged values gives 5. Five non-fight extras give
        // teaches(...) 10.
        kit("choza_akimichi",
                Jutsu.PARTIAL_EXPANSION, Jutsu.HUMAN_BOULDER, Jutsu.BUTTERFLY_MODE);
        // No extras for this id, so teaches(...) holds just these two.
        kit("sakumo_hatake",
                Jutsu.WHITE_LIGHT_SABRE, Jutsu.SHADOW_CLONE);
        // No teach or canon call uses this id, so teaches(...) is these three values.
        kit("shizune",
                Jutsu.POISON_NEEDLES, Jutsu.POISON_MIST, Jutsu.MYSTICAL_PALM);
        // Two entries. The non-fight canon call adds two extras, so teaches(...) returns four.
        kit("ibiki_morino",
                Jutsu.INTERROGATION, Jutsu.SUBSTITUTION);
        // No teach(...) or canon(...) call uses this exact id string, so teaches(...) returns only
        // these three values.
        kit("might_duy",
                Jutsu.DYNAMIC_ENTRY, Jutsu.LEAF_HURRICANE, Jutsu.MORNING_PEACOCK);

        // ── Akatsuki ───────────────────────────────────────────────────────
        kit("nagato",
                Jutsu.SHINRA_TENSEI, Jutsu.BANSHO_TENIN, Jutsu.CHIBAKU_TENSEI,
                Jutsu.SIX_PATHS_OF_PAIN, Jutsu.ABSORB_JUTSU);
        // Worked trace: extras start with this one value, reach 4 after the three fight-flagged
        // values and 18 after 14 non-fight ones. The kit grows 5 → 8, and teaches(...) gives 8 +
        // 18 − 3 = 23.
        teach("nagato", Jutsu.RINNE_REBIRTH);
        // Two entries. A non-fight canon call adds one extra, for teaches(...) of three.
        kit("yahiko",
                Jutsu.SHINRA_TENSEI, Jutsu.BANSHO_TENIN);
        // Two entries plus two fight-flagged values gives 4. Four non-fight extras give
        // teaches(...) 8.
        kit("konan",
                Jutsu.PAPER_SHURIKEN, Jutsu.PAPER_BOMBS);
        // Four entries plus four fight-flagged values gives 8. Five non-fight extras make
        // teaches(...) 13.
        kit("kisame_hoshigaki",
                Jutsu.WATER_SHARK, Jutsu.SHARK_DANCE, Jutsu.WATER_PRISON,
                Jutsu.SAMEHADA_DRAIN);
        // Three entries plus CLAY_C2_DRAGON gives 4. Seven non-fight extras give teaches(...) 11.
        kit("deidara",
                Jutsu.EXPLOSIVE_CLAY, Jutsu.C3_BOMB, Jutsu.C4_KARURA);
        // Three entries plus two fight-flagged values gives 5. Five non-fight extras make
        // teaches(...) 10.
        kit("sasori",
                Jutsu.PUPPET_ARMY, Jutsu.IRON_SAND, Jutsu.POISON_NEEDLES);
        // No canon call for this id, so the kit and teaches(...) are both these two values.
        kit("hidan",
                Jutsu.TRIPLE_SCYTHE, Jutsu.JASHIN_RITUAL);
        // Five entries plus three fight-flagged values gives 8. One non-fight extra makes
        // teaches(...) 9.
        kit("kakuzu",
                Jutsu.EARTH_SPEARS, Jutsu.EARTH_GRUDGE_FEAR,
                Jutsu.FALSE_DARKNESS, Jutsu.VACUUM_BLAST, Jutsu.FIREBALL);
        // Becomes three with PARASITE_CLONE, and with no other extras teaches(...) also returns
        // three.
        kit("white_zetsu",
                Jutsu.SPORE_CLONES, Jutsu.WOOD_SPIKES);
        // Two entries plus one fight-flagged value gives 3. Six non-fight extras make teaches(...)
        // 9.
        kit("black_zetsu",
                Jutsu.BODY_POSSESSION, Jutsu.WOOD_SPIKES);

        // ── Otsutsuki ──────────────────────────────────────────────────────
        kit("kaguya_otsutsuki",
                Jutsu.AMENOMINAKA, Jutsu.ASH_BONES, Jutsu.TRUTH_SEEKING_BALLS,
                Jutsu.ROTATION, Jutsu.SIXTY_FOUR_PALMS);
        // Worked trace: the kit grows 5 → 8 with three fight-flagged values, and the extras go 1 →
        // 4 → 8. teaches(...) returns 8 + 8 − 3 = 13.
        teach("kaguya_otsutsuki", Jutsu.INFINITE_TSUKUYOMI);
        // Four entries plus EIGHTY_GODS_VACUUM_ATTACK gives 5. Three non-fight extras make
        // teaches(...) 8.
        kit("hagoromo_otsutsuki",
                Jutsu.TRUTH_SEEKING_BALLS, Jutsu.CHIBAKU_TENSEI, Jutsu.SAGE_ART_RASENGAN,
                Jutsu.SHINRA_TENSEI);
        // Only a non-fight canon call for this id, so the kit stays three and teaches(...) is
        // four.
        kit("hamura_otsutsuki",
                Jutsu.AIR_PALM, Jutsu.ROTATION, Jutsu.TRUTH_SEEKING_BALLS);
        // Four entries plus DESTRUCTIVE_JINRAI gives 5. Two non-fight extras give teaches(...) 7.
        kit("indra_otsutsuki",
                Jutsu.SUSANOO, Jutsu.CHIDORI, Jutsu.AMATERASU, Jutsu.FIRE_ANNIHILATION);
        // Three entries plus one fight-flagged value gives 4. Five non-fight extras make
        // teaches(...) 9.
        kit("asura_otsutsuki",
                Jutsu.SAGE_ART_RASENGAN, Jutsu.WOOD_DRAGON, Jutsu.DEEP_FOREST);
        // Three entries become four. Five non-fight extras make teaches(...) 9.
        kit("toneri_otsutsuki",
                Jutsu.TRUTH_SEEKING_BALLS, Jutsu.PUPPET_ARMY, Jutsu.GENTLE_FIST);
        // Four entries plus HAIR_BINDING and BLAZE_BULLET gives 6. Fourteen non-fight extras give
        // teaches(...) 20.
        kit("momoshiki_otsutsuki",
                Jutsu.ABSORB_JUTSU, Jutsu.CLAW_MARKS, Jutsu.TAILED_BEAST_BOMB, Jutsu.RASENGAN);
        kit("kinshiki_otsutsuki",
                Jutsu.CHAKRA_AXE, Jutsu.CLAW_MARKS);
        // Three entries plus two fight-flagged values gives 5. Twelve non-fight extras make
        // teaches(...) 17.
        kit("isshiki_otsutsuki",
                Jutsu.SUKUNAHIKONA, Jutsu.DAIKOKUTEN, Jutsu.CLAW_MARKS);
        // Only a non-fight canon call, so the kit stays at two while teaches(...) reaches 2 + 9 =
        // 11.
        kit("urashiki_otsutsuki",
                Jutsu.CHAKRA_FISHING_ROD, Jutsu.ABSORB_JUTSU);
        kit("code",
                Jutsu.CLAW_MARKS, Jutsu.SUKUNAHIKONA);
        // A one-element list; List.of accepts a single value like any other count. No extras are
        // registered, so teaches(...) returns one value.
        kit("eida",
                Jutsu.OMNIPOTENCE);
        // One entry. The non-fight canon call adds REFLECTION as an extra, so teaches(...) returns
        // two.
        kit("daemon",
                Jutsu.ABSOLUTE_COUNTER);
        // Five entries plus TRUE_FIRE_OF_SAMADHI gives 6. Eight non-fight extras make teaches(...)
        // 14.
        kit("koji_kashin",
                Jutsu.TOAD_OIL_FLAME, Jutsu.FIRE_DRAGON, Jutsu.RASENGAN,
                Jutsu.SAGE_ART_RASENGAN, Jutsu.SUMMONING);
        kit("amado",
                Jutsu.SUBSTITUTION, Jutsu.WEAPON_RAIN);
        // Two entries plus DESTRUCTION_BEAM gives 3. Six non-fight extras give teaches(...) 9.
        kit("delta",
                Jutsu.EYE_LASER, Jutsu.CLAW_MARKS);
        kit("boro",
                Jutsu.POISON_MIST, Jutsu.ROCK_FIST);
        kit("jura",
                Jutsu.ABSORB_JUTSU, Jutsu.TAILED_BEAST_BOMB);

        // ── Sunagakure ─────────────────────────────────────────────────────
        kit("gaara",
                Jutsu.SAND_SHIELD, Jutsu.SAND_COFFIN, Jutsu.SAND_TSUNAMI);
        // Three entries plus two fight-flagged values gives 5. Nine non-fight extras make
        // teaches(...) 14.
        kit("temari",
                Jutsu.SICKLE_WEASEL, Jutsu.VACUUM_BLAST, Jutsu.BLADE_OF_WIND);
        kit("kankuro",
                Jutsu.PUPPET_ARMY, Jutsu.POISON_NEEDLES);
        // Three entries plus CHIKAMATSU_TEN_PUPPETS gives 4. Nine non-fight extras give
        // teaches(...) 13.
        kit("chiyo",
                Jutsu.PUPPET_ARMY, Jutsu.POISON_NEEDLES, Jutsu.KISHO_TENSEI);
        // Two entries. BREAKTHROUGH becomes an extra here and for gaara; each id gets its own copy
        // of the list.
        kit("baki",
                Jutsu.BLADE_OF_WIND, Jutsu.VACUUM_BLAST);
        kit("rasa",
                Jutsu.GOLD_DUST_WAVE, Jutsu.SAND_SHIELD);
        kit("yashamaru",
                Jutsu.MYSTICAL_PALM, Jutsu.POISON_NEEDLES);
        kit("pakura",
                Jutsu.SCORCH_RELEASE, Jutsu.BODY_FLICKER);
        // Starts equal to shinki's kit. Only one value is appended here, while three are appended
        // there, so the two lists diverge.
        kit("third_kazekage",
                Jutsu.IRON_SAND, Jutsu.SAND_SHIELD);
        // Two entries plus three fight-flagged values gives 5. Fourteen non-fight extras make
        // teaches(...) 19.
        kit("shinki",
                Jutsu.IRON_SAND, Jutsu.SAND_SHIELD);

        // ── Kiri / Mist ────────────────────────────────────────────────────
        kit("zabuza_momochi",
                Jutsu.SILENT_KILLING, Jutsu.WATER_PRISON, Jutsu.WATER_DRAGON);
        kit("haku",
                Jutsu.ICE_MIRRORS, Jutsu.ICE_SPEARS, Jutsu.SENBON);
        // Three entries plus WATER_DRAGON_BULLET gives 4. Two non-fight extras give teaches(...)
        // 6.
        kit("mei_terumi",
                Jutsu.LAVA_RELEASE, Jutsu.BOIL_RELEASE, Jutsu.WATER_DRAGON);
        kit("chojuro",
                Jutsu.HIRAMEKAREI, Jutsu.WATER_DRAGON);
        kit("ao",
                Jutsu.WATER_DRAGON, Jutsu.WATER_PRISON);
        kit("yagura_karatachi",
                Jutsu.CORAL_PALM, Jutsu.WATER_MIRROR, Jutsu.TAILED_BEAST_BOMB);
        // Two entries plus GREAT_WATER_ARM gives 3. Five non-fight extras make teaches(...) 8.
        kit("suigetsu_hozuki",
                Jutsu.HYDRIFICATION, Jutsu.WATER_GUN);
        kit("mangetsu_hozuki",
                Jutsu.HYDRIFICATION, Jutsu.WATER_GUN, Jutsu.NUIBARI_STITCH);
        kit("gengetsu_hozuki",
                Jutsu.CLAM_MIRAGE, Jutsu.STEAM_ARMOR, Jutsu.HYDRIFICATION, Jutsu.WATER_GUN);
        kit("kushimaru_kuriarare",
                Jutsu.NUIBARI_STITCH, Jutsu.SILENT_KILLING);
        // One entry plus BLASTING_BRIDLE gives 2, and with no other extras teaches(...) also
        // returns two.
        kit("jinpachi_munashi",
                Jutsu.EXPLOSIVE_SWORD);
        // One entry. FIRST_AXE_STRIKE arrives only as an extra, the same value mangetsu_hozuki
        // gets, so teaches(...) is two.
        kit("jinin_akebino",
                Jutsu.KABUTOWARI_SMASH);
        // One entry. Two canon calls follow with the fight-flagged one first, so FANGS_RUSH leads
        // the extras, and teaches(...) returns 2 + 4 = 6.
        kit("ameyuri_ringo",
                Jutsu.TWIN_FANG_LIGHTNING);
        kit("fuguki_suikazan",
                Jutsu.SAMEHADA_DRAIN, Jutsu.HAIR_NEEDLES);
        kit("kagura_karatachi",
                Jutsu.HIRAMEKAREI, Jutsu.WATER_DRAGON);

        // ── Kumogakure ─────────────────────────────────────────────────────
        kit("fourth_raikage",
                Jutsu.LIGHTNING_ARMOR, Jutsu.LIGER_BOMB, Jutsu.GUILLOTINE_DROP);
        // Four entries plus SUPERVIBRATO_SWORDS gives 5. Ten non-fight extras make teaches(...)
        // 15.
        kit("killer_b",
                Jutsu.LIGER_BOMB, Jutsu.SEVEN_SWORDS_DANCE, Jutsu.INK_MIST,
                Jutsu.TAILED_BEAST_BOMB);
        kit("yugito_nii",
                Jutsu.BLUE_FLAME_CLAWS, Jutsu.TAILED_BEAST_BOMB);
        kit("darui",
                Jutsu.STORM_RELEASE, Jutsu.BLACK_LIGHTNING);
        kit("third_raikage",
                Jutsu.LIGHTNING_ARMOR, Jutsu.HELL_STAB);
        // A single entry, plus two fight-flagged values, gives 3. Four non-fight extras make
        // teaches(...) 7.
        kit("omoi",
                Jutsu.CLOUD_SLASH);
        // No canon call for this id, so both lookups return these two values.
        kit("karui",
                Jutsu.CLOUD_SLASH, Jutsu.ROCK_FIST);
        kit("samui",
                Jutsu.CLOUD_SLASH);
        kit("cee",
                Jutsu.FLASH_PILLAR, Jutsu.MYSTICAL_PALM);

        // ── Iwagakure ──────────────────────────────────────────────────────
        kit("kinkaku",
                Jutsu.GOLD_SILVER_SEAL, Jutsu.TAILED_BEAST_BOMB);
        kit("ginkaku",
                Jutsu.GOLD_SILVER_SEAL, Jutsu.VACUUM_BLAST);
        // Only a non-fight canon call, so the kit keeps three while teaches(...) reaches 9.
        kit("onoki",
                Jutsu.DUST_RELEASE, Jutsu.LIGHT_HEAVY_ROCK, Jutsu.EARTH_SPEARS);
        kit("mu",
                Jutsu.DUST_RELEASE, Jutsu.FISSION);
        kit("kurotsuchi",
                Jutsu.LAVA_RELEASE, Jutsu.QUICKLIME, Jutsu.EARTH_SPEARS);
        // The first canon call in the block targets this id, and with no teach(...) entry it
        // starts from List.of(). teaches(...) returns 2 + 2 = 4.
        kit("akatsuchi",
                Jutsu.ROCK_GOLEM, Jutsu.EARTH_WALL);
        kit("roshi",
                Jutsu.LAVA_RELEASE, Jutsu.LAVA_CHAKRA_MODE, Jutsu.TAILED_BEAST_BOMB);
        kit("han",
                Jutsu.STEAM_ARMOR, Jutsu.BOIL_RELEASE, Jutsu.TAILED_BEAST_BOMB);
        // Two entries. Five non-fight extras give teaches(...) 7.
        kit("kitsuchi",
                Jutsu.ROCK_FIST, Jutsu.EARTH_WALL);

        // ── Kirigakure / other villages ────────────────────────────────────
        kit("utakata",
                Jutsu.BUBBLE_STORM, Jutsu.BOIL_RELEASE, Jutsu.TAILED_BEAST_BOMB);
        kit("fu",
                Jutsu.SCALE_POWDER, Jutsu.TAILED_BEAST_BOMB);
        kit("mifune",
                Jutsu.IAI_SLASH);
        // Two entries plus two fight-flagged values gives 4. Two non-fight extras make
        // teaches(...) 6.
        kit("hanzo_of_the_salamander",
                Jutsu.POISON_MIST, Jutsu.WINDMILL_SHURIKEN);

        // ── Sound ──────────────────────────────────────────────────────────
        kit("kimimaro_kaguya",
                Jutsu.DANCE_OF_LARCH, Jutsu.BONE_BULLETS, Jutsu.BRACKEN_DANCE, Jutsu.CURSE_MARK);
        // Three entries plus PISTON_FIST and MULTIPLE_LOTUS_CANNONS gives 5. Six non-fight extras
        // give teaches(...) 11.
        kit("jugo",
                Jutsu.SAGE_TRANSFORMATION, Jutsu.CURSE_MARK, Jutsu.ROCK_FIST);
        kit("karin",
                Jutsu.SEALING_CHAINS, Jutsu.HEALING_BITE, Jutsu.FUINJUTSU);
        kit("tayuya",
                Jutsu.DEMONIC_FLUTE, Jutsu.CURSE_MARK);
        kit("jirobo",
                Jutsu.EARTH_DOME_PRISON, Jutsu.ROCK_FIST, Jutsu.CURSE_MARK);
        // Three entries plus SPIDER_BIND gives 4. Twelve non-fight extras make teaches(...) 16.
        kit("kidomaru",
                Jutsu.SPIDER_WEB, Jutsu.GOLDEN_ARROW, Jutsu.CURSE_MARK);
        // Two entries plus two fight-flagged values gives 4. Nine non-fight extras give
        // teaches(...) 13.
        kit("sakon",
                Jutsu.TARENKEN, Jutsu.CURSE_MARK);
        kit("dosu_kinuta",
                Jutsu.MELODY_ARM);

        // ── Next generation ────────────────────────────────────────────────
        kit("boruto_uzumaki",
                Jutsu.RASENGAN, Jutsu.VANISHING_RASENGAN, Jutsu.RASENGAN_UZUHIKO,
                Jutsu.SHADOW_CLONE, Jutsu.CLAW_MARKS, Jutsu.ABSORB_JUTSU);
        // Four entries plus BORUTO_STREAM gives 5. Six non-fight extras make teaches(...) 11.
        kit("sarada_uchiha",
                Jutsu.CHIDORI, Jutsu.FIREBALL, Jutsu.CHERRY_BLOSSOM_IMPACT, Jutsu.SHARINGAN_GENJUTSU);
        // Four entries plus two fight-flagged values gives 6. Seven non-fight extras make
        // teaches(...) 13.
        kit("mitsuki",
                Jutsu.SNAKE_HANDS, Jutsu.SAGE_TRANSFORMATION, Jutsu.VACUUM_SPHERES, Jutsu.LIGHTNING_HOUND);
        // Five entries plus two fight-flagged values gives 7. Seventeen non-fight extras make
        // teaches(...) 24.
        kit("kawaki",
                Jutsu.SUKUNAHIKONA, Jutsu.DAIKOKUTEN, Jutsu.CLAW_MARKS, Jutsu.RASENGAN, Jutsu.SHADOW_CLONE);
        // Grows to three with HAIR_BINDING, which is also its only extra, so teaches(...) returns
        // three.
        kit("himawari_uzumaki",
                Jutsu.GENTLE_FIST, Jutsu.AIR_PALM);
        kit("shikadai_nara",
                Jutsu.SHADOW_POSSESSION, Jutsu.SHADOW_SEWING);
        kit("inojin_yamanaka",
                Jutsu.CHOJU_GIGA, Jutsu.MIND_TRANSFER);
        kit("chocho_akimichi",
                Jutsu.PARTIAL_EXPANSION, Jutsu.HUMAN_BOULDER, Jutsu.BUTTERFLY_MODE);
        // No extras for this id, so teaches(...) is these two values.
        kit("metal_lee",
                Jutsu.LEAF_HURRICANE, Jutsu.DYNAMIC_ENTRY);
        kit("sumire_kakei",
                Jutsu.NUE_STRIKE, Jutsu.FUINJUTSU);
        kit("mirai_sarutobi",
                Jutsu.CHAKRA_BLADES, Jutsu.VACUUM_BLAST);
        // Two entries plus OBJECT_MANIPULATION gives 3. One non-fight extra makes teaches(...) 4.
        kit("shin_uchiha",
                Jutsu.SHARINGAN_GENJUTSU, Jutsu.WEAPON_RAIN);


        // ───────────────────────────────────────────────────────────────────
        // Canon techniques: every one is added to the teach list; with
        // fight=true it is also appended to the character's fight kit.
        // ───────────────────────────────────────────────────────────────────
        canon("akatsuchi", false, Jutsu.REVERSE_ANTLION, Jutsu.SANDWICH_TECHNIQUE);
        // A false flag leaves the fight kit as authored; only the extras grow, here from none to
        // one.
        canon("amado", false, Jutsu.GENJUTSU_COMMUNICATION);
        // A true flag needs the kit registered earlier in the block. It exists, so FANGS_RUSH is
        // appended after TWIN_FANG_LIGHTNING.
        canon("ameyuri_ringo", true, Jutsu.FANGS_RUSH);
        // A second call for the same id copies the extras left by the previous call and appends
        // these four after FANGS_RUSH, for five.
        canon("ameyuri_ringo", false, Jutsu.DEPTH_CHARGE, Jutsu.LIGHTNING_FANG, Jutsu.THUNDER_GATE,
                Jutsu.THUNDERSWORDS_THUNDERBOLT);
        canon("anko_mitarashi", false, Jutsu.SNAKE_CLONE, Jutsu.SLY_MIND_AFFECT, Jutsu.TWIN_SNAKES_MUTUAL_DEATH);
        canon("ao", false, Jutsu.ARMOURED_EYE);
        canon("asuma_sarutobi", true, Jutsu.FLYING_SWALLOW);
        canon("asuma_sarutobi", false, Jutsu.FLINT_YAGURA, Jutsu.DUST_CLOUD, Jutsu.WHIRLWIND_FIST,
                Jutsu.VERDANT_MOUNTAIN_GALE, Jutsu.HIDING_IN_WATER, Jutsu.THOUSAND_ARMED_MURDER);
        canon("asura_otsutsuki", true, Jutsu.BIG_TRUTH_SEEKING_BALL);
        canon("asura_otsutsuki", false, Jutsu.AMENOMIHASHIRA, Jutsu.FIERCE_ATTACK_WIND_SPHERE, Jutsu.HANDS_OF_BONDS,
                Jutsu.SIX_PATHS_KUNITSUKAMI, Jutsu.SWIFT_WIND_WALL);
        canon("baki", false, Jutsu.BREAKTHROUGH);
        // BLACK_ZETSU_POSSESSION joins both lists. The non-fight call below adds to the extras
        // only, after it.
        canon("black_zetsu", true, Jutsu.BLACK_ZETSU_POSSESSION);
        canon("black_zetsu", false, Jutsu.EVENT_RECORDING, Jutsu.MAYFLY, Jutsu.HIDING_WITH_CAMOUFLAGE, Jutsu.PROJECTION,
                Jutsu.TEMPORARY_PARALYSIS, Jutsu.YOMOTSU_HIRASAKA);
        canon("boro", true, Jutsu.DARK_CLOUD);
        canon("boro", false, Jutsu.GENJUTSU_COMMUNICATION, Jutsu.PLANET_BRANDING_BLAST);
        canon("boruto_uzumaki", true, Jutsu.BORUTO_STREAM);
        canon("boruto_uzumaki", false, Jutsu.POWERFUL_BREATH, Jutsu.WATER_BULLET_ORCA, Jutsu.OTSUTSUKI_TELEPORTATION,
                Jutsu.KAMA_DISCHARGE, Jutsu.COMPRESSION_RASENGAN, Jutsu.SUPER_COMPRESSION_RASENGAN,
                Jutsu.LIGHTNING_BALL_SHURIKEN, Jutsu.KARMA_SEAL, Jutsu.THUNDERCLAP_ARROW, Jutsu.THUNDERCLAP_WAVE,
                Jutsu.RASENGAN_UNISON, Jutsu.STUDENT_TEACHER_RASENGAN, Jutsu.SURGING_SEA);
        canon("cee", false, Jutsu.ILLUSION_FLASH_PILLAR);
        canon("chiyo", true, Jutsu.CHIKAMATSU_TEN_PUPPETS);
        canon("chiyo", false, Jutsu.MECHANICAL_LIGHT_SHIELD_BLOCK, Jutsu.SKILFUL_ACHIEVEMENT,
                Jutsu.MANIPULATING_ATTACK_BLADES, Jutsu.CHIKAMATSU_HEAVEN_ATTACK, Jutsu.UEMATSU_TEN_PUPPETS,
                Jutsu.COLLECTION_OF_ILLUSIONS, Jutsu.LION_CLOSING_ROAR, Jutsu.THREE_JEWELS_SUCTION_CRUSHING,
                Jutsu.ONES_OWN_LIFE_REINCARNATION);
        canon("chocho_akimichi", true, Jutsu.PARTIAL_MULTI_SIZE);
        canon("chocho_akimichi", false, Jutsu.EMPTY_CRASH);
        // Both values go to the kit and the extras. FORMATION_INO_SHIKA_CHO is also merged for
        // four other ids, each into its own list.
        canon("choji_akimichi", true, Jutsu.FORMATION_INO_SHIKA_CHO, Jutsu.MULTI_SIZE);
        canon("choji_akimichi", false, Jutsu.HUMAN_BULLET_YO_YO, Jutsu.PRACTICE_BRICK, Jutsu.SUPER_MULTI_SIZE,
                Jutsu.CALORIE_CONTROL, Jutsu.SPIKED_HUMAN_BULLET_TANK, Jutsu.DOUBLE_HUMAN_BULLET_TANK,
                Jutsu.BUTTERFLY_BULLET_BOMBING, Jutsu.SUPER_OPEN_HAND_SLAP, Jutsu.BALLISTIC_WATERWHEEL);
        canon("chojuro", false, Jutsu.BONE_MUTILATION, Jutsu.WATER_SPIKES);
        canon("choza_akimichi", true, Jutsu.FORMATION_INO_SHIKA_CHO, Jutsu.MULTI_SIZE);
        canon("choza_akimichi", false, Jutsu.SUPER_MULTI_SIZE, Jutsu.CALORIE_CONTROL, Jutsu.SPIKED_HUMAN_BULLET_TANK,
                Jutsu.DOUBLE_HUMAN_BULLET_TANK, Jutsu.BUTTERFLY_BULLET_BOMBING);
        canon("code", false, Jutsu.GENJUTSU_COMMUNICATION, Jutsu.REVERSE_SCALE, Jutsu.KARMA_SEAL);
        canon("daemon", false, Jutsu.REFLECTION);
        canon("danzo_shimura", true, Jutsu.VACUUM_WAVE);
        canon("danzo_shimura", false, Jutsu.VACUUM_SERIAL_WAVES, Jutsu.VACUUM_BLADE, Jutsu.WIND_WAVES,
                Jutsu.CURSED_TONGUE_ERADICATION_SEAL, Jutsu.SELF_CURSING_SEAL);
        canon("darui", true, Jutsu.WAVE_OF_INSPIRATION);
        canon("darui", false, Jutsu.DOUBLE_BLACK_PANTHER);
        canon("deidara", true, Jutsu.CLAY_C2_DRAGON);
        canon("deidara", false, Jutsu.FIVE_SEAL_BARRIER, Jutsu.CLAY_C0, Jutsu.CLAY_CLONE, Jutsu.SUICIDE_BOMBING_CLONE,
                Jutsu.EXPLOSIVE_CLAY_DOLLS, Jutsu.CLAY_BIRD_FLIGHT, Jutsu.IWAGAKURE_KINJUTSU);
        canon("delta", true, Jutsu.DESTRUCTION_BEAM);
        canon("delta", false, Jutsu.GENJUTSU_COMMUNICATION, Jutsu.REVERSE_SCALE, Jutsu.GREAT_CRUSHING_FUNERAL,
                Jutsu.RISING_THORN, Jutsu.RUNWAY_BOOSTER, Jutsu.SELF_DESTRUCTION);
        canon("dosu_kinuta", true, Jutsu.RESONATING_ECHO_DRILL);
        canon("fourth_raikage", true, Jutsu.LIGHTNING_CHAKRA_MODE);
        canon("fourth_raikage", false, Jutsu.LIGHTNING_WATER_DRAGON_BULLET, Jutsu.LIGHTNING_STRAIGHT,
                Jutsu.LIGHTNING_OPPRESSION_CHOP, Jutsu.DOUBLE_LARIAT, Jutsu.IRON_CLAW, Jutsu.RAIKAGE_ELBOW,
                Jutsu.RAIKAGE_DROP_KICK);
        canon("fu", true, Jutsu.TAKIGAKURE_WHIRLWIND);
        canon("fu", false, Jutsu.HIDING_IN_SCALE_POWDER, Jutsu.FU_COCOON, Jutsu.NET_SHAPED_PRISON,
                Jutsu.WAVE_TRANSMISSION);
        canon("fuguki_suikazan", true, Jutsu.SHARP_HAIR_SPEAR);
        // Two values are appended to the kit and also start the extras. SAND_WATERFALL_FUNERAL is
        // merged the same way for shinki.
        canon("gaara", true, Jutsu.ARMOUR_OF_SAND, Jutsu.SAND_WATERFALL_FUNERAL);
        canon("gaara", false, Jutsu.SAND_SHURIKEN, Jutsu.SAND_DRIZZLE, Jutsu.SUCCESSIVE_SAND_DRIZZLE, Jutsu.SAND_CLONE,
                Jutsu.THIRD_EYE, Jutsu.DESERT_SUSPENSION, Jutsu.SAND_BINDING_PRISON, Jutsu.SAND_RESTRAINING,
                Jutsu.SAND_WATERFALL_IMPERIAL_FUNERAL, Jutsu.QUICKSAND_WATERFALL_FLOW, Jutsu.DESERT_WAVE,
                Jutsu.DESERT_HAND, Jutsu.SAND_PILLAR, Jutsu.PRISON_SAND_BURIAL, Jutsu.SAND_HAIL, Jutsu.SAND_BULLET,
                Jutsu.SAND_MESH, Jutsu.SAND_SPEAR, Jutsu.SAND_SWORD, Jutsu.SAND_CASTLE_WOLF_HORN,
                Jutsu.MONSTROUS_SAND_ARM, Jutsu.AIR_SAND_PROTECTIVE_WALL, Jutsu.SHIELD_OF_SHUKAKU,
                Jutsu.SPEAR_OF_SHUKAKU, Jutsu.CONCEALED_SAND_PICTURE_CAT, Jutsu.DESERT_LAYERED_FUNERAL_SEAL,
                Jutsu.FEIGNING_SLEEP, Jutsu.BREAKTHROUGH, Jutsu.GREAT_BREAKTHROUGH,
                Jutsu.INFINITE_SAND_CLOUD_BREAKTHROUGH, Jutsu.SAND_BUCKSHOT, Jutsu.MULTI_LAYERED_GALE);
        canon("gengetsu_hozuki", true, Jutsu.STEAMING_DANGER_TYRANNY);
        canon("gengetsu_hozuki", false, Jutsu.STEAMING_MULTISTORIED_BUILDING, Jutsu.SLEEVE_CUTTER,
                Jutsu.SUMMON_GIANT_CLAM, Jutsu.WATER_BALLOON);
        canon("hagoromo_otsutsuki", true, Jutsu.EIGHTY_GODS_VACUUM_ATTACK);
        canon("hagoromo_otsutsuki", false, Jutsu.CREATION_OF_ALL_THINGS, Jutsu.DEVA_PATH,
                Jutsu.DRILLING_HAND_SAGE_LIGHTNING);
        canon("haku", false, Jutsu.THOUSAND_FLYING_WATER_NEEDLES, Jutsu.ICE_ROCK_DOME, Jutsu.CERTAIN_KILL_ICE_SPEARS);
        canon("hamura_otsutsuki", false, Jutsu.TELEPORTATION_SEAL);
        canon("han", true, Jutsu.ERUPTING_STRONG_FOOT);
        canon("han", false, Jutsu.HORN_BREAKING);
        canon("hanabi_hyuga", true, Jutsu.EIGHT_TRIGRAMS_VACUUM_PALM);
        canon("hanzo_of_the_salamander", true, Jutsu.FALLING_DESCENT_BLADE, Jutsu.IBUSE_POISONING);
        canon("hanzo_of_the_salamander", false, Jutsu.EXPLODING_FLAME_FORMATION, Jutsu.SUMMON_IBUSE);
        canon("hashirama_senju", true, Jutsu.GATE_OF_THE_GREAT_GOD);
        canon("hashirama_senju", false, Jutsu.WOOD_LOCKING_WALL, Jutsu.WOOD_HOTEI, Jutsu.TOP_TRANSFORMED_BUDDHA,
                Jutsu.WORLD_OF_FLOWERING_TREES, Jutsu.NATIVITY_OF_A_WORLD_OF_TREES, Jutsu.RASHOMON,
                Jutsu.QUINTUPLE_RASHOMON, Jutsu.BRINGER_OF_DARKNESS);
        // All three values are new to this kit, so it grows from 4 to 7.
        canon("hiashi_hyuga", true, Jutsu.PALM_BOTTOM, Jutsu.VACUUM_WALL_PALM, Jutsu.EIGHT_TRIGRAMS_VACUUM_PALM);
        canon("hiashi_hyuga", false, Jutsu.CAGED_BIRD_SEAL);
        canon("himawari_uzumaki", true, Jutsu.HAIR_BINDING);
        canon("hinata_hyuga", true, Jutsu.PALM_BOTTOM, Jutsu.VACUUM_WALL_PALM);
        canon("hinata_hyuga", false, Jutsu.THIRTY_TWO_PALMS, Jutsu.PROTECTING_SIXTY_FOUR_PALMS,
                Jutsu.TWIN_LIONS_CRUMBLING_ATTACK, Jutsu.WATER_NEEDLE);
        canon("hiruzen_sarutobi", true, Jutsu.FIVE_RELEASE_GREAT_COMBO);
        canon("hiruzen_sarutobi", false, Jutsu.THREE_DIRECTIONS_SEAL, Jutsu.ADAMANTINE_PRISON_WALL,
                Jutsu.EARTH_DRAGON_BULLET, Jutsu.EARTH_FLOW_RIVER, Jutsu.EARTH_SHADOW_CLONE, Jutsu.ROOF_TILE_SHURIKEN);
        canon("hizashi_hyuga", true, Jutsu.EIGHT_TRIGRAMS_VACUUM_PALM);
        canon("ibiki_morino", false, Jutsu.SUMMON_IRON_MAIDEN, Jutsu.SUMMON_TORTURE_CHAMBER);
        canon("indra_otsutsuki", true, Jutsu.DESTRUCTIVE_JINRAI);
        canon("indra_otsutsuki", false, Jutsu.HINOKAGUTSUCHI, Jutsu.LIGHTNING_FLASH_PALM);
        canon("ino_yamanaka", true, Jutsu.FORMATION_INO_SHIKA_CHO);
        canon("ino_yamanaka", false, Jutsu.PSYCHO_MIND_TRANSMISSION, Jutsu.HUMAN_BULLET_YO_YO, Jutsu.PRACTICE_BRICK,
                Jutsu.CHAKRA_HAIR_TRAP, Jutsu.MIND_CLONE_SWITCH, Jutsu.SENSING_TRANSMISSION);
        canon("inoichi_yamanaka", true, Jutsu.FORMATION_INO_SHIKA_CHO);
        canon("inoichi_yamanaka", false, Jutsu.PSYCHO_MIND_TRANSMISSION, Jutsu.MIND_DISTURBANCE_DANCE,
                Jutsu.SENSING_WATER_SPHERE);
        canon("inojin_yamanaka", false, Jutsu.CHAKRA_LOCK_ON);
        canon("iruka_umino", false, Jutsu.SEALED_BINDING_FORMATION, Jutsu.STRING_LIGHT_FORMATION,
                Jutsu.SENSING_TECHNIQUE);
        canon("isshiki_otsutsuki", true, Jutsu.DAIKOKUTEN_DIVINE_DESCENT, Jutsu.SUKUNAHIKONA_INSTANT_APPEARANCE);
        canon("isshiki_otsutsuki", false, Jutsu.OTSUTSUKI_TELEPORTATION, Jutsu.BLACK_HOLY_HAMMER, Jutsu.DAIHAKOTEN,
                Jutsu.DAIKOKUTEN_FALLING_STAR, Jutsu.DAIKOKUTEN_KARMA_FLAME, Jutsu.SUKUNAHIKONA_TWIN_CRASH,
                Jutsu.GENJUTSU_COMMUNICATION, Jutsu.INSTANT_EARTH_BURIAL, Jutsu.LACQUER_BLOOM,
                Jutsu.PIERCING_FUNERAL_FOOT, Jutsu.SUKUNAHIKONA_RAIN_OF_EARLY_SUMMER,
                Jutsu.SUKUNAHIKONA_RAPID_SUCCESSION);
        canon("itachi_uchiha", true, Jutsu.CROW_CLONE);
        canon("itachi_uchiha", false, Jutsu.CLONE_GREAT_EXPLOSION, Jutsu.MIRROR_HEAVEN_EARTH_CHANGE, Jutsu.EPHEMERAL,
                Jutsu.EARLY_SACRIFICE, Jutsu.SENSING_BARRIER_PASS, Jutsu.CHAKRA_SUPPRESSION,
                Jutsu.TRANSCRIPTION_SEAL_AMATERASU, Jutsu.STARCH_SYRUP_CAPTURING_FIELD, Jutsu.SWORD_OF_TOTSUKA,
                Jutsu.YATA_MIRROR);
        canon("jinin_akebino", false, Jutsu.FIRST_AXE_STRIKE);
        canon("jinpachi_munashi", true, Jutsu.BLASTING_BRIDLE);
        canon("jiraiya", true, Jutsu.BIG_BALL_RASENGAN, Jutsu.NEEDLE_JIZO, Jutsu.SAGE_GOEMON,
                Jutsu.SWAMP_OF_THE_UNDERWORLD);
        canon("jiraiya", false, Jutsu.SPIRALLING_SERIAL_SPHERES, Jutsu.TOAD_OIL_BULLET,
                Jutsu.SUMMON_FOOD_CART_DESTROYER, Jutsu.TURNING_INTO_A_FROG, Jutsu.DRAGON_FIRE, Jutsu.NEEDLE_HELL,
                Jutsu.WILD_LIONS_MANE, Jutsu.FLAME_BULLET, Jutsu.BIG_FLAME_BULLET, Jutsu.TOAD_GOURD_PRISON,
                Jutsu.CANOPY_METHOD_FORMATION, Jutsu.SUMMON_CRUSHING_TOAD_STOMACH, Jutsu.SUMMON_TOAD_MOUTH_BIND,
                Jutsu.SUMMON_TOAD_SHOP, Jutsu.HIDING_IN_A_TOAD, Jutsu.TRANSPARENT_ESCAPE, Jutsu.TOAD_FLATNESS,
                Jutsu.FINGER_CARVING_SEAL, Jutsu.FIRE_SEALING_METHOD, Jutsu.FIVE_ELEMENTS_UNSEAL,
                Jutsu.REVERSE_SUMMONING);
        canon("jirobo", true, Jutsu.ARHAT_FIST, Jutsu.EARTH_PRISON_DOME);
        canon("jirobo", false, Jutsu.UNDERWORLD_TURNOVER, Jutsu.EARTH_SHORE_RETURN, Jutsu.SOUND_FOUR_CURSED_SEALS,
                Jutsu.BARRIER_METHOD_FORMATION, Jutsu.FOUR_BLACK_FOGS, Jutsu.EARTH_MAUSOLEUM_DUMPLING);
        canon("jugo", true, Jutsu.PISTON_FIST, Jutsu.MULTIPLE_LOTUS_CANNONS);
        canon("jugo", false, Jutsu.PISTON_FIST_STYLE_ONE, Jutsu.BROADAXE, Jutsu.JET_BOOSTER_JUMP,
                Jutsu.CELL_REGEN_ABSORPTION, Jutsu.CELL_REGEN_EJECTION, Jutsu.JUGO_CURSED_TRANSFORMATION);
        canon("jura", true, Jutsu.IMPALING_SPEAR_TREE);
        canon("jura", false, Jutsu.GENJUTSU_COMMUNICATION, Jutsu.MINI_TAILED_BEAST_BALL_SNIPER);
        canon("kabuto_yakushi", true, Jutsu.INORGANIC_REINCARNATION, Jutsu.WHITE_RAGE, Jutsu.TWIN_DEMONS);
        canon("kabuto_yakushi", false, Jutsu.HIDING_WITH_CAMOUFLAGE, Jutsu.MANY_SHADOW_SNAKE_HANDS,
                Jutsu.SLITHERING_SNAKE_MODE, Jutsu.SOFT_PHYSIQUE_MODIFICATION, Jutsu.VANISHING_FACIAL_COPY,
                Jutsu.YIN_HEALING_WOUND_DESTRUCTION, Jutsu.DEAD_SOUL, Jutsu.BODY_FLUID_SHEDDING,
                Jutsu.WHITE_SNAKE_SAGE_MODE, Jutsu.STRANGE_TRANSMISSION, Jutsu.CHAKRA_ABSORBING_SNAKES,
                Jutsu.CHAKRA_DRAINING_SEAL, Jutsu.CLONE_SNAKES, Jutsu.EARTH_SHORE_RETURN, Jutsu.SPIDER_WEB_UNROLLING);
        canon("kagura_karatachi", true, Jutsu.WATER_DRAGON_BULLET);
        canon("kagura_karatachi", false, Jutsu.PRISONER_CURSED_SEAL, Jutsu.CLEAR_MIRROR_STILL_WATER);
        // EIGHTY_GODS_VACUUM_ATTACK and HAIR_BINDING are also merged into other kits; each id's
        // lists are separate copies.
        canon("kaguya_otsutsuki", true, Jutsu.EIGHTY_GODS_VACUUM_ATTACK, Jutsu.HAIR_BINDING, Jutsu.RABBIT_HAIR_NEEDLE);
        canon("kaguya_otsutsuki", false, Jutsu.EXPANSIVE_TRUTH_SEEKING_BALL, Jutsu.GOD_NATIVITY_OF_A_WORLD_OF_TREES,
                Jutsu.HEAVENLY_ICE_CHAMBER, Jutsu.WILL_MATERIALISATION);
        canon("kakashi_hatake", true, Jutsu.KAMUI_LIGHTNING_CUTTER, Jutsu.PURPLE_ELECTRICITY, Jutsu.GREAT_WATERFALL);
        canon("kakashi_hatake", false, Jutsu.ONE_THOUSAND_YEARS_OF_DEATH, Jutsu.SHADOW_OF_THE_DANCING_LEAF,
                Jutsu.PEREGRINE_FALCON_DROP, Jutsu.KAMUI_SHURIKEN, Jutsu.LIGHTNING_SHADOW_CLONE,
                Jutsu.LIGHTNING_TRANSMISSION, Jutsu.WATER_CLONE, Jutsu.HIDING_IN_MIST, Jutsu.WATER_BULLET,
                Jutsu.WATER_FORMATION_WALL, Jutsu.FIRE_WATER_MIST, Jutsu.EARTH_DOUBLE_SUICIDE_DECAPITATION,
                Jutsu.EARTH_QUARTZ, Jutsu.EARTH_WAVE, Jutsu.MULTIPLE_EARTH_WALL, Jutsu.RENDING_DRILL_FANG,
                Jutsu.HIDING_LIKE_A_MOLE, Jutsu.TRACKING_FANG, Jutsu.FLYING_REVOLVING_SWORD, Jutsu.EYE_MIND_READING,
                Jutsu.EVIL_SEALING_METHOD, Jutsu.AREA_SCANNING, Jutsu.SPIRALLING_TOWER, Jutsu.STRONG_FIST);
        canon("kakuzu", true, Jutsu.KAKUZU_EARTH_SPEAR, Jutsu.INTELLIGENT_HARD_WORK, Jutsu.PRESSURE_DAMAGE);
        canon("kakuzu", false, Jutsu.STRANGE_MASK_EXPLODING_FLAME);
        canon("kankuro", true, Jutsu.BLACK_SECRET_MACHINE_ONE_SHOT);
        canon("kankuro", false, Jutsu.BLACK_SECRET_MACHINE_TRIPLE_SHOT, Jutsu.BLACK_SECRET_SALAMANDER,
                Jutsu.MECHANICAL_LIGHT_SHIELD_BLOCK, Jutsu.POISON_MIST_HELL, Jutsu.SKILFUL_ACHIEVEMENT,
                Jutsu.MACHINERY_TRIANGLES);
        canon("karin", true, Jutsu.MINDS_EYE_OF_THE_KAGURA, Jutsu.TIGHT_BINDING_GOLDEN_CHAIN);
        canon("karin", false, Jutsu.CHAKRA_SUPPRESSION);
        canon("kawaki", true, Jutsu.DAIKOKUTEN_DIVINE_DESCENT, Jutsu.SUKUNAHIKONA_INSTANT_APPEARANCE);
        canon("kawaki", false, Jutsu.OTSUTSUKI_TELEPORTATION, Jutsu.DAIHAKOTEN, Jutsu.GENJUTSU_COMMUNICATION,
                Jutsu.SUKUNAHIKONA_RAPID_SUCCESSION, Jutsu.DAIKOKUTEN_COLLAPSE, Jutsu.SOARING_FLAME_BULLET,
                Jutsu.KAMA_DISCHARGE, Jutsu.KAMA_GREAT_BURIAL_WAVE, Jutsu.REVERSE_SCALE, Jutsu.REVOLVING_BLADE_DANCE,
                Jutsu.SCALE_FRAGMENT, Jutsu.SHAPE_TRANSFORMATION_STRIKE, Jutsu.THORN_EXPLOSION,
                Jutsu.TRACKING_CRIMSON_BULLET, Jutsu.VIOLENT_ARM, Jutsu.KARMA_SEAL, Jutsu.RASENGAN_UNISON);
        canon("kiba_inuzuka", true, Jutsu.FOUR_LEGS, Jutsu.FANG_WOLF_FANG);
        canon("kiba_inuzuka", false, Jutsu.DYNAMIC_MARKING, Jutsu.BOOBY_TRAP, Jutsu.SUPER_FANG_WOLF_FANG,
                Jutsu.TAIL_CHASING_ROTATING_FANG, Jutsu.DOUBLE_HEADED_WOLF, Jutsu.THREE_HEADED_WOLF);
        canon("kidomaru", true, Jutsu.SPIDER_BIND);
        canon("kidomaru", false, Jutsu.UNDERWORLD_TURNOVER, Jutsu.SOUND_FOUR_CURSED_SEALS,
                Jutsu.BARRIER_METHOD_FORMATION, Jutsu.FOUR_BLACK_FOGS, Jutsu.SPIDER_STICKING_SPIT,
                Jutsu.SPIDER_WEB_AREA, Jutsu.SPIDER_WEB_FLOWER, Jutsu.SPIDER_WEB_UNROLLING, Jutsu.SPIDER_COCOON,
                Jutsu.RAIN_OF_SPIDERS, Jutsu.ARMOUR_OF_STICKY_GOLD, Jutsu.SUMMON_KYODAIGUMO);
        canon("killer_b", true, Jutsu.SUPERVIBRATO_SWORDS);
        canon("killer_b", false, Jutsu.DOUBLE_LARIAT, Jutsu.ACROBAT, Jutsu.DISTURBANCE_TAIJUTSU, Jutsu.HEADBUTT,
                Jutsu.OCTOPUS_LEG_CLONE, Jutsu.OCTOPUS_HOLD, Jutsu.TAILED_BEAST_EIGHT_TWISTS, Jutsu.TAILED_BEAST_LARIAT,
                Jutsu.CLOUD_DECEPTION_BEHEADING, Jutsu.REVERSE_MIST_BEHEADING);
        canon("kimimaro_kaguya", true, Jutsu.DANCE_OF_THE_CAMELLIA, Jutsu.DANCE_OF_THE_CLEMATIS_FLOWER);
        canon("kimimaro_kaguya", false, Jutsu.DANCE_OF_THE_WILLOW, Jutsu.DANCE_OF_THE_CLEMATIS_VINE,
                Jutsu.TEN_FINGER_DRILLING_BULLETS, Jutsu.CURSED_SEAL_OF_EARTH);
        canon("kinkaku", false, Jutsu.FURIOUS_TAIL_STRIKE, Jutsu.TAIL_SWEEP);
        canon("kinshiki_otsutsuki", true, Jutsu.ODACHI_MOW_DOWN);
        canon("kinshiki_otsutsuki", false, Jutsu.OTSUTSUKI_TELEPORTATION, Jutsu.AMANOHABAYA, Jutsu.FURIOUS_SMELTING);
        canon("kisame_hoshigaki", true, Jutsu.EXPLODING_WATER_COLLIDING_WAVE, Jutsu.GREAT_SHARK_BULLET,
                Jutsu.THOUSAND_FEEDING_SHARKS, Jutsu.GREAT_EXPLODING_WATER_COLLIDING_WAVE);
        canon("kisame_hoshigaki", false, Jutsu.WATER_SHARK_BULLET, Jutsu.FIVE_FEEDING_SHARKS, Jutsu.FOUR_SHARKS_RAIN,
                Jutsu.SUBTERRANEAN_VOYAGE, Jutsu.SAMEHADA_FUSION);
        canon("kitsuchi", false, Jutsu.MOVING_EARTH_CORE, Jutsu.GREAT_MOVING_EARTH_CORE, Jutsu.OPENING_EARTH_EXCAVATION,
                Jutsu.ROCK_SHELTER, Jutsu.SANDWICH_TECHNIQUE);
        canon("koji_kashin", true, Jutsu.TRUE_FIRE_OF_SAMADHI);
        canon("koji_kashin", false, Jutsu.GENJUTSU_COMMUNICATION, Jutsu.FLAME_ATTACK, Jutsu.FIVE_FIRE_GODS_FAN,
                Jutsu.FROG_SUPPRESSION, Jutsu.TRUE_FIRE_FLAMING_MOUNTAIN, Jutsu.TEN_DIRECTIONS, Jutsu.TOAD_SMOKE,
                Jutsu.TOAD_SPYING);
        canon("konan", true, Jutsu.DANCE_OF_THE_SHIKIGAMI, Jutsu.PAPER_PERSON_OF_GOD);
        canon("konan", false, Jutsu.PAPER_CHAKRAM, Jutsu.PAPER_CLONE, Jutsu.PAPER_DRIZZLE, Jutsu.PAPER_OCEAN);
        canon("konohamaru_sarutobi", true, Jutsu.FLYING_SWALLOW);
        canon("konohamaru_sarutobi", false, Jutsu.BOOBY_TRAP, Jutsu.BLAZING_METEORS, Jutsu.GREAT_FLAME,
                Jutsu.SPIRALLING_BARRIER, Jutsu.SEXY_BOY_ON_BOY, Jutsu.SEXY_GIRL_ON_GIRL, Jutsu.BOUNCY_BOUNCY,
                Jutsu.SEALING_RELEASE, Jutsu.BARRIER_RELEASING, Jutsu.THREE_DIRECTIONS_SEAL,
                Jutsu.MONKEY_YANG_SUPPRESSION);
        canon("kurenai_yuhi", false, Jutsu.FLOWER_PETAL_ESCAPE, Jutsu.STRING_BEAN_BINDING, Jutsu.HAIR_CAMOUFLAGE,
                Jutsu.PSYCHO_MIND_TRANSMISSION);
        canon("kurotsuchi", true, Jutsu.ASH_STONE_SEAL);
        canon("kurotsuchi", false, Jutsu.OPENING_EARTH_EXCAVATION, Jutsu.ROCK_SHELTER);
        canon("kushimaru_kuriarare", true, Jutsu.MASSACRE_METHOD_FORMATION);
        canon("kushimaru_kuriarare", false, Jutsu.EARTH_SPIDER_SEWING);
        canon("kushina_uzumaki", false, Jutsu.EIGHT_TRIGRAMS_SEALING_STYLE, Jutsu.FOUR_SYMBOLS_SEAL);
        canon("mangetsu_hozuki", false, Jutsu.FIRST_AXE_STRIKE);
        canon("mei_terumi", true, Jutsu.WATER_DRAGON_BULLET);
        canon("mei_terumi", false, Jutsu.LIGHTNING_WATER_DRAGON_BULLET, Jutsu.WATER_FORMATION_PILLAR);
        canon("mifune", true, Jutsu.IAI_BEHEADING);
        canon("mifune", false, Jutsu.DANCING_BLADE_RISK, Jutsu.SAMURAI_FLASH, Jutsu.SAMURAI_SABRE,
                Jutsu.CHAKRA_SHOCKWAVE_SLASH);
        // LEAF_GALE is also merged into rock_lee's kit. Each call builds its own lists, so sharing
        // a value links nothing.
        canon("might_guy", true, Jutsu.LEAF_GALE);
        canon("might_guy", false, Jutsu.LEAF_DROP, Jutsu.LEAF_GREAT_WHIRLWIND, Jutsu.LEAF_STRONG_WHIRLWIND,
                Jutsu.LEAF_COILING_WHIRLWIND, Jutsu.LEAF_COILING_WIND, Jutsu.LEAF_GREAT_FLASH, Jutsu.LEAF_GUST,
                Jutsu.LEAF_ROCK_DESTROYING_RISE, Jutsu.ADAMANTINE_STRENGTH_WHIRLWIND, Jutsu.LITTLE_TOE_ATTACK,
                Jutsu.DOUBLE_DYNAMIC_ENTRY, Jutsu.DYNAMIC_ACTION, Jutsu.INTERSECTION_METHOD, Jutsu.SOSHUGA,
                Jutsu.SEASICKNESS_FIST);
        canon("minato_namikaze", true, Jutsu.FLYING_THUNDER_GOD_SLASH);
        canon("minato_namikaze", false, Jutsu.PARENT_CHILD_RASENGAN, Jutsu.SUMMON_FOOD_CART_DESTROYER,
                Jutsu.TAILED_BEAST_CHAKRA_ARMS, Jutsu.COOPERATION_TAILED_BEAST_BALL, Jutsu.CHAKRA_TRANSFER,
                Jutsu.AREA_SCANNING, Jutsu.SENSING_TECHNIQUE, Jutsu.FLYING_THUNDER_GOD_SECOND_STEP,
                Jutsu.FLYING_THUNDER_GUIDING_THUNDER, Jutsu.FLYING_THUNDER_FORMATION, Jutsu.FLYING_THUNDER_REVOLVING,
                Jutsu.SPIRALLING_FLASH_ROUND_DANCE, Jutsu.CONTRACT_SEAL, Jutsu.FOUR_RED_YANG_FORMATION,
                Jutsu.TAILED_BEAST_TRANSFER, Jutsu.EIGHT_TRIGRAMS_SEALING_STYLE, Jutsu.FOUR_SYMBOLS_SEAL);
        canon("mirai_sarutobi", false, Jutsu.GHOST_FIRE);
        canon("mitsuki", true, Jutsu.BORUTO_STREAM, Jutsu.HIDDEN_SHADOW_WILD_SNAKE_HANDS);
        canon("mitsuki", false, Jutsu.SUPER_COMPRESSION_RASENGAN, Jutsu.GREAT_SNAKE_THRUST,
                Jutsu.HIDDEN_SHADOW_SNAKE_BURIAL, Jutsu.SNAKE_LIGHTNING, Jutsu.LIGHTNING_STRIKE,
                Jutsu.SAGE_GREAT_SNAKE_LIGHTNING, Jutsu.SNAKE_SPYING);
        canon("momoshiki_otsutsuki", true, Jutsu.HAIR_BINDING, Jutsu.BLAZE_BULLET);
        canon("momoshiki_otsutsuki", false, Jutsu.CAGED_HEAT_ARSON_PRISON, Jutsu.CHAKRA_EDIBLE_CREATION,
                Jutsu.DEEP_CRIMSON_SPIRAL, Jutsu.FLASH_SLICE, Jutsu.INUKAITAKERUNOMIKOTO, Jutsu.POWERFUL_BREATH,
                Jutsu.METEORITE_RASENGAN, Jutsu.MONKEY_ROCK, Jutsu.PHEASANT_HUNTER, Jutsu.WATER_BULLET_ORCA,
                Jutsu.TORRENT_BULLET, Jutsu.TAKAMIMUSUBINOKAMI, Jutsu.OTSUTSUKI_TELEPORTATION, Jutsu.FURIOUS_SMELTING);
        canon("mu", true, Jutsu.DUSTLESS_BEWILDERING_COVER);
        canon("mu", false, Jutsu.LIGHT_WEIGHT_ROCK);
        canon("nagato", true, Jutsu.ASURA_ATTACK, Jutsu.RAIN_TIGER_AT_WILL, Jutsu.EXPLODING_WATER_COLLIDING_WAVE);
        canon("nagato", false, Jutsu.ANIMAL_PATH, Jutsu.SUMMONING_RINNEGAN, Jutsu.AMPLIFICATION_SUMMONING,
                Jutsu.FLAMING_ARROW_AMAZING_ABILITY, Jutsu.FLAMING_ARROW_WARHEAD, Jutsu.BLOCKING_ABSORPTION_SEAL,
                Jutsu.CHAKRA_DISGUISE, Jutsu.FIVE_SEAL_BARRIER, Jutsu.HIDDEN_DOORWAY, Jutsu.MAGIC_LANTERN_BODY,
                Jutsu.MIRRORED_SUDDEN_ATTACKER, Jutsu.SHAPESHIFTING, Jutsu.AIR_BULLETS, Jutsu.GALE_PALM);
        // BIG_BALL_RASENGAN is appended to the six-entry kit, making seven, and also follows the
        // four teach(...) extras.
        canon("naruto_uzumaki", true, Jutsu.BIG_BALL_RASENGAN);
        // Each value is checked with contains against the growing ArrayList, so work grows with
        // the square of the list length; it runs once, at class initialization.
        canon("naruto_uzumaki", false, Jutsu.RUNT_BALL_RASENGAN, Jutsu.SUPER_ULTRA_BIG_BALL_RASENGAN,
                Jutsu.SPIRALLING_SERIAL_SPHERES, Jutsu.SPIRALLING_STRIFE_SPHERES, Jutsu.SPIRALLING_ABSORPTION_SPHERE,
                Jutsu.ULTRA_MANY_SPIRALLING_SERIAL_SPHERES, Jutsu.BIG_BALL_SERIAL_ZONE_SPHERES,
                Jutsu.SAGE_MANY_ULTRA_BIG_BALL_SPHERES, Jutsu.PLANETARY_RASENGAN, Jutsu.RASENGAN_FLASH,
                Jutsu.WIND_RASENGAN, Jutsu.MINI_RASENSHURIKEN, Jutsu.BIG_BALL_RASENSHURIKEN,
                Jutsu.ULTRA_BIG_BALL_RASENSHURIKEN, Jutsu.REPEATED_RASENSHURIKEN, Jutsu.TAILED_BEAST_RASENSHURIKEN,
                Jutsu.SIX_PATHS_ULTRA_BIG_BALL_RASENSHURIKEN, Jutsu.SAGE_LAVA_RASENSHURIKEN, Jutsu.SAGE_MAGNET_RASENGAN,
                Jutsu.SAGE_INK_RASENSHURIKEN, Jutsu.SAGE_SUPER_TAILED_BEAST_RASENSHURIKEN, Jutsu.TAILED_BEAST_RASENGAN,
                Jutsu.BARYON_RASENGAN, Jutsu.PARENT_CHILD_RASENGAN, Jutsu.GENTLE_WIND_TWIN_LION_FISTS,
                Jutsu.SEXY_TECHNIQUE, Jutsu.NEW_SEXY_TECHNIQUE, Jutsu.SEXY_POLE_DANCE, Jutsu.HAREM_TECHNIQUE,
                Jutsu.SEXY_REVERSE_HAREM, Jutsu.ONE_THOUSAND_YEARS_OF_DEATH, Jutsu.NARUTO_TWO_THOUSAND_COMBO,
                Jutsu.NARUTO_REGION_COMBO, Jutsu.CLONE_BODY_BLOW, Jutsu.CLONE_SPINNING_HEEL_DROP, Jutsu.PARACHUTE,
                Jutsu.ALL_DIRECTIONS_SHURIKEN, Jutsu.SHURIKEN_SHADOW_CLONE, Jutsu.SHADOW_SHURIKEN,
                Jutsu.UZUMAKI_FORMATION, Jutsu.BARE_HANDED_BLADE_BLOCK, Jutsu.FROG_STRIKE, Jutsu.WIND_TOAD_OIL_BULLET,
                Jutsu.WIND_TOAD_GUN, Jutsu.WIND_TOAD_OIL_FLAME, Jutsu.SUMMON_FOOD_CART_DESTROYER,
                Jutsu.TURNING_INTO_A_FROG, Jutsu.COMBINATION_TRANSFORMATION, Jutsu.PACHINKO_TECHNIQUE,
                Jutsu.TYPHOON_WATER_VORTEX, Jutsu.SOAP_BUBBLE_NINJUTSU, Jutsu.WISDOM_WOLF_DECAY, Jutsu.INK_CREATION,
                Jutsu.BOIL_STEAM_EXPLOSION, Jutsu.BOIL_UNRIVALLED_STRENGTH, Jutsu.ERUPTING_PROPULSION_FIST,
                Jutsu.GREAT_ROAR, Jutsu.KURAMA_ARM_ATTACK, Jutsu.TAILED_BEAST_CHAKRA_ARMS, Jutsu.VERSION_TWO_CLOAK,
                Jutsu.TAILED_BEAST_MODE, Jutsu.CONTINUOUS_TAILED_BEAST_BALLS, Jutsu.SUPER_MINI_TAILED_BEAST_BALL,
                Jutsu.COOPERATION_TAILED_BEAST_BALL, Jutsu.TAILED_BEAST_HEAVY_CANNON, Jutsu.TAILED_BEAST_FULL_CHARGE,
                Jutsu.CRIMSON_FLASH_COLLIDING_FIST, Jutsu.YASAKA_MAGATAMA_TAILED_BEAST_NOKA,
                Jutsu.NEGATIVE_EMOTIONS_SENSING, Jutsu.TORII_SEAL, Jutsu.SIX_PATHS_SAGE_MODE, Jutsu.SIX_PATHS_SENJUTSU,
                Jutsu.SIX_PATHS_YANG_POWER, Jutsu.SIX_PATHS_CHIBAKU_TENSEI, Jutsu.SCORCH_HALO_HURRICANE,
                Jutsu.MAGNET_SPIRAL_JET_BLACK, Jutsu.HURRICANE_THUNDERCLAP, Jutsu.INSTANT_LIGHTNING_COMBINATION,
                Jutsu.CHAKRA_TRANSFER, Jutsu.REGENERATION_ABILITY, Jutsu.STRONG_FIST);
        canon("neji_hyuga", true, Jutsu.PALM_BOTTOM, Jutsu.VACUUM_WALL_PALM);
        canon("neji_hyuga", false, Jutsu.ONE_HUNDRED_TWENTY_EIGHT_PALMS, Jutsu.MOUNTAIN_CRUSHER, Jutsu.ONE_BLOW_BODY,
                Jutsu.TENKETSU_NEEDLE, Jutsu.CAGED_BIRD_SEAL, Jutsu.FRONT_LOTUS_PALMS_REVOLVING);
        canon("obito_uchiha", true, Jutsu.KAMUI_RUNNING);
        canon("obito_uchiha", false, Jutsu.SIX_PATHS_SENJUTSU, Jutsu.UCHIHA_FLAME_FORMATION, Jutsu.UCHIHA_RETURN,
                Jutsu.ANIMAL_PATH, Jutsu.ASURA_PATH, Jutsu.HUMAN_PATH, Jutsu.NARAKA_PATH, Jutsu.PRETA_PATH,
                Jutsu.OUTER_PATH, Jutsu.SIX_PATHS_TECHNIQUE, Jutsu.SUMMONING_RINNEGAN, Jutsu.CHAKRA_TRANSFER,
                Jutsu.HIDING_LIKE_A_MOLE, Jutsu.WOOD_GREAT_FOREST, Jutsu.WOOD_GREAT_SPEAR_TREE, Jutsu.WOOD_CUTTING,
                Jutsu.SEA_OF_TREES_EROSION, Jutsu.RESONANCE_BLAST, Jutsu.SENSING_TECHNIQUE, Jutsu.TAILED_BEAST_TRANSFER,
                Jutsu.EIGHT_TRIGRAMS_SEALING_STYLE, Jutsu.FOUR_SYMBOLS_SEAL, Jutsu.KAMUI_RUNNING_BRUTAL,
                Jutsu.EVERNIGHT, Jutsu.BLAST_WAVE_WILD_DANCE, Jutsu.EXPLOSIVE_LANDMINES, Jutsu.WHAC_A_MOLE,
                Jutsu.HANDS_OF_FLAME, Jutsu.BLACK_RECEIVER, Jutsu.DEMONIC_STATUE_CHAINS, Jutsu.SUMMON_DEMONIC_STATUE,
                Jutsu.PHANTOM_DRAGONS_NINE_SEALS, Jutsu.SIX_RED_YANG_FORMATION, Jutsu.SIX_PATHS_TEN_TAILS_COFFIN,
                Jutsu.TAIL_RELEASING_METHOD, Jutsu.SAMSARA_OF_HEAVENLY_LIFE, Jutsu.TELESCOPE_TECHNIQUE,
                Jutsu.MORNING_MOON, Jutsu.TRUTH_SEEKING_BODY_FLICKER, Jutsu.TRUTH_SEEKING_UMBRELLA,
                Jutsu.TRUTH_SEEKING_SAVING_LIGHT, Jutsu.REGENERATION_ABILITY);
        canon("omoi", true, Jutsu.CRESCENT_MOON_BEHEADING, Jutsu.CLOUD_REVERSE_BEHEADING);
        canon("omoi", false, Jutsu.CLOUD_DECEPTION_BEHEADING, Jutsu.REVERSE_MIST_BEHEADING, Jutsu.THUNDER_BOMB,
                Jutsu.THUNDERBOLT);
        canon("onoki", false, Jutsu.LIGHT_WEIGHT_ROCK, Jutsu.ULTRALIGHT_WEIGHT_ROCK, Jutsu.ULTRA_ADDED_WEIGHT_ROCK,
                Jutsu.MOVING_EARTH_CORE, Jutsu.ROCK_CLONE, Jutsu.AKUTA);
        canon("orochimaru", true, Jutsu.EIGHT_BRANCHES, Jutsu.TEN_THOUSAND_SNAKES, Jutsu.KUSANAGI_LONGSWORD);
        canon("orochimaru", false, Jutsu.HIDDEN_DOORWAY, Jutsu.GALE_PALM, Jutsu.TEMPORARY_PARALYSIS,
                Jutsu.MANY_SHADOW_SNAKE_HANDS, Jutsu.FOUR_BLACK_SNAKES, Jutsu.SLITHERING_SNAKE_MODE,
                Jutsu.SOFT_PHYSIQUE_MODIFICATION, Jutsu.SNAKE_MOUTH_BIND, Jutsu.SNAKE_RECONNECTION, Jutsu.SELF_HEALING,
                Jutsu.TRIPLE_RASHOMON, Jutsu.VANISHING_FACIAL_COPY, Jutsu.CASUALTY_PUPPET, Jutsu.WHITE_SNAKE_POSSESSION,
                Jutsu.SUMMON_MANDA, Jutsu.UNDERWORLD_TURNOVER);
        canon("pakura", false, Jutsu.GREAT_STEAMING_EXPLOSIVE_BLAST);
        canon("rasa", true, Jutsu.GOLD_DUST_IMPERIAL_FUNERAL);
        canon("rasa", false, Jutsu.THIRD_EYE, Jutsu.AIR_GOLD_DUST_WALL, Jutsu.WATER_BLADE);
        canon("rock_lee", true, Jutsu.LEAF_GALE);
        canon("rock_lee", false, Jutsu.LEAF_RISING_WIND, Jutsu.LEAF_DROP, Jutsu.LEAF_GREAT_WHIRLWIND,
                Jutsu.LEAF_STRONG_WHIRLWIND, Jutsu.LEAF_COILING_WHIRLWIND, Jutsu.LEAF_FLASH_KICK,
                Jutsu.DOUBLE_DYNAMIC_ENTRY, Jutsu.DRUNKEN_FIST, Jutsu.SEASICKNESS_FIST, Jutsu.YOUTH_FULL_POWER,
                Jutsu.ONE_MAN_FRONT_LOTUS, Jutsu.CRANE_WING_FORMATION, Jutsu.FRONT_LOTUS_PALMS_REVOLVING);
        canon("roshi", true, Jutsu.FLOWER_FRUIT_MOUNTAIN);
        canon("roshi", false, Jutsu.SCORCHING_ARMOURED_FIST, Jutsu.SCORCHING_STREAM_ROCK, Jutsu.MONKEY_FLAME_ARSON);
        canon("sai", true, Jutsu.INK_CLONE);
        canon("sai", false, Jutsu.HIDING_LIKE_A_MOLE, Jutsu.SUPER_GOD_IMITATING_DRAWING, Jutsu.INK_FLUSH,
                Jutsu.TIGER_VISION_STARING_BULLET, Jutsu.ROOT_ASSASSINATION, Jutsu.MENTAL_RESISTANCE,
                Jutsu.MIND_BODY_TRANSMISSION);
        canon("sakon", true, Jutsu.TWIN_DEMONS, Jutsu.PARASITE_DEMON_DEMOLITION);
        canon("sakon", false, Jutsu.TRIPLE_RASHOMON, Jutsu.UNDERWORLD_TURNOVER, Jutsu.SOUND_FOUR_CURSED_SEALS,
                Jutsu.BARRIER_METHOD_FORMATION, Jutsu.FOUR_BLACK_FOGS, Jutsu.MULTIPLE_CONNECTED_FISTS,
                Jutsu.MULTIPLE_CONNECTED_FEET, Jutsu.MULTIPLE_CONNECTED_WHIRLWINDS, Jutsu.DARK_SEALING_METHOD);
        canon("sakura_haruno", true, Jutsu.CHAKRA_ENHANCED_STRENGTH, Jutsu.CREATION_REBIRTH);
        canon("sakura_haruno", false, Jutsu.STONE_PILLAR_DESTRUCTION, Jutsu.PUPPET_SPRING_PUNISHING_STRIKE,
                Jutsu.CHAKRA_CONTROL_BIND, Jutsu.DELICATE_ILLNESS_EXTRACTION, Jutsu.HEALING_RESUSCITATION,
                Jutsu.STRENGTH_OF_A_HUNDRED_SEAL, Jutsu.YIN_SEAL_RELEASE, Jutsu.KATSUYU_NETWORK_HEALING,
                Jutsu.FOUR_CORNER_SEALING_BARRIER, Jutsu.POLAR_PARTICLE_UNSEALING, Jutsu.CHAKRA_TRANSFER,
                Jutsu.AREA_SCANNING);
        canon("samui", true, Jutsu.CLOUD_REVERSE_BEHEADING);
        canon("sarada_uchiha", true, Jutsu.BORUTO_STREAM);
        canon("sarada_uchiha", false, Jutsu.SUPER_COMPRESSION_RASENGAN, Jutsu.LIGHTNING_BALL_SHURIKEN,
                Jutsu.LIGHTNING_BALL, Jutsu.BANQUET_OF_LIGHTNING, Jutsu.LIGHTNING_STRIKE_ARMOUR, Jutsu.OHIRUME);
        canon("sasori", true, Jutsu.HUNDRED_PUPPETS, Jutsu.HIRUKO_TAIL);
        canon("sasori", false, Jutsu.EIGHT_WAVES_OF_NEEDLES, Jutsu.PROSTHETIC_ARM_SENBON,
                Jutsu.THOUSAND_HANDS_MANIPULATION, Jutsu.MEMORY_CONCEALING_SAND, Jutsu.SCORPION_CORE_THREADS);
        // Three values are appended to both lists. With the fight flag the kit copy and the extras
        // copy are de-duplicated separately.
        canon("sasuke_uchiha", true, Jutsu.CHIDORI_SHARP_SPEAR, Jutsu.CHIDORI_CURRENT, Jutsu.CHIDORI_KATANA);
        // Long run of non-fight extras. Any value already in the extras would be skipped, but the
        // kit is not consulted here; overlap with the kit is dropped only in teaches(...).
        canon("sasuke_uchiha", false, Jutsu.SHADOW_SHURIKEN, Jutsu.COMBINATION_TRANSFORMATION, Jutsu.PACHINKO_TECHNIQUE,
                Jutsu.SIX_PATHS_CHIBAKU_TENSEI, Jutsu.SCORCH_HALO_HURRICANE, Jutsu.MAGNET_SPIRAL_JET_BLACK,
                Jutsu.HURRICANE_THUNDERCLAP, Jutsu.INSTANT_LIGHTNING_COMBINATION, Jutsu.CHIDORI_SENBON,
                Jutsu.LORENTZ_GUN, Jutsu.LIGHTNING_FLASH, Jutsu.UCHIHA_LIGHTNING_TRIPLE, Jutsu.SUSANOO_CHIDORI,
                Jutsu.INDRAS_ARROW, Jutsu.MANIPULATED_SHURIKEN, Jutsu.WINDMILL_TRIPLE_BLADES,
                Jutsu.SHADOW_OF_THE_DANCING_LEAF, Jutsu.SURGING_FIRE_WILD_DANCE, Jutsu.PEREGRINE_FALCON_DROP,
                Jutsu.MOONLIGHT, Jutsu.AFTERGLOW, Jutsu.IAIDO, Jutsu.UCHIHA_KENJUTSU, Jutsu.UCHIHA_BLADE_HAGOROMO,
                Jutsu.BINDING_SNAKE_GLARE, Jutsu.SUMMON_LIGHTNING_FLASH_BLADES, Jutsu.EARTH_STONE_LUSTER,
                Jutsu.SUPERCOOLED_WATER, Jutsu.DRAGON_FIRE, Jutsu.GREAT_DRAGON_FIRE, Jutsu.COERCION_SHARINGAN,
                Jutsu.MIRAGE_CROW, Jutsu.SHACKLING_STAKES, Jutsu.BLAZE_KAGUTSUCHI, Jutsu.BLAZE_HONOIKAZUCHI,
                Jutsu.BLAZE_SUSANOO_KAGUTSUCHI, Jutsu.BLAZE_YASAKA_MAGATAMA, Jutsu.SWORD_OF_KAGUTSUCHI,
                Jutsu.AMATERASU_FLAME_WRAPPING, Jutsu.SUSANOO_FIST, Jutsu.SUSANOO_CRUSH, Jutsu.SUSANOO_CAPTIVE_SLASH,
                Jutsu.SUSANOO_GREAT_FIREBALL, Jutsu.MAJESTIC_ATTIRE_SUSANOO, Jutsu.SASUKE_SPACE_TIME,
                Jutsu.SIX_PATHS_YIN_POWER, Jutsu.OROCHIMARU_BODY_REPLACEMENT, Jutsu.EVIL_RELEASING_METHOD,
                Jutsu.NAKA_SHRINE_PASS, Jutsu.ANIMAL_PATH, Jutsu.ASURA_PATH, Jutsu.HUMAN_PATH, Jutsu.NARAKA_PATH,
                Jutsu.PRETA_PATH, Jutsu.OUTER_PATH, Jutsu.SIX_PATHS_TECHNIQUE, Jutsu.WATER_FORMATION_WALL,
                Jutsu.EARTH_QUARTZ, Jutsu.AREA_SCANNING, Jutsu.SENSING_TECHNIQUE, Jutsu.REVERSE_SUMMONING,
                Jutsu.STRONG_FIST);
        canon("shikadai_nara", true, Jutsu.SHADOW_CAGE);
        canon("shikadai_nara", false, Jutsu.NET_SHADOW_PARALYSIS);
        canon("shikaku_nara", true, Jutsu.FORMATION_INO_SHIKA_CHO);
        canon("shikaku_nara", false, Jutsu.SHADOW_GATHERING, Jutsu.BLACK_SPIDER_LILY);
        canon("shikamaru_nara", true, Jutsu.FORMATION_INO_SHIKA_CHO, Jutsu.SHADOW_CLUTCH);
        canon("shikamaru_nara", false, Jutsu.HUMAN_BULLET_YO_YO, Jutsu.PRACTICE_BRICK, Jutsu.SHADOW_GATHERING,
                Jutsu.SHADOW_IMITATION_FIELD, Jutsu.SHADOW_IMITATION_SHURIKEN);
        canon("shin_uchiha", true, Jutsu.OBJECT_MANIPULATION);
        canon("shin_uchiha", false, Jutsu.SHIN_SPACE_TIME);
        canon("shinki", true, Jutsu.SAND_WATERFALL_FUNERAL, Jutsu.IRON_SAND_DRIZZLE, Jutsu.IRON_SAND_WEAPONRY);
        canon("shinki", false, Jutsu.THIRD_EYE, Jutsu.DESERT_SUSPENSION, Jutsu.SAND_RESTRAINING, Jutsu.DESERT_WAVE,
                Jutsu.DESERT_HAND, Jutsu.AIR_SAND_PROTECTIVE_WALL, Jutsu.IRON_SAND_WALL, Jutsu.IRON_SAND_WAVE,
                Jutsu.BLACK_IRON_WINGS, Jutsu.BLACK_IRON_FIST, Jutsu.IRON_SAND_CLONE, Jutsu.IRON_SAND_MARKING,
                Jutsu.MAGNET_IRON_GRAIN_SEAL, Jutsu.MAGNETIC_SEALING_BLADE);
        canon("shino_aburame", true, Jutsu.INSECT_CLONE);
        canon("shino_aburame", false, Jutsu.INSECT_JAMMING, Jutsu.BUG_BITE, Jutsu.INSECT_TORNADO, Jutsu.INSECT_WALL,
                Jutsu.INSECT_COCOON, Jutsu.INSECT_GATHERING, Jutsu.INSECT_JAR, Jutsu.INSECT_ROPE, Jutsu.HUMAN_COCOON,
                Jutsu.IRON_MOUNTAIN_LEANING, Jutsu.SPINDLE_FORMATION);
        canon("shisui_uchiha", true, Jutsu.YASAKA_MAGATAMA);
        canon("shisui_uchiha", false, Jutsu.AFTERIMAGE_CLONE, Jutsu.PHOENIX_FLOWER_NAIL_CRIMSON, Jutsu.SUSANOO_TSUKUMO);
        canon("suigetsu_hozuki", true, Jutsu.GREAT_WATER_ARM);
        canon("suigetsu_hozuki", false, Jutsu.DROWNING_WATER_BLOB, Jutsu.WATER_GUN_TWO_GUNS, Jutsu.GREAT_WATER_LEG,
                Jutsu.TATE_EBOSHI, Jutsu.WATER_HAIL);
        canon("sumire_kakei", true, Jutsu.WATER_SPIRIT_WAVE);
        canon("sumire_kakei", false, Jutsu.GOZU_TENNO, Jutsu.MULTIPLE_WATER_SPIRIT_WAVE);
        canon("tayuya", true, Jutsu.ILLUSIONARY_WARRIORS_MELODY, Jutsu.SUMMON_DOKI);
        canon("tayuya", false, Jutsu.UNDERWORLD_TURNOVER, Jutsu.SOUND_FOUR_CURSED_SEALS, Jutsu.BARRIER_METHOD_FORMATION,
                Jutsu.FOUR_BLACK_FOGS, Jutsu.REVOLT_OF_THE_DEMON_WORLD);
        canon("temari", true, Jutsu.GREAT_SICKLE_WEASEL, Jutsu.QUICK_BEHEADING_DANCE);
        canon("temari", false, Jutsu.CAST_NET, Jutsu.GREAT_CAST_NET, Jutsu.WIND_CUTTER, Jutsu.SUMMON_KAMATARI,
                Jutsu.DUST_WIND, Jutsu.AIR_CURRENT_WILD_DANCE, Jutsu.GREAT_TASK_OF_THE_DRAGON,
                Jutsu.GREAT_WIND_PROTECTIVE_WALL, Jutsu.FLASHING_FIREWORKS);
        canon("tenten", true, Jutsu.UNSEALING_TECHNIQUE);
        canon("tenten", false, Jutsu.ENCLOSING_TECHNIQUE, Jutsu.UNSEALING_SHURIKEN, Jutsu.UNSEALING_IRON_DOME,
                Jutsu.BINDING_METEOR, Jutsu.HEAVENLY_CHAIN_DISASTER, Jutsu.EXPLODING_DRAGON_STRIKE,
                Jutsu.BASHOSEN_COIL_OF_FIRE, Jutsu.BASHOSEN_COIL_OF_WIND);
        canon("third_kazekage", true, Jutsu.IRON_SAND_DRIZZLE);
        canon("third_kazekage", false, Jutsu.IRON_SAND_GATHERING_ASSAULT);
        canon("third_raikage", true, Jutsu.LIGHTNING_CHAKRA_MODE);
        canon("third_raikage", false, Jutsu.LIGHTNING_STRAIGHT);
        canon("tobirama_senju", true, Jutsu.WATER_FANG_BULLET);
        canon("tobirama_senju", false, Jutsu.BRINGER_OF_DARKNESS, Jutsu.WATER_TRUMPET, Jutsu.WATER_COLLIDING_WAVE,
                Jutsu.WATER_SEVERING_WAVE, Jutsu.WATER_BINDING, Jutsu.TORNADO_OF_WATER, Jutsu.HEAVENLY_WEEPING,
                Jutsu.DANCE_OF_THE_CRESCENT_MOON, Jutsu.MUTUALLY_MULTIPLYING_TAGS);
        canon("toneri_otsutsuki", true, Jutsu.LOCALISED_REINCARNATION_EXPLOSION);
        canon("toneri_otsutsuki", false, Jutsu.GOLDEN_WHEEL_REINCARNATION_EXPLOSION, Jutsu.PUPPET_REINCARNATION,
                Jutsu.PUPPET_CURSING_SPHERE, Jutsu.SILVER_WHEEL_REINCARNATION_EXPLOSION, Jutsu.TENSEIGAN_CHAKRA_MODE);
        canon("tsunade", true, Jutsu.CHAKRA_ENHANCED_STRENGTH, Jutsu.HEAVENLY_SPEAR_FOOT, Jutsu.CREATION_REBIRTH);
        canon("tsunade", false, Jutsu.STRENGTH_OF_A_HUNDRED_SEAL, Jutsu.YIN_SEAL_RELEASE, Jutsu.KATSUYU_NETWORK_HEALING,
                Jutsu.CELL_ACTIVATION, Jutsu.BODY_PATHWAY_DERANGEMENT, Jutsu.FOUR_CORNER_SEALING_BARRIER,
                Jutsu.GENJUTSU_BINDING, Jutsu.MECHANICAL_EIGHT_TRIGRAMS, Jutsu.CHAKRA_TRANSFER,
                Jutsu.FIVE_ELEMENTS_UNSEAL, Jutsu.REVERSE_SUMMONING);
        canon("urashiki_otsutsuki", false, Jutsu.CHAKRA_EDIBLE_CREATION, Jutsu.OTSUTSUKI_TELEPORTATION,
                Jutsu.FURIOUS_SMELTING, Jutsu.AMENOSUBARUBOSHINOMIKOTO, Jutsu.AMENOSUBARU_GYOKKO,
                Jutsu.AMENOSUBARU_RYUGU, Jutsu.EARTH_CORRIDOR, Jutsu.ORIGAMI_REPLACEMENT, Jutsu.TEMPORAL_REWIND);
        canon("utakata", true, Jutsu.BUBBLES_TECHNIQUE);
        canon("utakata", false, Jutsu.BUBBLES_BROAD_DEFENCE, Jutsu.BUBBLES_DRIFT, Jutsu.BUBBLES_INK,
                Jutsu.EXPLOSIVE_BUBBLE, Jutsu.DROWNING_BUBBLE, Jutsu.BLINDING_BUBBLES, Jutsu.BUBBLE_CLONE,
                Jutsu.SOAP_BUBBLE_SLIME, Jutsu.ACID_PERMEATION, Jutsu.LEECH_GAP, Jutsu.WILD_WATER_WAVE);
        canon("white_zetsu", true, Jutsu.PARASITE_CLONE);
        canon("yagura_karatachi", true, Jutsu.SHADOW_STROKE);
        canon("yagura_karatachi", false, Jutsu.LEAPING_BULLET_SHELL_TOWER, Jutsu.PASSING_TYPHOON);
        canon("yahiko", false, Jutsu.PILLAR_ENCIRCLEMENT);
        canon("yamato", true, Jutsu.WOOD_CLONE);
        canon("yamato", false, Jutsu.TYPHOON_WATER_VORTEX, Jutsu.WATER_FORMATION_WALL, Jutsu.AREA_SCANNING,
                Jutsu.WOOD_TRANSFORMATION, Jutsu.WOOD_STOCKS, Jutsu.WOOD_SMOTHERING_BINDING,
                Jutsu.WOOD_TREE_BIND_BURIAL, Jutsu.WOOD_FOUR_PILLAR_PRISON, Jutsu.WOOD_FOUR_PILLAR_HOUSE,
                Jutsu.WOOD_SERIAL_PILLAR_HOUSES, Jutsu.WOOD_WORLD_OF_TREES_WALL, Jutsu.WOOD_GREAT_FOREST,
                Jutsu.WOOD_NATIVITY_SEA_OF_TREES, Jutsu.WOOD_FOO_DOG_HEADS, Jutsu.WOOD_HAND_TOOL, Jutsu.WOOD_KAKUAN,
                Jutsu.TRANSMISSION_WOOD, Jutsu.SPIRALLING_TOWER, Jutsu.TAILED_BEAST_SEALING, Jutsu.BALL_OF_LIGHT,
                Jutsu.HIDING_IN_SURFACE, Jutsu.HIDING_IN_ROCK, Jutsu.EARTH_FLOW_SPEARS, Jutsu.EARTH_FLOW_DIVIDE,
                Jutsu.EARTH_STYLE_RAMPART, Jutsu.EARTH_TUNNELLING, Jutsu.WATER_TEARING_TORRENT, Jutsu.WATER_BOWL,
                Jutsu.WATERFALL_BASIN, Jutsu.REGENERATION_ABILITY);
        canon("yashamaru", false, Jutsu.MANIPULATING_ATTACK_BLADES, Jutsu.HEAVENLY_PUNISHMENT);
        canon("yugito_nii", true, Jutsu.CAT_CLAW);
        canon("yugito_nii", false, Jutsu.CAT_FLAME_ROARING_FIRE, Jutsu.CLAW_CREATION, Jutsu.FLYING_CLAW,
                Jutsu.GREAT_CAT_CLAW_ATTACK, Jutsu.MOUSE_HAIRBALL);
        // The final merge. After the static block ends, nothing in the class writes to KITS or
        // EXTRA_TEACH.
        canon("zabuza_momochi", true, Jutsu.WATER_DRAGON_BULLET);
    }

    /**
     * Appends techniques to the character's teach list, skipping duplicates;
     * with inFightKit set they are also appended to an existing fight kit.
     */
    private static void canon(String id, boolean inFightKit, Jutsu... extra) {
        // Copies the current extras into a mutable list, or starts empty when the id has none,
        // because the stored lists are unmodifiable and cannot be appended to in place.
        var teach = new ArrayList<>(EXTRA_TEACH.getOrDefault(id, List.of()));
        // Walks the arguments in order, so new values keep their authored order after the existing
        // ones.
        for (Jutsu jutsu : extra) {
            // contains checks the growing list, so a value already among the extras or repeated
            // inside extra is added once: extras [A] with arguments (A, B, B) become [A, B].
            if (!teach.contains(jutsu)) {
                teach.add(jutsu);
            }
        }
        // Stores an unmodifiable copy. List.copyOf throws NullPointerException on a null element,
        // which during class initialization surfaces as ExceptionInInitializerError.
        EXTRA_TEACH.put(id, List.copyOf(teach));
        // If the flag is set but no kit is registered, only the extras change and no kit is
        // created, so kit(id) and teaches(id) stay null. The kit(...) registration must therefore
        // come first.
        if (inFightKit && KITS.containsKey(id)) {
            // get cannot return null here: containsKey was just checked, and kit(...) and canon
            // only ever store lists.
            var kit = new ArrayList<>(KITS.get(id));
            for (Jutsu jutsu : extra) {
                // The same de-duplication as for the extras, so a value already in the authored
                // kit keeps its original position and is not appended again.
                if (!kit.contains(jutsu)) {
                    kit.add(jutsu);
                }
            }
            // Stores the merged kit unmodifiable, as kit(...) does, so lists returned by the
            // public kit(id) reject changes.
            KITS.put(id, List.copyOf(kit));
        }
    }

    /**
     * No instances are made; all state lives in the two static maps.
     */
    private CharacterKits() {}

    /**
     * Called only from the static block. A call with an id and no jutsus would resolve to the
     * public one-argument kit(String) getter, since Java prefers the fixed-arity overload, so it
     * cannot register an empty kit.
     */
    private static void kit(String id, Jutsu... jutsus) {
        // List.of keeps argument order, rejects nulls and yields an unmodifiable list. put
        // replaces any earlier kit for the id, so a repeated registration keeps only the last.
        KITS.put(id, List.of(jutsus));
    }

    /** Extra techniques that can be taught but are not part of the fight kit. */
    private static void teach(String id, Jutsu... jutsus) {
        // put replaces the whole extras list, including anything canon(...) appended before, which
        // is why every teach(...) in the block precedes the canon section.
        EXTRA_TEACH.put(id, List.of(jutsus));
    }

    /** The fight kit for one character, or null if none is authored. */
    public static List<Jutsu> kit(String characterId) {
        // Returns the stored unmodifiable list itself, so add or set on it throws
        // UnsupportedOperationException; returns null for any id without a registered kit.
        return KITS.get(characterId);
    }

    /** Everything this character can be taught: the fight kit plus its extras, de-duplicated; null without a kit. */
    public static List<Jutsu> teaches(String characterId) {
        // The kit acts as the gate: an id with extras but no kit still gets null.
        List<Jutsu> kit = KITS.get(characterId);
        if (kit == null) {
            // null, not an empty list, marks an unknown id, so callers must check before
            // iterating.
            return null;
        }
        // LinkedHashSet keeps first-insertion order, so kit values come first as authored and any
        // extra already in the kit is dropped. For example, hizashi_hyuga has a kit of four plus
        // one overlapping extra and yields four.
        var all = new LinkedHashSet<>(kit);
        // getOrDefault covers ids with a kit but no extras, in which case the result is just a
        // copy of the kit.
        all.addAll(EXTRA_TEACH.getOrDefault(characterId, List.of()));
        // A fresh mutable ArrayList on every call; changing it does not reach the stored lists.
        return new ArrayList<>(all);
    }

    /**
     * Returns KITS.keySet() directly, a view backed by the HashMap rather than a copy, iterated in
     * hash order rather than the order the block registered ids.
     */
    public static Set<String> ids() {
        // Only ids with a fight kit appear, matching the ids for which kit(id) and teaches(id)
        // return non-null.
        return KITS.keySet();
    }
}
