// Stand-in for terrablender.api.ModifiedVanillaOverworldBuilder (the library it belongs to): only what the mod calls.
package terrablender.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

/** Collects the vanilla biomes a region swaps for its own, in order. */
public class ModifiedVanillaOverworldBuilder {
    final Map<ResourceKey<Biome>, ResourceKey<Biome>> swaps = new LinkedHashMap<>();

    public void replaceBiome(ResourceKey<Biome> original, ResourceKey<Biome> replacement) { swaps.put(original, replacement); }
}
