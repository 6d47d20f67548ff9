// Stand-in for net.minecraft.client.renderer.texture.AbstractTexture (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer.texture;

/** A texture's sampling settings; there are no pixels on a GPU behind it. */
public class AbstractTexture {
    private boolean blur;
    private boolean mipmap;

    public void m_117960_(boolean blur, boolean mipmap) { this.blur = blur; this.mipmap = mipmap; } // setFilter
}
