// Stand-in for net.minecraft.world.level.storage.loot.LootDataManager (Minecraft 1.20.1) together with Forge's LootModifierManager: loot tables from data/*/loot_tables, global loot modifiers listed in data/forge/loot_modifiers/global_loot_modifiers.json.
package net.minecraft.world.level.storage.loot;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** One per process, like Forge's loot modifier manager; a reload (as a reload listener) replaces what it holds, else the classpath's data is read on first use. */
public class LootDataManager extends SimpleJsonResourceReloadListener {
    public static final LootDataManager INSTANCE = new LootDataManager();
    private Map<ResourceLocation, LootTable> tables;
    private List<IGlobalLootModifier> modifiers = List.of();

    public LootDataManager() { super(new Gson(), "loot_tables"); }

    /** Each modifier file is decoded with the codec its "type" names in the forge:global_loot_modifier_serializers registry. */
    @Override protected synchronized void apply(Map<ResourceLocation, JsonElement> files, ResourceManager manager, ProfilerFiller profiler) {
        tables = new HashMap<>();
        files.forEach((id, json) -> tables.put(id, new LootTable(json.getAsJsonObject())));
        List<IGlobalLootModifier> found = new ArrayList<>();
        // Only the top pack's entries list is read here; Forge merges the lists from all packs and
        // honours their replace flag.
        for (JsonElement entry : json(manager, new ResourceLocation("forge", "loot_modifiers/global_loot_modifiers.json")).getAsJsonObject().getAsJsonArray("entries")) {
            ResourceLocation id = new ResourceLocation(entry.getAsString());
            JsonElement json = json(manager, new ResourceLocation(id.m_135827_(), "loot_modifiers/" + id.m_135815_() + ".json")); // getNamespace(), getPath()
            Codec<? extends IGlobalLootModifier> codec = ForgeRegistry.of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getValue(new ResourceLocation(json.getAsJsonObject().get("type").getAsString()));
            // An unknown type or bad config fails the whole reload here; Forge logs that file and
            // skips the modifier.
            if (codec == null) throw new IllegalStateException("Unknown loot modifier type in " + id);
            found.add(codec.parse(JsonOps.INSTANCE, json).getOrThrow(false, e -> {}));
        }
        modifiers = List.copyOf(found);
    }

    private static JsonElement json(ResourceManager manager, ResourceLocation file) {
        try (Reader in = manager.m_213713_(file).orElseThrow(() -> new IllegalStateException("Missing " + file)).m_215508_()) { return JsonParser.parseReader(in); } // getResource, openAsReader
        catch (IOException e) { throw new IllegalStateException("Cannot read " + file, e); }
    }

    private synchronized void loadIfNeeded() {
        if (tables != null) return;
        ResourceManager manager = new MultiPackResourceManager(PackType.SERVER_DATA, Thread.currentThread().getContextClassLoader());
        apply(m_5944_(manager, ProfilerFiller.f_18143_), manager, ProfilerFiller.f_18143_); // prepare, EMPTY
    }

    /** The table with this id, or an empty one (as the game gives). */
    public LootTable getLootTable(ResourceLocation id) { loadIfNeeded(); return tables.getOrDefault(id, new LootTable(new JsonObject())); }
    public List<IGlobalLootModifier> modifiers() { loadIfNeeded(); return modifiers; }
}
