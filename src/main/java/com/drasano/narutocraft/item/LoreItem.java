/*
 * Defines a fixed table of item definitions as enum constants. Each row passes sixteen positional
 * values to one constructor, which copies them into public final fields with no checks and no
 * derived values. Because the fields are public, callers see exactly what each row passes, so
 * every row must follow the constructor's parameter order. Two instance methods build translation
 * keys from the id. The static carriedBy scans every row in declaration order to find the first
 * melee or tool row tied to a profile id, and the nested Kind enum decides which rows count as
 * melee.
 */
package com.drasano.narutocraft.item;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.jutsu.Jutsu;

import javax.annotation.Nullable;

import net.minecraft.network.chat.MutableComponent;

/**
 * Registry of lore items: weapons, thrown supplies, bombs, food, tools, charms,
 * puppets and books. Each entry carries its stats, an optional owner profile id
 * and an optional jutsu.
 */
public enum LoreItem {

    // ── BLADES ──
    KUNAI_BLADE      (Kind.BLADE,  "kunai_blade",      "Kunai Blade",                  "",                 7,  -2.0F, 1200, 1,   0,   1, 0.0F,  "",                  null,                  "",              1, 0x8A9098),
    /**
     * Worked reading of one row against the constructor: kind BLADE, id "konoha_chakra_blade",
     * damage 7 (an int literal widened to 7.0F), speed -2.1F, durability 1200, stack 1, cooldown
     * 200 ticks (10 seconds at the game's 20 ticks per second), power 1 (widened to 1.0F), reach
     * 0, effect "", jutsu CHAKRA_BLADES, skin "", count 1, then the tint.
     */
    KONOHA_CHAKRA_BLADE(Kind.BLADE, "konoha_chakra_blade", "Konoha Chakra Blade",      "",                 7,  -2.1F, 1200, 1, 200,   1, 0.0F,  "",                  Jutsu.CHAKRA_BLADES,   "",              1, 0x7EA6C8),
    /**
     * This row gets its behaviour from the effect key "nature_edge" rather than a jutsu.
     * CHAKRA_TRIPLE_CLAW reuses the same key on a FIST row, so an effect key on its own does not
     * identify a single item.
     */
    CHAKRA_BLADE     (Kind.BLADE,  "chakra_blade",     "Chakra Blade",                 "",                 7,  -2.0F, 1200, 1, 160,   1, 0.0F,  "nature_edge",         null,                  "",              1, 0x6FA0E0),
    TANTO            (Kind.BLADE,  "tanto",            "Tanto",                        "",                 6,  -1.8F, 1200, 1,   0,   1, 0.0F,  "",                  null,                  "",              1, 0x9AA2AA),
    NINJATO          (Kind.BLADE,  "ninjato",          "Ninjato",                      "",                 8,  -2.3F, 1200, 1,   0,   1, 0.0F,  "",                  null,                  "",              1, 0x50545C),
    KATANA           (Kind.BLADE,  "katana",           "Katana",                       "",                 8,  -2.4F, 1200, 1,   0,   1, 0.0F,  "",                  null,                  "",              1, 0xB8C0C8),
    /**
     * KUROSAWA is the first row with a non-empty owner, so carriedBy returns it for that profile
     * id. That holds only while no earlier melee or tool row carries the same owner, so moving
     * rows above it can change the result.
     */
    KUROSAWA         (Kind.BLADE,  "kurosawa",         "Kurosawa",                     "mifune",          10,  -2.3F, 1200, 1, 160,   1, 0.0F,  "",                  Jutsu.IAI_SLASH,       "",              1, 0x707880),
    KOKUTO           (Kind.BLADE,  "kokuto",           "Kokuto",                       "",                 9,  -2.3F, 1200, 1,   0,   1, 0.0F,  "poison_edge",  null,                  "",              1, 0x202024),
    WHITE_LIGHT_CHAKRA_SABRE(Kind.BLADE, "white_light_chakra_sabre", "White Light Chakra Sabre", "sakumo_hatake", 10, -1.9F, 1200, 1, 200, 1, 0.0F, "",                   Jutsu.WHITE_LIGHT_SABRE, "",        1, 0xF0F6FF),
    /**
     * This owner id also appears on AKATSUKI_RING_KU. That row is a CHARM, which carriedBy skips,
     * so a lookup for this profile resolves to this blade.
     */
    SWORD_OF_KUSANAGI_OROCHIMARU(Kind.BLADE, "sword_of_kusanagi_orochimaru", "Sword of Kusanagi (Orochimaru)", "orochimaru", 12, -2.2F, 1200, 1, 200, 1, 0.0F, "", Jutsu.SNAKE_HANDS, "",   1, 0x9AB0B8),
    SWORD_OF_KUSANAGI_SNT(Kind.BLADE, "sword_of_kusanagi_snt", "Sword of Kusanagi (Scientific Ninja Tool)", "", 11, -2.2F, 1200, 1, 200, 1, 0.0F, "", Jutsu.CHIDORI_KATANA, "",   1, 0xC8D0D8),
    SWORD_OF_THE_THUNDER_GOD(Kind.BLADE, "sword_of_the_thunder_god", "Sword of the Thunder God", "tobirama_senju", 12, -2.2F, 1200, 1, 180, 1, 0.0F, "", Jutsu.LIGHTNING_FLASH, "", 1, 0xF0E060),
    /**
     * Durability 1800 and speed -2.9F make this the slowest and most durable BLADE row. The
     * display name is free text and is not derived from the id.
     */
    CLEAVER_SWORD    (Kind.BLADE,  "cleaver_sword",    "Darui's Cleaver Sword",      "darui",           12, -2.9F, 1800, 1, 200,   1, 0.0F,  "",                  Jutsu.BLACK_LIGHTNING, "",            1, 0x6C7480),
    KUMOGAKURE_SWORDS(Kind.BLADE,  "kumogakure_swords", "Kumogakure Swords",         "killer_b",         9, -1.9F, 1200, 1, 200,   1, 0.0F,  "",                  Jutsu.SEVEN_SWORDS_DANCE, "",        1, 0xC8CCD0),
    /**
     * Durability is 0 on this BLADE row. SWORD_OF_NUNOBOKO, BASHOSEN and the ADAMANTINE_STAFF,
     * SHAKUJO and SHUIGU rows also carry 0, so a zero durability is not limited to non-melee kinds
     * in this table.
     */
    SHICHISEIKEN     (Kind.BLADE,  "shichiseiken",     "Shichiseiken",                    "ginkaku",          13, -2.5F,   0, 1, 240,   1, 0.0F,  "sever_soul",  null,                  "",              1, 0x9CC8F0),
    /**
     * Damage 16 is the highest value in the table, paired with a cooldown of 300 ticks (15
     * seconds). Its owner id reappears on SHAKUJO, but this row is declared earlier, so carriedBy
     * returns this one.
     */
    SWORD_OF_NUNOBOKO(Kind.BLADE,  "sword_of_nunoboko", "Sword of Nunoboko",     "hagoromo_otsutsuki",16, -2.8F,   0, 1, 300,   1, 0.0F,  "nunoboko",       null,                  "",              1, 0x1A1A22),
    STONE_SWORDS     (Kind.BLADE,  "stone_swords",     "Stone Swords of Mount Myoboku","jiraiya",         10, -2.4F, 1200, 1,   0,   1, 0.0F,  "",                  null,                  "",              1, 0x7A7E86),
    GARIAN_SWORD     (Kind.BLADE,  "garian_sword",     "Garian Sword",                 "",                 9, -2.3F, 1200, 1,   0,   1, 0.0F,  "lash",           null,                  "",              1, 0xB0A060),
    FIRE_SWORD       (Kind.BLADE,  "fire_sword",       "Fire Sword",                   "",                10, -2.4F, 1200, 1, 200,   1, 0.0F,  "",                  Jutsu.GREAT_FLAME,     "",              1, 0xE85A1E),
    KNIGHT_SWORD     (Kind.BLADE,  "knight_sword",     "Knight Sword",                 "",                10, -2.4F, 1200, 1,   0,   1, 0.0F,  "",                  null,                  "",              1, 0xC0C4D0),
    DRAGON_BLADE     (Kind.BLADE,  "dragon_blade",     "Dragon Blade",                 "",                10, -2.3F, 1200, 1,   0,   1, 0.0F,  "",                  null,                  "",              1, 0x30A0E0),
    WEAKNESSLESS_SHORTSWORDS(Kind.BLADE, "weaknessless_shortswords", "Weaknessless Soaring Shortswords", "", 8, -1.7F, 1200, 1, 160, 1, 0.0F, "", Jutsu.VACUUM_BLADE, "", 1, 0x7FD8B0),
    /**
     * "bleed" is also the effect key of RETRACTABLE_SPEAR, a POLE row. Effect keys are plain
     * strings shared across kinds and are compared by their exact text.
     */
    DOUBLE_BLADED_SCYTHE(Kind.BLADE, "double_bladed_scythe", "Ryuki's Double-Bladed Scythe", "", 10, -2.6F, 1200, 1, 0, 1, 0.0F, "bleed", null, "", 1, 0xA02020),
    KAMA             (Kind.BLADE,  "kama",             "Kama",                         "",                 7, -2.0F, 1200, 1,   0,   1, 0.0F,  "",                  null,                  "",              1, 0x8A8E96),
    KATAR            (Kind.BLADE,  "katar",            "Katar",                        "",                 7, -1.6F, 1200, 1,   0,   1, 0.0F,  "",                  null,                  "",              1, 0x9AA0A8),
    /**
     * Damage 4 and speed -1.2F make this the lightest blade. Speed is stored as a negative
     * modifier, so a value closer to zero means faster.
     */
    SCALPEL          (Kind.BLADE,  "scalpel",          "Scalpel",                      "",                 4, -1.2F, 1200, 1,   0,   1, 0.0F,  "",                  null,                  "",              1, 0xD8E0E8),
    SCISSOR_PINCERS  (Kind.BLADE,  "scissor_pincers",  "Scissor Pincers",              "",                 9, -2.3F, 1200, 1,   0,   1, 0.0F,  "",                  null,                  "",              1, 0x90989C),

    // ── HEAVIES ── slower, harder-hitting melee
    CLAW_CLUB        (Kind.HEAVY,  "claw_club",        "Yagura's Claw Club",        "yagura_karatachi",11,   -3.0F, 1600, 1, 220,   1, 0.0F, "",                  Jutsu.WATER_MIRROR,     "",              1, 0x6A7A5A),
    /**
     * HEAVY rows use speeds of roughly -2.4F to -3.3F and durability of 1600 or more, apart from
     * BASHOSEN at 0. That keeps them slower and sturdier than most BLADE rows.
     */
    CONCH_SHELL_MACE (Kind.HEAVY,  "conch_shell_mace", "Conch Shell Mace",           "",                 10,  -3.0F, 1600, 1,   0,   1, 0.0F, "",                  null,                  "",              1, 0xC8A878),
    /**
     * A melee row can carry both a cooldown (120 ticks, or 6 seconds) and an effect key. Here the
     * key is "explode_hit", which differs from the thrown rows' "explode".
     */
    JIDANDA          (Kind.HEAVY,  "jidanda",         "Jidanda",                      "",                 11,  -3.0F, 1600, 1, 120,   1, 0.0F, "explode_hit",        null,                  "",              1, 0x404448),
    AXE              (Kind.HEAVY,  "axe",             "Axe",                          "",                 10,  -3.1F, 1600, 1,   0,   1, 0.0F, "",                  null,                  "",              1, 0x8A6A4A),
    CLUB             (Kind.HEAVY,  "club",            "Club",                         "",                8,  -2.9F, 1600, 1,   0,   1, 0.0F, "",                  null,                  "",              1, 0x7A5A3A),
    FLAIL            (Kind.HEAVY,  "flail",           "Flail",                        "",                 9,  -3.0F, 1600, 1,   0,   1, 0.0F, "",                  null,                  "",              1, 0x6A6E74),
    /**
     * Durability 2000 and speed -2.6F make this a lighter HEAVY row. Its power stays at 1 like
     * other melee rows, while its behaviour comes from the jutsu SICKLE_WEASEL.
     */
    GIANT_FOLDING_FAN(Kind.HEAVY,  "giant_folding_fan","Temari's Giant Folding Fan", "temari",            8,  -2.6F, 2000, 1, 140,   1, 0.0F, "",                  Jutsu.SICKLE_WEASEL,    "",              1, 0xC8B8E0),
    /**
     * BENIHISAGO, a TOOL row declared much later, carries the same owner id. carriedBy stops at
     * the first match, so for that profile it returns this HEAVY row.
     */
    BASHOSEN         (Kind.HEAVY,  "bashosen",        "Bashosen",                    "kinkaku", 10,  -2.6F,   0, 1, 160,   1, 0.0F, "bashosen",        null,                  "",              1, 0x7AB048),
    TESSEN           (Kind.HEAVY,  "tessen",          "Tessen",                       "",                 7,  -2.0F, 1600, 1,   0,   1, 0.0F, "",                  null,                  "",              1, 0x505860),
    /**
     * Speed -3.3F is the slowest value and durability 2200 the largest in the table. This row has
     * neither an effect key nor a jutsu.
     */
    METAL_DOLL       (Kind.HEAVY,  "metal_doll",      "Tenten's Metal Doll",         "",                 12,  -3.3F, 2200, 1,   0,   1, 0.0F, "",                  null,                  "",              1, 0x7A8088),
    /**
     * This row is tied to its owner id and the jutsu LIGER_BOMB, with a cooldown of 200 ticks. No
     * other row uses this owner id, so carriedBy returns this row for it.
     */
    VAMBRACES        (Kind.HEAVY,  "vambraces",       "Fourth Raikage's Vambraces",      "fourth_raikage",   11,  -2.4F, 1600, 1, 200,   1, 0.0F,  "",                  Jutsu.LIGER_BOMB,    "",           1, 0xD8B040),
    MECHANICAL_DRILLING_ARM(Kind.HEAVY, "mechanical_drilling_arm", "Mechanical Drilling Arm", "", 10, -2.8F, 1600, 1, 0, 1, 0.0F, "", null, "", 1, 0x8A9098),
    ARM_MOUNTED_DRILL(Kind.HEAVY,  "arm_mounted_drill","Arm-mounted Drill",     "",                10,  -2.8F, 1600, 1,   0,   1, 0.0F, "",                  null,                  "",              1, 0x6A7078),

    // ── POLEARMS ── some with extra reach (reach > 0)
    ADAMANTINE_STAFF (Kind.POLE,   "adamantine_staff", "Adamantine Staff",         "hiruzen_sarutobi",    12,  -2.7F,   0, 1, 300, 1, 2.0F,  "",                  Jutsu.ADAMANTINE_PRISON_WALL, "",       1, 0xE8E0C8),
    /**
     * Reach 1.0F adds one block of melee reach. Its owner id also sits on SWORD_OF_NUNOBOKO, which
     * is declared earlier and is melee, so carriedBy never reaches this row for that profile.
     */
    SHAKUJO          (Kind.POLE,   "shakujo",         "Shakujo",                  "hagoromo_otsutsuki",  13,  -2.7F,   0, 1, 300, 1, 1.0F,  "",                  Jutsu.SIX_PATHS_SENJUTSU, "",       1, 0xD8C060),
    SHUIGU           (Kind.POLE,   "shuigu",          "Shuigu",                       "",                 10,  -2.6F,   0, 1, 200, 1, 1.0F,  "",                  Jutsu.TORNADO_OF_WATER, "",         1, 0xE0B840),
    /**
     * The same owner id appears on JASHIN_PENDANT and AKATSUKI_RING_SAN. Both are CHARM rows that
     * carriedBy skips, so this spear is the row returned for that profile.
     */
    RETRACTABLE_SPEAR(Kind.POLE,   "retractable_spear", "Hidan's Retractable Spear",    "hidan",                9,  -2.4F, 1200, 1,   0, 1, 1.0F,  "bleed",          null,                  "",              1, 0x40444A),
    /**
     * Reach 3.0F is the largest reach in the table. Only POLE rows set a non-zero reach, and their
     * values range from 1.0F to 3.0F.
     */
    DAKO             (Kind.POLE,   "dako",           "Dako",                          "",                10,  -2.6F, 1200, 1,   0, 1, 3.0F,  "",                  null,                  "",              1, 0x8A7050),
    /**
     * A POLE row with zero reach. That is allowed, because reach is read per row and not per kind.
     * Its cooldown of 60 ticks is 3 seconds.
     */
    CHAIN_WIND_STAFF (Kind.POLE,   "chain_wind_staff", "Chain Wind Staff",        "",                 8,  -2.2F, 1200, 1,  60, 1, 0.0F,  "boomerang",        null,                  "",              1, 0x6A5A4A),
    BO               (Kind.POLE,   "bo",              "Bo Staff",                 "",                 7,  -2.4F, 1200, 1,   0, 1, 1.0F,  "",                  null,                  "",              1, 0x8A6A40),
    JO               (Kind.POLE,   "jo",              "Jo",                        "",                 6,  -2.0F, 1200, 1,   0, 1, 0.0F,  "",                  null,                  "",              1, 0xA07A48),
    SPEAR            (Kind.POLE,   "spear",           "Spear",                        "",                 9,  -2.6F, 1200, 1,   0, 1, 2.0F,  "",                  null,                  "",              1, 0x9A9EA4),
    /**
     * Reach 2.0F combined with the "pin_hit" effect key. The damage of 6 is low for a polearm,
     * which keeps the row in balance.
     */
    SASUMATA         (Kind.POLE,   "sasumata",        "Sasumata",                     "",                 6,  -2.5F, 1200, 1,   0, 1, 2.0F,  "pin_hit",          null,                  "",              1, 0x7A7E84),
    THREE_SECTION_STAFF(Kind.POLE, "three_section_staff","Three-Section Staff",    "",                 8,  -2.3F, 1200, 1,   0, 1, 0.0F,  "lash",           null,                  "",              1, 0x7A5030),
    /**
     * "lash" also appears on BLADE and CHAIN rows. This POLE row pairs it with 2.0F reach, so one
     * effect key can run on rows with very different stats.
     */
    MARLIN_HARPOON   (Kind.POLE,   "marlin_harpoon",  "Marlin Harpoon",          "",                 10,  -2.5F, 1200, 1,   0, 1, 2.0F,  "lash",           null,                  "",              1, 0x4A8AC8),

    // ── FISTS ── claws, gauntlets and other hand-held melee
    CHAKRA_TRIPLE_CLAW(Kind.FIST, "chakra_triple_claw", "Chakra Enhanced Triple-Bladed Claw", "",        8, -1.4F, 1000, 1, 160,   1, 0.0F,  "nature_edge",        null,                  "",              1, 0x9AA8C0),
    /**
     * FIST rows share durability 1000 and fast speeds between -1.1F and -1.5F. This row's
     * "poison_edge" key matches the KOKUTO blade.
     */
    METAL_GAUNTLETS    (Kind.FIST, "metal_gauntlets",   "Demon Brothers' Gauntlets",  "",    8, -1.4F, 1000, 1,   0,   1, 0.0F,  "poison_edge",   null,                  "",              1, 0x8A8E96),
    TONFA            (Kind.FIST,    "tonfa",           "Tonfa",                        "",                 6,  -1.2F, 1000, 1,   0, 1, 0.0F,  "",                  null,                  "",              1, 0x5A4A3A),
    /**
     * Speed -1.1F is the value closest to zero among the melee rows, so NUNCHAKU is the fastest
     * swing in the table.
     */
    NUNCHAKU         (Kind.FIST,    "nunchaku",        "Nunchaku",                     "",                 6,  -1.1F, 1000, 1,   0, 1, 0.0F,  "",                  null,                  "",              1, 0x6A4A2A),
    TEKKO            (Kind.FIST,    "tekko",           "Tekko",                        "",                 6,  -1.3F, 1000, 1,   0, 1, 0.0F,  "",                  null,                  "",              1, 0x707478),
    DOUBLE_BLADED_BRACERS(Kind.FIST,"double_bladed_bracers","Double-Bladed Bracers",   "",         7,  -1.5F, 1000, 1,   0, 1, 0.0F,  "",                  null,                  "",              1, 0x9AA0A8),
    PETRIFICATION_GAUNTLET(Kind.FIST,"petrification_gauntlet","Petrification Gauntlet","",           7, -1.4F, 1000, 1, 200,   1, 0.0F,  "petrify",    null,                  "",              1, 0x8A7A6A),
    /**
     * A FIST row that runs a jutsu (MELODY_ARM) on a 120-tick cooldown. Its owner id appears only
     * here, so carriedBy returns this row for it.
     */
    RESONATING_ECHO_SPEAKER(Kind.FIST,"resonating_echo_speaker","Resonating Echo Speaker","dosu_kinuta",6, -1.4F, 1000, 1, 120, 1, 0.0F,  "",                 Jutsu.MELODY_ARM,      "",              1, 0xA0A8B0),
    ABSORBING_HAND   (Kind.FIST,    "absorbing_hand",  "Absorbing Hand",               "",                 7,  -1.4F, 1000, 1, 300,   1, 0.0F,  "absorb",     null,                  "",              1, 0x9AA0B0),
    /**
     * This row matches ABSORBING_HAND on kind, damage, speed, cooldown and effect key "absorb".
     * Only the id, display name and tint tell the two apart.
     */
    JUTSU_ABSORPTION_ARM(Kind.FIST, "jutsu_absorption_arm","Jutsu Absorption Arm",     "",                 7,  -1.4F, 1000, 1, 300,   1, 0.0F,  "absorb", null, "", 1, 0x7A8090),

    // ── CHAINS ── melee
    KUSARIGAMA       (Kind.CHAIN, "kusarigama",       "Kusarigama",                   "hanzo_of_the_salamander",    8, -2.2F, 1000, 1,   0, 1, 0.0F,  "lash",          null,                  "",              1, 0x8A8E96),
    /**
     * CHAIN rows all use speed -2.2F and durability 1000. They differ mainly in damage and effect
     * key.
     */
    JOHYO            (Kind.CHAIN, "johyo",            "Johyo",                       "",                 6,  -2.2F, 1000, 1,   0, 1, 0.0F,  "lash",           null,                  "",              1, 0xB09060),
    WHIP             (Kind.CHAIN, "whip",             "Whip",                         "",                 5,  -2.2F, 1000, 1,   0, 1, 0.0F,  "lash",           null,                  "",              1, 0x5A3A20),
    KUSARI           (Kind.CHAIN, "kusari",           "Kusari",                       "",                 5,  -2.2F, 1000, 1,   0, 1, 0.0F,  "lash",           null,                  "",              1, 0x7A7E84),
    /**
     * "bind_seal" and WIRE_STRINGS' "bind" are separate keys. Matching is by exact string, so the
     * two are not treated as one.
     */
    BINDING_CLOTH    (Kind.CHAIN, "binding_cloth",     "Binding Cloth",               "",     3,  -2.2F, 1000, 1, 200,   1, 0.0F,  "bind_seal",   null,                  "",              1, 0xE8E0D0),
    /**
     * Damage 2 is the lowest of any melee row. PRAYER_BEADS, a TOOL row, shares the "bind" key.
     */
    WIRE_STRINGS     (Kind.CHAIN, "wire_strings",     "Wire Strings",                 "",                   2, -2.2F, 1000, 1, 120,   1, 0.0F,  "bind",          null,                  "",              1, 0xC8CCD0),

    // ── THROWN ── not melee; stackable
    SENBON           (Kind.THROWN, "senbon",          "Senbon",                       "",                   3,  0.0F,    0, 32,   0,   1, 0.0F,  "needle",        null,                  "",              1, 0xD8DCE0),
    /**
     * THROWN rows set speed 0.0F, durability 0 and stack sizes above 1. They still carry non-zero
     * damage, but Kind.melee() returns false for them, so carriedBy ignores them.
     */
    POISON_SENBON    (Kind.THROWN, "poison_senbon",   "Poison Senbon",               "",                   3,  0.0F,    0, 32,   0,   1, 0.0F,  "poison",        null,                  "",              1, 0x7AC85A),
    /**
     * The stack of 8 is smaller than the 32 of the needle rows. Its owner id appears only on this
     * THROWN row, so carriedBy returns null for that profile.
     */
    FLYING_THUNDER_GOD_KUNAI(Kind.THROWN, "flying_thunder_god_kunai", "Flying Thunder God Kunai", "minato_namikaze",7,0.0F,  0, 8,  0, 1, 0.0F, "ftg", null, "", 1, 0x8A8E96),
    /**
     * Large shuriken stack to only 4, against 16 or 32 for most thrown rows.
     */
    FUMA_SHURIKEN    (Kind.THROWN, "fuma_shuriken",   "Fuma Shuriken",                "",                   9,  0.0F,    0, 4,   0,   1, 0.0F,  "pierce",        null,                  "",              1, 0x707478),
    WINDMILL_SHURIKEN(Kind.THROWN, "windmill_shuriken","Windmill Shuriken",             "",                   9,  0.0F,    0, 4,   0,   1, 0.0F,  "pierce",        null,                  "",              1, 0x8A8E96),
    MAKIBISHI        (Kind.THROWN, "makibishi",        "Makibishi",                  "",                   1,  0.0F,    0, 32,   0,   1, 0.0F,  "caltrop",        null,                  "",              1, 0x5A5E64),
    /**
     * "explode" is shared with EXPLOSIVE_CLAY and EXPLOSIVE_TAG_BALL. That last row is a BOMB, so
     * one key spans two kinds.
     */
    EXPLOSIVE_KUNAI  (Kind.THROWN, "explosive_kunai", "Explosive Tag Kunai",         "",     5,  0.0F,    0, 16,   0,   1, 0.0F,  "explode",       null,                  "",              1, 0x50545C),
    INJECTION_SHOT   (Kind.THROWN, "injection_shot",  "Injection Shot",             "",                   1,  0.0F,    0, 16,   0,   1, 0.0F,  "sleep",         null,                  "",              1, 0xC8E0F0),
    /**
     * Both rows with this owner id, this THROWN row and AKATSUKI_RING_REI, fall outside melee and
     * TOOL. carriedBy therefore returns null for that profile.
     */
    CHAKRA_RECEIVER  (Kind.THROWN, "chakra_receiver", "Chakra Receiver",            "nagato",              4,  0.0F,    0, 16,   0,   1, 0.0F,  "receiver",      null,                  "",              1, 0x2A2A30),
    /**
     * This owner id also appears on EYE_SCOPE, a TOOL row. carriedBy skips this THROWN row and
     * returns EYE_SCOPE.
     */
    EXPLOSIVE_CLAY   (Kind.THROWN, "explosive_clay",  "Explosive Clay",              "deidara",             2,  0.0F,    0, 16,   0,   1, 0.0F,  "explode",       null,                  "",              1, 0xE8E0C8),
    /**
     * This owner id appears here, on KONAN_PAPER and on AKATSUKI_RING_HAKU. Only KONAN_PAPER is a
     * TOOL, so carriedBy returns that row.
     */
    PAPER_SHURIKEN   (Kind.THROWN, "paper_shuriken",  "Paper Shuriken",              "konan",            4,  0.0F,    0, 32,   0,   1, 0.0F,  "",              null,                  "",              1, 0xF0F0F8),
    HAIR_NEEDLE      (Kind.THROWN, "hair_needle",      "Hair Needle",                "",                   3,  0.0F,    0, 32,   0,   1, 0.0F,  "needle",        null,                  "",              1, 0xE8E0D8),
    CROSSBOW_BOLT    (Kind.THROWN, "crossbow_bolt",     "Crossbow Bolt",               "",         6,  0.0F,    0, 16,   0,   1, 0.0F,  "",              null,                  "",              1, 0x8A6A40),

    // ── BOMBs ── thrown explosives/smoke, not melee
    SMOKE_BOMB       (Kind.BOMB,  "smoke_bomb",       "Smoke Bomb",                 "",                    0,  0.0F, 0, 16, 0, 1, 0.0F,  "smoke",                null,                  "",              1, 0x707478),
    /**
     * BOMB rows have zero damage and zero speed. Their strength is held in power instead: 1 by
     * default, with values such as 1.6F or 2.4F for the larger blasts.
     */
    FLASH_BOMB       (Kind.BOMB,  "flash_bomb",      "Flash Bomb",                "",                       0,  0.0F, 0, 16, 0, 1, 0.0F,  "flash",                null,                  "",              1, 0xF0F0E0),
    SMOKE_FLASH_BOMB (Kind.BOMB,  "smoke_flash_bomb", "Smoke-Flash Bomb",           "",                     0,  0.0F, 0, 16, 0, 1, 0.0F,  "smoke_flash",          null,                  "",              1, 0x8A9AB0),
    /**
     * Power 1.6F, effect key "tag_explode". This key is distinct from "explode", so the two
     * families resolve to separate behaviour keys.
     */
    EXPLOSIVE_TAG    (Kind.BOMB,  "explosive_tag",   "Explosive Tag",              "",                     0,  0.0F, 0, 16, 0, 1.6F, 0.0F, "tag_explode",          null,                  "",              1, 0xF0E8D0),
    /**
     * Power 2.4F is the largest among the bombs. A stack of 8 halves the usual 16.
     */
    EXPLOSIVE_TAG_BALL(Kind.BOMB, "explosive_tag_ball", "Explosive Tag Ball",       "",                    0,  0.0F, 0, 8, 0, 2.4F, 0.0F, "explode",              null,                  "",              1, 0xE0C890),
    EXPLODING_SPHERE (Kind.BOMB,  "exploding_sphere", "Exploding Sphere",           "",                    0,  0.0F, 0, 8,  0, 1.6F, 0.0F, "shrapnel",             null,                  "",              1, 0x6A6E74),
    /**
     * Power 1.2F, below EXPLODING_SPHERE's 1.6F, although both use the "shrapnel" key. Power is
     * the field that scales rows which share a key.
     */
    SPIKE_BOMB       (Kind.BOMB,  "spike_bomb",      "Spike Bomb",                 "",                    0,  0.0F, 0, 8, 0, 1.2F, 0.0F, "shrapnel",               null,                  "",              1, 0x505458),
    ICE_BOMB         (Kind.BOMB,  "ice_bomb",        "Ice Bomb",                  "",                    0,  0.0F, 0, 16, 0, 1.4F, 0.0F, "ice",                   null,                  "",              1, 0x9AD8F0),
    CHILLI_PEPPER_BOMB(Kind.BOMB, "chilli_pepper_bomb", "Chilli Pepper Bomb",        "",               0,  0.0F, 0, 16, 0, 1, 0.0F, "pepper",              null,                  "",              1, 0xD83020),
    ODOURLESS_POISON_MIST(Kind.BOMB, "odourless_poison_mist", "Odourless Poison Mist", "",             0,  0.0F, 0, 16, 0, 1, 0.0F, "poison_mist",            null,                  "",              1, 0xB0D880),
    /**
     * Shares "smoke" with SMOKE_BOMB. Both are BOMB rows with identical stats apart from id, name
     * and tint.
     */
    SMOKE_TAG        (Kind.BOMB,  "smoke_tag",       "Smoke Tag",                "",                      0,  0.0F, 0, 16, 0, 1, 0.0F, "smoke",                 null,                  "",              1, 0x7ACB8A),
    /**
     * Power 2.0F with the key "water_blast". The key is taken as written and is not derived from
     * the id.
     */
    BLUE_FIRE_POWDER (Kind.BOMB,  "blue_fire_powder","Blue Fire Powder",          "",                      0,  0.0F, 0, 16, 0, 2.0F, 0.0F, "water_blast",           null,                  "",              1, 0x3A6AE0),
    PEPPER_BALLOON   (Kind.BOMB,  "pepper_balloon",   "Pepper Balloon",             "",                    0,  0.0F, 0, 16, 0, 1, 0.0F, "pepper",               null,                  "",              1, 0xE87A30),

    // ── FOOD & MEDICINE ── consumables
    ICHIRAKU_RAMEN   (Kind.FOOD,  "ichiraku_ramen",   "Ichiraku Ramen",              "naruto_uzumaki", 0,  0.0F,    0,  8,   0,   1, 0.0F,  "ramen",                null,                  "",              1, 0xE8A050),
    /**
     * FOOD rows carry no combat stats and are defined by their effect key and stack size. Stacks
     * range from 1 to 16 in this section.
     */
    DANGO            (Kind.FOOD,  "dango",            "Dango",                       "",                0,  0.0F,    0, 16,   0,   1, 0.0F,  "dango",                null,                  "",              1, 0xF0B0C0),
    YAKINIKU         (Kind.FOOD,  "yakiniku",         "Yakiniku Q Barbecue",         "",        0,  0.0F,    0,  8,   0,   1, 0.0F,  "barbecue",             null,                  "",              1, 0xB05030),
    /**
     * This owner id sits on a FOOD row and on no melee or tool row, so carriedBy returns null for
     * it.
     */
    POTATO_CHIPS     (Kind.FOOD,  "potato_chips",     "Potato Chips",                "choji_akimichi",                 0,  0.0F,    0, 16,   0,   1, 0.0F,  "snack",                null,                  "",              1, 0xE0C040),
    MILITARY_RATIONS_PILL(Kind.FOOD,"military_rations_pill","Military Rations Pill", "",              0,  0.0F,    0, 16,   0,   1, 0.0F,  "rations_pill",          null,                  "",              1, 0x8A6A3A),
    BLOOD_INCREASING_PILL(Kind.FOOD,"blood_increasing_pill","Blood Increasing Pill","",       0,  0.0F,    0, 16,   0,   1, 0.0F,  "blood_pill",            null,                  "",              1, 0xB02020),
    SPINACH_PILL     (Kind.FOOD,  "spinach_pill",     "Spinach Pill",                "",                               0,  0.0F,    0,  8,   0,   1, 0.0F,  "spinach_pill",          null,                  "",              1, 0x3AA040),
    CURRY_PILL       (Kind.FOOD,  "curry_pill",       "Curry Pill",                  "",                               0,  0.0F,    0,  8,   0,   1, 0.0F,  "curry_pill",            null,                  "",              1, 0xE0C030),
    CHILI_PILL       (Kind.FOOD,  "chili_pill",       "Chili Pill",                  "",                               0,  0.0F,    0,  4,   0,   1, 0.0F,  "chili_pill",            null,                  "",              1, 0xD02020),
    ANTIDOTE         (Kind.FOOD,  "antidote",         "Antidote",                    "",                 0,  0.0F,    0, 16,   0,   1, 0.0F,  "antidote",             null,                  "",              1, 0x7AD8C8),
    HYUGA_SECRET_OINTMENT(Kind.FOOD,"hyuga_secret_ointment","Hyuga Clan Secret Ointment","",       0,  0.0F,    0, 16,   0,   1, 0.0F,  "ointment",             null,                  "",              1, 0xE8E0F0),
    /**
     * Stack 1 makes this the only FOOD row that cannot stack.
     */
    HERO_WATER       (Kind.FOOD,  "hero_water",        "Hero Water",                  "",                               0,  0.0F,    0,  1,   0,   1, 0.0F,  "hero_water",           null,                  "",              1, 0x5AC0F0),
    CURRY_OF_LIFE    (Kind.FOOD,  "curry_of_life",    "Curry of Life",                "",           0,  0.0F,    0,  4,   0,   1, 0.0F,  "curry_of_life",        null,                  "",              1, 0xC87A20),
    MIND_AWAKENING_PILL(Kind.FOOD,"mind_awakening_pill","Mind Awakening Pill",      "",       0,  0.0F,    0,  4,   0,   1, 0.0F,  "mind_awakening",        null,                  "",              1, 0x6A3A9A),
    GENJUTSU_PILL    (Kind.FOOD,  "genjutsu_pill",     "Genjutsu Pill",                "",            0,  0.0F,    0,  8,   0,   1, 0.0F,  "genjutsu_pill",          null,                  "",              1, 0x9A6AC8),
    TAILED_BEAST_DRUG(Kind.FOOD,  "tailed_beast_drug","Tailed Beast Drug",           "",          0,  0.0F,    0,  4,   0,   1, 0.0F,  "beast_drug",            null,                  "",              1, 0xE86A1A),
    /**
     * "flower_heal" is shared with JOFUKU_FLOWER. The two rows differ only in id, name and tint.
     */
    GEKKORAN_FLOWER  (Kind.FOOD,  "gekkoran_flower",   "Gekkoran Flower",              "",                              0,  0.0F,    0,  8,   0,   1, 0.0F,  "flower_heal",    null, "", 1, 0xC8D8F8),
    JOFUKU_FLOWER    (Kind.FOOD,  "jofuku_flower",     "Jofuku Flower",                "",                              0,  0.0F,    0,  8,   0,   1, 0.0F,  "flower_heal",    null, "", 1, 0xE87AE8),
    EYE_MEDICINE_PLANT(Kind.FOOD, "eye_medicine_plant","Eye Medicine Plant",          "",                             0,  0.0F,    0,  8,   0,   1, 0.0F,  "eye_medicine",    null, "", 1, 0x5AA040),
    MOULDING_MUSHROOM(Kind.FOOD,  "moulding_mushroom","Moulding Mushroom",          "",    0,  0.0F,    0, 16,   0,   1, 0.0F,  "mould",                 null,                  "",              1, 0x8A9A6A),
    /**
     * The effect key is "drink_poison", not POISON_SENBON's "poison". The keys are separate
     * strings.
     */
    POISON           (Kind.FOOD,   "poison",           "Poison Vial",               "",          0,  0.0F,    0, 16,   0,   1, 0.0F,  "drink_poison",         null,                  "",              1, 0x6A2A8A),

    // ── TOOLS ── gear and scrolls
    SCROLL_OF_SEALS  (Kind.TOOL,   "scroll_of_seals", "Scroll of Seals",             "",                       0,  0.0F,    0,  1, 200, 1, 0.0F,  "learn_multi_clone", null, "", 1, 0x8A3A2A),
    /**
     * TOOL rows mostly have stack 1 and a non-zero cooldown, and they draw behaviour from either a
     * jutsu, as here with WEAPON_RAIN, or an effect key. carriedBy returns TOOL rows even though
     * they are not melee.
     */
    SUMMONING_SCROLL (Kind.TOOL,   "summoning_scroll", "Weapon Summoning Scroll", "tenten",                 0,  0.0F,    0,  1, 160, 1, 0.0F,  "", Jutsu.WEAPON_RAIN, "", 1, 0xC84A3A),
    SEALING_TAG      (Kind.TOOL,   "sealing_tag",     "Sealing Tag",               "",     0,  0.0F,    0, 16, 200, 1, 0.0F,  "seal_tag",             null,                  "",              1, 0xF0E8D0),
    /**
     * A stack of 16 with a 400-tick (20 second) cooldown, twice the SEALING_TAG row's 200.
     */
    BARRIER_TAG      (Kind.TOOL,   "barrier_tag",     "Barrier Tag",               "",     0,  0.0F,    0, 16, 400, 1, 0.0F,  "barrier",              null,                  "",              1, 0xD8E8F0),
    CHAKRA_SUPPRESSING_SEAL(Kind.TOOL,"chakra_suppressing_seal","Chakra-Suppressing Seal","",   0,  0.0F,    0,  8, 200, 1, 0.0F,  "suppress",             null,                  "",              1, 0xE8D0A0),
    BELL             (Kind.TOOL,   "bell",             "Bell",                     "",                        0,  0.0F,    0,  1,  40, 1, 0.0F,  "bell",                  null,                  "",              1, 0xE0B840),
    NINJA_INFO_CARDS (Kind.TOOL,   "ninja_info_cards", "Ninja Info Cards",      "",        0,  0.0F,    0,  1,  20, 1, 0.0F,  "info",                 null,                  "",              1, 0xE8E0D0),
    EYE_SCOPE        (Kind.TOOL,   "eye_scope",       "Eye Scope",                 "deidara",                        0,  0.0F,    0,  1, 200, 1, 0.0F,  "scope",                 null,                  "",              1, 0x4A6A9A),
    CHAKRA_COMMS     (Kind.TOOL,   "chakra_comms",     "Chakra Transmission Device",   "",        0,  0.0F,    0,  1, 100, 1, 0.0F,  "comms",                 null,                  "",              1, 0x707478),
    LIGHTNING_BARREL (Kind.TOOL,   "lightning_barrel", "Lightning Barrel",             "",     0,  0.0F,    0,  4, 200, 1, 0.0F,  "flare",                 null,                  "",              1, 0xC0A060),
    /**
     * Jutsu.SENBON belongs to the Jutsu enum and is unrelated to the SENBON constant of this enum.
     * The qualifier is what separates the two.
     */
    UMBRELLA         (Kind.TOOL,   "umbrella",       "Amegakure Umbrella",          "",                 0,  0.0F,    0,  1, 120, 1, 0.0F,  "", Jutsu.SENBON, "", 1, 0x5A6A8A),
    SNOWBOARD        (Kind.TOOL,   "snowboard",     "Snowboard",                "",                         0,  0.0F,    0,  1,  20, 1, 0.0F,  "snowboard",             null,                  "",      1, 0xC83030),
    BUBBLE_PIPE      (Kind.TOOL,   "bubble_pipe",   "Bubble-Utilising Pipe",    "utakata",                   0,  0.0F,    0,  1, 120, 1, 0.0F,  "", Jutsu.SOAP_BUBBLE_NINJUTSU, "", 1, 0xD8B040),
    DEMONIC_FLUTE    (Kind.TOOL,   "demonic_flute", "Demonic Flute",            "tayuya",                   0,  0.0F,    0,  1, 200, 1, 0.0F,  "", Jutsu.DEMONIC_FLUTE, "", 1, 0x5A4A6A),
    /**
     * The cooldown of 600 ticks equals 30 seconds at 20 ticks per second.
     */
    OCARINA          (Kind.TOOL,   "ocarina",       "Menma's Ocarina",        "",                         0,  0.0F,    0,  1, 600, 1, 0.0F,  "ocarina",              null,                  "",      1, 0xC8A070),
    /**
     * The owner id appears only here, on a TOOL row with a jutsu, so carriedBy returns this row
     * for that profile.
     */
    SAND_GOURD       (Kind.TOOL,   "sand_gourd",    "Gaara's Sand Gourd",     "gaara",                       0,  0.0F,    0,  1, 160, 1, 0.0F,  "", Jutsu.SAND_COFFIN, "", 1, 0xC8A060),
    GOLD_DUST        (Kind.TOOL,   "gold_dust",    "Gold Dust",                "rasa",              0,  0.0F,    0,  1, 200, 1, 0.0F,  "", Jutsu.GOLD_DUST_WAVE, "", 1, 0xE0C040),
    IRON_SAND        (Kind.TOOL,   "iron_sand",    "Iron Sand",             "third_kazekage",                    0,  0.0F,    0,  1, 200, 1, 0.0F,  "", Jutsu.IRON_SAND, "", 1, 0x2A2A30),
    /**
     * Shares "seal_tag" with SEALING_TAG but does not stack and waits 600 ticks, against that
     * row's stack of 16 and 200 ticks.
     */
    LION_HEADED_KANNON(Kind.TOOL,  "lion_headed_kannon", "Lion-Headed Kannon",    "",        0,  0.0F,    0,  1, 600, 1, 0.0F,  "seal_tag",             null,                  "",              1, 0xE0C880),
    PRAYER_BEADS     (Kind.TOOL,   "prayer_beads", "Prayer Beads",                 "",                                                  0,  0.0F,    0,  1, 200, 1, 0.0F,  "bind",                  null,                  "",              1, 0x8A5A3A),
    /**
     * The cooldown of 1200 ticks is one minute, matched among tools only by
     * SECRET_TREASURE_OF_THE_TOADS.
     */
    SHINIGAMI_MASK   (Kind.TOOL,   "shinigami_mask",   "Shinigami Mask",               "",            0,  0.0F,    0,  1,1200, 1, 0.0F,  "reaper",               null,                  "",              1, 0xE8E0D8),
    MIRROR_DRONE     (Kind.TOOL,   "mirror_drone",   "Mirror Drone",                "",                0,  0.0F,    0,  1, 160, 1, 0.0F,  "", Jutsu.VACUUM_SPHERES, "", 1, 0x9AA8B8),
    SHINOBI_GAUNTLET (Kind.TOOL,   "shinobi_gauntlet",   "Shinobi Gauntlet",              "",           0,  0.0F,    0,  1,  60, 1, 0.0F,  "gauntlet",            null,                  "",              1, 0x4A5A7A),
    FIRE_GATLING     (Kind.TOOL,   "fire_gatling",   "Fire Gatling",                "",                  0,  0.0F,    0,  1, 120, 1, 0.0F,  "", Jutsu.PHOENIX_FLOWER, "", 1, 0x7A5040),
    /**
     * "kunai_burst" is shared with MECHANICAL_KUNAI_THROWER. The two run 60 and 80 tick cooldowns
     * under the same key.
     */
    HANDHELD_KUNAI_LAUNCHER(Kind.TOOL,"handheld_kunai_launcher","Handheld Kunai Launcher","",        0,  0.0F,    0,  1,  60, 1, 0.0F,  "kunai_burst",           null,                  "",              1, 0x6A707A),
    WRIST_SENBON_LAUNCHER(Kind.TOOL,"wrist_senbon_launcher","Wrist-Mounted Senbon Launcher","shizune", 0,  0.0F,    0,  1, 100, 1, 0.0F,  "", Jutsu.POISON_NEEDLES, "", 1, 0x8A8E96),
    WRIST_LAUNCHER   (Kind.TOOL,   "wrist_launcher", "Wrist Launcher",                "",          0,  0.0F,    0,  1, 200, 1, 0.0F,  "smoke_screen",          null,                  "",              1, 0x5A5E64),
    WATER_STREAM_SHOOTERS(Kind.TOOL,"water_stream_shooters","Water Stream Shooters",      "",     0,  0.0F,    0,  1, 100, 1, 0.0F,  "", Jutsu.WATER_BULLET, "", 1, 0x6A8AA8),
    FLAMETHROWER     (Kind.TOOL,   "flamethrower",   "Puppet Flamethrower",         "",                0,  0.0F,    0,  1, 160, 1, 0.0F,  "", Jutsu.FIRE_DRAGON, "", 1, 0xC86030),
    BLOWPIPE         (Kind.TOOL,   "blowpipe",       "Blowpipe",                    "",                0,  0.0F,    0,  1,  30, 1, 0.0F,  "dart",                 null,                  "",              1, 0x8A6A40),
    SLINGSHOT        (Kind.TOOL,   "slingshot",      "Slingshot",                   "",                0,  0.0F,    0,  1,  15, 1, 0.0F,  "pebble",               null,                  "",              1, 0x8A6A40),
    BOW              (Kind.TOOL,   "bow",             "Bow & Arrow",                  "",                   0,  0.0F,    0,  1,  20, 1, 0.0F,  "arrow",                null,                  "",              1, 0x7A5A3A),
    RAY_BOW          (Kind.TOOL,   "ray_bow",         "Ray Bow",                      "",                   0,  0.0F,    0,  1,  40, 1, 0.0F,  "ray_arrow",            null,                  "",              1, 0x5AA8E0),
    CROSSBOW         (Kind.TOOL,   "crossbow",       "Crossbow",                     "",                 0,  0.0F,    0,  1,  30, 1, 0.0F,  "arrow",                null,                  "",              1, 0x6A5A4A),
    RETRACTABLE_CABLE_ARM(Kind.TOOL,"retractable_cable_arm","Retractable Cable Arm",  "",        0,  0.0F,    0,  1, 120, 1, 0.0F,  "pull",                 null,                  "",              1, 0x6A6E74),
    ALTERING_TERRAIN_SCROLL(Kind.TOOL,"altering_terrain_scroll","Altering Terrain Diagram Scroll","",0,0.0F,  0,  1, 200, 1, 0.0F,  "", Jutsu.EARTH_WAVE, "", 1, 0xA08A60),
    /**
     * "lore_text" is reused by MAGNUM_OPUS and by two BOOK rows, so this key spans kinds. The
     * cooldowns here are 40 ticks against 600 on the books.
     */
    HISTORY_OF_WARRING_STATES_SEALS(Kind.TOOL,"history_of_warring_states_seals","History of Warring States Seals","",0,0.0F,0,1,40,1,0.0F,"lore_text",null,"",1,0x6A4A2A),
    RED_MOON_SCROLL  (Kind.TOOL,   "red_moon_scroll", "Red Moon Scroll",            "",                 0,  0.0F,    0,  1, 600, 1, 0.0F,  "dispel",                null,                  "",              1, 0xB02020),
    SECRET_TREASURE_OF_THE_TOADS(Kind.TOOL,"secret_treasure_of_the_toads","Secret Treasure of the Toads","",0,0.0F,0,1,1200,1,0.0F,"toad_treasure",null,"",1,0x7AC85A),
    /**
     * ICHIRAKU_RAMEN carries the same owner id but is FOOD, so carriedBy passes it and returns
     * this TOOL row.
     */
    GAMA_CHAN        (Kind.TOOL,   "gama_chan", "Gama-chan",                          "naruto_uzumaki",                 0,  0.0F,    0,  1,  20, 1, 0.0F,  "wallet",               null,                  "",              1, 0x5AC85A),
    /**
     * One of the few stackable tools, at 16, with a short 20-tick (1 second) cooldown.
     */
    CHAKRA_PAPER     (Kind.TOOL,   "chakra_paper",       "Chakra Paper",                "",        0,  0.0F,    0, 16,  20, 1, 0.0F,  "nature_test",          null,                  "",              1, 0xF0F0E8),
    SHOGI_BOARD      (Kind.TOOL,   "shogi_board",     "Shogi Board",                  "shikamaru_nara",                      0,  0.0F,    0,  1, 200, 1, 0.0F,  "shogi",                null,                  "",      1, 0xC8A060),
    SAI_INK_BRUSH    (Kind.TOOL,   "sai_ink_brush",   "Sai's Brush and Scroll",   "sai",                      0,  0.0F,    0,  1, 160, 1, 0.0F,  "", Jutsu.SUPER_GOD_IMITATING_DRAWING, "", 1, 0x2A2A30),
    KONAN_PAPER      (Kind.TOOL,   "konan_paper",       "Konan's Paper",               "konan",        0,  0.0F,    0,  1, 200, 1, 0.0F,  "", Jutsu.PAPER_BOMBS, "", 1, 0xE8E8F8),
    CHAKRA_FISHING_ROD(Kind.TOOL,  "chakra_fishing_rod","Fishing Rod",               "",                        0,  0.0F,    0,  1,  20, 1, 0.0F,  "fishing",             null,                  "",              1, 0x8A6A40),
    TEA_KETTLE       (Kind.TOOL,   "tea_kettle",       "Tea Kettle",                  "",        0,  0.0F,    0,  1, 200, 1, 0.0F,  "tea",                  null,                  "",              1, 0x4A4A50),
    /**
     * ADAMANTINE_STAFF has the same owner id, is declared earlier and is a POLE, so carriedBy
     * returns that staff rather than this pipe.
     */
    HIRUZEN_PIPE     (Kind.TOOL,   "hiruzen_pipe",        "Hiruzen's Pipe",              "hiruzen_sarutobi",                      0,  0.0F,    0,  1, 200, 1, 0.0F,  "pipe_smoke",           null,                  "",              1, 0x5A3A2A),
    ASUMA_LIGHTER    (Kind.TOOL,   "asuma_lighter",     "Asuma's Lighter",             "",                      0,  0.0F,    0,  1,  40, 1, 0.0F,  "lighter",              null,                  "",              1, 0xC8C8D0),
    INJECTION_SHOT_SNIPER(Kind.TOOL,"injection_shot_sniper","Injection Shot Sniper",  "",       0,  0.0F,    0,  1,  60, 1, 0.0F,  "dart_sleep",            null,                  "",              1, 0x5A6A5A),
    MECHANICAL_KUNAI_THROWER(Kind.TOOL,"mechanical_kunai_thrower","Mechanical Kunai Thrower","", 0,  0.0F,    0,  1,  80, 1, 0.0F,  "kunai_burst",           null,                  "",              1, 0x5A5E64),
    CHAKRA_DISRUPTION_DEVICE(Kind.TOOL,"chakra_disruption_device","Chakra Disruption Device","", 0,0.0F,     0,  1,300, 1, 0.0F,  "drain",                 null,                  "",              1, 0x6A4A8A),
    MAGNUM_OPUS      (Kind.TOOL,   "magnum_opus",       "Magnum Opus",                   "",               0,  0.0F,    0,  1,  40, 1, 0.0F,  "lore_text",            null,                  "",              1, 0x3A6AA0),
    TOAD_SNT         (Kind.TOOL,   "toad_snt",         "Toad (Scientific Ninja Tool)", "",                  0,  0.0F,    0,  1, 200, 1, 0.0F,  "", Jutsu.TOAD_OIL_BULLET, "", 1, 0x6A8A4A),
    /**
     * The last row of the first TOOL block. Three more TOOL rows follow after the puppets, and
     * carriedBy treats them the same way.
     */
    SPACE_TIME_GATE  (Kind.TOOL,   "space_time_gate", "Space-Time Gate Remote",        "",        0,  0.0F,    0,  1, 200, 1, 0.0F,  "gate",                 null,                  "",              1, 0x2A2A40),

    // ── CHARMS ──
    FIRST_HOKAGE_NECKLACE(Kind.CHARM,"first_hokage_necklace","First Hokage's Necklace","tsunade",    0,  0.0F,    0,  1,   0, 1, 0.0F,  "necklace",             null,                  "",              1, 0x5AC8A0),
    /**
     * CHARM rows have zero stats, stack 1 and no cooldown. They depend only on their effect key,
     * and carriedBy always skips them.
     */
    DOJUTSU_GLASSES  (Kind.CHARM,   "dojutsu_glasses",  "Dojutsu Glasses",             "",                                     0,  0.0F,    0,  1,   0, 1, 0.0F,  "dojutsu_glasses",      null,                  "",              1, 0x8AA0C8),
    PEPPER_EARRINGS  (Kind.CHARM,   "pepper_earrings",   "Pepper Balloon Earrings",     "",                                  0,  0.0F,    0,  1,   0, 1, 0.0F,  "pepper_guard",           null,                  "",              1, 0xE87A30),
    /**
     * The owner id is used only here, on a CHARM row, so carriedBy returns null for it.
     */
    SEALING_ARM_BRACES(Kind.CHARM,   "sealing_arm_braces","Sealing Arm Braces",          "danzo_shimura",                                           0,  0.0F,    0,  1,   0, 1, 0.0F,  "braces",             null,                  "",              1, 0xD8B040),
    HEXAGONAL_CRYSTAL(Kind.CHARM,   "hexagonal_crystal","Hexagonal Crystal",          "",    0,  0.0F,    0,  1,   0, 1, 0.0F,  "crystal",              null,                  "",              1, 0x9AD8F0),
    STONE_OF_GELEL   (Kind.CHARM,   "stone_of_gelel",   "Stone of Gelel",              "",     0,  0.0F,    0,  1,   0, 1, 0.0F,  "gelel",                 null,                  "",              1, 0xE0A030),
    KISEKI           (Kind.CHARM,   "kiseki",         "Kiseki",                        "",                  0,  0.0F,    0,  1,   0, 1, 0.0F,  "kiseki",                null,                  "",              1, 0xC88AE0),
    SPIRIT_ORBS      (Kind.CHARM,   "spirit_orbs",       "Spirit Orbs",                  "",                               0,  0.0F,    0,  1,   0, 1, 0.0F,  "spirit_orbs",          null,                  "",              1, 0x9A70E0),
    TENSEIGAN_VESSEL (Kind.CHARM,   "tenseigan_vessel", "Tenseigan Energy Vessel",     "",                   0,  0.0F,    0,  1,   0, 1, 0.0F,  "vessel",                null,                  "",              1, 0x6AC8F0),
    ARTIFICIAL_SHARINGAN(Kind.CHARM,"artificial_sharingan","Artificial Sharingan","",  0,  0.0F,    0,  1,   0, 1, 0.0F,  "artificial_sharingan",  null,                  "",              1, 0xC82020),
    ABSORBING_EYE    (Kind.CHARM,   "absorbing_eye",  "Absorbing Eye",              "",                  0,  0.0F,    0,  1,   0, 1, 0.0F,  "absorb_eye",              null,                  "",              1, 0x9AA0F0),
    BELL_CHARM       (Kind.CHARM,   "bell_charm",     "Shion's Bell",                 "",                                     0,  0.0F,    0,  1,   0, 1, 0.0F,  "bell_charm",            null,                  "",              1, 0xF0A0C0),
    JASHIN_PENDANT   (Kind.CHARM,   "jashin_pendant",  "Jashin Pendant",              "hidan",                                                   0,  0.0F,    0,  1,   0, 1, 0.0F,  "jashin",              null,                  "",              1, 0xC8C8D0),
    SHOGI_KING       (Kind.CHARM,   "shogi_king",     "Shogi King Piece",             "",             0,  0.0F,    0,  1,   0, 1, 0.0F,  "will_of_fire",         null,                  "",              1, 0xC8A060),
    CURSE_MASK       (Kind.CHARM,   "curse_mask",     "Curse Mask",                  "",                  0,  0.0F,    0,  1,   0, 1, 0.0F,  "curse_mask",            null,                  "",              1, 0x5A2A6A),
    CHAKRA_ARMOUR_CORE(Kind.CHARM,  "chakra_armour_core","Chakra Armour Core",       "",                  0,  0.0F,    0,  1,   0, 1, 0.0F,  "chakra_armour",         null,                  "",              1, 0x6A9AE0),
    /**
     * "shield" is shared with TSURUKAME. Each row is otherwise defined by its id and tint.
     */
    RETRACTABLE_SHIELD(Kind.CHARM,  "retractable_shield","Retractable Shield",      "",      0,  0.0F,    0,  1,   0, 1, 0.0F,  "shield",                null,                  "",              1, 0xC0C4D0),
    /**
     * AKATSUKI_RING_SHU has the same owner id, and both rows are CHARM, so carriedBy returns null
     * for this profile.
     */
    YATA_MIRROR      (Kind.CHARM,   "yata_mirror",        "Yata Mirror",              "itachi_uchiha",                0,  0.0F,    0,  1,   0, 1, 0.0F,  "yata",                   null,                  "",              1, 0xE8E0B8),
    TSURUKAME        (Kind.CHARM,   "tsurukame",       "Tsurukame",                    "",                     0,  0.0F,    0,  1,   0, 1, 0.0F,  "shield",                null,                  "",              1, 0x6A7A5A),
    // ── AKATSUKI RINGS ──
    AKATSUKI_RING_REI    (Kind.CHARM, "akatsuki_ring_rei",    "Akatsuki Ring (Zero)", "nagato",        0, 0.0F, 0, 1, 0, 1, 0.0F, "ring", null, "", 1, 0xC8C8D0),
    /**
     * Every ring row uses the effect key "ring" with identical stats. Only id, display name, owner
     * and tint separate them, so the key alone cannot tell one ring from another.
     */
    AKATSUKI_RING_HAKU   (Kind.CHARM, "akatsuki_ring_haku",   "Akatsuki Ring (White)", "konan",       0, 0.0F, 0, 1, 0, 1, 0.0F, "ring", null, "", 1, 0xF0F0F0),
    AKATSUKI_RING_SHU    (Kind.CHARM, "akatsuki_ring_shu",    "Akatsuki Ring (Vermilion)", "itachi_uchiha", 0, 0.0F, 0, 1, 0, 1, 0.0F, "ring", null, "", 1, 0xD83030),
    AKATSUKI_RING_NAN    (Kind.CHARM, "akatsuki_ring_nan",    "Akatsuki Ring (South)", "kisame_hoshigaki", 0, 0.0F, 0, 1, 0, 1, 0.0F, "ring", null, "", 1, 0x5A8AC8),
    AKATSUKI_RING_SEIRYU (Kind.CHARM, "akatsuki_ring_seiryu", "Akatsuki Ring (Blue Dragon)", "deidara", 0, 0.0F, 0, 1, 0, 1, 0.0F, "ring", null, "", 1, 0x3A6AD8),
    AKATSUKI_RING_GYOKU  (Kind.CHARM, "akatsuki_ring_gyoku",  "Akatsuki Ring (Jewel)", "sasori",      0, 0.0F, 0, 1, 0, 1, 0.0F, "ring", null, "", 1, 0x5AC870),
    AKATSUKI_RING_SAN    (Kind.CHARM, "akatsuki_ring_san",    "Akatsuki Ring (Three)", "hidan",       0, 0.0F, 0, 1, 0, 1, 0.0F, "ring", null, "", 1, 0xC8A040),
    AKATSUKI_RING_HOKU   (Kind.CHARM, "akatsuki_ring_hoku",   "Akatsuki Ring (North)", "kakuzu",      0, 0.0F, 0, 1, 0, 1, 0.0F, "ring", null, "", 1, 0x5AA8A0),
    /**
     * No other row carries this owner id, and this row is a CHARM, so carriedBy yields null for
     * it.
     */
    AKATSUKI_RING_GENBU  (Kind.CHARM, "akatsuki_ring_genbu",  "Akatsuki Ring (Black Tortoise)", "white_zetsu", 0, 0.0F, 0, 1, 0, 1, 0.0F, "ring", null, "", 1, 0x7A8A3A),
    AKATSUKI_RING_KU     (Kind.CHARM, "akatsuki_ring_ku",     "Akatsuki Ring (Void)", "orochimaru",   0, 0.0F, 0, 1, 0, 1, 0.0F, "ring", null, "", 1, 0x9A5AC8),

    // ── PUPPETS ── skin names the puppet; count is how many are summoned
    KARASU           (Kind.PUPPET, "karasu",          "Karasu",                     "kankuro",        0, 0.0F, 0, 1,  900, 7, 0.0F, "puppet", null, "karasu",      1, 0x6A5040),
    /**
     * PUPPET rows repurpose two columns: power holds 5 to 10 instead of 1, and count gives how
     * many puppets a use provides. Skin is non-empty only on PUPPET rows, and all of them share
     * the effect key "puppet".
     */
    KUROARI          (Kind.PUPPET, "kuroari",         "Kuroari",                    "",                0, 0.0F, 0, 1,  900, 6, 0.0F, "puppet", null, "kuroari",     1, 0x3A3A40),
    SANSHOUO         (Kind.PUPPET, "sanshouo",        "Sanshouo",                   "",                   0, 0.0F, 0, 1,  900, 5, 0.0F, "puppet", null, "sanshouo",    1, 0x6A6A5A),
    /**
     * HIRUKO and AKATSUKI_RING_GYOKU share this owner id. Neither is melee or TOOL, so carriedBy
     * returns null for that profile.
     */
    HIRUKO           (Kind.PUPPET, "hiruko",          "Hiruko",                     "sasori",         0, 0.0F, 0, 1,  900, 8, 0.0F, "puppet", null, "hiruko",      1, 0x3A2A3A),
    /**
     * Power 10 with a 1200-tick (one minute) cooldown, the top values among puppets. The skin
     * string is a separate field and is never compared with owner ids.
     */
    THIRD_KAZEKAGE_PUPPET(Kind.PUPPET,"third_kazekage_puppet","Third Kazekage (Puppet)","",    0, 0.0F, 0, 1, 1200,10, 0.0F, "puppet", null, "third_kazekage",1, 0x4A4A5A),
    SASORI_PUPPET    (Kind.PUPPET, "sasori_puppet",    "Sasori (Puppet)",          "",                       0, 0.0F, 0, 1, 1200,10, 0.0F, "puppet", null, "sasori",        1, 0xB04030),
    /**
     * Count 2 is the first PUPPET row to provide more than one unit. The other rows in this
     * section mostly keep count 1.
     */
    MOTHER_AND_FATHER(Kind.PUPPET, "mother_and_father", "Mother and Father", "", 0, 0.0F, 0, 1, 900, 7, 0.0F, "puppet", null, "mother_father", 2, 0x8A7060),
    KOMUSHI          (Kind.PUPPET, "komushi",      "Komushi (Puppet)",         "",                  0, 0.0F, 0, 1, 900, 6, 0.0F, "puppet", null, "komushi",        1, 0x7A6A5A),
    /**
     * Count 4 and a 1800-tick (90 second) cooldown are the largest in the table. Power is the
     * lowest among puppets at 5.
     */
    HUNDRED_PUPPET_ARMY(Kind.PUPPET,"hundred_puppet_army","Hundred Puppet Army",     "",              0, 0.0F, 0, 1,1800, 5, 0.0F, "puppet", null, "puppet_army",    4, 0x6A5A50),
    ARAYA_PUPPET     (Kind.PUPPET, "araya_puppet", "Araya's Puppet",           "",                  0, 0.0F, 0, 1, 900, 6, 0.0F, "puppet", null, "araya_puppet",   1, 0x7A6A8A),
    LIZARD_PUPPET    (Kind.PUPPET, "lizard_puppet", "Lizard Puppet",           "",                 0, 0.0F, 0, 1, 900, 8, 0.0F, "puppet", null, "lizard_puppet",  1, 0x5A8A3A),
    BARRIER_PUPPET   (Kind.PUPPET, "barrier_puppet", "Barrier Puppet",          "",                  0, 0.0F, 0, 1, 900, 5, 0.0F, "puppet", null, "barrier_puppet",  2, 0x9AA8B8),
    ELEMENTAL_PUPPET (Kind.PUPPET, "elemental_puppet", "Elemental Puppet",         "",                 0, 0.0F, 0, 1, 900, 7, 0.0F, "puppet", null, "elemental_puppet", 2, 0xC85040),
    WATER_FIRING_PUPPET(Kind.PUPPET,"water_firing_puppet", "Water-Firing Puppet", "",               0, 0.0F, 0, 1, 900, 6, 0.0F, "puppet", null, "water_puppet",   2, 0x5A7AA0),
    VAMPIRE_PUPPET(Kind.PUPPET,"vampire_puppet", "Vampire Puppet",         "",                       0, 0.0F, 0, 1, 900, 8, 0.0F, "puppet", null, "vampire_puppet",  1, 0x6A2030),
    OTSUTSUKI_PUPPET(Kind.PUPPET,"otsutsuki_puppet", "Otsutsuki Clan Puppet", "",                 0, 0.0F, 0, 1, 900, 7, 0.0F, "puppet", null, "otsutsuki_puppet", 2, 0xE8E8F0),
    /**
     * Count 3 places this row between the pairs and the four-unit army.
     */
    QUEEN_BEE_PUPPET (Kind.PUPPET,"queen_bee_puppet", "Insect Queen Bee Drone Puppet","",        0, 0.0F, 0, 1, 900, 6, 0.0F, "puppet", null, "queen_bee_puppet", 3, 0xE0C030),
    PUPPET_WALKER    (Kind.PUPPET,"puppet_walker", "Puppet Walker",          "",                       0, 0.0F, 0, 1, 900, 8, 0.0F, "puppet", null, "puppet_walker",   1, 0x4A4A4A),
    // ── TREASURE TOOLS ──
    BENIHISAGO(Kind.TOOL,"benihisago","Benihisago","kinkaku",0,0.0F,0,1,600,1,0.0F,"benihisago",null,"",1,0xA03020),
    /**
     * SHICHISEIKEN has the same owner id and is declared far earlier as a BLADE, so carriedBy
     * returns it. These later TOOL rows are not reached for that profile.
     */
    KOHAKU_NO_JOHEI(Kind.TOOL,"kohaku_no_johei","Kohaku no Johei","ginkaku",0,0.0F,0,1,600,1,0.0F,"kohaku",null,"",1,0xD8A040),
    /**
     * Cooldown 300 ticks, half of KOHAKU_NO_JOHEI's 600, on the same owner id.
     */
    KOKINJO(Kind.TOOL,"kokinjo","Kokinjo","ginkaku",0,0.0F,0,1,300,1,0.0F,"kokinjo",null,"",1,0xE0C040),
    // ── BOOKS ──
    ICHA_ICHA_PARADISE(Kind.BOOK,  "icha_icha_paradise",  "Icha Icha Paradise",     "kakashi_hatake",       0, 0.0F, 0, 1, 600, 1, 0.0F, "icha_icha",    null, "",      1, 0xE87A30),
    /**
     * BOOK rows share stack 1 and 600-tick cooldowns. The three rows with the "icha_icha" key
     * differ only by id, name and tint.
     */
    ICHA_ICHA_VIOLENCE(Kind.BOOK,  "icha_icha_violence","Icha Icha Violence",    "",     0, 0.0F, 0, 1, 600, 1, 0.0F, "icha_icha", null, "", 1, 0xD83030),
    ICHA_ICHA_TACTICS(Kind.BOOK,  "icha_icha_tactics","Icha Icha Tactics",     "",      0, 0.0F, 0, 1, 600, 1, 0.0F, "icha_icha",null, "", 1, 0x3AA040),
    TALE_OF_THE_GUTSY_SHINOBI(Kind.BOOK,"tale_of_the_gutsy_shinobi","The Tale of the Utterly Gutsy Shinobi","",0,0.0F,0,1,600,1,0.0F,"gutsy_shinobi",null,"",1,0x5A8AC8),
    PAW_ENCYCLOPAEDIA(Kind.BOOK,  "paw_encyclopaedia",   "Paw Encyclopaedia",   "",                  0, 0.0F, 0, 1, 600, 1, 0.0F, "lore_text",             null, "",      1, 0xC8A070),
    NARA_MEDICAL_ENCYCLOPAEDIA(Kind.BOOK,"nara_medical_encyclopaedia","Nara Clan Medical Encyclopaedia","",0,0.0F,0,1,600,1,0.0F,"medical_book",null,"",1,0x7A5A3A),
    /**
     * The semicolon ends the constant list. A new row belongs before it, with the preceding row
     * ending in a comma.
     */
    BOOK_OF_GELEL(Kind.BOOK,  "book_of_gelel",  "Book of Gelel",                "",      0, 0.0F,    0,  1, 600, 1, 0.0F,  "lore_text",            null,                  "",              1, 0xC89A40);

    /**
     * Groups the row, and through Kind.melee() decides whether carriedBy may return it.
     */
    public final Kind kind;
    /**
     * Used as the middle part of both translation keys, so changing it changes the keys that
     * loreComponent and usersComponent build.
     */
    public final String id;
    /**
     * Free text kept alongside the translation keys; the key-building methods do not read it.
     */
    public final String displayName;
    /** Profile id this item is carried by ("" = none). */
    public final String owner;
    /**
     * Integer literals in the rows widen to float. The table spans 0 on non-combat rows, 1 to 9 on
     * thrown rows, and up to 16 on melee rows.
     */
    public final float damage;   // melee damage
    /**
     * Non-melee rows use 0.0F. Melee rows run from -1.1F for the fastest to -3.3F for the slowest.
     */
    public final float speed;    // swing-speed modifier
    /**
     * Several melee rows also use 0, so a zero value here does not imply a non-melee kind.
     */
    public final int durability; // durability (0 for non-damageable kinds)
    /**
     * Stacking rows are THROWN, BOMB and FOOD, with a few TOOL rows. Values run from 4 to 32.
     */
    public final int stack;      // max stack size (1 = unstackable)
    /**
     * At 20 ticks per second, 200 is 10 seconds and 1800, the largest value, is 90 seconds.
     */
    public final int cooldown;   // use cooldown in ticks (0 = none)
    /**
     * The meaning depends on kind: 1 on most rows, 1.2F to 2.4F on bombs, and 5 to 10 on puppets.
     */
    public final float power;    // strength of the item's effect
    /**
     * Only POLE rows use a non-zero value, from 1.0F to 3.0F.
     */
    public final float reach;    // extra melee reach in blocks (0 = none)
    /**
     * Rows carrying a jutsu leave this empty, and no row in the table sets both an effect key and
     * a jutsu.
     */
    public final String effect; // behaviour key; "" = none
    /** Jutsu tied to this item, or null. */
    @Nullable public final Jutsu jutsu;
    /** Puppet skin key ("" = none). */
    public final String skin;
    /** Number of units/puppets this item provides. */
    public final int count;
    /**
     * Only the low 24 bits are used by the row literals.
     */
    public final int color;      // item tint as 0xRRGGBB

    /**
     * An enum constructor is implicitly private, so these sixteen values can only come from the
     * rows above. Nothing is validated: negative cooldowns, empty ids or a null kind would be
     * stored exactly as given.
     */
    LoreItem(Kind kind, String id, String displayName, String owner, float damage, float speed,
            int durability, int stack, int cooldown, float power, float reach,
            String effect, @Nullable Jutsu jutsu, String skin,
            int count, int color) {
        // Plain assignments only; every field is final, so each row's values are fixed once the
        // enum class initialises.
        this.kind = kind;
        this.id = id;
        this.displayName = displayName;
        this.owner = owner;
        this.damage = damage;
        this.speed = speed;
        this.durability = durability;
        this.stack = stack;
        this.cooldown = cooldown;
        this.power = power;
        this.reach = reach;
        this.effect = effect;
        this.jutsu = jutsu;
        this.skin = skin;
        this.count = count;
        this.color = color;
    }

    /** Translated lore text (lang key item.narutocraft.<id>.lore). */
    public MutableComponent loreComponent() {
        // Builds the key from id on every call. For KATANA the key is
        // "item.narutocraft.katana.lore".
        return Lang.tr("item.narutocraft." + id + ".lore", "");
    }

    /** Translated users text (lang key item.narutocraft.<id>.users). */
    public MutableComponent usersComponent() {
        // Uses the same pattern with a ".users" suffix. For KUROSAWA the key is
        // "item.narutocraft.kurosawa.users".
        return Lang.tr("item.narutocraft." + id + ".users", "");
    }

    /** The first melee or tool item owned by the given profile, or null. */
    @Nullable
    public static LoreItem carriedBy(String profileId) {
        // values() returns a fresh copy of the constants array on each call, and the loop walks it
        // in declaration order. The earliest qualifying row therefore wins.
        for (LoreItem w : values()) {
            // The owner test runs first. A null profileId never matches, because
            // String.equals(null) is false. An empty string matches the first row with no owner,
            // which is KUNAI_BLADE, a BLADE, so carriedBy("") returns KUNAI_BLADE.
            if (w.owner.equals(profileId) && (w.kind.melee() || w.kind == Kind.TOOL)) return w;
        }
        // Reached when every row with this owner is a THROWN, BOMB, FOOD, CHARM, PUPPET or BOOK
        // row, or when no row has the owner at all.
        return null;
    }

    /**
     * Classifies rows; the shown code uses it only through melee() and the TOOL check in
     * carriedBy.
     */
    public enum Kind {
        BLADE,    // melee
        HEAVY,    // melee
        POLE,     // melee
        FIST,     // melee
        CHAIN,    // melee
        /**
         * THROWN rows carry damage values but still fall outside melee(), so damage alone does not
         * make a row count as melee.
         */
        THROWN,   // not melee
        BOMB,     // not melee
        FOOD,     // not melee
        TOOL,     // not melee
        CHARM,    // not melee
        PUPPET,   // not melee
        BOOK;     // not melee

        /** True for the melee kinds: BLADE, HEAVY, POLE, FIST and CHAIN. */
        public boolean melee() {
            // Compares enum constants by identity. Adding a new melee kind requires listing it
            // here, or carriedBy will skip rows of that kind.
            return this == BLADE || this == HEAVY || this == POLE || this == FIST || this == CHAIN;
        }
    }
}
