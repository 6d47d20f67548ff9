// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer.entity;

public class EntityRenderer {
}
