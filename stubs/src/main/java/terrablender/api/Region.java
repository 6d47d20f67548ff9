// Stand-in for terrablender.api.Region (the library it belongs to): only what the mod calls.
package terrablender.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import com.mojang.datafixers.util.Pair;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

/**
 * A weighted slice of a dimension's biome layout. Terrain is not generated here, so the vanilla
 * layout emits no climate points; the biome swaps a region asks for are kept and readable
 * through {@link #biomeSwaps()} once {@link #addBiomes} has run.
 */
public abstract class Region {
    private final ResourceLocation name;
    private final RegionType type;
    private final int weight;
    private final Map<ResourceKey<Biome>, ResourceKey<Biome>> swaps = new LinkedHashMap<>();

    public Region(ResourceLocation name, RegionType type, int weight) { this.name = name; this.type = type; this.weight = weight; }

    public ResourceLocation getName() { return name; }
    public RegionType getType() { return type; }
    public int getWeight() { return weight; }
    /** Vanilla biome -> this region's replacement, in the order they were asked for. */
    public Map<ResourceKey<Biome>, ResourceKey<Biome>> biomeSwaps() { return Collections.unmodifiableMap(swaps); }

    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {}

    /**
     * The mapper is ignored here, so no climate points come out; TerraBlender sends it the swapped
     * vanilla layout.
     */
    protected void addModifiedVanillaOverworldBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper, Consumer<ModifiedVanillaOverworldBuilder> onModify) {
        ModifiedVanillaOverworldBuilder builder = new ModifiedVanillaOverworldBuilder();
        onModify.accept(builder);
        swaps.putAll(builder.swaps);
    }
}
