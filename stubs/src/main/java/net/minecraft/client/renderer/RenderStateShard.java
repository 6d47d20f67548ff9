// Stand-in for net.minecraft.client.renderer.RenderStateShard (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer;

public class RenderStateShard {
}
