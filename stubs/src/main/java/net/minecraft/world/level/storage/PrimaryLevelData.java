// Stand-in for net.minecraft.world.level.storage.PrimaryLevelData (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.levelgen.WorldOptions;

/** The world's settings as the server keeps them. */
public class PrimaryLevelData implements WorldData {
    private final WorldOptions worldOptions;

    public PrimaryLevelData(WorldOptions worldOptions) { this.worldOptions = worldOptions; }

    @Override public WorldOptions m_246337_() { return worldOptions; } // worldGenOptions()
}
