package com.drasano.narutocraft;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/** Translation helpers. */
public final class Lang {

    private Lang() {}

    /**
     * Builds a lang-backed component with an inline English fallback, like vanilla
     * translatable components with fallback -- missing keys render as this English text.
     */
    public static MutableComponent tr(String key, String fallback, Object... args) {
        // Missing lang keys render the fallback text with the same arguments.
        return Component.m_264642_(key, fallback, args);
    }

    /** Renders a translated component to a plain String. */
    public static String str(String key, String fallback, Object... args) {
        return tr(key, fallback, args).getString();
    }

    /** Resolves "prefix.narutocraft.<name>" from an enum constant. */
    public static String key(String prefix, Enum<?> e) {
        // The enum name is lower-cased with ROOT so keys don't change with the system locale; e.g.
        // prefix "stat" and FIRE give "stat.narutocraft.fire".
        return prefix + ".narutocraft." + e.name().toLowerCase(Locale.ROOT);
    }
}
