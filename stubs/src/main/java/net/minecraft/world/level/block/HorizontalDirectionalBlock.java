// Stand-in for net.minecraft.world.level.block.HorizontalDirectionalBlock (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public abstract class HorizontalDirectionalBlock extends Block {
    public static final DirectionProperty f_54117_ = BlockStateProperties.f_61374_; // FACING

    protected HorizontalDirectionalBlock(Properties properties) { super(properties); }
}
