package com.drasano.narutocraft.jutsu;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.NinjaRank;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;
import org.slf4j.LoggerFactory;

/**
 * Jutsu identity. An id is {@code narutocraft:<jutsu>} lowercase.
 *
 * <p><b>Aliases</b> are read from {@code jutsu_aliases.json} and map other saved names to a
 * base jutsu constant and a mastery level:
 *
 * <pre>{@code "katon_funka_no_jutsu": { "to": "KATON_GOUKAKYUU_NO_JUTSU", "mastery": 2, "name": "Funka no Jutsu" }}</pre>
 *
 * <p>{@code mastery} is the upgrade level (1 = base; >1 = an upgrade), with its display
 * {@code name}, an optional {@code rank}, and the optional {@code by} list of NPC profiles
 * that know it.
 *
 * <p>The mastery levels of a jutsu are derived from its upgrade aliases; see
 * {@link #maxMastery}, {@link #levelName}, {@link #levelRank} and {@link #npcMastery}.
 */
public final class JutsuIds {

    /** A jutsu base plus its mastery level (1 = base). */
    public record Resolved(Jutsu jutsu, int mastery) {}

    /** One alias: an old saved id mapped to a base jutsu and a mastery level, plus display data. */
    public record Alias(String from, Jutsu to, int mastery, String name, NinjaRank rank, List<String> by) {}

    /**
     * Filled once by the static block and never changed after it, so lookups need no locking.
     */
    private static final Map<String, Alias> ALIASES = new HashMap<>();
    private static final Map<Jutsu, List<String>> LEVEL_NAMES = new HashMap<>();
    private static final Map<Jutsu, List<NinjaRank>> LEVEL_RANKS = new HashMap<>();

    static {
        // A missing resource leaves all three maps empty, so every jutsu has mastery 1 and no
        // aliases; any other read error is logged and keeps whatever entries were added before it.
        try (InputStream in = NarutoCraft.class.getResourceAsStream("/data/narutocraft/jutsu_aliases.json")) {
            if (in != null) {
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (var e : root.entrySet()) {
                JsonObject o = e.getValue().getAsJsonObject();
                Jutsu to = Jutsu.valueOf(o.get("to").getAsString().toUpperCase(Locale.ROOT));
                List<String> by = new ArrayList<>();
                if (o.has("by")) o.getAsJsonArray("by").forEach(x -> by.add(x.getAsString()));
                // A mastery's rank defaults to the base jutsu's.
                NinjaRank rank = o.has("rank") ? NinjaRank.valueOf(o.get("rank").getAsString()) : to.minRank;
                Alias a = new Alias(e.getKey(), to, o.get("mastery").getAsInt(), o.get("name").getAsString(), rank, List.copyOf(by));
                ALIASES.put(e.getKey(), a);
                // Only upgrade levels (mastery > 1) define the structure; a base path is level 1.
                if (a.mastery() > 1) {
                    List<String> names = LEVEL_NAMES.computeIfAbsent(to, k -> new ArrayList<>());
                    List<NinjaRank> ranks = LEVEL_RANKS.computeIfAbsent(to, k -> new ArrayList<>());
                    // Padding with nulls lets levels arrive in any order; a skipped level stays
                    // null and levelName fills it from a lower one.
                    while (names.size() <= a.mastery()) { names.add(null); ranks.add(null); }
                    names.set(a.mastery(), a.name());
                    ranks.set(a.mastery(), a.rank());
                }
            }
            }
        } catch (Exception e) {
            LoggerFactory.getLogger("narutocraft").error("Couldn't read jutsu_aliases.json", e);
        }
    }

    private JutsuIds() {}

    /** {@code narutocraft:<jutsu>} */
    public static ResourceLocation id(Jutsu jutsu) {
        return new ResourceLocation("narutocraft", jutsu.name().toLowerCase(Locale.ROOT));
    }

    /** A saved jutsu id resolved to its base jutsu and mastery level, or {@code null} when unknown. */
    public static @Nullable Resolved resolve(@Nullable String saved) {
        // A direct constant name wins over an alias of the same text, and comes back at mastery 1.
        if (saved == null || saved.isBlank()) return null;
        String s = saved.trim();
        int colon = s.indexOf(':');
        // Only the part after the first colon is kept, so any namespace is accepted, not just
        // narutocraft.
        if (colon >= 0) s = s.substring(colon + 1); // narutocraft:name to name
        try {
            return new Resolved(Jutsu.valueOf(s.toUpperCase(Locale.ROOT)), 1);
        } catch (IllegalArgumentException e) {
            // Alias keys are looked up lowercased, so they match only if the JSON keys are
            // lowercase.
            Alias a = ALIASES.get(s.toLowerCase(Locale.ROOT));
            return a == null ? null : new Resolved(a.to(), a.mastery());
        }
    }

    /** Just the base jutsu, mastery dropped. {@code null} when unknown. */
    public static @Nullable Jutsu jutsu(@Nullable String saved) {
        Resolved r = resolve(saved);
        return r == null ? null : r.jutsu();
    }

    /** The highest mastery level this jutsu has. 1 = base only (no upgrades). */
    public static int maxMastery(Jutsu jutsu) {
        List<String> names = LEVEL_NAMES.get(jutsu);
        // The list's last index is the highest upgrade level, because index 0 is padding.
        return names == null ? 1 : names.size() - 1;
    }

    /**
     * The display name at a mastery level, or {@code null} for level 1, for a level out of range,
     * or when no upgrade at or below it has a name. Walks down so a level without its own name
     * inherits a lower level's.
     */
    public static @Nullable String levelName(Jutsu jutsu, int level) {
        List<String> names = LEVEL_NAMES.get(jutsu);
        // Level 1 never has a name here; callers show the base jutsu's own name for it.
        if (names == null || level <= 1 || level >= names.size()) return null;
        for (int l = level; l > 1; l--) {
            if (names.get(l) != null) return names.get(l);
        }
        return null; // no upgrade name at or below this level
    }

    /**
     * The rank needed to hold a jutsu at a mastery level: the base jutsu's rank, raised by any
     * higher rank among levels {@code 2..level}. Levels above {@link #maxMastery} count as the maximum.
     */
    public static NinjaRank levelRank(Jutsu jutsu, int level) {
        NinjaRank need = jutsu.minRank;
        List<NinjaRank> ranks = LEVEL_RANKS.get(jutsu);
        if (ranks == null) return need;
        // The loop is capped at the list's last index, so a level above the maximum uses every
        // upgrade's rank. With ranks [null, null, B, null] and level 9, only level 2 is checked.
        for (int l = 2; l <= Math.min(level, ranks.size() - 1); l++)
            if (ranks.get(l) != null && ranks.get(l).ordinal() > need.ordinal()) need = ranks.get(l);
        return need;
    }

    /**
     * The highest mastery level an NPC profile knows a jutsu at (an alias whose {@code by} contains
     * the profile), or 1 when none does.
     */
    public static int npcMastery(String profileId, Jutsu jutsu) {
        // Every alias is scanned on each call; when no alias for this jutsu names the profile, the
        // result stays at 1.
        int best = 1;
        for (Alias a : ALIASES.values())
            if (a.to() == jutsu && a.by().contains(profileId)) best = Math.max(best, a.mastery());
        return best;
    }

    /** All aliases, mapping old id to alias. */
    public static Map<String, Alias> aliases() { return Collections.unmodifiableMap(ALIASES); }
}
