// Stand-in for net.minecraft.core.registries.Registries (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public final class Registries {
    private Registries() {}
    public static final ResourceKey<Registry<Level>> f_256858_ = key("dimension"); // DIMENSION
    public static final ResourceKey<Registry<LevelStem>> f_256862_ = key("dimension"); // LEVEL_STEM (the same key as DIMENSION, as in the game)
    public static final ResourceKey<Registry<DimensionType>> f_256787_ = key("dimension_type"); // DIMENSION_TYPE
    public static final ResourceKey<Registry<Structure>> f_256944_ = key("worldgen/structure"); // STRUCTURE
    public static final ResourceKey<Registry<ConfiguredFeature<?, ?>>> f_256911_ = key("worldgen/configured_feature"); // CONFIGURED_FEATURE
    public static final ResourceKey<Registry<PlacedFeature>> f_256988_ = key("worldgen/placed_feature"); // PLACED_FEATURE
    public static final ResourceKey<Registry<Biome>> f_256952_ = key("worldgen/biome"); // BIOME
    public static final ResourceKey<Registry<StructureSet>> f_256998_ = key("worldgen/structure_set"); // STRUCTURE_SET
    public static final ResourceKey<Registry<DamageType>> f_268580_ = key("damage_type"); // DAMAGE_TYPE
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = key("creative_mode_tab"); // CREATIVE_MODE_TAB

    private static <T> ResourceKey<Registry<T>> key(String name) { return ResourceKey.m_135788_(new ResourceLocation(name)); }
}
