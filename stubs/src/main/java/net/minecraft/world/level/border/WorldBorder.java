// Stand-in for net.minecraft.world.level.border.WorldBorder (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

/** A square border around a centre. */
public class WorldBorder {
    private double centerX, centerZ;
    private double size = 5.9999968E7;

    public boolean m_61937_(BlockPos pos) { // isWithinBounds(BlockPos)
        double half = size / 2;
        return pos.m_123341_() + 1 > centerX - half && pos.m_123341_() < centerX + half && pos.m_123343_() + 1 > centerZ - half && pos.m_123343_() < centerZ + half;
    }
}
