// Stand-in for net.minecraft.world.level.levelgen.feature.FeaturePlaceContext (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class FeaturePlaceContext<FC extends FeatureConfiguration> {
    private final WorldGenLevel level;
    private final ChunkGenerator chunkGenerator;
    private final RandomSource random;
    private final BlockPos origin;
    private final FC config;

    public FeaturePlaceContext(WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin, FC config) {
        this.level = level; this.chunkGenerator = chunkGenerator; this.random = random; this.origin = origin; this.config = config;
    }

    public WorldGenLevel m_159774_() { return level; } // level()
    public ChunkGenerator m_159775_() { return chunkGenerator; } // chunkGenerator()
    public RandomSource m_225041_() { return random; } // random()
    public BlockPos m_159777_() { return origin; } // origin()
    public FC m_159778_() { return config; } // config()
}
