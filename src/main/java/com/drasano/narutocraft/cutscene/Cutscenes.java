/*
 * Loads every JSON file under the data packs' cutscenes folder into static maps that the rest of
 * the mod reads. Each AddReloadListenerEvent registers a fresh listener. When that listener's
 * apply runs, it empties the shared maps, parses each file through Cutscene.parse, and records
 * each failure in ERRORS instead of ALL. Because the maps are static, get, all and errors serve
 * whatever the latest apply left. Between the clears and the end of the loop, they see a partial
 * set.
 */
package com.drasano.narutocraft.cutscene;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.drasano.narutocraft.NarutoCraft;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/** Loads cutscene JSONs from every data pack under data/&lt;namespace&gt;/cutscenes/. */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class Cutscenes extends SimpleJsonResourceReloadListener {

    private static final Gson GSON = new GsonBuilder().create();
    /**
     * Keyed by cutscene id. The TreeMap keeps ids sorted, so all() iterates in id order.
     */
    private static final Map<String, Cutscene> ALL = new TreeMap<>();
    /**
     * Maps an id to the message of the exception its parse threw.
     */
    private static final Map<String, String> ERRORS = new TreeMap<>();

    private Cutscenes() {
        super(GSON, "cutscenes");
    }

    @Nullable
    public static Cutscene get(String id) {
        return ALL.get(id);
    }

    public static Collection<Cutscene> all() {
        // A live view of ALL, not a copy, so it changes with the next reload.
        return ALL.values();
    }

    public static Map<String, String> errors() {
        return ERRORS;
    }

    @SubscribeEvent
    public static void onReload(AddReloadListenerEvent event) {
        event.addListener(new Cutscenes());
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> files, ResourceManager manager, ProfilerFiller profiler) {
        // Clearing first means a file removed from the data packs disappears, and an id that now
        // parses leaves ERRORS.
        ALL.clear();
        ERRORS.clear();
        files.forEach((location, json) -> {
            // Cutscenes in the mod's own namespace are keyed by path alone.
            String id = location.m_135827_().equals("narutocraft") ? location.m_135815_() : location.toString();
            try {
                ALL.put(id, Cutscene.parse(id, json.getAsJsonObject()));
            } catch (RuntimeException e) {
                ERRORS.put(id, e.getMessage());
                NarutoCraft.LOGGER.error("Bad cutscene {}: {}", id, e.getMessage());
            }
        });
        NarutoCraft.LOGGER.info("Loaded {} cutscenes", ALL.size());
    }
}
