// Stand-in for net.minecraft.world.level.block.BaseEntityBlock (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock(Properties properties) { super(properties); }

    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; } // getRenderShape(BlockState)

    @SuppressWarnings("unchecked")
    @Nullable protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> m_152132_(BlockEntityType<A> given, BlockEntityType<E> expected, BlockEntityTicker<? super E> ticker) { // createTickerHelper(...)
        return expected == given ? (BlockEntityTicker<A>) ticker : null;
    }
}
