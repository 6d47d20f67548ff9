package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.entity.ChakraEffectEntity;

public final class JutsuVfx {
    /** Where, relative to the caster (and locked target), a visual is anchored. */
    public enum At { FEET, CHEST, HAND, FRONT, AHEAD, TARGET, TARGET_CHEST, ABOVE, SKY }

    /** A particle pattern layered into a jutsu's look. */
    public enum Pat { PUFF, HALO, COIL, TRAIL, FALL, COLUMN }

    // Registers the effect layers, particle patterns, flash and shake for each jutsu in this group.
    private static void canonLooks4() {
        s(Jutsu.EPHEMERAL)
                .l(At.FEET, ChakraEffectEntity.Kind.WINGS, 3355969, 3.6, 18).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9342870, 3.24, 16).l(At.ABOVE, ChakraEffectEntity.Kind.RAIN, 2303277, 2.88, 16)
                .p(Pat.FALL, P.CHERRY, 40).p(Pat.HALO, P.WITCH, 20).flash(3355969, 0.26).shake(2.1);
        s(Jutsu.EARLY_SACRIFICE)
                .l(At.FEET, ChakraEffectEntity.Kind.WINGS, 2961211, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 9145491, 1.8, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 2039849, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(2961211, 0.26).shake(2.1);
        s(Jutsu.SENSING_BARRIER_PASS)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 8425632, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 12173770, 1.8, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5858416, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(8425632, 0.26).shake(2.1);
        s(Jutsu.CHAKRA_SUPPRESSION)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 10528944, 1.96, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 13291475, 1.4, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7370107, 1.96, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(10528944, 0.20).shake(1.5);
        s(Jutsu.TRANSCRIPTION_SEAL_AMATERASU)
                .l(At.TARGET, ChakraEffectEntity.Kind.FLAMES, 1708064, 3.12, 14).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 8485764, 2.08, 12).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 1182486, 2.6, 10)
                .p(Pat.COLUMN, P.ENCHANT, 30).p(Pat.PUFF, P.WITCH, 16).flash(1708064, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.STARCH_SYRUP_CAPTURING_FIELD)
                .l(At.FEET, ChakraEffectEntity.Kind.WAVE, 14207120, 3.6, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 15327425, 2.88, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 9931876, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(14207120, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SWORD_OF_TOTSUKA)
                .l(At.TARGET, ChakraEffectEntity.Kind.BEAM, 15261904, 3.64, 18).l(At.TARGET, ChakraEffectEntity.Kind.PILLAR, 15920613, 2.6, 16).l(At.HAND, ChakraEffectEntity.Kind.STAR, 10656913, 1.82, 12)
                .p(Pat.COIL, P.ENCHANT, 40).p(Pat.PUFF, P.WITCH, 16).flash(15261904, 0.32).shake(2.7);
        s(Jutsu.YATA_MIRROR)
                .l(At.FEET, ChakraEffectEntity.Kind.STAR, 15782000, 6.24, 22).l(At.FEET, ChakraEffectEntity.Kind.CAGE, 16180656, 5.2, 20).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 11047246, 4.68, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20).flash(15782000, 0.32).shake(2.7);
        s(Jutsu.AMPLIFICATION_SUMMONING)
                .l(At.FRONT, ChakraEffectEntity.Kind.SEAL_ARRAY, 9068736, 3.12, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 12494812, 3.64, 12).l(At.CHEST, ChakraEffectEntity.Kind.STAR, 6308742, 2.08, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16).flash(9068736, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.ASURA_ATTACK)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 10526888, 2.34, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 13290191, 3.64, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7368821, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(10526888, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.FLAMING_ARROW_AMAZING_ABILITY)
                .l(At.FRONT, ChakraEffectEntity.Kind.BEAM, 14704688, 3.12, 14).l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 15574925, 4.16, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 10240801, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20).flash(14704688, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.FLAMING_ARROW_WARHEAD)
                .l(At.ABOVE, ChakraEffectEntity.Kind.FLAMES, 15955255, 2.34, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 16298897, 3.64, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11161894, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(15955255, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.BLOCKING_ABSORPTION_SEAL)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 9461984, 4.32, 22).l(At.FEET, ChakraEffectEntity.Kind.CAGE, 12691437, 3.6, 20).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 6570908, 3.24, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20).flash(9461984, 0.26).shake(2.1);
        s(Jutsu.CHAKRA_DISGUISE)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8415898, 1.96, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 12168647, 1.4, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5851755, 1.96, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(8415898, 0.20).shake(1.5);
        s(Jutsu.FIVE_SEAL_BARRIER)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 11571296, 6.24, 22).l(At.FEET, ChakraEffectEntity.Kind.CAGE, 13877671, 5.2, 20).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 8086595, 4.68, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20).flash(11571296, 0.32).shake(2.7);
        s(Jutsu.HIDDEN_DOORWAY)
                .l(At.FEET, ChakraEffectEntity.Kind.PORTAL, 6969936, 1.96, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11379870, 1.4, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4865592, 1.96, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(6969936, 0.20).shake(1.5);
        s(Jutsu.MAGIC_LANTERN_BODY)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 9068736, 3.64, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 12494812, 3.12, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 6308742, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(9068736, 0.32).shake(2.7);
        s(Jutsu.MIRRORED_SUDDEN_ATTACKER)
                .l(At.FEET, ChakraEffectEntity.Kind.PORTAL, 10125512, 2.52, 12).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 13089248, 2.88, 10).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 7035276, 2.16, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20).flash(10125512, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.RAIN_TIGER_AT_WILL)
                .l(At.SKY, ChakraEffectEntity.Kind.RAIN, 6324400, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 10992083, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 4413819, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(6324400, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SHAPESHIFTING)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 10526896, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 13290195, 1.8, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7368827, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(10526896, 0.26).shake(2.1);
        s(Jutsu.EXPLODING_WATER_COLLIDING_WAVE)
                .l(At.FRONT, ChakraEffectEntity.Kind.WAVE, 3174592, 3.6, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 9285852, 2.88, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 2182790, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(3174592, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.AIR_BULLETS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BURST, 13166816, 1.26, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 14742253, 1.96, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9216668, 1.68, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(13166816, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.GALE_PALM)
                .l(At.FRONT, ChakraEffectEntity.Kind.WAVE, 13693152, 1.68, 14).l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 15070957, 2.24, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9545884, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20).flash(13693152, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.DANCE_OF_THE_SHIKIGAMI)
                .l(At.CHEST, ChakraEffectEntity.Kind.WINGS, 15789798, 2.52, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 16184817, 2.16, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 11052705, 1.8, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(15789798, 0.26).shake(2.1);
        s(Jutsu.PAPER_CHAKRAM)
                .l(At.AHEAD, ChakraEffectEntity.Kind.CRESCENT, 15262938, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 15921386, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 10657688, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(15262938, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.PAPER_CLONE)
                .l(At.FEET, ChakraEffectEntity.Kind.PETALS, 15789798, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 16184817, 1.68, 8).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 11052705, 1.68, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20).flash(15789798, 0.20).shake(1.5);
        s(Jutsu.PAPER_DRIZZLE)
                .l(At.ABOVE, ChakraEffectEntity.Kind.RAIN, 16052972, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 16316404, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11184549, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(16052972, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.PAPER_PERSON_OF_GOD)
                .l(At.ABOVE, ChakraEffectEntity.Kind.WINGS, 15987693, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 16316661, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11184805, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(15987693, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.PAPER_OCEAN)
                .l(At.FEET, ChakraEffectEntity.Kind.WAVE, 16316144, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 16513782, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11381928, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(16316144, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.PILLAR_ENCIRCLEMENT)
                .l(At.TARGET, ChakraEffectEntity.Kind.PILLAR, 4227264, 1.68, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 9812444, 1.68, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 2906502, 1.12, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(4227264, 0.20).shake(1.5);
        s(Jutsu.WATER_SHARK_BULLET)
                .l(At.FRONT, ChakraEffectEntity.Kind.FANGS, 3174576, 1.68, 14).l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 9285843, 2.24, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 2182779, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20).flash(3174576, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.GREAT_SHARK_BULLET)
                .l(At.FRONT, ChakraEffectEntity.Kind.FANGS, 2121888, 2.16, 14).l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 8693706, 2.88, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1459056, 2.52, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20).flash(2121888, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.FIVE_FEEDING_SHARKS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FANGS, 3178688, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 9288156, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 2185606, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(3178688, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.THOUSAND_FEEDING_SHARKS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 2781368, 2.34, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 9023703, 3.64, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1920640, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(2781368, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.FOUR_SHARKS_RAIN)
                .l(At.ABOVE, ChakraEffectEntity.Kind.RAIN, 3700920, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 9549015, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 2577536, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(3700920, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.GREAT_EXPLODING_WATER_COLLIDING_WAVE)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 2648240, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 8956883, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 1853563, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(2648240, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SUBTERRANEAN_VOYAGE)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 6969920, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11379861, 1.8, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4865580, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(6969920, 0.26).shake(2.1);
        s(Jutsu.SAMEHADA_FUSION)
                .l(At.CHEST, ChakraEffectEntity.Kind.FANGS, 4219040, 3.64, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 9807818, 3.12, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 2900848, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(4219040, 0.32).shake(2.7);
        s(Jutsu.CLAY_C2_DRAGON)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WINGS, 15789272, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 16184553, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11052439, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(15789272, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.CLAY_C0)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 16314592, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 16512749, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11380892, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(16314592, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.CLAY_CLONE)
                .l(At.FEET, ChakraEffectEntity.Kind.BURST, 15262408, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 15921120, 1.68, 8).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 10657420, 1.68, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20).flash(15262408, 0.20).shake(1.5);
        s(Jutsu.SUICIDE_BOMBING_CLONE)
                .l(At.FRONT, ChakraEffectEntity.Kind.BURST, 15784096, 3.6, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 16181706, 2.88, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11048816, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(15784096, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.EXPLOSIVE_CLAY_DOLLS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 15525580, 1.26, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 16052706, 1.96, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 10854798, 1.68, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(15525580, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.CLAY_BIRD_FLIGHT)
                .l(At.FEET, ChakraEffectEntity.Kind.WINGS, 15987167, 1.96, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 16316397, 1.68, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 11184284, 1.4, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(15987167, 0.20).shake(1.5);
        s(Jutsu.IWAGAKURE_KINJUTSU)
                .l(At.HAND, ChakraEffectEntity.Kind.FANGS, 14207136, 2.52, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15327434, 2.16, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 9931888, 1.8, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(14207136, 0.26).shake(2.1);
        s(Jutsu.HUNDRED_PUPPETS)
                .l(At.FEET, ChakraEffectEntity.Kind.HELIX, 11544616, 4.68, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 13863048, 3.12, 8).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 8068124, 3.12, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20).flash(11544616, 0.32).shake(2.7);
        s(Jutsu.EIGHT_WAVES_OF_NEEDLES)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 8022672, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 11906497, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5589604, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(8022672, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.PROSTHETIC_ARM_SENBON)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 9075360, 1.26, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 12498378, 1.96, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 6313328, 1.68, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(9075360, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.THOUSAND_HANDS_MANIPULATION)
                .l(At.FRONT, ChakraEffectEntity.Kind.HELIX, 10498096, 3.12, 10).l(At.HAND, ChakraEffectEntity.Kind.BURST, 13274509, 2.08, 8).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7348513, 3.12, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6).flash(10498096, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.MEMORY_CONCEALING_SAND)
                .l(At.TARGET, ChakraEffectEntity.Kind.RIPPLE_EYE, 13148264, 2.16, 16).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.RIPPLE_EYE, 14731947, 1.62, 14).l(At.HAND, ChakraEffectEntity.Kind.ARCS, 9203784, 1.44, 10)
                .p(Pat.COIL, P.PORTAL_P, 30).p(Pat.PUFF, P.WITCH, 16).flash(13148264, 0.26).shake(2.1);
        s(Jutsu.HIRUKO_TAIL)
                .l(At.FRONT, ChakraEffectEntity.Kind.CRESCENT, 6969920, 1.12, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 11379861, 1.68, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4865580, 1.4, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(6969920, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.SCORPION_CORE_THREADS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.HELIX, 8438000, 1.54, 12).l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 12180726, 1.1, 12).l(At.HAND, ChakraEffectEntity.Kind.BURST, 5867176, 0.88, 8)
                .p(Pat.TRAIL, P.CRIT, 20).p(Pat.PUFF, P.SWEEP, 6).flash(8438000, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.KAKUZU_EARTH_SPEAR)
                .l(At.CHEST, ChakraEffectEntity.Kind.SHARDS, 3816000, 2.52, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 9605781, 2.16, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 2631724, 1.8, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(3816000, 0.26).shake(2.1);
        s(Jutsu.INTELLIGENT_HARD_WORK)
                .l(At.FRONT, ChakraEffectEntity.Kind.FLAMES, 15426855, 2.52, 14).l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 16034440, 3.24, 14).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 10765851, 2.16, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20).flash(15426855, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.FLAMES);
        s(Jutsu.PRESSURE_DAMAGE)
                .l(At.FRONT, ChakraEffectEntity.Kind.TORNADO, 13164760, 3.6, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 14740969, 2.88, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 9215127, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(13164760, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.STRANGE_MASK_EXPLODING_FLAME)
                .l(At.FRONT, ChakraEffectEntity.Kind.SPHERE, 15757360, 2.16, 14).l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 16167053, 2.88, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11030049, 2.52, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20).flash(15757360, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.EVENT_RECORDING)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE_EYE, 2763312, 3.64, 20).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 9013645, 1.4, 18).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 1908001, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20).flash(2763312, 0.20).shake(1.5);
        s(Jutsu.MAYFLY)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 2105380, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 8684678, 1.8, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1447449, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(2105380, 0.26).shake(2.1);
        s(Jutsu.HIDING_WITH_CAMOUFLAGE)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 6978144, 1.96, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11384231, 1.4, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4871491, 1.96, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(6978144, 0.20).shake(1.5);
        s(Jutsu.PROJECTION)
                .l(At.FEET, ChakraEffectEntity.Kind.PORTAL, 4210762, 3.64, 20).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 9803163, 1.4, 18).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 2894899, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20).flash(4210762, 0.20).shake(1.5);
        s(Jutsu.TEMPORARY_PARALYSIS)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 5259338, 2.16, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 10392987, 2.16, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 3681331, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(5259338, 0.26).shake(2.1);
        s(Jutsu.YOMOTSU_HIRASAKA)
                .l(At.FEET, ChakraEffectEntity.Kind.PORTAL, 9466048, 3.64, 12).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 12693724, 4.16, 10).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 6573702, 3.12, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20).flash(9466048, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.BLACK_ZETSU_POSSESSION)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 1579036, 3.12, 16).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.RIPPLE_EYE, 8355714, 2.34, 14).l(At.HAND, ChakraEffectEntity.Kind.ARCS, 1052691, 2.08, 10)
                .p(Pat.COIL, P.PORTAL_P, 30).p(Pat.PUFF, P.WITCH, 16).flash(1579036, 0.32).shake(2.7);
        s(Jutsu.EIGHT_BRANCHES)
                .l(At.FRONT, ChakraEffectEntity.Kind.FANGS, 15263968, 2.08, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 15921901, 3.12, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 10658460, 2.6, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(15263968, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.TEN_THOUSAND_SNAKES)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 8429664, 2.34, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 12176039, 3.64, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5861443, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(8429664, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.MANY_SHADOW_SNAKE_HANDS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.HELIX, 7376976, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 11583902, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5137464, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(7376976, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.FOUR_BLACK_SNAKES)
                .l(At.AHEAD, ChakraEffectEntity.Kind.HELIX, 2763306, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 9013641, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1907997, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(2763306, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SLITHERING_SNAKE_MODE)
                .l(At.FEET, ChakraEffectEntity.Kind.HELIX, 15263968, 3.64, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15921901, 3.12, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 10658460, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(15263968, 0.32).shake(2.7);
        s(Jutsu.SOFT_PHYSIQUE_MODIFICATION)
                .l(At.AHEAD, ChakraEffectEntity.Kind.HELIX, 14209216, 1.96, 12).l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 15328732, 1.4, 12).l(At.HAND, ChakraEffectEntity.Kind.BURST, 9933190, 1.12, 8)
                .p(Pat.TRAIL, P.CRIT, 20).p(Pat.PUFF, P.SWEEP, 6).flash(14209216, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SNAKE_MOUTH_BIND)
                .l(At.TARGET, ChakraEffectEntity.Kind.FANGS, 9071258, 2.16, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 12496327, 2.16, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 6310507, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(9071258, 0.26).shake(2.1);
        s(Jutsu.SNAKE_RECONNECTION)
                .l(At.CHEST, ChakraEffectEntity.Kind.HELIX, 9482352, 1.62, 18).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 12702640, 2.16, 18).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 6585166, 2.16, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20).flash(9482352, 0.26).shake(2.1);
        s(Jutsu.SELF_HEALING)
                .l(At.CHEST, ChakraEffectEntity.Kind.SPHERE, 10539152, 1.26, 18).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 13297089, 1.68, 18).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 7377252, 1.68, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20).flash(10539152, 0.20).shake(1.5);
        s(Jutsu.TRIPLE_RASHOMON)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 9058874, 6.24, 22).l(At.FEET, ChakraEffectEntity.Kind.CAGE, 12489362, 5.2, 20).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 6301736, 4.68, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20).flash(9058874, 0.32).shake(2.7);
        s(Jutsu.KUSANAGI_LONGSWORD)
                .l(At.TARGET, ChakraEffectEntity.Kind.BEAM, 14212320, 3.12, 14).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 15330285, 2.08, 12).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 9935516, 2.6, 10)
                .p(Pat.COLUMN, P.ENCHANT, 30).p(Pat.PUFF, P.WITCH, 16).flash(14212320, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.VANISHING_FACIAL_COPY)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 13154472, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 14735311, 1.8, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9207925, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(13154472, 0.26).shake(2.1);
        s(Jutsu.CASUALTY_PUPPET)
                .l(At.FEET, ChakraEffectEntity.Kind.HELIX, 8022656, 3.24, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11906489, 2.16, 8).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 5589593, 2.16, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20).flash(8022656, 0.26).shake(2.1);
        s(Jutsu.WHITE_SNAKE_POSSESSION)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 15790312, 3.12, 16).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.RIPPLE_EYE, 16185074, 2.34, 14).l(At.HAND, ChakraEffectEntity.Kind.ARCS, 11053218, 2.08, 10)
                .p(Pat.COIL, P.PORTAL_P, 30).p(Pat.PUFF, P.WITCH, 16).flash(15790312, 0.32).shake(2.7);
        s(Jutsu.SUMMON_MANDA)
                .l(At.FRONT, ChakraEffectEntity.Kind.FANGS, 9064608, 2.08, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 12492490, 3.12, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 6305904, 2.6, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(9064608, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.UNDERWORLD_TURNOVER)
                .l(At.FEET, ChakraEffectEntity.Kind.PORTAL, 6965898, 3.64, 12).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 11377598, 4.16, 10).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 4862816, 3.12, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20).flash(6965898, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.YIN_HEALING_WOUND_DESTRUCTION)
                .l(At.CHEST, ChakraEffectEntity.Kind.SPHERE, 7397552, 1.62, 18).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 11595219, 2.16, 18).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 5151867, 2.16, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20).flash(7397552, 0.26).shake(2.1);
        s(Jutsu.DEAD_SOUL)
                .l(At.TARGET, ChakraEffectEntity.Kind.RIPPLE_EYE, 6982256, 2.16, 16).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.RIPPLE_EYE, 11386544, 1.62, 14).l(At.HAND, ChakraEffectEntity.Kind.ARCS, 4874318, 1.44, 10)
                .p(Pat.COIL, P.PORTAL_P, 30).p(Pat.PUFF, P.WITCH, 16).flash(6982256, 0.26).shake(2.1);
        s(Jutsu.BODY_FLUID_SHEDDING)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 12634272, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 14475466, 1.8, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8817776, 2.52, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20).flash(12634272, 0.26).shake(2.1);
        s(Jutsu.INORGANIC_REINCARNATION)
                .l(At.FEET, ChakraEffectEntity.Kind.FANGS, 10132112, 5.2, 16).l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 13092801, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7039844, 4.16, 12)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.PUFF, P.DIRT, 20).flash(10132112, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FANGS);
        s(Jutsu.WHITE_RAGE)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 15790312, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 16185074, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11053218, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(15790312, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.WHITE_SNAKE_SAGE_MODE)
                .l(At.FEET, ChakraEffectEntity.Kind.HELIX, 15263984, 3.64, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15921910, 3.12, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 10658472, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(15263984, 0.32).shake(2.7);
        s(Jutsu.STRANGE_TRANSMISSION)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8030832, 3.64, 20).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 11910832, 1.4, 18).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 5595214, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20).flash(8030832, 0.20).shake(1.5);
        s(Jutsu.CHAKRA_ABSORBING_SNAKES)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 8429680, 1.44, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 12176048, 2.16, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5861454, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(8429680, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.CHAKRA_DRAINING_SEAL)
                .l(At.TARGET, ChakraEffectEntity.Kind.SEAL_ARRAY, 5933664, 2.52, 18).l(At.TARGET, ChakraEffectEntity.Kind.PILLAR, 10796711, 1.8, 16).l(At.HAND, ChakraEffectEntity.Kind.STAR, 4087875, 1.26, 12)
                .p(Pat.COIL, P.ENCHANT, 40).p(Pat.PUFF, P.WITCH, 16).flash(5933664, 0.26).shake(2.1);
        s(Jutsu.CLONE_SNAKES)
                .l(At.FEET, ChakraEffectEntity.Kind.HELIX, 10528912, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 13291457, 1.68, 8).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 7370084, 1.68, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20).flash(10528912, 0.20).shake(1.5);
        s(Jutsu.EARTH_SHORE_RETURN)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 9072720, 3.36, 22).l(At.FEET, ChakraEffectEntity.Kind.CAGE, 12497054, 2.8, 20).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 6311480, 2.52, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20).flash(9072720, 0.20).shake(1.5);
        s(Jutsu.TWIN_DEMONS)
                .l(At.FRONT, ChakraEffectEntity.Kind.BURST, 10508906, 2.16, 10).l(At.HAND, ChakraEffectEntity.Kind.BURST, 13280429, 1.44, 8).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7355978, 2.16, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6).flash(10508906, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.DANCE_OF_THE_CAMELLIA)
                .l(At.FRONT, ChakraEffectEntity.Kind.SLASH, 15789280, 1.12, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 16184557, 1.68, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11052444, 1.4, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(15789280, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.DANCE_OF_THE_WILLOW)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHARDS, 15788760, 2.16, 10).l(At.HAND, ChakraEffectEntity.Kind.BURST, 16184297, 1.44, 8).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11051927, 2.16, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6).flash(15788760, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.DANCE_OF_THE_CLEMATIS_VINE)
                .l(At.AHEAD, ChakraEffectEntity.Kind.HELIX, 15261900, 2.52, 12).l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 15920610, 1.8, 12).l(At.HAND, ChakraEffectEntity.Kind.BURST, 10656910, 1.44, 8)
                .p(Pat.TRAIL, P.CRIT, 20).p(Pat.PUFF, P.SWEEP, 6).flash(15261900, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.DANCE_OF_THE_CLEMATIS_FLOWER)
                .l(At.FRONT, ChakraEffectEntity.Kind.STAR, 16051936, 2.08, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 16315885, 3.12, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11183772, 2.6, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(16051936, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.TEN_FINGER_DRILLING_BULLETS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 15986143, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 16315885, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11183516, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(15986143, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.CURSED_SEAL_OF_EARTH)
                .l(At.CHEST, ChakraEffectEntity.Kind.FLAMES, 3811872, 2.52, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 9603460, 2.16, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 2628886, 1.8, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(3811872, 0.26).shake(2.1);
        s(Jutsu.SOUND_FOUR_CURSED_SEALS)
                .l(At.CHEST, ChakraEffectEntity.Kind.FLAMES, 2759210, 1.96, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 9011593, 1.68, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 1905181, 1.4, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(2759210, 0.20).shake(1.5);
        s(Jutsu.BARRIER_METHOD_FORMATION)
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 9068720, 3.36, 22).l(At.FEET, ChakraEffectEntity.Kind.CAGE, 12494803, 2.8, 20).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 6308731, 2.52, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20).flash(9068720, 0.20).shake(1.5);
        s(Jutsu.FOUR_BLACK_FOGS)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 1579036, 2.8, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 8355714, 2.24, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 1052691, 1.4, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(1579036, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.ARHAT_FIST)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHOCKWAVE, 12615776, 1.68, 10).l(At.HAND, ChakraEffectEntity.Kind.BURST, 14465447, 1.12, 8).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8804675, 1.68, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6).flash(12615776, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.EARTH_PRISON_DOME)
                .l(At.TARGET, ChakraEffectEntity.Kind.DOME, 8220503, 2.16, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 12038050, 2.16, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 5721404, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(8220503, 0.26).shake(2.1);
        s(Jutsu.EARTH_MAUSOLEUM_DUMPLING)
                .l(At.FRONT, ChakraEffectEntity.Kind.SPHERE, 9075296, 1.68, 14).l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 12498343, 2.24, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 6313283, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20).flash(9075296, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SPIDER_STICKING_SPIT)
                .l(At.FRONT, ChakraEffectEntity.Kind.BURST, 15788224, 1.68, 14).l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 16184028, 2.24, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11051654, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20).flash(15788224, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SPIDER_BIND)
                .l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 15790312, 1.68, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 16185074, 1.68, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 11053218, 1.12, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(15790312, 0.20).shake(1.5);
        s(Jutsu.SPIDER_WEB_AREA)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 16053484, 2.8, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 16316660, 2.24, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 11184805, 1.4, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(16053484, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SPIDER_WEB_FLOWER)
                .l(At.AHEAD, ChakraEffectEntity.Kind.PETALS, 15790312, 1.26, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 16185074, 1.96, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11053218, 1.68, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(15790312, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SPIDER_WEB_UNROLLING)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 15790312, 3.36, 22).l(At.FEET, ChakraEffectEntity.Kind.CAGE, 16185074, 2.8, 20).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 11053218, 2.52, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20).flash(15790312, 0.20).shake(1.5);
        s(Jutsu.SPIDER_COCOON)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 16052448, 2.16, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 16316141, 2.16, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 11184284, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(16052448, 0.26).shake(2.1);
        s(Jutsu.RAIN_OF_SPIDERS)
                .l(At.ABOVE, ChakraEffectEntity.Kind.RAIN, 3815994, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 9605778, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 2631720, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(3815994, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.ARMOUR_OF_STICKY_GOLD)
                .l(At.CHEST, ChakraEffectEntity.Kind.CAGE, 15253568, 2.52, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15916181, 2.16, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 10651180, 1.8, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(15253568, 0.26).shake(2.1);
        s(Jutsu.SUMMON_KYODAIGUMO)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FANGS, 2763312, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 9013645, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 1908001, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(2763312, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.MULTIPLE_CONNECTED_FISTS)
                .l(At.FRONT, ChakraEffectEntity.Kind.BURST, 11563136, 1.68, 10).l(At.HAND, ChakraEffectEntity.Kind.BURST, 13873337, 1.12, 8).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8080985, 1.68, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6).flash(11563136, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.MULTIPLE_CONNECTED_FEET)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHOCKWAVE, 10512504, 1.68, 10).l(At.HAND, ChakraEffectEntity.Kind.BURST, 13282228, 1.12, 8).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7358548, 1.68, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6).flash(10512504, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.MULTIPLE_CONNECTED_WHIRLWINDS)
                .l(At.FRONT, ChakraEffectEntity.Kind.TORNADO, 11565192, 3.08, 10).l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 13874365, 2.24, 12).l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 8082527, 1.68, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20).flash(11565192, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.PARASITE_DEMON_DEMOLITION)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.HELIX, 6957626, 1.44, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 11372946, 2.16, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 4857128, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(6957626, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.DARK_SEALING_METHOD)
                .l(At.TARGET, ChakraEffectEntity.Kind.SEAL_ARRAY, 2759210, 2.52, 18).l(At.TARGET, ChakraEffectEntity.Kind.PILLAR, 9011593, 1.8, 16).l(At.HAND, ChakraEffectEntity.Kind.STAR, 1905181, 1.26, 12)
                .p(Pat.COIL, P.ENCHANT, 40).p(Pat.PUFF, P.WITCH, 16).flash(2759210, 0.26).shake(2.1);
        s(Jutsu.ILLUSIONARY_WARRIORS_MELODY)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.RIPPLE, 12607648, 1.8, 16).l(At.TARGET, ChakraEffectEntity.Kind.SWIRL, 14460874, 2.52, 14).l(At.HAND, ChakraEffectEntity.Kind.PETALS, 8799088, 1.44, 10)
                .p(Pat.COIL, P.WITCH, 30).p(Pat.PUFF, P.ENCHANT, 20).flash(12607648, 0.26).shake(2.1);
        s(Jutsu.SUMMON_DOKI)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FANGS, 9058874, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 12489362, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 6301736, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(9058874, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.REVOLT_OF_THE_DEMON_WORLD)
                .l(At.FEET, ChakraEffectEntity.Kind.FLAMES, 6957674, 3.6, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 11372973, 2.88, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 4857162, 1.8, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(6957674, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.RESONATING_ECHO_DRILL)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SHOCKWAVE, 10528944, 1.12, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 13291475, 1.68, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7370107, 1.4, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(10528944, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.PISTON_FIST)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHOCKWAVE, 13660224, 1.44, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 15052949, 2.16, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9522732, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(13660224, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.PISTON_FIST_STYLE_ONE)
                .l(At.FRONT, ChakraEffectEntity.Kind.BEAM, 12607536, 2.08, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 14460813, 3.12, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 8799009, 2.6, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(12607536, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.BROADAXE)
                .l(At.FRONT, ChakraEffectEntity.Kind.CRESCENT, 10506288, 1.44, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 13278861, 2.16, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7354401, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(10506288, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.JET_BOOSTER_JUMP)
                .l(At.FEET, ChakraEffectEntity.Kind.WINGS, 14708784, 3.96, 10).l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 15577229, 2.88, 12).l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 10243617, 2.16, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20).flash(14708784, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.MULTIPLE_LOTUS_CANNONS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 13656112, 2.34, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 15050637, 3.64, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 9519905, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(13656112, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.CELL_REGEN_ABSORPTION)
                .l(At.CHEST, ChakraEffectEntity.Kind.HELIX, 14717024, 1.62, 18).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15581607, 2.16, 18).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 10249283, 2.16, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20).flash(14717024, 0.26).shake(2.1);
        s(Jutsu.CELL_REGEN_EJECTION)
                .l(At.FEET, ChakraEffectEntity.Kind.HELIX, 14721136, 4.32, 20).l(At.CHEST, ChakraEffectEntity.Kind.SPHERE, 15583920, 1.80, 18).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 10252366, 2.88, 18)
                .p(Pat.HALO, P.HAPPY, 30).p(Pat.COIL, P.GLOW, 30).flash(14721136, 0.26).shake(2.1);
        s(Jutsu.JUGO_CURSED_TRANSFORMATION)
                .l(At.CHEST, ChakraEffectEntity.Kind.FLAMES, 9058848, 2.52, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 12489348, 2.16, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 6301718, 1.8, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(9058848, 0.26).shake(2.1);
        s(Jutsu.MINDS_EYE_OF_THE_KAGURA)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 14696528, 3.64, 20).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 15570334, 1.4, 18).l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 10234936, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20).flash(14696528, 0.20).shake(1.5);
        s(Jutsu.TIGHT_BINDING_GOLDEN_CHAIN)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 15253568, 3.12, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 15916181, 3.12, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 10651180, 2.08, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(15253568, 0.32).shake(2.7);
        s(Jutsu.SUMMON_IRON_MAIDEN)
                .l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 6974066, 2.16, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 11382193, 2.16, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 4868687, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(6974066, 0.26).shake(2.1);
        s(Jutsu.SUMMON_TORTURE_CHAMBER)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.CAGE, 5913146, 1.8, 16).l(At.TARGET, ChakraEffectEntity.Kind.SWIRL, 10785426, 2.52, 14).l(At.HAND, ChakraEffectEntity.Kind.PETALS, 4073512, 1.44, 10)
                .p(Pat.COIL, P.WITCH, 30).p(Pat.PUFF, P.ENCHANT, 20).flash(5913146, 0.26).shake(2.1);
        s(Jutsu.PARASITE_CLONE)
                .l(At.FEET, ChakraEffectEntity.Kind.PETALS, 15263964, 2.52, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 15921899, 1.68, 8).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 10658458, 1.68, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20).flash(15263964, 0.20).shake(1.5);
        s(Jutsu.OBJECT_MANIPULATION)
                .l(At.ABOVE, ChakraEffectEntity.Kind.SHARDS, 9079440, 1.62, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 12500673, 2.52, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 6316132, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(9079440, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.SHIN_SPACE_TIME)
                .l(At.FEET, ChakraEffectEntity.Kind.PORTAL, 12591136, 2.52, 12).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 14451844, 2.88, 10).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 8787478, 2.16, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20).flash(12591136, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.EIGHTY_GODS_VACUUM_ATTACK)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHOCKWAVE, 15788280, 3.12, 10).l(At.HAND, ChakraEffectEntity.Kind.BURST, 16184059, 2.08, 8).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11051693, 3.12, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6).flash(15788280, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.EXPANSIVE_TRUTH_SEEKING_BALL)
                .l(At.FRONT, ChakraEffectEntity.Kind.SPHERE, 1052692, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 8092541, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 723726, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(1052692, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.GOD_NATIVITY_OF_A_WORLD_OF_TREES)
                .l(At.TARGET, ChakraEffectEntity.Kind.PILLAR, 6979648, 3.12, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 11385237, 3.12, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 4872492, 2.08, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(6979648, 0.32).shake(2.7);
        s(Jutsu.HAIR_BINDING)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 15261936, 2.16, 18).l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 15920630, 2.16, 16).l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 10656936, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10).flash(15261936, 0.26).shake(2.1);
        s(Jutsu.HEAVENLY_ICE_CHAMBER)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 12116216, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 14151163, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 8428717, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(12116216, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.RABBIT_HAIR_NEEDLE)
                .l(At.ABOVE, ChakraEffectEntity.Kind.SHARDS, 15790328, 2.34, 10).l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 16185083, 3.64, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11053229, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6).flash(15790328, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.WILL_MATERIALISATION)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 14207216, 3.64, 20).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 15327478, 3.12, 18).l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 9931944, 2.6, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16).flash(14207216, 0.32).shake(2.7);
        s(Jutsu.CREATION_OF_ALL_THINGS)
                .l(At.FEET, ChakraEffectEntity.Kind.PETALS, 15788224, 6.24, 20).l(At.CHEST, ChakraEffectEntity.Kind.SPHERE, 16184028, 2.6, 18).l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 11051654, 4.16, 18)
                .p(Pat.HALO, P.HAPPY, 30).p(Pat.COIL, P.GLOW, 30).flash(15788224, 0.32).shake(2.7);
        s(Jutsu.DEVA_PATH)
                .l(At.CHEST, ChakraEffectEntity.Kind.SHOCKWAVE, 13148400, 5.2, 16).l(At.FEET, ChakraEffectEntity.Kind.DOME, 14732022, 4.16, 14).l(At.CHEST, ChakraEffectEntity.Kind.BURST, 9203880, 2.6, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20).flash(13148400, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.DRILLING_HAND_SAGE_LIGHTNING)
                .l(At.HAND, ChakraEffectEntity.Kind.HELIX, 16314528, 2.08, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 16512714, 3.12, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 11380848, 2.6, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(16314528, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);
        s(Jutsu.TELEPORTATION_SEAL)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 14737656, 2.52, 12).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 15592955, 2.88, 10).l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 10263725, 2.16, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20).flash(14737656, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);
        s(Jutsu.DESTRUCTIVE_JINRAI)
                .l(At.HAND, ChakraEffectEntity.Kind.ARCS, 9466096, 3.64, 14).l(At.FRONT, ChakraEffectEntity.Kind.FISSURE, 12693750, 4.16, 14).l(At.FEET, ChakraEffectEntity.Kind.BURST, 6573736, 2.6, 10)
                .p(Pat.PUFF, P.ESPARK, 50).p(Pat.TRAIL, P.SPARK, 20).flash(9466096, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.ARCS);
        s(Jutsu.HINOKAGUTSUCHI)
                .l(At.FRONT, ChakraEffectEntity.Kind.FLAMES, 8006336, 3.12, 14).l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 11897308, 4.16, 12).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 5578118, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20).flash(8006336, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);
        s(Jutsu.LIGHTNING_FLASH_PALM)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 10518783, 1.44, 10).l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 13285887, 2.16, 10).l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 7362994, 1.8, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16).flash(10518783, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);
    }

}
