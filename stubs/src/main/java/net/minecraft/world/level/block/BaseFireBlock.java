// Stand-in for net.minecraft.world.level.block.BaseFireBlock (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseFireBlock extends Block {
    private final float fireDamage;

    public BaseFireBlock(Properties properties, float fireDamage) { super(properties); this.fireDamage = fireDamage; }

    /**
     * Always plain fire in this stub; the game gives soul fire on soul soil.
     */
    public static BlockState m_49245_(BlockGetter level, BlockPos pos) { return Blocks.f_50083_.m_49966_(); } // getState(BlockGetter, BlockPos)

    /** Fire fits where the block is air and the block it would rest on (opposite the clicked face) is not. */
    public static boolean m_49255_(Level level, BlockPos pos, Direction face) { // canBePlacedAt(Level, BlockPos, Direction)
        return level.m_8055_(pos).m_60795_() && !level.m_8055_(pos.m_7495_()).m_60795_();
    }
}
