// Stand-in for com.mojang.blaze3d.vertex.BufferBuilder (Minecraft 1.20.1): only what the mod calls.
package com.mojang.blaze3d.vertex;

/** No GPU here: counts the vertices it is given and otherwise drops them. */
public class BufferBuilder implements VertexConsumer {
    private VertexFormat.Mode mode = VertexFormat.Mode.QUADS;
    private int vertices;

    /**
     * Unlike the game's builder, calling begin while already building does not throw here.
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { this.mode = mode; this.vertices = 0; } // begin
    public RenderedBuffer m_231175_() { RenderedBuffer b = new RenderedBuffer(mode, vertices); vertices = 0; return b; } // end()

    @Override public VertexConsumer m_5483_(double x, double y, double z) { return this; } // vertex
    @Override public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; } // color
    @Override public VertexConsumer m_7421_(float u, float v) { return this; } // uv
    @Override public VertexConsumer m_7122_(int u, int v) { return this; } // overlayCoords
    @Override public VertexConsumer m_7120_(int u, int v) { return this; } // uv2
    @Override public VertexConsumer m_5601_(float x, float y, float z) { return this; } // normal
    @Override public void m_5752_() { vertices++; } // endVertex
    @Override public void m_7404_(int r, int g, int b, int a) { } // defaultColor
    @Override public void m_141991_() { } // unsetDefaultColor

    public record RenderedBuffer(VertexFormat.Mode mode, int vertexCount) { }
}
