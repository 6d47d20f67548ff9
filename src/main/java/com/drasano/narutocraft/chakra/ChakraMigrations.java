package com.drasano.narutocraft.chakra;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuIds;
import com.drasano.narutocraft.quest.QuestLog;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

import org.jetbrains.annotations.Nullable;

/**
 * Upgrades older saved chakra data to {@link #CURRENT} on load. {@code STEPS[v]} carries data written at
 * version {@code v} to version {@code v + 1}.
 */
public final class ChakraMigrations {

    /** The schema this code writes; equals the number of entries in {@link #STEPS}. */
    public static final int CURRENT = 7;

    /**
     * {@code STEPS[v]} moves data from schema {@code v} to {@code v + 1}, so this list always holds
     * exactly {@link #CURRENT} entries.
     */
    private static final List<UnaryOperator<CompoundTag>> STEPS = List.of(
            // 0 -> 1: stored enum ordinals become names.
            ChakraMigrations::enumsByName,

            // 1 -> 2: no change.
            t -> t,

            // 2 -> 3: characters with a clan count as set up; Sage training follows their legacy rank.
            ChakraMigrations::markPre40SetupDone,

            // 3 -> 4: NinjaXp rescaled from the legacy scale.
            ChakraMigrations::rescaleXp,

            // 4 -> 5: chunin-or-above characters skip the exam; set-up characters gain the legacy jutsu.
            ChakraMigrations::waiveExamAndGrantLegacyJutsu,

            // 5 -> 6: Lee's gates unlocked, v4.1 jutsu granted and summoners given a contract.
            ChakraMigrations::unlockLeeGatesAndV41Jutsu,

            // 6 -> 7: old jutsu ids rewritten to their current names.
            ChakraMigrations::applyJutsuAliases);

    private ChakraMigrations() {}

    /**
     * Brings {@code saved} up to {@link #CURRENT}, running every step it has not seen. The input is never
     * modified (a copy is migrated). A save already at the current schema comes back as-is.
     */
    public static CompoundTag upgrade(CompoundTag saved) {
        // A missing DataVersion reads as 0, so an untagged save runs every step from the first.
        int v = saved.m_128451_("DataVersion");
        // A save written by newer code, with a version above CURRENT, is also returned unchanged
        // rather than downgraded.
        if (v >= CURRENT) return saved;
        // Steps mutate the tag they receive, so they work on a deep copy and the caller's tag
        // stays as loaded.
        CompoundTag t = saved.m_6426_();
        // Steps run in order; a save at version 3 runs STEPS[3] through STEPS[6], four steps in
        // all.
        for (int i = v; i < CURRENT; i++) t = STEPS.get(i).apply(t);
        // Stamping the version last means a step that throws leaves no half-upgraded tag claiming
        // CURRENT.
        t.m_128405_("DataVersion", CURRENT);
        return t;
    }

    // -- Schema 0 -> 1: enums by ordinal -> by name --------------------------------------------------------------
    //
    // These are frozen copies of the enums' declaration order that the old saves were written against. They must
    // not be derived from the live enums, or a later change to an enum would re-map old saves.

    /** ChakraNature's declaration order at schema 0. */
    private static final String[] NATURES_3_5 = {"FIRE", "WIND", "LIGHTNING", "WATER", "EARTH"};
    /** Clan's declaration order at schema 0. */
    private static final String[] CLANS_3_5 = {"UZUMAKI", "UCHIHA", "HYUGA", "SENJU", "NARA", "AKIMICHI",
            "YAMANAKA", "ABURAME", "INUZUKA", "HATAKE", "SARUTOBI", "KAGUYA", "HOZUKI", "YUKI", "SABAKU", "LEE"};
    /** Beast's declaration order at schema 0. */
    private static final String[] BEASTS_3_5 = {"TEN_TAILS", "SHUKAKU", "MATATABI", "ISOBU", "SON_GOKU", "KOKUO",
            "SAIKEN", "CHOMEI", "GYUKI", "KURAMA"};
    /** Mode's declaration order at schema 0. */
    private static final String[] MODES_3_5 = {"SHARINGAN", "BYAKUGAN", "RINNEGAN", "SAGE", "EIGHT_GATES", "BEAST_CLOAK"};

    private static CompoundTag enumsByName(CompoundTag t) {
        name(t, "Nature", NATURES_3_5);
        name(t, "Clan", CLANS_3_5);
        name(t, "Beast", BEASTS_3_5);
        name(t, "PreferredMode", MODES_3_5);
        return t;
    }

    /**
     * Rewrites one stored int ordinal as the name it stood for. An ordinal outside the array becomes an
     * empty string; a key that is absent or not an int is left untouched.
     */
    private static void name(CompoundTag t, String key, String[] schema1) {
        // Type 3 is the int tag id, so a value that is already a string from an earlier load is
        // left alone.
        if (!t.m_128425_(key, 3)) return;
        int id = t.m_128451_(key);
        // For example, Clan 1 becomes "UCHIHA"; a stored 16 or -1 becomes "".
        t.m_128359_(key, id >= 0 && id < schema1.length ? schema1[id] : "");
    }

    // -- Schema 2 -> 3: setup marked done for existing characters ------------------------------------------------

    /**
     * A character that already has a clan counts as set up; Sage training is marked for those whose legacy
     * XP puts them at jonin or above.
     */
    private static CompoundTag markPre40SetupDone(CompoundTag t) {
        // Characters with no Clan key get no Progress changes at this step.
        if (!t.m_128441_("Clan")) {
            return t;
        }
        CompoundTag p = t.m_128469_("Progress");
        p.m_128379_("SetupDone", true);
        // This step runs before rescaleXp, so NinjaXp is still on the legacy scale and has to be
        // converted before ranking.
        p.m_128379_("SageTrained",
                NinjaRank.fromXp(ChakraData.legacyXp(t.m_128451_("NinjaXp"))).atLeast(NinjaRank.JONIN));
        // Writing Progress back covers the case where it was absent and a fresh, detached tag was
        // returned.
        t.m_128365_("Progress", p);
        return t;
    }

    // -- Schema 3 -> 4: NinjaXp rescaled ----------------------------------------------------------------------

    private static CompoundTag rescaleXp(CompoundTag t) {
        // This runs only once, for saves below schema 4; running it again would convert an already
        // rescaled value a second time.
        t.m_128405_("NinjaXp", ChakraData.legacyXp(t.m_128451_("NinjaXp")));
        return t;
    }

    // -- Schema 4 -> 5: exam waived; legacy jutsu granted --------------------------------------------------------
    //
    // Characters at chunin rank or above skip the exam. Characters who have done setup are granted every jutsu
    // from the frozen 4.0 table whose rule they meet; those who have not get no jutsu here.

    private static CompoundTag waiveExamAndGrantLegacyJutsu(CompoundTag t) {
        // By this step NinjaXp has been rescaled, so the rank comes straight from the stored
        // value.
        if (NinjaRank.fromXp(t.m_128451_("NinjaXp")).atLeast(NinjaRank.CHUNIN)) {
            t.m_128379_("ExamWaived", true);
        }
        if (t.m_128469_("Progress").m_128471_("SetupDone")) {
            // Rules are checked against this character's own parsed state.
            ChakraData view = view(t);
            grant(t, FROZEN_4_0, j -> j.legacyRule(view));
        }
        return t;
    }

    // -- Schema 5 -> 6: Lee's gates; v4.1 jutsu; summoning contracts ---------------------------------------------
    //
    // Lee gets all eight gates. Characters who have done setup are granted the frozen 4.1 jutsu they qualify
    // for, and those who know Summoning but have no contract get one chosen by clan.

    private static CompoundTag unlockLeeGatesAndV41Jutsu(CompoundTag t) {
        CompoundTag p = t.m_128469_("Progress");
        // After 0 -> 1, Clan holds a name, so a string compare works here.
        if ("LEE".equals(t.m_128461_("Clan"))) {
            p.m_128405_("GatesUnlocked", 8);
        }
        // Progress is written back unconditionally so later reads of t see the same tag p.
        t.m_128365_("Progress", p);

        if (p.m_128471_("SetupDone")) {
            // The view is parsed once, before the v4.1 grants. It sees what step 4 -> 5 granted
            // but none of this step's own additions.
            ChakraData view = view(t);
            grant(t, FROZEN_4_1, j -> j.v41Rule(view));

            // Senju get Slug, Uchiha and Kaguya get Snake, Sarutobi get Monkey, everyone else Toad.
            if (names(t.m_128437_("Learned", 8)).contains("SUMMONING")
                    && !p.m_128441_("Contract")) {
                String contract = switch (t.m_128461_("Clan")) {
                    case "SENJU" -> Contract.SLUG.name();
                    case "UCHIHA", "KAGUYA" -> Contract.SNAKE.name();
                    case "SARUTOBI" -> Contract.MONKEY.name();
                    default -> Contract.TOAD.name();
                };
                p.m_128359_("Contract", contract);
                t.m_128365_("Progress", p);
            }
        }
        return t;
    }

    // -- Schema 6 -> 7: jutsu aliases -------------------------------------------------------------------------
    //
    // Learned jutsu, the selection, cooldowns, loadout slots, discovered and favorite jutsu are rewritten to
    // current names; duplicates collapse. An alias that carries a mastery level raises the stored mastery.

    private static CompoundTag applyJutsuAliases(CompoundTag t) {
        CompoundTag p = t.m_128469_("Progress");
        CompoundTag mastery = p.m_128469_("Mastery");
        ListTag learned = new ListTag();
        Set<String> seen = new LinkedHashSet<>();
        // The Learned list is rebuilt in its original order; the first occurrence of each resolved
        // name wins.
        for (Tag x : t.m_128437_("Learned", 8)) {
            JutsuIds.Resolved r = JutsuIds.resolve(x.m_7916_());
            // Unknown ids are kept as they are.
            String now = r == null ? x.m_7916_() : r.jutsu().name();
            if (seen.add(now)) {
                learned.add(StringTag.m_129297_(now));
            }
            // Mastery only rises. For example, a stored 2 and an alias carrying 3 give 3, while a
            // stored 4 stays 4.
            if (r != null && r.mastery() > 1) {
                mastery.m_128405_(now, Math.max(mastery.m_128451_(now), r.mastery()));
            }
        }
        t.m_128365_("Learned", learned);
        Jutsu sel = JutsuIds.jutsu(t.m_128461_("Selected"));
        // An unresolvable selection is kept as it is, not cleared.
        if (sel != null) {
            t.m_128359_("Selected", sel.name());
        }
        CompoundTag cds = t.m_128469_("Cooldowns");
        CompoundTag now = new CompoundTag();
        // Unknown cooldown keys are dropped. Two aliases of one jutsu keep the longer cooldown,
        // for example 40 and 100 give 100.
        for (String k : cds.m_128431_()) {
            Jutsu j = JutsuIds.jutsu(k);
            if (j != null) {
                now.m_128356_(j.name(), Math.max(now.m_128454_(j.name()), cds.m_128454_(k)));
            }
        }
        t.m_128365_("Cooldowns", now);
        // Type 10 is the compound tag id; slots are edited in place inside p's list.
        ListTag slots = p.m_128437_("Loadout", 10);
        for (int i = 0; i < slots.size(); i++) {
            Jutsu j = JutsuIds.jutsu(slots.m_128728_(i).m_128461_("Jutsu"));
            // An unresolvable slot is emptied rather than keeping its old id, so slot positions
            // are preserved.
            slots.m_128728_(i).m_128359_("Jutsu", j == null ? "" : j.name());
        }
        for (String key : new String[]{"Discovered", "Favorites"}) {
            ListTag out = new ListTag();
            Set<String> s = new LinkedHashSet<>();
            // Here, unlike Learned, unknown ids are dropped rather than kept.
            for (Tag x : p.m_128437_(key, 8)) {
                Jutsu j = JutsuIds.jutsu(x.m_7916_());
                if (j != null && s.add(j.name())) {
                    out.add(StringTag.m_129297_(j.name()));
                }
            }
            p.m_128365_(key, out);
        }
        // Mastery is written back because it may have been a fresh tag when the key was absent.
        p.m_128365_("Mastery", mastery);
        p.m_128365_("Quests", QuestLog.migrate(p.m_128469_("Quests")));
        t.m_128365_("Progress", p);
        return t;
    }

    /**
     * Builds a throwaway ChakraData from the tag so the rules can query clan, rank and natures.
     */
    private static ChakraData view(CompoundTag t) {
        ChakraData d = new ChakraData();
        d.parse(t);
        return d;
    }

    private static List<String> names(ListTag list) {
        List<String> out = new ArrayList<>();
        for (Tag x : list) {
            out.add(x.m_7916_());
        }
        return out;
    }

    /** Adds every jutsu of {@code table} that passes {@code rule} and is not yet learned. */
    private static void grant(CompoundTag t, List<Frozen> table, Predicate<Frozen> rule) {
        // Type 8 is the string tag id. New entries are appended after those already learned.
        ListTag learned = t.m_128437_("Learned", 8);
        Set<String> have = new LinkedHashSet<>(names(learned));
        for (Frozen f : table) {
            if (!rule.test(f)) {
                continue;
            }
            // Table ids that no longer resolve are skipped silently.
            Jutsu now = JutsuIds.jutsu(f.id());
            if (now != null && have.add(now.name())) {
                learned.add(StringTag.m_129297_(now.name()));
            }
        }
        t.m_128365_("Learned", learned);
    }

    // -- The frozen drop tables -------------------------------------------------------------------------------

    /**
     * One granted jutsu with the filter that decides who gets it: a rank floor, the affinity block
     * (clan, nature and mode) and the stat the jutsu trains ({@code NINJUTSU} when absent).
     */
    record Frozen(String id, NinjaRank rank, @Nullable ChakraNature nature, @Nullable Clan clan, @Nullable Mode mode,
                  NinjaStat stat) {
        /** Clan, nature and mode requirements ANDed — the affinity half shared by both rules. */
        private boolean affinity(ChakraData d) {
            if (clan != null && clan != d.getClan()) return false;
            // Uchiha get fireball regardless of nature.
            boolean granted = id.equals("fireball") && d.getClan() == Clan.UCHIHA;
            if (nature != null && !d.hasNature(nature) && !granted) return false;
            // Ninken summoning is limited to Inuzuka and Hatake.
            if (id.equals("summon_ninken") && d.getClan() != Clan.INUZUKA && d.getClan() != Clan.HATAKE) return false;
            return mode == null || d.canUseMode(mode);
        }

        /** The 4.0 rule: rank floor, then affinity. */
        boolean legacyRule(ChakraData d) {
            return d.getRank().atLeast(rank) && affinity(d);
        }

        /**
         * The 4.1 rule: rank floor and affinity; academy jutsu and the Uchiha fireball then pass outright,
         * jutsu with no affinity requirement (other than ninken summoning) never do, and the rest need the
         * stat level their rank calls for.
         */
        boolean v41Rule(ChakraData d) {
            if (!(d.getRank().atLeast(rank) && affinity(d))) return false;
            // The fireball exception skips the stat-level requirement but not the rank and
            // affinity checks on the line above.
            if (rank == NinjaRank.ACADEMY || (id.equals("fireball") && d.getClan() == Clan.UCHIHA)) return true;
            if (clan == null && nature == null && mode == null && !id.equals("summon_ninken")) return false;
            return d.progress().level(stat) >= Jutsu.statNeeded(rank);
        }

        @Nullable
        public ChakraNature nature() {
            return nature;
        }

        @Nullable
        public Clan clan() {
            return clan;
        }

        @Nullable
        public Mode mode() {
            return mode;
        }
    }

    /**
     * These load when the class is initialised, so a bad table makes every upgrade call fail, not
     * just the steps that use it.
     */
    static final List<Frozen> FROZEN_4_0 = frozen("jutsu_4_0");

    static final List<Frozen> FROZEN_4_1 = frozen("jutsu_4_1");

    /**
     * Reads the frozen {@code data/narutocraft/migrations/<file>.json} — its {@code jutsu} array — as
     * {@link Frozen} entries. Fail-fast: a missing or malformed file throws when the class loads rather
     * than silently granting nothing.
     */
    private static List<Frozen> frozen(String file) {
        String path = "/data/narutocraft/migrations/" + file + ".json";
        try (InputStream in = ChakraMigrations.class.getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("missing " + path);
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            List<Frozen> out = new ArrayList<>();
            for (JsonElement e : root.getAsJsonArray("jutsu")) {
                JsonObject o = e.getAsJsonObject();
                // Enum names are upper-cased with Locale.ROOT so "fire" parses the same in every
                // locale. An unknown name throws and fails the whole load.
                out.add(new Frozen(o.get("id").getAsString(),
                        NinjaRank.valueOf(o.get("rank").getAsString().toUpperCase(Locale.ROOT)),
                        o.has("nature") ? ChakraNature.valueOf(o.get("nature").getAsString().toUpperCase(Locale.ROOT)) : null,
                        o.has("clan") ? Clan.valueOf(o.get("clan").getAsString().toUpperCase(Locale.ROOT)) : null,
                        o.has("mode") ? Mode.valueOf(o.get("mode").getAsString().toUpperCase(Locale.ROOT)) : null,
                        NinjaStat.valueOf(o.has("stat") ? o.get("stat").getAsString().toUpperCase(Locale.ROOT)
                                : "NINJUTSU")));
            }
            // The returned list is unmodifiable.
            return List.copyOf(out);
        } catch (Exception e) {
            throw new IllegalStateException("Couldn't read " + path + ": " + e.getMessage(), e);
        }
    }
}
