// Stand-in for the game's reading of the world-generation registries (RegistryDataLoader's worldgen part) and Forge's biome modifiers: plain JSON readers into the stand-in's records.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalLong;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Reads dimension_type, worldgen/configured_feature, worldgen/placed_feature, worldgen/biome,
 * worldgen/structure, worldgen/structure_set, dimension and forge/biome_modifier, in that order
 * (each may name entries of the ones before), then applies the biome modifiers to the biomes.
 * Vanilla's own data is not on the classpath: a minecraft: biome the data names joins the biome
 * registry with a plain climate and, unless it is a Nether or End biome, in vanilla's
 * #minecraft:is_overworld tag (its other tags stay empty); the overworld is the host's flat stone
 * world (ground top y 63, biome minecraft:plains, every structure set) unless a file defines it.
 */
final class WorldgenData {
    private WorldgenData() {}

    static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS = ResourceKey.m_135788_(new ResourceLocation("forge", "biome_modifier")); // createRegistryKey
    private static final ResourceLocation OVERWORLD = new ResourceLocation("overworld");

    static void load(ResourceManager resources, List<Registry<?>> out) {
        MappedRegistry<DimensionType> types = DataRegistries.load(resources, Registries.f_256787_, j -> dimensionType(j.getAsJsonObject())); // DIMENSION_TYPE
        if (!types.m_7804_(OVERWORLD)) types.m_255290_(ResourceKey.m_135785_(Registries.f_256787_, OVERWORLD), // containsKey, register
                new DimensionType(OptionalLong.empty(), true, false, false, true, -64, 384, 384));
        MappedRegistry<ConfiguredFeature<?, ?>> configured = DataRegistries.load(resources, Registries.f_256911_, j -> configuredFeature(j.getAsJsonObject())); // CONFIGURED_FEATURE
        MappedRegistry<PlacedFeature> placed = DataRegistries.load(resources, Registries.f_256988_, j -> placedFeature(configured, j.getAsJsonObject())); // PLACED_FEATURE
        MappedRegistry<Biome> biomes = DataRegistries.load(resources, Registries.f_256952_, j -> biome(placed, j.getAsJsonObject())); // BIOME
        MappedRegistry<Structure> structures = DataRegistries.load(resources, Registries.f_256944_, j -> structure(resources, biomes, j.getAsJsonObject())); // STRUCTURE
        MappedRegistry<StructureSet> sets = DataRegistries.load(resources, Registries.f_256998_, j -> structureSet(structures, j.getAsJsonObject())); // STRUCTURE_SET
        MappedRegistry<LevelStem> stems = DataRegistries.load(resources, Registries.f_256862_, j -> levelStem(types, biomes, sets, j.getAsJsonObject())); // LEVEL_STEM
        if (!stems.m_7804_(OVERWORLD)) stems.m_255290_(ResourceKey.m_135785_(Registries.f_256862_, OVERWORLD), new LevelStem(
                types.m_246971_(ResourceKey.m_135785_(Registries.f_256787_, OVERWORLD)), // getHolderOrThrow
                new ChunkGenerator(new BiomeSource(biome(biomes, "minecraft:plains")), List.of(new ChunkGenerator.FlatLayer(Blocks.f_50069_.m_49966_(), 128)), null))); // STONE.defaultBlockState()
        MappedRegistry<BiomeModifier> modifiers = DataRegistries.load(resources, BIOME_MODIFIERS, j -> biomeModifier(biomes, placed, j.getAsJsonObject()));
        for (BiomeModifier modifier : modifiers) for (Biome b : biomes) modifier.modify(biomes.m_263177_(b)); // wrapAsHolder
        out.addAll(List.of(types, configured, placed, biomes, structures, sets, stems, modifiers));
    }

    private static DimensionType dimensionType(JsonObject o) {
        return new DimensionType(o.has("fixed_time") ? OptionalLong.of(o.get("fixed_time").getAsLong()) : OptionalLong.empty(),
                o.get("has_skylight").getAsBoolean(), o.get("has_ceiling").getAsBoolean(), o.get("ultrawarm").getAsBoolean(), o.get("natural").getAsBoolean(),
                o.get("min_y").getAsInt(), o.get("height").getAsInt(), o.get("logical_height").getAsInt());
    }

    /** {"type": feature, "config": {...}}: the config read with the feature's own codec. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ConfiguredFeature<?, ?> configuredFeature(JsonObject o) {
        ResourceLocation type = new ResourceLocation(o.get("type").getAsString());
        Feature feature = ForgeRegistries.FEATURES.getValue(type);
        if (feature == null) throw new IllegalStateException("unknown feature " + type);
        Object config = feature.configCodec().parse(JsonOps.INSTANCE, o.get("config")).getOrThrow(false, e -> {});
        return new ConfiguredFeature(feature, (net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration) config);
    }

    /** {"feature": configured feature id, "placement": [{"type": ...}, ...]}. */
    private static PlacedFeature placedFeature(Registry<ConfiguredFeature<?, ?>> configured, JsonObject o) {
        List<ResourceLocation> placement = new ArrayList<>();
        // Only each placement modifier's type is kept and its other fields are ignored, where the
        // game applies them.
        for (JsonElement m : o.getAsJsonArray("placement")) placement.add(new ResourceLocation(m.getAsJsonObject().get("type").getAsString()));
        return new PlacedFeature(entry(configured, Registries.f_256911_, o.get("feature").getAsString()), placement);
    }

    /** The climate, the spawners of every category ({"monster": [...], ...}) and the features of every step ([[ids], ...]). */
    private static Biome biome(Registry<PlacedFeature> placed, JsonObject o) {
        Biome biome = new Biome(o.get("has_precipitation").getAsBoolean(), o.get("temperature").getAsFloat(), o.get("downfall").getAsFloat());
        if (o.has("spawners")) for (var category : o.getAsJsonObject("spawners").entrySet()) biome.spawners().addAll(spawners(category.getValue()));
        if (o.has("features")) for (JsonElement step : o.getAsJsonArray("features"))
            for (JsonElement id : list(step)) biome.features().add(entry(placed, Registries.f_256988_, id.getAsString()));
        return biome;
    }

    /**
     * A jigsaw structure's biomes, start height (an absolute y; {"absolute": n}), heightmap
     * projection and max_distance_from_center, and its start template: the location of the start
     * pool's first element (worldgen/template_pool/<pool>.json). Other structure types have no
     * start template.
     */
    private static Structure structure(ResourceManager resources, MappedRegistry<Biome> biomes, JsonObject o) {
        ResourceLocation template = null;
        if (o.has("start_pool")) {
            ResourceLocation pool = new ResourceLocation(o.get("start_pool").getAsString());
            JsonObject file = json(resources, new ResourceLocation(pool.m_135827_(), "worldgen/template_pool/" + pool.m_135815_() + ".json"));
            if (file == null) throw new IllegalStateException("unknown template pool " + pool);
            // The first element with a plain location is taken, where the game picks a weighted
            // random element of the pool.
            for (JsonElement e : file.getAsJsonArray("elements")) {
                JsonObject element = e.getAsJsonObject().getAsJsonObject("element");
                if (element.has("location") && element.get("location").isJsonPrimitive()) { template = new ResourceLocation(element.get("location").getAsString()); break; }
            }
        }
        // Only the {"absolute": n} form is read. Any other height provider, such as above_bottom,
        // below_top or uniform, gives 0 here, where the game resolves it.
        int startHeight = o.has("start_height") && o.getAsJsonObject("start_height").has("absolute") ? o.getAsJsonObject("start_height").get("absolute").getAsInt() : 0;
        Heightmap.Types project = o.has("project_start_to_heightmap") ? Heightmap.Types.valueOf(o.get("project_start_to_heightmap").getAsString()) : null;
        return new Structure(holders(biomes, Registries.f_256952_, o.get("biomes")), template, startHeight, project,
                o.has("max_distance_from_center") ? o.get("max_distance_from_center").getAsInt() : 0);
    }

    /**
     * {"structures": [{"structure", "weight"}...], "placement": {...}}. A random_spread placement reads
     * spacing, separation, salt, spread_type, exclusion_zone and locate_offset; other placement types
     * (none in the mod's data) pick no chunk.
     */
    private static StructureSet structureSet(Registry<Structure> structures, JsonObject o) {
        List<StructureSet.StructureSelectionEntry> entries = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("structures"))
            entries.add(new StructureSet.StructureSelectionEntry(entry(structures, Registries.f_256944_, e.getAsJsonObject().get("structure").getAsString()),
                    e.getAsJsonObject().has("weight") ? e.getAsJsonObject().get("weight").getAsInt() : 1));
        JsonObject p = o.getAsJsonObject("placement");
        int salt = p.get("salt").getAsInt();
        Vec3i offset = new Vec3i(0, 0, 0);
        if (p.has("locate_offset")) { var a = p.getAsJsonArray("locate_offset"); offset = new Vec3i(a.get(0).getAsInt(), a.get(1).getAsInt(), a.get(2).getAsInt()); }
        StructurePlacement.ExclusionZone zone = null;
        if (p.has("exclusion_zone")) zone = new StructurePlacement.ExclusionZone(ResourceKey.m_135785_(Registries.f_256998_,
                new ResourceLocation(p.getAsJsonObject("exclusion_zone").get("other_set").getAsString())), p.getAsJsonObject("exclusion_zone").get("chunk_count").getAsInt());
        StructurePlacement placement = p.get("type").getAsString().equals("minecraft:random_spread")
                ? new RandomSpreadStructurePlacement(offset, salt, zone, p.get("spacing").getAsInt(), p.get("separation").getAsInt(),
                        p.has("spread_type") ? RandomSpreadType.valueOf(p.get("spread_type").getAsString().toUpperCase(java.util.Locale.ROOT)) : RandomSpreadType.LINEAR)
                : new StructurePlacement(offset, salt, zone) {
                    // Every placement other than random_spread picks no chunk here, where the game
                    // places concentric_rings sets such as strongholds.
                    @Override protected boolean isPlacementChunk(net.minecraft.world.level.chunk.ChunkGeneratorStructureState state, int x, int z) { return false; }
                };
        return new StructureSet(entries, placement);
    }

    /**
     * {"type": dimension type, "generator": {...}}: a minecraft:flat generator's layers (bottom up; a
     * block the stand-in lacks stands as stone), biome and structure_overrides; any other generator
     * keeps the level's own blocks, with its fixed biome_source's biome (else plains) and every set.
     */
    private static LevelStem levelStem(Registry<DimensionType> types, MappedRegistry<Biome> biomes, Registry<StructureSet> sets, JsonObject o) {
        Holder<DimensionType> type = entry(types, Registries.f_256787_, o.get("type").getAsString());
        JsonObject generator = o.getAsJsonObject("generator");
        if (generator.get("type").getAsString().equals("minecraft:flat")) {
            JsonObject settings = generator.getAsJsonObject("settings");
            List<ChunkGenerator.FlatLayer> layers = new ArrayList<>();
            for (JsonElement l : settings.getAsJsonArray("layers")) {
                ResourceLocation block = new ResourceLocation(l.getAsJsonObject().get("block").getAsString());
                // An unknown block id stands as stone in this stub, where the game rejects the
                // file.
                BlockState state = BuiltInRegistries.f_256975_.m_7804_(block) ? BuiltInRegistries.f_256975_.m_7745_(block).m_49966_() : Blocks.f_50069_.m_49966_(); // BLOCK containsKey, get, defaultBlockState; STONE
                layers.add(new ChunkGenerator.FlatLayer(state, l.getAsJsonObject().get("height").getAsInt()));
            }
            List<Holder<StructureSet>> overrides = settings.has("structure_overrides")
                    ? holders(sets, Registries.f_256998_, settings.get("structure_overrides")).m_203661_() : null; // contents()
            return new LevelStem(type, new ChunkGenerator(new BiomeSource(biome(biomes, settings.has("biome") ? settings.get("biome").getAsString() : "minecraft:plains")), layers, overrides));
        }
        JsonObject source = generator.getAsJsonObject("biome_source");
        String biome = source != null && source.has("biome") ? source.get("biome").getAsString() : "minecraft:plains";
        return new LevelStem(type, new ChunkGenerator(new BiomeSource(biome(biomes, biome)), List.of(), null));
    }

    /** Forge's forge:add_spawns ({"biomes", "spawners": one or a list}) and forge:add_features ({"biomes", "features", "step"}). */
    private static BiomeModifier biomeModifier(MappedRegistry<Biome> biomes, Registry<PlacedFeature> placed, JsonObject o) {
        String type = o.get("type").getAsString();
        return switch (type) {
            case "forge:add_spawns" -> new ForgeBiomeModifiers.AddSpawnsBiomeModifier(holders(biomes, Registries.f_256952_, o.get("biomes")), spawners(o.get("spawners")));
            case "forge:add_features" -> new ForgeBiomeModifiers.AddFeaturesBiomeModifier(holders(biomes, Registries.f_256952_, o.get("biomes")),
                    holders(placed, Registries.f_256988_, o.get("features")));
            // Forge's forge:remove_features, forge:remove_spawns and forge:none types also land
            // here and throw, where Forge accepts them.
            default -> throw new IllegalStateException("unsupported biome modifier type " + type);
        };
    }

    /** Spawner entries: {"type": entity type, "weight", "minCount", "maxCount"}, one or a list. */
    private static List<MobSpawnSettings.SpawnerData> spawners(JsonElement e) {
        List<MobSpawnSettings.SpawnerData> out = new ArrayList<>();
        for (JsonElement s : list(e)) {
            JsonObject o = s.getAsJsonObject();
            ResourceLocation id = new ResourceLocation(o.get("type").getAsString());
            if (!BuiltInRegistries.f_256780_.m_7804_(id)) throw new IllegalStateException("unknown entity type " + id); // ENTITY_TYPE containsKey
            out.add(new MobSpawnSettings.SpawnerData(BuiltInRegistries.f_256780_.m_7745_(id), o.get("weight").getAsInt(), o.get("minCount").getAsInt(), o.get("maxCount").getAsInt()));
        }
        return out;
    }

    /** A biome by id; a minecraft: biome the files lack joins the registry with a plain climate (vanilla's data is not here). */
    private static Holder<Biome> biome(MappedRegistry<Biome> biomes, String id) {
        return holders(biomes, Registries.f_256952_, new com.google.gson.JsonPrimitive(id)).m_203661_().get(0); // contents()
    }

    /** One entry by id; an unknown id is an error, as in the game. */
    private static <T> Holder<T> entry(Registry<T> registry, ResourceKey<? extends Registry<T>> key, String id) {
        ResourceKey<T> k = ResourceKey.m_135785_(key, new ResourceLocation(id));
        return registry.m_203636_(k).orElseThrow(() -> new IllegalStateException("unknown " + key.m_135782_() + " " + id)); // getHolder
    }

    /** A holder set: one id, a list of ids, or "#tag" (its members when read, as the game's named set; a tag no file defines is empty). */
    @SuppressWarnings("unchecked")
    private static <T> HolderSet<T> holders(Registry<T> registry, ResourceKey<? extends Registry<T>> key, JsonElement e) {
        List<Holder<T>> out = new ArrayList<>();
        if (e.isJsonPrimitive() && e.getAsString().startsWith("#")) {
            TagKey<T> tag = TagKey.m_203882_(key, new ResourceLocation(e.getAsString().substring(1))); // create
            return () -> { List<Holder<T>> in = new ArrayList<>(); for (T value : registry) if (registry.m_263177_(value).m_203656_(tag)) in.add(registry.m_263177_(value)); return in; }; // wrapAsHolder, is(TagKey)
        }
        for (JsonElement id : list(e)) {
            ResourceLocation location = new ResourceLocation(id.getAsString());
            if ((Object) key == Registries.f_256952_ && location.m_135827_().equals("minecraft") && !registry.m_7804_(location)) { // BIOME, getNamespace, containsKey
                Holder.Reference<T> biome = ((MappedRegistry<T>) registry).m_255290_(ResourceKey.m_135785_(key, location), vanillaBiome()); // register
                if (!NOT_OVERWORLD.contains(location.m_135815_())) biome.m_205769_(List.of(TagKey.m_203882_(key, new ResourceLocation("is_overworld")))); // getPath, bindTags
            }
            out.add(entry(registry, key, id.getAsString()));
        }
        return new HolderSet.Direct<>(out);
    }

    /** Vanilla's biomes outside #minecraft:is_overworld: the Nether's, the End's and the void. */
    private static final java.util.Set<String> NOT_OVERWORLD = java.util.Set.of("nether_wastes", "soul_sand_valley", "crimson_forest", "warped_forest",
            "basalt_deltas", "the_end", "small_end_islands", "end_midlands", "end_highlands", "end_barrens", "the_void");

    @SuppressWarnings("unchecked")
    private static <T> T vanillaBiome() { return (T) new Biome(true, 0.8F, 0.4F); }

    private static List<JsonElement> list(JsonElement e) {
        List<JsonElement> out = new ArrayList<>();
        if (e.isJsonArray()) e.getAsJsonArray().forEach(out::add); else out.add(e);
        return out;
    }

    private static JsonObject json(ResourceManager resources, ResourceLocation file) {
        Resource res = resources.m_213713_(file).orElse(null); // getResource
        if (res == null) return null;
        try (Reader in = res.m_215508_()) { return JsonParser.parseReader(in).getAsJsonObject(); } // openAsReader()
        catch (IOException e) { throw new IllegalStateException("Bad " + file, e); }
    }
}
