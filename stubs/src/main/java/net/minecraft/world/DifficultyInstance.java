// Stand-in for net.minecraft.world.DifficultyInstance (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world;

/** The local difficulty of a spot: the base difficulty and how far it has risen there. */
public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
        if (base == Difficulty.PEACEFUL) { this.effectiveDifficulty = 0.0F; return; }
        float f = 0.75F + Math.max(0.0F, Math.min(1.0F, (levelTime - 72000.0F) / 1440000.0F)) * 0.25F;
        float g = Math.max(0.0F, Math.min(1.0F, chunkInhabitedTime / 3600000.0F)) + Math.max(0.0F, Math.min(1.0F, moonBrightness * 0.25F));
        if (base != Difficulty.HARD) g *= 0.75F;
        this.effectiveDifficulty = base.m_19028_() * (f + g);
    }

    public Difficulty m_19048_() { return base; } // getDifficulty()
    public float m_19056_() { return effectiveDifficulty; } // getEffectiveDifficulty()
}
