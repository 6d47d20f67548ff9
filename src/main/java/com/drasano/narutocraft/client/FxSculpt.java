package com.drasano.narutocraft.client;

import net.minecraft.util.Mth;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Small set of parametric mesh primitives for FX shapes, written into an
 * {@link FxMesh} under one world matrix. Every quad is emitted in both winding
 * orders so facing direction never matters.
 *
 * Shading is baked into the vertex color: with {@code matter} set, surfaces are
 * lit toward a fixed light direction; otherwise alpha is boosted toward the
 * silhouette as a view-dependent rim. Arrays are {x,y,z} offsets from the
 * sculpt origin.
 */
final class FxSculpt {
    private final FxMesh mesh;
    private final Matrix4f m;
    private final Vector3f cam;
    private final boolean matter;
    private float r = 1, g = 1, b = 1;

    /** Light direction for baked shading (normalized). */
    private static final Vector3f LIGHT = new Vector3f(0.3f, 0.9f, 0.3f).normalize();

    FxSculpt(FxMesh mesh, Matrix4f world, Vector3f camLocal, boolean matter) {
        this.mesh = mesh;
        this.m = world;
        this.cam = camLocal;
        this.matter = matter;
    }

    /**
     * Takes 0xRRGGBB; any alpha byte is ignored. Returns this so calls can chain before a shape.
     */
    FxSculpt color(int rgb) {
        r = ((rgb >> 16) & 0xFF) / 255f;
        g = ((rgb >> 8) & 0xFF) / 255f;
        b = (rgb & 0xFF) / 255f;
        return this;
    }

    /** Generic tube along any polyline, with a radius and alpha per point. */
    void tube(float[][] p, float[] rad, float[] alpha, int sides) {
        int n = p.length;
        // Rings carry sides + 1 vertices; the last repeats the first angle, so quads close the
        // seam without wrapping the index. With sides = 7, indices run 0..7 and angle 2π sits at
        // index 7.
        Vector3f[][] ring = new Vector3f[n][sides + 1];
        Vector3f[][] nrm = new Vector3f[n][sides + 1];
        Vector3f nPrev = null;
        for (int i = 0; i < n; i++) {
            Vector3f pt = v(p[i]);
            // Central-difference tangent: interior points use the neighbours on both sides, while
            // the ends fall back to a one-sided difference. Coincident neighbours give a zero
            // tangent, so +Z is substituted before normalizing.
            Vector3f t = v(p[Math.min(n - 1, i + 1)]).sub(v(p[Math.max(0, i - 1)]));
            if (t.lengthSquared() < 1e-8f) t.set(0, 0, 1);
            t.normalize();
            // Switch the reference up axis when the tangent is nearly vertical, so the cross
            // product with it never vanishes.
            Vector3f up = Math.abs(t.y) > 0.95f ? new Vector3f(1, 0, 0) : new Vector3f(0, 1, 0);
            // Parallel-transport the normal frame along the tube so rings keep a
            // consistent orientation.
            Vector3f n1 = nPrev != null
                ? new Vector3f(nPrev).sub(new Vector3f(t).mul(nPrev.dot(t)))
                : new Vector3f(t).cross(up);
            // Transport collapses when the previous normal is parallel to the new tangent (a sharp
            // 90° turn), so the frame is rebuilt from the up vector.
            if (n1.lengthSquared() < 1e-8f) n1 = new Vector3f(t).cross(up);
            n1.normalize();
            nPrev = n1;
            Vector3f n2 = new Vector3f(t).cross(n1).normalize();
            for (int s = 0; s <= sides; s++) {
                float a = 6.2831855f * s / sides;
                Vector3f d = new Vector3f(n1).mul(Mth.m_14089_(a)).add(new Vector3f(n2).mul(Mth.m_14031_(a)));
                nrm[i][s] = d;
                ring[i][s] = new Vector3f(d).mul(rad[i]).add(pt);
            }
        }
        for (int i = 0; i + 1 < n; i++)
            for (int s = 0; s < sides; s++)
                quad(ring[i][s], nrm[i][s], alpha[i],
                     ring[i][s + 1], nrm[i][s + 1], alpha[i],
                     ring[i + 1][s + 1], nrm[i + 1][s + 1], alpha[i + 1],
                     ring[i + 1][s], nrm[i + 1][s], alpha[i + 1]);
    }

    /** Ellipsoid built from a latitude/longitude grid, with semi-axes along local
     *  X, Y and Z and a uniform alpha. */
    void ellipsoid(float cx, float cy, float cz, float ax, float ay, float az, float alpha) {
        int segV = 7, segH = 12;
        for (int i = 0; i < segV; i++) {
            // Latitude runs from -π/2 to π/2 in 7 bands, and longitude runs a full turn in 12
            // segments. The unit-sphere point doubles as the normal, which is approximate when the
            // axes differ.
            float v0 = -1.5707964f + 3.1415927f * i / segV;
            float v1 = -1.5707964f + 3.1415927f * (i + 1) / segV;
            for (int j = 0; j < segH; j++) {
                float u0 = 6.2831855f * j / segH;
                float u1 = 6.2831855f * (j + 1) / segH;
                Vector3f a = sph(v0, u0), b = sph(v0, u1), c = sph(v1, u1), d = sph(v1, u0);
                quad(ell(a, cx, cy, cz, ax, ay, az), a, alpha,
                     ell(b, cx, cy, cz, ax, ay, az), b, alpha,
                     ell(c, cx, cy, cz, ax, ay, az), c, alpha,
                     ell(d, cx, cy, cz, ax, ay, az), d, alpha);
            }
        }
    }

    /** Tapered segment from base to tip. */
    void cone(float[] base, float[] tip, float rBase, float alpha) {
        float[][] p = { base, mid(base, tip, 0.5f), tip };
        // The radius drops to 55% at the midpoint and to 0.002 at the tip instead of zero, which
        // keeps the tip ring from collapsing to a point. The tip alpha is 70% of the base alpha.
        tube(p, new float[] { rBase, rBase * 0.55f, 0.002f }, new float[] { alpha, alpha, alpha * 0.7f }, 7);
    }

    /** Thin translucent triangular fin, double-sided so it never culls oddly. */
    void fin(float[] a, float[] b, float[] c, float alpha) {
        Vector3f pa = v(a), pb = v(b), pc = v(c);
        Vector3f n = new Vector3f(pb).sub(pa).cross(new Vector3f(pc).sub(pa));
        if (n.lengthSquared() < 1e-10f) return; // degenerate triangle emits nothing
        n.normalize();
        // The triangle is sent as a quad whose last two vertices are both pc, giving a zero-area
        // fourth corner. Alpha fades from a toward c.
        quad(pa, n, alpha, pb, n, alpha * 0.8f, pc, n, alpha * 0.5f, pc, n, alpha * 0.5f);
    }

    /** Emit a quad (p0..p3 in winding order) plus its mirror, so both facings render. */
    private void quad(Vector3f p0, Vector3f n0, float a0,
                      Vector3f p1, Vector3f n1, float a1,
                      Vector3f p2, Vector3f n2, float a2,
                      Vector3f p3, Vector3f n3, float a3) {
        // The second four vertices are the first four reversed, which gives the mirrored winding.
        // Each call always writes 8 vertices.
        Vector3f[] p = { p0, p1, p2, p3, p3, p2, p1, p0 };
        Vector3f[] n = { n0, n1, n2, n3, n3, n2, n1, n0 };
        float[] a = { a0, a1, a2, a3, a3, a2, a1, a0 };
        for (int k = 0; k < 8; k++) {
            float alpha = a[k], shade;
            if (matter) {
                // Baked lighting: brightest where the surface faces the light, with
                // a small lift for downward-facing surfaces.
                shade = 0.5f + 0.5f * Math.max(0, n[k].dot(LIGHT)) + 0.15f * Math.max(0, -n[k].y);
            } else {
                Vector3f view = new Vector3f(cam).sub(p[k]);
                // Rim is 0 facing the camera and 1 edge-on. Alpha scales from 0.3 to 1.6 before
                // clamping, so silhouettes read strongest. A vertex at the camera counts as facing
                // it.
                float rim = view.lengthSquared() < 1e-8f ? 0f
                    : 1f - Math.abs(n[k].dot(view.normalize()));
                alpha *= 0.3f + 1.3f * rim * rim;
                shade = 1f;
            }
            mesh.m_252986_(m, p[k].x, p[k].y, p[k].z)
                .m_85950_(Math.min(1f, r * shade), Math.min(1f, g * shade), Math.min(1f, b * shade),
                          Mth.m_14036_(alpha, 0f, 1f))
                .m_5752_();
        }
    }

    private static Vector3f v(float[] p) { return new Vector3f(p[0], p[1], p[2]); }

    static float[] mid(float[] a, float[] b, float t) {
        return new float[] { a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t, a[2] + (b[2] - a[2]) * t };
    }

    /** Unit-sphere point (radians); Y is the polar axis. */
    private static Vector3f sph(float lat, float lon) {
        return new Vector3f(Mth.m_14089_(lat) * Mth.m_14089_(lon), Mth.m_14031_(lat),
                Mth.m_14089_(lat) * Mth.m_14031_(lon));
    }

    private static Vector3f ell(Vector3f u, float cx, float cy, float cz,
                                float ax, float ay, float az) {
        return new Vector3f(cx + u.x * ax, cy + u.y * ay, cz + u.z * az);
    }
}
