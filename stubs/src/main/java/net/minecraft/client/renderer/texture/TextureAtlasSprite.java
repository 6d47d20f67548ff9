// Stand-in for net.minecraft.client.renderer.texture.TextureAtlasSprite (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A named sprite; it spans its whole (imaginary) sheet, u and v from 0 to 1. */
public class TextureAtlasSprite {
    private final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation name) { this.name = name; }

    public float m_118409_() { return 0F; } // getU0
    public float m_118410_() { return 1F; } // getU1
    public float m_118411_() { return 0F; } // getV0
    public float m_118412_() { return 1F; } // getV1

    @Override public String toString() { return "TextureAtlasSprite[" + name + "]"; }
}
