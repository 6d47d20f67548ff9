// Stand-in for net.minecraft.core.particles.SimpleParticleType (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core.particles;

public class SimpleParticleType {
}
