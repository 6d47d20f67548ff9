// Stand-in for net.minecraft.client.renderer.entity.layers.RenderLayer (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer.entity.layers;

public class RenderLayer {
}
