/*
 * Builds one hollow cube per placement call. It rolls an edge length, an optional upward lift and
 * one of the LOOKS states, then scans every cell of the size-by-size-by-size box above the shifted
 * origin and sets only the cells that lie on one of its six faces.
 */
package com.drasano.narutocraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/** Places a hollow cube of a random size and block, sometimes lifted above the origin. */
public class CubeFeature extends Feature<NoneFeatureConfiguration> {

    private static final BlockState[] LOOKS = {
            Blocks.f_50470_.m_49966_(), Blocks.f_50498_.m_49966_(),
            Blocks.f_50069_.m_49966_(), Blocks.f_50387_.m_49966_()
    };

    public CubeFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        RandomSource random = ctx.m_225041_();
        // The edge length is 2 plus a draw below 5, or below 10 on a one-in-eight roll. Cubes
        // therefore usually span 2 to 6 blocks and occasionally up to 11.
        int size = 2 + random.m_188503_(random.m_188503_(8) == 0 ? 10 : 5);
        // On a one-in-three roll the cube starts 4 to 27 blocks above the origin; otherwise it
        // sits on the origin.
        int lift = random.m_188503_(3) == 0 ? 4 + random.m_188503_(24) : 0;
        BlockState look = LOOKS[random.m_188503_(LOOKS.length)];
        BlockPos base = ctx.m_159777_().m_6630_(lift);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                for (int z = 0; z < size; z++) {
                    // Only the shell is placed; the inside stays hollow.
                    boolean wall = x == 0 || y == 0 || z == 0 || x == size - 1 || y == size - 1 || z == size - 1;
                    if (wall) {
                        level.m_7731_(base.m_7918_(x, y, z), look, 2);
                    }
                }
            }
        }
        return true;
    }
}
