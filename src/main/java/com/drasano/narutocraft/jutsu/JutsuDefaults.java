package com.drasano.narutocraft.jutsu;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * Parses a jutsu's compiled-in default definition from the JSON bundled in the JAR.
 */
final class JutsuDefaults {

    /** Parsed defaults, cached per jutsu. */
    private static final Map<Jutsu, JutsuDefinition> DEFAULTS = new EnumMap<>(Jutsu.class);

    private JutsuDefaults() {}

    /** Defines every jutsu from its compiled-in default. */
    static void load() {
        // Parses and defines each jutsu in enum order; a missing or malformed file stops loading
        // at that jutsu.
        for (Jutsu j : Jutsu.values()) j.define(of(j));
    }

    /** The compiled-in definition, parsed once from the bundled JSON. */
    static synchronized JutsuDefinition of(Jutsu j) {
        JutsuDefinition d = DEFAULTS.get(j);
        if (d != null) return d;
        // The path is built from the lowercased enum name, so every jutsu must ship a matching
        // bundled JSON file.
        String path = "/data/narutocraft/narutocraft/jutsu/" + j.name().toLowerCase(Locale.ROOT) + ".json";
        try (InputStream in = JutsuDefaults.class.getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("missing " + path);
            JsonObject o = JsonParser.parseReader(
                    new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Failures are rethrown naming the jutsu, so one broken default file aborts rather
            // than being skipped.
            d = JutsuDefinition.parse(o, true);
        } catch (Exception e) {
            throw new IllegalStateException("Jutsu " + j + ": " + e.getMessage(), e);
        }
        // Only successful parses are cached, so a failure is retried and rethrown on the next
        // call.
        DEFAULTS.put(j, d);
        return d;
    }
}
