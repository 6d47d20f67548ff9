// Stand-in for net.minecraft.client.particle.ParticleRenderType (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.texture.TextureManager;

public interface ParticleRenderType {
    ParticleRenderType f_107431_ = new ParticleRenderType() { // PARTICLE_SHEET_TRANSLUCENT
        // Only starts quads; unlike vanilla, it sets no blend, depth or particle atlas state.
        @Override public void m_6505_(BufferBuilder builder, TextureManager textures) { builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_); } // begin
        @Override public void m_6294_(Tesselator tesselator) { tesselator.m_85914_(); } // end
        @Override public String toString() { return "PARTICLE_SHEET_TRANSLUCENT"; }
    };

    void m_6505_(BufferBuilder builder, TextureManager textures); // begin
    void m_6294_(Tesselator tesselator); // end
}
