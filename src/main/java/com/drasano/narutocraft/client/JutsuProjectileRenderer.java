/*
 * Draws each visible jutsu projectile either as a model from ProjectileModels or, when that call
 * reports nothing drawn, as one full-bright textured square. The square faces the camera and spins
 * about its facing axis, and its texture comes from the projectile's kind. On both paths the base
 * renderer runs afterwards.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Renders jutsu projectiles through {@link ProjectileModels} where it draws them, otherwise as
 * spinning, camera-facing sprites.
 */
public class JutsuProjectileRenderer extends EntityRenderer<JutsuProjectile> {

    /**
     * Packed light with block and sky light both at 15, so the square glows whatever world light
     * arrives in the light argument.
     */
    private static final int FULL_BRIGHT = 0xF000F0;

    public JutsuProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(JutsuProjectile entity, float yaw, float partialTick, PoseStack pose,
            MultiBufferSource buffers, int light) {
        JutsuProjectile.Kind kind = entity.getKind();
        // A projectile hidden at this moment draws nothing, and the base renderer is skipped too.
        if (!entity.isVisibleNow()) {
            return;
        }

        // Distance from the camera to the projectile.
        double cameraDistance = this.f_114476_.f_114358_.m_90583_().m_82554_(
            entity.m_20318_(partialTick));
        // A model takes over when one is drawn; the textured quad is the fallback.
        if (ProjectileModels.draw(entity, partialTick, pose, buffers, cameraDistance)) {
            // Once the model is drawn the square is skipped, but the base renderer still runs as
            // on the square path.
            super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
            return;
        }

        // Push and the pop below keep the translate, scale and rotations from leaking into the
        // base renderer or other entities.
        pose.m_85836_();
        float scale = kind.renderScale;
        // Lifts the square to half the entity's height and scales it, so the unit square ends up
        // renderScale blocks on a side.
        pose.m_85837_(0.0, entity.m_20206_() * 0.5, 0.0);
        pose.m_85841_(scale, scale, scale);
        // Billboard: face the camera, turned half around the vertical axis.
        pose.m_252781_(this.f_114476_.m_253208_());
        pose.m_252781_(Axis.f_252436_.m_252977_(180.0f));
        // The Rasenshuriken spins faster than the other projectiles.
        float spin = kind == JutsuProjectile.Kind.RASENSHURIKEN ? 40.0f : 12.0f;
        // The angle grows by spin degrees per tick, 40 giving 800 degrees a second at 20 ticks a
        // second and 12 giving 240; adding partialTick keeps the turn smooth between ticks.
        pose.m_252781_(Axis.f_252403_.m_252977_((entity.f_19797_ + partialTick) * spin));

        PoseStack.Pose last = pose.m_85850_();
        Matrix4f matrix = last.m_252922_();
        Matrix3f normal = last.m_252943_();
        // The render type is built from the kind's texture, so each kind of projectile gets its
        // own buffer.
        VertexConsumer consumer = buffers.m_6299_(
            RenderType.m_234338_(m_5478_(entity)));
        // Corner positions and uvs of the quad.
        vertex(consumer, matrix, normal, -0.5f, -0.5f, 0.0f, 1.0f);
        // The bottom corners take v = 1 and the top corners v = 0, which keeps the texture upright
        // before the spin.
        vertex(consumer, matrix, normal, 0.5f, -0.5f, 1.0f, 1.0f);
        vertex(consumer, matrix, normal, 0.5f, 0.5f, 1.0f, 0.0f);
        vertex(consumer, matrix, normal, -0.5f, 0.5f, 0.0f, 0.0f);
        // Popped before super so the base renderer gets the pose as it was passed in.
        pose.m_85849_();

        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }

    /**
     * Writes one corner: opaque white so the texture keeps its own colours, no damage overlay,
     * full brightness, and a normal pointing up the local Y axis.
     */
    private static void vertex(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal,
            float x, float y, float u, float v) {
        consumer.m_252986_(matrix, x, y, 0.0f)
            .m_6122_(255, 255, 255, 255)
            .m_7421_(u, v)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(FULL_BRIGHT)
            .m_252939_(normal, 0.0f, 1.0f, 0.0f)
            .m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(JutsuProjectile entity) {
        // The path comes from the kind's texture name, e.g. a kind whose texture is "fire" uses
        // textures/entity/projectile/fire.png.
        return NarutoCraft.id("textures/entity/projectile/" + entity.getKind().texture + ".png");
    }
}
