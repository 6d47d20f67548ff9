package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

/**
 * The renderer for {@link ChakraEffectEntity}: procedural meshes (rings, domes,
 * spheres, beams, ...) for its own kinds, {@link Signatures} for the rest.
 */
public class ChakraEffectRenderer extends EntityRenderer<ChakraEffectEntity> {

    private static final ResourceLocation NONE =
            NarutoCraft.id("textures/entity/susanoo.png");

    public ChakraEffectRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ChakraEffectEntity entity) {
        return NONE; // matter is programmatic and texture-mapped
    }

    @Override
    public void m_7392_(ChakraEffectEntity entity, float yaw, float partialTick,
            PoseStack pose, MultiBufferSource buffers, int packedLight) {
        // The camera-to-origin distance drives both the near-field dim and the decision to skip
        // the swirl shell once the camera is inside the sphere.
        double cameraDistance = this.f_114476_.f_114358_.m_90583_()
                .m_82554_(entity.m_20318_(partialTick)); // eye distance to the effect origin
        draw(pose, buffers, entity.kind(), entity.f_19797_ + partialTick, entity.life(),
                entity.size(), entity.color(), entity.m_146908_(), entity.pitch(),
                entity.m_19879_(), cameraDistance);
        super.m_7392_(entity, yaw, partialTick, pose, buffers, packedLight);
    }

    /**
     * The signature matter, drawn in the pose's local frame.
     */
    public static void draw(PoseStack pose, MultiBufferSource buffers,
            ChakraEffectEntity.Kind kind, float age, int life, float size,
            int rgb, float yRot, float pitch, int seed, double cameraDistance) {
        // Normalised life progress, clamped to 0..1 so ages past the entity's life hold the final
        // frame instead of overshooting.
        float t = Mth.m_14036_(age / life, 0f, 1f);
        // Cubic ease-out: t = 0.5 gives 1 - 0.125 = 0.875, so most of the growth happens early.
        float grow = 1f - (1f - t) * (1f - t) * (1f - t); // ease-out expansion
        float r = ((rgb >> 16) & 0xff) / 255f;
        float g = ((rgb >> 8) & 0xff) / 255f;
        float b = (rgb & 0xff) / 255f;

        // Near-field proximity fade: once the camera is inside the effect's radius the
        // colour dims over a 2-block band, down to 15% at the centre.
        float near = switch (kind) {
            case DOME, SHOCKWAVE -> size * grow;            // dome bottom sits at the origin
            case SPHERE, SHURIKEN, VORTEX -> size;          // body radius
            default -> 0f;
        };
        if (cameraDistance < near) { // smooth so no threshold pops
            // With near = 4 and the camera 1 block in, the dim is 0.15 + (1 - 3/2 clamped to 0) *
            // 0.85 = 0.15; at 3.5 blocks it is 0.15 + 0.75 * 0.85, about 0.79.
            float dim = 0.15f + (float) Mth.m_14008_(1.0 - (near - cameraDistance) / 2.0, 0.0, 1.0) * 0.85f;
            r *= dim; g *= dim; b *= dim;
        }
        // Swirl shell over the sphere, seen from outside only and not for flame colours.
        if (kind == ChakraEffectEntity.Kind.SPHERE && cameraDistance >= near
                && texture(kind, rgb) != FLAME) {
            // The shell radius follows the sphere body's growth, minus its pulse, and is pushed 4%
            // outward so it sits just outside the globe.
            swirlShell(pose, buffers, size * (0.55f + 0.45f * grow) * 1.04f, age, rgb, t);
        }

        // Luminous underlay before the body.
        bloom(pose, buffers, kind, size, grow, t, r, g, b);

        // The effect's centre in the pose's space, handed to the flush for shell kinds.
        Vector4f c4 = new Vector4f(0f, 0f, 0f, 1f).mul(pose.m_85850_().m_252922_());
        // The centre is taken before the yaw and pitch rotations are pushed, so it is the effect
        // origin in the pose's space for the flush.
        Vector3f centre = new Vector3f(c4.x(), c4.y(), c4.z());

        FxMesh vc = MESH;
        // MESH is one shared static buffer, so draw is not re-entrant; it must be reset here and
        // flushed before the next effect uses it.
        vc.reset();
        // The yaw and pitch apply only to the body mesh; the swirl shell and bloom above were
        // drawn before them and are not rotated.
        pose.m_85836_();
        // Face the effect where it was created.
        pose.m_252781_(Axis.f_252436_.m_252977_(-yRot));
        pose.m_252781_(Axis.f_252529_.m_252977_(pitch));
        var mat = pose.m_85850_().m_252922_();
        Painter p = new Painter(mat, vc, r, g, b);

        switch (kind) {
            case DOME -> {
                // Full strength for the first half of life, then a linear fall to 0 at t = 1.
                float fade = t < 0.5f ? 1f : 1f - (t - 0.5f) / 0.5f;
                dome(p, size * grow, fade);
            }
            // The body opens at 55% of size and pulses by plus or minus 5%; it fades over the last
            // quarter of life.
            case SPHERE -> sphere(pose, vc, r, g, b, size * (0.55f + 0.45f * grow)
                    * (1f + 0.05f * Mth.m_14031_(age * 0.9f)), age, t < 0.75f ? 1f
                    : 1f - (t - 0.75f) / 0.25f);
            case SHURIKEN -> shuriken(pose, vc, r, g, b,
                    size * (0.5f + 0.5f * grow), age, t < 0.8f ? 1f
                    : 1f - (t - 0.8f) / 0.2f);
            case SHOCKWAVE -> shockwave(p, size * grow, (1f - t) * (1f - t), size);
            case VORTEX -> vortex(p, size * (0.4f + 0.6f * grow), age, t < 0.7f ?
                    1f : 1f - (t - 0.7f) / 0.3f);
            case PILLAR -> pillar(p, size, grow, t, age);
            case SLASH -> slash(p, size, grow, 1f - t);
            case BURST -> burst(p, size * grow, 1f - t, seed);
            case BEAM -> beam(p, size, grow, 1f - t, age);
            default -> Signatures.draw(pose, vc, kind, r, g, b, size, grow, t, age, seed);
        }

        // This pop must come before the flush, and the return in the GRIT branch relies on the
        // stack being balanced already.
        pose.m_85849_();
        // Flush the mesh with the kind's texture family and UV mapping.
        boolean shell = kind == ChakraEffectEntity.Kind.SPHERE || kind == ChakraEffectEntity.Kind.DOME;
        ResourceLocation tex = texture(kind, rgb);
        // Reference comparison works here because texture only ever returns these shared
        // constants.
        if (tex == GRIT) {
            // Earthy matter goes through its own pass.
            vc.flushMatter(buffers, tex, polar(kind) ? FxMesh.Map.POLAR : FxMesh.Map.PLANAR,
                    Math.max(0.6f, size * 0.9f), age, 1.6f);
            return;
        }
        vc.flush(buffers, texture(kind, rgb),
                polar(kind) ? FxMesh.Map.POLAR : FxMesh.Map.PLANAR,
                Math.max(0.6f, size * 0.9f), age, shell ? 0.45f : 0.55f,
                shell ? 1.3f : 1.35f, 0.35f, shell ? centre : null);
    }

    // Shared mesh, reset at the start of every draw.
    private static final FxMesh MESH = new FxMesh();

    /** The universal fallback surface. */
    static final ResourceLocation ENERGY = NarutoCraft.id("textures/fx/energy.png");

    // The element surfaces.
    static final ResourceLocation FLAME = NarutoCraft.id("textures/fx/flame.png");

    static final ResourceLocation WATER = NarutoCraft.id("textures/fx/water.png");

    static final ResourceLocation ELECTRIC =
            NarutoCraft.id("textures/fx/electric.png");

    /** Surface for earthy colours. */
    static final ResourceLocation GRIT = NarutoCraft.id("textures/fx/grit.png");

    /** The radial glow card drawn by the bloom. */
    private static final ResourceLocation GLOW = NarutoCraft.id("textures/fx/glow.png");

    /**
     * Picks the surface from the kind and the authored colour.
     */
    private static ResourceLocation texture(ChakraEffectEntity.Kind kind, int rgb) {
        int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        // warm fire and earthy colours render in their own native surface
        boolean warm = r > 150 && r > g * 1.25f && r > b * 1.6f;
        // Earthy means a muted, non-white colour ordered r >= g >= b with a moderate spread;
        // (200,150,100) has a spread of 100 and qualifies.
        boolean earthy = max < 240 && r >= g && g >= b && (max - min) > 30 && (max - min) < 150;
        boolean electric = b > 200 && g > 180 && r > 150 && (max - min) < 90;
        // Earthy colours take GRIT over every kind-specific surface except FLAMES.
        if (earthy && kind != ChakraEffectEntity.Kind.FLAMES) return GRIT;
        return switch (kind) {
            case FLAMES -> FLAME;
            case WAVE, RAIN -> WATER;
            case ARCS -> ELECTRIC;
            // The warm check runs before the electric one, so a colour passing both gets FLAME.
            default -> warm ? FLAME : (electric && (kind == ChakraEffectEntity.Kind.BEAM
                || kind == ChakraEffectEntity.Kind.BURST || kind == ChakraEffectEntity.Kind.STAR)) ? ELECTRIC : ENERGY;
        };
    }

    /** Kinds whose mesh is mapped with polar UVs. */
    private static boolean polar(ChakraEffectEntity.Kind kind) {
        return switch (kind) {
            case DOME, SHOCKWAVE, SPHERE, SHURIKEN, VORTEX, PILLAR, RIPPLE,
                 SWIRL, ORBIT, TORNADO, RIPPLE_EYE, TOMOE_EYE, PORTAL,
                 SEAL_ARRAY, HELIX -> true;
            default -> false;
        };
    }

    private static int rgbOf(float r, float g, float b) {
        // Components must be in 0..1; values above 1 would spill into the neighbouring channel's
        // bits.
        return ((int) (r * 255f) << 16) | ((int) (g * 255f) << 8) | (int) (b * 255f);
    }

    /** The additive luminous underlay: a camera-facing glow card. */
    private static void bloom(PoseStack pose, MultiBufferSource buffers,
            ChakraEffectEntity.Kind kind, float size, float grow, float t,
            float r, float g, float b) {
        // Card size relative to the effect; 0 means no glow for the kind.
        float factor = switch (kind) {
            case DOME, SHOCKWAVE, RIPPLE, SEAL_ARRAY -> 0.6f;
            case PILLAR -> 1.1f;
            case SLASH, WAVE, RAIN, CRESCENT, FISSURE, CAGE,
                 FANGS, SHARDS, WINGS -> 0f;
            default -> 1.5f;
        };
        if (factor == 0f) return;
        // Earthy matter gets no glow.
        if (texture(kind, rgbOf(r, g, b)) == GRIT) return;
        // Fast rise over the first eighth of life, then decay.
        float env = Math.min(1f, t * 8f) * (float) Math.pow(1f - t, 1.3);
        float s = size * factor * (0.6f + 0.4f * grow);
        float k = 0.5f * env; // the intensity knob (lower = subtler)
        // Near-invisible cards are skipped so no vertices are emitted for them.
        if (k <= 0.01f) return;
        VertexConsumer vc = buffers.m_6299_(FxRenderTypes.glow(GLOW));
        pose.m_85836_();
        // Shockwave/dome are anchored at their base, so lift the card towards their middle.
        if (kind == ChakraEffectEntity.Kind.SHOCKWAVE || kind == ChakraEffectEntity.Kind.DOME)
            pose.m_252880_(0f, size * 0.3f, 0f);
        // The camera orientation makes the card face the viewer, regardless of the effect's yaw or
        // pitch.
        pose.m_252781_(Minecraft.m_91087_().m_91290_().m_253208_());
        var m = pose.m_85850_().m_252922_();
        // Alpha stays at 1, so the glow strength is carried by the scaled colour alone.
        float cr = Math.min(1f, r * k), cg = Math.min(1f, g * k), cb = Math.min(1f, b * k);
        vc.m_252986_(m, -s, -s, 0f).m_85950_(cr, cg, cb, 1f).m_7421_(0f, 1f).m_5752_();
        vc.m_252986_(m,  s, -s, 0f).m_85950_(cr, cg, cb, 1f).m_7421_(1f, 1f).m_5752_();
        vc.m_252986_(m,  s,  s, 0f).m_85950_(cr, cg, cb, 1f).m_7421_(1f, 0f).m_5752_();
        vc.m_252986_(m, -s,  s, 0f).m_85950_(cr, cg, cb, 1f).m_7421_(0f, 0f).m_5752_();
        pose.m_85849_();
    }

    // ---- the swept analytic shell (rasengan) --------------------------------

    private static final ResourceLocation SWIRL =
            NarutoCraft.id("textures/misc/rasengan_swirl.png");

    /**
     * The rasengan's sweep as one lat-lon UV sphere in the local frame. The
     * scroll rides through the render type's UV offset; the fade scales the
     * colour uniformly so the surface reads as one body.
     */
    private static void swirlShell(PoseStack pose, MultiBufferSource buffers, float radius,
            float age, int rgb, float t) {
        VertexConsumer vc = buffers.m_6299_(RenderType.m_110436_(SWIRL,
                (age * 0.035f) % 1f, (age * 0.012f) % 1f));
        float fade = t < 0.75f ? 1f : 1f - (t - 0.75f) / 0.25f;
        float r = ((rgb >> 16) & 0xff) / 255f * fade;
        float g = ((rgb >> 8) & 0xff) / 255f * fade;
        float b = (rgb & 0xff) / 255f * fade;
        var m = pose.m_85850_().m_252922_();
        var n = pose.m_85850_().m_252943_();
        int LAT = 10, LON = 20;
        for (int i = 0; i < LAT; i++) {
            // phi runs from -pi/2 to pi/2, from the south pole to the north pole.
            float phi0 = 3.1415927f * i / LAT - 1.5707964f;
            float phi1 = 3.1415927f * (i + 1) / LAT - 1.5707964f;
            for (int j = 0; j < LON; j++) {
                float a0 = 6.2831855f * j / LON, a1 = 6.2831855f * (j + 1) / LON;
                for (float[] c : new float[][]{{phi0, a0}, {phi0, a1}, {phi1, a1}, {phi1, a0}}) {
                    float x = Mth.m_14089_(c[0]) * Mth.m_14089_(c[1]);
                    float y = Mth.m_14031_(c[0]);
                    float z = Mth.m_14089_(c[0]) * Mth.m_14031_(c[1]);
                    vc.m_252986_(m, x * radius, y * radius, z * radius)
                            .m_85950_(r, g, b, 1f)
                            .m_7421_(c[1] / 6.2831855f * 2f, (c[0] + 1.5707964f) / 3.1415927f)
                            .m_86008_(OverlayTexture.f_118083_)
                            .m_85969_(15728880)
                            .m_252939_(n, x, y, z)
                            .m_5752_();
                }
            }
        }
    }

    // ---- flat annular shockwave ---------------------------------------------

    /** Expanding ring: a ground disc bright at the rim + an energy wall fading toward its top. */
    private static void shockwave(Painter p, float radius, float fade, float size) {
        int seg = 56;
        float inner = radius * 0.8f;
        // The wall height is driven by the base size, not the grown radius, so the ring widens
        // without getting taller.
        float wall = 0.2f + size * 0.14f * fade; // height grows mildly with the ability's scale
        for (int i = 0; i < seg; i++) {
            float a0 = 6.2831855f * i / seg, a1 = 6.2831855f * (i + 1) / seg;
            float c0 = Mth.m_14089_(a0), s0 = Mth.m_14031_(a0), c1 = Mth.m_14089_(a1), s1 = Mth.m_14031_(a1);
            // ground disc, rim bright -> centre faint
            p.quad(c0 * inner, 0.05f, s0 * inner, 0f, c1 * inner, 0.05f, s1 * inner, 0f,
                   c1 * radius, 0.05f, s1 * radius, 0.85f * fade, c0 * radius, 0.05f, s0 * radius, 0.85f * fade);
            // wall: visible at the bottom, fading out toward the top
            p.quad(c0 * radius, 0f, s0 * radius, 0.7f * fade, c1 * radius, 0f, s1 * radius, 0.7f * fade,
                   c1 * radius, wall, s1 * radius, 0f, c0 * radius, wall, s0 * radius, 0f);
        }
    }

    // ---- translucent dome ---------------------------------------------------

    /** Translucent hemisphere shell, bright at the equator/rim, faint overhead. */
    private static void dome(Painter p, float radius, float fade) {
        int LAT = 9, LON = 32;
        // Setting polar above 0 would leave an open band above the base; at 0 the dome starts at
        // the ground.
        float polar = 0f;
        for (int i = 0; i < LAT; i++) {
            float b0 = polar + (1.5707964f - polar) * i / LAT;
            float b1 = polar + (1.5707964f - polar) * (i + 1) / LAT;
            float y0 = Mth.m_14031_(b0) * radius, y1 = Mth.m_14031_(b1) * radius;
            float r0 = Mth.m_14089_(b0) * radius, r1 = Mth.m_14089_(b1) * radius;
            // brightest where the latitude is horizontal (equator), faint at the apex
            float a0 = fade * (0.04f + 0.3f * (1f - Math.abs(Mth.m_14031_(b0))));
            float a1 = fade * (0.04f + 0.3f * (1f - Math.abs(Mth.m_14031_(b1))));
            for (int j = 0; j < LON; j++) {
                float l0 = 6.2831855f * j / LON, l1 = 6.2831855f * (j + 1) / LON;
                p.quad(Mth.m_14089_(l0) * r0, y0, Mth.m_14031_(l0) * r0, a0,
                       Mth.m_14089_(l1) * r0, y0, Mth.m_14031_(l1) * r0, a0,
                       Mth.m_14089_(l1) * r1, y1, Mth.m_14031_(l1) * r1, a1,
                       Mth.m_14089_(l0) * r1, y1, Mth.m_14031_(l0) * r1, a1);
            }
        }
    }

    // ---- full-sphere globe (rasengan / chidori) -----------------------------

    private static void sphere(PoseStack pose, VertexConsumer vc, float r, float g, float b,
            float radius, float age, float fade) {
        // A faint outer globe, a brighter inner core and three orbiting rings.
        Painter outer = new Painter(pose.m_85850_().m_252922_(), vc, r, g, b);
        globe(outer, radius, 0.22f * fade);
        Painter core = new Painter(pose.m_85850_().m_252922_(), vc,
                Math.min(1f, r * 0.4f + 0.7f), Math.min(1f, g * 0.4f + 0.7f), Math.min(1f, b * 0.4f + 0.7f));
        globe(core, radius * 0.45f, 0.65f * fade);
        for (int k = 0; k < 3; k++) {
            pose.m_85836_();
            // The three rings start 60 degrees apart, tilt 55, 90 and 125 degrees, and alternate
            // their spin direction.
            pose.m_252781_(Axis.f_252403_.m_252977_(k * 60 + age * 7f));
            pose.m_252781_(Axis.f_252529_.m_252977_(55 + k * 35));
            pose.m_252781_(Axis.f_252436_.m_252977_(age * 25f * (k % 2 == 0 ? 1 : -1)));
            Painter band = new Painter(pose.m_85850_().m_252922_(), vc, r, g, b);
            ring(band, radius * 1.02f, radius * 0.12f, 0.75f * fade);
            pose.m_85849_();
        }
    }

    /** A translucent globe as latitude bands of vertex-alpha quads. */
    private static void globe(Painter p, float radius, float alpha) {
        int LAT = 10, LON = 20;
        for (int i = 0; i < LAT; i++) {
            float b0 = -1.5707964f + 3.1415927f * i / LAT;
            float b1 = -1.5707964f + 3.1415927f * (i + 1) / LAT;
            float y0 = Mth.m_14031_(b0) * radius, y1 = Mth.m_14031_(b1) * radius;
            float r0 = Mth.m_14089_(b0) * radius, r1 = Mth.m_14089_(b1) * radius;
            for (int j = 0; j < LON; j++) {
                float l0 = 6.2831855f * j / LON, l1 = 6.2831855f * (j + 1) / LON;
                p.quad(Mth.m_14089_(l0) * r0, y0, Mth.m_14031_(l0) * r0, alpha,
                       Mth.m_14089_(l1) * r0, y0, Mth.m_14031_(l1) * r0, alpha,
                       Mth.m_14089_(l1) * r1, y1, Mth.m_14031_(l1) * r1, alpha,
                       Mth.m_14089_(l0) * r1, y1, Mth.m_14031_(l0) * r1, alpha);
            }
        }
    }

    /** Flat annulus around the local Y axis. */
    private static void ring(Painter p, float radius, float width, float alpha) {
        int seg = 40;
        for (int i = 0; i < seg; i++) {
            float a0 = 6.2831855f * i / seg, a1 = 6.2831855f * (i + 1) / seg;
            float in = radius - width, out = radius;
            p.quad(Mth.m_14089_(a0) * in, 0f, Mth.m_14031_(a0) * in, alpha * 0.2f,
                   Mth.m_14089_(a1) * in, 0f, Mth.m_14031_(a1) * in, alpha * 0.2f,
                   Mth.m_14089_(a1) * out, 0f, Mth.m_14031_(a1) * out, alpha,
                   Mth.m_14089_(a0) * out, 0f, Mth.m_14031_(a0) * out, alpha);
        }
    }

    // ---- the pillar ---------------------------------------------------------

    private static void pillar(Painter p, float size, float grow, float t, float age) {
        // Full strength for the first 30% of life, then a linear fade over the remaining 70%.
        float fade = t < 0.3f ? 1f : 1f - (t - 0.3f) / 0.7f;
        float flicker = 0.75f + 0.25f * Mth.m_14031_(age * 2.7f);
        // Height reaches its full 6 * size once grow hits 0.625 (1 / 1.6), ahead of the width.
        float height = size * 6f * Math.min(1f, grow * 1.6f);
        cylinder(p, size * 0.35f * (0.6f + 0.4f * grow), height, 0.55f * fade * flicker);
        Painter core = p.tinted(1f, 1f, 1f);
        cylinder(core, size * 0.1f, height, 0.9f * fade * flicker);
    }

    private static void cylinder(Painter p, float radius, float height, float alpha) {
        int seg = 18;
        for (int i = 0; i < seg; i++) {
            float a0 = 6.2831855f * i / seg, a1 = 6.2831855f * (i + 1) / seg;
            p.quad(Mth.m_14089_(a0) * radius, 0f, Mth.m_14031_(a0) * radius, alpha,
                   Mth.m_14089_(a1) * radius, 0f, Mth.m_14031_(a1) * radius, alpha,
                   Mth.m_14089_(a1) * radius, height, Mth.m_14031_(a1) * radius, 0f,
                   Mth.m_14089_(a0) * radius, height, Mth.m_14031_(a0) * radius, 0f);
        }
    }

    // ---- the authored slash ------------------------------------------------

    /** A thin crescent ribbon (widest mid-arc, tapered ends), edge-on. */
    private static void slash(Painter p, float size, float grow, float fade) {
        int seg = 30;
        // 2.670354 is 0.85 * pi; the arc reaches its full sweep once grow is about 0.71.
        float sweep = 2.670354f * Math.min(1f, grow * 1.4f); // up to 0.85 pi; arc grows as it strikes
        // The arc starts at -sweep_max / 2 and grows only forward, so it is centred only at full
        // sweep.
        float start = -1.335177f; // half of the full sweep
        for (int i = 0; i < seg; i++) {
            float u0 = (float) i / seg, u1 = (float) (i + 1) / seg;
            float a0 = start + sweep * u0, a1 = start + sweep * u1;
            // The width follows sin(u * pi), so it is 0 at both tips and 0.28 * size mid-arc.
            float w0 = Mth.m_14031_(u0 * 3.1415927f) * size * 0.28f, w1 = Mth.m_14031_(u1 * 3.1415927f) * size * 0.28f;
            // The alpha rises along the arc from 35% to full, so the leading end is the brightest.
            float al0 = fade * (0.35f + 0.65f * u0), al1 = fade * (0.35f + 0.65f * u1);
            p.quad(Mth.m_14031_(a0) * (size - w0), 0f, -Mth.m_14089_(a0) * (size - w0), 0f,
                   Mth.m_14031_(a1) * (size - w1), 0f, -Mth.m_14089_(a1) * (size - w1), 0f,
                   Mth.m_14031_(a1) * size, 0f, -Mth.m_14089_(a1) * size, al1,
                   Mth.m_14031_(a0) * size, 0f, -Mth.m_14089_(a0) * size, al0);
        }
    }

    /** Three spiral ribbons widening and fading as they rise. */
    private static void vortex(Painter p, float size, float age, float fade) {
        float height = size * 2.4f;
        int steps = 36;
        for (int k = 0; k < 3; k++) {
            // The three ribbons are 120 degrees apart and rotate together over time.
            float base = k * 6.2831855f / 3f + age * 0.45f;
            for (int i = 0; i < steps; i++) {
                float h0 = height * i / steps, h1 = height * (i + 1) / steps;
                float rad0 = size * (0.25f + 0.75f * h0 / height);
                float rad1 = size * (0.25f + 0.75f * h1 / height);
                // The twist depends on absolute height h, not h / height, so larger vortices wind
                // more turns.
                float a0 = base + h0 * 1.3f, a1 = base + h1 * 1.3f;
                float w = size * 0.18f;
                float al0 = fade * 0.7f * (1f - 0.6f * h0 / height);
                float al1 = fade * 0.7f * (1f - 0.6f * h1 / height);
                p.quad(Mth.m_14089_(a0) * rad0, h0, Mth.m_14031_(a0) * rad0, al0,
                       Mth.m_14089_(a1) * rad1, h1, Mth.m_14031_(a1) * rad1, al1,
                       Mth.m_14089_(a1 + w / rad1) * rad1, h1 + w, Mth.m_14031_(a1 + w / rad1) * rad1, 0f,
                       Mth.m_14089_(a0 + w / rad0) * rad0, h0 + w, Mth.m_14031_(a0 + w / rad0) * rad0, 0f);
            }
        }
    }

    /** Shuriken: four swept blades + a bright core, spinning on +Y. */
    private static void shuriken(PoseStack pose, VertexConsumer vc, float r, float g,
            float b, float size, float age, float fade) {
        pose.m_85836_();
        pose.m_252781_(Axis.f_252436_.m_252977_(age * 40f)); // spin
        Painter p = new Painter(pose.m_85850_().m_252922_(), vc, r, g, b);
        ring(p, size * 0.42f, size * 0.12f, 0.8f * fade);          // the equatorial ring
        for (int k = 0; k < 4; k++) {
            float base = k * 1.5707964f;
            int seg = 10;
            for (int i = 0; i < seg; i++) {
                float u0 = (float) i / seg, u1 = (float) (i + 1) / seg;
                float rad0 = size * (0.4f + 0.6f * u0), rad1 = size * (0.4f + 0.6f * u1);
                // Each blade spans 0.9 rad, about 52 degrees, within its 90 degree slot.
                float a0 = base + u0 * 0.9f, a1 = base + u1 * 0.9f; // leading-edge curve
                float w0 = (1f - u0) * 0.5f, w1 = (1f - u1) * 0.5f; // taper to the tip
                p.quad(Mth.m_14089_(a0) * rad0, 0f, Mth.m_14031_(a0) * rad0, 0.85f * fade,
                       Mth.m_14089_(a1) * rad1, 0f, Mth.m_14031_(a1) * rad1, 0.85f * fade,
                       Mth.m_14089_(a1 - w1) * rad1, 0f, Mth.m_14031_(a1 - w1) * rad1, 0.1f * fade,
                       Mth.m_14089_(a0 - w0) * rad0, 0f, Mth.m_14031_(a0 - w0) * rad0, 0.1f * fade);
            }
        }
        globe(p.tinted(Math.min(1f, r * 0.5f + 0.6f), Math.min(1f, g * 0.5f + 0.6f),
                Math.min(1f, b * 0.5f + 0.6f)), size * 0.28f, 0.6f * fade);
        pose.m_85849_();
    }

    /** Sparks / debris burst: deterministic radial streaks from the seed. */
    private static void burst(Painter p, float size, float fade, int seed) {
        // A fixed seed gives the same streaks on every frame, so the burst does not flicker.
        Random rnd = new Random(seed * 31L);
        for (int k = 0; k < 14; k++) {
            float yaw = rnd.nextFloat() * 6.2831855f;
            // The pitch is biased upward: it ranges from about -0.75 to 1.76 rad, so more streaks
            // rise.
            float pitch = (rnd.nextFloat() - 0.3f) * 3.1415927f * 0.8f;
            float len = size * (0.6f + rnd.nextFloat() * 0.6f);
            float dx = Mth.m_14089_(yaw) * Mth.m_14089_(pitch), dy = Mth.m_14031_(pitch),
                    dz = Mth.m_14031_(yaw) * Mth.m_14089_(pitch);
            float px = -dz, pz = dx, w = size * 0.06f + 0.05f; // streak width axis
            p.quad(px * w, 0f, pz * w, fade, -px * w, 0f, -pz * w, fade,
                   dx * len, dy * len, dz * len, 0f, dx * len, dy * len, dz * len, 0f);
            // second perpendicular so streaks read from any camera angle
            p.quad(0f, w, 0f, fade, 0f, -w, 0f, fade,
                   dx * len, dy * len, dz * len, 0f, dx * len, dy * len, dz * len, 0f);
        }
        globe(p.tinted(1f, 1f, 1f), size * 0.18f, 0.7f * fade);
    }

    /** Beam: a long bright needle with a pulsing core. */
    private static void beam(Painter p, float size, float grow, float fade, float age) {
        // The beam reaches its full length of 8 * size by mid-growth (grow = 0.5).
        float len = size * 8f * Math.min(1f, grow * 2f);
        float rad = size * 0.3f * (0.85f + 0.15f * Mth.m_14031_(age * 1.7f));
        int seg = 16;
        for (Painter layer : new Painter[]{p, p.tinted(1f, 1f, 1f)}) {
            // Reference identity picks the outer layer; the tinted copy is a new record, so it
            // never equals p.
            float rr = layer == p ? rad : rad * 0.35f;
            float al = layer == p ? 0.55f * fade : 0.9f * fade;
            for (int i = 0; i < seg; i++) {
                float a0 = 6.2831855f * i / seg, a1 = 6.2831855f * (i + 1) / seg;
                // a beam along local -Z (forward)
                layer.quad(Mth.m_14089_(a0) * rr, Mth.m_14031_(a0) * rr, 0f, al,
                           Mth.m_14089_(a1) * rr, Mth.m_14031_(a1) * rr, 0f, al,
                           Mth.m_14089_(a1) * rr, Mth.m_14031_(a1) * rr, -len, al * 0.4f,
                           Mth.m_14089_(a0) * rr, Mth.m_14031_(a0) * rr, -len, al * 0.4f);
            }
        }
    }

    /** Emits flat-colored quads, each corner carrying its own alpha so solid and
     *  feathered edges mix in one surface. */
    private record Painter(Matrix4f m, VertexConsumer vc, float r, float g, float b) {
        /** Same emitter with another colour. */
        Painter tinted(float nr, float ng, float nb) { return new Painter(m, vc, nr, ng, nb); }

        /** A double-sided quad: emitted in both windings. */
        void quad(float x0, float y0, float z0, float a0,
                  float x1, float y1, float z1, float a1,
                  float x2, float y2, float z2, float a2,
                  float x3, float y3, float z3, float a3) {
            v(x0, y0, z0, a0); v(x1, y1, z1, a1); v(x2, y2, z2, a2); v(x3, y3, z3, a3);
            // The second pass repeats the corners in reverse winding, so the quad shows from both
            // sides even with back-face culling on.
            v(x3, y3, z3, a3); v(x2, y2, z2, a2); v(x1, y1, z1, a1); v(x0, y0, z0, a0);
        }

        private void v(float x, float y, float z, float a) {
            // The alpha is clamped because callers can pass values above 1 or below 0.
            vc.m_252986_(m, x, y, z).m_85950_(r, g, b, Mth.m_14036_(a, 0f, 1f)).m_5752_();
        }
    }
}
