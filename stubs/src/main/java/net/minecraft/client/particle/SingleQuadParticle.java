// Stand-in for net.minecraft.client.particle.SingleQuadParticle (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

/** A particle drawn as one camera-facing square of a given size and texture span. */
public abstract class SingleQuadParticle extends Particle {
    protected float f_107663_; // quadSize

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
        this.f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.5F + 0.5F) * 2F;
    }

    protected abstract float m_5970_(); // getU0
    protected abstract float m_5952_(); // getU1
    protected abstract float m_5951_(); // getV0
    protected abstract float m_5950_(); // getV1
}
