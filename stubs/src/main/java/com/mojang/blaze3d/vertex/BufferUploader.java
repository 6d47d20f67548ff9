// Stand-in for com.mojang.blaze3d.vertex.BufferUploader (Minecraft 1.20.1): only what the mod calls.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) { } // drawWithShader: no GPU, nothing to draw
}
