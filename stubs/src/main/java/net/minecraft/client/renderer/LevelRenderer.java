// Stand-in for net.minecraft.client.renderer.LevelRenderer (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class LevelRenderer {
    public static int m_109541_(Level level, BlockPos pos) { return 15728880; } // getLightColor: no light engine here, every spot reads as full bright (block 15, sky 15)
}
