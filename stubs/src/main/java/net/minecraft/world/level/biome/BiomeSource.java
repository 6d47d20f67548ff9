// Stand-in for net.minecraft.world.level.biome.BiomeSource (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.biome;

/** Where biomes are placed; biome placement is not simulated here. */
public class BiomeSource {
}
