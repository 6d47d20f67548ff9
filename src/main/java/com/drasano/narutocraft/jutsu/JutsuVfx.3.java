package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.entity.ChakraEffectEntity;

public final class JutsuVfx {

    public enum At { FEET, CHEST, HAND, FRONT, AHEAD, TARGET, TARGET_CHEST, ABOVE, SKY }

    public enum Pat { PUFF, HALO, COIL, TRAIL, FALL, COLUMN }

    // Each jutsu gets three effect layers, two particle patterns, a flash, a shake and optionally a hit effect.
    private static void canonLooks0() {
        s(Jutsu.RUNT_BALL_RASENGAN)
                .l(At.HAND, ChakraEffectEntity.Kind.STAR, 0x9FE0FF, 1.10, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0xCAEDFF, 0.88, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x6F9CB2, 1.76, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0x9FE0FF, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.BIG_BALL_RASENGAN)
                .l(At.HAND, ChakraEffectEntity.Kind.SPHERE, 0x50A8FF, 1.80, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0x9ECFFF, 1.44, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x3875B2, 2.88, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0x50A8FF, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.SUPER_ULTRA_BIG_BALL_RASENGAN)
                .l(At.HAND, ChakraEffectEntity.Kind.DOME, 0x3070F0, 2.60, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0x8DB0F6, 2.08, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x214EA8, 4.16, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0x3070F0, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.SPIRALLING_SERIAL_SPHERES)
                .l(At.FRONT, ChakraEffectEntity.Kind.ORBIT, 0x68C0FF, 2.16, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xABDCFF, 1.44, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x4886B2, 2.16, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0x68C0FF, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.SPIRALLING_STRIFE_SPHERES)
                .l(At.ABOVE, ChakraEffectEntity.Kind.ORBIT, 0x58B8F8, 3.60, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0xA3D7FB, 2.88, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x3D80AD, 1.80, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0x58B8F8, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.SPIRALLING_ABSORPTION_SPHERE)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SPHERE, 0x4890E8, 2.52, 12)
                .l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 0x9AC1F2, 1.80, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0x3264A2, 1.44, 8)
                .p(Pat.TRAIL, P.CRIT, 20).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0x4890E8, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.ULTRA_MANY_SPIRALLING_SERIAL_SPHERES)
                .l(At.FEET, ChakraEffectEntity.Kind.SPHERE, 0x80C8FF, 3.24, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0xB9E0FF, 2.16, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x598CB2, 2.16, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0x80C8FF, 0.26).shake(2.1);

        s(Jutsu.BIG_BALL_SERIAL_ZONE_SPHERES)
                .l(At.FRONT, ChakraEffectEntity.Kind.SPHERE, 0x4FA0FF, 3.96, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0x9ECAFF, 2.88, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x3770B2, 2.16, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0x4FA0FF, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.SAGE_MANY_ULTRA_BIG_BALL_SPHERES)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0x2E6AE0, 5.20, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0x8CADED, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x204A9C, 2.60, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0x2E6AE0, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.PLANETARY_RASENGAN)
                .l(At.FRONT, ChakraEffectEntity.Kind.ORBIT, 0x88D8FF, 1.80, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0xBDE9FF, 1.44, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x5F97B2, 2.88, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0x88D8FF, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.RASENGAN_FLASH)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xFFC860, 3.60, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.STAR, 0xFFE0A7, 1.44, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xB28C43, 2.16, 10)
                .p(Pat.TRAIL, P.END_ROD, 30).p(Pat.PUFF, P.ESPARK, 20)
                .flash(0xFFC860, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.WIND_RASENGAN)
                .l(At.HAND, ChakraEffectEntity.Kind.SWIRL, 0xB8F0D0, 1.80, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0xD7F6E5, 1.44, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x80A891, 2.88, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0xB8F0D0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.MINI_RASENSHURIKEN)
                .l(At.HAND, ChakraEffectEntity.Kind.SHURIKEN, 0xD0F8FF, 1.62, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xE5FBFF, 2.52, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x91ADB2, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xD0F8FF, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.BIG_BALL_RASENSHURIKEN)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHURIKEN, 0xA0E8FF, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xCAF2FF, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x70A2B2, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xA0E8FF, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.ULTRA_BIG_BALL_RASENSHURIKEN)
                .l(At.FRONT, ChakraEffectEntity.Kind.TORNADO, 0x78D8FF, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xB4E9FF, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x5497B2, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0x78D8FF, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.REPEATED_RASENSHURIKEN)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHURIKEN, 0xC0F4FF, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xDCF8FF, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x86AAB2, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xC0F4FF, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.TAILED_BEAST_RASENSHURIKEN)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHURIKEN, 0x302048, 4.16, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0x8D849A, 5.72, 14)
                .l(At.TARGET, ChakraEffectEntity.Kind.SHOCKWAVE, 0x211632, 6.76, 14)
                .p(Pat.COIL, P.PORTAL_P, 40).p(Pat.PUFF, P.EXPLOSION, 4)
                .flash(0x302048, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.SIX_PATHS_ULTRA_BIG_BALL_RASENSHURIKEN)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHURIKEN, 0xFFE890, 4.16, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xFFF2C1, 5.72, 14)
                .l(At.TARGET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xB2A264, 6.76, 14)
                .p(Pat.COIL, P.PORTAL_P, 40).p(Pat.PUFF, P.EXPLOSION, 4)
                .flash(0xFFE890, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.SAGE_LAVA_RASENSHURIKEN)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHURIKEN, 0xFF5A10, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xFFA47B, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB23E0B, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xFF5A10, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.SAGE_MAGNET_RASENGAN)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xC8A060, 2.60, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0xE0CAA7, 2.08, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x8C7043, 4.16, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0xC8A060, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.SAGE_INK_RASENSHURIKEN)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHURIKEN, 0x2A2030, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0x89848D, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x1D1621, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0x2A2030, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.SAGE_SUPER_TAILED_BEAST_RASENSHURIKEN)
                .l(At.HAND, ChakraEffectEntity.Kind.STAR, 0xFFB040, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xFFD395, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB27B2C, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xFFB040, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.TAILED_BEAST_RASENGAN)
                .l(At.FRONT, ChakraEffectEntity.Kind.SPHERE, 0x402050, 2.60, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0x95849E, 2.08, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x2C1638, 4.16, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0x402050, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.BARYON_RASENGAN)
                .l(At.HAND, ChakraEffectEntity.Kind.HELIX, 0xFF6A20, 2.60, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0xFFAD84, 2.08, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0xB24A16, 4.16, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0xFF6A20, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.PARENT_CHILD_RASENGAN)
                .l(At.ABOVE, ChakraEffectEntity.Kind.SPHERE, 0x70B8FF, 1.80, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0xB0D7FF, 1.44, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x4E80B2, 2.88, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0x70B8FF, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.GENTLE_WIND_TWIN_LION_FISTS)
                .l(At.HAND, ChakraEffectEntity.Kind.FANGS, 0xE8F0FF, 2.60, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ORBIT, 0xF2F6FF, 2.08, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0xA2A8B2, 4.16, 14)
                .p(Pat.COIL, P.SWIRL_P, 40).p(Pat.PUFF, P.CRIT, 20)
                .flash(0xE8F0FF, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.SEXY_TECHNIQUE)
                .l(At.CHEST, ChakraEffectEntity.Kind.PETALS, 0xFFA0C0, 1.80, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xFFCADC, 1.62, 16)
                .l(At.ABOVE, ChakraEffectEntity.Kind.RAIN, 0xB27086, 1.44, 16)
                .p(Pat.FALL, P.CHERRY, 40).p(Pat.HALO, P.WITCH, 20)
                .flash(0xFFA0C0, 0.08).shake(0.3);

        s(Jutsu.NEW_SEXY_TECHNIQUE)
                .l(At.CHEST, ChakraEffectEntity.Kind.WINGS, 0xD04060, 2.20, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xE595A7, 1.98, 16)
                .l(At.ABOVE, ChakraEffectEntity.Kind.RAIN, 0x912C43, 1.76, 16)
                .p(Pat.FALL, P.CHERRY, 40).p(Pat.HALO, P.WITCH, 20)
                .flash(0xD04060, 0.14).shake(0.9);

        s(Jutsu.SEXY_POLE_DANCE)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xFF80A8, 1.80, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xFFB9CF, 1.62, 16)
                .l(At.ABOVE, ChakraEffectEntity.Kind.RAIN, 0xB25975, 1.44, 16)
                .p(Pat.FALL, P.CHERRY, 40).p(Pat.HALO, P.WITCH, 20)
                .flash(0xFF80A8, 0.08).shake(0.3);

        s(Jutsu.HAREM_TECHNIQUE)
                .l(At.FEET, ChakraEffectEntity.Kind.PETALS, 0xFFB8D0, 1.98, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0xFFD7E5, 1.32, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0xB28091, 1.32, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xFFB8D0, 0.14).shake(0.9);

        s(Jutsu.SEXY_REVERSE_HAREM)
                .l(At.FEET, ChakraEffectEntity.Kind.PETALS, 0xB0D8FF, 1.62, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0xD3E9FF, 1.08, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x7B97B2, 1.08, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xB0D8FF, 0.08).shake(0.3);

        s(Jutsu.ONE_THOUSAND_YEARS_OF_DEATH)
                .l(At.TARGET, ChakraEffectEntity.Kind.STAR, 0xFFE060, 0.72, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xFFEDA7, 1.08, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB29C43, 0.90, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0xFFE060, 0.08).shake(0.3).hit(ChakraEffectEntity.Kind.STAR);

        s(Jutsu.NARUTO_TWO_THOUSAND_COMBO)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xFF9020, 2.16, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xFFC184, 1.44, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB26416, 2.16, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xFF9020, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.NARUTO_REGION_COMBO)
                .l(At.FRONT, ChakraEffectEntity.Kind.STAR, 0xFFD040, 3.12, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xFFE595, 2.08, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB2912C, 3.12, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xFFD040, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.CLONE_BODY_BLOW)
                .l(At.FRONT, ChakraEffectEntity.Kind.BURST, 0xFFA850, 2.16, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xFFCF9E, 1.44, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB27538, 2.16, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xFFA850, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.CLONE_SPINNING_HEEL_DROP)
                .l(At.FEET, ChakraEffectEntity.Kind.CRESCENT, 0xF0A040, 2.64, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xF6CA95, 2.20, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xA8702C, 0.99, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xF0A040, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.PARACHUTE)
                .l(At.FEET, ChakraEffectEntity.Kind.WINGS, 0xFFB860, 2.64, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xFFD7A7, 2.20, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xB28043, 0.99, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xFFB860, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.ALL_DIRECTIONS_SHURIKEN)
                .l(At.FEET, ChakraEffectEntity.Kind.SHURIKEN, 0xB8C0D0, 3.60, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0xD7DCE5, 2.88, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x808691, 1.80, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0xB8C0D0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.SHURIKEN_SHADOW_CLONE)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHURIKEN, 0xA8B0C0, 1.62, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xCFD3DC, 2.52, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x757B86, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xA8B0C0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.SHADOW_SHURIKEN)
                .l(At.HAND, ChakraEffectEntity.Kind.SHURIKEN, 0x707888, 0.81, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xB0B4BD, 1.26, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x4E545F, 1.08, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0x707888, 0.08).shake(0.3).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.UZUMAKI_FORMATION)
                .l(At.FEET, ChakraEffectEntity.Kind.ORBIT, 0xFFB020, 1.98, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0xFFD384, 1.32, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0xB27B16, 1.32, 12)
                .p(Pat.PUFF, P.POOF, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xFFB020, 0.14).shake(0.9);

        s(Jutsu.BARE_HANDED_BLADE_BLOCK)
                .l(At.CHEST, ChakraEffectEntity.Kind.CAGE, 0xD8D8E0, 1.54, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xE9E9ED, 1.32, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x97979C, 1.10, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xD8D8E0, 0.14).shake(0.9);

        s(Jutsu.FROG_STRIKE)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.RIPPLE, 0x80C040, 1.12, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xB9DC95, 1.68, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x59862C, 1.40, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0x80C040, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.STAR);

        s(Jutsu.TOAD_OIL_BULLET)
                .l(At.FRONT, ChakraEffectEntity.Kind.WAVE, 0xC8A040, 1.54, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 0xE0CA95, 1.98, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x8C702C, 1.32, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xC8A040, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.FLAMES);

        s(Jutsu.WIND_TOAD_OIL_BULLET)
                .l(At.FRONT, ChakraEffectEntity.Kind.TORNADO, 0xD8C060, 1.96, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 0xE9DCA7, 2.52, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x978643, 1.68, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xD8C060, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.FLAMES);

        s(Jutsu.WIND_TOAD_GUN)
                .l(At.FRONT, ChakraEffectEntity.Kind.TORNADO, 0x50B0E0, 1.96, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 0x9ED3ED, 2.52, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x387B9C, 1.68, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0x50B0E0, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.FLAMES);

        s(Jutsu.WIND_TOAD_OIL_FLAME)
                .l(At.AHEAD, ChakraEffectEntity.Kind.TORNADO, 0xFF7A10, 2.52, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 0xFFB57B, 3.24, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0xB2550B, 2.16, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xFF7A10, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.FLAMES);

        s(Jutsu.SUMMON_FOOD_CART_DESTROYER)
                .l(At.TARGET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xC07040, 3.36, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xDCB095, 2.80, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0x864E2C, 1.26, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xC07040, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.TURNING_INTO_A_FROG)
                .l(At.TARGET, ChakraEffectEntity.Kind.RIPPLE_EYE, 0x60B840, 0.88, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xA7D795, 1.32, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x43802C, 1.10, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0x60B840, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.STAR);

        s(Jutsu.COMBINATION_TRANSFORMATION)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHURIKEN, 0xE0D0B0, 1.68, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xEDE5D3, 2.24, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x9C917B, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xE0D0B0, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.PACHINKO_TECHNIQUE)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SPHERE, 0xB09070, 1.32, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xD3C1B0, 1.76, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x7B644E, 1.54, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xB09070, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.TYPHOON_WATER_VORTEX)
                .l(At.FEET, ChakraEffectEntity.Kind.TORNADO, 0x40A0D0, 2.80, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0x95CAE5, 2.24, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x2C7091, 1.40, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0x40A0D0, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.SOAP_BUBBLE_NINJUTSU)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SPHERE, 0xC8F0F8, 1.62, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xE0F6FB, 2.52, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x8CA8AD, 2.16, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xC8F0F8, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.WISDOM_WOLF_DECAY)
                .l(At.FEET, ChakraEffectEntity.Kind.WAVE, 0x90C0B0, 3.60, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0xC1DCD3, 2.88, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x64867B, 1.80, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0x90C0B0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.INK_CREATION)
                .l(At.FEET, ChakraEffectEntity.Kind.WAVE, 0x201828, 2.80, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0x847F88, 2.24, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x16101C, 1.40, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0x201828, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.BOIL_STEAM_EXPLOSION)
                .l(At.FEET, ChakraEffectEntity.Kind.BURST, 0xF0E8E0, 3.60, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0xF6F2ED, 2.88, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0xA8A29C, 1.80, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0xF0E8E0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.BOIL_UNRIVALLED_STRENGTH)
                .l(At.FEET, ChakraEffectEntity.Kind.FLAMES, 0xE8D8C8, 2.52, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xF2E9E0, 2.16, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0xA2978C, 1.80, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xE8D8C8, 0.26).shake(2.1);

        s(Jutsu.ERUPTING_PROPULSION_FIST)
                .l(At.FRONT, ChakraEffectEntity.Kind.BEAM, 0xFFE0C0, 1.44, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xFFEDDC, 2.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB29C86, 1.80, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0xFFE0C0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);

        s(Jutsu.GREAT_ROAR)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHOCKWAVE, 0xFF7020, 1.68, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xFFB084, 1.96, 12)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0xB24E16, 1.12, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16)
                .flash(0xFF7020, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.KURAMA_ARM_ATTACK)
                .l(At.FRONT, ChakraEffectEntity.Kind.FANGS, 0xFF8A20, 4.32, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xFFBE84, 3.60, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xB26016, 1.62, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xFF8A20, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.TAILED_BEAST_CHAKRA_ARMS)
                .l(At.FRONT, ChakraEffectEntity.Kind.HELIX, 0xFF6010, 2.16, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xFFA77B, 1.44, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB2430B, 2.16, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xFF6010, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.VERSION_TWO_CLOAK)
                .l(At.FEET, ChakraEffectEntity.Kind.FLAMES, 0xB01810, 1.96, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xD37F7B, 1.68, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x7B100B, 1.40, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xB01810, 0.20).shake(1.5);

        s(Jutsu.TAILED_BEAST_MODE)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xFFA028, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xFFCA88, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0xB2701C, 2.60, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xFFA028, 0.32).shake(2.7);

        s(Jutsu.CONTINUOUS_TAILED_BEAST_BALLS)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SPHERE, 0x281830, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0x887F8D, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x1C1021, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0x281830, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.SUPER_MINI_TAILED_BEAST_BALL)
                .l(At.FRONT, ChakraEffectEntity.Kind.STAR, 0x382040, 4.16, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0x918495, 5.72, 14)
                .l(At.TARGET, ChakraEffectEntity.Kind.SHOCKWAVE, 0x27162C, 6.76, 14)
                .p(Pat.COIL, P.PORTAL_P, 40).p(Pat.PUFF, P.EXPLOSION, 4)
                .flash(0x382040, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.COOPERATION_TAILED_BEAST_BALL)
                .l(At.FRONT, ChakraEffectEntity.Kind.DOME, 0x4A2860, 4.16, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0x9B88A7, 5.72, 14)
                .l(At.TARGET, ChakraEffectEntity.Kind.SHOCKWAVE, 0x331C43, 6.76, 14)
                .p(Pat.COIL, P.PORTAL_P, 40).p(Pat.PUFF, P.EXPLOSION, 4)
                .flash(0x4A2860, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.TAILED_BEAST_HEAVY_CANNON)
                .l(At.FRONT, ChakraEffectEntity.Kind.BEAM, 0x501838, 5.20, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.STAR, 0x9E7F91, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0x381027, 3.12, 10)
                .p(Pat.TRAIL, P.END_ROD, 30).p(Pat.PUFF, P.ESPARK, 20)
                .flash(0x501838, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.TAILED_BEAST_FULL_CHARGE)
                .l(At.ABOVE, ChakraEffectEntity.Kind.STAR, 0xC07030, 5.20, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0xDCB08D, 4.16, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x864E21, 2.60, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0xC07030, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.CRIMSON_FLASH_COLLIDING_FIST)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SHOCKWAVE, 0xFF2A10, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xFF897B, 3.12, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB21D0B, 2.60, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0xFF2A10, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);

        s(Jutsu.YASAKA_MAGATAMA_TAILED_BEAST_NOKA)
                .l(At.AHEAD, ChakraEffectEntity.Kind.TOMOE_EYE, 0xD02030, 4.16, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xE5848D, 5.72, 14)
                .l(At.TARGET, ChakraEffectEntity.Kind.SHOCKWAVE, 0x911621, 6.76, 14)
                .p(Pat.COIL, P.PORTAL_P, 40).p(Pat.PUFF, P.EXPLOSION, 4)
                .flash(0xD02030, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.NEGATIVE_EMOTIONS_SENSING)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE_EYE, 0xFF7840, 3.64, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0xFFB495, 1.40, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xB2542C, 1.96, 16)
                .p(Pat.HALO, P.END_ROD, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(0xFF7840, 0.20).shake(1.5);

        s(Jutsu.TORII_SEAL)
                .l(At.TARGET, ChakraEffectEntity.Kind.PILLAR, 0xD03020, 1.68, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0xE58D84, 1.68, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x912116, 1.12, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(0xD03020, 0.20).shake(1.5);

        s(Jutsu.SIX_PATHS_SAGE_MODE)
                .l(At.FEET, ChakraEffectEntity.Kind.ORBIT, 0xFFE070, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xFFEDB0, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0xB29C4E, 2.60, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xFFE070, 0.32).shake(2.7);

        s(Jutsu.SIX_PATHS_SENJUTSU)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xF8E8A0, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xFBF2CA, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0xADA270, 2.60, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xF8E8A0, 0.32).shake(2.7);

        s(Jutsu.SIX_PATHS_YANG_POWER)
                .l(At.FEET, ChakraEffectEntity.Kind.STAR, 0xFFF0B0, 6.24, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.SPHERE, 0xFFF6D3, 2.60, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xB2A87B, 4.16, 18)
                .p(Pat.HALO, P.HAPPY, 30).p(Pat.COIL, P.GLOW, 30)
                .flash(0xFFF0B0, 0.32).shake(2.7);

        s(Jutsu.SIX_PATHS_CHIBAKU_TENSEI)
                .l(At.SKY, ChakraEffectEntity.Kind.DOME, 0xE8D8FF, 3.12, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xF2E9FF, 3.64, 12)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0xA297B2, 2.08, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16)
                .flash(0xE8D8FF, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.SCORCH_HALO_HURRICANE)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FLAMES, 0x200818, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0x84777F, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x160510, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0x200818, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.MAGNET_SPIRAL_JET_BLACK)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0x181018, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0x7F7B7F, 3.12, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x100B10, 2.60, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0x181018, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);

        s(Jutsu.HURRICANE_THUNDERCLAP)
                .l(At.FRONT, ChakraEffectEntity.Kind.CRESCENT, 0x9050E0, 5.72, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0xC19EED, 4.16, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x64389C, 3.12, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0x9050E0, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.INSTANT_LIGHTNING_COMBINATION)
                .l(At.FRONT, ChakraEffectEntity.Kind.ARCS, 0xFFE880, 2.52, 14)
                .l(At.FRONT, ChakraEffectEntity.Kind.FISSURE, 0xFFF2B9, 2.88, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.BURST, 0xB2A259, 1.80, 10)
                .p(Pat.PUFF, P.ESPARK, 50).p(Pat.TRAIL, P.SPARK, 20)
                .flash(0xFFE880, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.ARCS);

        s(Jutsu.CHIDORI_SHARP_SPEAR)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0x88C8FF, 2.80, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.STAR, 0xBDE0FF, 1.12, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0x5F8CB2, 1.68, 10)
                .p(Pat.TRAIL, P.END_ROD, 30).p(Pat.PUFF, P.ESPARK, 20)
                .flash(0x88C8FF, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.CHIDORI_SENBON)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xB0E0FF, 1.26, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xD3EDFF, 1.96, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x7B9CB2, 1.68, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xB0E0FF, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.CHIDORI_CURRENT)
                .l(At.FEET, ChakraEffectEntity.Kind.ARCS, 0x98D0FF, 2.80, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0xC6E5FF, 2.24, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x6A91B2, 1.40, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0x98D0FF, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.LORENTZ_GUN)
                .l(At.FRONT, ChakraEffectEntity.Kind.BEAM, 0xD8F0FF, 1.68, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xE9F6FF, 2.24, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x97A8B2, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xD8F0FF, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.LIGHTNING_FLASH)
                .l(At.AHEAD, ChakraEffectEntity.Kind.ARCS, 0xE8F8FF, 1.26, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xF2FBFF, 1.96, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xA2ADB2, 1.68, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xE8F8FF, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.UCHIHA_LIGHTNING_TRIPLE)
                .l(At.HAND, ChakraEffectEntity.Kind.SHURIKEN, 0xC0E0FF, 0.99, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xDCEDFF, 1.54, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x869CB2, 1.32, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xC0E0FF, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.CHIDORI_KATANA)
                .l(At.FRONT, ChakraEffectEntity.Kind.SLASH, 0xA0D8FF, 3.08, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0xCAE9FF, 2.24, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x7097B2, 1.68, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0xA0D8FF, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.SUSANOO_CHIDORI)
                .l(At.FRONT, ChakraEffectEntity.Kind.ARCS, 0x9060E8, 3.64, 14)
                .l(At.FRONT, ChakraEffectEntity.Kind.FISSURE, 0xC1A7F2, 4.16, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.BURST, 0x6443A2, 2.60, 10)
                .p(Pat.PUFF, P.ESPARK, 50).p(Pat.TRAIL, P.SPARK, 20)
                .flash(0x9060E8, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.ARCS);

        s(Jutsu.INDRAS_ARROW)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0x7838E0, 5.20, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.STAR, 0xB491ED, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0x54279C, 3.12, 10)
                .p(Pat.TRAIL, P.END_ROD, 30).p(Pat.PUFF, P.ESPARK, 20)
                .flash(0x7838E0, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.MANIPULATED_SHURIKEN)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x8890A0, 0.81, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xBDC1CA, 1.26, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x5F6470, 1.08, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0x8890A0, 0.08).shake(0.3).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.WINDMILL_TRIPLE_BLADES)
                .l(At.AHEAD, ChakraEffectEntity.Kind.HELIX, 0x989898, 1.54, 12)
                .l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 0xC6C6C6, 1.10, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0x6A6A6A, 0.88, 8)
                .p(Pat.TRAIL, P.CRIT, 20).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0x989898, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.SHADOW_OF_THE_DANCING_LEAF)
                .l(At.TARGET, ChakraEffectEntity.Kind.WINGS, 0x70D070, 1.54, 12)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 0xB0E5B0, 1.76, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x4E914E, 1.32, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20)
                .flash(0x70D070, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.SURGING_FIRE_WILD_DANCE)
                .l(At.FRONT, ChakraEffectEntity.Kind.FLAMES, 0xFF7840, 1.32, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xFFB495, 0.88, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB2542C, 1.32, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xFF7840, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.PEREGRINE_FALCON_DROP)
                .l(At.FEET, ChakraEffectEntity.Kind.WINGS, 0xB8B8C8, 3.36, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xD7D7E0, 2.80, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0x80808C, 1.26, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xB8B8C8, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.MOONLIGHT)
                .l(At.FRONT, ChakraEffectEntity.Kind.CRESCENT, 0xE0E0F8, 2.42, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0xEDEDFB, 1.76, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x9C9CAD, 1.32, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0xE0E0F8, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.AFTERGLOW)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SLASH, 0xFFC890, 3.96, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0xFFE0C1, 2.88, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0xB28C64, 2.16, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0xFFC890, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.IAIDO)
                .l(At.FRONT, ChakraEffectEntity.Kind.RIPPLE, 0xF0F0FF, 3.08, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0xF6F6FF, 2.24, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0xA8A8B2, 1.68, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0xF0F0FF, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.UCHIHA_KENJUTSU)
                .l(At.FRONT, ChakraEffectEntity.Kind.SLASH, 0xD0D0E0, 1.68, 10)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0xE5E5ED, 1.12, 8)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x91919C, 1.68, 10)
                .p(Pat.PUFF, P.CRIT, 30).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xD0D0E0, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.UCHIHA_BLADE_HAGOROMO)
                .l(At.FEET, ChakraEffectEntity.Kind.CRESCENT, 0xC8C0E8, 3.08, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0xE0DCF2, 2.24, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x8C86A2, 1.68, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0xC8C0E8, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.BINDING_SNAKE_GLARE)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0x6A4A8A, 1.32, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0xAD9BBE, 1.32, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x4A3360, 0.88, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(0x6A4A8A, 0.14).shake(0.9);

        s(Jutsu.SUMMON_LIGHTNING_FLASH_BLADES)
                .l(At.HAND, ChakraEffectEntity.Kind.RAIN, 0xC8D0E8, 1.26, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xE0E5F2, 1.96, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x8C91A2, 1.68, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0xC8D0E8, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.EARTH_STONE_LUSTER)
                .l(At.CHEST, ChakraEffectEntity.Kind.CAGE, 0x908070, 1.54, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xC1B9B0, 1.32, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x64594E, 1.10, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0x908070, 0.14).shake(0.9);

        s(Jutsu.SUPERCOOLED_WATER)
                .l(At.FEET, ChakraEffectEntity.Kind.SHARDS, 0xB8E8FF, 2.80, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0xD7F2FF, 2.24, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0x80A2B2, 1.40, 10)
                .p(Pat.HALO, P.CLOUD, 30).p(Pat.PUFF, P.POOF, 20)
                .flash(0xB8E8FF, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.DRAGON_FIRE)
                .l(At.FRONT, ChakraEffectEntity.Kind.BEAM, 0xFF5018, 1.54, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.WAVE, 0xFF9E7F, 1.98, 14)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0xB23810, 1.32, 12)
                .p(Pat.TRAIL, P.FLAME, 40).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xFF5018, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.FLAMES);

        s(Jutsu.GREAT_DRAGON_FIRE)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FLAMES, 0xFF3A10, 1.68, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xFF927B, 2.24, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB2280B, 1.96, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0xFF3A10, 0.20).shake(1.5).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.COERCION_SHARINGAN)
                .l(At.TARGET, ChakraEffectEntity.Kind.TOMOE_EYE, 0xC01818, 2.16, 16)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.RIPPLE_EYE, 0xDC7F7F, 1.62, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.ARCS, 0x861010, 1.44, 10)
                .p(Pat.COIL, P.PORTAL_P, 30).p(Pat.PUFF, P.WITCH, 16)
                .flash(0xC01818, 0.26).shake(2.1);

        s(Jutsu.MIRAGE_CROW)
                .l(At.TARGET, ChakraEffectEntity.Kind.WINGS, 0x181820, 1.80, 16)
                .l(At.TARGET, ChakraEffectEntity.Kind.SWIRL, 0x7F7F84, 2.52, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.PETALS, 0x101016, 1.44, 10)
                .p(Pat.COIL, P.WITCH, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(0x181820, 0.26).shake(2.1);

        s(Jutsu.SHACKLING_STAKES)
                .l(At.TARGET, ChakraEffectEntity.Kind.TOMOE_EYE, 0xA02828, 1.68, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0xCA8888, 1.68, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x701C1C, 1.12, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(0xA02828, 0.20).shake(1.5);

        s(Jutsu.BLAZE_KAGUTSUCHI)
                .l(At.TARGET, ChakraEffectEntity.Kind.SPHERE, 0x180818, 3.12, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x7F777F, 3.64, 12)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0x100510, 2.08, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16)
                .flash(0x180818, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.BLAZE_HONOIKAZUCHI)
                .l(At.FEET, ChakraEffectEntity.Kind.FANGS, 0x200810, 5.20, 16)
                .l(At.AHEAD, ChakraEffectEntity.Kind.FISSURE, 0x84777B, 5.20, 16)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x16050B, 4.16, 12)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.PUFF, P.DIRT, 20)
                .flash(0x200810, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.FANGS);

        s(Jutsu.BLAZE_SUSANOO_KAGUTSUCHI)
                .l(At.FRONT, ChakraEffectEntity.Kind.CRESCENT, 0x281020, 5.72, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0x887B84, 4.16, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x1C0B16, 3.12, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0x281020, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.BLAZE_YASAKA_MAGATAMA)
                .l(At.AHEAD, ChakraEffectEntity.Kind.TOMOE_EYE, 0x100410, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0x7B747B, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x0B020B, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0x100410, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.SWORD_OF_KAGUTSUCHI)
                .l(At.FRONT, ChakraEffectEntity.Kind.SLASH, 0x301018, 5.72, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0x8D7B7F, 4.16, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x210B10, 3.12, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0x301018, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.AMATERASU_FLAME_WRAPPING)
                .l(At.FEET, ChakraEffectEntity.Kind.DOME, 0x200C14, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0x84797D, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x16080E, 2.60, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0x200C14, 0.32).shake(2.7);

        s(Jutsu.SUSANOO_FIST)
                .l(At.FRONT, ChakraEffectEntity.Kind.SHOCKWAVE, 0x8030C0, 4.32, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xB98DDC, 3.60, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0x592186, 1.62, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0x8030C0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.SUSANOO_CRUSH)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.CAGE, 0x7028B0, 2.16, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0xB088D3, 2.16, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x4E1C7B, 1.44, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(0x7028B0, 0.26).shake(2.1);

        s(Jutsu.SUSANOO_CAPTIVE_SLASH)
                .l(At.AHEAD, ChakraEffectEntity.Kind.CRESCENT, 0x9040D0, 3.96, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0xC195E5, 2.88, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.CRESCENT, 0x642C91, 2.16, 10)
                .p(Pat.TRAIL, P.SWEEP, 10).p(Pat.TRAIL, P.CRIT, 20)
                .flash(0x9040D0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.SUSANOO_GREAT_FIREBALL)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SPHERE, 0x7020A0, 3.12, 14)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BEAM, 0xB084CA, 4.16, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x4E1670, 3.64, 12)
                .p(Pat.TRAIL, P.FLAME, 30).p(Pat.PUFF, P.SMOKE, 20)
                .flash(0x7020A0, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.MAJESTIC_ATTIRE_SUSANOO)
                .l(At.FRONT, ChakraEffectEntity.Kind.WINGS, 0x6020C8, 3.12, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xA784E0, 3.64, 12)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0x43168C, 2.08, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16)
                .flash(0x6020C8, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.SASUKE_SPACE_TIME)
                .l(At.TARGET, ChakraEffectEntity.Kind.PORTAL, 0x9C78E8, 3.64, 12)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.SLASH, 0xC8B4F2, 4.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.SWIRL, 0x6D54A2, 3.12, 10)
                .p(Pat.PUFF, P.PORTAL_P, 40).p(Pat.TRAIL, P.END_ROD, 20)
                .flash(0x9C78E8, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.SLASH);

        s(Jutsu.SIX_PATHS_YIN_POWER)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE_EYE, 0x7058C8, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xB0A3E0, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x4E3D8C, 2.60, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0x7058C8, 0.32).shake(2.7);

        s(Jutsu.OROCHIMARU_BODY_REPLACEMENT)
                .l(At.CHEST, ChakraEffectEntity.Kind.HELIX, 0xE8E0D0, 1.62, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xF2EDE5, 2.16, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xA29C91, 2.16, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20)
                .flash(0xE8E0D0, 0.26).shake(2.1);

        s(Jutsu.EVIL_RELEASING_METHOD)
                .l(At.CHEST, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xF0E0A0, 3.60, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xF6EDCA, 2.52, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0xA89C70, 1.44, 14)
                .p(Pat.COLUMN, P.ENCHANT, 30).p(Pat.HALO, P.END_ROD, 20)
                .flash(0xF0E0A0, 0.26).shake(2.1);

        s(Jutsu.NAKA_SHRINE_PASS)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xA82020, 1.54, 14)
                .l(At.CHEST, ChakraEffectEntity.Kind.BURST, 0xCF8484, 1.10, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x751616, 1.54, 12)
                .p(Pat.PUFF, P.CLOUD, 40).p(Pat.HALO, P.SMOKE, 20)
                .flash(0xA82020, 0.14).shake(0.9);

        s(Jutsu.UCHIHA_FLAME_FORMATION)
                .l(At.FEET, ChakraEffectEntity.Kind.FLAMES, 0xFF5A20, 3.36, 22)
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 0xFFA484, 2.80, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xB23E16, 2.52, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20)
                .flash(0xFF5A20, 0.20).shake(1.5);

        s(Jutsu.UCHIHA_RETURN)
                .l(At.FRONT, ChakraEffectEntity.Kind.SWIRL, 0xE0C8A0, 1.96, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xEDE0CA, 1.68, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x9C8C70, 1.40, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xE0C8A0, 0.20).shake(1.5);

        s(Jutsu.ANIMAL_PATH)
                .l(At.FRONT, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xA080D8, 3.12, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xCAB9E9, 3.64, 12)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0x705997, 2.08, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16)
                .flash(0xA080D8, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.ASURA_PATH)
                .l(At.AHEAD, ChakraEffectEntity.Kind.BURST, 0x8878B8, 2.34, 10)
                .l(At.AHEAD, ChakraEffectEntity.Kind.SHARDS, 0xBDB4D7, 3.64, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x5F5480, 3.12, 10)
                .p(Pat.TRAIL, P.CRIT, 24).p(Pat.PUFF, P.SWEEP, 6)
                .flash(0x8878B8, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.HUMAN_PATH)
                .l(At.TARGET, ChakraEffectEntity.Kind.RIPPLE_EYE, 0xB8A8E8, 2.08, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xD7CFF2, 3.12, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x8075A2, 2.60, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0xB8A8E8, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.STAR);

        s(Jutsu.NARAKA_PATH)
                .l(At.CHEST, ChakraEffectEntity.Kind.PORTAL, 0x8A70C8, 2.34, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xBEB0E0, 3.12, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x604E8C, 3.12, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20)
                .flash(0x8A70C8, 0.32).shake(2.7);

        s(Jutsu.PRETA_PATH)
                .l(At.FRONT, ChakraEffectEntity.Kind.DOME, 0x9890D8, 3.12, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xC6C1E9, 3.64, 12)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0x6A6497, 2.08, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16)
                .flash(0x9890D8, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.OUTER_PATH)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0x5848A0, 3.12, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0xA39ACA, 3.12, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x3D3270, 2.08, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(0x5848A0, 0.32).shake(2.7);

        s(Jutsu.SIX_PATHS_TECHNIQUE)
                .l(At.FEET, ChakraEffectEntity.Kind.TOMOE_EYE, 0x7860C0, 3.12, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xB4A7DC, 3.64, 12)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0x544386, 2.08, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16)
                .flash(0x7860C0, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.SUMMONING_RINNEGAN)
                .l(At.ABOVE, ChakraEffectEntity.Kind.RIPPLE_EYE, 0xA890E0, 3.12, 12)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xCFC1ED, 3.64, 12)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0x75649C, 2.08, 10)
                .p(Pat.PUFF, P.CRIT, 20).p(Pat.HALO, P.CLOUD, 16)
                .flash(0xA890E0, 0.32).shake(2.7).hit(ChakraEffectEntity.Kind.BURST);

        s(Jutsu.CHAKRA_ENHANCED_STRENGTH)
                .l(At.FEET, ChakraEffectEntity.Kind.PETALS, 0xFF90C8, 1.54, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xFFC1E0, 1.32, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0xB2648C, 1.10, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xFF90C8, 0.14).shake(0.9);

        s(Jutsu.STONE_PILLAR_DESTRUCTION)
                .l(At.FEET, ChakraEffectEntity.Kind.FISSURE, 0xE07AB0, 2.64, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xEDB5D3, 2.20, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0x9C557B, 0.99, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xE07AB0, 0.14).shake(0.9).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.HEAVENLY_SPEAR_FOOT)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xC8A060, 4.32, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SHOCKWAVE, 0xE0CAA7, 3.60, 12)
                .l(At.HAND, ChakraEffectEntity.Kind.BURST, 0x8C7043, 1.62, 8)
                .p(Pat.PUFF, P.STONE, 40).p(Pat.HALO, P.CLOUD, 20)
                .flash(0xC8A060, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.SHOCKWAVE);

        s(Jutsu.PUPPET_SPRING_PUNISHING_STRIKE)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.HELIX, 0xD87AA8, 1.44, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xE9B5CF, 2.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x975575, 1.80, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0xD87AA8, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);

        s(Jutsu.CHAKRA_CONTROL_BIND)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.HELIX, 0xE0A0D0, 1.68, 18)
                .l(At.TARGET, ChakraEffectEntity.Kind.HELIX, 0xEDCAE5, 1.68, 16)
                .l(At.HAND, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x9C7091, 1.12, 12)
                .p(Pat.COIL, P.ENCHANT, 30).p(Pat.PUFF, P.CRIT, 10)
                .flash(0xE0A0D0, 0.20).shake(1.5);

        s(Jutsu.DELICATE_ILLNESS_EXTRACTION)
                .l(At.FEET, ChakraEffectEntity.Kind.SPHERE, 0x80E0B0, 3.36, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.SPHERE, 0xB9EDD3, 1.40, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0x599C7B, 2.24, 18)
                .p(Pat.HALO, P.HAPPY, 30).p(Pat.COIL, P.GLOW, 30)
                .flash(0x80E0B0, 0.20).shake(1.5);

        s(Jutsu.HEALING_RESUSCITATION)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0x70F0A0, 4.32, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.SPHERE, 0xB0F6CA, 1.80, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0x4EA870, 2.88, 18)
                .p(Pat.HALO, P.HAPPY, 30).p(Pat.COIL, P.GLOW, 30)
                .flash(0x70F0A0, 0.26).shake(2.1);

        s(Jutsu.CREATION_REBIRTH)
                .l(At.CHEST, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xB070E0, 2.34, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xD3B0ED, 3.12, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x7B4E9C, 3.12, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20)
                .flash(0xB070E0, 0.32).shake(2.7);

        s(Jutsu.STRENGTH_OF_A_HUNDRED_SEAL)
                .l(At.CHEST, ChakraEffectEntity.Kind.SEAL_ARRAY, 0xC060FF, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xDCA7FF, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x8643B2, 2.60, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0xC060FF, 0.32).shake(2.7);

        s(Jutsu.YIN_SEAL_RELEASE)
                .l(At.CHEST, ChakraEffectEntity.Kind.FANGS, 0x9A40E0, 3.64, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xC795ED, 3.12, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x6B2C9C, 2.60, 16)
                .p(Pat.COIL, P.GLOW, 40).p(Pat.HALO, P.END_ROD, 16)
                .flash(0x9A40E0, 0.32).shake(2.7);

        s(Jutsu.KATSUYU_NETWORK_HEALING)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0xE0F4FF, 4.32, 20)
                .l(At.CHEST, ChakraEffectEntity.Kind.SPHERE, 0xEDF8FF, 1.80, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0x9CAAB2, 2.88, 18)
                .p(Pat.HALO, P.HAPPY, 30).p(Pat.COIL, P.GLOW, 30)
                .flash(0xE0F4FF, 0.26).shake(2.1);

        s(Jutsu.CELL_ACTIVATION)
                .l(At.CHEST, ChakraEffectEntity.Kind.ORBIT, 0x90F0C0, 1.62, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xC1F6DC, 2.16, 18)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x64A886, 2.16, 16)
                .p(Pat.COIL, P.HAPPY, 20).p(Pat.HALO, P.GLOW, 20)
                .flash(0x90F0C0, 0.26).shake(2.1);

        s(Jutsu.BODY_PATHWAY_DERANGEMENT)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.ARCS, 0x70D8F0, 1.44, 10)
                .l(At.TARGET_CHEST, ChakraEffectEntity.Kind.BURST, 0xB0E9F6, 2.16, 10)
                .l(At.FEET, ChakraEffectEntity.Kind.RIPPLE, 0x4E97A8, 1.80, 10)
                .p(Pat.PUFF, P.CRIT, 24).p(Pat.PUFF, P.MAGIC_CRIT, 16)
                .flash(0x70D8F0, 0.26).shake(2.1).hit(ChakraEffectEntity.Kind.STAR);

        s(Jutsu.FOUR_CORNER_SEALING_BARRIER)
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 0xE0E0FF, 3.36, 22)
                .l(At.FEET, ChakraEffectEntity.Kind.CAGE, 0xEDEDFF, 2.80, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.SEAL_ARRAY, 0x9C9CB2, 2.52, 18)
                .p(Pat.HALO, P.END_ROD, 24).p(Pat.COLUMN, P.ENCHANT, 20)
                .flash(0xE0E0FF, 0.20).shake(1.5);

        s(Jutsu.POLAR_PARTICLE_UNSEALING)
                .l(At.FEET, ChakraEffectEntity.Kind.STAR, 0xFFC0F0, 3.60, 20)
                .l(At.FEET, ChakraEffectEntity.Kind.PILLAR, 0xFFDCF6, 2.52, 18)
                .l(At.CHEST, ChakraEffectEntity.Kind.STAR, 0xB286A8, 1.44, 14)
                .p(Pat.COLUMN, P.ENCHANT, 30).p(Pat.HALO, P.END_ROD, 20)
                .flash(0xFFC0F0, 0.26).shake(2.1);

        s(Jutsu.GENJUTSU_BINDING)
                .l(At.TARGET, ChakraEffectEntity.Kind.CAGE, 0xE8B0E0, 1.40, 16)
                .l(At.TARGET, ChakraEffectEntity.Kind.SWIRL, 0xF2D3ED, 1.96, 14)
                .l(At.HAND, ChakraEffectEntity.Kind.PETALS, 0xA27B9C, 1.12, 10)
                .p(Pat.COIL, P.WITCH, 30).p(Pat.PUFF, P.ENCHANT, 20)
                .flash(0xE8B0E0, 0.20).shake(1.5);
    }
}
