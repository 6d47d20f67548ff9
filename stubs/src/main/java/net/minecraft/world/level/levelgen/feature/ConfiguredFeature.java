// Stand-in for net.minecraft.world.level.levelgen.feature.ConfiguredFeature (Minecraft 1.20.1): a feature with its configuration, from worldgen/configured_feature; host-side members carry readable names.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    /** Places the feature with its configuration at the origin; false when it placed nothing. */
    public boolean place(net.minecraft.world.level.WorldGenLevel level, net.minecraft.world.level.chunk.ChunkGenerator generator,
                         net.minecraft.util.RandomSource random, net.minecraft.core.BlockPos origin) {
        return feature.place(config, level, generator, random, origin);
    }
}
