/*
 * Names the mod's damage types as registry keys and turns a key into a DamageSource by looking it
 * up in the level's damage type registry. Two mapping methods choose a key for a jutsu or for a
 * projectile kind; named cases take precedence, and anything unlisted falls back to an elemental
 * or generic key. The keys only identify entries, so each needs a matching DamageType present in
 * the level's registry for source to resolve it.
 */
package com.drasano.narutocraft.registry;

import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.jutsu.Jutsu;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** Data-driven damage types for jutsu and ninja tools. */
public final class ModDamageTypes {
    /**
     * Generic fallbacks: JUTSU for a jutsu with no nature, JUTSU_PROJECTILE for any projectile
     * kind not listed in of(Kind).
     */
    public static final ResourceKey<DamageType> JUTSU = key("jutsu");
    public static final ResourceKey<DamageType> JUTSU_PROJECTILE = key("jutsu_projectile");
    public static final ResourceKey<DamageType> CHAKRA_STRIKE = key("chakra_strike");
    public static final ResourceKey<DamageType> CHAKRA_EXHAUSTION = key("chakra_exhaustion");

    /**
     * Each elemental key is reachable both from explicit cases and from the nature fallback in
     * of(Jutsu).
     */
    public static final ResourceKey<DamageType> FIRE_RELEASE = key("fire_release");
    public static final ResourceKey<DamageType> WIND_RELEASE = key("wind_release");
    public static final ResourceKey<DamageType> LIGHTNING_RELEASE = key("lightning_release");
    public static final ResourceKey<DamageType> WATER_RELEASE = key("water_release");
    public static final ResourceKey<DamageType> EARTH_RELEASE = key("earth_release");

    /**
     * TAIJUTSU is also returned for the TIGER projectile kind, and TAILED_BEAST_BOMB for both the
     * jutsu and the BEAST_BOMB kind.
     */
    public static final ResourceKey<DamageType> TAIJUTSU = key("taijutsu");
    public static final ResourceKey<DamageType> GENJUTSU = key("genjutsu");
    public static final ResourceKey<DamageType> SEALING = key("sealing");
    public static final ResourceKey<DamageType> TAILED_BEAST_BOMB = key("tailed_beast_bomb");

    /** Signature moves, each with its own damage type. */
    public static final ResourceKey<DamageType> AMATERASU = key("amaterasu");
    /**
     * Shared by five rasengan jutsu and by the RASENSHURIKEN, VANISHING and UZUHIKO projectile
     * kinds.
     */
    public static final ResourceKey<DamageType> RASENGAN = key("rasengan");
    public static final ResourceKey<DamageType> CHIDORI = key("chidori");
    public static final ResourceKey<DamageType> KUNAI = key("kunai");

    /** Tag grouping the jutsu damage types. */
    public static final TagKey<DamageType> IS_JUTSU = TagKey.m_203882_(Registries.f_268580_,
            NarutoCraft.id("jutsu"));

    /**
     * Holds only constants and static helpers, so it cannot be instantiated.
     */
    private ModDamageTypes() {
    }

    /**
     * Every key lives in the damage type registry under the mod's namespace, e.g. "fire_release"
     * becomes NarutoCraft.id("fire_release").
     */
    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, NarutoCraft.id(name));
    }

    /**
     * Looks the holder up from the level's registry access on every call rather than caching it;
     * direct and cause may each be null.
     */
    public static DamageSource source(Level level, ResourceKey<DamageType> key,
                                      @Nullable Entity direct, @Nullable Entity cause) {
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_)
                .m_246971_(key), direct, cause);
    }

    /**
     * For damage with no entity attached: both entity slots are passed as null.
     */
    public static DamageSource source(Level level, ResourceKey<DamageType> key) {
        return source(level, key, null, null);
    }

    /** The damage type used when {@code jutsu} deals damage. */
    public static ResourceKey<DamageType> of(Jutsu jutsu) {
        // Explicit cases are checked before the nature fallback, so a listed jutsu keeps its key
        // whatever its nature; e.g. HELL_STAB maps to LIGHTNING_RELEASE from its case, and
        // BLADE_OF_WIND to WIND_RELEASE.
        return switch (jutsu) {
            case AMATERASU -> AMATERASU;
            case RASENGAN, SAGE_ART_RASENGAN, VANISHING_RASENGAN, RASENGAN_UZUHIKO, RASENSHURIKEN
                    -> RASENGAN;
            case CHIDORI, LIGHTNING_BLADE, KIRIN -> CHIDORI;
            case TAILED_BEAST_BOMB -> TAILED_BEAST_BOMB;
            case TSUKUYOMI, HELL_VIEWING, TREE_BINDING, SAGE_FROG_SONG, IZANAMI,
                    INFINITE_TSUKUYOMI, DEMONIC_FLUTE, KOTOAMATSUKAMI, SHARINGAN_GENJUTSU,
                    INTERROGATION, BODY_POSSESSION -> GENJUTSU;
            case HELL_STAB, BLACK_LIGHTNING, FALSE_DARKNESS, FLASH_PILLAR, TWIN_FANG_LIGHTNING,
                    GUILLOTINE_DROP -> LIGHTNING_RELEASE;
            case BLADE_OF_WIND -> WIND_RELEASE;
            case SCORCH_RELEASE, BLUE_FLAME_CLAWS, LAVA_CHAKRA_MODE -> FIRE_RELEASE;
            case ROCK_GOLEM, EARTH_DOME_PRISON, LIGHT_HEAVY_ROCK -> EARTH_RELEASE;
            case FUINJUTSU, SEALING_CHAINS, REAPER_DEATH_SEAL, FIVE_ELEMENTS_SEAL -> SEALING;
            case DYNAMIC_ENTRY, LEAF_HURRICANE, PRIMARY_LOTUS, REVERSE_LOTUS, MORNING_PEACOCK,
                    DAYTIME_TIGER, EVENING_ELEPHANT, NIGHT_GUY, LION_COMBO, NARUTO_BARRAGE,
                    CHERRY_BLOSSOM_IMPACT, HEAVENLY_FOOT, LIGER_BOMB, FANG_OVER_FANG,
                    HUMAN_BOULDER, FROG_KATA, TWIN_LION_FISTS, ROCK_FIST, TARENKEN, CHAKRA_AXE
                    -> TAIJUTSU;
            // A null nature yields JUTSU; otherwise the nature picks the element, e.g. WATER gives
            // WATER_RELEASE. The inner switch expression has no default, so adding a nature
            // constant without a case here stops compilation.
            default -> jutsu.nature == null ? JUTSU : switch (jutsu.nature) {
                case FIRE -> FIRE_RELEASE;
                case WIND -> WIND_RELEASE;
                case LIGHTNING -> LIGHTNING_RELEASE;
                case WATER -> WATER_RELEASE;
                case EARTH -> EARTH_RELEASE;
            };
        };
    }

    /** Damage type for a projectile's kind. */
    public static ResourceKey<DamageType> of(JutsuProjectile.Kind kind) {
        // Any kind not named in these cases, including new ones, gets JUTSU_PROJECTILE; TIGER, for
        // example, is treated as TAIJUTSU rather than an element.
        return switch (kind) {
            case FIREBALL, PHOENIX, FIRE_DRAGON, LAVA, ASH_BONE -> FIRE_RELEASE;
            case VACUUM, AIR_PALM -> WIND_RELEASE;
            case WATER_DRAGON, WATER_SHARK, WATER_GUN, BUBBLE -> WATER_RELEASE;
            case LIGHTNING -> LIGHTNING_RELEASE;
            case RASENSHURIKEN, VANISHING, UZUHIKO -> RASENGAN;
            case BEAST_BOMB -> TAILED_BEAST_BOMB;
            case TIGER -> TAIJUTSU;
            default -> JUTSU_PROJECTILE;
        };
    }
}
