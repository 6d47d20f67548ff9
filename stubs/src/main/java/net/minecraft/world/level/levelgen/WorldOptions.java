// Stand-in for net.minecraft.world.level.levelgen.WorldOptions (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen;

/** The world-generation options a world was created with. */
public class WorldOptions {
    private final boolean generateStructures;

    /**
     * The seed and bonus-chest flag are dropped here; the game's WorldOptions keeps both.
     */
    public WorldOptions(long seed, boolean generateStructures, boolean generateBonusChest) { this.generateStructures = generateStructures; }

    public boolean m_247749_() { return generateStructures; } // generateStructures()
}
