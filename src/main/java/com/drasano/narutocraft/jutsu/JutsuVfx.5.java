package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.entity.ChakraEffectEntity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public final class JutsuVfx {

    /** Where around the caster a layer spawns. */
    public enum At { FEET, CHEST, HAND, FRONT, AHEAD, TARGET, TARGET_CHEST, ABOVE, SKY }

    /** A vanilla particle pattern run alongside the look's layers. */
    public enum Pat { PUFF, HALO, COIL, TRAIL, FALL, COLUMN }

    /** One volumetric layer carved by this look. */
    public record Layer(ChakraEffectEntity.Kind kind, At at, int rgb, float size, int life) { }

    /** One vanilla-particle accent; the supplier resolves the particle lazily. */
    public record Accent(Pat pat, Supplier<ParticleOptions> particle, int count) { }

    /** The full canonical look record for one jutsu. */
    public record Spec(Jutsu jutsu, List<Layer> layers, List<Accent> accents, int flashRgb, float flash,
                       float shake, @Nullable ChakraEffectEntity.Kind hit) {
        /** The look's signature colour: the colour of its first layer. */
        public int color() {
            return layers.get(0).rgb();
        }

        /** A key built from every layer's kind, anchor and colour, equal for jutsus that share a look. */
        public String lookKey() {
            StringBuilder key = new StringBuilder();
            for (Layer layer : layers) {
                key.append(layer.kind()).append('@').append(layer.at()).append('#').append(Integer.toHexString(layer.rgb())).append(' ');
            }
            return key.toString();
        }

        @Nullable
        public ChakraEffectEntity.Kind hit() {
            return hit;
        }
    }

    private static final Map<Jutsu, Spec> SPECS = new EnumMap<>(Jutsu.class);

    private static void canonLooks5() {
        s(Jutsu.AMENOMIHASHIRA) /* Amenomihashira */
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15773792, 6.24, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 16176039, 5.2, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 11041603, 2.34, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(15773792, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        s(Jutsu.BIG_TRUTH_SEEKING_BALL) /* Big Truth-Seeking Ball */
                .l(At.FRONT, ChakraEffectEntity.Kind.SPHERE, 1710624, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 8487300, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1184278, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(1710624, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.FIERCE_ATTACK_WIND_SPHERE) /* Fierce Attack Wind Sphere */
                .l(At.FRONT, ChakraEffectEntity.Kind.SWIRL, 12644568, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 14481129, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8824983, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(12644568, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.HANDS_OF_BONDS) /* Hands of Bonds */
                .l(At.FRONT, ChakraEffectEntity.Kind.PETALS, 16302176, 3.12, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 16506023, 2.08, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11372099, 3.12, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(16302176, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SIX_PATHS_KUNITSUKAMI) /* Six Paths Kunitsukami */
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 16293952, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 16501397, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 11366444, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(16293952, 0.32).shake(2.7);
        s(Jutsu.SWIFT_WIND_WALL) /* Swift Wind Wall */
                .l(At.FEET, ChakraEffectEntity.Kind.TORNADO, 13893103, 4.32, 22)
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 15138294, 3.6, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 9679271, 3.24, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20)
                .flash(13893103, 0.26).shake(2.1);
        s(Jutsu.GOLDEN_WHEEL_REINCARNATION_EXPLOSION) /* Golden Wheel Reincarnation Explosion */
                .l(At.SKY, ChakraEffectEntity.Kind.SPHERE, 16306272, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 16508327, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11374915, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(16306272, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.LOCALISED_REINCARNATION_EXPLOSION) /* Localised Reincarnation Explosion */
                .l(At.TARGET, ChakraEffectEntity.Kind.BURST, 8433912, 3.12, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 12178427, 2.08, 12)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 5864365, 2.6, 10)
                .p(Pat.COLUMN, P.ENCHANT, 30).p(Pat.PUFF, P.WITCH, 16)
                .flash(8433912, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.PUPPET_REINCARNATION) /* Puppet Reincarnation */
                .l(At.FEET, ChakraEffectEntity.Kind.ORBIT, 15263984, 3.24, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 15921910, 2.16, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 10658472, 2.16, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(15263984, 0.26).shake(2.1);
        s(Jutsu.PUPPET_CURSING_SPHERE) /* Puppet Cursing Sphere */
                .l(At.FRONT, ChakraEffectEntity.Kind.RIPPLE_EYE, 6324432, 2.16, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 10992101, 2.88, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4413841, 2.52, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(6324432, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SILVER_WHEEL_REINCARNATION_EXPLOSION) /* Silver Wheel Reincarnation Explosion */
                .l(At.FRONT, ChakraEffectEntity.Kind.RIPPLE, 13687024, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 15067638, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 9541544, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(13687024, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.TENSEIGAN_CHAKRA_MODE) /* Tenseigan: Chakra Mode */
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 9488632, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 12706043, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 6589613, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(9488632, 0.32).shake(2.7);
        s(Jutsu.CAGED_HEAT_ARSON_PRISON) /* Caged Heat Arson Prison */
                .l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 15753248, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 16164740, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11027222, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(15753248, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.CHAKRA_EDIBLE_CREATION) /* Chakra-Edible Creation */
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 13647936, 2.34, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15046037, 3.12, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 9514028, 3.12, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20)
                .flash(13647936, 0.32).shake(2.7);
        s(Jutsu.DEEP_CRIMSON_SPIRAL) /* Deep Crimson Spiral */
                .l(At.FRONT, ChakraEffectEntity.Kind.HELIX, 12591128, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 14451839, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8787472, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(12591128, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.BLAZE_BULLET) /* Blaze Bullet */
                .l(At.FRONT, ChakraEffectEntity.Kind.FLAMES, 16287784, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 16498056, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11362076, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(16287784, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.FLASH_SLICE) /* Flash Slice */
                .l(At.FRONT, ChakraEffectEntity.Kind.SLASH, 15263992, 5.72, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 15921915, 4.16, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 10658477, 3.12, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(15263992, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.INUKAITAKERUNOMIKOTO) /* Inukaitakerunomikoto */
                .l(At.FRONT, ChakraEffectEntity.Kind.FANGS, 11558976, 3.64, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 13870997, 4.68, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 8078124, 3.12, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(11558976, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FLAMES);
        s(Jutsu.POWERFUL_BREATH) /* Powerful Breath */
                .l(At.FRONT, ChakraEffectEntity.Kind.ARCS, 11263494, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 13692022, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7838468, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(11263494, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.METEORITE_RASENGAN) /* Meteorite Rasengan */
                .l(At.HAND, ChakraEffectEntity.Kind.SPHERE, 9062960, 2.6, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 12491661, 2.08, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 6304545, 4.16, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(9062960, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        s(Jutsu.MONKEY_ROCK) /* Monkey Rock */
                .l(At.ABOVE, ChakraEffectEntity.Kind.SHARDS, 9071176, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 12496282, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 6310450, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(9071176, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.PHEASANT_HUNTER) /* Pheasant Hunter */
                .l(At.AHEAD, ChakraEffectEntity.Kind.WINGS, 14731376, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 15589552, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 10259534, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(14731376, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.WATER_BULLET_ORCA) /* Water Bullet: Orca */
                .l(At.FRONT, ChakraEffectEntity.Kind.WAVE, 2850271, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 9091053, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1988508, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(2850271, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.TORRENT_BULLET) /* Torrent Bullet */
                .l(At.AHEAD, ChakraEffectEntity.Kind.BURST, 4759792, 1.62, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 10144502, 2.52, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 3305640, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(4759792, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.TAKAMIMUSUBINOKAMI) /* Takamimusubinokami */
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 13641768, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15042696, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 9509916, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(13641768, 0.32).shake(2.7);
        s(Jutsu.OTSUTSUKI_TELEPORTATION) /* Otsutsuki Teleportation */
                .l(At.FEET, ChakraEffectEntity.Kind.PORTAL, 3156040, 3.64, 12)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 9275546, 4.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 2169906, 3.12, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20)
                .flash(3156040, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.AMANOHABAYA) /* Amanohabaya */
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 12628128, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 14472138, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8813424, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(12628128, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.FURIOUS_SMELTING) /* Furious Smelting */
                .l(At.HAND, ChakraEffectEntity.Kind.SLASH, 14198880, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 15323047, 3.12, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9925955, 2.6, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(14198880, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.ODACHI_MOW_DOWN) /* Odachi Mow Down */
                .l(At.FRONT, ChakraEffectEntity.Kind.CRESCENT, 12097648, 5.72, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 14141104, 4.16, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 8415822, 3.12, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(12097648, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.AMENOSUBARUBOSHINOMIKOTO) /* Amenosubaruboshinomikoto */
                .l(At.AHEAD, ChakraEffectEntity.Kind.HELIX, 9097456, 3.64, 12)
                .l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 12510710, 2.6, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 6328744, 2.08, 8)
                .p(Pat.TRAIL, P.CRIT, 20).p(Pat.PUFF, P.SWEEP, 6)
                .flash(9097456, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.AMENOSUBARU_GYOKKO) /* Amenosubaru Gyokko */
                .l(At.ABOVE, ChakraEffectEntity.Kind.SHARDS, 7389416, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 11590898, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5146274, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(7389416, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.AMENOSUBARU_RYUGU) /* Amenosubaru Ryugu */
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 5812448, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 10736621, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 4029340, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(5812448, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.EARTH_CORRIDOR) /* Earth Corridor */
                .l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 10323303, 3.6, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 13220779, 3.6, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7167304, 2.88, 12)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.PUFF, P.DIRT, 20)
                .flash(10323303, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.FANGS);
        s(Jutsu.ORIGAMI_REPLACEMENT) /* Origami Replacement */
                .l(At.FEET, ChakraEffectEntity.Kind.PETALS, 15786176, 2.52, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 16182748, 1.8, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11050118, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20)
                .flash(15786176, 0.26).shake(2.1);
        s(Jutsu.TEMPORAL_REWIND) /* Temporal Rewind */
                .l(At.CHEST, ChakraEffectEntity.Kind.VORTEX, 9072856, 2.34, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 12497129, 3.12, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 6311575, 3.12, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20)
                .flash(9072856, 0.32).shake(2.7);
        s(Jutsu.BLACK_HOLY_HAMMER) /* Black Holy Hammer */
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 2761760, 6.24, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 9012868, 5.2, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 1906966, 2.34, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(2761760, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        s(Jutsu.DAIHAKOTEN) /* Daihakoten */
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 3813936, 6.24, 22)
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 9604749, 5.2, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 2630433, 4.68, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20)
                .flash(3813936, 0.32).shake(2.7);
        s(Jutsu.DAIKOKUTEN_DIVINE_DESCENT) /* Daikokuten: Divine Descent */
                .l(At.SKY, ChakraEffectEntity.Kind.PILLAR, 5917242, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 10787730, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 4076328, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(5917242, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.DAIKOKUTEN_FALLING_STAR) /* Daikokuten: Falling Star */
                .l(At.SKY, ChakraEffectEntity.Kind.STAR, 4865588, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 10196111, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 3353380, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(4865588, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.DAIKOKUTEN_KARMA_FLAME) /* Daikokuten: Karma Flame */
                .l(At.FRONT, ChakraEffectEntity.Kind.FLAMES, 2957105, 3.64, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 9143181, 4.68, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 2037026, 3.12, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(2957105, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FLAMES);
        s(Jutsu.SUKUNAHIKONA_TWIN_CRASH) /* Sukunahikona: Twin Crash */
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 6969416, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 11379610, 3.12, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4865330, 2.6, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(6969416, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.GENJUTSU_COMMUNICATION) /* Genjutsu Communication */
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE_EYE, 10107584, 3.64, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 13079260, 1.4, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 7022726, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(10107584, 0.20).shake(1.5);
        s(Jutsu.INSTANT_EARTH_BURIAL) /* Instant Earth Burial */
                .l(At.TARGET, ChakraEffectEntity.Kind.FISSURE, 8020040, 5.2, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 11904922, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5587762, 4.16, 12)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.PUFF, P.DIRT, 20)
                .flash(8020040, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FANGS);
        s(Jutsu.LACQUER_BLOOM) /* Lacquer Bloom */
                .l(At.FEET, ChakraEffectEntity.Kind.FANGS, 2103320, 5.2, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 8683391, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1445904, 4.16, 12)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.PUFF, P.DIRT, 20)
                .flash(2103320, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FANGS);
        s(Jutsu.PIERCING_FUNERAL_FOOT) /* Piercing Funeral Foot */
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 14207152, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 15327443, 3.12, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9931899, 2.6, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(14207152, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.SUKUNAHIKONA_INSTANT_APPEARANCE) /* Sukunahikona: Instant Appearance */
                .l(At.FEET, ChakraEffectEntity.Kind.SHARDS, 3816004, 3.64, 12)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 9605784, 4.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 2631727, 3.12, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20)
                .flash(3816004, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.SUKUNAHIKONA_RAIN_OF_EARLY_SUMMER) /* Sukunahikona: Rain of Early Summer */
                .l(At.SKY, ChakraEffectEntity.Kind.RAIN, 5263452, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 10395301, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 3684416, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(5263452, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SUKUNAHIKONA_RAPID_SUCCESSION) /* Sukunahikona: Rapid Succession */
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 4473934, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 10000541, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 3092278, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(4473934, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.DAIKOKUTEN_COLLAPSE) /* Daikokuten: Collapse */
                .l(At.ABOVE, ChakraEffectEntity.Kind.SHOCKWAVE, 4866104, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 10196369, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 3353639, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(4866104, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SOARING_FLAME_BULLET) /* Soaring Flame Bullet */
                .l(At.FRONT, ChakraEffectEntity.Kind.BURST, 16280112, 2.16, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 16493965, 2.88, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11356705, 2.52, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(16280112, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.KAMA_DISCHARGE) /* Kama Discharge */
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 2105384, 5.2, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.STAR, 8684680, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 1447452, 3.12, 10)
                .p(Pat.TRAIL, P.END_ROD, 30).p(Pat.PUFF, P.ESPARK, 20)
                .flash(2105384, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.KAMA_GREAT_BURIAL_WAVE) /* Kama Great Burial Wave */
                .l(At.FRONT, ChakraEffectEntity.Kind.WAVE, 2763312, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 9013645, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 1908001, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(2763312, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.REVERSE_SCALE) /* Reverse Scale */
                .l(At.HAND, ChakraEffectEntity.Kind.SLASH, 3815994, 1.44, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 9605778, 2.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 2631720, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(3815994, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.REVOLVING_BLADE_DANCE) /* Revolving Blade Dance */
                .l(At.FRONT, ChakraEffectEntity.Kind.SWIRL, 4210762, 3.96, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 9803163, 2.88, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 2894899, 2.16, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(4210762, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.SCALE_FRAGMENT) /* Scale Fragment */
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 3158074, 1.62, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 9276818, 2.52, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 2171176, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(3158074, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SHAPE_TRANSFORMATION_STRIKE) /* Shape Transformation Strike */
                .l(At.HAND, ChakraEffectEntity.Kind.FANGS, 2763314, 1.44, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 9013646, 2.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1908003, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(2763314, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.THORN_EXPLOSION) /* Thorn Explosion */
                .l(At.AHEAD, ChakraEffectEntity.Kind.FANGS, 2236968, 5.2, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 8750472, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1513244, 4.16, 12)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.PUFF, P.DIRT, 20)
                .flash(2236968, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FANGS);
        s(Jutsu.TRACKING_CRIMSON_BULLET) /* Tracking Crimson Bullet */
                .l(At.AHEAD, ChakraEffectEntity.Kind.BURST, 12593208, 1.62, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 14452881, 2.52, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8789031, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(12593208, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.VIOLENT_ARM) /* Violent Arm */
                .l(At.HAND, ChakraEffectEntity.Kind.SHOCKWAVE, 3813944, 1.44, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 9604753, 2.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 2630439, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(3813944, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.DESTRUCTION_BEAM) /* Destruction Beam */
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 16310368, 5.2, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.STAR, 16510375, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 11377731, 3.12, 10)
                .p(Pat.TRAIL, P.END_ROD, 30).p(Pat.PUFF, P.ESPARK, 20)
                .flash(16310368, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.GREAT_CRUSHING_FUNERAL) /* Great Crushing Funeral */
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 14202952, 6.24, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 15325082, 5.2, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 9928754, 2.34, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(14202952, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        s(Jutsu.RISING_THORN) /* Rising Thorn */
                .l(At.TARGET, ChakraEffectEntity.Kind.FANGS, 12099696, 3.6, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 14142128, 3.6, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8417358, 2.88, 12)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.PUFF, P.DIRT, 20)
                .flash(12099696, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.FANGS);
        s(Jutsu.RUNWAY_BOOSTER) /* Runway Booster */
                .l(At.FRONT, ChakraEffectEntity.Kind.WINGS, 16298048, 3.96, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 16503701, 2.88, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 11369260, 2.16, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(16298048, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.SELF_DESTRUCTION) /* Self-Destruction */
                .l(At.CHEST, ChakraEffectEntity.Kind.SHOCKWAVE, 16289848, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 16499089, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11363367, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(16289848, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.DARK_CLOUD) /* Dark Cloud */
                .l(At.FRONT, ChakraEffectEntity.Kind.RAIN, 3807818, 3.6, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 9601435, 2.88, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 2626099, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(3807818, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.PLANET_BRANDING_BLAST) /* Planet Branding Blast */
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 14698520, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 15571583, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 10236432, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(14698520, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.IMPALING_SPEAR_TREE) /* Impaling Spear Tree */
                .l(At.TARGET, ChakraEffectEntity.Kind.PILLAR, 5929016, 5.2, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 10794129, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4084775, 4.16, 12)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.PUFF, P.DIRT, 20)
                .flash(5929016, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FANGS);
        s(Jutsu.MINI_TAILED_BEAST_BALL_SNIPER) /* Mini-Tailed Beast Ball Sniper */
                .l(At.FRONT, ChakraEffectEntity.Kind.BEAM, 8011952, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 11900371, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5581947, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(8011952, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.REFLECTION) /* Reflection */
                .l(At.FEET, ChakraEffectEntity.Kind.STAR, 15790328, 6.24, 22)
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 16185083, 5.2, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 11053229, 4.68, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20)
                .flash(15790328, 0.32).shake(2.7);
        s(Jutsu.FLAME_ATTACK) /* Flame Attack */
                .l(At.FRONT, ChakraEffectEntity.Kind.FLAMES, 15757344, 2.52, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 16167044, 3.24, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 11030038, 2.16, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(15757344, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.FLAMES);
        s(Jutsu.FIVE_FIRE_GODS_FAN) /* Five Fire Gods Fan */
                .l(At.FRONT, ChakraEffectEntity.Kind.CRESCENT, 16293936, 3.64, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 16501389, 4.68, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 11366433, 3.12, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(16293936, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FLAMES);
        s(Jutsu.FROG_SUPPRESSION) /* Frog Suppression */
                .l(At.TARGET, ChakraEffectEntity.Kind.SEAL_ARRAY, 10139720, 3.12, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 13096858, 3.12, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 7045170, 2.08, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(10139720, 0.32).shake(2.7);
        s(Jutsu.TRUE_FIRE_FLAMING_MOUNTAIN) /* True Fire: Flaming Mountain */
                .l(At.TARGET, ChakraEffectEntity.Kind.PILLAR, 16273440, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 16490116, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11352086, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(16273440, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.TEN_DIRECTIONS) /* Ten Directions */
                .l(At.FEET, ChakraEffectEntity.Kind.STAR, 13148256, 4.68, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 14731943, 3.12, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 9203779, 3.12, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(13148256, 0.32).shake(2.7);
        s(Jutsu.TOAD_SMOKE) /* Toad Smoke */
                .l(At.FEET, ChakraEffectEntity.Kind.RAIN, 10526864, 2.52, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 13290177, 1.8, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7368804, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20)
                .flash(10526864, 0.26).shake(2.1);
        s(Jutsu.TOAD_SPYING) /* Toad Spying */
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9084992, 3.64, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 12503701, 1.4, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 6320172, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(9084992, 0.20).shake(1.5);
        s(Jutsu.TRUE_FIRE_OF_SAMADHI) /* True Fire of Samadhi */
                .l(At.FRONT, ChakraEffectEntity.Kind.HELIX, 16306240, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 16508309, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11374892, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(16306240, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.BORUTO_STREAM) /* Boruto Stream */
                .l(At.FRONT, ChakraEffectEntity.Kind.ARCS, 6334704, 1.68, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 10997750, 1.12, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4421032, 1.68, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(6334704, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.COMPRESSION_RASENGAN) /* Compression Rasengan */
                .l(At.HAND, ChakraEffectEntity.Kind.SWIRL, 8964351, 1.4, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 12443903, 1.12, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 6261938, 2.24, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(8964351, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        s(Jutsu.SUPER_COMPRESSION_RASENGAN) /* Super Compression Rasengan */
                .l(At.HAND, ChakraEffectEntity.Kind.SPHERE, 12116223, 1.8, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 14151167, 1.44, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 8428722, 2.88, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(12116223, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        s(Jutsu.LIGHTNING_BALL_SHURIKEN) /* Lightning Ball Shuriken */
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHURIKEN, 9488639, 1.26, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 12706047, 1.96, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 6589618, 1.68, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(9488639, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.KARMA_SEAL) /* Karma Seal */
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 1710626, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 8487301, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 1184279, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(1710626, 0.32).shake(2.7);
        s(Jutsu.THUNDERCLAP_ARROW) /* Thunderclap Arrow */
                .l(At.FRONT, ChakraEffectEntity.Kind.BEAM, 13691135, 2.16, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 15069951, 2.88, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9544370, 2.52, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(13691135, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.THUNDERCLAP_WAVE) /* Thunderclap Wave */
                .l(At.FRONT, ChakraEffectEntity.Kind.WAVE, 12114175, 3.6, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 14150143, 2.88, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 8427442, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(12114175, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.RASENGAN_UNISON) /* Rasengan Unison */
                .l(At.HAND, ChakraEffectEntity.Kind.SPHERE, 15790335, 2.6, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 16185087, 2.08, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 11053234, 4.16, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(15790335, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        s(Jutsu.STUDENT_TEACHER_RASENGAN) /* Student-Teacher Rasengan */
                .l(At.HAND, ChakraEffectEntity.Kind.HELIX, 8042744, 1.8, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 11917307, 1.44, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 5603501, 2.88, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(8042744, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        s(Jutsu.SURGING_SEA) /* Surging Sea */
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 3707104, 2.8, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 9552365, 2.24, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 2581660, 1.4, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(3707104, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.LIGHTNING_BALL) /* Lightning Ball */
                .l(At.FRONT, ChakraEffectEntity.Kind.SPHERE, 8433904, 1.68, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 12178422, 2.24, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5864360, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(8433904, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.BANQUET_OF_LIGHTNING) /* Banquet of Lightning */
                .l(At.SKY, ChakraEffectEntity.Kind.ARCS, 7903472, 3.6, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 11847414, 2.88, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 5532328, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(7903472, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.LIGHTNING_STRIKE_ARMOUR) /* Lightning Strike Armour */
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 10010879, 2.52, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 13032703, 2.16, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 6981298, 1.8, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(10010879, 0.26).shake(2.1);
        s(Jutsu.OHIRUME) /* Ohirume */
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.TOMOE_EYE, 15769664, 2.6, 16)
                .l(At.TARGET, ChakraEffectEntity.Kind.SWIRL, 16173717, 3.64, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.PETALS, 11038764, 2.08, 10)
                .p(Pat.COIL, P.WITCH, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(15769664, 0.32).shake(2.7);
        s(Jutsu.GREAT_SNAKE_THRUST) /* Great Snake Thrust */
                .l(At.HAND, ChakraEffectEntity.Kind.HELIX, 12114152, 1.44, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 14150130, 2.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8427426, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(12114152, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.HIDDEN_SHADOW_SNAKE_BURIAL) /* Hidden Shadow Snake Burial */
                .l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 10008776, 2.16, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 13031392, 2.16, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 6979724, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(10008776, 0.26).shake(2.1);
        s(Jutsu.HIDDEN_SHADOW_WILD_SNAKE_HANDS) /* Hidden Shadow Wild Snake Hands */
                .l(At.AHEAD, ChakraEffectEntity.Kind.HELIX, 8958144, 1.62, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 12440540, 2.52, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 6257542, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(8958144, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SNAKE_LIGHTNING) /* Snake Lightning */
                .l(At.FRONT, ChakraEffectEntity.Kind.ARCS, 10543344, 2.16, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 13299190, 2.88, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7380136, 2.52, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(10543344, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.LIGHTNING_STRIKE) /* Lightning Strike */
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 11591928, 1.12, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 13889019, 1.68, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8101037, 1.4, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(11591928, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.SAGE_GREAT_SNAKE_LIGHTNING) /* Sage Great Snake Lightning */
                .l(At.FRONT, ChakraEffectEntity.Kind.TORNADO, 8966376, 5.2, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 12445170, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 6263202, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(8966376, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SNAKE_SPYING) /* Snake Spying */
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7905456, 3.64, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 11848403, 1.4, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 5533819, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(7905456, 0.20).shake(1.5);
        s(Jutsu.NET_SHADOW_PARALYSIS) /* Net Shadow Paralysis */
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 1579036, 2.16, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 8355714, 2.16, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 1052691, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(1579036, 0.26).shake(2.1);
        s(Jutsu.SHADOW_CAGE) /* Shadow Cage */
                .l(At.TARGET, ChakraEffectEntity.Kind.DOME, 2105380, 2.16, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 8684678, 2.16, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 1447449, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(2105380, 0.26).shake(2.1);
        s(Jutsu.CHAKRA_LOCK_ON) /* Chakra Lock-On */
                .l(At.FEET, ChakraEffectEntity.Kind.TOMOE_EYE, 14739616, 3.64, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 15594186, 1.4, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 10265200, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(14739616, 0.20).shake(1.5);
        s(Jutsu.EMPTY_CRASH) /* Empty Crash */
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 15769696, 3.36, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 16173735, 2.8, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 11038787, 1.26, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(15769696, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.SHOCKWAVE);
        s(Jutsu.PARTIAL_MULTI_SIZE) /* Partial Multi Size */
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 15777904, 1.12, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 16178352, 1.68, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11044430, 1.4, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(15777904, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.GOZU_TENNO) /* Gozu Tenno */
                .l(At.FRONT, ChakraEffectEntity.Kind.FANGS, 6965898, 3.6, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 11377598, 2.88, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 4862816, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(6965898, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.WATER_SPIRIT_WAVE) /* Water Spirit Wave */
                .l(At.AHEAD, ChakraEffectEntity.Kind.RIPPLE, 5810408, 2.8, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 10735602, 2.24, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 4027810, 1.4, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(5810408, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.MULTIPLE_WATER_SPIRIT_WAVE) /* Multiple Water Spirit Wave */
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 4757728, 1.62, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 10143469, 2.52, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 3304092, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(4757728, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.GHOST_FIRE) /* Ghost Fire */
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.FLAMES, 6344880, 1.4, 16)
                .l(At.TARGET, ChakraEffectEntity.Kind.SWIRL, 11003347, 1.96, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.PETALS, 4428155, 1.12, 10)
                .p(Pat.COIL, P.WITCH, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(6344880, 0.20).shake(1.5);
        s(Jutsu.EIGHT_TRIGRAMS_VACUUM_PALM) /* Eight Trigrams Vacuum Palm */
                .l(At.FRONT, ChakraEffectEntity.Kind.WAVE, 14739704, 1.68, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 15594235, 2.24, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 10265261, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(14739704, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
    }

    /** Starts the look for one jutsu; a jutsu may only get one look. */
    private static B s(Jutsu jutsu) {
        if (SPECS.containsKey(jutsu)) {
            throw new IllegalStateException("Two looks for " + jutsu);
        }
        return new B(jutsu);
    }

    /** Builds one spec and stores the current state in SPECS after every step once a layer exists. */
    private static final class B {
        private final Jutsu jutsu;
        private final List<Layer> layers = new ArrayList<>();
        private final List<Accent> accents = new ArrayList<>();
        private int flashRgb;
        private float flash;
        private float shake;
        private ChakraEffectEntity.Kind hit;

        B(Jutsu jutsu) {
            this.jutsu = jutsu;
        }

        B l(At at, ChakraEffectEntity.Kind kind, int rgb, double size, int life) {
            layers.add(new Layer(kind, at, rgb, (float) size, life));
            return save();
        }

        /** Adds an accent from either a ready particle or a registry object resolved on use. */
        B p(Pat pat, Object particle, int count) {
            Supplier<ParticleOptions> supplier = particle instanceof ParticleOptions options ? (() -> options)
                    : () -> (ParticleOptions) ((RegistryObject) particle).get();
            accents.add(new Accent(pat, supplier, count));
            return save();
        }

        B flash(int rgb, double strength) {
            flashRgb = rgb;
            flash = (float) strength;
            return save();
        }

        B shake(double strength) {
            shake = (float) strength;
            return save();
        }

        B hit(ChakraEffectEntity.Kind kind) {
            hit = kind;
            return save();
        }

        private B save() {
            if (!layers.isEmpty()) {
                JutsuVfx.SPECS.put(jutsu,
                        new Spec(jutsu, List.copyOf(layers), List.copyOf(accents), flashRgb, flash, shake, hit));
            }
            return this;
        }
    }

}
