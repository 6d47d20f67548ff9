// Stand-in for com.mojang.blaze3d.vertex.VertexConsumer (Minecraft 1.20.1): only what the mod calls.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z); // vertex
    VertexConsumer m_6122_(int r, int g, int b, int a); // color(int...)
    VertexConsumer m_7421_(float u, float v); // uv
    VertexConsumer m_7122_(int u, int v); // overlayCoords(int,int)
    VertexConsumer m_7120_(int u, int v); // uv2(int,int)
    VertexConsumer m_5601_(float x, float y, float z); // normal(float...)
    void m_5752_(); // endVertex
    void m_7404_(int r, int g, int b, int a); // defaultColor
    void m_141991_(); // unsetDefaultColor

    default VertexConsumer m_85950_(float r, float g, float b, float a) { return m_6122_((int) (r * 255F), (int) (g * 255F), (int) (b * 255F), (int) (a * 255F)); } // color(float...)
    default VertexConsumer m_86008_(int overlay) { return m_7122_(overlay & 0xFFFF, overlay >> 16 & 0xFFFF); } // overlayCoords(int)
    default VertexConsumer m_85969_(int light) { return m_7120_(light & 0xFFFF, light >> 16 & 0xFFFF); } // uv2(int)

    default VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) { // vertex(Matrix4f,...)
        Vector4f v = m.transform(new Vector4f(x, y, z, 1F));
        return m_5483_(v.x(), v.y(), v.z());
    }

    default VertexConsumer m_252939_(Matrix3f m, float x, float y, float z) { // normal(Matrix3f,...)
        Vector3f v = m.transform(new Vector3f(x, y, z));
        return m_5601_(v.x(), v.y(), v.z());
    }
}
