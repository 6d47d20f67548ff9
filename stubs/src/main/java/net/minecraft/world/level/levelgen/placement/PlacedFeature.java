// Stand-in for net.minecraft.world.level.levelgen.placement.PlacedFeature (Minecraft 1.20.1): a configured feature and its placement, from worldgen/placed_feature; host-side members carry readable names.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/** The placement modifiers are kept by type only: terrain is not generated here, so they never run. */
public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<ResourceLocation> placement) {}
