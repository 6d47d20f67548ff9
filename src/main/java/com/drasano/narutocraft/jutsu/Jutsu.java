/*
 * Catalogues every jutsu as an enum constant and decides, from a player's ChakraData, which jutsu
 * are unlocked, learnable or self-trainable. Each constant holds a display name, minimum
 * NinjaRank, optional ChakraNature, Clan and Mode, chakra cost, cooldown, use, pose, a learn-only
 * flag and a tier. Three chained constructors fill these fields, and define later overwrites them
 * from a JutsuDefinition, so every gate reads the loaded definition. The gates combine the rank,
 * affinity, moldableBy, beastAllows and per-stat threshold checks in different mixes. An int id is
 * simply a constant's declaration position.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraNature;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.NinjaStat;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.registry.ModDamageTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * Constant order matters. byId and byIdOrNull treat an int id as an index into values(), which
 * follows declaration order, and unlocked returns jutsu in that same order. Inserting or
 * reordering a constant changes which jutsu an existing id resolves to. A new constant therefore
 * keeps earlier ids stable only when it is appended after EIGHT_TRIGRAMS_VACUUM_PALM, ahead of the
 * terminating semicolon.
 */
public enum Jutsu {

    // ===== Universal =====
    BODY_FLICKER            ("Body Flicker",              R.ACADEMY, null, null, null,     15,  40, Use.GAP_CLOSER, Pose.SEAL),
    /**
     * Nine arguments select the gainable constructor, so learnOnly starts false. With minRank
     * ACADEMY and no clan, Nature or mode, unlockedFor returns true without learning for any
     * player who passes the rank, moldableBy and beastAllows gates. The SEAL pose gives a 12-tick
     * windup.
     */
    SHADOW_CLONE            ("Shadow Clone",              R.ACADEMY, null, null, null,     40, 300, Use.SELF, Pose.SEAL),
    /**
     * Like every gainable ACADEMY entry, this skips the stat check in v41UnlockedFor, because the
     * academy return comes before meetsStat. Even through learnableBy the threshold is
     * statNeeded(ACADEMY) = 0.
     */
    SUBSTITUTION            ("Substitution",              R.ACADEMY, null, null, null,     20, 200, Use.NONE, Pose.SEAL),
    /**
     * Gainable GENIN entry with no clan, Nature or mode. For an unlearned player, unlockedFor
     * falls past the academy and Fireball shortcuts to false, so the jutsu has to be learned.
     * learnableBy then asks for stat level 3, and the RASENGAN pose gives an 8-tick windup.
     */
    RASENGAN                ("Rasengan",                  R.GENIN,   null, null, null,     30,  60, Use.MELEE, Pose.RASENGAN),
    /**
     * v41UnlockedFor returns false for this entry at any stat level: it has no clan, Nature or
     * mode and is not SUMMON_NINKEN, so the signature test fails before meetsStat is reached, even
     * above statNeeded(JONIN) = 12. legacyUnlockedFor has no signature test and passes it on rank
     * alone.
     */
    PURPLE_FLAME_FORMATION  ("Four Violet Flames",        R.JONIN,   null, null, null,     120, 900, Use.NONE, Pose.SEAL),
    /**
     * KAGE maps to 18, the largest threshold in statNeeded. meetsStat and learnableBy therefore
     * need level 18 in whichever stat the jutsu's damage family selects. The THROW pose gives a
     * 5-tick windup.
     */
    FLYING_THUNDER_GOD      ("Flying Thunder God",        R.KAGE,    null, null, null,     30,  20, Use.NONE, Pose.THROW),
    /**
     * SUMMON shares the longest windup, 14 ticks, with CHARGE. CHUNIN rank puts the learnableBy
     * stat requirement at 7.
     */
    SUMMONING               ("Summoning Jutsu",           R.CHUNIN,  null, null, null,     80, 1200, Use.SELF, Pose.SUMMON),

    // ===== NATURE CHAKRA: FIRE =====
    FIREBALL                ("Great Fireball",            R.GENIN,   ChakraNature.FIRE, null, null, 30, 40, Use.PROJECTILE, Pose.SEAL),
    /**
     * With a FIRE Nature, affinity requires d.hasNature(FIRE). Only FIREBALL carries the Uchiha
     * exemption, so an Uchiha without Fire fails affinity here. That player is then refused by
     * selfTrainable, legacyUnlockedFor and v41UnlockedFor alike.
     */
    PHOENIX_FLOWER          ("Phoenix Sage Fire",         R.CHUNIN,  ChakraNature.FIRE, null, null, 35, 60, Use.PROJECTILE, Pose.SEAL),
    /**
     * Take a Fire-Nature player with a passing JONIN rank who has not learned this jutsu.
     * v41UnlockedFor counts the Nature as a signature and asks meetsStat: stat level 12 passes and
     * 11 fails. unlockedFor still returns false until the jutsu is learned, because it is neither
     * an academy entry nor FIREBALL.
     */
    FIRE_ANNIHILATION       ("Fire Annihilation",         R.JONIN,   ChakraNature.FIRE, null, null, 70,160, Use.PROJECTILE, Pose.SEAL),

    // ===== NATURE CHAKRA: WIND =====
    VACUUM_BLAST            ("Vacuum Blast",              R.GENIN,   ChakraNature.WIND, null, null, 25, 30, Use.PROJECTILE, Pose.SEAL),
    VACUUM_SPHERES          ("Vacuum Spheres",            R.CHUNIN,  ChakraNature.WIND, null, null, 35, 60, Use.PROJECTILE, Pose.SEAL),
    /**
     * Nature and clan are separate columns. With WIND set and clan null, affinity accepts a
     * Wind-Nature player of any clan. A LEE-clan player still fails moldableBy unless stat() for
     * this jutsu is TAIJUTSU.
     */
    RASENSHURIKEN           ("Rasenshuriken",             R.JONIN,   ChakraNature.WIND, null, null, 60,120, Use.PROJECTILE, Pose.THROW),

    // ===== NATURE CHAKRA: LIGHTNING =====
    CHIDORI                 ("Chidori",                   R.GENIN,   ChakraNature.LIGHTNING, null, null, 35, 60, Use.DASH, Pose.CHIDORI),
    /**
     * Pose and use are independent. The CHIDORI pose sets an 8-tick windup whatever the use value
     * is, here PROJECTILE.
     */
    LIGHTNING_HOUND         ("Lightning Hound",           R.CHUNIN,  ChakraNature.LIGHTNING, null, null, 35, 60, Use.PROJECTILE, Pose.CHIDORI),
    /**
     * The 14-tick windup comes from the SUMMON pose alone. The LIGHTNING Nature decides affinity,
     * and the JONIN rank sets stat threshold 12 in learnableBy and v41UnlockedFor.
     */
    KIRIN                   ("Kirin",                     R.JONIN,   ChakraNature.LIGHTNING, null, null, 80,200, Use.TARGETED, Pose.SUMMON),

    // ===== NATURE CHAKRA: WATER =====
    WATER_DRAGON            ("Water Dragon",              R.GENIN,   ChakraNature.WATER, null, null, 35, 60, Use.PROJECTILE, Pose.SEAL),
    /**
     * The PALM pose gives a 5-tick windup, the same as THROW, although the use here is TARGETED.
     */
    WATER_PRISON            ("Water Prison",              R.CHUNIN,  ChakraNature.WATER, null, null, 40,160, Use.TARGETED, Pose.PALM),
    WATER_SHARK             ("Water Shark Bomb",          R.JONIN,   ChakraNature.WATER, null, null, 60,120, Use.PROJECTILE, Pose.SEAL),

    // ===== NATURE CHAKRA: EARTH =====
    EARTH_WALL              ("Earth Wall",                R.GENIN,   ChakraNature.EARTH, null, null, 25,100, Use.NONE, Pose.SUMMON),
    MUD_RIVER               ("Mud River",                 R.CHUNIN,  ChakraNature.EARTH, null, null, 35,120, Use.AREA, Pose.SUMMON),
    EARTH_SPEARS            ("Earth Spears",              R.JONIN,   ChakraNature.EARTH, null, null, 55,120, Use.AREA, Pose.SUMMON),

    // ===== CLAN LINE ABILITIES (dojutsu etc.) =====
    AMATERASU               ("Amaterasu",                 R.JONIN,   null, Clan.UCHIHA, Mode.SHARINGAN, 80,300, Use.TARGETED, Pose.SEAL),
    /**
     * Clan and mode are tested in order. affinity first requires d.getClan() to be UCHIHA and only
     * then calls canUseMode(SHARINGAN), so a non-Uchiha is rejected before the mode is consulted.
     */
    TSUKUYOMI               ("Tsukuyomi",                 R.JONIN,   null, Clan.UCHIHA, Mode.SHARINGAN, 70,400, Use.TARGETED, Pose.SEAL),
    SUSANOO                 ("Susanoo",                   R.JONIN,   null, Clan.UCHIHA, Mode.SHARINGAN,150,1200, Use.SELF, Pose.CHARGE),
    /**
     * The UCHIHA clan is enforced only on unlearned paths. Once learned, unlockedFor checks the
     * SHARINGAN mode but not the clan, and learnableBy checks rank KAGE, stat 18 and the mode but
     * never affinity.
     */
    KAMUI                   ("Kamui",                     R.KAGE,    null, Clan.UCHIHA, Mode.SHARINGAN, 60,300, Use.NONE, Pose.SEAL),

    /**
     * This is a gainable academy entry tied to a clan. For a Hyuga passing the earlier gates,
     * unlockedFor reaches the ACADEMY shortcut and returns true unlearned. Every other clan fails
     * affinity's clan test first.
     */
    GENTLE_FIST             ("Gentle Fist",               R.ACADEMY, null, Clan.HYUGA, null, 15, 20, Use.MELEE, Pose.PALM),
    AIR_PALM                ("Air Palm",                  R.GENIN,   null, Clan.HYUGA, null, 25, 40, Use.PROJECTILE, Pose.PALM),
    ROTATION                ("Eight Trigrams Rotation",   R.CHUNIN,  null, Clan.HYUGA, null, 40,120, Use.AREA, Pose.SPIN),
    /**
     * The BYAKUGAN mode is checked on top of the HYUGA clan. A Hyuga who cannot use that mode is
     * refused by the unlock paths and by learnableBy. ROTATION, which has no mode, is not held
     * back by that test.
     */
    SIXTY_FOUR_PALMS        ("Sixty-Four Palms",          R.JONIN,   null, Clan.HYUGA, Mode.BYAKUGAN, 60,240, Use.MELEE, Pose.PALM),

    SEALING_CHAINS          ("Adamantine Sealing Chains", R.CHUNIN,  null, Clan.UZUMAKI, null, 45,200, Use.TARGETED, Pose.SEAL),
    FUINJUTSU               ("Uzumaki Sealing",           R.JONIN,   null, Clan.UZUMAKI, null, 70,400, Use.MELEE, Pose.PALM),

    /**
     * Gainable Senju entry at GENIN rank. v41UnlockedFor counts the clan as a signature and needs
     * stat level 3, but unlockedFor still requires learning.
     */
    WOOD_SPIKES             ("Wood Release: Spikes",      R.GENIN,   null, Clan.SENJU, null, 35, 80, Use.PROJECTILE, Pose.SUMMON),
    WOOD_DOME               ("Wood Release: Dome",        R.CHUNIN,  null, Clan.SENJU, null, 50,400, Use.NONE, Pose.SEAL),
    DEEP_FOREST             ("Deep Forest Emergence",     R.KAGE,    null, Clan.SENJU, null,120,600, Use.AREA, Pose.SUMMON),

    SHADOW_POSSESSION       ("Shadow Possession",         R.GENIN,   null, Clan.NARA, null, 30,160, Use.TARGETED, Pose.SEAL),
    SHADOW_STRANGLE         ("Shadow Strangle",           R.CHUNIN,  null, Clan.NARA, null, 45,200, Use.TARGETED, Pose.SEAL),

    PARTIAL_EXPANSION       ("Partial Expansion",         R.GENIN,   null, Clan.AKIMICHI, null, 30, 80, Use.MELEE, Pose.PUNCH),
    HUMAN_BOULDER           ("Human Boulder",             R.CHUNIN,  null, Clan.AKIMICHI, null, 35,100, Use.DASH, Pose.SPIN),
    /**
     * A gainable clan jutsu at KAGE rank. learnableBy asks for stat 18, and the CHARGE pose gives
     * the 14-tick windup.
     */
    BUTTERFLY_MODE          ("Butterfly Mode",            R.KAGE,    null, Clan.AKIMICHI, null,150,1200, Use.SELF, Pose.CHARGE),

    MIND_TRANSFER           ("Mind Transfer",             R.GENIN,   null, Clan.YAMANAKA, null, 40,300, Use.TARGETED, Pose.SEAL),
    MIND_DESTRUCTION        ("Mind Destruction",          R.CHUNIN,  null, Clan.YAMANAKA, null, 45,160, Use.TARGETED, Pose.SEAL),

    INSECT_SWARM            ("Insect Swarm",              R.GENIN,   null, Clan.ABURAME, null, 30, 80, Use.PROJECTILE, Pose.PALM),
    INSECT_SPHERE           ("Insect Sphere",             R.JONIN,   null, Clan.ABURAME, null, 60,240, Use.TARGETED, Pose.PALM),

    FANG_OVER_FANG          ("Fang Over Fang",            R.GENIN,   null, Clan.INUZUKA, null, 30, 80, Use.DASH, Pose.SPIN),
    /**
     * The clan field is null, yet affinity limits this entry to INUZUKA or HATAKE through a rule
     * keyed on the constant itself. v41UnlockedFor also names it explicitly as a signature, so a
     * GENIN-rank Inuzuka reaches meetsStat with threshold 3.
     */
    SUMMON_NINKEN           ("Summon: Ninja Hounds",      R.GENIN,   null, null, null,        40, 600, Use.SELF, Pose.SUMMON),

    /**
     * Bound to HATAKE by clan alone, with no LIGHTNING Nature. affinity therefore asks only for
     * the clan, and a Hatake without Lightning qualifies. The CHIDORI pose gives an 8-tick windup.
     */
    LIGHTNING_BLADE         ("Lightning Blade (Raikiri)", R.CHUNIN,  null, Clan.HATAKE, null, 45, 80, Use.DASH, Pose.CHIDORI),

    ASH_PILE_BURNING        ("Ash Pile Burning",          R.CHUNIN,  null, Clan.SARUTOBI, null, 40,160, Use.AREA, Pose.SEAL),
    FIRE_DRAGON             ("Fire Dragon Flame Bullet",  R.JONIN,   null, Clan.SARUTOBI, null, 60,160, Use.PROJECTILE, Pose.SEAL),

    BONE_BULLETS            ("Finger Bone Bullets",       R.GENIN,   null, Clan.KAGUYA, null, 20, 30, Use.PROJECTILE, Pose.PALM),
    DANCE_OF_LARCH          ("Dance of the Larch",        R.CHUNIN,  null, Clan.KAGUYA, null, 40,300, Use.SELF, Pose.CHARGE),
    BRACKEN_DANCE           ("Dance of the Seedling Fern",R.JONIN,   null, Clan.KAGUYA, null, 80,300, Use.AREA, Pose.SUMMON),

    WATER_GUN               ("Water Gun",                 R.GENIN,   null, Clan.HOZUKI, null, 15, 15, Use.PROJECTILE, Pose.PALM),
    HYDRIFICATION           ("Hydrification",             R.CHUNIN,  null, Clan.HOZUKI, null, 40,300, Use.NONE, Pose.CHARGE),

    ICE_SPEARS              ("Ice Spears",                R.GENIN,   null, Clan.YUKI, null, 30, 50, Use.PROJECTILE, Pose.SEAL),
    ICE_MIRRORS             ("Crystal Ice Mirrors",       R.JONIN,   null, Clan.YUKI, null, 70,400, Use.TARGETED, Pose.SEAL),

    SAND_SHIELD             ("Sand Shield",               R.GENIN,   null, Clan.SABAKU, null, 30,400, Use.SELF, Pose.CHARGE),
    SAND_COFFIN             ("Sand Coffin",               R.CHUNIN,  null, Clan.SABAKU, null, 45,160, Use.TARGETED, Pose.PALM),
    SAND_TSUNAMI            ("Sand Tsunami",              R.JONIN,   null, Clan.SABAKU, null, 80,300, Use.AREA, Pose.SUMMON),

    /**
     * Gainable academy entry for the LEE clan. For a Lee player, moldableBy passes only if stat()
     * is TAIJUTSU; after that, affinity's clan match and the ACADEMY shortcut unlock it without
     * learning. Other clans fail affinity.
     */
    LEAF_HURRICANE          ("Leaf Hurricane",            R.ACADEMY, null, Clan.LEE, null, 10, 30, Use.MELEE, Pose.KICK),
    /**
     * Needs both the LEE clan and the EIGHT_GATES mode. The mode is rechecked even after learning,
     * so the jutsu is locked whenever canUseMode(EIGHT_GATES) fails. The KICK pose gives a 4-tick
     * windup.
     */
    PRIMARY_LOTUS           ("Primary Lotus",             R.CHUNIN,  null, Clan.LEE, Mode.EIGHT_GATES, 30,160, Use.MELEE, Pose.KICK),
    /**
     * A chakraCost of 0 is a valid table value. Nothing in this enum reads chakraCost, so it only
     * reaches whatever consumes the field. The gates still apply: KAGE rank, LEE clan, EIGHT_GATES
     * mode and stat level 18.
     */
    NIGHT_GUY               ("Night Guy",                 R.KAGE,    null, Clan.LEE, Mode.EIGHT_GATES,  0,2400, Use.NONE, Pose.KICK),

    // ===== RINNEGAN =====
    SHINRA_TENSEI           ("Shinra Tensei",             R.ACADEMY, null, null, Mode.RINNEGAN, 90,300, Use.AREA, Pose.PALM),
    /**
     * Gainable academy entry that requires only a mode. Any player for whom canUseMode(RINNEGAN)
     * passes, together with the rank, moldable and beast gates, gets it unlocked without learning.
     */
    BANSHO_TENIN            ("Bansho Ten'in",             R.ACADEMY, null, null, Mode.RINNEGAN, 40,120, Use.PULL, Pose.PALM),
    /**
     * The RINNEGAN mode is its only affinity requirement and counts as its signature.
     * v41UnlockedFor therefore unlocks it for a player at a passing KAGE rank who can use that
     * mode and has stat level 18.
     */
    CHIBAKU_TENSEI          ("Chibaku Tensei",            R.KAGE,    null, null, Mode.RINNEGAN,200,1600, Use.AREA, Pose.SUMMON),

    // ===== SAGE MODE =====
    SAGE_ART_RASENGAN       ("Sage Art: Massive Rasengan", R.JONIN,  null, null, Mode.SAGE, 50,100, Use.MELEE, Pose.RASENGAN),
    /**
     * PUNCH has no case in windupTicks, so this entry takes the 3-tick default. It is the shortest
     * windup of any pose.
     */
    FROG_KATA               ("Frog Kata",                 R.JONIN,   null, null, Mode.SAGE, 10, 20, Use.MELEE, Pose.PUNCH),

    // ===== TAILED BEAST =====
    TAILED_BEAST_BOMB       ("Tailed Beast Bomb",         R.ACADEMY, null, null, Mode.BEAST_CLOAK,120,400, Use.PROJECTILE, Pose.CHARGE),
    /**
     * Gainable academy entry requiring BEAST_CLOAK. beastAllows gates only BARYON_MODE, so
     * whichever tailed beast d.getBeast() reports, this passes as long as the mode is usable.
     */
    BEAST_ROAR              ("Beast Roar",                R.ACADEMY, null, null, Mode.BEAST_CLOAK, 30,120, Use.AREA, Pose.CHARGE),

    /**
     * Follows the same unlearned academy path as SHADOW_CLONE. The SEAL pose gives a 12-tick
     * windup.
     */
    CLONE_JUTSU             ("Clone Jutsu",               R.ACADEMY, null, null, null,     10,200, Use.SELF, Pose.SEAL),
    TRANSFORMATION          ("Transformation",            R.ACADEMY, null, null, null,     15,600, Use.NONE, Pose.SEAL),

    /**
     * Hyuga-only with no mode, at JONIN rank. It needs learning for unlockedFor, while
     * v41UnlockedFor accepts the clan as a signature with stat level 12.
     */
    TWIN_LION_FISTS         ("Twin Lion Fists",           R.JONIN,   null, Clan.HYUGA, null, 45,400, Use.SELF, Pose.PALM),
    /**
     * The KICK pose takes the 4-tick windup shared with SPIN. The LEE clan makes it subject to the
     * Lee molding rule through moldableBy.
     */
    DYNAMIC_ENTRY           ("Dynamic Entry",             R.GENIN,   null, Clan.LEE, null,   15, 60, Use.GAP_CLOSER, Pose.KICK),
    REVERSE_LOTUS           ("Reverse Lotus",             R.JONIN,   null, Clan.LEE, Mode.EIGHT_GATES, 40,200, Use.MELEE, Pose.KICK),
    MORNING_PEACOCK         ("Morning Peacock",           R.JONIN,   null, Clan.LEE, Mode.EIGHT_GATES, 50,300, Use.MELEE, Pose.PUNCH),
    DAYTIME_TIGER           ("Daytime Tiger",             R.KAGE,    null, Clan.LEE, Mode.EIGHT_GATES, 60,400, Use.PROJECTILE, Pose.PALM),
    EVENING_ELEPHANT        ("Evening Elephant",          R.KAGE,    null, Clan.LEE, Mode.EIGHT_GATES, 80,600, Use.AREA, Pose.PUNCH),
    /**
     * This is the last nine-argument entry in this part of the table. The entries that follow are
     * built by the seven-argument constructor and are all learn-only.
     */
    SAGE_FROG_SONG          ("Sage Art: Frog Song",       R.JONIN,   null, null, Mode.SAGE, 60,400, Use.AREA, Pose.SEAL),

    // ===== SHARINGAN =====
    KOTOAMATSUKAMI          ("Kotoamatsukami",            R.JONIN,   Mode.SHARINGAN, 100, 1200, Use.TARGETED, Pose.SEAL),
    /**
     * Seven arguments pick the learn-only constructor. Mode.SHARINGAN fills the mode parameter,
     * and nature and clan are forced to null, so no clan test applies to it anywhere in this enum.
     */
    IZANAGI                 ("Izanagi",                   R.JONIN,   Mode.SHARINGAN,  80, 2400, Use.NONE, Pose.SEAL),
    IZANAMI                 ("Izanami",                   R.JONIN,   Mode.SHARINGAN,  90, 1200, Use.TARGETED, Pose.SEAL),

    /**
     * Here the seven-argument form receives a null mode. The jutsu then has no mode gate at all,
     * and learnableBy depends only on rank KAGE, the molding and beast gates and stat level 18.
     */
    EDO_TENSEI              ("Impure World Reincarnation",R.KAGE,    null, 150,1800, Use.SELF, Pose.SUMMON),
    REAPER_DEATH_SEAL       ("Reaper Death Seal",         R.KAGE,    null, 120,3600, Use.MELEE, Pose.SEAL),
    FIVE_ELEMENTS_SEAL      ("Five Elements Seal",        R.JONIN,   null,  60, 400, Use.MELEE, Pose.PALM),

    /**
     * A learn-only entry whose only requirement beyond rank and stat is RINNEGAN. After learning,
     * unlockedFor keeps it only while that mode is usable.
     */
    RINNE_REBIRTH           ("Rinne Rebirth",             R.KAGE,    Mode.RINNEGAN, 150,2400, Use.NONE, Pose.SEAL),
    INFINITE_TSUKUYOMI      ("Infinite Tsukuyomi",        R.KAGE,    Mode.RINNEGAN, 250,3600, Use.AREA, Pose.CHARGE),
    TRUTH_SEEKING_BALLS     ("Truth-Seeking Balls",       R.KAGE,    null, 120,1200, Use.SELF, Pose.CHARGE),
    LIVING_CORPSE_REINCARNATION("Living Corpse Reincarnation", R.JONIN, null, 80,2400, Use.NONE, Pose.CHARGE),
    /**
     * Display text is not unique: ONES_OWN_LIFE_REINCARNATION carries the same name. The two
     * constants remain separate entries with different positions for byId.
     */
    KISHO_TENSEI            ("One's Own Life Reincarnation", R.JONIN,  null, 60,2400, Use.NONE, Pose.PALM),
    HUNDRED_HEALINGS        ("Creation Rebirth: Hundred Healings", R.JONIN, null, 80,1200, Use.SELF, Pose.CHARGE),

    CHOJU_GIGA              ("Super Beast Imitating Drawing", R.GENIN, null, 35,400, Use.SELF, Pose.SUMMON),

    EXPLOSIVE_CLAY          ("Explosive Clay C1",         R.GENIN,   null, 30, 60, Use.PROJECTILE, Pose.THROW),
    C3_BOMB                 ("Explosive Clay C3",         R.JONIN,   null, 80,300, Use.PROJECTILE, Pose.THROW),
    C4_KARURA               ("Explosive Clay C4 Karura",  R.KAGE,    null,120,900, Use.TARGETED, Pose.SEAL),

    EARTH_GRUDGE_FEAR       ("Earth Grudge Fear",         R.JONIN,   null, 50,300, Use.TARGETED, Pose.PALM),
    JASHIN_RITUAL           ("Jashin Ritual",             R.JONIN,   null, 60,600, Use.TARGETED, Pose.CHARGE),
    DUST_RELEASE            ("Dust Release: Detachment of the Primitive World", R.KAGE, null, 120,600, Use.TARGETED, Pose.PALM),
    LAVA_RELEASE            ("Lava Release: Melting Apparition", R.JONIN, null, 50,120, Use.PROJECTILE, Pose.SEAL),
    BOIL_RELEASE            ("Boil Release: Skilled Mist",R.JONIN,   null, 60,300, Use.AREA, Pose.SEAL),
    STORM_RELEASE           ("Storm Release: Laser Circus",R.JONIN,  null, 70,240, Use.TARGETED, Pose.PALM),
    WOOD_DRAGON             ("Wood Release: Wood Dragon", R.JONIN,   null, 70,240, Use.PROJECTILE, Pose.SUMMON),
    WOOD_GOLEM              ("Wood Release: Wood Golem",  R.KAGE,    null,120,1200, Use.SELF, Pose.SUMMON),

    /**
     * A learn-only KAGE entry with the SAGE mode. learnableBy needs stat 18 and a usable SAGE
     * mode, and the 14-tick SUMMON windup applies.
     */
    THOUSAND_HANDS          ("Sage Art: True Several Thousand Hands", R.KAGE, Mode.SAGE,200,1600, Use.TARGETED, Pose.SUMMON),
    SHARK_DANCE             ("Water Prison Shark Dance",  R.KAGE,    null,120,900, Use.AREA, Pose.SEAL),
    PAPER_SHURIKEN          ("Paper Shuriken",            R.GENIN,   null, 25, 40, Use.PROJECTILE, Pose.THROW),
    PAPER_BOMBS             ("600 Billion Exploding Tags",R.KAGE,    null,200,2400, Use.AREA, Pose.CHARGE),
    SILENT_KILLING          ("Hidden Mist: Silent Killing",R.CHUNIN, null, 40,300, Use.AREA, Pose.SEAL),
    SIX_PATHS_OF_PAIN       ("Six Paths of Pain",         R.KAGE,    Mode.RINNEGAN,150,1800, Use.SELF, Pose.SUMMON),
    LIMBO                   ("Limbo: Border Jail",        R.KAGE,    Mode.RINNEGAN, 90,600, Use.AREA, Pose.SEAL),
    AMENOTEJIKARA           ("Amenotejikara",             R.JONIN,   Mode.RINNEGAN, 30,100, Use.TARGETED, Pose.SEAL),
    AMENOMINAKA             ("Amenominaka",               R.KAGE,    null,120,900, Use.AREA, Pose.CHARGE),
    ASH_BONES               ("All-Killing Ash Bones",     R.KAGE,    null, 80,300, Use.PROJECTILE, Pose.PALM),
    SUKUNAHIKONA            ("Sukunahikona",              R.KAGE,    null, 60,200, Use.PROJECTILE, Pose.THROW),
    DAIKOKUTEN              ("Daikokuten",                R.KAGE,    null, 90,300, Use.TARGETED, Pose.PALM),
    /**
     * The only entry checked by beastAllows. unlockedFor and learnableBy accept it only when
     * d.getBeast() is KURAMA, on top of the BEAST_CLOAK mode. As a seven-argument entry it is
     * learn-only, and its chakraCost is 0.
     */
    BARYON_MODE             ("Baryon Mode",               R.KAGE,    Mode.BEAST_CLOAK, 0,6000, Use.NONE, Pose.CHARGE),

    /**
     * A learn-only GENIN entry. Its Use.PROJECTILE value and THROW pose affect nothing in this
     * enum except the 5-tick windup.
     */
    VANISHING_RASENGAN      ("Vanishing Rasengan",        R.GENIN,   null, 35, 80, Use.PROJECTILE, Pose.THROW),
    RASENGAN_UZUHIKO        ("Rasengan Uzuhiko",          R.JONIN,   null, 50,160, Use.PROJECTILE, Pose.THROW),
    OMNIPOTENCE             ("Omnipotence",               R.KAGE,    null,120,1200, Use.AREA, Pose.CHARGE),
    ABSOLUTE_COUNTER        ("Absolute Counter",          R.KAGE,    null, 60,600, Use.SELF, Pose.CHARGE),

    LION_COMBO              ("Lion Combo",                R.GENIN,   null, 25,120, Use.MELEE, Pose.KICK),
    NARUTO_BARRAGE          ("Uzumaki Naruto Barrage",    R.GENIN,   null, 40,160, Use.MELEE, Pose.KICK),
    LIGHTNING_ARMOR         ("Lightning Release Armor",   R.JONIN,   null, 60,900, Use.SELF, Pose.CHARGE),
    LIGER_BOMB              ("Lariat / Liger Bomb",       R.JONIN,   null, 40,120, Use.DASH, Pose.PUNCH),
    CHERRY_BLOSSOM_IMPACT   ("Cherry Blossom Impact",     R.GENIN,   null, 30,100, Use.AREA, Pose.PUNCH),
    HEAVENLY_FOOT           ("Heavenly Foot of Pain",     R.JONIN,   null, 50,200, Use.MELEE, Pose.KICK),

    HELL_VIEWING            ("Demonic Illusion: Hell Viewing", R.GENIN, null, 30,200, Use.TARGETED, Pose.SEAL),
    TREE_BINDING            ("Demonic Illusion: Tree Binding Death", R.CHUNIN, null, 40,240, Use.TARGETED, Pose.SEAL),
    TEMPLE_OF_NIRVANA       ("Temple of Nirvana",         R.JONIN,   null, 70,600, Use.AREA, Pose.SEAL),
    DEMONIC_FLUTE           ("Demonic Flute: Phantom Sound Chains", R.CHUNIN, null, 45,300, Use.AREA, Pose.CHARGE),
    CLAM_MIRAGE             ("Clam Mirage",               R.JONIN,   null, 50,400, Use.SELF, Pose.SEAL),

    /**
     * A learn-only CHUNIN entry with no mode. learnableBy needs stat level 7 and the molding and
     * beast gates.
     */
    MULTI_SHADOW_CLONE      ("Multi Shadow Clone",        R.CHUNIN,  null,100,900, Use.SELF, Pose.SEAL),
    CHAKRA_BLADES           ("Chakra Blades",             R.CHUNIN,  null, 30,400, Use.SELF, Pose.CHARGE),
    WEAPON_RAIN             ("Twin Rising Dragons",       R.GENIN,   null, 25,100, Use.TARGETED, Pose.THROW),
    PUPPET_ARMY             ("Puppet Technique",          R.CHUNIN,  null, 60,900, Use.SELF, Pose.SUMMON),
    SICKLE_WEASEL           ("Sickle Weasel Technique",   R.GENIN,   null, 35,100, Use.DASH, Pose.PALM),
    TOAD_OIL_FLAME          ("Toad Oil Flame Bullet",     R.JONIN,   null, 60,200, Use.PROJECTILE, Pose.SEAL),
    SNAKE_HANDS             ("Hidden Shadow Snake Hands", R.CHUNIN,  null, 35, 80, Use.PROJECTILE, Pose.PALM),
    CURSE_MARK              ("Curse Mark: Level Two",     R.CHUNIN,  null, 50,1200, Use.SELF, Pose.CHARGE),
    INK_MIST                ("Ink Mist",                  R.CHUNIN,  null, 30,200, Use.AREA, Pose.SEAL),
    QUICKLIME               ("Quicklime Congealing",      R.CHUNIN,  null, 35,120, Use.PROJECTILE, Pose.SEAL),
    STEAM_ARMOR             ("Steam Armor",               R.JONIN,   null, 60,900, Use.SELF, Pose.CHARGE),
    BUBBLE_STORM            ("Bubble Storm",              R.CHUNIN,  null, 35,100, Use.PROJECTILE, Pose.SEAL),
    CORAL_PALM              ("Coral Palm",                R.JONIN,   null, 50,240, Use.TARGETED, Pose.PALM),
    SAGE_TRANSFORMATION     ("Sage Transformation",       R.CHUNIN,  null, 50,1200, Use.SELF, Pose.CHARGE),
    HEALING_BITE            ("Healing Bite",              R.GENIN,   null, 20,600, Use.NONE, Pose.CHARGE),
    ABSORB_JUTSU            ("Jutsu Absorption",          R.KAGE,    null, 80,900, Use.SELF, Pose.PALM),

    /**
     * A RINNEGAN-mode KAGE entry. The mode is the only requirement that persists after learning,
     * checked each time unlockedFor runs.
     */
    TENGAI_SHINSEI          ("Tengai Shinsei (Meteor)",   R.KAGE,    Mode.RINNEGAN,220,3000, Use.TARGETED, Pose.SUMMON),
    CLAW_MARKS              ("Claw Marks",                R.JONIN,   null, 40,120, Use.DASH, Pose.PALM),
    EYE_LASER               ("Eye Laser",                 R.JONIN,   null, 40,120, Use.TARGETED, Pose.SEAL),
    MYSTICAL_PALM           ("Mystical Palm Technique",   R.GENIN,   null, 30,200, Use.SELF, Pose.SEAL),
    CHAKRA_SCALPEL          ("Chakra Scalpel",            R.CHUNIN,  null, 25,120, Use.MELEE, Pose.PALM),
    POISON_NEEDLES          ("Hidden Needles: Poison",    R.GENIN,   null, 20,100, Use.PROJECTILE, Pose.THROW),
    POISON_MIST             ("Poison Mist",               R.CHUNIN,  null, 40,300, Use.AREA, Pose.SEAL),
    SENBON                  ("Thousand Needles of Death", R.GENIN,   null, 20, 80, Use.PROJECTILE, Pose.THROW),
    SHARINGAN_GENJUTSU      ("Genjutsu: Sharingan",       R.GENIN,   null, 30,300, Use.TARGETED, Pose.SEAL),
    INTERROGATION           ("Torture and Interrogation", R.CHUNIN,  null, 30,400, Use.TARGETED, Pose.SEAL),
    BODY_POSSESSION         ("Body Possession",           R.JONIN,   null, 60,900, Use.TARGETED, Pose.SEAL),

    MELODY_ARM              ("Melody Arm: Resonating Echo", R.GENIN, null, 25,200, Use.AREA, Pose.PUNCH),
    SCALE_POWDER            ("Hidden Jutsu: Scale Powder",R.JONIN,   null, 40,500, Use.AREA, Pose.SPIN),
    FLASH_PILLAR            ("Lightning Release: Flash Pillar", R.CHUNIN, null, 30,400, Use.AREA, Pose.SEAL),
    WHITE_LIGHT_SABRE       ("White Light Chakra Sabre",  R.JONIN,   null, 30,120, Use.DASH, Pose.THROW),
    NUIBARI_STITCH          ("Nuibari: Thread Stitch",    R.JONIN,   null, 35,200, Use.DASH, Pose.THROW),
    EXPLOSIVE_SWORD         ("Shibuki: Explosive Blade",  R.JONIN,   null, 35,200, Use.MELEE, Pose.PUNCH),
    KABUTOWARI_SMASH        ("Kabutowari: Helmet Splitter",R.JONIN,  null, 35,200, Use.MELEE, Pose.PUNCH),
    TWIN_FANG_LIGHTNING     ("Kiba: Twin Fang Lightning", R.JONIN,   null, 35,160, Use.DASH, Pose.CHIDORI),
    SAMEHADA_DRAIN          ("Samehada: Chakra Shave",    R.JONIN,   null, 20,140, Use.MELEE, Pose.PUNCH),
    HIRAMEKAREI             ("Hiramekarei: Twin Sword Unleash", R.JONIN, null, 35,180, Use.DASH, Pose.SPIN),
    SEVEN_SWORDS_DANCE      ("Seven Swords Dance",        R.KAGE,    null, 40,240, Use.MELEE, Pose.SPIN),
    CLOUD_SLASH             ("Cloud-Style Front Beheading", R.CHUNIN, null, 25,140, Use.DASH, Pose.THROW),
    IAI_SLASH               ("Iai: Unbridled Slash",      R.KAGE,    null, 40,200, Use.DASH, Pose.THROW),
    TRIPLE_SCYTHE           ("Triple-Bladed Scythe",      R.JONIN,   null, 25,120, Use.DASH, Pose.SPIN),
    CHAKRA_AXE              ("Chakra Axe",                R.KAGE,    null, 50,240, Use.MELEE, Pose.PUNCH),
    WINDMILL_SHURIKEN       ("Windmill Shuriken",         R.GENIN,   null, 15,100, Use.PROJECTILE, Pose.THROW),
    GOLDEN_ARROW            ("Spider Bow: Fierce Rip",    R.CHUNIN,  null, 35,200, Use.PROJECTILE, Pose.THROW),
    HAIR_NEEDLES            ("Hair Needle Senbon",        R.CHUNIN,  null, 30,200, Use.PROJECTILE, Pose.SEAL),
    HELL_STAB               ("Four-Finger Hell Stab",     R.KAGE,    null, 40,200, Use.DASH, Pose.PALM),
    BLACK_LIGHTNING         ("Black Lightning: Black Panther", R.JONIN, null, 45,240, Use.PROJECTILE, Pose.PALM),
    FALSE_DARKNESS          ("Lightning Release: False Darkness", R.JONIN, null, 40,200, Use.PROJECTILE, Pose.PALM),
    BLADE_OF_WIND           ("Wind Release: Blade of Wind", R.CHUNIN,  null, 25,120, Use.DASH, Pose.PALM),
    SCORCH_RELEASE          ("Scorch Release: Extremely Steaming Murder", R.JONIN, null, 45,240, Use.PROJECTILE, Pose.SEAL),
    BLUE_FLAME_CLAWS        ("Blue Flame Cat Claws",      R.JONIN,   null, 35,160, Use.DASH, Pose.PUNCH),
    GOLD_DUST_WAVE          ("Magnet Release: Gold Dust Wave", R.KAGE, null, 60,400, Use.AREA, Pose.SEAL),
    IRON_SAND               ("Iron Sand: World Order",    R.KAGE,    null, 60,400, Use.AREA, Pose.SEAL),
    ROCK_GOLEM              ("Earth Release: Rock Golem", R.JONIN,   null, 50,400, Use.AREA, Pose.SEAL),
    ROCK_FIST               ("Earth Release: Rock Fist",  R.GENIN,   null, 20,100, Use.MELEE, Pose.PUNCH),
    GUILLOTINE_DROP         ("Lightning Release: Guillotine Drop", R.KAGE, null, 45,240, Use.MELEE, Pose.KICK),
    TARENKEN                ("Multiple Connected Fist",   R.CHUNIN,  null, 25,140, Use.MELEE, Pose.PUNCH),
    LIGHT_HEAVY_ROCK        ("Earth Release: Added Weight Rock", R.KAGE, null, 40,400, Use.TARGETED, Pose.SEAL),
    EARTH_DOME_PRISON       ("Earth Release: Earth Dome Prison", R.CHUNIN, null, 40,400, Use.TARGETED, Pose.SEAL),
    SPIDER_WEB              ("Spider Sticking Gold",      R.CHUNIN,  null, 25,200, Use.AREA, Pose.SEAL),
    LAVA_CHAKRA_MODE        ("Lava Release Chakra Mode",  R.JONIN,   null, 40,900, Use.SELF, Pose.CHARGE),
    WATER_MIRROR            ("Water Release: Water Mirror", R.KAGE,  null, 40,600, Use.SELF, Pose.SEAL),
    FISSION                 ("Fission Technique",         R.KAGE,    null, 60,900, Use.SELF, Pose.SEAL),
    BEAST_HUMAN_CLONE       ("Beast Human Clone",         R.GENIN,   null, 25,400, Use.SELF, Pose.SEAL),
    SPORE_CLONES            ("Spore Technique",           R.CHUNIN,  null, 30,500, Use.SELF, Pose.SEAL),
    SHADOW_SEWING           ("Shadow Sewing",             R.CHUNIN,  null, 40,400, Use.AREA, Pose.SEAL),
    GOLD_SILVER_SEAL        ("Benihisago: Treasured Tool Seal", R.KAGE, null, 60,900, Use.TARGETED, Pose.SEAL),
    CHAKRA_FISHING_ROD      ("Chakra Fishing Rod",        R.KAGE,    null, 40,300, Use.PULL, Pose.THROW),
    /**
     * The last entry built by the seven-argument constructor. The entries that follow pass nature,
     * clan and mode explicitly and end with a literal true.
     */
    NUE_STRIKE              ("Summoning: Nue Strike",     R.CHUNIN,  null, 30,200, Use.DASH, Pose.SUMMON),

    // ===== RASENGAN / RASENSHURIKEN FAMILY =====
    RUNT_BALL_RASENGAN      ("Runt Ball Rasengan",        R.GENIN,   null, null, null, 15,100, Use.MELEE, Pose.RASENGAN, true),
    /**
     * The trailing true reaches the ten-argument constructor directly and sets learnOnly. The flag
     * is the same as the seven-argument form's, but the nature and clan columns stay available.
     */
    BIG_BALL_RASENGAN       ("Big Ball Rasengan",         R.JONIN,   null, null, null, 55,240, Use.MELEE, Pose.RASENGAN, true),
    /**
     * The SAGE mode on a learn-only KAGE entry. learnableBy needs stat 18 and the mode, and after
     * learning unlockedFor rechecks only the mode.
     */
    SUPER_ULTRA_BIG_BALL_RASENGAN("Super-Ultra-Big Ball Rasengan", R.KAGE, null, null, Mode.SAGE, 90,480, Use.MELEE, Pose.RASENGAN, true),
    SPIRALLING_SERIAL_SPHERES("Spiralling Serial Spheres", R.JONIN,  null, null, null, 55,240, Use.MELEE, Pose.PUNCH, true),
    SPIRALLING_STRIFE_SPHERES("Spiralling Strife Spheres", R.JONIN,  null, null, Mode.SAGE, 55,240, Use.AREA, Pose.SEAL, true),
    SPIRALLING_ABSORPTION_SPHERE("Spiralling Absorption Sphere", R.JONIN, null, null, Mode.SAGE, 55,240, Use.PULL, Pose.THROW, true),
    ULTRA_MANY_SPIRALLING_SERIAL_SPHERES("Ultra-Many Spiralling Serial Spheres", R.JONIN, null, null, null, 55,600, Use.SELF, Pose.SEAL, true),
    BIG_BALL_SERIAL_ZONE_SPHERES("Big Ball Spiralling Serial Zone Spheres", R.JONIN, null, null, null, 55,240, Use.DASH, Pose.THROW, true),
    SAGE_MANY_ULTRA_BIG_BALL_SPHERES("Sage Art: Many Ultra-Big Ball Spiralling Serial Spheres", R.KAGE, null, null, Mode.SAGE, 90,480, Use.AREA, Pose.SEAL, true),
    PLANETARY_RASENGAN      ("Planetary Rasengan",        R.JONIN,   null, null, Mode.SAGE, 55,240, Use.MELEE, Pose.RASENGAN, true),
    RASENGAN_FLASH          ("Rasengan: Flash",           R.JONIN,   null, null, Mode.BEAST_CLOAK, 55,240, Use.TARGETED, Pose.PALM, true),
    /**
     * While learnOnly stays true, no method in this enum reads this entry's nature or clan. Every
     * affinity call comes after a learnOnly test, and learnableBy never calls affinity. A non-Wind
     * player is therefore refused only if a definition clears learnOnly.
     */
    WIND_RASENGAN           ("Wind Release: Rasengan",    R.JONIN,   ChakraNature.WIND, null, null, 55,240, Use.MELEE, Pose.RASENGAN, true),
    MINI_RASENSHURIKEN      ("Mini-Rasenshuriken",        R.JONIN,   ChakraNature.WIND, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    BIG_BALL_RASENSHURIKEN  ("Big Ball Rasenshuriken",    R.KAGE,    ChakraNature.WIND, null, Mode.SAGE, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    ULTRA_BIG_BALL_RASENSHURIKEN("Wind Release: Ultra-Big Ball Rasenshuriken", R.KAGE, ChakraNature.WIND, null, Mode.SAGE, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    REPEATED_RASENSHURIKEN  ("Wind Release: Repeated Rasenshuriken", R.KAGE, ChakraNature.WIND, null, Mode.SAGE, 90,480, Use.PROJECTILE, Pose.THROW, true),
    /**
     * A learn-only BEAST_CLOAK entry at KAGE rank. It passes beastAllows for any beast, and the
     * CHARGE pose gives 14 ticks of windup.
     */
    TAILED_BEAST_RASENSHURIKEN("Tailed Beast Ball Rasenshuriken", R.KAGE, null, null, Mode.BEAST_CLOAK, 117,480, Use.PROJECTILE, Pose.CHARGE, true),
    SIX_PATHS_ULTRA_BIG_BALL_RASENSHURIKEN("Six Paths: Ultra-Big Ball Rasenshuriken", R.KAGE, null, null, Mode.SAGE, 117,480, Use.PROJECTILE, Pose.CHARGE, true),
    SAGE_LAVA_RASENSHURIKEN ("Sage Art: Lava Release Rasenshuriken", R.KAGE, null, null, Mode.SAGE, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    SAGE_MAGNET_RASENGAN    ("Sage Art: Magnet Release Rasengan", R.KAGE, null, null, Mode.SAGE, 90,480, Use.MELEE, Pose.RASENGAN, true),
    SAGE_INK_RASENSHURIKEN  ("Sage Art: Ink-Splatter Rasenshuriken", R.KAGE, null, null, Mode.SAGE, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    SAGE_SUPER_TAILED_BEAST_RASENSHURIKEN("Sage Art: Super Tailed Beast Rasenshuriken", R.KAGE, null, null, Mode.SAGE, 90,480, Use.PROJECTILE, Pose.THROW, true),
    TAILED_BEAST_RASENGAN   ("Tailed Beast Rasengan",     R.KAGE,    null, null, Mode.BEAST_CLOAK, 90,480, Use.MELEE, Pose.RASENGAN, true),
    BARYON_RASENGAN         ("Baryon Rasengan",           R.KAGE,    null, null, Mode.BEAST_CLOAK, 90,480, Use.MELEE, Pose.RASENGAN, true),
    PARENT_CHILD_RASENGAN   ("Parent and Child Rasengan", R.JONIN,   null, null, null, 55,240, Use.MELEE, Pose.RASENGAN, true),
    GENTLE_WIND_TWIN_LION_FISTS("Gentle Wind Spiralling Twin Lion Fists: Snow White", R.KAGE, null, null, null, 90,480, Use.MELEE, Pose.RASENGAN, true),

    /**
     * An ACADEMY rank does not make a learn-only jutsu auto-unlock. unlockedFor returns false at
     * the learnOnly test before it reaches the ACADEMY shortcut, so this entry appears only once
     * learned.
     */
    SEXY_TECHNIQUE          ("Sexy Technique",            R.ACADEMY, null, null, null, 15,120, Use.AREA, Pose.SEAL, true),
    NEW_SEXY_TECHNIQUE      ("New Sexy Technique",        R.GENIN,   null, null, null, 25,200, Use.AREA, Pose.SEAL, true),
    SEXY_POLE_DANCE         ("Sexy Technique: Pole Dance and Nice Body", R.ACADEMY, null, null, null, 15,120, Use.AREA, Pose.SEAL, true),
    HAREM_TECHNIQUE         ("Harem Technique",           R.GENIN,   null, null, null, 25,250, Use.SELF, Pose.SEAL, true),
    SEXY_REVERSE_HAREM      ("Sexy Reverse Harem Technique", R.ACADEMY, null, null, null, 15,150, Use.SELF, Pose.SEAL, true),
    ONE_THOUSAND_YEARS_OF_DEATH("One Thousand Years of Death", R.ACADEMY, null, null, null, 15,60, Use.MELEE, Pose.PALM, true),
    NARUTO_TWO_THOUSAND_COMBO("Naruto Uzumaki Two Thousand Combo", R.JONIN, null, null, null, 55,240, Use.MELEE, Pose.PUNCH, true),
    NARUTO_REGION_COMBO     ("Naruto Region Combo",       R.KAGE,    null, null, Mode.SAGE, 90,480, Use.MELEE, Pose.PUNCH, true),
    CLONE_BODY_BLOW         ("Clone Body Blow",           R.JONIN,   null, null, null, 55,240, Use.MELEE, Pose.PUNCH, true),
    CLONE_SPINNING_HEEL_DROP("Clone Spinning Heel Drop",  R.GENIN,   null, null, null, 25,100, Use.AREA, Pose.PUNCH, true),
    PARACHUTE               ("Parachute",                 R.GENIN,   null, null, null, 25,100, Use.AREA, Pose.PUNCH, true),
    ALL_DIRECTIONS_SHURIKEN ("All Directions Shuriken",   R.JONIN,   null, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    SHURIKEN_SHADOW_CLONE   ("Shuriken Shadow Clone Technique", R.JONIN, null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    SHADOW_SHURIKEN         ("Shadow Shuriken Technique", R.ACADEMY, null, null, null, 15,60, Use.PROJECTILE, Pose.THROW, true),
    UZUMAKI_FORMATION       ("Uzumaki Formation",         R.GENIN,   null, null, null, 25,250, Use.SELF, Pose.SEAL, true),
    BARE_HANDED_BLADE_BLOCK ("Ninja Art: Bare-Handed Blade Block", R.GENIN, null, null, null, 25,200, Use.SELF, Pose.CHARGE, true),
    FROG_STRIKE             ("Frog Strike",               R.CHUNIN,  null, null, Mode.SAGE, 35,160, Use.MELEE, Pose.PALM, true),
    TOAD_OIL_BULLET         ("Toad Oil Bullet",           R.GENIN,   null, null, null, 25,100, Use.PROJECTILE, Pose.SEAL, true),
    WIND_TOAD_OIL_BULLET    ("Wind Release: Toad Oil Bullet", R.CHUNIN, ChakraNature.WIND, null, null, 35,160, Use.PROJECTILE, Pose.SEAL, true),
    WIND_TOAD_GUN           ("Wind Release: Toad Gun",    R.CHUNIN,  ChakraNature.WIND, null, null, 35,160, Use.PROJECTILE, Pose.SEAL, true),
    WIND_TOAD_OIL_FLAME     ("Wind Release: Toad Oil Flame Bullet", R.JONIN, ChakraNature.WIND, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    SUMMON_FOOD_CART_DESTROYER("Summoning: Food Cart Destroyer Technique", R.CHUNIN, null, null, null, 35,160, Use.AREA, Pose.PUNCH, true),
    TURNING_INTO_A_FROG     ("Turning into a Frog Technique", R.GENIN, null, null, null, 25,100, Use.MELEE, Pose.PALM, true),
    COMBINATION_TRANSFORMATION("Combination Transformation", R.CHUNIN, null, null, null, 35,160, Use.PROJECTILE, Pose.SEAL, true),
    PACHINKO_TECHNIQUE      ("Pachinko Technique",         R.GENIN,   null, null, null, 25,100, Use.PROJECTILE, Pose.SEAL, true),
    TYPHOON_WATER_VORTEX    ("Typhoon Water Vortex Technique", R.CHUNIN, null, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    SOAP_BUBBLE_NINJUTSU    ("Soap Bubble Ninjutsu",      R.JONIN,   null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    WISDOM_WOLF_DECAY       ("Wisdom Wolf Decay",         R.JONIN,   null, null, Mode.BEAST_CLOAK, 55,240, Use.AREA, Pose.SEAL, true),
    INK_CREATION            ("Ink Creation",              R.CHUNIN,  null, null, Mode.BEAST_CLOAK, 35,160, Use.AREA, Pose.SEAL, true),
    BOIL_STEAM_EXPLOSION    ("Boil Release: Steam Explosion", R.JONIN, null, null, Mode.BEAST_CLOAK, 55,240, Use.AREA, Pose.SEAL, true),
    BOIL_UNRIVALLED_STRENGTH("Boil Release: Unrivalled Strength", R.JONIN, null, null, Mode.BEAST_CLOAK, 55,480, Use.SELF, Pose.CHARGE, true),
    ERUPTING_PROPULSION_FIST("Erupting Propulsion Fist",  R.JONIN,   null, null, Mode.BEAST_CLOAK, 55,240, Use.MELEE, Pose.PALM, true),
    GREAT_ROAR              ("Great Roar",                R.CHUNIN,  null, null, Mode.BEAST_CLOAK, 35,160, Use.TARGETED, Pose.SEAL, true),
    KURAMA_ARM_ATTACK       ("Kurama Arm Attack",         R.JONIN,   null, null, Mode.BEAST_CLOAK, 55,240, Use.AREA, Pose.PUNCH, true),
    TAILED_BEAST_CHAKRA_ARMS("Tailed Beast Chakra Arms",  R.JONIN,   null, null, Mode.BEAST_CLOAK, 55,240, Use.MELEE, Pose.PUNCH, true),
    VERSION_TWO_CLOAK       ("Version 2 Cloak",           R.CHUNIN,  null, null, Mode.BEAST_CLOAK, 35,320, Use.SELF, Pose.CHARGE, true),
    TAILED_BEAST_MODE       ("Tailed Beast Mode",         R.KAGE,    null, null, Mode.BEAST_CLOAK, 90,960, Use.SELF, Pose.CHARGE, true),
    CONTINUOUS_TAILED_BEAST_BALLS("Continuous Tailed Beast Balls", R.KAGE, null, null, Mode.BEAST_CLOAK, 90,480, Use.PROJECTILE, Pose.THROW, true),
    SUPER_MINI_TAILED_BEAST_BALL("Super Mini-Tailed Beast Ball", R.KAGE, null, null, Mode.BEAST_CLOAK, 117,480, Use.PROJECTILE, Pose.CHARGE, true),
    COOPERATION_TAILED_BEAST_BALL("Cooperation Tailed Beast Ball", R.KAGE, null, null, Mode.BEAST_CLOAK, 117,480, Use.PROJECTILE, Pose.CHARGE, true),
    TAILED_BEAST_HEAVY_CANNON("Tailed Beast Heavy Cannon",R.KAGE,   null, null, Mode.BEAST_CLOAK, 90,480, Use.TARGETED, Pose.PALM, true),
    TAILED_BEAST_FULL_CHARGE("Tailed Beast Full Charge",  R.KAGE,    null, null, Mode.BEAST_CLOAK, 90,480, Use.AREA, Pose.SEAL, true),
    CRIMSON_FLASH_COLLIDING_FIST("Crimson Flash Colliding Fist", R.KAGE, null, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    YASAKA_MAGATAMA_TAILED_BEAST_NOKA("Yasaka Magatama: Tailed Beast Noka", R.KAGE, null, null, null, 117,480, Use.PROJECTILE, Pose.CHARGE, true),
    NEGATIVE_EMOTIONS_SENSING("Negative Emotions Sensing",R.CHUNIN,  null, null, Mode.BEAST_CLOAK, 21,160, Use.NONE, Pose.SEAL, true),
    TORII_SEAL              ("Torii Seal",                R.CHUNIN,  null, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    SIX_PATHS_SAGE_MODE     ("Six Paths Sage Mode",       R.KAGE,    null, null, Mode.SAGE, 90,960, Use.SELF, Pose.CHARGE, true),
    SIX_PATHS_SENJUTSU      ("Six Paths Senjutsu",        R.KAGE,    null, null, Mode.SAGE, 90,960, Use.SELF, Pose.CHARGE, true),
    SIX_PATHS_YANG_POWER    ("Six Paths Yang Power",      R.KAGE,    null, null, null, 90,1200, Use.SELF, Pose.SEAL, true),
    SIX_PATHS_CHIBAKU_TENSEI("Six Paths: Chibaku Tensei", R.KAGE,    null, null, null, 90,480, Use.TARGETED, Pose.SEAL, true),

    SCORCH_HALO_HURRICANE   ("Scorch Release: Halo Hurricane Jet Black Arrow Style Zero", R.KAGE, null, null, null, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    MAGNET_SPIRAL_JET_BLACK ("Magnet Release: Spiral Jet Black", R.KAGE, null, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    HURRICANE_THUNDERCLAP   ("Hurricane Thunderclap: Majestic Attire Sword Stroke", R.KAGE, null, null, null, 90,480, Use.DASH, Pose.THROW, true),
    INSTANT_LIGHTNING_COMBINATION("Instant Lightning: Combination Tag", R.JONIN, null, null, null, 55,240, Use.DASH, Pose.CHIDORI, true),
    /**
     * The LIGHTNING column is recorded, but with learnOnly true it is not enforced here.
     * learnableBy asks for rank CHUNIN, stat 7 and the molding and beast gates.
     */
    CHIDORI_SHARP_SPEAR     ("Chidori Sharp Spear",       R.CHUNIN,  ChakraNature.LIGHTNING, null, null, 35,160, Use.TARGETED, Pose.PALM, true),
    CHIDORI_SENBON          ("Chidori Senbon",            R.CHUNIN,  ChakraNature.LIGHTNING, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    CHIDORI_CURRENT         ("Chidori Current",           R.CHUNIN,  ChakraNature.LIGHTNING, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    LORENTZ_GUN             ("Lorentz Gun",               R.CHUNIN,  ChakraNature.LIGHTNING, null, null, 35,160, Use.PROJECTILE, Pose.SEAL, true),
    LIGHTNING_FLASH         ("Lightning Flash",           R.CHUNIN,  ChakraNature.LIGHTNING, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    UCHIHA_LIGHTNING_TRIPLE ("Uchiha Style Shurikenjutsu: Lightning Triple", R.GENIN, ChakraNature.LIGHTNING, null, null, 25,100, Use.PROJECTILE, Pose.THROW, true),
    CHIDORI_KATANA          ("Sword of Kusanagi: Chidori Katana", R.CHUNIN, ChakraNature.LIGHTNING, null, null, 35,160, Use.DASH, Pose.THROW, true),
    /**
     * This entry carries both a Nature and a mode, yet only SHARINGAN is enforced. The mode is the
     * one field that unlockedFor and learnableBy read for a learn-only jutsu.
     */
    SUSANOO_CHIDORI         ("Susanoo: Chidori",          R.KAGE,    ChakraNature.LIGHTNING, null, Mode.SHARINGAN, 90,480, Use.DASH, Pose.CHIDORI, true),
    INDRAS_ARROW            ("Indra's Arrow",             R.KAGE,    ChakraNature.LIGHTNING, null, Mode.RINNEGAN, 90,480, Use.TARGETED, Pose.PALM, true),
    MANIPULATED_SHURIKEN    ("Manipulated Shuriken Technique", R.ACADEMY, null, null, null, 15,60, Use.PROJECTILE, Pose.THROW, true),
    WINDMILL_TRIPLE_BLADES  ("Manipulating Windmill Triple Blades", R.GENIN, null, null, null, 25,100, Use.PULL, Pose.THROW, true),
    SHADOW_OF_THE_DANCING_LEAF("Shadow of the Dancing Leaf", R.GENIN, null, null, null, 25,100, Use.GAP_CLOSER, Pose.THROW, true),
    SURGING_FIRE_WILD_DANCE ("Surging Fire Wild Dance",   R.GENIN,   null, null, null, 25,100, Use.MELEE, Pose.PUNCH, true),
    PEREGRINE_FALCON_DROP   ("Peregrine Falcon Drop",     R.CHUNIN,  null, null, null, 35,160, Use.AREA, Pose.PUNCH, true),
    MOONLIGHT               ("Moonlight",                 R.GENIN,   null, null, null, 25,100, Use.DASH, Pose.THROW, true),
    AFTERGLOW               ("Afterglow",                 R.JONIN,   null, null, null, 55,240, Use.DASH, Pose.THROW, true),
    IAIDO                   ("Iaido",                     R.CHUNIN,  null, null, null, 35,160, Use.DASH, Pose.THROW, true),
    UCHIHA_KENJUTSU         ("Uchiha Style Kenjutsu",     R.CHUNIN,  null, null, null, 35,160, Use.MELEE, Pose.PUNCH, true),
    UCHIHA_BLADE_HAGOROMO   ("Uchiha Style Blade Technique: Hagoromo", R.CHUNIN, null, null, null, 35,160, Use.DASH, Pose.THROW, true),
    BINDING_SNAKE_GLARE     ("Binding Snake Glare Spell", R.GENIN,   null, null, null, 25,140, Use.TARGETED, Pose.SEAL, true),
    SUMMON_LIGHTNING_FLASH_BLADES("Summoning: Lightning Flash Blade Creation", R.CHUNIN, null, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    EARTH_STONE_LUSTER      ("Earth Release: Stone Luster",R.GENIN,   ChakraNature.EARTH, null, null, 25,200, Use.SELF, Pose.CHARGE, true),
    SUPERCOOLED_WATER       ("Supercooled Water Technique",R.CHUNIN,   ChakraNature.WATER, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    DRAGON_FIRE             ("Fire Release: Dragon Fire Technique", R.GENIN, ChakraNature.FIRE, null, null, 25,100, Use.PROJECTILE, Pose.SEAL, true),
    GREAT_DRAGON_FIRE       ("Fire Release: Great Dragon Fire Technique", R.CHUNIN, ChakraNature.FIRE, null, null, 35,160, Use.PROJECTILE, Pose.SEAL, true),
    COERCION_SHARINGAN      ("Coercion Sharingan",        R.JONIN,   null, null, Mode.SHARINGAN, 55,480, Use.TARGETED, Pose.SEAL, true),
    MIRAGE_CROW             ("Demonic Illusion: Mirage Crow", R.JONIN, null, null, Mode.SHARINGAN, 55,360, Use.TARGETED, Pose.SEAL, true),
    SHACKLING_STAKES        ("Demonic Illusion: Shackling Stakes Technique", R.CHUNIN, null, null, Mode.SHARINGAN, 35,224, Use.TARGETED, Pose.SEAL, true),
    BLAZE_KAGUTSUCHI        ("Blaze Release: Kagutsuchi", R.KAGE,    ChakraNature.FIRE, null, Mode.SHARINGAN, 90,480, Use.TARGETED, Pose.SEAL, true),
    BLAZE_HONOIKAZUCHI      ("Blaze Release: Honoikazuchi", R.KAGE,  ChakraNature.FIRE, null, Mode.SHARINGAN, 90,480, Use.AREA, Pose.SUMMON, true),
    BLAZE_SUSANOO_KAGUTSUCHI("Blaze Release: Susanoo Kagutsuchi", R.KAGE, ChakraNature.FIRE, null, Mode.SHARINGAN, 90,480, Use.DASH, Pose.THROW, true),
    BLAZE_YASAKA_MAGATAMA   ("Blaze Release: Yasaka Magatama", R.KAGE, ChakraNature.FIRE, null, Mode.SHARINGAN, 90,480, Use.PROJECTILE, Pose.THROW, true),
    SWORD_OF_KAGUTSUCHI     ("Sword of Kagutsuchi",       R.KAGE,    ChakraNature.FIRE, null, Mode.SHARINGAN, 90,480, Use.DASH, Pose.THROW, true),
    AMATERASU_FLAME_WRAPPING("Amaterasu: Flame Wrapping Fire", R.KAGE, ChakraNature.FIRE, null, Mode.SHARINGAN, 90,960, Use.SELF, Pose.CHARGE, true),
    SUSANOO_FIST            ("Susanoo: Fist",             R.JONIN,   null, null, Mode.SHARINGAN, 55,240, Use.AREA, Pose.PUNCH, true),
    SUSANOO_CRUSH           ("Susanoo: Crush",            R.JONIN,   null, null, Mode.SHARINGAN, 55,336, Use.TARGETED, Pose.SEAL, true),
    SUSANOO_CAPTIVE_SLASH   ("Susanoo: Captive Slash",    R.JONIN,   null, null, Mode.SHARINGAN, 55,240, Use.DASH, Pose.THROW, true),
    SUSANOO_GREAT_FIREBALL  ("Susanoo: Great Fireball Technique", R.KAGE, ChakraNature.FIRE, null, Mode.SHARINGAN, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    MAJESTIC_ATTIRE_SUSANOO ("Majestic Attire: Susanoo",  R.KAGE,    null, null, Mode.SHARINGAN, 90,480, Use.TARGETED, Pose.SEAL, true),
    SASUKE_SPACE_TIME       ("Sasuke Uchiha's Space-Time Dojutsu", R.KAGE, null, null, Mode.RINNEGAN, 90,480, Use.GAP_CLOSER, Pose.THROW, true),
    SIX_PATHS_YIN_POWER     ("Six Paths Yin Power",       R.KAGE,    null, null, Mode.RINNEGAN, 90,960, Use.SELF, Pose.CHARGE, true),
    OROCHIMARU_BODY_REPLACEMENT("Orochimaru-Style Body Replacement Technique", R.JONIN, null, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    EVIL_RELEASING_METHOD   ("Evil Releasing Method",     R.JONIN,   null, null, null, 55,360, Use.SELF, Pose.SEAL, true),
    NAKA_SHRINE_PASS        ("Naka Shrine Pass Technique",R.GENIN,   null, null, null, 18,150, Use.NONE, Pose.SEAL, true),
    UCHIHA_FLAME_FORMATION  ("Uchiha Flame Formation",    R.CHUNIN,  null, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    UCHIHA_RETURN           ("Uchiha Return",             R.CHUNIN,  null, null, null, 35,320, Use.SELF, Pose.CHARGE, true),
    ANIMAL_PATH             ("Animal Path",               R.KAGE,    null, null, Mode.RINNEGAN, 90,480, Use.SELF, Pose.SEAL, true),
    ASURA_PATH              ("Asura Path",               R.KAGE,    null, null, Mode.RINNEGAN, 90,480, Use.PROJECTILE, Pose.THROW, true),
    HUMAN_PATH              ("Human Path",                R.KAGE,    null, null, Mode.RINNEGAN, 90,480, Use.MELEE, Pose.PALM, true),
    NARAKA_PATH             ("Naraka Path",               R.KAGE,    null, null, Mode.RINNEGAN, 90,960, Use.SELF, Pose.SEAL, true),
    PRETA_PATH              ("Preta Path",                R.KAGE,    null, null, Mode.RINNEGAN, 90,480, Use.SELF, Pose.SEAL, true),
    OUTER_PATH              ("Outer Path",                R.KAGE,    null, null, Mode.RINNEGAN, 90,672, Use.TARGETED, Pose.SEAL, true),
    SIX_PATHS_TECHNIQUE     ("Six Paths Technique",       R.KAGE,    null, null, Mode.RINNEGAN, 90,480, Use.TARGETED, Pose.SEAL, true),
    SUMMONING_RINNEGAN      ("Summoning Rinnegan",        R.KAGE,    null, null, Mode.RINNEGAN, 90,480, Use.SELF, Pose.SEAL, true),
    CHAKRA_ENHANCED_STRENGTH("Chakra Enhanced Strength",  R.GENIN,   null, null, null, 25,200, Use.SELF, Pose.CHARGE, true),
    STONE_PILLAR_DESTRUCTION("Stone Pillar Destruction",  R.GENIN,   null, null, null, 25,100, Use.AREA, Pose.PUNCH, true),
    HEAVENLY_SPEAR_FOOT     ("Heavenly Spear Foot",       R.JONIN,   null, null, null, 55,240, Use.AREA, Pose.PUNCH, true),
    PUPPET_SPRING_PUNISHING_STRIKE("Puppet: Spring Punishing Strike", R.JONIN, null, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    CHAKRA_CONTROL_BIND     ("Chakra Control: Bind",      R.CHUNIN,  null, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    DELICATE_ILLNESS_EXTRACTION("Delicate Illness Extraction Technique", R.CHUNIN, null, null, null, 35,400, Use.SELF, Pose.SEAL, true),
    HEALING_RESUSCITATION   ("Healing Resuscitation Regeneration Technique", R.JONIN, null, null, null, 55,600, Use.SELF, Pose.SEAL, true),
    CREATION_REBIRTH        ("Creation Rebirth",          R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.SEAL, true),
    STRENGTH_OF_A_HUNDRED_SEAL("Strength of a Hundred Seal", R.KAGE, null, null, null, 90,960, Use.SELF, Pose.CHARGE, true),
    YIN_SEAL_RELEASE        ("Yin Seal: Release",         R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.CHARGE, true),
    KATSUYU_NETWORK_HEALING ("Katsuyu: Immense Network Healing", R.JONIN, null, null, null, 55,600, Use.SELF, Pose.SEAL, true),
    CELL_ACTIVATION         ("Cell Activation Technique", R.JONIN,  null, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    BODY_PATHWAY_DERANGEMENT("Body Pathway Derangement",  R.JONIN,   ChakraNature.LIGHTNING, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    FOUR_CORNER_SEALING_BARRIER("Four-Corner Sealing Barrier", R.CHUNIN, null, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    POLAR_PARTICLE_UNSEALING("Polar Particle Unsealing Technique", R.JONIN, null, null, null, 55,360, Use.SELF, Pose.SEAL, true),
    GENJUTSU_BINDING        ("Genjutsu Binding",          R.CHUNIN,  null, null, null, 35,240, Use.TARGETED, Pose.SEAL, true),
    MECHANICAL_EIGHT_TRIGRAMS("Mechanical Eight Trigrams Formation", R.JONIN, null, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    CHAKRA_TRANSFER         ("Chakra Transfer Technique", R.CHUNIN,  null, null, null, 35,400, Use.SELF, Pose.SEAL, true),
    KAMUI_LIGHTNING_CUTTER  ("Kamui Lightning Cutter",     R.KAGE,    ChakraNature.LIGHTNING, null, Mode.SHARINGAN, 90,480, Use.DASH, Pose.CHIDORI, true),
    KAMUI_SHURIKEN          ("Kamui Shuriken",             R.KAGE,    null, null, Mode.SHARINGAN, 90,480, Use.PROJECTILE, Pose.THROW, true),
    PURPLE_ELECTRICITY      ("Lightning Release: Purple Electricity", R.JONIN, ChakraNature.LIGHTNING, null, null, 55,240, Use.TARGETED, Pose.PALM, true),
    LIGHTNING_SHADOW_CLONE  ("Lightning Release: Shadow Clone Technique", R.JONIN, ChakraNature.LIGHTNING, null, null, 55,600, Use.SELF, Pose.SEAL, true),
    LIGHTNING_TRANSMISSION  ("Lightning Transmission",    R.JONIN,   ChakraNature.LIGHTNING, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    WATER_CLONE             ("Water Clone Technique",     R.GENIN,   ChakraNature.WATER, null, null, 25,250, Use.SELF, Pose.SEAL, true),
    HIDING_IN_MIST          ("Hiding in Mist Technique",  R.GENIN,   ChakraNature.WATER, null, null, 18,150, Use.NONE, Pose.SEAL, true),
    WATER_BULLET            ("Water Release: Water Bullet Technique", R.GENIN, ChakraNature.WATER, null, null, 25,100, Use.PROJECTILE, Pose.THROW, true),
    GREAT_WATERFALL         ("Water Release: Great Waterfall Technique", R.JONIN, ChakraNature.WATER, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    WATER_FORMATION_WALL    ("Water Release: Water Formation Wall", R.CHUNIN, ChakraNature.WATER, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    FIRE_WATER_MIST         ("Fire Release: Water Mist",   R.CHUNIN,  ChakraNature.FIRE, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    EARTH_DOUBLE_SUICIDE_DECAPITATION("Earth Release: Double Suicide Decapitation Technique", R.GENIN, ChakraNature.EARTH, null, null, 25,140, Use.TARGETED, Pose.SEAL, true),
    EARTH_QUARTZ            ("Earth Release: Earth Quartz Technique", R.CHUNIN, ChakraNature.EARTH, null, null, 35,160, Use.AREA, Pose.SUMMON, true),
    EARTH_WAVE              ("Earth Release: Earth Wave Technique", R.CHUNIN, ChakraNature.EARTH, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    MULTIPLE_EARTH_WALL     ("Earth Release: Multiple Earth-Style Wall", R.CHUNIN, ChakraNature.EARTH, null, null, 35,160, Use.NONE, Pose.SEAL, true),
    RENDING_DRILL_FANG      ("Earth Release: Rending Drill Fang", R.GENIN, ChakraNature.EARTH, null, null, 25,100, Use.DASH, Pose.CHIDORI, true),
    HIDING_LIKE_A_MOLE      ("Earth Release: Hiding Like a Mole Technique", R.GENIN, ChakraNature.EARTH, null, null, 18,150, Use.NONE, Pose.SEAL, true),
    TRACKING_FANG           ("Summoning: Earth Release: Tracking Fang Technique", R.CHUNIN, ChakraNature.EARTH, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    FLYING_REVOLVING_SWORD  ("Flying Revolving Sword",    R.JONIN,   null, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    EYE_MIND_READING        ("Eye Mind Reading",          R.JONIN,   null, null, Mode.SHARINGAN, 55,360, Use.TARGETED, Pose.SEAL, true),
    EVIL_SEALING_METHOD     ("Evil Sealing Method",       R.JONIN,   null, null, null, 55,480, Use.TARGETED, Pose.SEAL, true),
    AREA_SCANNING           ("Area Scanning Technique",   R.CHUNIN,  null, null, null, 21,160, Use.NONE, Pose.SEAL, true),
    INK_CLONE               ("Ink Clone Technique",       R.GENIN,   null, null, null, 25,250, Use.SELF, Pose.SEAL, true),
    SUPER_GOD_IMITATING_DRAWING("Super God Imitating Drawing", R.CHUNIN, null, null, null, 35,400, Use.SELF, Pose.SEAL, true),
    INK_FLUSH               ("Ink Flush",                 R.CHUNIN,  null, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    TIGER_VISION_STARING_BULLET("Sealing Technique: Tiger Vision Staring Bullet", R.CHUNIN, null, null, null, 35,320, Use.TARGETED, Pose.SEAL, true),
    ROOT_ASSASSINATION      ("Assassination Technique",   R.CHUNIN,  null, null, null, 35,160, Use.GAP_CLOSER, Pose.THROW, true),
    MENTAL_RESISTANCE       ("Mental Resistance Technique", R.CHUNIN, null, null, null, 35,240, Use.SELF, Pose.SEAL, true),
    MIND_BODY_TRANSMISSION  ("Mind Body Transmission Technique", R.CHUNIN, null, null, null, 21,160, Use.NONE, Pose.SEAL, true),
    WOOD_CLONE              ("Wood Clone Technique",      R.CHUNIN,  null, null, null, 35,400, Use.SELF, Pose.SEAL, true),
    WOOD_TRANSFORMATION     ("Wood Release: Transformation", R.GENIN, null, null, null, 18,150, Use.NONE, Pose.SEAL, true),
    WOOD_STOCKS             ("Wood Release: Stocks",      R.CHUNIN,  null, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    WOOD_SMOTHERING_BINDING ("Wood Release: Smothering Binding Technique", R.CHUNIN, null, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    WOOD_TREE_BIND_BURIAL   ("Wood Release: Tree Bind Flourishing Burial", R.CHUNIN, null, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    WOOD_FOUR_PILLAR_PRISON ("Wood Release: Four-Pillar Prison Technique", R.CHUNIN, null, null, null, 35,160, Use.TARGETED, Pose.SEAL, true),
    WOOD_FOUR_PILLAR_HOUSE  ("Wood Release: Four-Pillar House Technique", R.CHUNIN, null, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    WOOD_SERIAL_PILLAR_HOUSES("Wood Release: Serial Pillar Houses Technique", R.JONIN, null, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    WOOD_WORLD_OF_TREES_WALL("Wood Release: World of Trees Wall", R.CHUNIN, null, null, null, 35,160, Use.NONE, Pose.SEAL, true),
    WOOD_GREAT_FOREST       ("Wood Release: Great Forest Technique", R.JONIN, null, null, null, 55,240, Use.AREA, Pose.SUMMON, true),
    WOOD_NATIVITY_SEA_OF_TREES("Wood Release: Nativity of a Sea of Trees", R.JONIN, null, null, null, 55,240, Use.TARGETED, Pose.SEAL, true),
    WOOD_GREAT_SPEAR_TREE   ("Wood Release: Great Spear Tree", R.JONIN, null, null, null, 55,240, Use.AREA, Pose.SUMMON, true),
    WOOD_CUTTING            ("Wood Release: Cutting Technique", R.CHUNIN, null, null, null, 35,160, Use.TARGETED, Pose.SEAL, true),
    WOOD_FOO_DOG_HEADS      ("Wood Release: Foo Dog Heads", R.JONIN, null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    WOOD_HAND_TOOL          ("Wood Release: Hand Tool Manipulation", R.GENIN, null, null, null, 25,100, Use.MELEE, Pose.PALM, true),
    WOOD_KAKUAN             ("Wood Release: Kakuan Entering Society with Bliss-Bringing Hands", R.JONIN, null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    SEA_OF_TREES_EROSION    ("Sea of Trees Erosion",      R.JONIN,   null, null, null, 55,240, Use.AREA, Pose.SUMMON, true),
    RESONANCE_BLAST         ("Resonance Blast",           R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    TRANSMISSION_WOOD       ("Transmission Wood",         R.CHUNIN,  null, null, null, 21,160, Use.NONE, Pose.SEAL, true),
    SPIRALLING_TOWER        ("Spiralling Tower Technique",R.JONIN,   null, null, null, 55,240, Use.AREA, Pose.SUMMON, true),
    TAILED_BEAST_SEALING    ("Tailed Beast Sealing",      R.CHUNIN,  null, null, null, 35,320, Use.TARGETED, Pose.SEAL, true),
    /**
     * A learn-only academy entry. learnableBy compares against statNeeded(ACADEMY) = 0, so the
     * stat test passes at any level of zero or more.
     */
    BALL_OF_LIGHT           ("Ball of Light Technique",   R.ACADEMY, null, null, null, 9,60, Use.NONE, Pose.SEAL, true),
    HIDING_IN_SURFACE       ("Hiding in Surface Technique", R.GENIN, null, null, null, 18,150, Use.NONE, Pose.SEAL, true),
    HIDING_IN_ROCK          ("Earth Release: Hiding in Rock Technique", R.GENIN, ChakraNature.EARTH, null, null, 18,150, Use.NONE, Pose.SEAL, true),
    EARTH_FLOW_SPEARS       ("Earth Release: Earth Flow Spears", R.GENIN, ChakraNature.EARTH, null, null, 25,100, Use.AREA, Pose.SUMMON, true),
    EARTH_FLOW_DIVIDE       ("Earth Release: Earth Flow Divide", R.CHUNIN, ChakraNature.EARTH, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    EARTH_STYLE_RAMPART     ("Earth Release: Earth-Style Rampart", R.CHUNIN, ChakraNature.EARTH, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    EARTH_TUNNELLING        ("Earth Release: Tunnelling Technique", R.GENIN, ChakraNature.EARTH, null, null, 18,150, Use.NONE, Pose.SEAL, true),
    WATER_TEARING_TORRENT   ("Water Release: Tearing Torrent", R.CHUNIN, ChakraNature.WATER, null, null, 35,160, Use.PROJECTILE, Pose.SEAL, true),
    WATER_BOWL              ("Water Release: Water Bowl",  R.GENIN,   ChakraNature.WATER, null, null, 25,140, Use.TARGETED, Pose.SEAL, true),
    WATERFALL_BASIN         ("Water Release: Waterfall Basin Technique", R.GENIN, ChakraNature.WATER, null, null, 25,100, Use.AREA, Pose.SEAL, true),
    SEALED_BINDING_FORMATION("Sealed Binding Formation",  R.CHUNIN,  null, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    STRING_LIGHT_FORMATION  ("String Light Formation",    R.CHUNIN,  null, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    SENSING_TECHNIQUE       ("Sensing Technique",         R.CHUNIN,  null, null, null, 21,160, Use.NONE, Pose.SEAL, true),
    FLYING_THUNDER_GOD_SLASH("Flying Thunder God Slash",  R.CHUNIN,  null, null, null, 35,160, Use.GAP_CLOSER, Pose.THROW, true),
    FLYING_THUNDER_GOD_SECOND_STEP("Flying Thunder God: Second Step", R.JONIN, null, null, null, 55,240, Use.GAP_CLOSER, Pose.THROW, true),
    FLYING_THUNDER_GUIDING_THUNDER("Flying Thunder God: Guiding Thunder", R.JONIN, null, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    FLYING_THUNDER_FORMATION("Flying Thunder Formation Technique", R.JONIN, null, null, null, 55,240, Use.NONE, Pose.SEAL, true),
    FLYING_THUNDER_REVOLVING("Flying Thunder God Mutually Instantaneous Revolving Technique", R.KAGE, null, null, null, 90,480, Use.NONE, Pose.SEAL, true),
    SPIRALLING_FLASH_ROUND_DANCE("Spiralling Flash Super Round Dance Howl Style Three", R.KAGE, null, null, null, 90,480, Use.DASH, Pose.THROW, true),
    CONTRACT_SEAL           ("Contract Seal",             R.JONIN,   null, null, null, 55,480, Use.TARGETED, Pose.SEAL, true),
    FOUR_RED_YANG_FORMATION ("Four Red Yang Formation",   R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.SEAL, true),
    TAILED_BEAST_TRANSFER   ("Tailed Beast Transfer Technique", R.KAGE, null, null, null, 90,960, Use.TARGETED, Pose.SEAL, true),
    EIGHT_TRIGRAMS_SEALING_STYLE("Eight Trigrams Sealing Style", R.KAGE, null, null, null, 90,960, Use.TARGETED, Pose.SEAL, true),
    FOUR_SYMBOLS_SEAL       ("Four Symbols Seal",         R.JONIN,   null, null, null, 55,480, Use.TARGETED, Pose.SEAL, true),
    NEEDLE_JIZO             ("Needle Jizo",               R.CHUNIN,  null, null, null, 35,320, Use.SELF, Pose.CHARGE, true),
    NEEDLE_HELL             ("Needle Hell",               R.CHUNIN,  null, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    WILD_LIONS_MANE         ("Wild Lion's Mane Technique",R.CHUNIN,  null, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    FLAME_BULLET            ("Fire Release: Flame Bullet", R.GENIN, ChakraNature.FIRE, null, null, 25,100, Use.PROJECTILE, Pose.SEAL, true),
    BIG_FLAME_BULLET        ("Fire Release: Big Flame Bullet", R.CHUNIN, ChakraNature.FIRE, null, Mode.SAGE, 35,160, Use.PROJECTILE, Pose.SEAL, true),
    SAGE_GOEMON             ("Sage Art: Goemon",          R.JONIN,   ChakraNature.FIRE, null, Mode.SAGE, 55,240, Use.AREA, Pose.SEAL, true),
    SWAMP_OF_THE_UNDERWORLD ("Earth Release: Swamp of the Underworld", R.JONIN, ChakraNature.EARTH, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    TOAD_GOURD_PRISON       ("Barrier: Toad Gourd Prison", R.CHUNIN, null, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    CANOPY_METHOD_FORMATION ("Barrier: Canopy Method Formation", R.CHUNIN, null, null, null, 21,160, Use.NONE, Pose.SEAL, true),
    SUMMON_CRUSHING_TOAD_STOMACH("Summoning: Crushing Toad Stomach", R.JONIN, null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    SUMMON_TOAD_MOUTH_BIND  ("Summoning: Toad Mouth Bind", R.JONIN, null, null, null, 55,240, Use.PULL, Pose.THROW, true),
    SUMMON_TOAD_SHOP        ("Summoning: Toad Shop Technique", R.CHUNIN, null, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    HIDING_IN_A_TOAD        ("Hiding in a Toad Technique",R.GENIN,   null, null, null, 18,150, Use.NONE, Pose.SEAL, true),
    TRANSPARENT_ESCAPE      ("Transparent Escape Technique", R.GENIN, null, null, null, 18,150, Use.NONE, Pose.SEAL, true),
    TOAD_FLATNESS           ("Toad Flatness: Shadow Manipulation Technique", R.CHUNIN, null, null, null, 24,240, Use.NONE, Pose.SEAL, true),
    FINGER_CARVING_SEAL     ("Finger Carving Seal",       R.GENIN,   null, null, null, 25,200, Use.TARGETED, Pose.SEAL, true),
    FIRE_SEALING_METHOD     ("Fire Sealing Method",       R.CHUNIN,  null, null, null, 35,240, Use.SELF, Pose.SEAL, true),
    FIVE_ELEMENTS_UNSEAL    ("Five Elements Unseal",      R.JONIN,   null, null, null, 55,360, Use.SELF, Pose.SEAL, true),
    REVERSE_SUMMONING       ("Reverse Summoning Technique",R.CHUNIN, null, null, null, 35,160, Use.GAP_CLOSER, Pose.SEAL, true),
    KAMUI_RUNNING           ("Kamui Running",             R.JONIN,   null, null, Mode.SHARINGAN, 55,240, Use.GAP_CLOSER, Pose.THROW, true),
    KAMUI_RUNNING_BRUTAL    ("Kamui Running: Brutal",     R.JONIN,   null, null, Mode.SHARINGAN, 55,240, Use.DASH, Pose.THROW, true),
    EVERNIGHT               ("Evernight",                 R.JONIN,   null, null, null, 55,240, Use.DASH, Pose.THROW, true),
    BLAST_WAVE_WILD_DANCE   ("Fire Release: Blast Wave Wild Dance", R.JONIN, ChakraNature.FIRE, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    EXPLOSIVE_LANDMINES     ("Explosive Landmines",       R.JONIN,   ChakraNature.EARTH, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    WHAC_A_MOLE             ("Whac-A-Mole Technique",     R.GENIN,   ChakraNature.EARTH, null, null, 25,100, Use.AREA, Pose.PUNCH, true),
    HANDS_OF_FLAME          ("Hands of Flame",            R.JONIN,   ChakraNature.FIRE, null, null, 55,240, Use.MELEE, Pose.PUNCH, true),
    BLACK_RECEIVER          ("Black Receiver",            R.CHUNIN,  null, null, Mode.RINNEGAN, 35,160, Use.PROJECTILE, Pose.THROW, true),
    DEMONIC_STATUE_CHAINS   ("Demonic Statue Chains",     R.KAGE,    null, null, Mode.RINNEGAN, 90,672, Use.TARGETED, Pose.SEAL, true),
    SUMMON_DEMONIC_STATUE   ("Summoning: Demonic Statue of the Outer Path", R.KAGE, null, null, Mode.RINNEGAN, 90,480, Use.AREA, Pose.SUMMON, true),
    PHANTOM_DRAGONS_NINE_SEALS("Sealing Technique: Phantom Dragons Nine Consuming Seals", R.KAGE, null, null, Mode.RINNEGAN, 90,960, Use.TARGETED, Pose.SEAL, true),
    SIX_RED_YANG_FORMATION  ("Six Red Yang Formation",    R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.SEAL, true),
    SIX_PATHS_TEN_TAILS_COFFIN("Six Paths Ten-Tails Coffin Seal", R.KAGE, null, null, null, 90,960, Use.TARGETED, Pose.SEAL, true),
    TAIL_RELEASING_METHOD   ("Tail Releasing Method",     R.KAGE,    null, null, null, 90,720, Use.SELF, Pose.SEAL, true),
    SAMSARA_OF_HEAVENLY_LIFE("Outer Path: Samsara of Heavenly Life Technique", R.KAGE, null, null, Mode.RINNEGAN, 90,480, Use.SELF, Pose.SEAL, true),
    TELESCOPE_TECHNIQUE     ("Telescope Technique",       R.JONIN,   null, null, null, 33,240, Use.NONE, Pose.SEAL, true),
    MORNING_MOON            ("Morning Moon",              R.KAGE,    null, null, Mode.RINNEGAN, 90,480, Use.PROJECTILE, Pose.THROW, true),
    TRUTH_SEEKING_BODY_FLICKER("Truth-Seeking Body Flicker", R.KAGE, null, null, Mode.RINNEGAN, 90,480, Use.GAP_CLOSER, Pose.THROW, true),
    TRUTH_SEEKING_UMBRELLA  ("Truth-Seeking Umbrella",    R.KAGE,    null, null, Mode.RINNEGAN, 90,960, Use.SELF, Pose.CHARGE, true),
    TRUTH_SEEKING_SAVING_LIGHT("Truth-Seeking: Saving Light", R.KAGE, null, null, Mode.RINNEGAN, 90,480, Use.AREA, Pose.SEAL, true),
    REGENERATION_ABILITY    ("Regeneration Ability",      R.JONIN,   null, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    STRONG_FIST             ("Strong Fist",               R.GENIN,   null, null, null, 25,100, Use.MELEE, Pose.PUNCH, true),
    PALM_BOTTOM             ("Palm Bottom",               R.GENIN,   null, null, null, 25,100, Use.MELEE, Pose.PALM, true),
    VACUUM_WALL_PALM        ("Eight Trigrams Vacuum Wall Palm", R.CHUNIN, null, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    THIRTY_TWO_PALMS        ("Eight Trigrams Thirty-Two Palms", R.GENIN, null, null, null, 25,100, Use.MELEE, Pose.PUNCH, true),
    ONE_HUNDRED_TWENTY_EIGHT_PALMS("Eight Trigrams One Hundred Twenty-Eight Palms", R.JONIN, null, null, null, 55,240, Use.MELEE, Pose.PUNCH, true),
    PROTECTING_SIXTY_FOUR_PALMS("Protecting Eight Trigrams Sixty-Four Palms", R.JONIN, null, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    TWIN_LIONS_CRUMBLING_ATTACK("Eight Trigrams Twin Lions Crumbling Attack", R.KAGE, null, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    MOUNTAIN_CRUSHER        ("Eight Trigrams Mountain Crusher", R.CHUNIN, null, null, null, 35,160, Use.AREA, Pose.PUNCH, true),
    ONE_BLOW_BODY           ("Gentle Fist Art One Blow Body", R.CHUNIN, null, null, null, 35,160, Use.MELEE, Pose.PALM, true),
    TENKETSU_NEEDLE         ("Gentle Fist: Tenketsu Needle", R.GENIN, null, null, null, 25,100, Use.PROJECTILE, Pose.THROW, true),
    WATER_NEEDLE            ("Water Needle",              R.CHUNIN,  null, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    CAGED_BIRD_SEAL         ("Hyuga Main Family's Juinjutsu", R.JONIN, null, null, null, 55,240, Use.TARGETED, Pose.PALM, true),
    FOUR_LEGS               ("Four Legs Technique",       R.GENIN,   null, null, null, 25,200, Use.SELF, Pose.CHARGE, true),
    DYNAMIC_MARKING         ("Dynamic Marking",           R.GENIN,   null, null, null, 15,100, Use.NONE, Pose.SEAL, true),
    BOOBY_TRAP              ("Booby Trap",                R.GENIN,   null, null, null, 25,100, Use.AREA, Pose.SEAL, true),
    FANG_WOLF_FANG          ("Fang Wolf Fang",            R.CHUNIN,  null, null, null, 35,160, Use.DASH, Pose.THROW, true),
    SUPER_FANG_WOLF_FANG    ("Super Fang Wolf Fang",      R.JONIN,   null, null, null, 55,240, Use.DASH, Pose.THROW, true),
    TAIL_CHASING_ROTATING_FANG("Tail Chasing Fang Fang Rotating Fang", R.JONIN, null, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    DOUBLE_HEADED_WOLF      ("Human Beast Combination Transformation: Double-Headed Wolf", R.CHUNIN, null, null, null, 35,320, Use.SELF, Pose.CHARGE, true),
    THREE_HEADED_WOLF       ("Human Beast Mixture Transformation: Three-Headed Wolf", R.JONIN, null, null, null, 55,480, Use.SELF, Pose.CHARGE, true),
    INSECT_CLONE            ("Insect Clone Technique",    R.GENIN,   null, null, null, 25,250, Use.SELF, Pose.SEAL, true),
    INSECT_JAMMING          ("Insect Jamming Technique",  R.CHUNIN,  null, null, null, 24,240, Use.NONE, Pose.SEAL, true),
    BUG_BITE                ("Parasitic Giant Insect: Bug Bite", R.CHUNIN, null, null, null, 35,160, Use.TARGETED, Pose.PALM, true),
    INSECT_TORNADO          ("Secret Technique: Insect Tornado", R.CHUNIN, null, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    INSECT_WALL             ("Secret Technique: Insect Wall", R.CHUNIN, null, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    INSECT_COCOON           ("Secret Technique: Insect Cocoon", R.GENIN, null, null, null, 25,140, Use.TARGETED, Pose.SEAL, true),
    INSECT_GATHERING        ("Secret Technique: Insect Gathering", R.ACADEMY, null, null, null, 9,60, Use.NONE, Pose.SEAL, true),
    INSECT_JAR              ("Insect Jar Technique",      R.GENIN,   null, null, null, 25,140, Use.TARGETED, Pose.SEAL, true),
    INSECT_ROPE             ("Insect Rope Technique",     R.ACADEMY, null, null, null, 15,60, Use.PULL, Pose.THROW, true),
    HUMAN_COCOON            ("Human Cocoon Technique",    R.ACADEMY, null, null, null, 15,120, Use.SELF, Pose.CHARGE, true),
    IRON_MOUNTAIN_LEANING   ("Iron Mountain Leaning",     R.GENIN,   null, null, null, 25,100, Use.MELEE, Pose.PALM, true),
    SPINDLE_FORMATION       ("Spindle Formation",         R.GENIN,   null, null, null, 25,100, Use.PROJECTILE, Pose.THROW, true),
    FLOWER_PETAL_ESCAPE     ("Genjutsu: Flower Petal Escape", R.CHUNIN, null, null, null, 24,240, Use.NONE, Pose.SEAL, true),
    STRING_BEAN_BINDING     ("String Bean Binding Illusion", R.CHUNIN,  null, null, null, 35,240, Use.TARGETED, Pose.SEAL, true),
    HAIR_CAMOUFLAGE         ("Hair Camouflage",           R.GENIN,   null, null, null, 18,150, Use.NONE, Pose.SEAL, true),
    PSYCHO_MIND_TRANSMISSION("Psycho Mind Transmission",  R.JONIN,   null, null, null, 33,240, Use.NONE, Pose.SEAL, true),
    FORMATION_INO_SHIKA_CHO ("Formation Ino-Shika-Cho",   R.JONIN,   null, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    HUMAN_BULLET_YO_YO      ("Human Bullet Yo-Yo",        R.CHUNIN,  null, null, null, 35,160, Use.DASH, Pose.THROW, true),
    /**
     * An academy entry with EARTH, but learn-only. It follows SEXY_TECHNIQUE's path: no unlearned
     * unlock, and no Nature check before or after learning.
     */
    PRACTICE_BRICK          ("Earth Release: Practice Brick Technique", R.ACADEMY, ChakraNature.EARTH, null, null, 15,60, Use.AREA, Pose.SUMMON, true),
    SHADOW_CLUTCH           ("Shadow Clutch Technique",   R.CHUNIN,  null, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    SHADOW_GATHERING        ("Shadow Gathering Technique",R.CHUNIN,  null, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    SHADOW_IMITATION_FIELD  ("Shadow Imitation Field Technique", R.JONIN, null, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    SHADOW_IMITATION_SHURIKEN("Shadow Imitation Shuriken Technique", R.CHUNIN, null, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    BLACK_SPIDER_LILY       ("Black Spider Lily",         R.JONIN,   null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    CHAKRA_HAIR_TRAP        ("Chakra Hair Trap Technique",R.GENIN,   null, null, null, 25,140, Use.TARGETED, Pose.SEAL, true),
    MIND_CLONE_SWITCH       ("Mind Clone Switch Technique",R.JONIN,  null, null, null, 55,480, Use.TARGETED, Pose.SEAL, true),
    SENSING_TRANSMISSION    ("Sensing Transmission",      R.CHUNIN,  null, null, null, 21,160, Use.NONE, Pose.SEAL, true),
    MIND_DISTURBANCE_DANCE  ("Mind Disturbance Dance Performance Technique", R.JONIN, null, null, null, 55,480, Use.TARGETED, Pose.SEAL, true),
    SENSING_WATER_SPHERE    ("Sensing Water Sphere",      R.JONIN,   ChakraNature.WATER, null, null, 33,240, Use.NONE, Pose.SEAL, true),
    MULTI_SIZE              ("Multi-Size Technique",      R.GENIN,   null, null, null, 25,200, Use.SELF, Pose.CHARGE, true),
    SUPER_MULTI_SIZE        ("Super Multi-Size Technique",R.JONIN,   null, null, null, 55,480, Use.SELF, Pose.CHARGE, true),
    CALORIE_CONTROL         ("Calorie Control",           R.CHUNIN,  null, null, null, 35,320, Use.SELF, Pose.CHARGE, true),
    SPIKED_HUMAN_BULLET_TANK("Spiked Human Bullet Tank",  R.CHUNIN,  null, null, null, 35,160, Use.DASH, Pose.THROW, true),
    DOUBLE_HUMAN_BULLET_TANK("Double Human Bullet Tank",  R.CHUNIN,  null, null, null, 35,160, Use.DASH, Pose.THROW, true),
    BUTTERFLY_BULLET_BOMBING("Butterfly Bullet Bombing",  R.JONIN,   null, null, null, 55,240, Use.AREA, Pose.PUNCH, true),
    SUPER_OPEN_HAND_SLAP    ("Super Open Hand Slap",      R.CHUNIN,  null, null, null, 35,160, Use.AREA, Pose.PUNCH, true),
    BALLISTIC_WATERWHEEL    ("Ballistic Waterwheel",      R.GENIN,   null, null, null, 25,100, Use.DASH, Pose.THROW, true),
    FLYING_SWALLOW          ("Flying Swallow",            R.JONIN,   ChakraNature.WIND, null, null, 55,240, Use.DASH, Pose.THROW, true),
    FLINT_YAGURA            ("Fire Release: Flint Yagura Technique", R.GENIN, ChakraNature.FIRE, null, null, 25,100, Use.AREA, Pose.SEAL, true),
    DUST_CLOUD              ("Wind Release: Dust Cloud Technique", R.CHUNIN, ChakraNature.WIND, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    WHIRLWIND_FIST          ("Wind Release: Whirlwind Fist", R.CHUNIN, ChakraNature.WIND, null, null, 35,160, Use.MELEE, Pose.PALM, true),
    VERDANT_MOUNTAIN_GALE   ("Wind Release: Verdant Mountain Gale", R.JONIN, ChakraNature.WIND, null, null, 55,240, Use.DASH, Pose.THROW, true),
    HIDING_IN_WATER         ("Water Release: Hiding in Water Technique", R.CHUNIN, ChakraNature.WATER, null, null, 24,240, Use.NONE, Pose.SEAL, true),
    THOUSAND_ARMED_MURDER   ("Welcoming Approach: Thousand-Armed Murder", R.JONIN, null, null, null, 55,240, Use.MELEE, Pose.PUNCH, true),
    BLAZING_METEORS         ("Fire Release: Blazing Meteors", R.GENIN, ChakraNature.FIRE, null, null, 25,100, Use.PROJECTILE, Pose.THROW, true),
    GREAT_FLAME             ("Fire Release: Great Flame Technique", R.CHUNIN, ChakraNature.FIRE, null, null, 35,160, Use.PROJECTILE, Pose.SEAL, true),
    SPIRALLING_BARRIER      ("Wind Release: Spiralling Barrier", R.JONIN, ChakraNature.WIND, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    SEXY_BOY_ON_BOY         ("Sexy: Boy on Boy Technique", R.GENIN,   null, null, null, 25,200, Use.AREA, Pose.SEAL, true),
    SEXY_GIRL_ON_GIRL       ("Sexy: Girl on Girl Technique", R.GENIN, null, null, null, 25,200, Use.AREA, Pose.SEAL, true),
    BOUNCY_BOUNCY           ("Bouncy Bouncy Technique",   R.ACADEMY, null, null, null, 15,120, Use.AREA, Pose.SEAL, true),
    SEALING_RELEASE         ("Sealing Technique: Release", R.CHUNIN, null, null, null, 35,240, Use.SELF, Pose.SEAL, true),
    BARRIER_RELEASING       ("Barrier Releasing Technique",R.CHUNIN, null, null, null, 35,240, Use.SELF, Pose.SEAL, true),
    THREE_DIRECTIONS_SEAL   ("Sealing Technique: Three Directions Seal", R.JONIN, null, null, null, 55,480, Use.TARGETED, Pose.SEAL, true),
    MONKEY_YANG_SUPPRESSION ("Adamantine Seal: Monkey Yang Suppression", R.JONIN, null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    LEAF_GALE               ("Leaf Gale",                 R.GENIN,   null, null, null, 25,100, Use.MELEE, Pose.PALM, true),
    LEAF_RISING_WIND        ("Leaf Rising Wind",          R.GENIN,   null, null, null, 25,100, Use.MELEE, Pose.PALM, true),
    LEAF_DROP               ("Leaf Drop",                  R.GENIN,   null, null, null, 25,100, Use.AREA, Pose.PUNCH, true),
    LEAF_GREAT_WHIRLWIND    ("Leaf Great Whirlwind",       R.CHUNIN,  null, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    LEAF_STRONG_WHIRLWIND   ("Leaf Strong Whirlwind",      R.CHUNIN,  null, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    LEAF_COILING_WHIRLWIND  ("Leaf Coiling Whirlwind",     R.CHUNIN,  null, null, null, 35,160, Use.MELEE, Pose.PUNCH, true),
    LEAF_FLASH_KICK         ("Leaf Flash Kick",            R.GENIN,   null, null, null, 25,100, Use.DASH, Pose.CHIDORI, true),
    LEAF_COILING_WIND       ("Leaf Coiling Wind",          R.GENIN,   null, null, null, 25,100, Use.MELEE, Pose.PALM, true),
    LEAF_GREAT_FLASH        ("Leaf Great Flash",           R.GENIN,   null, null, null, 25,100, Use.DASH, Pose.THROW, true),
    LEAF_GUST               ("Leaf Gust",                  R.GENIN,   null, null, null, 25,100, Use.MELEE, Pose.PALM, true),
    LEAF_ROCK_DESTROYING_RISE("Leaf Rock-Destroying Rise", R.CHUNIN,  null, null, null, 35,160, Use.AREA, Pose.PUNCH, true),
    /**
     * Requires the EIGHT_GATES mode but, unlike the LEE-clan entries, names no clan. Through
     * learnableBy, any clan that can use the mode and passes the molding gate qualifies.
     */
    ADAMANTINE_STRENGTH_WHIRLWIND("Violent: Leaf Adamantine-Strength Whirlwind", R.JONIN, null, null, Mode.EIGHT_GATES, 55,240, Use.AREA, Pose.SEAL, true),
    LITTLE_TOE_ATTACK       ("Little Toe Attack",         R.JONIN,   null, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    DOUBLE_DYNAMIC_ENTRY    ("Double Dynamic Entry",      R.GENIN,   null, null, null, 25,100, Use.DASH, Pose.THROW, true),
    DYNAMIC_ACTION          ("Dynamic Action",            R.GENIN,   null, null, null, 25,100, Use.MELEE, Pose.PUNCH, true),
    INTERSECTION_METHOD     ("Intersection Method",       R.CHUNIN,  null, null, null, 35,320, Use.SELF, Pose.CHARGE, true),
    SOSHUGA                 ("Soshuga",                   R.CHUNIN,  null, null, null, 35,160, Use.MELEE, Pose.PUNCH, true),
    DRUNKEN_FIST            ("Drunken Fist",              R.CHUNIN,  null, null, null, 35,320, Use.SELF, Pose.CHARGE, true),
    SEASICKNESS_FIST        ("Seasickness Fist",          R.CHUNIN,  null, null, null, 35,320, Use.SELF, Pose.CHARGE, true),
    YOUTH_FULL_POWER        ("Youth Full Power",          R.GENIN,   null, null, null, 25,200, Use.SELF, Pose.CHARGE, true),
    ONE_MAN_FRONT_LOTUS     ("One-Man Front Lotus",       R.JONIN,   null, null, Mode.EIGHT_GATES, 55,240, Use.AREA, Pose.PUNCH, true),
    CRANE_WING_FORMATION    ("Crane Wing Formation",      R.KAGE,    null, null, Mode.EIGHT_GATES, 90,480, Use.DASH, Pose.THROW, true),
    FRONT_LOTUS_PALMS_REVOLVING("Front Lotus: Eight Trigrams Palms Revolving Heaven", R.KAGE, null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    UNSEALING_TECHNIQUE     ("Unsealing Technique",       R.GENIN,   null, null, null, 25,100, Use.PROJECTILE, Pose.THROW, true),
    ENCLOSING_TECHNIQUE     ("Enclosing Technique",      R.GENIN,   null, null, null, 25,200, Use.SELF, Pose.CHARGE, true),
    UNSEALING_SHURIKEN      ("Unsealing Technique: Shuriken", R.GENIN, null, null, null, 25,100, Use.PROJECTILE, Pose.THROW, true),
    UNSEALING_IRON_DOME     ("Unsealing Technique: Segmented Iron Dome", R.CHUNIN, null, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    BINDING_METEOR          ("Manipulated Tools: Binding Meteor", R.CHUNIN, null, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    HEAVENLY_CHAIN_DISASTER ("Manipulated Tools: Heavenly Chain Disaster", R.JONIN, null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    EXPLODING_DRAGON_STRIKE ("Exploding Dragon Strike",   R.CHUNIN,  null, null, null, 35,160, Use.PROJECTILE, Pose.SEAL, true),
    BASHOSEN_COIL_OF_FIRE   ("Bashosen: Coil of Fire",    R.JONIN,   ChakraNature.FIRE, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    BASHOSEN_COIL_OF_WIND   ("Bashosen: Coil of Wind",    R.JONIN,   ChakraNature.WIND, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    ADAMANTINE_PRISON_WALL  ("Adamantine Prison Wall",    R.CHUNIN,  null, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    EARTH_DRAGON_BULLET     ("Earth Release: Earth Dragon Bullet", R.CHUNIN, ChakraNature.EARTH, null, null, 35,160, Use.PROJECTILE, Pose.SEAL, true),
    EARTH_FLOW_RIVER        ("Earth Release: Earth Flow River", R.CHUNIN, ChakraNature.EARTH, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    EARTH_SHADOW_CLONE      ("Earth Release: Shadow Clone", R.CHUNIN, ChakraNature.EARTH, null, null, 35,400, Use.SELF, Pose.SEAL, true),
    ROOF_TILE_SHURIKEN      ("Roof Tile Shuriken",        R.CHUNIN,  null, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    FIVE_RELEASE_GREAT_COMBO("Five Release Great Combo Technique", R.JONIN, null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    WOOD_LOCKING_WALL       ("Wood Release: Wood Locking Wall", R.CHUNIN, null, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    WOOD_HOTEI              ("Wood Release: Hotei Technique", R.KAGE, null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    TOP_TRANSFORMED_BUDDHA  ("Top Transformed Buddha",    R.KAGE,    null, null, Mode.SAGE, 90,480, Use.TARGETED, Pose.SEAL, true),
    WORLD_OF_FLOWERING_TREES("Wood Release: Advent of a World of Flowering Trees", R.KAGE, null, null, null, 90,960, Use.AREA, Pose.SEAL, true),
    NATIVITY_OF_A_WORLD_OF_TREES("Wood Release Secret Technique: Nativity of a World of Trees", R.KAGE, null, null, null, 90,480, Use.AREA, Pose.SUMMON, true),
    GATE_OF_THE_GREAT_GOD   ("Sage Art: Gate of the Great God", R.KAGE, null, null, Mode.SAGE, 90,480, Use.AREA, Pose.SUMMON, true),
    RASHOMON                ("Summoning: Rashomon",       R.JONIN,   null, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    QUINTUPLE_RASHOMON      ("Summoning: Quintuple Rashomon", R.KAGE, null, null, null, 90,960, Use.SELF, Pose.SEAL, true),
    BRINGER_OF_DARKNESS     ("Bringer-of-Darkness Technique", R.JONIN, null, null, null, 55,360, Use.TARGETED, Pose.SEAL, true),
    WATER_TRUMPET           ("Water Release: Water Trumpet", R.GENIN, ChakraNature.WATER, null, null, 25,100, Use.PROJECTILE, Pose.SEAL, true),
    WATER_FANG_BULLET       ("Water Release: Water Fang Bullet", R.CHUNIN, ChakraNature.WATER, null, null, 35,160, Use.AREA, Pose.SUMMON, true),
    WATER_COLLIDING_WAVE    ("Water Release: Water Colliding Wave", R.JONIN, ChakraNature.WATER, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    WATER_SEVERING_WAVE     ("Water Release: Water Severing Wave", R.JONIN, ChakraNature.WATER, null, null, 55,240, Use.TARGETED, Pose.PALM, true),
    WATER_BINDING           ("Water Release: Water Binding", R.CHUNIN, ChakraNature.WATER, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    TORNADO_OF_WATER        ("Tornado of Water",          R.CHUNIN,  ChakraNature.WATER, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    HEAVENLY_WEEPING        ("Heavenly Weeping",          R.CHUNIN,  ChakraNature.WATER, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    DANCE_OF_THE_CRESCENT_MOON("Dance of the Crescent Moon", R.CHUNIN, null, null, null, 35,160, Use.DASH, Pose.THROW, true),
    MUTUALLY_MULTIPLYING_TAGS("Mutually Multiplying Explosive Tags", R.KAGE, null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    AFTERIMAGE_CLONE        ("Afterimage Clone",          R.JONIN,   null, null, null, 55,600, Use.SELF, Pose.SEAL, true),
    PHOENIX_FLOWER_NAIL_CRIMSON("Fire Release: Phoenix Sage Flower Nail Crimson", R.JONIN, ChakraNature.FIRE, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    YASAKA_MAGATAMA         ("Yasaka Magatama",           R.KAGE,    null, null, Mode.SHARINGAN, 90,480, Use.PROJECTILE, Pose.THROW, true),
    SUSANOO_TSUKUMO         ("Susanoo: Tsukumo",           R.KAGE,    null, null, Mode.SHARINGAN, 90,480, Use.PROJECTILE, Pose.THROW, true),
    VACUUM_WAVE             ("Wind Release: Vacuum Wave", R.CHUNIN,  ChakraNature.WIND, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    VACUUM_SERIAL_WAVES     ("Wind Release: Vacuum Serial Waves", R.CHUNIN, ChakraNature.WIND, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    VACUUM_BLADE            ("Wind Release: Vacuum Blade", R.CHUNIN,  ChakraNature.WIND, null, null, 35,160, Use.MELEE, Pose.PALM, true),
    WIND_WAVES              ("Wind Waves",                R.JONIN,   ChakraNature.WIND, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    CURSED_TONGUE_ERADICATION_SEAL("Cursed Tongue Eradication Seal", R.JONIN, null, null, null, 55,480, Use.TARGETED, Pose.SEAL, true),
    SELF_CURSING_SEAL       ("Self-Cursing Seal",         R.JONIN,   null, null, null, 55,480, Use.SELF, Pose.CHARGE, true),
    SNAKE_CLONE             ("Snake Clone Technique",     R.CHUNIN,  null, null, null, 35,400, Use.SELF, Pose.SEAL, true),
    SLY_MIND_AFFECT         ("Sly Mind Affect Technique", R.CHUNIN,  null, null, null, 35,240, Use.TARGETED, Pose.SEAL, true),
    TWIN_SNAKES_MUTUAL_DEATH("Twin Snakes Mutual Death Technique", R.JONIN, null, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    ARMOUR_OF_SAND          ("Armour of Sand",             R.GENIN,   null, null, null, 25,200, Use.SELF, Pose.CHARGE, true),
    SAND_SHURIKEN           ("Sand Shuriken",             R.GENIN,   null, null, null, 25,100, Use.PROJECTILE, Pose.THROW, true),
    SAND_DRIZZLE            ("Sand Drizzle",               R.GENIN,   null, null, null, 25,100, Use.AREA, Pose.SEAL, true),
    SUCCESSIVE_SAND_DRIZZLE ("Successive Shots Sand Drizzle", R.CHUNIN, null, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    SAND_CLONE              ("Sand Clone",                R.GENIN,   null, null, null, 25,250, Use.SELF, Pose.SEAL, true),
    THIRD_EYE               ("Third Eye",                 R.GENIN,   null, null, null, 15,100, Use.NONE, Pose.SEAL, true),
    DESERT_SUSPENSION       ("Desert Suspension",         R.CHUNIN,  null, null, null, 35,320, Use.SELF, Pose.CHARGE, true),
    SAND_BINDING_PRISON     ("Sand Binding Prison",        R.CHUNIN,  null, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    SAND_RESTRAINING        ("Sand Restraining Technique", R.GENIN,   null, null, null, 25,140, Use.TARGETED, Pose.SEAL, true),
    SAND_WATERFALL_FUNERAL  ("Sand Waterfall Funeral",    R.CHUNIN,  null, null, null, 35,160, Use.TARGETED, Pose.PALM, true),
    SAND_WATERFALL_IMPERIAL_FUNERAL("Sand Waterfall Imperial Funeral", R.JONIN, null, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    QUICKSAND_WATERFALL_FLOW("Quicksand Waterfall Flow", R.JONIN,    null, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    DESERT_WAVE             ("Desert Wave",                R.JONIN,   null, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    DESERT_HAND             ("Desert: Hand",               R.CHUNIN,  null, null, null, 35,160, Use.PULL, Pose.THROW, true),
    SAND_PILLAR             ("Sand Pillar",               R.CHUNIN,  null, null, null, 35,160, Use.AREA, Pose.SUMMON, true),
    PRISON_SAND_BURIAL      ("Prison Sand Burial",        R.JONIN,   null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    SAND_HAIL               ("Sand Hail",                 R.CHUNIN,  null, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    SAND_BULLET             ("Sand Bullet",               R.GENIN,   null, null, null, 25,100, Use.PROJECTILE, Pose.SEAL, true),
    SAND_MESH               ("Sand Mesh",                 R.CHUNIN,  null, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    SAND_SPEAR              ("Sand Spear",                R.CHUNIN,  null, null, null, 35,160, Use.TARGETED, Pose.SEAL, true),
    SAND_SWORD              ("Sand Sword",                R.CHUNIN,  null, null, null, 35,160, Use.MELEE, Pose.PALM, true),
    SAND_CASTLE_WOLF_HORN   ("Sand Castle Wolf Horn",     R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.SUMMON, true),
    MONSTROUS_SAND_ARM      ("Monstrous Sand Arm",        R.GENIN,   null, null, null, 25,100, Use.MELEE, Pose.PALM, true),
    AIR_SAND_PROTECTIVE_WALL("Air Sand Protective Wall", R.KAGE, null, null, null, 90,960, Use.SELF, Pose.SEAL, true),
    SHIELD_OF_SHUKAKU       ("Ultimately Hard Absolute Defence: Shield of Shukaku", R.KAGE, null, null, null, 90,960, Use.SELF, Pose.SEAL, true),
    SPEAR_OF_SHUKAKU        ("Ultimately Hard Absolute Attack: Spear of Shukaku", R.KAGE, null, null, null, 90,480, Use.TARGETED, Pose.SEAL, true),
    CONCEALED_SAND_PICTURE_CAT("Concealed Sand Picture Cat", R.CHUNIN, null, null, null, 21,160, Use.NONE, Pose.SEAL, true),
    DESERT_LAYERED_FUNERAL_SEAL("Desert Layered Imperial Funeral Seal", R.KAGE, null, null, null, 90,960, Use.TARGETED, Pose.SEAL, true),
    FEIGNING_SLEEP          ("Feigning Sleep Technique",  R.JONIN,   null, null, null, 55,480, Use.SELF, Pose.CHARGE, true),
    BREAKTHROUGH            ("Wind Release: Breakthrough", R.GENIN, ChakraNature.WIND, null, null, 25,100, Use.AREA, Pose.SEAL, true),
    GREAT_BREAKTHROUGH      ("Wind Release: Great Breakthrough", R.CHUNIN, ChakraNature.WIND, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    INFINITE_SAND_CLOUD_BREAKTHROUGH("Wind Release: Infinite Sand Cloud \u2014 Great Breakthrough", R.KAGE, ChakraNature.WIND, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    SAND_BUCKSHOT           ("Wind Release: Sand Buckshot", R.CHUNIN, ChakraNature.WIND, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    MULTI_LAYERED_GALE      ("Wind Release: Multi-Layered Gale", R.JONIN, ChakraNature.WIND, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    GREAT_SICKLE_WEASEL     ("Wind Release: Great Sickle Weasel Technique", R.CHUNIN, ChakraNature.WIND, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    CAST_NET                ("Wind Release: Cast Net",     R.JONIN,   ChakraNature.WIND, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    GREAT_CAST_NET          ("Wind Release: Great Cast Net", R.KAGE, ChakraNature.WIND, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    WIND_CUTTER             ("Wind Release: Wind Cutter Technique", R.JONIN, ChakraNature.WIND, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    QUICK_BEHEADING_DANCE   ("Summoning: Quick Beheading Dance", R.JONIN, ChakraNature.WIND, null, null, 55,240, Use.DASH, Pose.THROW, true),
    SUMMON_KAMATARI         ("Summoning Technique: Kamatari", R.CHUNIN, ChakraNature.WIND, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    DUST_WIND               ("Dust Wind Technique",       R.GENIN,   null, null, null, 18,150, Use.NONE, Pose.SEAL, true),
    AIR_CURRENT_WILD_DANCE  ("Wind Release: Air Current Wild Dance", R.CHUNIN, ChakraNature.WIND, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    GREAT_TASK_OF_THE_DRAGON("Wind Release: Great Task of the Dragon", R.JONIN, ChakraNature.WIND, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    GREAT_WIND_PROTECTIVE_WALL("Wind Release: Great Wind Protective Wall", R.JONIN, ChakraNature.WIND, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    FLASHING_FIREWORKS      ("Wind Release: Flashing Fireworks", R.JONIN, ChakraNature.WIND, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    BLACK_SECRET_MACHINE_ONE_SHOT("Black Secret Technique: Machine One Shot", R.CHUNIN, null, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    BLACK_SECRET_MACHINE_TRIPLE_SHOT("Black Secret Technique: Machine Triple Shot", R.JONIN, null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    BLACK_SECRET_SALAMANDER ("Black Secret Technique: Salamander", R.JONIN, null, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    MECHANICAL_LIGHT_SHIELD_BLOCK("Mechanical Light Shield Block", R.JONIN, null, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    POISON_MIST_HELL        ("Poison Mist Hell: Hundred Continuous Firing", R.JONIN, null, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    SKILFUL_ACHIEVEMENT     ("Puppet Performance: Skilful Achievement with a Human Body", R.JONIN, null, null, null, 55,480, Use.TARGETED, Pose.SEAL, true),
    MACHINERY_TRIANGLES     ("Red Secret Technique: Machinery Triangles", R.JONIN, null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    MANIPULATING_ATTACK_BLADES("Manipulating Attack Blades", R.CHUNIN, null, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    CHIKAMATSU_TEN_PUPPETS  ("White Secret Technique: The Chikamatsu Collection of Ten Puppets", R.KAGE, null, null, null, 90,1200, Use.SELF, Pose.SEAL, true),
    CHIKAMATSU_HEAVEN_ATTACK("White Secret Technique: Chikamatsu Ten Puppets \u2014 Heaven Attack", R.KAGE, null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    UEMATSU_TEN_PUPPETS     ("Reverse White Secret Technique: The Uematsu Collection of Ten Puppets", R.KAGE, null, null, null, 90,1200, Use.SELF, Pose.SEAL, true),
    COLLECTION_OF_ILLUSIONS ("White Secret Technique Secret Art: Collection of Illusions", R.JONIN, null, null, null, 55,360, Use.TARGETED, Pose.SEAL, true),
    LION_CLOSING_ROAR       ("Sealing Technique: Lion Closing Roar", R.KAGE, null, null, null, 90,960, Use.TARGETED, Pose.SEAL, true),
    THREE_JEWELS_SUCTION_CRUSHING("Three Jewels Suction Crushing", R.JONIN, null, null, null, 55,240, Use.PULL, Pose.THROW, true),
    ONES_OWN_LIFE_REINCARNATION("One's Own Life Reincarnation", R.KAGE, null, null, null, 90,1200, Use.SELF, Pose.SEAL, true),
    HEAVENLY_PUNISHMENT     ("Heavenly Punishment",       R.JONIN,   null, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    AIR_GOLD_DUST_WALL      ("Air Gold Dust Protective Wall", R.KAGE, null, null, null, 90,960, Use.SELF, Pose.SEAL, true),
    GOLD_DUST_IMPERIAL_FUNERAL("Magnet Release: Gold Dust Imperial Funeral", R.KAGE, null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    WATER_BLADE             ("Water Release: Water Blade Technique", R.JONIN, ChakraNature.WATER, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    IRON_SAND_DRIZZLE       ("Iron Sand Drizzle",         R.KAGE,    null, null, null, 90,480, Use.PROJECTILE, Pose.THROW, true),
    IRON_SAND_GATHERING_ASSAULT("Iron Sand Gathering Assault", R.KAGE, null, null, null, 90,480, Use.TARGETED, Pose.SEAL, true),
    IRON_SAND_WALL          ("Iron Sand Wall",             R.CHUNIN,  null, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    IRON_SAND_WAVE          ("Iron Sand Wave",             R.CHUNIN,  null, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    IRON_SAND_WEAPONRY      ("Iron Sand Weaponry",         R.CHUNIN,  null, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    BLACK_IRON_WINGS        ("Iron Sand: Black Iron Wings", R.JONIN, null, null, null, 55,480, Use.SELF, Pose.CHARGE, true),
    BLACK_IRON_FIST         ("Black Iron Fist",            R.CHUNIN,  null, null, null, 35,160, Use.MELEE, Pose.PALM, true),
    IRON_SAND_CLONE         ("Iron Sand Clone",           R.CHUNIN,  null, null, null, 35,400, Use.SELF, Pose.SEAL, true),
    IRON_SAND_MARKING       ("Iron Sand Marking",        R.GENIN,   null, null, null, 15,100, Use.NONE, Pose.SEAL, true),
    MAGNET_IRON_GRAIN_SEAL  ("Magnet Iron Grain Seal Palm", R.JONIN, null, null, null, 55,480, Use.TARGETED, Pose.SEAL, true),
    MAGNETIC_SEALING_BLADE  ("Magnetic Iron Sand Sealing Blade", R.JONIN, null, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    GREAT_STEAMING_EXPLOSIVE_BLAST("Scorch Release: Great Steaming Explosive Blast", R.KAGE, null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    WATER_DRAGON_BULLET     ("Water Release: Water Dragon Bullet Technique", R.JONIN, ChakraNature.WATER, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    THOUSAND_FLYING_WATER_NEEDLES("Thousand Flying Water Needles of Death", R.GENIN, ChakraNature.WATER, null, null, 25,100, Use.PROJECTILE, Pose.THROW, true),
    ICE_ROCK_DOME           ("Ice Release: Ice Rock Dome of Magnificent Nothingness", R.KAGE, null, null, null, 90,672, Use.TARGETED, Pose.SEAL, true),
    CERTAIN_KILL_ICE_SPEARS ("Certain-Kill Ice Spears",   R.CHUNIN,  null, null, null, 35,160, Use.AREA, Pose.SUMMON, true),
    LIGHTNING_WATER_DRAGON_BULLET("Lightning Water Dragon Bullet", R.KAGE, ChakraNature.WATER, null, null, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    WATER_FORMATION_PILLAR  ("Water Release: Water Formation Pillar", R.JONIN, ChakraNature.WATER, null, null, 55,240, Use.AREA, Pose.SUMMON, true),
    BONE_MUTILATION         ("Bloody Mist Sword Art: Bone Mutilation", R.KAGE, null, null, null, 90,480, Use.DASH, Pose.THROW, true),
    WATER_SPIKES            ("Water Release: Water Spikes", R.JONIN, ChakraNature.WATER, null, null, 55,240, Use.AREA, Pose.SUMMON, true),
    ARMOURED_EYE            ("Barrier Talisman: Armoured Eye", R.JONIN, null, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    LEAPING_BULLET_SHELL_TOWER("Leaping Bullet Shell Tower", R.KAGE, null, null, null, 90,480, Use.AREA, Pose.SUMMON, true),
    SHADOW_STROKE           ("Shadow Stroke",             R.KAGE,    null, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    PASSING_TYPHOON         ("Wind Release: Passing Typhoon", R.KAGE, ChakraNature.WIND, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    DROWNING_WATER_BLOB     ("Drowning Water Blob Technique", R.CHUNIN, null, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    WATER_GUN_TWO_GUNS      ("Water Gun: Two Guns",       R.CHUNIN, ChakraNature.WATER, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    GREAT_WATER_ARM         ("Water Release: Great Water Arm Technique", R.CHUNIN, ChakraNature.WATER, null, null, 35,160, Use.MELEE, Pose.PALM, true),
    GREAT_WATER_LEG         ("Water Release: Great Water Leg Technique", R.CHUNIN, ChakraNature.WATER, null, null, 35,160, Use.MELEE, Pose.PALM, true),
    TATE_EBOSHI             ("Water Release: Tate Eboshi", R.JONIN,   ChakraNature.WATER, null, null, 55,240, Use.AREA, Pose.PUNCH, true),
    WATER_HAIL              ("Water Release: Water Hail",  R.CHUNIN,  ChakraNature.WATER, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    FIRST_AXE_STRIKE        ("First Axe Strike",          R.JONIN,   null, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    STEAMING_MULTISTORIED_BUILDING("Demonic Illusion: Steaming Multistoried Building", R.KAGE, null, null, null, 90,720, Use.TARGETED, Pose.SEAL, true),
    STEAMING_DANGER_TYRANNY ("Steaming Danger Tyranny",   R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.CHARGE, true),
    SLEEVE_CUTTER           ("Steaming Danger Tyranny: Sleeve Cutter", R.KAGE, null, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    SUMMON_GIANT_CLAM       ("Summoning Technique: Giant Clam", R.JONIN, null, null, null, 38,360, Use.NONE, Pose.SEAL, true),
    WATER_BALLOON           ("Water Balloon Technique",   R.GENIN,   ChakraNature.WATER, null, null, 25,100, Use.PROJECTILE, Pose.SEAL, true),
    EARTH_SPIDER_SEWING     ("Longsword Ninja Art: Earth Spider Sewing", R.JONIN, null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    MASSACRE_METHOD_FORMATION("Longsword Ninja Art: Massacre Method Formation", R.JONIN, null, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    BLASTING_BRIDLE         ("Blastsword Technique: Blasting Bridle Repeating Death", R.JONIN, null, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    FANGS_RUSH              ("Fang's Rush",               R.JONIN,   null, null, null, 55,240, Use.DASH, Pose.CHIDORI, true),
    DEPTH_CHARGE            ("Lightning Release: Depth Charge", R.JONIN, ChakraNature.LIGHTNING, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    LIGHTNING_FANG          ("Lightning Release: Lightning Fang", R.JONIN, ChakraNature.LIGHTNING, null, null, 55,240, Use.TARGETED, Pose.SEAL, true),
    THUNDER_GATE            ("Lightning Release: Thunder Gate", R.KAGE, ChakraNature.LIGHTNING, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    THUNDERSWORDS_THUNDERBOLT("Thunderswords Technique: Thunderbolt", R.JONIN, ChakraNature.LIGHTNING, null, null, 55,240, Use.TARGETED, Pose.SEAL, true),
    SHARP_HAIR_SPEAR        ("Sharp Hair Spear: Might",   R.JONIN,   null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    PRISONER_CURSED_SEAL    ("Prisoner Cursed Seal",      R.JONIN,   null, null, null, 55,480, Use.TARGETED, Pose.SEAL, true),
    CLEAR_MIRROR_STILL_WATER("Water Release: Clear Mirror Still Water", R.JONIN, ChakraNature.WATER, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    LIGHTNING_CHAKRA_MODE   ("Lightning Release Chakra Mode", R.KAGE, ChakraNature.LIGHTNING, null, null, 90,960, Use.SELF, Pose.CHARGE, true),
    LIGHTNING_STRAIGHT      ("Lightning Straight",        R.KAGE,    ChakraNature.LIGHTNING, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    LIGHTNING_OPPRESSION_CHOP("Lightning Oppression Horizontal Chop", R.KAGE, ChakraNature.LIGHTNING, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    DOUBLE_LARIAT           ("Lightning Release: Double Lariat", R.KAGE, ChakraNature.LIGHTNING, null, null, 90,480, Use.DASH, Pose.THROW, true),
    IRON_CLAW               ("Iron Claw",                R.KAGE,    null, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    RAIKAGE_ELBOW           ("Elbow",                    R.KAGE,    null, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    RAIKAGE_DROP_KICK       ("Drop Kick",                R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.PUNCH, true),
    ACROBAT                 ("Acrobat",                  R.KAGE,    null, null, null, 90,480, Use.MELEE, Pose.PUNCH, true),
    DISTURBANCE_TAIJUTSU    ("Disturbance Taijutsu",     R.JONIN,   null, null, null, 55,240, Use.MELEE, Pose.PUNCH, true),
    HEADBUTT                ("Headbutt",                 R.JONIN,   null, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    OCTOPUS_LEG_CLONE       ("Octopus Leg Clone Technique", R.KAGE, null, null, null, 90,1200, Use.SELF, Pose.SEAL, true),
    OCTOPUS_HOLD            ("Sealing Technique: Octopus Hold", R.KAGE, null, null, null, 90,672, Use.TARGETED, Pose.SEAL, true),
    SUPERVIBRATO_SWORDS     ("Supervibrato Lightning Release Swords", R.KAGE, ChakraNature.LIGHTNING, null, null, 90,480, Use.DASH, Pose.THROW, true),
    TAILED_BEAST_EIGHT_TWISTS("Tailed Beast Eight Twists", R.KAGE, null, null, Mode.BEAST_CLOAK, 90,480, Use.AREA, Pose.SEAL, true),
    TAILED_BEAST_LARIAT     ("Tailed Beast Lariat",      R.KAGE,    null, null, Mode.BEAST_CLOAK, 90,480, Use.DASH, Pose.THROW, true),
    CLOUD_DECEPTION_BEHEADING("Cloud-Style Deception Beheading", R.JONIN, null, null, null, 55,240, Use.GAP_CLOSER, Pose.THROW, true),
    REVERSE_MIST_BEHEADING  ("Reverse Mist Beheading",   R.JONIN,   null, null, null, 55,240, Use.DASH, Pose.THROW, true),
    CAT_CLAW                ("Cat Claw",                 R.CHUNIN,  null, null, null, 35,160, Use.MELEE, Pose.PALM, true),
    CAT_FLAME_ROARING_FIRE  ("Cat Flame Roaring Fire",    R.KAGE,    ChakraNature.FIRE, null, null, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    CLAW_CREATION           ("Claw Creation Technique",   R.CHUNIN,  null, null, null, 35,320, Use.SELF, Pose.CHARGE, true),
    FLYING_CLAW             ("Flying Claw",               R.JONIN,   null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    GREAT_CAT_CLAW_ATTACK   ("Great Cat Claw Attack",     R.KAGE,    null, null, Mode.BEAST_CLOAK, 90,480, Use.MELEE, Pose.PALM, true),
    MOUSE_HAIRBALL          ("Mouse Hairball",            R.KAGE,    null, null, Mode.BEAST_CLOAK, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    DOUBLE_BLACK_PANTHER    ("Double Black Panther",      R.KAGE,    ChakraNature.LIGHTNING, null, null, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    WAVE_OF_INSPIRATION     ("Lightning Release: Wave of Inspiration", R.JONIN, ChakraNature.LIGHTNING, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    CRESCENT_MOON_BEHEADING ("Cloud-Style Crescent Moon Beheading", R.JONIN, null, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    CLOUD_REVERSE_BEHEADING ("Cloud-Style Reverse Beheading", R.JONIN, null, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    THUNDER_BOMB            ("Lightning Release Co-Operation: Thunder Bomb", R.JONIN, ChakraNature.LIGHTNING, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    THUNDERBOLT             ("Lightning Release: Thunderbolt", R.CHUNIN, ChakraNature.LIGHTNING, null, null, 35,160, Use.TARGETED, Pose.SEAL, true),
    ILLUSION_FLASH_PILLAR   ("Lightning Release: Lightning Illusion Flash of Lightning Pillar", R.JONIN, ChakraNature.LIGHTNING, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    FURIOUS_TAIL_STRIKE     ("Furious Tail Strike",      R.KAGE,    null, null, Mode.BEAST_CLOAK, 90,480, Use.MELEE, Pose.PALM, true),
    TAIL_SWEEP              ("Tail Sweep",               R.KAGE,    null, null, Mode.BEAST_CLOAK, 90,480, Use.AREA, Pose.SEAL, true),
    LIGHT_WEIGHT_ROCK       ("Earth Release: Light-Weight Rock Technique", R.JONIN, ChakraNature.EARTH, null, null, 55,480, Use.SELF, Pose.CHARGE, true),
    ULTRALIGHT_WEIGHT_ROCK  ("Earth Release: Ultralight-Weight Rock Technique", R.KAGE, ChakraNature.EARTH, null, null, 90,960, Use.SELF, Pose.CHARGE, true),
    ULTRA_ADDED_WEIGHT_ROCK ("Earth Release: Ultra-Added-Weight Rock Technique", R.KAGE, ChakraNature.EARTH, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    MOVING_EARTH_CORE       ("Earth Release: Moving Earth Core", R.KAGE, ChakraNature.EARTH, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    GREAT_MOVING_EARTH_CORE ("Earth Release: Great Moving Earth Core", R.KAGE, ChakraNature.EARTH, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    ROCK_CLONE              ("Rock Clone Technique",     R.CHUNIN,  ChakraNature.EARTH, null, null, 35,400, Use.SELF, Pose.SEAL, true),
    AKUTA                   ("Akuta",                   R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    /**
     * Use.NONE and a cost of 63 are stored for other code. The gates treat this entry like any
     * other learn-only KAGE entry with no mode.
     */
    DUSTLESS_BEWILDERING_COVER("Dustless Bewildering Cover",R.KAGE,    null, null, null, 63,720, Use.NONE, Pose.SEAL, true),
    OPENING_EARTH_EXCAVATION("Earth Release: Opening Earth Rising Excavation", R.JONIN, ChakraNature.EARTH, null, null, 55,240, Use.AREA, Pose.SUMMON, true),
    ROCK_SHELTER            ("Earth Release: Rock Shelter",R.JONIN,   ChakraNature.EARTH, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    ASH_STONE_SEAL          ("Lava Release: Ash Stone Seal Technique", R.JONIN, null, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    REVERSE_ANTLION         ("Earth Release: Reverse Antlion", R.JONIN, ChakraNature.EARTH, null, null, 55,240, Use.PULL, Pose.THROW, true),
    SANDWICH_TECHNIQUE      ("Earth Release: Sandwich Technique", R.JONIN, ChakraNature.EARTH, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    FLOWER_FRUIT_MOUNTAIN   ("Flower\u2013Fruit Mountain",    R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    SCORCHING_ARMOURED_FIST ("Lava Release: Scorching Armoured Fist", R.KAGE, null, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    SCORCHING_STREAM_ROCK   ("Lava Release: Scorching Stream Rock Technique", R.KAGE, null, null, null, 90,480, Use.PROJECTILE, Pose.THROW, true),
    MONKEY_FLAME_ARSON      ("Monkey Flame Arson",       R.KAGE,    ChakraNature.FIRE, null, null, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    ERUPTING_STRONG_FOOT    ("Erupting Strong Foot",      R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.PUNCH, true),
    HORN_BREAKING           ("Horn Breaking",             R.KAGE,    null, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    BUBBLES_TECHNIQUE       ("Water Release: Bubbles Technique", R.CHUNIN, ChakraNature.WATER, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    BUBBLES_BROAD_DEFENCE   ("Water Release: Bubbles Technique \u2014 Broad Defence", R.JONIN, ChakraNature.WATER, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    BUBBLES_DRIFT           ("Water Release: Bubbles Technique \u2014 Drift", R.JONIN, ChakraNature.WATER, null, null, 55,480, Use.SELF, Pose.CHARGE, true),
    BUBBLES_INK             ("Water Release: Bubbles Technique \u2014 Ink", R.JONIN, ChakraNature.WATER, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    EXPLOSIVE_BUBBLE        ("Explosive Bubble",         R.JONIN,   null, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    DROWNING_BUBBLE         ("Drowning Bubble Technique", R.JONIN,   null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    BLINDING_BUBBLES        ("Blinding Bubbles Technique",R.CHUNIN,  null, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    BUBBLE_CLONE            ("Bubble Clone Technique",   R.CHUNIN,  null, null, null, 35,400, Use.SELF, Pose.SEAL, true),
    SOAP_BUBBLE_SLIME       ("Soap Bubble Slime",        R.JONIN,   null, null, Mode.BEAST_CLOAK, 55,240, Use.AREA, Pose.SEAL, true),
    ACID_PERMEATION         ("Acid Permeation",          R.KAGE,    null, null, Mode.BEAST_CLOAK, 90,480, Use.MELEE, Pose.PALM, true),
    LEECH_GAP               ("Leech Gap",                R.KAGE,    null, null, null, 90,480, Use.PULL, Pose.THROW, true),
    WILD_WATER_WAVE         ("Water Release: Wild Water Wave", R.CHUNIN, ChakraNature.WATER, null, null, 35,160, Use.PROJECTILE, Pose.SEAL, true),
    HIDING_IN_SCALE_POWDER  ("Hiden: Hiding in Scale Powder Technique", R.JONIN, null, null, null, 38,360, Use.NONE, Pose.SEAL, true),
    FU_COCOON               ("Cocoon",                   R.JONIN,   null, null, null, 55,480, Use.SELF, Pose.CHARGE, true),
    NET_SHAPED_PRISON       ("Net-Shaped Prison",        R.JONIN,   null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    TAKIGAKURE_WHIRLWIND    ("Takigakure Whirlwind",     R.JONIN,   ChakraNature.WIND, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    WAVE_TRANSMISSION       ("Wave Transmission Technique", R.CHUNIN, null, null, null, 21,160, Use.NONE, Pose.SEAL, true),
    IAI_BEHEADING           ("Iai Beheading",            R.KAGE,    null, null, null, 90,480, Use.GAP_CLOSER, Pose.THROW, true),
    DANCING_BLADE_RISK      ("Dancing Blade Risk",       R.KAGE,    null, null, null, 90,480, Use.DASH, Pose.THROW, true),
    SAMURAI_FLASH           ("Flash",                   R.JONIN,   null, null, null, 55,240, Use.DASH, Pose.CHIDORI, true),
    SAMURAI_SABRE           ("Samurai Sabre Technique", R.JONIN,   null, null, null, 55,480, Use.SELF, Pose.CHARGE, true),
    CHAKRA_SHOCKWAVE_SLASH  ("Chakra Shockwave Slash",   R.KAGE,    null, null, null, 90,480, Use.PROJECTILE, Pose.THROW, true),
    FALLING_DESCENT_BLADE   ("Dance of the Sickle Blade: Falling Descent Blade", R.KAGE, null, null, null, 90,480, Use.DASH, Pose.THROW, true),
    EXPLODING_FLAME_FORMATION("Fire Release: Exploding Flame Formation", R.KAGE, ChakraNature.FIRE, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    SUMMON_IBUSE            ("Summoning Technique: Ibuse", R.KAGE, null, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    IBUSE_POISONING         ("Summoning: Ibuse Poisoning", R.KAGE, null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    CROW_CLONE              ("Crow Clone Technique",     R.JONIN,   null, null, null, 55,600, Use.SELF, Pose.SEAL, true),
    CLONE_GREAT_EXPLOSION   ("Clone Great Explosion",   R.JONIN,   null, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    MIRROR_HEAVEN_EARTH_CHANGE("Demonic Illusion: Mirror Heaven and Earth Change", R.KAGE, null, null, Mode.SHARINGAN, 90,720, Use.TARGETED, Pose.SEAL, true),
    EPHEMERAL               ("Ephemeral",               R.JONIN,   null, null, null, 55,480, Use.AREA, Pose.SEAL, true),
    EARLY_SACRIFICE         ("Early Sacrifice",         R.JONIN,   null, null, null, 38,360, Use.NONE, Pose.SEAL, true),
    SENSING_BARRIER_PASS    ("Sensing Barrier Pass Technique", R.JONIN, null, null, null, 38,360, Use.NONE, Pose.SEAL, true),
    CHAKRA_SUPPRESSION      ("Chakra Suppression Technique", R.CHUNIN, null, null, null, 24,240, Use.NONE, Pose.SEAL, true),
    TRANSCRIPTION_SEAL_AMATERASU("Transcription Seal: Amaterasu", R.KAGE, null, null, Mode.SHARINGAN, 90,480, Use.TARGETED, Pose.SEAL, true),
    STARCH_SYRUP_CAPTURING_FIELD("Water Release: Starch Syrup Capturing Field", R.JONIN, ChakraNature.WATER, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    SWORD_OF_TOTSUKA        ("Sword of Totsuka",        R.KAGE,    null, null, Mode.SHARINGAN, 90,960, Use.TARGETED, Pose.SEAL, true),
    YATA_MIRROR             ("Yata Mirror",              R.KAGE,    null, null, Mode.SHARINGAN, 90,960, Use.SELF, Pose.SEAL, true),
    AMPLIFICATION_SUMMONING ("Amplification Summoning Technique", R.KAGE, null, null, Mode.RINNEGAN, 90,480, Use.SELF, Pose.SEAL, true),
    ASURA_ATTACK            ("Asura Attack",             R.KAGE,    null, null, Mode.RINNEGAN, 90,480, Use.PROJECTILE, Pose.THROW, true),
    FLAMING_ARROW_AMAZING_ABILITY("Flaming Arrow of Amazing Ability", R.KAGE, null, null, Mode.RINNEGAN, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    FLAMING_ARROW_WARHEAD   ("Flaming Arrow Missiles",    R.KAGE,    null, null, Mode.RINNEGAN, 90,480, Use.PROJECTILE, Pose.THROW, true),
    BLOCKING_ABSORPTION_SEAL("Blocking Technique Absorption Seal", R.JONIN, null, null, Mode.RINNEGAN, 55,480, Use.SELF, Pose.SEAL, true),
    CHAKRA_DISGUISE         ("Chakra Disguise",          R.CHUNIN,  null, null, null, 24,240, Use.NONE, Pose.SEAL, true),
    FIVE_SEAL_BARRIER       ("Five-Seal Barrier",        R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.SEAL, true),
    HIDDEN_DOORWAY          ("Hidden Doorway Technique",  R.CHUNIN,  null, null, null, 24,240, Use.NONE, Pose.SEAL, true),
    MAGIC_LANTERN_BODY      ("Magic Lantern Body Technique", R.KAGE, null, null, null, 90,960, Use.SELF, Pose.CHARGE, true),
    MIRRORED_SUDDEN_ATTACKER("Mirrored Sudden Attacker Technique", R.JONIN, null, null, null, 55,240, Use.GAP_CLOSER, Pose.THROW, true),
    RAIN_TIGER_AT_WILL      ("Rain Tiger at Will Technique", R.KAGE, ChakraNature.WATER, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    SHAPESHIFTING           ("Shapeshifting Technique",   R.JONIN,   null, null, null, 38,360, Use.NONE, Pose.SEAL, true),
    EXPLODING_WATER_COLLIDING_WAVE("Water Release: Exploding Water Colliding Wave", R.JONIN, ChakraNature.WATER, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    AIR_BULLETS             ("Wind Release: Air Bullets", R.CHUNIN,  ChakraNature.WIND, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    GALE_PALM               ("Wind Release: Gale Palm",  R.CHUNIN,  ChakraNature.WIND, null, null, 35,160, Use.PROJECTILE, Pose.SEAL, true),
    DANCE_OF_THE_SHIKIGAMI  ("Dance of the Shikigami",   R.JONIN,   null, null, null, 55,480, Use.SELF, Pose.CHARGE, true),
    PAPER_CHAKRAM           ("Paper Chakram",             R.JONIN,   null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    PAPER_CLONE             ("Paper Clone",              R.CHUNIN,  null, null, null, 35,400, Use.SELF, Pose.SEAL, true),
    PAPER_DRIZZLE           ("Paper Drizzle",             R.JONIN,   null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    PAPER_PERSON_OF_GOD     ("Paper Person of God Technique", R.KAGE, null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    PAPER_OCEAN             ("Paper Ocean",              R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    PILLAR_ENCIRCLEMENT     ("Water Release: Pillar Encirclement", R.CHUNIN, ChakraNature.WATER, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    WATER_SHARK_BULLET      ("Water Release: Water Shark Bullet Technique", R.CHUNIN, ChakraNature.WATER, null, null, 35,160, Use.PROJECTILE, Pose.SEAL, true),
    GREAT_SHARK_BULLET      ("Water Release: Great Shark Bullet Technique", R.JONIN, ChakraNature.WATER, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    FIVE_FEEDING_SHARKS     ("Water Release: Five Feeding Sharks", R.JONIN, ChakraNature.WATER, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    THOUSAND_FEEDING_SHARKS ("Water Release: A Thousand Feeding Sharks", R.KAGE, ChakraNature.WATER, null, null, 90,480, Use.PROJECTILE, Pose.THROW, true),
    FOUR_SHARKS_RAIN        ("Water Release: Four Sharks Rain", R.JONIN, ChakraNature.WATER, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    GREAT_EXPLODING_WATER_COLLIDING_WAVE("Water Release: Great Exploding Water Colliding Wave", R.KAGE, ChakraNature.WATER, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    SUBTERRANEAN_VOYAGE     ("Earth Release: Subterranean Voyage", R.JONIN, ChakraNature.EARTH, null, null, 38,360, Use.NONE, Pose.SEAL, true),
    SAMEHADA_FUSION         ("Samehada Fusion",          R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.CHARGE, true),
    CLAY_C2_DRAGON          ("Explosive Clay C2 Dragon", R.JONIN,   null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    /**
     * The 200 cost and 2400-tick cooldown are data only. Nothing in this enum reads chakraCost or
     * cooldownTicks.
     */
    CLAY_C0                 ("C0",                      R.KAGE,    null, null, null, 200,2400, Use.AREA, Pose.SEAL, true),
    CLAY_CLONE              ("Clay Clone",              R.CHUNIN,  null, null, null, 35,400, Use.SELF, Pose.SEAL, true),
    SUICIDE_BOMBING_CLONE   ("Suicide Bombing Clone",   R.JONIN,   null, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    EXPLOSIVE_CLAY_DOLLS    ("Explosive Clay Dolls",    R.CHUNIN,  null, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    CLAY_BIRD_FLIGHT        ("Explosive Clay: Clay Bird", R.CHUNIN, null, null, null, 35,320, Use.SELF, Pose.CHARGE, true),
    IWAGAKURE_KINJUTSU      ("Iwagakure Kinjutsu: Hand Mouths", R.JONIN, null, null, null, 55,480, Use.SELF, Pose.CHARGE, true),
    HUNDRED_PUPPETS         ("Red Secret Technique: Performance of a Hundred Puppets", R.KAGE, null, null, null, 90,1200, Use.SELF, Pose.SEAL, true),
    EIGHT_WAVES_OF_NEEDLES  ("Prepared Puppet: Eight Waves of Needles", R.JONIN, null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    PROSTHETIC_ARM_SENBON   ("Puppet Technique: Prosthetic Arm Senbon", R.CHUNIN, null, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    THOUSAND_HANDS_MANIPULATION("Thousand Hands Manipulation Force", R.KAGE, null, null, null, 90,480, Use.MELEE, Pose.PUNCH, true),
    MEMORY_CONCEALING_SAND  ("Memory-Concealing Manipulative Sand Technique", R.JONIN, null, null, null, 55,480, Use.TARGETED, Pose.SEAL, true),
    HIRUKO_TAIL             ("Hiruko: Poison Tail",       R.CHUNIN,  null, null, null, 35,160, Use.MELEE, Pose.PALM, true),
    SCORPION_CORE_THREADS   ("Puppet Technique: Chakra Threads", R.GENIN, null, null, null, 25,100, Use.PULL, Pose.THROW, true),
    KAKUZU_EARTH_SPEAR      ("Earth Release: Earth Spear", R.JONIN,  ChakraNature.EARTH, null, null, 55,480, Use.SELF, Pose.CHARGE, true),
    INTELLIGENT_HARD_WORK   ("Fire Release: Intelligent Hard Work", R.JONIN, ChakraNature.FIRE, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    PRESSURE_DAMAGE         ("Wind Release: Pressure Damage", R.JONIN, ChakraNature.WIND, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    STRANGE_MASK_EXPLODING_FLAME("Strange Mask: Exploding Flame", R.JONIN, ChakraNature.FIRE, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    EVENT_RECORDING         ("Event Recording",          R.CHUNIN,  null, null, null, 21,160, Use.NONE, Pose.SEAL, true),
    MAYFLY                  ("Mayfly",                   R.JONIN,   null, null, null, 38,360, Use.NONE, Pose.SEAL, true),
    HIDING_WITH_CAMOUFLAGE  ("Hiding with Camouflage Technique", R.CHUNIN, null, null, null, 24,240, Use.NONE, Pose.SEAL, true),
    PROJECTION              ("Projection Technique",     R.CHUNIN,  null, null, null, 21,160, Use.NONE, Pose.SEAL, true),
    TEMPORARY_PARALYSIS     ("Temporary Paralysis Technique", R.JONIN, null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    YOMOTSU_HIRASAKA        ("Yomotsu Hirasaka",        R.KAGE,    null, null, null, 90,480, Use.GAP_CLOSER, Pose.THROW, true),
    BLACK_ZETSU_POSSESSION  ("Possession",               R.KAGE,    null, null, null, 90,960, Use.TARGETED, Pose.SEAL, true),
    EIGHT_BRANCHES          ("Eight Branches Technique", R.KAGE,    null, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    TEN_THOUSAND_SNAKES     ("Formation of Ten Thousand Snakes", R.KAGE, null, null, null, 90,480, Use.PROJECTILE, Pose.THROW, true),
    MANY_SHADOW_SNAKE_HANDS ("Many Hidden Shadow Snake Hands", R.JONIN, null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    FOUR_BLACK_SNAKES       ("Four Black Snakes Formation", R.JONIN, null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    SLITHERING_SNAKE_MODE   ("Slithering Snake Mode",     R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.CHARGE, true),
    SOFT_PHYSIQUE_MODIFICATION("Soft Physique Modification", R.CHUNIN, null, null, null, 35,160, Use.PULL, Pose.THROW, true),
    SNAKE_MOUTH_BIND        ("Snake Mouth Bind",          R.JONIN,   null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    SNAKE_RECONNECTION      ("Snake Reconnection Technique", R.JONIN, null, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    SELF_HEALING            ("Self-Healing Technique",   R.CHUNIN,  null, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    TRIPLE_RASHOMON         ("Summoning: Triple Rashomon", R.KAGE,   null, null, null, 90,960, Use.SELF, Pose.SEAL, true),
    KUSANAGI_LONGSWORD      ("Sword of Kusanagi: Longsword of the Sky", R.KAGE, null, null, null, 90,480, Use.TARGETED, Pose.SEAL, true),
    VANISHING_FACIAL_COPY   ("Vanishing Facial Copy Technique", R.JONIN, null, null, null, 38,360, Use.NONE, Pose.SEAL, true),
    CASUALTY_PUPPET         ("Casualty Puppet",          R.JONIN,    null, null, null, 55,600, Use.SELF, Pose.SEAL, true),
    WHITE_SNAKE_POSSESSION  ("White Snake Possession",    R.KAGE,    null, null, null, 90,960, Use.TARGETED, Pose.SEAL, true),
    SUMMON_MANDA            ("Summoning: Manda",          R.KAGE,    null, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    UNDERWORLD_TURNOVER     ("Space-Time Technique Formula: Underworld Turnover", R.KAGE, null, null, null, 90,480, Use.GAP_CLOSER, Pose.THROW, true),
    YIN_HEALING_WOUND_DESTRUCTION("Yin Healing Wound Destruction", R.JONIN, null, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    DEAD_SOUL               ("Dead Soul Technique",       R.JONIN,   null, null, null, 55,480, Use.TARGETED, Pose.SEAL, true),
    BODY_FLUID_SHEDDING     ("Body Fluid Shedding Technique", R.JONIN, null, null, null, 38,360, Use.NONE, Pose.SEAL, true),
    INORGANIC_REINCARNATION ("Sage Art: Inorganic Reincarnation", R.KAGE, null, null, Mode.SAGE, 90,480, Use.AREA, Pose.SUMMON, true),
    WHITE_RAGE              ("Sage Art: White Rage Technique", R.KAGE, null, null, Mode.SAGE, 90,480, Use.AREA, Pose.SEAL, true),
    WHITE_SNAKE_SAGE_MODE   ("White Snake Sage Mode",     R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.CHARGE, true),
    STRANGE_TRANSMISSION    ("Strange Transmission Distant Shadow", R.CHUNIN, null, null, null, 21,160, Use.NONE, Pose.SEAL, true),
    CHAKRA_ABSORBING_SNAKES ("Chakra Absorbing Snakes",   R.JONIN,   null, null, null, 55,240, Use.TARGETED, Pose.PALM, true),
    CHAKRA_DRAINING_SEAL    ("Chakra Draining Seal",      R.JONIN,   null, null, null, 55,480, Use.TARGETED, Pose.SEAL, true),
    CLONE_SNAKES            ("Clone Snakes",             R.CHUNIN,  null, null, null, 35,400, Use.SELF, Pose.SEAL, true),
    EARTH_SHORE_RETURN      ("Earth Release: Earth Shore Return", R.CHUNIN, ChakraNature.EARTH, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    TWIN_DEMONS             ("Attack of the Twin Demons", R.JONIN,   null, null, null, 55,240, Use.MELEE, Pose.PUNCH, true),
    /**
     * KAGUYA is recorded but not enforced on a learn-only entry. A non-Kaguya player with a
     * passing CHUNIN rank and stat 7 is learnableBy, and unlockedFor then keeps the jutsu without
     * any clan test.
     */
    DANCE_OF_THE_CAMELLIA   ("Dance of the Camellia",     R.CHUNIN,  null, Clan.KAGUYA, null, 35,160, Use.MELEE, Pose.PALM, true),
    DANCE_OF_THE_WILLOW     ("Dance of the Willow",      R.JONIN,   null, Clan.KAGUYA, null, 55,240, Use.MELEE, Pose.PUNCH, true),
    DANCE_OF_THE_CLEMATIS_VINE("Dance of the Clematis: Vine", R.JONIN, null, Clan.KAGUYA, null, 55,240, Use.PULL, Pose.THROW, true),
    DANCE_OF_THE_CLEMATIS_FLOWER("Dance of the Clematis: Flower", R.KAGE, null, Clan.KAGUYA, null, 90,480, Use.MELEE, Pose.PALM, true),
    TEN_FINGER_DRILLING_BULLETS("Ten-Finger Drilling Bullets", R.JONIN, null, Clan.KAGUYA, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    CURSED_SEAL_OF_EARTH    ("Cursed Seal of Earth",    R.JONIN,   null, null, null, 55,480, Use.SELF, Pose.CHARGE, true),
    SOUND_FOUR_CURSED_SEALS ("Sound Four's Cursed Seals", R.CHUNIN, null, null, null, 35,320, Use.SELF, Pose.CHARGE, true),
    BARRIER_METHOD_FORMATION("Barrier Method Formation",  R.CHUNIN,  null, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    FOUR_BLACK_FOGS         ("Four Black Fogs Formation", R.CHUNIN,  null, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    ARHAT_FIST              ("Arhat Fist",               R.CHUNIN,  null, null, null, 35,160, Use.MELEE, Pose.PUNCH, true),
    EARTH_PRISON_DOME       ("Earth Release Barrier: Earth Prison Dome of Magnificent Nothingness", R.JONIN, ChakraNature.EARTH, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    EARTH_MAUSOLEUM_DUMPLING("Earth Release: Earth Mausoleum Dumpling", R.CHUNIN, ChakraNature.EARTH, null, null, 35,160, Use.PROJECTILE, Pose.SEAL, true),
    SPIDER_STICKING_SPIT    ("Spider Sticking Spit",    R.CHUNIN,  null, null, null, 35,160, Use.PROJECTILE, Pose.SEAL, true),
    SPIDER_BIND             ("Spider Bind",              R.CHUNIN,  null, null, null, 35,224, Use.TARGETED, Pose.SEAL, true),
    SPIDER_WEB_AREA         ("Spider Web Area",          R.CHUNIN,  null, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    SPIDER_WEB_FLOWER       ("Spider Web Flower",        R.CHUNIN,  null, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    SPIDER_WEB_UNROLLING    ("Spider Web Unrolling",     R.CHUNIN,  null, null, null, 35,320, Use.SELF, Pose.SEAL, true),
    SPIDER_COCOON           ("Spider Cocoon",            R.JONIN,   null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    RAIN_OF_SPIDERS         ("Rain of Spiders",          R.JONIN,   null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    ARMOUR_OF_STICKY_GOLD   ("Armour of Sticky Gold",    R.JONIN,   null, null, null, 55,480, Use.SELF, Pose.CHARGE, true),
    SUMMON_KYODAIGUMO       ("Summoning: Kyodaigumo",    R.JONIN,   null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    MULTIPLE_CONNECTED_FISTS("Multiple Connected Fists", R.CHUNIN,  null, null, null, 35,160, Use.MELEE, Pose.PUNCH, true),
    MULTIPLE_CONNECTED_FEET ("Multiple Connected Feet",   R.CHUNIN,  null, null, null, 35,160, Use.MELEE, Pose.PUNCH, true),
    MULTIPLE_CONNECTED_WHIRLWINDS("Multiple Connected Whirlwinds", R.CHUNIN, null, null, null, 35,160, Use.DASH, Pose.THROW, true),
    PARASITE_DEMON_DEMOLITION("Parasite Demon Demolition Technique", R.JONIN, null, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    DARK_SEALING_METHOD     ("Dark Sealing Method",      R.JONIN,   null, null, null, 55,480, Use.TARGETED, Pose.SEAL, true),
    ILLUSIONARY_WARRIORS_MELODY("Demonic Flute: Illusionary Warriors Manipulating Melody", R.JONIN, null, null, null, 55,360, Use.TARGETED, Pose.SEAL, true),
    SUMMON_DOKI             ("Summoning: Doki",          R.JONIN,   null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    REVOLT_OF_THE_DEMON_WORLD("Revolt of the Demon World", R.JONIN, null, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    RESONATING_ECHO_DRILL   ("Resonating Echo Drill",   R.CHUNIN,  null, null, null, 35,160, Use.MELEE, Pose.PALM, true),
    PISTON_FIST             ("Piston Fist",              R.JONIN,   null, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    PISTON_FIST_STYLE_ONE   ("Piston Fist: Style One",   R.KAGE,   null, null, null, 90,480, Use.MELEE, Pose.PALM, true),

    BROADAXE                ("Broadaxe",                 R.JONIN,   null, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    JET_BOOSTER_JUMP        ("Jet Booster Jump",         R.JONIN,   null, null, null, 55,240, Use.DASH, Pose.THROW, true),
    MULTIPLE_LOTUS_CANNONS  ("Multiple Lotus Nonself Connected Cannons", R.KAGE, null, null, null, 90,480, Use.PROJECTILE, Pose.THROW, true),
    CELL_REGEN_ABSORPTION   ("Cellular Regeneration Absorption", R.JONIN, null, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    CELL_REGEN_EJECTION     ("Cellular Regeneration Ejection", R.JONIN, null, null, null, 55,600, Use.SELF, Pose.SEAL, true),
    JUGO_CURSED_TRANSFORMATION("Jugo's Cursed Transformation", R.JONIN, null, null, null, 55,480, Use.SELF, Pose.CHARGE, true),
    /**
     * UZUMAKI on a learn-only entry, with the same consequence: learnableBy and the learned branch
     * of unlockedFor never compare clans.
     */
    MINDS_EYE_OF_THE_KAGURA ("Mind's Eye of the Kagura",  R.CHUNIN,  null, Clan.UZUMAKI, null, 21,160, Use.NONE, Pose.SEAL, true),
    TIGHT_BINDING_GOLDEN_CHAIN("Tight Binding Golden Chain Technique", R.KAGE, null, Clan.UZUMAKI, null, 90,672, Use.TARGETED, Pose.SEAL, true),
    SUMMON_IRON_MAIDEN      ("Summoning: Iron Maiden",   R.JONIN,   null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    SUMMON_TORTURE_CHAMBER  ("Summoning: Torture Chamber", R.JONIN, null, null, null, 55,360, Use.TARGETED, Pose.SEAL, true),
    PARASITE_CLONE          ("Parasite Clone",           R.CHUNIN,  null, null, null, 35,400, Use.SELF, Pose.SEAL, true),
    OBJECT_MANIPULATION     ("Object Manipulation Technique", R.JONIN, null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    SHIN_SPACE_TIME         ("Shin Uchiha's Space-Time Dojutsu", R.JONIN, null, null, Mode.SHARINGAN, 55,240, Use.GAP_CLOSER, Pose.THROW, true),
    EIGHTY_GODS_VACUUM_ATTACK("Eighty Gods Vacuum Attack", R.KAGE, null, null, null, 90,480, Use.MELEE, Pose.PUNCH, true),
    EXPANSIVE_TRUTH_SEEKING_BALL("Expansive Truth-Seeking Ball", R.KAGE, null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    GOD_NATIVITY_OF_A_WORLD_OF_TREES("God: Nativity of a World of Trees", R.KAGE, null, null, null, 90,672, Use.TARGETED, Pose.SEAL, true),
    HAIR_BINDING            ("Hair Binding Technique",   R.JONIN,   null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    HEAVENLY_ICE_CHAMBER    ("Heavenly Ice Chamber",      R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    RABBIT_HAIR_NEEDLE      ("Rabbit Hair Needle",        R.KAGE,    null, null, null, 90,480, Use.PROJECTILE, Pose.THROW, true),
    WILL_MATERIALISATION    ("Will Materialisation",      R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.CHARGE, true),
    CREATION_OF_ALL_THINGS  ("Creation of All Things Technique", R.KAGE, null, null, null, 90,1200, Use.SELF, Pose.SEAL, true),
    DEVA_PATH               ("Deva Path",                R.KAGE,    null, null, Mode.RINNEGAN, 90,480, Use.AREA, Pose.SEAL, true),
    DRILLING_HAND_SAGE_LIGHTNING("Drilling Hand of Sage Lightning", R.KAGE, ChakraNature.LIGHTNING, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    TELEPORTATION_SEAL      ("Teleportation Seal",       R.JONIN,   null, null, null, 55,240, Use.GAP_CLOSER, Pose.THROW, true),
    DESTRUCTIVE_JINRAI      ("Destructive Jinrai",       R.KAGE,    ChakraNature.LIGHTNING, null, null, 90,480, Use.DASH, Pose.CHIDORI, true),
    HINOKAGUTSUCHI          ("Hinokagutsuchi",           R.KAGE,    ChakraNature.FIRE, null, Mode.SHARINGAN, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    LIGHTNING_FLASH_PALM    ("Lightning Flash Palm",      R.JONIN,   ChakraNature.LIGHTNING, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    AMENOMIHASHIRA          ("Amenomihashira",            R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.PUNCH, true),
    BIG_TRUTH_SEEKING_BALL  ("Big Truth-Seeking Ball",    R.KAGE,    null, null, null, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    FIERCE_ATTACK_WIND_SPHERE("Fierce Attack Wind Sphere", R.KAGE,   ChakraNature.WIND, null, null, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    HANDS_OF_BONDS          ("Hands of Bonds",            R.KAGE,    null, null, null, 90,480, Use.MELEE, Pose.PUNCH, true),
    SIX_PATHS_KUNITSUKAMI   ("Six Paths: Kunitsukami",    R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.CHARGE, true),
    SWIFT_WIND_WALL         ("Swift Wind Wall",           R.JONIN,   ChakraNature.WIND, null, null, 55,480, Use.SELF, Pose.SEAL, true),
    GOLDEN_WHEEL_REINCARNATION_EXPLOSION("Golden Wheel Reincarnation Explosion", R.KAGE, null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    LOCALISED_REINCARNATION_EXPLOSION("Localised Reincarnation Explosion", R.KAGE, null, null, null, 90,480, Use.TARGETED, Pose.SEAL, true),
    PUPPET_REINCARNATION    ("Puppet Reincarnation",     R.JONIN,    null, null, null, 55,600, Use.SELF, Pose.SEAL, true),
    PUPPET_CURSING_SPHERE   ("Puppet-Cursing Sphere",    R.JONIN,   null, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    SILVER_WHEEL_REINCARNATION_EXPLOSION("Silver Wheel Reincarnation Explosion", R.KAGE, null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    TENSEIGAN_CHAKRA_MODE   ("Tenseigan Chakra Mode",     R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.CHARGE, true),
    CAGED_HEAT_ARSON_PRISON ("Caged Heat Arson Prison",   R.KAGE,    ChakraNature.FIRE, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    CHAKRA_EDIBLE_CREATION  ("Chakra Edible Creation",    R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.SEAL, true),
    DEEP_CRIMSON_SPIRAL     ("Deep Crimson Spiral",        R.KAGE,    null, null, null, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    BLAZE_BULLET           ("Fire Release Bullet: Blaze", R.KAGE,   ChakraNature.FIRE, null, null, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    FLASH_SLICE            ("Flash Slice",               R.KAGE,    null, null, null, 90,480, Use.DASH, Pose.THROW, true),
    INUKAITAKERUNOMIKOTO   ("Inukaitakerunomikoto",      R.KAGE,    null, null, null, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    POWERFUL_BREATH         ("Lightning Release Bullet: Powerful Breath", R.KAGE, ChakraNature.LIGHTNING, null, null, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    /**
     * The RASENGAN pose gives an 8-tick windup regardless of rank. This learn-only KAGE entry
     * needs stat 18 through learnableBy.
     */
    METEORITE_RASENGAN      ("Meteorite Rasengan",        R.KAGE,    null, null, null, 90,480, Use.MELEE, Pose.RASENGAN, true),
    MONKEY_ROCK             ("Monkey Rock",               R.KAGE,    ChakraNature.EARTH, null, null, 90,480, Use.PROJECTILE, Pose.THROW, true),
    PHEASANT_HUNTER        ("Pheasant Hunter",           R.KAGE,    null, null, null, 90,480, Use.PROJECTILE, Pose.THROW, true),
    WATER_BULLET_ORCA       ("Water Release Bullet: Orca", R.KAGE,   ChakraNature.WATER, null, null, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    TORRENT_BULLET         ("Water Release: Torrent Bullet", R.JONIN, ChakraNature.WATER, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    TAKAMIMUSUBINOKAMI      ("Takamimusubinokami",       R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.CHARGE, true),
    OTSUTSUKI_TELEPORTATION ("Otsutsuki Teleportation",   R.KAGE,    null, null, null, 90,480, Use.GAP_CLOSER, Pose.THROW, true),
    AMANOHABAYA             ("Amanohabaya",               R.KAGE,    null, null, null, 90,480, Use.PROJECTILE, Pose.THROW, true),
    FURIOUS_SMELTING        ("Furious Smelting",          R.KAGE,    null, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    ODACHI_MOW_DOWN         ("Odachi Mow Down",           R.KAGE,    null, null, null, 90,480, Use.DASH, Pose.THROW, true),
    AMENOSUBARUBOSHINOMIKOTO("Amenosubaruboshinomikoto",  R.KAGE,    null, null, null, 90,480, Use.PULL, Pose.THROW, true),
    AMENOSUBARU_GYOKKO      ("Amenosubaruboshinomikoto: Gyokko", R.KAGE, null, null, null, 90,480, Use.PROJECTILE, Pose.THROW, true),
    AMENOSUBARU_RYUGU       ("Amenosubaruboshinomikoto: Ryugu", R.KAGE, null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    EARTH_CORRIDOR          ("Earth Release: Earth Corridor", R.JONIN, ChakraNature.EARTH, null, null, 55,240, Use.AREA, Pose.SUMMON, true),
    ORIGAMI_REPLACEMENT     ("Origami Replacement Technique", R.JONIN, null, null, null, 38,360, Use.NONE, Pose.SEAL, true),
    TEMPORAL_REWIND         ("Temporal Rewind",           R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.SEAL, true),
    BLACK_HOLY_HAMMER       ("Black Holy Hammer",         R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.PUNCH, true),
    DAIHAKOTEN              ("Daihakoten",                R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.SEAL, true),
    DAIKOKUTEN_DIVINE_DESCENT("Daikokuten: Divine Descent", R.KAGE,   null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    DAIKOKUTEN_FALLING_STAR ("Daikokuten: Falling Star",  R.KAGE,    null, null, null, 90,480, Use.PROJECTILE, Pose.THROW, true),
    DAIKOKUTEN_KARMA_FLAME  ("Daikokuten: Karma Flame",   R.KAGE,    null, null, null, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    SUKUNAHIKONA_TWIN_CRASH ("Daikokuten: Sukunahikona: Twin Crash", R.KAGE, null, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    GENJUTSU_COMMUNICATION  ("Genjutsu Communication",     R.CHUNIN,  null, null, null, 21,160, Use.NONE, Pose.SEAL, true),
    INSTANT_EARTH_BURIAL    ("Instant Earth Burial",      R.KAGE,    ChakraNature.EARTH, null, null, 90,480, Use.AREA, Pose.SUMMON, true),
    LACQUER_BLOOM           ("Lacquer Bloom",             R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.SUMMON, true),
    PIERCING_FUNERAL_FOOT   ("Piercing Funeral Foot",     R.KAGE,    null, null, null, 90,480, Use.MELEE, Pose.PALM, true),
    SUKUNAHIKONA_INSTANT_APPEARANCE("Sukunahikona: Instant Appearance", R.KAGE, null, null, null, 90,480, Use.GAP_CLOSER, Pose.THROW, true),
    SUKUNAHIKONA_RAIN_OF_EARLY_SUMMER("Sukunahikona: Rain of Early Summer", R.KAGE, null, null, null, 90,480, Use.PROJECTILE, Pose.THROW, true),
    SUKUNAHIKONA_RAPID_SUCCESSION("Sukunahikona: Rapid Succession", R.KAGE, null, null, null, 90,480, Use.PROJECTILE, Pose.THROW, true),
    DAIKOKUTEN_COLLAPSE     ("Daikokuten: Collapse",      R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    SOARING_FLAME_BULLET    ("Fire Release: Soaring Flame Bullet Technique", R.JONIN, ChakraNature.FIRE, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    KAMA_DISCHARGE          ("Kama: Discharge",           R.KAGE,    null, null, null, 90,480, Use.TARGETED, Pose.PALM, true),
    KAMA_GREAT_BURIAL_WAVE  ("Kama: Great Burial Wave",   R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    REVERSE_SCALE           ("Reverse Scale",             R.JONIN,   null, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    REVOLVING_BLADE_DANCE   ("Revolving Blade Dance",     R.JONIN,   null, null, null, 55,240, Use.DASH, Pose.THROW, true),
    SCALE_FRAGMENT          ("Scale Fragment",            R.JONIN,   null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    SHAPE_TRANSFORMATION_STRIKE("Shape Transformation: Strike", R.JONIN, null, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    THORN_EXPLOSION         ("Thorn Explosion",           R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.SUMMON, true),
    TRACKING_CRIMSON_BULLET ("Tracking Crimson Bullet",   R.JONIN,   null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    VIOLENT_ARM             ("Violent Arm",               R.JONIN,   null, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    DESTRUCTION_BEAM        ("Destruction Beam",          R.KAGE,    null, null, null, 90,480, Use.TARGETED, Pose.PALM, true),
    GREAT_CRUSHING_FUNERAL  ("Great Crushing Funeral",    R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.PUNCH, true),
    RISING_THORN            ("Rising Thorn",              R.JONIN,   null, null, null, 55,240, Use.AREA, Pose.SUMMON, true),
    RUNWAY_BOOSTER          ("Runway Booster",            R.JONIN,   null, null, null, 55,240, Use.DASH, Pose.THROW, true),
    SELF_DESTRUCTION        ("Self-Destruction",          R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    DARK_CLOUD              ("Dark Cloud",                R.JONIN,   null, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    PLANET_BRANDING_BLAST   ("Lava Release: Planet-Branding Blast", R.KAGE, null, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    IMPALING_SPEAR_TREE     ("Impaling Spear Tree",       R.KAGE,    null, null, null, 90,480, Use.AREA, Pose.SUMMON, true),
    MINI_TAILED_BEAST_BALL_SNIPER("Miniature Tailed Beast Ball Sniper Shot", R.KAGE, null, null, null, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    REFLECTION              ("Reflection",                 R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.SEAL, true),
    FLAME_ATTACK            ("Fire Release: Flame Attack", R.JONIN,   ChakraNature.FIRE, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    FIVE_FIRE_GODS_FAN      ("Sage Art: Five Fire Gods' Fan of Flames", R.KAGE, ChakraNature.FIRE, null, Mode.SAGE, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    FROG_SUPPRESSION        ("Sealing Technique: Frog Suppression", R.KAGE, null, null, null, 90,672, Use.TARGETED, Pose.SEAL, true),
    TRUE_FIRE_FLAMING_MOUNTAIN("Summoning: True Fire of the Flaming Mountain", R.KAGE, ChakraNature.FIRE, null, null, 90,480, Use.AREA, Pose.SEAL, true),
    TEN_DIRECTIONS          ("Ten Directions",             R.KAGE,    null, null, null, 90,1200, Use.SELF, Pose.SEAL, true),
    TOAD_SMOKE             ("Toad Smoke Technique",      R.JONIN,   null, null, null, 38,360, Use.NONE, Pose.SEAL, true),
    TOAD_SPYING            ("Toad Spying Technique",     R.CHUNIN,  null, null, null, 21,160, Use.NONE, Pose.SEAL, true),
    TRUE_FIRE_OF_SAMADHI    ("True Fire of Samadhi",      R.KAGE,    ChakraNature.FIRE, null, Mode.SAGE, 90,480, Use.PROJECTILE, Pose.SEAL, true),
    BORUTO_STREAM           ("Boruto Stream",             R.CHUNIN,  null, null, null, 35,160, Use.MELEE, Pose.PUNCH, true),
    COMPRESSION_RASENGAN    ("Compression Rasengan",       R.CHUNIN,  null, null, null, 35,160, Use.MELEE, Pose.RASENGAN, true),
    SUPER_COMPRESSION_RASENGAN("Super Compression Rasengan", R.JONIN, null, null, null, 55,240, Use.MELEE, Pose.RASENGAN, true),
    LIGHTNING_BALL_SHURIKEN ("Improvised Secret Technique: Lightning Ball Shuriken", R.CHUNIN, ChakraNature.LIGHTNING, null, null, 35,160, Use.PROJECTILE, Pose.THROW, true),
    KARMA_SEAL              ("Kama",                      R.KAGE,    null, null, null, 90,960, Use.SELF, Pose.CHARGE, true),
    THUNDERCLAP_ARROW       ("Lightning Release: Thunderclap Arrow", R.JONIN, ChakraNature.LIGHTNING, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    THUNDERCLAP_WAVE        ("Lightning Release: Thunderclap Wave", R.JONIN, ChakraNature.LIGHTNING, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    RASENGAN_UNISON         ("Rasengan: Unison",          R.KAGE,    null, null, null, 90,480, Use.MELEE, Pose.RASENGAN, true),
    STUDENT_TEACHER_RASENGAN("Student and Teacher: Rasengan", R.JONIN, null, null, null, 55,240, Use.MELEE, Pose.RASENGAN, true),
    SURGING_SEA             ("Water Release: Surging Sea", R.CHUNIN, ChakraNature.WATER, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    LIGHTNING_BALL          ("Lightning Ball",            R.CHUNIN,  ChakraNature.LIGHTNING, null, null, 35,160, Use.PROJECTILE, Pose.SEAL, true),
    BANQUET_OF_LIGHTNING    ("Lightning Burial: Banquet of Lightning", R.JONIN, ChakraNature.LIGHTNING, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    LIGHTNING_STRIKE_ARMOUR ("Lightning Strike Armour",   R.JONIN,   ChakraNature.LIGHTNING, null, null, 55,480, Use.SELF, Pose.CHARGE, true),
    OHIRUME                 ("Ohirume",                  R.KAGE,   null, null, Mode.SHARINGAN, 90,720, Use.TARGETED, Pose.SEAL, true),
    GREAT_SNAKE_THRUST      ("Great Snake Thrust",        R.JONIN,   null, null, null, 55,240, Use.MELEE, Pose.PALM, true),
    HIDDEN_SHADOW_SNAKE_BURIAL("Hidden Shadow Snake Burial", R.JONIN, null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    HIDDEN_SHADOW_WILD_SNAKE_HANDS("Hidden Shadow Wild Snake Hands", R.JONIN, null, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    SNAKE_LIGHTNING         ("Lightning Release: Snake Lightning", R.JONIN, ChakraNature.LIGHTNING, null, null, 55,240, Use.PROJECTILE, Pose.SEAL, true),
    LIGHTNING_STRIKE        ("Lightning Strike",          R.CHUNIN,  ChakraNature.LIGHTNING, null, null, 35,160, Use.MELEE, Pose.PALM, true),
    SAGE_GREAT_SNAKE_LIGHTNING("Sage Art: Great Snake Lightning", R.KAGE, ChakraNature.LIGHTNING, null, Mode.SAGE, 90,480, Use.AREA, Pose.SEAL, true),
    SNAKE_SPYING            ("Snake Spying Technique",     R.CHUNIN,  null, null, null, 21,160, Use.NONE, Pose.SEAL, true),
    NET_SHADOW_PARALYSIS    ("Net Shadow Paralysis Technique", R.JONIN, null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    SHADOW_CAGE             ("Shadow Cage Technique",     R.JONIN,   null, null, null, 55,336, Use.TARGETED, Pose.SEAL, true),
    CHAKRA_LOCK_ON          ("Chakra Lock-On",            R.CHUNIN,  null, null, null, 21,160, Use.NONE, Pose.SEAL, true),
    EMPTY_CRASH             ("Empty Crash",               R.CHUNIN,  null, null, null, 35,160, Use.AREA, Pose.PUNCH, true),
    PARTIAL_MULTI_SIZE      ("Partial Multi-Size Technique", R.CHUNIN, null, null, null, 35,160, Use.MELEE, Pose.PALM, true),
    GOZU_TENNO              ("Gozu Tenno",                R.JONIN,   null, null, null, 55,240, Use.AREA, Pose.SEAL, true),
    WATER_SPIRIT_WAVE       ("Water Release: Water Spirit Wave", R.CHUNIN, ChakraNature.WATER, null, null, 35,160, Use.AREA, Pose.SEAL, true),
    MULTIPLE_WATER_SPIRIT_WAVE("Water Release: Multiple Water Spirit Wave", R.JONIN, ChakraNature.WATER, null, null, 55,240, Use.PROJECTILE, Pose.THROW, true),
    GHOST_FIRE              ("Genjutsu: Ghost Fire",      R.CHUNIN,  null, null, null, 35,240, Use.TARGETED, Pose.SEAL, true),
    /**
     * The last constant, closed by the semicolon. It requires BYAKUGAN but no clan, so only the
     * mode is enforced.
     */
    EIGHT_TRIGRAMS_VACUUM_PALM("Eight Trigrams Vacuum Palm", R.CHUNIN, null, null, Mode.BYAKUGAN, 35,160, Use.PROJECTILE, Pose.SEAL, true);

    // Not final: define() resets them from a JutsuDefinition (bundled default or datapack).
    public String displayName;
    /**
     * Read through getRank().atLeast in every gate and turned into a stat threshold by statNeeded.
     * ACADEMY also triggers the unlearned shortcut in unlockedFor and v41UnlockedFor.
     */
    public NinjaRank minRank;
    /**
     * Null means no Nature requirement. When set, affinity requires hasNature, except for an
     * Uchiha with FIREBALL.
     */
    public ChakraNature nature;
    /**
     * Null accepts every clan in affinity. A non-null clan must equal the player's clan exactly.
     */
    public Clan clan;
    /**
     * Null skips every canUseMode check. When set, it is checked in affinity, in learnableBy and
     * in both learned branches of unlockedFor.
     */
    public Mode mode;
    /**
     * chakraCost, cooldownTicks and use are carried for other code; no method in this enum reads
     * them.
     */
    public float chakraCost;
    public int cooldownTicks;
    public Use use;
    /**
     * Selects the windup in windupTicks. After construction it changes only through define.
     */
    public Pose pose;
    /**
     * True blocks the unlearned paths in unlockedFor, selfTrainable, v41UnlockedFor and
     * legacyUnlockedFor. learnableBy does not check it, and neither does unlockedFor once the
     * jutsu has been learned.
     */
    public boolean learnOnly;
    /**
     * Not a constructor parameter, so every constant starts as VARIANT until define copies a tier
     * from a JutsuDefinition.
     */
    public Tier tier = Tier.VARIANT;

    /**
     * Short aliases that keep the table columns narrow. Each field is the same NinjaRank object,
     * so comparing minRank with R.ACADEMY by == behaves exactly as comparing with
     * NinjaRank.ACADEMY.
     */
    private static final class R {
        static final NinjaRank ACADEMY = NinjaRank.ACADEMY;
        static final NinjaRank GENIN   = NinjaRank.GENIN;
        static final NinjaRank CHUNIN  = NinjaRank.CHUNIN;
        static final NinjaRank JONIN   = NinjaRank.JONIN;
        static final NinjaRank KAGE    = NinjaRank.KAGE;
    }

    /**
     * Stored on each constant as use and replaced by define. This enum only carries the value and
     * attaches no behaviour to it.
     */
    public enum Use {
        MELEE, DASH, GAP_CLOSER, PROJECTILE, TARGETED, AREA, PULL, SELF, NONE
    }

    /**
     * Each value is mapped to a windup by windupTicks. SUMMON and CHARGE are slowest at 14 ticks;
     * PUNCH, GUARD, DODGE and LEAP take the 3-tick default.
     */
    public enum Pose {
        SEAL, RASENGAN, CHIDORI, PALM, SPIN, THROW, SUMMON, CHARGE, PUNCH, KICK, GUARD, DODGE, LEAP
    }

    /** A jutsu's standing: an ordinary variant, or a Signature technique. */
    public enum Tier {
        VARIANT, SIGNATURE
    }

    /** Ticks of seal before the jutsu fires, by pose. */
    public int windupTicks() {
        // Switches on the current pose, so a definition that changes the pose also changes the
        // windup. Example: a SEAL entry such as TSUKUYOMI waits 12 ticks, while a KICK entry such
        // as DYNAMIC_ENTRY waits 4.
        return switch (pose) {
            case SEAL -> 12;
            case RASENGAN, CHIDORI -> 8;
            case SPIN, KICK -> 4;
            case PALM, THROW -> 5;
            case SUMMON, CHARGE -> 14;
            // PUNCH, GUARD, DODGE and LEAP have no case of their own and land here.
            default -> 3;
        };
    }

    /** Learn-only jutsu with no Nature or clan requirement. */
    Jutsu(String displayName, NinjaRank minRank, Mode mode, float chakraCost, int cooldownTicks, Use use, Pose pose) {
        // Forces nature and clan to null and learnOnly to true. A null mode, as in EDO_TENSEI,
        // leaves the jutsu with no mode gate.
        this(displayName, minRank, null, null, mode, chakraCost, cooldownTicks, use, pose, true);
    }

    /** Jutsu that can be gained on chakra, with an optional Nature and clan. */
    Jutsu(String displayName, NinjaRank minRank, ChakraNature nature, Clan clan, Mode mode,
          float chakraCost, int cooldownTicks, Use use, Pose pose) {
        // Used by the nine-argument entries. Because learnOnly is false, an ACADEMY entry can
        // unlock unlearned, and higher entries can pass selfTrainable, legacyUnlockedFor and
        // v41UnlockedFor.
        this(displayName, minRank, nature, clan, mode, chakraCost, cooldownTicks, use, pose, false);
    }

    /**
     * All three constructors end here. Tier is not a parameter, so it keeps its VARIANT
     * initializer until define runs. Integer literals such as 30 widen to the float chakraCost.
     */
    Jutsu(String displayName, NinjaRank minRank, ChakraNature nature, Clan clan, Mode mode,
          float chakraCost, int cooldownTicks, Use use, Pose pose, boolean learnOnly) {
        this.learnOnly = learnOnly;
        this.displayName = displayName;
        this.minRank = minRank;
        this.nature = nature;
        this.clan = clan;
        this.mode = mode;
        this.chakraCost = chakraCost;
        this.cooldownTicks = cooldownTicks;
        this.use = use;
        this.pose = pose;
    }

    /** Sets the definition-backed fields from {@code d}. */
    public void define(JutsuDefinition d) {
        // Overwrites every field the constructors set, plus tier. Enum constants are shared
        // singletons, so the change is seen by all callers at once, and later gate calls use the
        // defined values. Rules keyed on constant identity (FIREBALL, SUMMON_NINKEN, BARYON_MODE,
        // BODY_FLICKER) stay attached to those constants whatever the definition holds.
        displayName = d.name();
        minRank = d.rank();
        nature = d.nature();
        clan = d.clan();
        mode = d.mode();
        chakraCost = d.chakraCost();
        cooldownTicks = d.cooldown();
        // The definition's aiUse value becomes use.
        use = d.aiUse();
        pose = d.pose();
        learnOnly = d.learnOnly();
        // The only assignment that can make tier SIGNATURE.
        tier = d.tier();
    }

    /** {@code narutocraft:<name>}, see {@link JutsuIds#id}. */
    public ResourceLocation id() {
        // Delegates to JutsuIds; this enum keeps no id field of its own.
        return JutsuIds.id(this);
    }

    /**
     * Unlocked = learned (with the mode usable), or, once rank, clan and beast gates pass,
     * an affine academy jutsu or the Uchiha Fireball. Personas keep what they have learned.
     */
    public boolean unlockedFor(ChakraData d) {
        // A persona that has learned this jutsu skips the rank, moldableBy and beastAllows gates
        // entirely. Only the mode must still be usable, so a learned SHARINGAN entry is locked
        // whenever canUseMode(SHARINGAN) fails. For non-personas the learned check comes again
        // after those gates.
        if (d.isPersona() && d.hasLearned(this)) return mode == null || d.canUseMode(mode);
        // The rank gate fails fast, so a lower-ranked player gets false even for a learned jutsu,
        // unless the persona branch above applied.
        if (!d.getRank().atLeast(minRank)) return false;
        if (!moldableBy(d) || !beastAllows(d)) return false;   // clan / tailed-beast gate
        // Once the rank, molding and beast gates pass, a learned jutsu needs only its mode.
        // learnOnly, clan and Nature are not consulted on this path, so a learned WIND_RASENGAN
        // stays unlocked for a player without the Wind Nature.
        if (d.hasLearned(this)) return mode == null || d.canUseMode(mode);
        // Learn-only jutsu are never unlocked without learning them.
        if (learnOnly || !affinity(d)) return false;
        // Identity comparison works because R.ACADEMY is NinjaRank.ACADEMY. Any gainable academy
        // entry whose affinity passed unlocks here without learning, such as GENTLE_FIST for a
        // Hyuga or BANSHO_TENIN for a player who can use the Rinnegan mode.
        if (minRank == R.ACADEMY) return true;
        // An Uchiha unlocks Fireball without a Fire Nature.
        if (this == FIREBALL && d.getClan() == Clan.UCHIHA) return true;
        // Every other unlearned jutsu stays locked. A gainable GENIN-or-higher entry such as
        // RASENGAN passes this method only through the learned branches above.
        return false;
    }

    /** Whether the jutsu can be gained on chakra, ignoring rank and stats. */
    public boolean selfTrainable(ChakraData d) {
        // Leaves out the rank gate, the stat threshold and beastAllows, unlike unlockedFor and
        // learnableBy. Only the learn-only flag, affinity and the molding rule decide. BARYON_MODE
        // is learn-only and so is refused at the first test.
        return !learnOnly && affinity(d) && moldableBy(d);
    }

    /**
     * Rank and affinity gates plus, past the academy jutsu and the Uchiha Fireball, a
     * signature (clan, Nature, mode or Summon Ninken) and the chakra stat threshold.
     * Learn-only jutsu return false.
     */
    public boolean v41UnlockedFor(ChakraData d) {
        // Does not consult hasLearned, moldableBy or beastAllows. The result depends only on rank,
        // learnOnly, affinity, the academy and Fireball shortcuts, the signature test and the stat
        // threshold.
        if (!d.getRank().atLeast(minRank) || learnOnly || !affinity(d)) return false;
        if (minRank == R.ACADEMY) return true;     // no stat/signature gate
        // The same Fireball exemption as in affinity and unlockedFor. An Uchiha at a passing GENIN
        // rank gets FIREBALL with no Fire Nature and no stat check, while a non-Uchiha Fire user
        // goes on to meetsStat and needs level 3.
        if (this == FIREBALL && d.getClan() == Clan.UCHIHA) return true;
        // A signature is any clan, Nature or mode requirement, or SUMMON_NINKEN, whose clan rule
        // lives in affinity rather than in the clan field. RASENGAN, with all three null, has no
        // signature and is refused at any stat level.
        boolean signature = clan != null || nature != null || mode != null || this == SUMMON_NINKEN;
        if (!signature) return false;
        // Example: TSUKUYOMI (JONIN, UCHIHA, SHARINGAN) for an Uchiha who passes the rank gate and
        // can use the Sharingan is a signature. It unlocks once the jutsu's stat level is at least
        // statNeeded(JONIN) = 12.
        return meetsStat(d);                       // signature + stat threshold
    }

    /**
     * Clan, Nature and mode affinity. Fireball skips the Nature check for an Uchiha;
     * Summon Ninken needs the Inuzuka or Hatake clan.
     */
    private boolean affinity(ChakraData d) {
        // Tests return on the first failure. A non-null clan must match the player's clan exactly;
        // a null clan accepts everyone.
        if (clan != null && clan != d.getClan()) return false;
        // A required Nature must be held, except that FIREBALL is let through for an Uchiha. For
        // every other Nature-bound entry, such as PHOENIX_FLOWER, the Uchiha clan gives no
        // exemption.
        if (nature != null && !d.hasNature(nature)
            && !(this == FIREBALL && d.getClan() == Clan.UCHIHA)) return false;
        // SUMMON_NINKEN has a null clan field yet is limited to INUZUKA or HATAKE here. The rule
        // is keyed on the constant, so define cannot remove it; a definition that also sets a clan
        // adds the first test on top.
        if (this == SUMMON_NINKEN && d.getClan() != Clan.INUZUKA && d.getClan() != Clan.HATAKE) return false;
        // A null mode passes. Otherwise the player must be able to use that mode at the moment of
        // the call, so the answer can change as the mode becomes available or unavailable.
        return mode == null || d.canUseMode(mode);
    }

    /** Rank gate plus affinity, without stat thresholds; learn-only jutsu excluded. */
    public boolean legacyUnlockedFor(ChakraData d) {
        // Applies only the rank gate and affinity: no academy shortcut, signature, stat, molding
        // or beast check. RASENGAN passes for any player whose rank passes atLeast(GENIN), which
        // v41UnlockedFor would refuse for lack of a signature.
        return d.getRank().atLeast(minRank) && !learnOnly && affinity(d);
    }

    /** The chakra stat that matches this jutsu's damage family. */
    public NinjaStat stat() {
        // ModDamageTypes.of assigns the damage family. Both the Lee molding rule and the meetsStat
        // threshold follow from this mapping, so changing a jutsu's family changes which stat
        // gates it.
        ResourceKey<DamageType> fam = ModDamageTypes.of(this);
        // Only the TAIJUTSU and GENJUTSU families map to their own stats. Every other family falls
        // back to NINJUTSU.
        return fam == ModDamageTypes.TAIJUTSU ? NinjaStat.TAIJUTSU
                : (fam == ModDamageTypes.GENJUTSU ? NinjaStat.GENJUTSU : NinjaStat.NINJUTSU);
    }

    /** Stat level needed for a jutsu of the given rank. */
    public static int statNeeded(NinjaRank rank) {
        // A switch expression over an enum with no default compiles only if it names every
        // NinjaRank constant, so adding a rank means adding its threshold here. The steps between
        // thresholds are 3, 4, 5 and 6.
        return switch (rank) {
            case ACADEMY -> 0;
            case GENIN -> 3;
            case CHUNIN -> 7;
            case JONIN -> 12;
            case KAGE -> 18;
        };
    }

    /** Whether the player meets the chakra STAT threshold for this jutsu. */
    public boolean meetsStat(ChakraData d) {
        // Compares the player's level in stat() against statNeeded(minRank). Example: a CHUNIN
        // jutsu needs level 7, so 6 fails and 7 passes; an ACADEMY jutsu needs 0.
        return d.progress().level(stat()) >= statNeeded(minRank);
    }

    /** Learnable right NOW: not yet learned, moldable, beast ok, rank/mode ok, meets the stat threshold. */
    public boolean learnableBy(ChakraData d) {
        // Returns false for a jutsu the player already has, before any other gate runs.
        if (d.hasLearned(this)) return false;
        // The molding and beast gates come next. BARYON_MODE fails here for any beast other than
        // KURAMA, and a LEE player fails here for non-taijutsu entries other than BODY_FLICKER.
        if (!moldableBy(d) || !beastAllows(d)) return false;
        // learnOnly, clan and Nature are not part of this test. For example, BIG_BALL_RASENGAN is
        // learnable by anyone who passes the JONIN rank gate, the molding and beast gates and stat
        // level 12. Only the mode, if any, must currently be usable.
        return d.getRank().atLeast(minRank)
            && (mode == null || d.canUseMode(mode))
            && meetsStat(d);
    }

    /** Baryon Mode needs Kurama as the tailed beast. */
    public boolean beastAllows(ChakraData d) {
        // Only BARYON_MODE is gated, by constant identity. Every other entry, including the
        // BEAST_CLOAK ones, passes whatever d.getBeast() returns.
        return this != BARYON_MODE || d.getBeast() == TailedBeast.KURAMA;
    }

    /** The Lee clan can only mold taijutsu and Body Flicker. */
    public boolean moldableBy(ChakraData d) {
        // A non-Lee player always passes. A Lee player passes only for jutsu whose stat() is
        // TAIJUTSU, plus BODY_FLICKER as the named exception, so ninjutsu- and genjutsu-family
        // entries are refused by unlockedFor and learnableBy for that clan.
        return d.getClan() != Clan.LEE || stat() == NinjaStat.TAIJUTSU || this == BODY_FLICKER;
    }

    /**
     * Runs unlockedFor over every constant and keeps the hits in declaration order. If nothing
     * passes, the list is empty rather than null.
     */
    public static List<Jutsu> unlocked(ChakraData d) {
        List<Jutsu> out = new ArrayList<>();
        for (Jutsu j : values()) if (j.unlockedFor(d)) out.add(j);
        return out;
    }

    public static Jutsu byIdOrNull(int id) {
        // The id is a declaration position. A negative id or one at or past values().length gives
        // null; for example, byIdOrNull(-1) is null.
        return (id >= 0 && id < values().length) ? values()[id] : null;
    }
    public static Jutsu byId(int id) {
        // The same lookup, but an out-of-range id falls back to BODY_FLICKER, the first constant.
        // So byId(-1) and byId(values().length) both return BODY_FLICKER, the same result as a
        // genuine id 0.
        return (id >= 0 && id < values().length) ? values()[id] : BODY_FLICKER;
    }

    /** Translatable display name; {@link #displayName} is the fallback. */
    public MutableComponent displayComponent() {
        // Looks up the translation under Lang.key for this constant, with displayName as the
        // fallback text. Because define can rewrite displayName, the fallback follows the loaded
        // definition.
        return Lang.tr(Lang.key("jutsu", this), displayName);
    }

    /** The display name as a plain string in the player's locale. */
    public String localName() {
        // Resolves the component to a plain String with getString, so the text depends on the
        // language in effect where it is called.
        return displayComponent().getString();
    }
}
