package com.drasano.narutocraft.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** A temporary jutsu block: removed on a scheduled tick, or randomly over time. */
public class TempJutsuBlock extends Block {

    public TempJutsuBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Scheduled tick: remove without drops.
        level.m_46961_(pos, false);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Enables random ticks so blocks with no scheduled tick still decay.
        return true;
    }

    /** Random 1-in-4 chance to vanish on each random tick. */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // With the random tick rate, lifetime varies; a 1-in-4 roll per random tick.
        if (random.m_188503_(4) == 0) level.m_46961_(pos, false);
    }
}
