// Stand-in for net.minecraftforge.common.world.BiomeModifier (Forge 47): a forge/biome_modifier entry; the host applies each to every biome once the biomes are read.
package net.minecraftforge.common.world;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

/**
 * Forge's modify also takes a phase and a biome builder.
 */
public interface BiomeModifier {
    /** Changes the biome's spawns or features when the modifier applies to it. */
    void modify(Holder<Biome> biome);
}
