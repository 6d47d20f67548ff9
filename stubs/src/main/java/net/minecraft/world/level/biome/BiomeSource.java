// Stand-in for net.minecraft.world.level.biome.BiomeSource (Minecraft 1.20.1): where a generator's biomes lie; host-side members carry readable names.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

/** One biome everywhere, as a flat or fixed biome source gives (no noise-based biome layout is simulated here). */
public class BiomeSource {
    private final Holder<Biome> biome;

    public BiomeSource(Holder<Biome> biome) { this.biome = biome; }

    /** The biome at a block position. */
    public Holder<Biome> biomeAt(int x, int y, int z) { return biome; }
}
