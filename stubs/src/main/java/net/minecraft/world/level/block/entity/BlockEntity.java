// Stand-in for net.minecraft.world.level.block.entity.BlockEntity (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block.entity;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable protected Level f_58857_; // level
    protected final BlockPos f_58858_; // worldPosition
    protected boolean f_58859_; // remove
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.f_58858_ = pos.m_7949_(); this.blockState = state; }

    public BlockEntityType<?> m_58903_() { return type; } // getType()
    public void m_142339_(Level level) { this.f_58857_ = level; } // setLevel(Level)
    public BlockPos m_58899_() { return f_58858_; } // getBlockPos()
    public BlockState m_58900_() { return blockState; } // getBlockState()
    public void m_155250_(BlockState state) { this.blockState = state; } // setBlockState(BlockState)
    public boolean m_58901_() { return f_58859_; } // isRemoved()
    public void m_7651_() { f_58859_ = true; } // setRemoved()
    /** Marks the block entity as changed so it is saved; nothing else listens here. */
    public void m_6596_() {} // setChanged()

    public void m_142466_(CompoundTag tag) {} // load(CompoundTag)
    protected void m_183515_(CompoundTag tag) {} // saveAdditional(CompoundTag)
}
