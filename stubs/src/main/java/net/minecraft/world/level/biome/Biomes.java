// Stand-in for net.minecraft.world.level.biome.Biomes (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.biome;

public class Biomes {
}
