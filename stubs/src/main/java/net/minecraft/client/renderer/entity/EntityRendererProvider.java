// Stand-in for net.minecraft.client.renderer.entity.EntityRendererProvider (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {
}
