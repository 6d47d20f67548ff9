package com.drasano.narutocraft.story;

import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.jutsu.Jutsu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The story expressed as data: an {@link Arc} is rank, prerequisite and chapters; a
 * {@link Chapter} is intro and outro dialogue, an {@link Objective}, allies and rewards.
 * Arcs whose id starts with {@link #CHARACTER} are per-character arcs.
 */
public final class Storyline {

    private Storyline() {}

    private static final Map<String, Arc> ARCS = new LinkedHashMap<>();

    /** All registered arcs, in registration order. */
    public static List<Arc> arcs() { return new ArrayList<>(ARCS.values()); }

    public static Arc byId(String id) { return id == null ? null : ARCS.get(id); }

    /** Replaces the non-character arcs with the given set. */
    public static void setMainArcs(List<Arc> arcs) {
        // Keep the character arcs, drop everything else, then re-add the character arcs after the new ones.
        java.util.Map<String, Arc> chars = new java.util.LinkedHashMap<>();
        // Character arcs are collected first so they survive the clear; iteration order is kept so
        // they re-enter in their old relative order.
        for (Arc a : ARCS.values()) if (isCharacterArc(a.id)) chars.put(a.id, a);
        ARCS.clear();
        // A new arc whose id matches a character arc is overwritten by the putAll below, so the
        // character arc wins on a clash.
        for (Arc a : arcs) ARCS.put(a.id, a);
        // Re-adding after the main arcs keeps arcs() listing chronicle arcs before character arcs.
        ARCS.putAll(chars);
    }

    /** Number of chapters in the exams arc, 5 if that arc isn't registered. */
    public static int examChapters() {
        Arc exams = ARCS.get("exams");
        // The fallback of 5 is returned only when no arc has the id "exams"; a registered exams
        // arc with no chapters gives 0.
        return exams == null ? 5 : exams.chapters.size();
    }

    /** Replaces the character arcs with the given set. */
    public static void setCharacterArcs(List<Arc> arcs) {
        // Only character-prefixed ids are removed, so the chronicle arcs and their order stay as
        // they were.
        ARCS.keySet().removeIf(Storyline::isCharacterArc);
        // New character arcs go to the end of the map, after every chronicle arc still present.
        for (Arc a : arcs) ARCS.put(a.id, a);
    }

    // ---- model -------------------------------------------------------------------------------

    public record Line(String speaker, String text, String key) {
        /** The line text localisable through the catalog, falling back to the authored english. */
        public net.minecraft.network.chat.MutableComponent textComponent() { return com.drasano.narutocraft.Lang.tr(key, text); }

        /** The speaker's name localised, else the authored name. */
        public net.minecraft.network.chat.MutableComponent speakerComponent() { return Storyline.speaker(speaker); }
    }

    /** A speaker's display name, localised through the catalog, falling back to the name. */
    public static net.minecraft.network.chat.MutableComponent speaker(String name) {
        // Lower-cases with the root locale so the key does not depend on the server's language,
        // turns each run of other characters into one underscore and trims underscores at the
        // ends. For example "Kakashi Hatake" becomes "kakashi_hatake", and "Mr. X!" becomes
        // "mr_x".
        String slug = name.toLowerCase(java.util.Locale.ROOT).replaceAll("[^a-z0-9]+", "_").replaceAll("^_|_$", "");
        return com.drasano.narutocraft.Lang.tr("story.narutocraft.speaker." + slug, name);
    }

    public enum Type { DEFEAT, SPAR, SURVIVE, TALK, CAST, MODE, GATHER, RANK }

    /** What a chapter demands. {@code spawns} are entity ids to place for the chapter. */
    public static final class Objective {
        public final Type type;
        public final List<String> targets;   // entity ids / jutsu names / mode name / item registry id
        public final int count;
        public final String text;    // human description
        public final List<String> spawns = new ArrayList<>();
        /** Catalog key for {@link #text}; starts empty (falls back to {@link #text}), set when the
         * objective is attached to a chapter. */
        public String key = "";

        public net.minecraft.network.chat.MutableComponent textComponent() {
            // With no key set, the text is shown literally and is not looked up in the catalog;
            // goal() sets the key.
            return key.isEmpty() ? net.minecraft.network.chat.Component.m_237113_(text)
                    : com.drasano.narutocraft.Lang.tr(key, text);
        }

        public Objective(Type type, List<String> targets, int count, String text) {
            this.type = type; this.targets = targets; this.count = count; this.text = text;
        }

        Objective spawn(String entityId, int number) {
            // Each spawn is a separate entry, so number 3 adds the same id three times. A number
            // of zero or less adds nothing.
            for (int i = 0; i < number; i++) spawns.add(entity(entityId));
            return this;
        }

        /** Does this objective count an event concerning {@code entityId}? */
        public boolean matches(String entityId) { return targets.contains(entityId); }
    }

    /** One numbered chapter of an arc. Its prose localises under {@code story.narutocraft.<arc id>.ch<n>}. */
    public static final class Chapter {
        public final String title;
        public final String summary;
        public final List<Line> intro = new ArrayList<>();
        public final List<Line> outro = new ArrayList<>();
        public final List<String> allies = new ArrayList<>();         // ids spawned beside the player
        public final List<java.util.function.Supplier<net.minecraft.world.item.ItemStack>> gifts = new ArrayList<>();
        public final List<java.util.function.Supplier<net.minecraft.world.item.ItemStack>> rewards = new ArrayList<>();
        public Objective objective;
        public int xp;
        public int emeralds;
        /** Provenance tag for the chapter; empty by default. */
        public String age = "";
        /** Catalog key base ({@code story.narutocraft.<arc id>.ch<n>}); title/summary/dialogue/objective prose localises through it. */
        public final String key;
        /** Optional cutscene for this chapter. */
        public String cutscene;
        /** Optional cutscene for completing this chapter. */
        public String outroCutscene;

        public Chapter(String key, String title, String summary) {
            this.key = key; this.title = title; this.summary = summary;
        }

        public net.minecraft.network.chat.MutableComponent titleComponent() { return com.drasano.narutocraft.Lang.tr(key + ".title", title); }
        public net.minecraft.network.chat.MutableComponent summaryComponent() { return com.drasano.narutocraft.Lang.tr(key + ".summary", summary); }

        /**
         * Dialogue keys are numbered from 1 in the order the lines are added, so reordering say()
         * calls moves text to other catalog keys. The third intro line of ch2 of "exams" is
         * story.narutocraft.exams.ch2.intro3.
         */
        Chapter say(String speaker, String line) { intro.add(new Line(speaker, line, key + ".intro" + (intro.size() + 1))); return this; }
        Chapter then(String speaker, String line) { outro.add(new Line(speaker, line, key + ".outro" + (outro.size() + 1))); return this; }
        /**
         * Calling this sets the objective's catalog key, so an objective's prose localises only
         * once it is attached to a chapter.
         */
        Chapter goal(Objective objective) { this.objective = objective; objective.key = key + ".objective"; return this; }
        Chapter allies(String... ids) { for (String id : ids) allies.add(entity(id)); return this; }
        Chapter gift(java.util.function.Supplier<net.minecraft.world.item.ItemStack> item) { gifts.add(item); return this; }
        Chapter reward(int xp, int emeralds) { this.xp = xp; this.emeralds = emeralds; return this; }
        /**
         * The scroll is built when the supplier runs, not when the chapter is defined, so item
         * registries need not be ready at build time.
         */
        Chapter scroll(Jutsu jutsu) { rewards.add(() -> com.drasano.narutocraft.item.JutsuScrollItem.of(jutsu)); return this; }
        Chapter item(java.util.function.Supplier<net.minecraft.world.item.ItemStack> item) { rewards.add(item); return this; }
    }

    /**
     * A named stretch of the story, gated by rank. The prose localises under
     * {@code story.narutocraft.<id>.*} ({@code title}/{@code blurb}/{@code honor}) and each chapter's
     * under {@code story.narutocraft.<id>.ch<n>.*}.
     */
    public static final class Arc {
        public final String id;
        public final String title;
        public final String blurb;
        public final NinjaRank rank;            // required rank to enter
        public final String prerequisite;       // arc id that must be complete, null for none
        public final String honor;              // completion honor
        public final List<Chapter> chapters = new ArrayList<>();

        public Arc(String id, String title, NinjaRank rank, String prerequisite, String honor, String blurb) {
            this.id = id; this.title = title; this.rank = rank; this.prerequisite = prerequisite;
            this.honor = honor; this.blurb = blurb;
        }

        public net.minecraft.network.chat.MutableComponent titleComponent() { return com.drasano.narutocraft.Lang.tr("story.narutocraft." + id + ".title", title); }
        public net.minecraft.network.chat.MutableComponent blurbComponent() { return com.drasano.narutocraft.Lang.tr("story.narutocraft." + id + ".blurb", blurb); }
        public net.minecraft.network.chat.MutableComponent honorComponent() { return com.drasano.narutocraft.Lang.tr("story.narutocraft." + id + ".honor", honor); }

        Chapter chapter(String title, String summary) {
            // Chapter numbers come from the list position, starting at 1, so the key depends on
            // the order chapters are added to the arc.
            Chapter c = new Chapter("story.narutocraft." + id + ".ch" + (chapters.size() + 1), title, summary);
            chapters.add(c);
            return c;
        }
    }

    // ---- builders ----------------------------------------------------------------------------

    public static final String CHARACTER = "char:";

    /** True for the per-character arcs ({@code char:<character id>}). */
    public static boolean isCharacterArc(String id) { return id != null && id.startsWith(CHARACTER); }

    /** The chronicle arcs (not the per-character ones). */
    public static List<Arc> chronicleArcs() {
        List<Arc> out = new ArrayList<>();
        for (Arc a : ARCS.values()) if (!isCharacterArc(a.id)) out.add(a);
        return out;
    }

    private static Arc arc(String id, String title, NinjaRank rank, String prerequisite,
                           String honor, String blurb) {
        Arc arc = new Arc(id, title, rank, prerequisite, honor, blurb);
        // An arc added again under the same id replaces the earlier one but keeps the earlier
        // one's place in the order.
        ARCS.put(id, arc);
        return arc;
    }

    /**
     * Bare ids get the narutocraft namespace; ids that already contain a colon are kept as they
     * are.
     */
    private static String entity(String id) { return id.contains(":") ? id : "narutocraft:" + id; }

    private static Objective defeat(int count, String text, String... enemies) {
        // Targets are namespaced here, while spawn() namespaces each spawn again; entity() leaves
        // an id that already has a colon unchanged.
        Objective o = new Objective(Type.DEFEAT, java.util.Arrays.stream(enemies).map(Storyline::entity).toList(), count, text);
        // A single enemy type spawns count copies. With several types, one of each spawns, and
        // count still sets how many kills are needed.
        if (enemies.length == 1) o.spawn(enemies[0], count);
        else for (String e : enemies) o.spawn(e, 1);
        return o;
    }

    private static Objective spar(String character, String text) {
        return new Objective(Type.SPAR, List.of(entity(character)), 1, text).spawn(character, 1);
    }

    private static Objective survive(int seconds, String text, String... pursuers) {
        // Here count holds the seconds to survive, and targets is empty, so matches() is never
        // true for this objective.
        Objective o = new Objective(Type.SURVIVE, List.of(), seconds, text);
        for (String p : pursuers) o.spawn(p, 1);
        return o;
    }

    private static Objective talk(String character, String text) {
        return new Objective(Type.TALK, List.of(entity(character)), 1, text).spawn(character, 1);
    }

    private static Objective cast(Jutsu jutsu, int times, String text) {
        // The target is the enum constant name, not a namespaced id.
        return new Objective(Type.CAST, List.of(jutsu.name()), times, text);
    }

    private static Objective mode(com.drasano.narutocraft.chakra.Mode mode, String text) {
        return new Objective(Type.MODE, List.of(mode.name()), 1, text);
    }

    private static Objective gather(String itemId, int count, String text) {
        return new Objective(Type.GATHER, List.of(itemId), count, text);
    }

    /** A supplier of {@code count} of the given item. */
    private static java.util.function.Supplier<net.minecraft.world.item.ItemStack> stack(
            java.util.function.Supplier<? extends net.minecraft.world.level.ItemLike> item, int count) {
        // A new stack is made on every call, so handing out one reward twice never shares a stack.
        return () -> new net.minecraft.world.item.ItemStack(item.get(), count);
    }
}
