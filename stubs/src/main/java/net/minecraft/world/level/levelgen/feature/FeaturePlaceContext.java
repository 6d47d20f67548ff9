// Stand-in for net.minecraft.world.level.levelgen.feature.FeaturePlaceContext (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class FeaturePlaceContext<FC extends FeatureConfiguration> {
    private final WorldGenLevel level;
    private final RandomSource random;
    private final BlockPos origin;

    /**
     * The generator and config are dropped and cannot be read back, unlike the game's context,
     * which keeps both.
     */
    public FeaturePlaceContext(WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin, FC config) { this.level = level; this.random = random; this.origin = origin; }

    public WorldGenLevel m_159774_() { return level; } // level()
    public RandomSource m_225041_() { return random; } // random()
    public BlockPos m_159777_() { return origin; } // origin()
}
