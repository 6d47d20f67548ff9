// Stand-in for net.minecraft.world.level.block.entity.ChestBlockEntity (Minecraft 1.20.1): a 27-slot container.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends RandomizableContainerBlockEntity {
    private final ItemStack[] items = new ItemStack[27];

    public ChestBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.f_58918_, pos, state); Arrays.fill(items, ItemStack.f_41583_); } // EMPTY

    @Override protected ItemStack[] items() { return items; }
}
