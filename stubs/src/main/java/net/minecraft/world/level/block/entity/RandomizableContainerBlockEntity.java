// Stand-in for net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block.entity;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BlockEntity {
    @Nullable protected ResourceLocation f_59605_; // lootTable
    protected long f_59606_; // lootTableSeed

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public void m_59626_(ResourceLocation lootTable, long seed) { this.f_59605_ = lootTable; this.f_59606_ = seed; } // setLootTable(ResourceLocation, long)
}
