// Stand-in for com.mojang.blaze3d.vertex.Tesselator (Minecraft 1.20.1): only what the mod calls.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();

    public static Tesselator m_85913_() { return INSTANCE; } // getInstance()
    public BufferBuilder m_85915_() { return builder; } // getBuilder()
    public void m_85914_() { BufferUploader.m_231202_(builder.m_231175_()); } // end()
}
