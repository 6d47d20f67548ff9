// Stand-in for net.minecraft.core.particles.ParticleType (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

public abstract class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;
    private final ParticleOptions.Deserializer<T> deserializer;
    protected ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> deserializer) { this.overrideLimiter = overrideLimiter; this.deserializer = deserializer; }
    /**
     * Stored only; the game exposes getOverrideLimiter.
     */
    public ParticleOptions.Deserializer<T> m_123743_() { return deserializer; } // getDeserializer()
    public abstract Codec<T> m_7652_(); // codec()
}
