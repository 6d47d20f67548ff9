// Stand-in for net.minecraft.server.ServerAdvancementManager (Minecraft 1.20.1): advancements loaded from data/*/advancements.
package net.minecraft.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import org.jetbrains.annotations.Nullable;

public class ServerAdvancementManager extends SimpleJsonResourceReloadListener {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();
    public ServerAdvancementManager() { super(new Gson(), "advancements"); }

    /** Each file's "criteria" names become the criteria to grant; display.title (a text component) its title. */
    @Override protected void apply(Map<ResourceLocation, JsonElement> files, ResourceManager manager, ProfilerFiller profiler) {
        advancements.clear();
        // Only the criteria names and the title are read, and no error is caught. The game builds
        // the whole advancement and logs and skips a file that fails to parse.
        files.forEach((id, json) -> {
            JsonObject o = json.getAsJsonObject();
            List<String> criteria = new ArrayList<>(o.has("criteria") ? o.getAsJsonObject("criteria").keySet() : List.of());
            Component title = o.has("display") ? Component.Serializer.m_130701_(o.getAsJsonObject("display").get("title").toString()) : Component.m_237113_(id.toString()); // fromJson, literal
            advancements.put(id, new Advancement(id, criteria, title));
        });
    }
    @Nullable public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); } // getAdvancement(ResourceLocation)
    public java.util.Collection<Advancement> m_136028_() { return advancements.values(); } // getAllAdvancements()
}
