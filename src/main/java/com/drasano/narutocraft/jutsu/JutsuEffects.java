package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.jutsu.signature.Signatures;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.util.GsonHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Every jutsu's behavior, collected in one map. Every jutsu must have an effect registered.
 */
public final class JutsuEffects {

    private static final Map<Jutsu, JutsuEffect> MAP = new EnumMap<>(Jutsu.class);
    /** Traits named by definitions whose effect stays hand-written ({@code narutocraft:java}). */
    private static final Map<Jutsu, Traits.Trait> HAND_TRAITS = new EnumMap<>(Jutsu.class);

    static {
        rebuild(Map.of());
    }

    /**
     * Refills the table from the code tables, then lets each definition whose authored effect
     * EffectSpecs can build replace its jutsu's code effect.
     */
    public static void rebuild(Map<Jutsu, JutsuDefinition> defs) {
        MAP.clear();
        HAND_TRAITS.clear();
        BasicJutsu.register(MAP);
        ModeJutsu.register(MAP);
        ClanJutsu.register(MAP);
        LoreJutsu.register(MAP);
        SignatureJutsu.register(MAP);
        CanonJutsu.register(MAP);
        // The fuller signature versions replace the older ones for their ten jutsu.
        Signatures.register(MAP);
        defs.forEach((j, d) -> {
            if (d.effect() == null) return;
            if (!EffectSpecs.isJava(d.effect())) MAP.put(j, EffectSpecs.build(d.effect()));
            // A built effect carries its trait as a twist; a hand-written one lands it on hit.
            else if (d.effect().has("trait")) HAND_TRAITS.put(j, Traits.parse(GsonHelper.m_13906_(d.effect(), "trait")));
        });

        // Tailed beast mode tries the mode handler first and falls back to the registered effect.
        JutsuEffect beastAura = MAP.get(Jutsu.TAILED_BEAST_MODE);
        // beastAura is read before it is replaced, so the fallback calls the previously registered
        // effect and not this wrapper.
        MAP.put(Jutsu.TAILED_BEAST_MODE, c -> ModeHandler.tailedBeastMode(c) || beastAura.cast(c));

        // A missing effect fails class initialisation (or the rebuild), so cast can call MAP.get
        // without a null check.
        for (Jutsu j : Jutsu.values()) {
            if (MAP.containsKey(j) == false) {
                throw new IllegalStateException("Jutsu without an effect: " + j);
            }
        }
    }

    private JutsuEffects() {
    }

    /** The trait a hand-written jutsu's definition names, landed by TraitEvents on its hits. */
    public static @Nullable Traits.Trait handTrait(Jutsu jutsu) {
        return HAND_TRAITS.get(jutsu);
    }

    public static boolean cast(Jutsu jutsu, JutsuHandler.Cast c) {
        return MAP.get(jutsu).cast(c);
    }

    public static Map<Jutsu, JutsuEffect> all() {
        // This is a read-only view; the map cannot be changed through it.
        return Collections.unmodifiableMap(MAP);
    }
}
