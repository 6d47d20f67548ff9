/*
 * Invisible block that carries a ResidentMarkerBlockEntity and ticks it on the server only. The
 * entity does the work of keeping a resident mob present, and this block creates it and attaches
 * its ticker.
 */
package com.drasano.narutocraft.block;

import com.drasano.narutocraft.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** Invisible block holding the marker entity that keeps a resident mob around. */
public class ResidentMarkerBlock extends BaseEntityBlock {

    public ResidentMarkerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Every placed marker gets its own block entity, which holds the profile and the next
        // check time.
        return new ResidentMarkerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(
            Level level, BlockState state, BlockEntityType<T> type) {
        // Clients get no ticker at all; on the server, m_152132_ returns the serverTick lambda
        // only when the requested type is the registered marker type, else null.
        return level.f_46443_ ? null : m_152132_(type, ModBlocks.RESIDENT_MARKER_ENTITY.get(),
                (l, p, s, be) -> ResidentMarkerBlockEntity.serverTick(l, p, s, be));
    }
}
