package com.drasano.narutocraft.jutsu;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Every jutsu's behavior, collected in one map. Every jutsu must have an effect registered.
 */
public final class JutsuEffects {

    private static final Map<Jutsu, JutsuEffect> MAP = new EnumMap<>(Jutsu.class);

    static {
        BasicJutsu.register(MAP);
        ModeJutsu.register(MAP);
        ClanJutsu.register(MAP);
        LoreJutsu.register(MAP);
        SignatureJutsu.register(MAP);
        CanonJutsu.register(MAP);

        // Tailed beast mode tries the mode handler first and falls back to the registered effect.
        JutsuEffect beastAura = MAP.get(Jutsu.TAILED_BEAST_MODE);
        // beastAura is read before it is replaced, so the fallback calls the previously registered
        // effect and not this wrapper.
        MAP.put(Jutsu.TAILED_BEAST_MODE, c -> ModeHandler.tailedBeastMode(c) || beastAura.cast(c));

        // A missing effect fails class initialisation, so cast can call MAP.get without a null
        // check.
        for (Jutsu j : Jutsu.values()) {
            if (MAP.containsKey(j) == false) {
                throw new IllegalStateException("Jutsu without an effect: " + j);
            }
        }
    }

    private JutsuEffects() {
    }

    public static boolean cast(Jutsu jutsu, JutsuHandler.Cast c) {
        return MAP.get(jutsu).cast(c);
    }

    public static Map<Jutsu, JutsuEffect> all() {
        // This is a read-only view; the map cannot be changed through it.
        return Collections.unmodifiableMap(MAP);
    }
}
