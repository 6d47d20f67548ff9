/*
 * Builds and draws procedural 3D models for projectile jutsu, chosen by the projectile's Kind.
 * draw() picks a case, positions and turns the pose into the flight frame with orient(), then
 * obtains an FxSculpt through sculpt() and adds shapes via one of the shape builders. Finally
 * flush() sends everything in the shared MESH to the buffers with one texture. Because every model
 * is built into that one static MESH, each sculpt() must be followed by its flush() before the
 * next model starts. The Rasenshuriken case skips the mesh and uses two ChakraEffectRenderer calls
 * instead.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Hand-authored FxMesh models for the projectile jutsu
 * (dragons, shark, tiger, snake, bird, rasenshuriken, elemental orbs).
 *
 * Every model is drawn in the entity's flight frame: forward = +Z, up = +Y
 * about the entity centre, so the nose always leads the direction of travel.
 * Bodies are capsule chains (FxSculpt.tube) whose segment centres follow
 * time-shifted sines to give an undulating motion.
 */
final class ProjectileModels {
    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private ProjectileModels() {}

    /**
     * A single mesh reused by every draw call: sculpt() resets it and flush() emits it, so its
     * contents only ever belong to the model currently being built.
     */
    private static final FxMesh MESH = new FxMesh();

    /**
     * Draw the model for one projectile. Returns false when the Kind has no
     * model here.
     */
    static boolean draw(JutsuProjectile projectile, float partial, PoseStack pose, MultiBufferSource buffers, double cameraDistance) {
        JutsuProjectile.Kind kind = projectile.getKind();
        // Adding the partial tick to the tick count gives a continuous time, so the animations
        // keep moving smoothly between ticks.
        float t = projectile.f_19797_ + partial;
        // S is half the Kind's renderScale and sizes every model; a renderScale of 2 gives S = 1,
        // so the orb trail below reaches back to z = -2.4.
        float S = kind.renderScale * 0.5F;

        switch (kind) {
            case FIREBALL, PHOENIX, LAVA, VACUUM, AIR_PALM, VANISHING, UZUHIKO -> {
                int rgb = switch (kind) {
                    case FIREBALL -> 0xFF7A1A;
                    case PHOENIX -> 0xFF9A3A;
                    case LAVA -> 0xFF5010;
                    case VACUUM, AIR_PALM -> 0xC8FFF0;
                    default -> 0x7FD8FF;
                };
                pose.m_85836_();
                // Each case lifts the origin by half of m_20206_ before any rotation, so the
                // flight frame turns about that raised point rather than the base.
                pose.m_85837_(0.0D, projectile.m_20206_() * 0.5D, 0.0D);
                // The glowing sphere is drawn before orient(), so it uses the unrotated pose; only
                // the trail afterwards follows the travel direction.
                ChakraEffectRenderer.draw(pose, buffers, ChakraEffectEntity.Kind.SPHERE, t, (int) (t * 2.0F) + 2,
                        S * 1.1F, rgb, 0.0F, 0.0F, projectile.m_19879_(), cameraDistance);
                orient(pose, projectile);
                FxSculpt sc = sculpt(pose, false);
                sc.color(rgb);
                // Tapering trail behind the orb
                float[][] p = new float[7][];
                float[] r = new float[7];
                float[] a = new float[7];
                for (int i = 0; i < 7; i++) {
                    float f = i / 6.0F;
                    // The sideways jitter scales with f, so the first sample stays centred on the
                    // orb and the wobble grows toward the tail end.
                    p[i] = new float[]{
                            Mth.m_14031_(t * 0.9F + i) * 0.06F * S * f,
                            Mth.m_14089_(t * 0.7F + i) * 0.06F * S * f,
                            -f * 2.4F * S
                    };
                    // The radius shrinks linearly from 0.9·S + 0.02 to 0.02 and alpha from 0.7 to
                    // 0, so the trail fades out at its far end.
                    r[i] = S * 0.9F * (1.0F - f) + 0.02F;
                    a[i] = 0.7F * (1.0F - f);
                }
                sc.tube(p, r, a, 10);
                // Wind and chakra kinds get the ENERGY texture, while FIREBALL, PHOENIX and LAVA
                // fall through to FLAME.
                boolean energy = kind == JutsuProjectile.Kind.VACUUM || kind == JutsuProjectile.Kind.AIR_PALM
                        || kind == JutsuProjectile.Kind.VANISHING || kind == JutsuProjectile.Kind.UZUHIKO;
                flush(buffers, energy ? ChakraEffectRenderer.ENERGY : ChakraEffectRenderer.FLAME, S, t, false);
                pose.m_85849_();
                return true;
            }
            case FIRE_DRAGON, WATER_DRAGON, WOOD_DRAGON -> {
                boolean wood = kind == JutsuProjectile.Kind.WOOD_DRAGON;
                pose.m_85836_();
                pose.m_85837_(0.0D, projectile.m_20206_() * 0.5D, 0.0D);
                orient(pose, projectile);
                // Only the wood dragon uses the matter path, and the matter flag passed to flush()
                // matches it.
                FxSculpt sc = sculpt(pose, wood);
                sc.color(kind == JutsuProjectile.Kind.FIRE_DRAGON ? 0xFF6A1A
                        : kind == JutsuProjectile.Kind.WATER_DRAGON ? 0x4FA8FF
                        : 0xB88A58);
                dragon(sc, S, t);
                flush(buffers, kind == JutsuProjectile.Kind.FIRE_DRAGON ? ChakraEffectRenderer.FLAME
                        : wood ? ChakraEffectRenderer.GRIT : ChakraEffectRenderer.WATER, S, t, wood);
                pose.m_85849_();
                return true;
            }
            case WATER_SHARK -> {
                pose.m_85836_();
                pose.m_85837_(0.0D, projectile.m_20206_() * 0.5D, 0.0D);
                orient(pose, projectile);
                FxSculpt sc = sculpt(pose, false);
                sc.color(0x3A88E0);
                shark(sc, S, t);
                flush(buffers, ChakraEffectRenderer.WATER, S, t, false);
                pose.m_85849_();
                return true;
            }
            case TIGER -> {
                pose.m_85836_();
                pose.m_85837_(0.0D, projectile.m_20206_() * 0.5D, 0.0D);
                orient(pose, projectile);
                FxSculpt sc = sculpt(pose, false);
                sc.color(0xFF8A2A);
                tiger(sc, S, t);
                flush(buffers, ChakraEffectRenderer.FLAME, S, t, false);
                pose.m_85849_();
                return true;
            }
            case SNAKE -> {
                pose.m_85836_();
                pose.m_85837_(0.0D, projectile.m_20206_() * 0.5D, 0.0D);
                orient(pose, projectile);
                FxSculpt sc = sculpt(pose, true);
                sc.color(0x7A50B0);
                // The snake is built at 1.7 times the usual scale, while the flush texture scale
                // still uses the unscaled S.
                snake(sc, S * 1.7F, t);
                flush(buffers, ChakraEffectRenderer.GRIT, S, t, true);
                pose.m_85849_();
                return true;
            }
            case CLAY, CLAY_BIG -> {
                pose.m_85836_();
                pose.m_85837_(0.0D, projectile.m_20206_() * 0.5D, 0.0D);
                orient(pose, projectile);
                FxSculpt sc = sculpt(pose, true);
                sc.color(0xF2EEE0);
                // The plain CLAY bird is built at 1.4·S, but CLAY_BIG uses S as it is, so the two
                // differ by more than their renderScale values alone.
                bird(sc, kind == JutsuProjectile.Kind.CLAY_BIG ? S : S * 1.4F, t);
                flush(buffers, ChakraEffectRenderer.GRIT, S, t, true);
                pose.m_85849_();
                return true;
            }
            case RASENSHURIKEN -> {
                pose.m_85836_();
                pose.m_85837_(0.0D, projectile.m_20206_() * 0.5D, 0.0D);
                // Spinning blade shell around a smaller energy core
                ChakraEffectRenderer.draw(pose, buffers, ChakraEffectEntity.Kind.SHURIKEN, t, (int) (t * 2.0F) + 2,
                        S * 1.6F, 0xD8FAFF, 0.0F, 0.0F, projectile.m_19879_(), cameraDistance);
                // The core is drawn at 0.6·S, well inside the 1.6·S shell, with its own colour.
                ChakraEffectRenderer.draw(pose, buffers, ChakraEffectEntity.Kind.SPHERE, t, (int) (t * 2.0F) + 2,
                        S * 0.6F, 0x8FE8FF, 0.0F, 0.0F, projectile.m_19879_(), cameraDistance);
                pose.m_85849_();
                return true;
            }
            default -> {
                // Returning false tells the caller this Kind has no model here.
                return false;
            }
        }
    }

    /**
     * Serpentine dragon, nose +Z. Body is a tapering capsule chain with
     * undulating segment centres; horns and whiskers are cones.
     */
    private static void dragon(FxSculpt sc, float S, float t) {
        // With N = 16 and 0.30·S spacing, the body runs from z = 0 back to z = -4.5·S.
        final int N = 16;
        float[][] p = new float[N][];
        float[] r = new float[N];
        float[] a = new float[N];
        for (int i = 0; i < N; i++) {
            float f = i / (float) (N - 1);
            // The phase drops by 0.55 per segment, so each segment lags the one in front and the
            // wave appears to travel from head to tail.
            float wob = t * 0.35F - i * 0.55F;
            // Sideways sway is 0.2·0.45·S = 0.09·S at the head and 1.2·0.45·S = 0.54·S at the
            // tail, and the vertical sway is zero at the head, so the head stays steady.
            p[i] = new float[]{
                    Mth.m_14031_(wob) * 0.45F * S * (0.2F + f),
                    Mth.m_14089_(wob * 0.8F) * 0.25F * S * f,
                    -i * 0.30F * S
            };
            // The radius tapers from 0.34·S + 0.03 at the head to 0.03 at the tail. The 0.75
            // exponent keeps the body thick for longer before it narrows.
            r[i] = S * 0.34F * (float) Math.pow(1.0F - f, 0.75D) + 0.03F;
            a[i] = 0.85F - 0.35F * f;
            // Dorsal fin plates along the back
            if (i % 2 == 0 && i > 0 && i < N - 2) {
                // Each plate sits at 0.8 of the local radius above the segment centre. Its height
                // shrinks with f, so the plates get smaller toward the tail.
                float[] base = {p[i][0], p[i][1] + r[i] * 0.8F, p[i][2]};
                sc.fin(base, new float[]{base[0], base[1], base[2] - 0.35F * S},
                        new float[]{base[0], base[1] + 0.35F * S * (1 - f), base[2] - 0.2F * S}, 0.7F);
            }
        }
        sc.tube(p, r, a, 10);
        // Head and jaws
        float jaw = 0.12F + 0.08F * Mth.m_14031_(t * 0.5F);
        sc.ellipsoid(0, 0.05F * S, 0.20F * S, 0.34F * S, 0.27F * S, 0.42F * S, 0.9F);
        sc.cone(new float[]{0, 0.05F * S, 0.35F * S}, new float[]{0, 0.06F * S, 1.0F * S}, 0.20F * S, 0.9F);
        sc.cone(new float[]{0, -0.12F * S, 0.30F * S}, new float[]{0, -0.12F * S - jaw * S * 2, 0.9F * S}, 0.15F * S, 0.85F);
        // side takes only -1 and 1, which mirrors each horn, whisker and eye across the x = 0
        // plane.
        for (int side = -1; side <= 1; side += 2) {
            // Horns + whiskers
            sc.cone(new float[]{side * 0.14F * S, 0.22F * S, 0.1F * S}, new float[]{side * 0.38F * S, 0.6F * S, -0.5F * S}, 0.07F * S, 0.9F);
            // The whisker sway is phase-shifted by side, so the left and right whiskers do not
            // move in step.
            float wh = Mth.m_14031_(t * 0.6F + side) * 0.2F * S;
            sc.cone(new float[]{side * 0.12F * S, 0.0F, 0.8F * S}, new float[]{side * 0.7F * S, -0.15F * S + wh, 0.1F * S}, 0.025F * S, 0.7F);
            // Eye highlight
            sc.ellipsoid(side * 0.20F * S, 0.16F * S, 0.42F * S, 0.06F * S, 0.05F * S, 0.06F * S, 1.0F);
        }
    }

    /** Shark, nose +Z: body + dorsal and side fins + tail fins. */
    private static void shark(FxSculpt sc, float S, float t) {
        // With N = 13 and 0.18·S spacing, the body spans z = 0.9·S at the nose to -1.26·S at the
        // tail.
        final int N = 13;
        float[][] p = new float[N][];
        float[] r = new float[N];
        float[] a = new float[N];
        for (int i = 0; i < N; i++) {
            float f = i / (float) (N - 1);
            // The sideways swing scales with f squared, so the nose barely moves and the tail
            // sweeps by up to 0.18·S.
            p[i] = new float[]{Mth.m_14031_(t * 0.7F - i * 0.45F) * 0.18F * S * f * f, 0, 0.9F * S - i * 0.18F * S};
            // The radius follows a sine hump over 0.12 to 0.97 of π. At f ≈ 0.43, around segment
            // 5, the argument reaches π/2 and the body is widest, so the dorsal fin anchors on
            // p[5].
            r[i] = S * 0.42F * (float) Math.pow(Math.sin(Math.PI * Math.min(0.97D, 0.12D + f * 0.88D)), 0.7D) + 0.02F;
            a[i] = 0.85F;
        }
        sc.tube(p, r, a, 12);
        float[] mid = p[5];
        // Both tail lobes share the last chain point as a vertex, so they stay attached to the
        // swinging tail.
        float[] tail = p[N - 1];
        // Dorsal fin
        sc.fin(new float[]{mid[0], mid[1] + r[5] * 0.9F, mid[2] + 0.15F * S},
                new float[]{mid[0], mid[1] + r[5] * 0.9F, mid[2] - 0.35F * S},
                new float[]{mid[0], mid[1] + r[5] + 0.55F * S, mid[2] - 0.3F * S}, 0.9F);
        // Side fins
        for (int side = -1; side <= 1; side += 2) {
            // The side fins start at segment 3, offset sideways by 0.8 of its radius and down by
            // half of it. Their x includes the segment's sway.
            float[] root = {p[3][0] + side * r[3] * 0.8F, -r[3] * 0.5F, p[3][2]};
            sc.fin(root, new float[]{root[0], root[1], root[2] - 0.3F * S},
                    new float[]{root[0] + side * 0.6F * S, root[1] - 0.25F * S, root[2] - 0.45F * S}, 0.8F);
        }
        // Tail fins (upper + lower lobe)
        sc.fin(tail, new float[]{tail[0], tail[1] + 0.6F * S, tail[2] - 0.35F * S}, new float[]{tail[0], tail[1] + 0.1F * S, tail[2] - 0.15F * S}, 0.85F);
        sc.fin(tail, new float[]{tail[0], tail[1] - 0.45F * S, tail[2] - 0.30F * S}, new float[]{tail[0], tail[1] - 0.05F * S, tail[2] - 0.12F * S}, 0.85F);
        // Underbelly
        sc.ellipsoid(0, -0.10F * S, 0.75F * S, 0.22F * S, 0.12F * S, 0.18F * S, 0.6F);
    }

    /** Tiger leaping, nose +Z: head, body, ears and reaching forelegs. */
    private static void tiger(FxSculpt sc, float S, float t) {
        // The leap offset is added only to the head, muzzle, jaw, ears and eyes; the body chain
        // and forelegs keep still positions.
        float leap = Mth.m_14031_(t * 0.5F) * 0.15F * S;
        // Head + muzzle
        sc.ellipsoid(0, 0.20F * S + leap, 0.20F * S, 0.42F * S, 0.38F * S, 0.42F * S, 0.9F);
        sc.ellipsoid(0, 0.08F * S + leap, 0.55F * S, 0.24F * S, 0.18F * S, 0.24F * S, 0.85F);
        // Jaw
        sc.cone(new float[]{0, -0.08F * S + leap, 0.40F * S}, new float[]{0, -0.32F * S + leap, 0.75F * S}, 0.16F * S, 0.8F);
        // Body chain trailing behind
        float[][] tc = {{0, 0.1F * S, -0.1F * S}, {0, 0.15F * S, -0.8F * S}, {0, 0.1F * S, -1.5F * S}, {0, 0.25F * S, -2.0F * S}};
        sc.tube(tc, new float[]{0.40F * S, 0.46F * S, 0.36F * S, 0.12F * S}, new float[]{0.8F, 0.75F, 0.6F, 0.4F}, 10);
        for (int side = -1; side <= 1; side += 2) {
            // Ear
            sc.cone(new float[]{side * 0.25F * S, 0.50F * S + leap, 0.10F * S}, new float[]{side * 0.35F * S, 0.85F * S + leap, 0}, 0.12F * S, 0.9F);
            // Foreleg reaching forward
            float gait = Mth.m_14031_(t * 0.5F + side) * 0.30F * S;
            sc.cone(new float[]{side * 0.30F * S, -0.10F * S, -0.2F * S}, new float[]{side * 0.40F * S, -0.45F * S, 0.7F * S + gait}, 0.14F * S, 0.8F);
            // Eye
            sc.ellipsoid(side * 0.17F * S, 0.32F * S + leap, 0.48F * S, 0.06F * S, 0.05F * S, 0.05F * S, 1.0F);
        }
    }

    /** Summoned snake: an S-curve chain with a striking jaw. */
    private static void snake(FxSculpt sc, float S, float t) {
        final int N = 14;
        float[][] p = new float[N][];
        float[] r = new float[N];
        float[] a = new float[N];
        for (int i = 0; i < N; i++) {
            float f = i / (float) (N - 1);
            // The phase step of 0.8 per segment is larger than the dragon's 0.55, which packs more
            // bends into the chain for the S-curve.
            p[i] = new float[]{Mth.m_14031_(t * 0.8F - i * 0.8F) * 0.4F * S, 0, -i * 0.30F * S};
            // The radius falls from 0.16·S + 0.02 at the head to 0.032·S + 0.02 at the tail, one
            // fifth of the head value plus the constant.
            r[i] = S * 0.16F * (1.0F - f * 0.8F) + 0.02F;
            a[i] = 0.95F;
        }
        sc.tube(p, r, a, 8);
        sc.ellipsoid(0, 0, 0.12F * S, 0.24F * S, 0.12F * S, 0.30F * S, 0.95F);
        // Opening jaws
        float open = 0.10F + 0.06F * Mth.m_14031_(t * 0.9F);
        sc.cone(new float[]{0, 0.02F * S, 0.25F * S}, new float[]{0, 0.02F * S + open * S, 0.6F * S}, 0.12F * S, 0.95F);
        sc.cone(new float[]{0, -0.04F * S, 0.25F * S}, new float[]{0, -0.04F * S - open * S, 0.55F * S}, 0.10F * S, 0.95F);
    }

    /** Clay-bird summon: body + head + animated flapping wings + tail fan. */
    private static void bird(FxSculpt sc, float S, float t) {
        // Body + head
        sc.ellipsoid(0, 0, 0, 0.32F * S, 0.28F * S, 0.60F * S, 1.0F);
        sc.ellipsoid(0, 0.15F * S, 0.6F * S, 0.20F * S, 0.20F * S, 0.22F * S, 1.0F);
        // Beak
        sc.cone(new float[]{0, 0.12F * S, 0.75F * S}, new float[]{0, 0.05F * S, 1.15F * S}, 0.09F * S, 1.0F);
        // flap is an angle-like value with amplitude 0.7, and it feeds both the tip height ty and
        // the tip reach tx below.
        float flap = Mth.m_14031_(t * 0.55F) * 0.7F;
        for (int side = -1; side <= 1; side += 2) {
            // Two-segment wing: shoulder to elbow, elbow to tip.
            float ty = Mth.m_14031_(flap) * 1.2F * S;
            float tx = side * Mth.m_14089_(flap) * 1.3F * S;
            float[] root0 = {side * 0.20F * S, 0.08F * S, 0.3F * S};
            float[] root1 = {side * 0.20F * S, 0.08F * S, -0.25F * S};
            float[] tip = {tx, 0.08F * S + ty, -0.2F * S};
            // The elbow sits at 55% of the tip's offsets, so the inner wing panel follows the
            // outer one through the flap.
            float[] elbow = {tx * 0.55F, 0.08F * S + ty * 0.55F, 0.15F * S};
            // Both wing triangles share root1 and the elbow, so the two panels meet without a gap.
            sc.fin(root0, elbow, root1, 1.0F);
            sc.fin(elbow, tip, root1, 1.0F);
        }
        // Tail fan
        sc.fin(new float[]{0, 0.02F * S, -0.5F * S}, new float[]{-0.35F * S, 0, -1.05F * S}, new float[]{0.35F * S, 0, -1.05F * S}, 1.0F);
    }

    /** Yaw/pitch the flight frame so +Z lines up with the travel vector. */
    private static void orient(PoseStack pose, JutsuProjectile projectile) {
        Vec3 v = projectile.m_20184_();
        // A squared speed below 1e-6, meaning a speed under 0.001, gives an unreliable direction,
        // so the entity's stored rotation angles are used to build one instead.
        if (v.m_82556_() < 1.0e-6D) {
            v = Vec3.m_82498_(projectile.m_146909_(), projectile.m_146908_());
        }
        // Yaw is measured from +Z toward +X: v = (1, 0, 0) gives π/2 and v = (0, 0, 1) gives 0.
        float yaw = (float) Math.atan2(v.f_82479_, v.f_82481_);
        // Pitch compares vertical speed to horizontal speed: straight up gives π/2 and level
        // flight gives 0.
        float pitch = (float) Math.atan2(v.f_82480_, Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_));
        // Yaw is applied before pitch, so the pitch rotation works in the frame that yaw has
        // already turned.
        pose.m_252781_(Axis.f_252436_.m_252961_(yaw));
        pose.m_252781_(Axis.f_252529_.m_252961_(-pitch));
    }

    private static FxSculpt sculpt(PoseStack pose, boolean matter) {
        // Clearing the shared mesh here discards any shapes from the previous model.
        MESH.reset();
        Matrix4f modelView = pose.m_85850_().m_252922_();
        // Inverting the model-view matrix and transforming the origin gives the camera position in
        // the model's local coordinates. This is evaluated after all pose changes up to this
        // point.
        Vector3f camera = new Matrix4f(modelView).invert()
                .transformPosition(new Vector3f(0.0F, 0.0F, 0.0F));
        return new FxSculpt(MESH, modelView, camera, matter);
    }

    private static void flush(MultiBufferSource buffers, ResourceLocation texture, float S, float t, boolean matter) {
        // The matter path takes one extra trailing argument, while the other path takes three;
        // which one runs depends only on this flag.
        if (matter) {
            // The texture scale never drops below 0.6, so a projectile with S = 0.3 is textured as
            // if S were 0.6.
            MESH.flushMatter(buffers, texture, FxMesh.Map.PLANAR, Math.max(0.6F, S), t, 1.1F);
        } else {
            MESH.flush(buffers, texture, FxMesh.Map.PLANAR, Math.max(0.6F, S), t, 0.5F, 1.3F, 0.35F);
        }
    }
}
