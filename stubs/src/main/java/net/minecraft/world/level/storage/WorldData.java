// Stand-in for net.minecraft.world.level.storage.WorldData (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.levelgen.WorldOptions;

/** The saved settings of a world. */
public interface WorldData {
    WorldOptions m_246337_(); // worldGenOptions()
}
