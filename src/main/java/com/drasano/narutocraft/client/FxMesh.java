package com.drasano.narutocraft.client;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

/**
 * Buffers emitted vertices and redraws them in the effect render types, with UVs computed
 * from each vertex's local position.
 *
 * <h3>Why 10 floats and not a vertex format</h3>
 *
 * <p>Each vertex stores its transformed position (3), its local position (3) and its colour (4).
 * The same buffered quads are drawn in several passes with different render types.
 */
final class FxMesh implements VertexConsumer {

    /** How a sheet is wrapped around the cell. */
    enum Map {
        /** U from the angle around the vertical axis, V from distance plus height */
        POLAR,
        /** Both coordinates from a fixed planar projection */
        PLANAR
    }

    private static final int STRIDE = 10;
    /**
     * The buffer starts with room for 512 vertices and doubles when full.
     */
    private float[] data = new float[STRIDE * 512];
    private int count;

    private float cx, cy, cz;
    private float r, g, b, a;
    private float lx, ly, lz;

    private final Vector4f tmp = new Vector4f();

    void reset() {
        count = 0;
    }

    @Override
    public VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) {
        lx = x;
        ly = y;
        lz = z;
        tmp.set(x, y, z, 1f).mul(m);
        cx = tmp.x;
        cy = tmp.y;
        cz = tmp.z;
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        r = red;
        g = green;
        b = blue;
        a = alpha;
        return this;
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        // A raw position has no matrix, so the local and transformed positions are the same.
        lx = cx = (float) x;
        ly = cy = (float) y;
        lz = cz = (float) z;
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        return m_85950_(red / 255f, green / 255f, blue / 255f, alpha / 255f);
    }

    /**
     * Incoming UVs are ignored.
     */
    @Override
    public VertexConsumer m_7421_(float u, float v) {
        return this;
    } // UVs are computed per map when flushing

    public VertexConsumer m_5601_(float nx, float ny, float nz) {
        return this;
    }

    public VertexConsumer m_7122_(int u, int v) {
        return this;
    }

    public VertexConsumer m_7120_(int u, int v) {
        return this;
    }


    @Override
    public void m_5752_() {
        // Doubling keeps the buffer large enough for one more vertex, since a single vertex never
        // needs more than doubling.
        if (count * STRIDE + STRIDE > data.length) {
            data = Arrays.copyOf(data, data.length * 2);
        }
        // Each vertex takes 10 floats: 0..2 transformed position, 3..5 local position, 6..9 RGBA.
        int i = (count++) * STRIDE;
        data[i] = cx;
        data[i + 1] = cy;
        data[i + 2] = cz;
        // 3..5: local position, used for the UV mapping
        data[i + 3] = lx;
        data[i + 4] = ly;
        data[i + 5] = lz;
        data[i + 6] = r;
        data[i + 7] = g;
        data[i + 8] = b;
        data[i + 9] = a;
    }

    public void m_7404_(int red, int green, int blue, int alpha) {}

    public void m_141991_() {}

    // -----------------------------------------------------------------

    /** The full flush without rim shading. */
    void flush(MultiBufferSource buffers, ResourceLocation texture, Map map, float scale, float animation, float rim, float body, float core) {
        flush(buffers, texture, map, scale, animation, rim, body, core, null);
    }

    /**
     * Draw what was buffered: a flat colour pass, then two additive textured passes.
     *
     * @param scale     size of the texture tiling: larger = coarser
     * @param animation time value that scrolls the textures
     * @param rim       strength of the flat colour pass
     * @param body      strength of the first textured pass
     * @param core      strength of the second, finer and whitened, textured pass
     * @param centre    centre used for rim shading, or null for none
     */
    void flush(MultiBufferSource buffers, ResourceLocation texture, Map map, float scale, float animation, float rim, float body, float core, Vector3f centre) {
        if (count == 0) {
            return;
        }

        if (centre != null) {
            // Rim shading changes the stored alphas in place, so every pass below, and any later
            // flush before reset, sees the reduced alpha.
            rim(centre);
        }

        // Flat colour pass, no texture
        if (rim > 0f) {
            VertexConsumer vc = buffers.m_6299_(RenderType.m_110502_());
            for (int i = 0; i < count; i++) {
                int o = i * STRIDE;
                vc.m_5483_(data[o], data[o + 1], data[o + 2])
                        .m_85950_(data[o + 6], data[o + 7], data[o + 8], Mth.m_14036_(data[o + 9] * rim, 0f, 1f))
                        .m_5752_();
            }
        }

        // BODY: the base textured layer
        if (body > 0f) {
            // The 0.0 offset and the 1.0 order leave this layer unshifted and scrolling forwards.
            layer(buffers.m_6299_(FxRenderTypes.glow(texture)), map, scale, animation, body, 0f, 1f, 0f);
        }

        // CORE on top: finer, faster, scrolling the other way and whitened
        if (core > 0f) {
            // The core uses a 0.55 scale, so its tiling is finer. It moves 1.6 times as fast, runs
            // in the opposite direction and is 45% whitened.
            layer(buffers.m_6299_(FxRenderTypes.glow(texture)), map, scale * 0.55f, animation * 1.6f,
                    core, 0.37f, -1.3f, 0.45f);
        }
    }

    /**
     * Rim shading: scales each vertex's alpha by how edge-on its surface is to the camera.
     * Positions are camera-relative, so a vertex's position is also its view direction, and the
     * surface direction is taken from the given centre.
     */
    private void rim(Vector3f centre) {
        for (int i = 0; i < count; i++) {
            int o = i * STRIDE;
            float px = data[o], py = data[o + 1], pz = data[o + 2];
            float nx = px - centre.x, ny = py - centre.y, nz = pz - centre.z;
            float nl = Mth.m_14116_(nx * nx + ny * ny + nz * nz);
            float vl = Mth.m_14116_(px * px + py * py + pz * pz);
            // A near-zero length would divide by zero, so those vertices keep their alpha.
            if (nl < 1.0E-4f || vl < 1.0E-4f) {
                continue;
            }
            // facing = 1 when the surface looks at the camera, 0 at the silhouette
            float facing = Math.abs((nx * px + ny * py + nz * pz) / (nl * vl));
            float edge = 1f - facing;
            // The factor goes from 0.18 facing the camera up to 1.78 at the silhouette, so edges
            // can get brighter than the base alpha.
            data[o + 9] *= 0.18f + 1.6f * edge * edge;
        }
    }

    /**
     * Draw what was buffered as translucent textured matter, with planar UVs from the local position.
     */
    void flushMatter(MultiBufferSource buffers, ResourceLocation texture, Map map, float scale, float animation, float solidity) {
        if (count == 0) {
            return;
        }
        VertexConsumer vc = buffers.m_6299_(FxRenderTypes.matter(texture));
        // The scale is floored at 0.25, so the tiling factor is never above 4.
        float inv = 1f / Math.max(0.25f, scale);

        // The quads are read 4 vertices at a time, and any trailing vertices short of a quad are
        // skipped.
        for (int q = 0; q + 3 < count; q += 4) {
            for (int k = 0; k < 4; k++) {
                int o = (q + k) * STRIDE;
                float x = data[o + 3]; // local position
                float y = data[o + 4];
                float z = data[o + 5];
                us[k] = (x * 0.8f + z * 0.6f) * inv * 1.6f + animation * 0.01f;
                vs[k] = (y + z * 0.35f - x * 0.25f) * inv * 1.6f - animation * 0.02f;
            }
            for (int k = 0; k < 4; k++) {
                int o = (q + k) * STRIDE;
                // Alpha is capped at 0.92, so matter is never fully opaque.
                float alpha = Mth.m_14036_(data[o + 9] * solidity, 0f, 0.92f);
                // Slightly brightened tint
                vc.m_5483_(data[o], data[o + 1], data[o + 2])
                        .m_85950_(Math.min(1f, data[o + 6] * 1.1f), Math.min(1f, data[o + 7] * 1.1f),
                                Math.min(1f, data[o + 8] * 1.1f), alpha)
                        .m_7421_(us[k], vs[k])
                        .m_5752_();
            }
        }
    }

    private final float[] us = new float[4], vs = new float[4];

    /**
     * One textured pass over the buffered quads.
     */
    private void layer(VertexConsumer vc, Map map, float scale, float animation, float strength, float offset, float order, float whiten) {
        float inv = 1f / Math.max(0.25f, scale);
        for (int q = 0; q + 3 < count; q += 4) {
            for (int k = 0; k < 4; k++) {
                int o = (q + k) * STRIDE;
                float x = data[o + 3], y = data[o + 4], z = data[o + 5];
                if (map == Map.POLAR) {
                    // The angle is divided by 2π and multiplied by 3, so the texture wraps 3 times
                    // around; U for a quad therefore spans 0 to 3.
                    us[k] = (float) (Math.atan2(z, x) / 6.2831854820251465 * 3.0) + animation * 0.006f * order;
                    vs[k] = (Mth.m_14116_(x * x + z * z) + y) * inv * 0.8f - animation * 0.02f * order;
                } else {
                    us[k] = (x * 0.8f + z * 0.6f) * inv + animation * 0.012f * order;
                    vs[k] = (y + z * 0.35f - x * 0.25f) * inv - animation * 0.025f * order;
                }
            }
            if (map == Map.POLAR) {
                unwrap();
            }
            for (int k = 0; k < 4; k++) {
                int o = (q + k) * STRIDE;
                // Strength can push this value past 1; it scales the colour. The pass is additive,
                // so alpha stays at 1.
                float a = Mth.m_14036_(data[o + 9] * strength, 0f, 1.5f);
                // Blend toward white by whiten, then scale by strength
                float cr = data[o + 6] + (1f - data[o + 6]) * whiten;
                float cg = data[o + 7] + (1f - data[o + 7]) * whiten;
                float cb = data[o + 8] + (1f - data[o + 8]) * whiten;
                vc.m_5483_(data[o], data[o + 1], data[o + 2])
                        .m_85950_(Math.min(1f, cr * a), Math.min(1f, cg * a), Math.min(1f, cb * a), 1f)
                        .m_7421_(us[k] + offset, vs[k] + offset)
                        .m_5752_();
            }
        }
    }

    /**
     * Keep the quad spanning ONE wrap: a quad that crosses the atan2 seam would sweep backwards across the whole sheet and draw a starburst.
     */
    private void unwrap() {
        float max = Math.max(Math.max(us[0], us[1]), Math.max(us[2], us[3]));
        for (int k = 0; k < 4; k++) {
            // A gap of more than half the 3-unit span means the corner lies on the other side of
            // the seam.
            if (max - us[k] > 1.5f) {
                us[k] += 3f;
            }
        }
    }
}
