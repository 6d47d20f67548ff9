/*
 * Picks and plays jutsu sounds and grants casting advancements. castSound finds a sound in two
 * stages. First, an explicit switch covers specific jutsu. For every other jutsu, familyOf maps
 * its ModDamageTypes key to a family string, which picks a family sound or the final-seal sound.
 * onCast plays that sound at the caster with a varying pitch, and sealClick plays the quieter
 * per-seal click. awardCast grants advancements from the jutsu and charge, and no state is kept
 * between calls.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Advancements;
import com.drasano.narutocraft.registry.ModDamageTypes;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.Locale;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Sounds played when jutsu are cast and hand seals are made, plus the
 * advancements awarded for casting.
 */
public final class JutsuSounds {

    private JutsuSounds() {}

    /** The jutsu's signature sound, falling back to one per element family, then to the final seal sound. */
    @Nullable
    public static SoundEvent castSound(Jutsu jutsu) {
        // Explicit cases are matched before the family fallback, so a listed jutsu keeps its own
        // sound even when its damage type maps to a family. Several cases share one sound; for
        // example, all four clone and transformation arts use JUTSU_SHADOW_CLONE.
        return switch (jutsu) {
            case SHADOW_CLONE, MULTI_SHADOW_CLONE, CLONE_JUTSU, TRANSFORMATION -> ModSounds.JUTSU_SHADOW_CLONE.get();
            case SUBSTITUTION -> ModSounds.JUTSU_SUBSTITUTION.get();
            case SUMMONING, SUMMON_NINKEN, EDO_TENSEI, CHOJU_GIGA -> ModSounds.JUTSU_SUMMON.get();
            case BODY_FLICKER, FLYING_THUNDER_GOD -> ModSounds.MOVE_BODY_FLICKER.get();
            case RASENGAN, SAGE_ART_RASENGAN -> ModSounds.JUTSU_RASENGAN_IMPACT.get();
            case RASENSHURIKEN -> ModSounds.WIND_RASENSHURIKEN.get();
            case CHIDORI, LIGHTNING_BLADE -> ModSounds.LIGHTNING_CHIDORI_STRIKE.get();
            case LIGHTNING_HOUND -> ModSounds.LIGHTNING_HOUND.get();
            case KIRIN -> ModSounds.LIGHTNING_KIRIN.get();
            case FIREBALL, FIRE_DRAGON, FIRE_ANNIHILATION, TOAD_OIL_FLAME -> ModSounds.FIRE_INHALE.get();
            case PHOENIX_FLOWER -> ModSounds.FIRE_PHOENIX.get();
            case WATER_DRAGON -> ModSounds.WATER_DRAGON.get();
            case WATER_PRISON, SHARK_DANCE -> ModSounds.WATER_PRISON.get();
            case WATER_SHARK -> ModSounds.WATER_SHARK.get();
            case EARTH_WALL, WOOD_DOME -> ModSounds.EARTH_WALL.get();
            case EARTH_SPEARS, WOOD_SPIKES, BRACKEN_DANCE -> ModSounds.EARTH_SPIKES.get();
            case MUD_RIVER, DEEP_FOREST, SAND_TSUNAMI -> ModSounds.EARTH_RUMBLE.get();
            case AMATERASU -> ModSounds.DOJUTSU_AMATERASU_IGNITE.get();
            case TSUKUYOMI, INFINITE_TSUKUYOMI, IZANAMI, KOTOAMATSUKAMI, HELL_VIEWING, TREE_BINDING ->
                    ModSounds.DOJUTSU_TSUKUYOMI.get();
            case SUSANOO -> ModSounds.DOJUTSU_SUSANOO_MANIFEST.get();
            case KAMUI, AMENOTEJIKARA, LIMBO -> ModSounds.DOJUTSU_KAMUI.get();
            case LEAF_HURRICANE, DYNAMIC_ENTRY -> ModSounds.TAIJUTSU_LEAF_HURRICANE.get();
            case TAILED_BEAST_BOMB -> ModSounds.BEAST_BOMB_CHARGE.get();
            // Only jutsu not named above reach this inner switch. For example, one whose damage
            // type is WIND_RELEASE yields "wind" and so WIND_CUT. One with no matching type yields
            // the empty string and falls through to SEAL_FINAL.
            default -> switch (familyOf(jutsu)) {
                case "fire" -> ModSounds.FIRE_ROAR.get();
                case "wind" -> ModSounds.WIND_CUT.get();
                case "lightning" -> ModSounds.LIGHTNING_CHIDORI_STRIKE.get();
                case "water" -> ModSounds.WATER_DRAGON.get();
                case "earth" -> ModSounds.EARTH_RUMBLE.get();
                case "taijutsu" -> ModSounds.TAIJUTSU_PUNCH_HEAVY.get();
                default -> ModSounds.SEAL_FINAL.get();
            };
        };
    }

    /** The element family for the per-family fallback sound. */
    private static String familyOf(Jutsu jutsu) {
        // Keys are compared by reference with ==, so only the exact constants held in
        // ModDamageTypes match, and the CHIDORI type is folded into the lightning family. This
        // never returns null, which the string switch in castSound relies on.
        ResourceKey<DamageType> type = ModDamageTypes.of(jutsu);
        if (type == ModDamageTypes.FIRE_RELEASE) return "fire";
        if (type == ModDamageTypes.WIND_RELEASE) return "wind";
        if (type == ModDamageTypes.LIGHTNING_RELEASE || type == ModDamageTypes.CHIDORI) return "lightning";
        if (type == ModDamageTypes.WATER_RELEASE) return "water";
        if (type == ModDamageTypes.EARTH_RELEASE) return "earth";
        if (type == ModDamageTypes.TAIJUTSU) return "taijutsu";
        return "";
    }

    /** Plays the cast sound for a jutsu, if it has one. */
    public static void onCast(ServerLevel level, LivingEntity caster, Jutsu jutsu) {
        SoundEvent sound = castSound(jutsu);
        // Honours the nullable contract of castSound, so a jutsu without a sound plays nothing
        // rather than passing null on.
        if (sound != null) {
            // Volume is 1.2, and the pitch is 0.95 plus one tenth of a value drawn from the
            // level's f_46441_ source, so repeated casts vary slightly.
            Effects.sound(level, caster.m_20182_(), sound, 1.2F, 0.95F + level.f_46441_.m_188501_() * 0.1F);
        }
    }

    /**
     * Advancements for casting: the first jutsu, a charged cast, each nature,
     * and the wood release and susanoo arts.
     */
    public static void awardCast(ServerPlayer player, Jutsu jutsu, float charge) {
        // Granted on every cast, not only the first; what a repeated grant does is left to
        // Advancements.award.
        Advancements.award(player, "academy/first_jutsu");
        // A charge of at least 1.95 counts as fully charged: 1.95 or 2.0 qualifies, 1.9 does not.
        if (charge >= 1.95F) {
            Advancements.award(player, "academy/charged_cast");
        }
        if (jutsu.nature != null) {
            // The key is the enum constant's name lowercased with Locale.ROOT, so it does not
            // change with the server's locale; a constant FOO_BAR gives "ninja/nature_foo_bar".
            // Jutsu whose nature is null skip this award.
            Advancements.award(player, "ninja/nature_" + jutsu.nature.name().toLowerCase(Locale.ROOT));
        }
        switch (jutsu) {
            case WOOD_DOME, WOOD_SPIKES, DEEP_FOREST, WOOD_DRAGON, WOOD_GOLEM, THOUSAND_HANDS ->
                    Advancements.award(player, "ninja/wood_release");
            case SUSANOO -> Advancements.award(player, "ninja/susanoo");
            default -> {}
        }
    }

    /** The quiet click of a single hand seal. */
    public static void sealClick(ServerLevel level, LivingEntity caster) {
        // Quieter than the cast sound (0.7 against 1.2), with a wider pitch spread of up to 0.25
        // above 0.9.
        Effects.sound(level, caster.m_20182_(), ModSounds.SEAL_CLICK.get(), 0.7F,
                0.9F + level.f_46441_.m_188501_() * 0.25F);
    }
}
