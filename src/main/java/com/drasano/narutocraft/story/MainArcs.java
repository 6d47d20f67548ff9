package com.drasano.narutocraft.story;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.item.JutsuScrollItem;
import com.drasano.narutocraft.jutsu.Jutsu;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The main story: arcs loaded from {@code story_arcs},
 * played in {@code order}, each tied to a rank.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class MainArcs extends SimpleJsonResourceReloadListener {

    /** Arc id → (old chapter count, old 1-based index → new 0-based index
     *  of the chapter that replaces it). */
    private static final Map<String, Legacy> LEGACY = new HashMap<>();

    /**
     * Reads every JSON file under the story_arcs folder of the loaded data packs.
     */
    private MainArcs() {
        super(new Gson(), "story_arcs");
    }

    @SubscribeEvent
    public static void onReload(AddReloadListenerEvent event) {
        event.addListener(new MainArcs());
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> files, ResourceManager manager,
            ProfilerFiller profiler) {
        List<LoadedArc> loaded = new java.util.ArrayList<>();
        // LEGACY is refilled as arcs parse; an arc that fails to parse leaves no migration entry.
        LEGACY.clear();
        files.forEach((rl, json) -> {
            try {
                JsonObject o = json.getAsJsonObject();
                // An arc without "order" gets 999 and sorts after the arcs that set one; the sort
                // is stable, so equal orders keep the map's iteration order.
                loaded.add(new LoadedArc(GsonHelper.m_13824_(o, "order", 999), parse(o)));
            } catch (RuntimeException e) {
                NarutoCraft.LOGGER.error("Bad story arc {}: {}", rl, e.getMessage());
            }
        });
        loaded.sort(java.util.Comparator.comparingInt(LoadedArc::order));
        Storyline.setMainArcs(loaded.stream().map(LoadedArc::arc).toList());
        NarutoCraft.LOGGER.info("Loaded {} main story arcs", loaded.size());
    }

    static Storyline.Arc parse(JsonObject o) {
        String id = GsonHelper.m_13906_(o, "id");
        // An explicit JSON null counts the same as a missing prerequisite.
        String pre = o.has("prerequisite") && !o.get("prerequisite").isJsonNull()
                ? GsonHelper.m_13906_(o, "prerequisite") : null;
        Storyline.Arc arc = new Storyline.Arc(id, GsonHelper.m_13906_(o, "title"),
                NinjaRank.valueOf(GsonHelper.m_13906_(o, "rank").toUpperCase(Locale.ROOT)),
                pre, GsonHelper.m_13851_(o, "honor", ""), GsonHelper.m_13851_(o, "blurb", ""));
        // Legacy save migration: a player who progressed through an older
        // version of an arc must not be stranded on a chapter number the
        // new arc no longer has. "legacy" on a chapter = its 1-based position
        // in the older version.
        java.util.Map<Integer, Integer> newIndex = new java.util.HashMap<>();
        // n is the 0-based position; keys use n + 1, so the first chapter is ch1, while legacy
        // maps to n itself.
        int n = 0;
        for (JsonElement ce : GsonHelper.m_13933_(o, "chapters")) {
            JsonObject c = ce.getAsJsonObject();
            Storyline.Chapter ch = new Storyline.Chapter("story.narutocraft." + id + ".ch" + (n + 1),
                    GsonHelper.m_13906_(c, "title"), GsonHelper.m_13851_(c, "summary", ""));
            ch.cutscene = GsonHelper.m_13851_(c, "cutscene", null);
            ch.outroCutscene = GsonHelper.m_13851_(c, "outro_cutscene", null);
            ch.xp = GsonHelper.m_13824_(c, "xp", 100);
            ch.emeralds = GsonHelper.m_13824_(c, "emeralds", 0);
            CharacterStories.lines(c, "intro", ch.intro, ch.key + ".intro");
            CharacterStories.lines(c, "outro", ch.outro, ch.key + ".outro");
            JsonObject g = GsonHelper.m_13930_(c, "objective");
            Storyline.Objective obj = new Storyline.Objective(
                    Storyline.Type.valueOf(GsonHelper.m_13906_(g, "type").toUpperCase(Locale.ROOT)),
                    CharacterStories.targets(g), GsonHelper.m_13824_(g, "count", 1), GsonHelper.m_13906_(g, "text"));
            if (g.has("spawns")) {
                for (JsonElement sp : g.getAsJsonArray("spawns")) {
                    obj.spawns.add(CharacterStories.entity(sp.getAsString()));
                }
            }
            obj.key = ch.key + ".objective";
            ch.objective = obj;
            if (c.has("allies")) {
                for (JsonElement a : c.getAsJsonArray("allies")) {
                    ch.allies.add(CharacterStories.entity(a.getAsString()));
                }
            }
            if (c.has("gifts")) {
                for (JsonElement r : c.getAsJsonArray("gifts")) {
                    ch.gifts.add(stack(r.getAsJsonObject()));
                }
            }
            if (c.has("rewards")) {
                for (JsonElement r : c.getAsJsonArray("rewards")) {
                    ch.rewards.add(stack(r.getAsJsonObject()));
                }
            }
            if (c.has("legacy")) {
                // If two chapters claim the same legacy number, the later one wins.
                newIndex.put(GsonHelper.m_13927_(c, "legacy"), n);
            }
            arc.chapters.add(ch);
            n++;
        }
        int oldLength = GsonHelper.m_13824_(o, "legacy_chapters", 0);
        // Legacy data is kept only when legacy_chapters is positive; legacy marks without it are
        // ignored.
        if (oldLength > 0) {
            LEGACY.put(id, new Legacy(oldLength, newIndex));
        }
        return arc;
    }

    /** A gift or reward stack: a jutsu scroll, or a registry item with a count;
     *  an unknown item yields an empty stack. */
    private static java.util.function.Supplier<ItemStack> stack(JsonObject r) {
        if (r.has("scroll")) {
            Jutsu jutsu = Jutsu.valueOf(GsonHelper.m_13906_(r, "scroll").toUpperCase(Locale.ROOT));
            // A scroll name is checked when the file parses, but the stack is built fresh on each
            // call, so no ItemStack instance is shared.
            return () -> JutsuScrollItem.of(jutsu);
        }
        ResourceLocation id = new ResourceLocation(GsonHelper.m_13906_(r, "item"));
        int count = GsonHelper.m_13824_(r, "count", 1);
        return () -> {
            // The item is looked up only when the supplier runs, so an id that does not resolve
            // yields an empty stack rather than failing the load.
            Item item = ForgeRegistries.ITEMS.getValue(id);
            return item == null ? ItemStack.f_41583_ : new ItemStack(item, count);
        };
    }

    /**
     * Re-maps the saved chapter of every arc with legacy data on login. An
     * active run of such an arc is dropped (the indices it was built on may
     * mean different chapters now) and the player re-accepts the arc.
     */
    @SubscribeEvent
    public static void login(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ChakraCapability.get(player).ifPresent(MainArcs::migrate);
        }
    }

    /** Idempotent: migrates each known legacy arc exactly once, guarded by the
     *  capability's story-data version. */
    public static void migrate(ChakraData data) {
        // Version 2 marks data that has already been migrated, so later logins skip it.
        if (data.storyVersion >= 2) {
            return;
        }
        LEGACY.forEach((arcId, legacy) -> {
            Storyline.Arc arc = Storyline.byId(arcId);
            int done = data.getStoryChapter(arcId);
            // Players who never finished a chapter of the arc, or arcs no longer loaded, are left
            // alone.
            if (arc == null || done <= 0) {
                return;
            }
            int moved;
            // A player who finished every old chapter is treated as having finished every new
            // chapter.
            if (done >= legacy.oldLength()) {
                moved = arc.chapters.size();
            } else {
                // The new index of the next old chapter, or the old count if
                // that chapter has no mapping.
                moved = legacy.newIndexOf().getOrDefault(done + 1, done);
            }
            // The saved count is capped at the new chapter count, so a mapping can never point
            // past the end.
            data.setStoryChapter(arcId, Math.min(moved, arc.chapters.size()));
            if (arcId.equals(data.getStoryArc())) {
                // This drops the active run on the migrated arc.
                data.setStoryActive(null, 0);
            }
        });
        data.storyVersion = 2;
    }

    private record Legacy(int oldLength, java.util.Map<Integer, Integer> newIndexOf) {}
}
