/*
 * Fills a caller-supplied map from jutsu to effect with method references to each technique's
 * static entry point; because Map.put replaces existing values, these ten entries override any
 * earlier effects for the same jutsu.
 */
package com.drasano.narutocraft.jutsu.signature;

import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuEffect;

import java.util.Map;

/**
 * Registration of the signature techniques.
 */
public final class Signatures {
    private Signatures() {}

    /** Maps each signature jutsu to its effect. */
    public static void register(Map<Jutsu, JutsuEffect> m) {
        m.put(Jutsu.RASENGAN, Rasengan::cast);
        m.put(Jutsu.CHIDORI, Chidori::cast);
        m.put(Jutsu.RASENSHURIKEN, Rasenshuriken::cast);
        m.put(Jutsu.SHADOW_POSSESSION, ShadowPossession::cast);
        m.put(Jutsu.WATER_PRISON, WaterPrison::cast);
        m.put(Jutsu.AMATERASU, Amaterasu::cast);
        m.put(Jutsu.KAMUI, Kamui::cast);
        m.put(Jutsu.KIRIN, Kirin::cast);
        m.put(Jutsu.GENTLE_FIST, GentleFist::cast);
        // GentleFist serves two jutsu; this one routes to sixtyFourPalms instead of cast.
        m.put(Jutsu.SIXTY_FOUR_PALMS, GentleFist::sixtyFourPalms);
    }
}
