// Stand-in for net.minecraft.world.DifficultyInstance (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world;

/** The local difficulty of a spot (only its base difficulty is kept here). */
public class DifficultyInstance {
    private final Difficulty base;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) { this.base = base; }

    public Difficulty m_19048_() { return base; } // getDifficulty()
}
