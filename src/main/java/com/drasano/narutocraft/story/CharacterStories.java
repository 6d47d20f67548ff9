/*
 * Reads each JSON file in the character_stories data folder on every data reload and turns it into
 * a Story: persona traits, one ChapterPersona per chapter, and a Storyline.Arc whose id is "char:"
 * plus the character. apply empties both static maps, parses each file, records any failure under
 * its file id, and then passes the finished arcs to Storyline. parse reads chapters in order,
 * builds each Chapter's translation keys and objective, and carries learned jutsu, modes and gates
 * from one chapter to the next. MainArcs also calls the targets, lines and entity helpers.
 */
package com.drasano.narutocraft.story;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.ChakraNature;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.Contract;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.chakra.Village;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.jutsu.Jutsu;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * Character arcs: a player lives as a named character, chapter by chapter.
 * Each chapter carries a persona (rank, jutsu, modes, gates) for that point
 * in the character's life. Loaded from {@code character_stories}.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class CharacterStories extends SimpleJsonResourceReloadListener {
    /**
     * Keyed by character id, so a second file for the same character replaces the first. The
     * TreeMap sorts by key, so all() and the arc list given to Storyline follow alphabetical
     * character order.
     */
    private static final Map<String, Story> STORIES = new TreeMap<>();
    /** Broken files (file id → error). */
    private static final Map<String, String> ERRORS = new TreeMap<>();

    /**
     * Instances are only created by onReload.
     */
    private CharacterStories() {
        super(new Gson(), "character_stories");
    }

    @Nullable
    public static Story get(String character) {
        return STORIES.get(character);
    }

    /** The live character arc behind an arc id, or null for any other arc. */
    @Nullable
    public static Story forArc(String arcId) {
        // Strips the prefix, so "char:naruto" looks up "naruto", and only when Storyline reports a
        // character arc.
        return Storyline.isCharacterArc(arcId) ? STORIES.get(arcId.substring("char:".length())) : null;
    }

    public static Collection<Story> all() {
        // A view of the live map, so its contents change when the next reload runs apply.
        return STORIES.values();
    }

    /** Broken files (file id → error). */
    public static Map<String, String> errors() {
        return ERRORS;
    }

    @SubscribeEvent
    public static void onReload(net.minecraftforge.event.AddReloadListenerEvent event) {
        event.addListener(new CharacterStories());
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> files, ResourceManager manager,
            ProfilerFiller profiler) {
        // Clearing first means a file removed from the data packs stops appearing after the
        // reload.
        STORIES.clear();
        ERRORS.clear();
        files.forEach((rl, json) -> {
            try {
                // A failure anywhere in parse, including a bad enum name or a missing required
                // field, rejects the whole file.
                Story story = parse(rl.m_135815_(), json.getAsJsonObject());
                STORIES.put(story.character(), story);
            } catch (RuntimeException e) {
                // One bad file must not take out every other character.
                ERRORS.put(rl.m_135815_(), String.valueOf(e.getMessage()));
                NarutoCraft.LOGGER.error("Bad character story {}: {}", rl, e.getMessage());
            }
        });
        // The arcs are gathered only after every file is parsed, so Storyline gets a single sorted
        // list that contains only stories that parsed.
        List<Storyline.Arc> arcs = new java.util.ArrayList<>();
        for (Story s : STORIES.values()) {
            arcs.add(s.arc());
        }
        Storyline.setCharacterArcs(arcs);
        NarutoCraft.LOGGER.info("Loaded {} character stories", STORIES.size());
    }

    static Story parse(String file, JsonObject o) {
        // If "character" is missing, the file id is used as the character id.
        String character = GsonHelper.m_13851_(o, "character", file);
        ShinobiProfile profile = ShinobiProfile.byId(character);
        // Falls back to the raw id when no ShinobiProfile matches.
        String name = profile != null ? profile.displayName : character;
        JsonObject persona = GsonHelper.m_13841_(o, "persona", new JsonObject());
        String key = "story.narutocraft.char." + character;
        // The arc id prefix matches the one forArc strips, and the honor defaults to the display
        // name, for example "Naruto's Life".
        Storyline.Arc arc = new Storyline.Arc("char:" + character, name, NinjaRank.ACADEMY, null,
                GsonHelper.m_13851_(o, "honor", name + "'s Life"),
                GsonHelper.m_13851_(o, "blurb", ""));
        List<ChapterPersona> personas = new java.util.ArrayList<>();
        List<Jutsu> known = new java.util.ArrayList<>();
        List<Mode> modes = new java.util.ArrayList<>();
        int gates = 0;
        // n is the 1-based chapter number. It is incremented before the key is built, so keys run
        // ch1, ch2, and so on.
        int n = 0;
        for (JsonElement ce : GsonHelper.m_13933_(o, "chapters")) {
            JsonObject c = ce.getAsJsonObject();
            n++;
            Storyline.Chapter ch = new Storyline.Chapter(key + ".ch" + n, GsonHelper.m_13906_(c, "title"),
                    GsonHelper.m_13851_(c, "summary", ""));
            ch.age = GsonHelper.m_13851_(c, "age", "");
            ch.cutscene = GsonHelper.m_13851_(c, "cutscene", null);
            ch.outroCutscene = GsonHelper.m_13851_(c, "outro_cutscene", null);
            // The default xp grows with position: chapter 1 gets 50 and chapter 3 gets 70.
            ch.xp = GsonHelper.m_13824_(c, "xp", 40 + n * 10);
            lines(c, "intro", ch.intro, ch.key + ".intro");
            lines(c, "outro", ch.outro, ch.key + ".outro");
            // The objective is required, so a chapter without one rejects the file.
            JsonObject g = GsonHelper.m_13930_(c, "objective");
            Storyline.Objective obj = new Storyline.Objective(
                    Storyline.Type.valueOf(GsonHelper.m_13906_(g, "type").toUpperCase(Locale.ROOT)),
                    targets(g), GsonHelper.m_13824_(g, "count", 1), GsonHelper.m_13906_(g, "text"));
            if (g.has("spawns")) {
                for (JsonElement sp : g.getAsJsonArray("spawns")) {
                    obj.spawns.add(entity(sp.getAsString()));
                }
            }
            obj.key = ch.key + ".objective";
            ch.objective = obj;
            if (c.has("allies")) {
                for (JsonElement a : c.getAsJsonArray("allies")) {
                    ch.allies.add(entity(a.getAsString()));
                }
            }
            arc.chapters.add(ch);
            // This life so far: jutsu and modes accumulate across chapters,
            // gates carry over until a chapter sets them again.
            if (c.has("jutsu")) {
                for (JsonElement j : c.getAsJsonArray("jutsu")) {
                    // An unknown jutsu name throws, which rejects the whole file.
                    Jutsu jutsu = Jutsu.valueOf(j.getAsString().toUpperCase(Locale.ROOT));
                    // Skipping duplicates keeps each jutsu once, in the order it was first
                    // learned.
                    if (!known.contains(jutsu)) {
                        known.add(jutsu);
                    }
                }
            }
            if (c.has("modes")) {
                for (JsonElement m : c.getAsJsonArray("modes")) {
                    Mode mode = Mode.valueOf(m.getAsString().toUpperCase(Locale.ROOT));
                    if (!modes.contains(mode)) {
                        modes.add(mode);
                    }
                }
            }
            if (c.has("gates")) {
                // Gates stay at the last value set, starting from 0, until a later chapter gives
                // "gates" again.
                gates = GsonHelper.m_13927_(c, "gates");
            }
            // Rank is not carried forward: each chapter without "rank" falls back to ACADEMY. The
            // copies freeze the lists, so jutsu added in later chapters do not show up in earlier
            // personas.
            personas.add(new ChapterPersona(
                    NinjaRank.valueOf(GsonHelper.m_13851_(c, "rank", "ACADEMY").toUpperCase(Locale.ROOT)),
                    List.copyOf(known), List.copyOf(modes), gates));
        }
        // This check runs after the loop, so a file whose "chapters" array is empty is rejected
        // here.
        if (arc.chapters.isEmpty()) {
            throw new IllegalArgumentException("no chapters");
        }
        String reward = GsonHelper.m_13851_(o, "reward", "");
        return new Story(character, GsonHelper.m_13851_(o, "era", ""),
                enumOrNull(Clan.class, persona, "clan"),
                enumOrNull(ChakraNature.class, persona, "nature"),
                enumOrNull(Village.class, persona, "village"),
                enumOrNull(TailedBeast.class, persona, "beast"),
                enumOrNull(Contract.class, persona, "contract"),
                reward.isEmpty() ? null : Jutsu.valueOf(reward.toUpperCase(Locale.ROOT)),
                List.copyOf(personas), arc);
    }

    /** Objective targets: defeat/spar/talk targets are entity ids (ids without
     *  a namespace default to narutocraft); other targets stay as written. */
    static List<String> targets(JsonObject g) {
        List<String> out = new java.util.ArrayList<>();
        String type = GsonHelper.m_13906_(g, "type").toUpperCase(Locale.ROOT);
        // Only these three types have their targets normalized to entity ids. For any other type
        // the strings are kept exactly as written.
        boolean entities = type.equals("DEFEAT") || type.equals("SPAR") || type.equals("TALK");
        if (g.has("targets")) {
            for (JsonElement t : g.getAsJsonArray("targets")) {
                out.add(entities ? entity(t.getAsString()) : t.getAsString());
            }
        }
        return out;
    }

    /**
     * Each entry must be an array of at least two strings. Extra elements are ignored, and fewer
     * than two make the file fail. The key suffix is the line's 1-based position in the target
     * list: the third line added under prefix "…ch2.intro" gets the key "…ch2.intro3".
     */
    static void lines(JsonObject c, String field, List<Storyline.Line> into, String keyPrefix) {
        if (!c.has(field)) {
            return;
        }
        JsonArray arr = c.getAsJsonArray(field);
        for (JsonElement le : arr) {
            JsonArray l = le.getAsJsonArray();
            into.add(new Storyline.Line(l.get(0).getAsString(), l.get(1).getAsString(),
                    keyPrefix + (into.size() + 1)));
        }
    }

    static String entity(String id) {
        // "kakashi" becomes "narutocraft:kakashi". "minecraft:zombie" stays as it is.
        return id.contains(":") ? id : "narutocraft:" + id;
    }

    @Nullable
    private static <E extends Enum<E>> E enumOrNull(Class<E> type, JsonObject o, String key) {
        // A missing value, an empty one, or "none" in any letter case gives null. Any other name
        // that is not a constant of the enum throws and rejects the file.
        String v = GsonHelper.m_13851_(o, key, "");
        return v.isEmpty() || v.equalsIgnoreCase("none") ? null
                : Enum.valueOf(type, v.toUpperCase(Locale.ROOT));
    }

    /** Chapter i of a story's persona. {@code jutsu} is the cumulative list this
     *  life has learned by chapter i, {@code modes} cumulative likewise. */
    public record ChapterPersona(NinjaRank rank, List<Jutsu> jutsu,
            List<Mode> modes, int gates) {}

    /** A life story. The persona traits (clan, nature, village, beast, contract)
     *  and the reward are nullable: null means unset. */
    public record Story(String character, String era,
            @Nullable Clan clan, @Nullable ChakraNature nature, @Nullable Village village,
            @Nullable TailedBeast beast, @Nullable Contract contract,
            @Nullable Jutsu reward, List<ChapterPersona> chapters, Storyline.Arc arc) {}
}
