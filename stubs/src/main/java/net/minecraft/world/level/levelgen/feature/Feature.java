// Stand-in for net.minecraft.world.level.levelgen.feature.Feature (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/** A placeable world feature; terrain generation does not run here, so only direct calls place one. */
public abstract class Feature<FC extends FeatureConfiguration> {
    private final Codec<FC> configCodec;

    public Feature(Codec<FC> configCodec) { this.configCodec = configCodec; }

    /** Reads this feature's configuration (a configured_feature file's "config"). */
    public Codec<FC> configCodec() { return configCodec; }

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context); // place(FeaturePlaceContext)

    /** Places it with this configuration at the origin (the /place feature command's way in). */
    public boolean place(FC config, net.minecraft.world.level.WorldGenLevel level, net.minecraft.world.level.chunk.ChunkGenerator generator,
                         net.minecraft.util.RandomSource random, net.minecraft.core.BlockPos origin) {
        // No ensureCanWrite check on the origin here, unlike the game, which returns false without
        // placing when it fails.
        return m_142674_(new FeaturePlaceContext<>(level, generator, random, origin, config));
    }
}
