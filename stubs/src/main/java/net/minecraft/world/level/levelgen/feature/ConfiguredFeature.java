// Stand-in for net.minecraft.world.level.levelgen.feature.ConfiguredFeature (Minecraft 1.20.1): a feature with its configuration, from worldgen/configured_feature; host-side members carry readable names.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {}
