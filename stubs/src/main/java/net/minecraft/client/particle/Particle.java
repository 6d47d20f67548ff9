// Stand-in for net.minecraft.client.particle.Particle (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.particle;

public class Particle {
}
