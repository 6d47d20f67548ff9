// Stand-in for net.minecraft.world.level.block.state.properties.BlockStateProperties (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final DirectionProperty f_61374_ = new DirectionProperty("facing", List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)); // HORIZONTAL_FACING
}
