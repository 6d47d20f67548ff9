package com.drasano.narutocraft.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A temporary jutsu block that sets living entities standing on or inside it on fire.
 * Decays via the TempJutsuBlock ticks.
 */
public class ChakraBarrierBlock extends TempJutsuBlock {

    public ChakraBarrierBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        burn(entity);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        burn(entity);
    }

    /** Lets skylight pass through. */
    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState other, Direction face) {
        // Hides faces shared with other barrier blocks so adjacent pieces render as one mass.
        return other.m_60713_(this) || super.m_6104_(state, other, face);
    }

    private static void burn(Entity entity) {
        // Server side only, every tenth tick of the entity.
        if (entity instanceof LivingEntity living
                && !living.m_9236_().f_46443_ && living.f_19797_ % 10 == 0) {
            living.m_20254_(3); // three seconds of fire
        }
    }
}
