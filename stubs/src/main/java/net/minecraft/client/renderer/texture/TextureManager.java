// Stand-in for net.minecraft.client.renderer.texture.TextureManager (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Textures by location, each made on first request. */
public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();

    public AbstractTexture m_118506_(ResourceLocation location) { return byPath.computeIfAbsent(location, l -> new AbstractTexture()); } // getTexture
}
