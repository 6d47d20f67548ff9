// Stand-in for net.minecraft.world.level.block.entity.BlockEntityType (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

import com.mojang.datafixers.types.Type;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<ChestBlockEntity> f_58918_ = Builder.m_155273_(ChestBlockEntity::new, Blocks.f_50087_).m_58966_(null); // CHEST
    public static final BlockEntityType<SpawnerBlockEntity> MOB_SPAWNER = Builder.m_155273_(SpawnerBlockEntity::new, Blocks.SPAWNER).m_58966_(null); // host-side: the spawner's

    private final BlockEntitySupplier<? extends T> factory;

    /**
     * The valid blocks and data type are dropped, so nothing here can check a block entity's block
     * against them, as the game's isValid does.
     */
    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, @Nullable Type<?> dataType) { this.factory = factory; }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state); // create(BlockPos, BlockState)
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) { this.factory = factory; this.validBlocks = validBlocks; }

        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) { return new Builder<>(factory, Set.of(blocks)); } // of(BlockEntitySupplier, Block...)
        public BlockEntityType<T> m_58966_(@Nullable Type<?> dataType) { return new BlockEntityType<>(factory, validBlocks, dataType); } // build(Type)
    }
}
