// Stand-in for net.minecraft.world.level.block.SpawnerBlock (Minecraft 1.20.1): the mob spawner block, its block entity ticked on the server.
package net.minecraft.world.level.block;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SpawnerBlock extends BaseEntityBlock {
    public SpawnerBlock(Properties properties) { super(properties); }

    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new SpawnerBlockEntity(pos, state); } // newBlockEntity(BlockPos, BlockState)
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; } // getRenderShape(BlockState)

    /**
     * Only a ServerLevel gets a ticker here, while the game also ticks the spawner on the client.
     */
    @Nullable @Override public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) { // getTicker(...)
        return level instanceof ServerLevel ? m_152132_(type, BlockEntityType.MOB_SPAWNER, (l, pos, s, spawner) -> spawner.serverTick((ServerLevel) l)) : null; // createTickerHelper
    }
}
