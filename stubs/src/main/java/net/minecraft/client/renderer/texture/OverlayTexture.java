// Stand-in for net.minecraft.client.renderer.texture.OverlayTexture (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
}
