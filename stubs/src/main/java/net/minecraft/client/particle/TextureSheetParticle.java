// Stand-in for net.minecraft.client.particle.TextureSheetParticle (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** A quad particle showing one sprite of a sprite set. */
public abstract class TextureSheetParticle extends SingleQuadParticle {
    protected TextureAtlasSprite f_108321_; // sprite

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    public void m_108339_(SpriteSet sprites) { // setSpriteFromAge
        if (!f_107220_) f_108321_ = sprites.m_5819_(f_107224_, f_107225_);
    }

    /**
     * A null sprite gives the whole 0 to 1 span here; Minecraft reads the sprite and throws.
     */
    @Override protected float m_5970_() { return f_108321_ == null ? 0F : f_108321_.m_118409_(); } // getU0
    @Override protected float m_5952_() { return f_108321_ == null ? 1F : f_108321_.m_118410_(); } // getU1
    @Override protected float m_5951_() { return f_108321_ == null ? 0F : f_108321_.m_118411_(); } // getV0
    @Override protected float m_5950_() { return f_108321_ == null ? 1F : f_108321_.m_118412_(); } // getV1
}
