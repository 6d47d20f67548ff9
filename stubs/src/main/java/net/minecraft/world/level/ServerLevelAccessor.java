// Stand-in for net.minecraft.world.level.ServerLevelAccessor (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
    /** The server level behind this accessor; only ServerLevel implements it here. */
    default ServerLevel m_6018_() { return (ServerLevel) (Object) this; } // getLevel()
}
