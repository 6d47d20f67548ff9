// Stand-in for net.minecraft.world.level.LevelHeightAccessor (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int m_141928_(); // getHeight()
    int m_141937_(); // getMinBuildHeight()
    default int m_151558_() { return m_141937_() + m_141928_(); } // getMaxBuildHeight()
}
