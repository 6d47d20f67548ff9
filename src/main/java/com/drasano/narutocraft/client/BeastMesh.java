package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.zip.GZIPInputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * A skinned mesh blended over a model's part tree.
 *
 * <p>A gzipped .bin mesh stores bone names, rest-pose vertices, a per-vertex bone pair with a blend weight,
 * colours, emissive flags, quads and texture coordinates. Each vertex is moved by the blend of its two
 * bones' transforms relative to the bind pose measured when a {@link Pose} is built.
 */
public final class BeastMesh {
    /**
     * This is a plain HashMap with no locking, so it must only be used from one thread.
     */
    private static final Map<String, BeastMesh> CACHE = new HashMap<>();
    /**
     * A sentinel, cached for ids that failed to load, so a missing file is not read again on every
     * get.
     */
    private static final BeastMesh NONE = new BeastMesh();

    // Per-vertex attributes, one array each.
    final String[] bones;
    final int count;
    final float[] pos, nrm, uv, w1;
    final int[] rgb, quads;
    /** Per-vertex emissive flag. */
    final boolean[] glow;
    final short[] b1, b2;
    /** True if any vertex is emissive. */
    final boolean anyGlow;

    private BeastMesh() {
        bones = new String[0];
        count = 0;
        pos = nrm = uv = w1 = new float[0];
        rgb = quads = new int[0];
        glow = new boolean[0];
        b1 = b2 = new short[0];
        anyGlow = false;
    }

    private BeastMesh(DataInputStream in) throws IOException {
        byte[] magic = new byte[4];
        in.readFully(magic);
        // The header must be the four bytes "NBM3"; any other file is rejected before sizes are
        // trusted.
        if (magic[0] != 'N' || magic[1] != 'B' || magic[2] != 'M' || magic[3] != '3') {
            throw new IOException("not a beast mesh");
        }
        // This float is read only to advance the stream and its value is discarded.
        in.readFloat();
        bones = new String[in.readInt()];
        for (int i = 0; i < bones.length; i++) {
            byte[] name = new byte[in.readUnsignedShort()];
            in.readFully(name);
            bones[i] = new String(name, StandardCharsets.UTF_8);
        }
        count = in.readInt();
        pos = new float[count * 3];
        nrm = new float[count * 3];
        uv = new float[count * 2];
        rgb = new int[count];
        glow = new boolean[count];
        b1 = new short[count];
        b2 = new short[count];
        w1 = new float[count];

        // Positions are fixed-point with 6 fractional bits. For example, a short of 128 gives 2.0.
        for (int i = 0; i < count * 3; i++) pos[i] = in.readShort() / 64f;
        // Normal components are signed bytes scaled to about -1..1. For example, 127 gives 1.0.
        for (int i = 0; i < count * 3; i++) nrm[i] = in.readByte() / 127f;
        for (int i = 0; i < count; i++) rgb[i] = in.readUnsignedByte() << 16 | in.readUnsignedByte() << 8 | in.readUnsignedByte();
        boolean any = false;
        for (int i = 0; i < count; i++) { glow[i] = in.readUnsignedByte() != 0; any |= glow[i]; }
        anyGlow = any;
        // Bone indices are read unsigned and stored in shorts, so an index at or above 32768
        // becomes negative.
        for (int i = 0; i < count; i++) b1[i] = (short) in.readUnsignedShort();
        for (int i = 0; i < count; i++) b2[i] = (short) in.readUnsignedShort();
        // The weight of the first bone is a byte. For example, 255 gives 1.0, and the second bone
        // gets 1 - w1.
        for (int i = 0; i < count; i++) w1[i] = in.readUnsignedByte() / 255f;

        // Quad indices are shorts while every vertex fits in one, ints otherwise.
        int quadCount = in.readInt();
        quads = new int[quadCount * 4];
        for (int i = 0; i < quads.length; i++) {
            // The index width depends on the vertex count. For example, 65535 vertices use 2-byte
            // indices and 65536 use 4-byte ones.
            quads[i] = count < 65536 ? in.readUnsignedShort() : in.readInt();
        }

        float texW = in.readInt(), texH = in.readInt();
        for (int i = 0; i < count; i++) {
            // UVs are in eighths of a texel divided by the texture size. For example, 512 on a
            // 64-wide texture gives 1.0.
            uv[i * 2] = (in.readUnsignedShort() / 8f) / texW;
            uv[i * 2 + 1] = (in.readUnsignedShort() / 8f) / texH;
        }
    }

    /** The mesh for {@code id}, or null when none could be loaded. */
    public static BeastMesh get(String id) {
        // Failures are cached as NONE too, so only forget makes a failed id load again.
        BeastMesh mesh = CACHE.computeIfAbsent(id, BeastMesh::load);
        return mesh == NONE ? null : mesh;
    }

    /** Drops a cached mesh so the next {@link #get} reloads it. */
    public static void forget(String id) {
        CACHE.remove(id);
    }

    private static BeastMesh load(String id) {
        ResourceLocation location = NarutoCraft.id("beast_meshes/" + id + ".bin");
        try {
            ResourceManager manager = Minecraft.m_91087_().m_91098_();
            Optional<Resource> res = manager == null ? Optional.empty() : manager.m_213713_(location);
            // Falls back to the classpath when the resource manager has no such resource.
            InputStream raw = res.isPresent()
                    ? res.get().m_215507_()
                    : BeastMesh.class.getResourceAsStream("/assets/narutocraft/beast_meshes/" + id + ".bin");
            if (raw == null) return NONE;
            // Closing the data stream also closes the raw stream underneath it.
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(raw)))) {
                return new BeastMesh(in);
            }
        } catch (IOException e) {
            NarutoCraft.LOGGER.error("Could not read beast mesh {}", location, e);
            return NONE;
        }
    }

    /** Builds a blend pose against one model's part tree ({@code root} spans the whole rig). */
    public Pose pose(Map<String, ModelPart> byName, Node root) {
        return new Pose(byName, root);
    }

    /** A node of the model's ModelPart hierarchy. */
    public record Node(ModelPart part, List<Node> children) {
    }

    /** A mesh's per-model state: the bones' parts, bind inverses, skin matrices and blended vertices. */
    public final class Pose {
        private final ModelPart[] parts;
        private final Matrix4f[] bindInverse;
        private final float[] skin;
        /** Blended position+normal per vertex, written by {@link #update}. */
        private final float[] skinned;
        private final Node root;

        Pose(Map<String, ModelPart> byName, Node root) {
            this.root = root;
            parts = new ModelPart[bones.length];
            for (int i = 0; i < bones.length; i++) {
                parts[i] = byName.get(bones[i]);
                // Every mesh bone must map to a model part, or the pose cannot be built at all.
                if (parts[i] == null) {
                    throw new IllegalStateException("mesh bone " + bones[i] + " is not in the model");
                }
            }
            // The bind pose is the parts' world matrices at construction; their inverses take mesh
            // vertices into each bone's space.
            bindInverse = new Matrix4f[bones.length];
            Map<ModelPart, Matrix4f> bind = world();
            for (int i = 0; i < bones.length; i++) {
                // This assumes every bone part is reachable from root; one that is not has no
                // world matrix here.
                bindInverse[i] = new Matrix4f(bind.get(parts[i])).invert();
            }
            skin = new float[bones.length * 12];
            skinned = new float[count * 6];
        }

        /** Every part's current world matrix, composed through the hierarchy. */
        private Map<ModelPart, Matrix4f> world() {
            Map<ModelPart, Matrix4f> out = new HashMap<>();
            walk(root, new PoseStack(), out);
            return out;
        }

        private void walk(Node node, PoseStack stack, Map<ModelPart, Matrix4f> out) {
            // Push and pop bracket each node so siblings do not inherit each other's transforms.
            stack.m_85836_();
            node.part().m_104299_(stack);
            out.put(node.part(), new Matrix4f(stack.m_85850_().m_252922_()));
            for (Node child : node.children()) walk(child, stack, out);
            stack.m_85849_();
        }

        /** Recomputes the skin matrices, then every vertex's blended position and normal. */
        void update() {
            Map<ModelPart, Matrix4f> now = world();
            Matrix4f m = new Matrix4f();
            for (int i = 0; i < bones.length; i++) {
                // The skin matrix is the current world transform times the bind inverse, which is
                // identity while the model stays in its bind pose.
                now.get(parts[i]).mul(bindInverse[i], m);
                int o = i * 12;
                // Only the top three rows are kept, stored row by row, because the bottom row of
                // an affine matrix is constant.
                skin[o] = m.m00(); skin[o + 1] = m.m10(); skin[o + 2] = m.m20(); skin[o + 3] = m.m30();
                skin[o + 4] = m.m01(); skin[o + 5] = m.m11(); skin[o + 6] = m.m21(); skin[o + 7] = m.m31();
                skin[o + 8] = m.m02(); skin[o + 9] = m.m12(); skin[o + 10] = m.m22(); skin[o + 11] = m.m32();
            }
            for (int v = 0; v < count; v++) {
                // Mesh units are divided by 16 to match model-part matrices, which work in
                // 1/16-block pixels.
                float x = pos[v * 3] / 16f, y = pos[v * 3 + 1] / 16f, z = pos[v * 3 + 2] / 16f;
                float nx = nrm[v * 3], ny = nrm[v * 3 + 1], nz = nrm[v * 3 + 2];
                float wa = w1[v], wb = 1f - wa;
                int a = b1[v] * 12, b = b2[v] * 12;
                // Blend the two bones' transforms (stored row by row, 3x4).
                float px = wa * (skin[a] * x + skin[a + 1] * y + skin[a + 2] * z + skin[a + 3])
                        + wb * (skin[b] * x + skin[b + 1] * y + skin[b + 2] * z + skin[b + 3]);
                float py = wa * (skin[a + 4] * x + skin[a + 5] * y + skin[a + 6] * z + skin[a + 7])
                        + wb * (skin[b + 4] * x + skin[b + 5] * y + skin[b + 6] * z + skin[b + 7]);
                float pz = wa * (skin[a + 8] * x + skin[a + 9] * y + skin[a + 10] * z + skin[a + 11])
                        + wb * (skin[b + 8] * x + skin[b + 9] * y + skin[b + 10] * z + skin[b + 11]);
                // Normals use the same 3x3 part without translation and are not renormalised after
                // blending.
                float qx = wa * (skin[a] * nx + skin[a + 1] * ny + skin[a + 2] * nz)
                        + wb * (skin[b] * nx + skin[b + 1] * ny + skin[b + 2] * nz);
                float qy = wa * (skin[a + 4] * nx + skin[a + 5] * ny + skin[a + 6] * nz)
                        + wb * (skin[b + 4] * nx + skin[b + 5] * ny + skin[b + 6] * nz);
                float qz = wa * (skin[a + 8] * nx + skin[a + 9] * ny + skin[a + 10] * nz)
                        + wb * (skin[b + 8] * nx + skin[b + 9] * ny + skin[b + 10] * nz);
                int o = v * 6;
                skinned[o] = px; skinned[o + 1] = py; skinned[o + 2] = pz;
                skinned[o + 3] = qx; skinned[o + 4] = qy; skinned[o + 5] = qz;
            }
        }

        /**
         * Emits the blended quads into {@code out}. {@code glowOnly} restricts the output to quads whose first
         * vertex is emissive; {@code false} draws every quad.
         */
        void draw(PoseStack.Pose pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a, boolean glowOnly) {
            Matrix4f mat = pose.m_252922_();
            Matrix3f nm = pose.m_252943_();
            for (int q = 0; q < quads.length; q += 4) {
                // Emissive filtering tests only the first vertex of each quad.
                if (glowOnly && !glow[quads[q]]) continue;
                for (int k = 0; k < 4; k++) {
                    int v = quads[q + k];
                    int o = v * 6;
                    int c = rgb[v];
                    float cr = (c >> 16 & 0xFF) / 255f * r;
                    float cg = (c >> 8 & 0xFF) / 255f * g;
                    float cb = (c & 0xFF) / 255f * b;
                    out.m_252986_(mat, skinned[o], skinned[o + 1], skinned[o + 2])
                            .m_85950_(cr, cg, cb, a)
                            .m_7421_(uv[v * 2], uv[v * 2 + 1])
                            .m_86008_(overlay)
                            .m_85969_(light)
                            .m_252939_(nm, skinned[o + 3], skinned[o + 4], skinned[o + 5])
                            .m_5752_();
                }
            }
        }
    }
}
