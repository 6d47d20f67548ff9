// Stand-in for the game's data-driven registry loading (RegistryDataLoader): the registries that data packs fill, read from data/<ns>/<registry>/*.json, with their tags.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraftforge.registries.DataPackRegistryEvent;

public final class DataRegistries {
    private DataRegistries() {}

    /** The world's registry access: the data-driven registries, then the built-in ones behind them. */
    public static RegistryAccess load(ResourceManager resources, List<DataPackRegistryEvent.DataPackRegistryData<?>> modRegistries) {
        List<Registry<?>> out = new ArrayList<>();
        // Only message_id and exhaustion are read; the game's DamageType codec also decodes
        // scaling, effects and death_message_type, which the stub leaves at the constructor's
        // defaults.
        out.add(load(resources, Registries.f_268580_, j -> new DamageType( // DAMAGE_TYPE
                j.getAsJsonObject().get("message_id").getAsString(), j.getAsJsonObject().get("exhaustion").getAsFloat())));
        WorldgenData.load(resources, out); // dimension types, features, biomes, structures, structure sets, dimensions, biome modifiers
        for (DataPackRegistryEvent.DataPackRegistryData<?> data : modRegistries) out.add(decode(resources, data));
        return new RegistryAccess.ImmutableRegistryAccess(out);
    }

    private static <T> Registry<T> decode(ResourceManager resources, DataPackRegistryEvent.DataPackRegistryData<T> data) {
        Codec<T> codec = data.codec();
        return load(resources, data.key(), j -> codec.parse(JsonOps.INSTANCE, j).getOrThrow(false, e -> {}));
    }

    /** Every data/<ns>/<registry path>/<id>.json parsed into the registry, and its tags bound. */
    public static <T> MappedRegistry<T> load(ResourceManager resources, ResourceKey<? extends Registry<T>> key, Function<JsonElement, T> parse) {
        MappedRegistry<T> registry = new MappedRegistry<>(key);
        ResourceLocation name = key.m_135782_(); // location()
        String folder = name.m_135827_().equals("minecraft") ? name.m_135815_() : name.m_135827_() + "/" + name.m_135815_(); // a mod's registry: <its ns>/<path>
        resources.m_214159_(folder, id -> id.m_135815_().endsWith(".json")).forEach((file, res) -> {
            String path = file.m_135815_();
            ResourceLocation id = new ResourceLocation(file.m_135827_(), path.substring(folder.length() + 1, path.length() - 5));
            try {
                registry.m_255290_(ResourceKey.m_135785_(key, id), parse.apply(json(res))); // register
            } catch (RuntimeException | IOException e) {
                // The first bad entry throws here, whereas the game's loader gathers every
                // registry's errors before failing.
                throw new IllegalStateException("Bad " + key.m_135782_() + " entry " + file + ": " + e.getMessage(), e);
            }
        });
        bindTags(resources, registry, folder);
        return registry;
    }

    /** data/<ns>/tags/<registry path>/<tag>.json: {"values": [id or #tag, ...]}; nested tags are followed. */
    private static <T> void bindTags(ResourceManager resources, MappedRegistry<T> registry, String folder) {
        Map<ResourceLocation, List<String>> raw = new HashMap<>();
        String tagFolder = "tags/" + folder;
        resources.m_214159_(tagFolder, id -> id.m_135815_().endsWith(".json")).forEach((file, res) -> {
            String path = file.m_135815_();
            ResourceLocation tag = new ResourceLocation(file.m_135827_(), path.substring(tagFolder.length() + 1, path.length() - 5));
            try {
                // Only the top pack's file per tag is read and "replace" is ignored, whereas the
                // game merges every pack's file unless one replaces.
                for (JsonElement v : json(res).getAsJsonObject().getAsJsonArray("values"))
                    raw.computeIfAbsent(tag, t -> new ArrayList<>()).add(v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString());
            } catch (IOException e) {
                throw new IllegalStateException("Bad tag " + file, e);
            }
        });
        Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();
        for (ResourceLocation tag : raw.keySet()) {
            List<Holder<T>> members = new ArrayList<>();
            collect(registry, raw, tag, members, new ArrayList<>());
            tags.put(TagKey.m_203882_(registry.m_123023_(), tag), members);
        }
        registry.m_203652_(tags); // bindTags
    }

    private static <T> void collect(MappedRegistry<T> registry, Map<ResourceLocation, List<String>> raw, ResourceLocation tag,
                                    List<Holder<T>> into, List<ResourceLocation> seen) {
        if (seen.contains(tag)) return;
        seen.add(tag);
        for (String v : raw.getOrDefault(tag, List.of())) {
            if (v.startsWith("#")) collect(registry, raw, new ResourceLocation(v.substring(1)), into, seen);
            else registry.m_203636_(ResourceKey.m_135785_(registry.m_123023_(), new ResourceLocation(v))).ifPresent(into::add); // getHolder
        }
    }

    static JsonElement json(Resource res) throws IOException {
        try (Reader in = res.m_215508_()) { return JsonParser.parseReader(in); } // openAsReader()
    }
}
