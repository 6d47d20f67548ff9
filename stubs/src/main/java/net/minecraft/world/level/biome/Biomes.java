// Stand-in for net.minecraft.world.level.biome.Biomes (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public abstract class Biomes {
    public static final ResourceKey<Biome> f_48203_ = key("desert"); // DESERT
    public static final ResourceKey<Biome> f_48205_ = key("forest"); // FOREST
    public static final ResourceKey<Biome> f_48207_ = key("swamp"); // SWAMP
    public static final ResourceKey<Biome> f_220595_ = key("mangrove_swamp"); // MANGROVE_SWAMP
    public static final ResourceKey<Biome> f_186759_ = key("jagged_peaks"); // JAGGED_PEAKS
    public static final ResourceKey<Biome> f_48159_ = key("badlands"); // BADLANDS

    private static ResourceKey<Biome> key(String name) { return ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(name)); }
}
