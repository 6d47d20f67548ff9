// Stand-in for net.minecraft.client.renderer.entity.LivingEntityRenderer (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

/** Poses the model from the entity (body turn, head look, walk, death roll), then draws it and its layers into the sink. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_; // model
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>(); // layers

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); } // addLayer

    @Override public M m_7200_() { return f_115290_; } // getModel

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) { // render
        pose.m_85836_();
        f_115290_.f_102608_ = entity.m_21324_(partialTick);
        float bodyRot = Mth.m_14189_(partialTick, entity.f_20884_, entity.f_20883_);
        float headRot = Mth.m_14189_(partialTick, entity.f_20886_, entity.f_20885_);
        float age = entity.f_19797_ + partialTick;
        m_7523_(entity, pose, age, bodyRot, partialTick);
        pose.m_85841_(-1F, -1F, 1F);
        m_7546_(entity, pose, partialTick);
        pose.m_252880_(0F, -1.501F, 0F);
        float limbAmount = Math.min(1F, entity.f_267362_.m_267731_());
        // Minecraft takes limb swing from the walk animation's position; here it is age times
        // amount.
        float limbSwing = age * limbAmount;
        f_115290_.m_6839_(entity, limbSwing, limbAmount, partialTick);
        // Head pitch is the current value, where Minecraft interpolates it over the partial tick.
        f_115290_.m_6973_(entity, limbSwing, limbAmount, age, headRot - bodyRot, entity.m_146909_());
        // An invisible entity is never drawn here; Minecraft still draws it translucent when the
        // viewer can see it.
        if (!entity.m_20145_()) {
            f_115290_.m_7695_(pose, buffers.m_6299_(f_115290_.m_103119_(m_5478_(entity))), light, m_115338_(entity, 0F), 1F, 1F, 1F, 1F);
        }
        // Layers run for spectators too, unlike Minecraft.
        for (RenderLayer<T, M> layer : f_115291_) {
            layer.m_6494_(pose, buffers, light, entity, limbSwing, limbAmount, partialTick, age, headRot - bodyRot, entity.m_146909_());
        }
        pose.m_85849_();
        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }

    public static int m_115338_(LivingEntity entity, float whiteOverlay) { // getOverlayCoords: u from the white flash, v red while hurt or dying
        int u = (int) (whiteOverlay * 15F);
        int v = entity.f_20916_ > 0 || entity.f_20919_ > 0 ? 3 : 10;
        return u | v << 16;
    }

    protected void m_7523_(T entity, PoseStack pose, float ageInTicks, float bodyRot, float partialTick) { // setupRotations
        pose.m_252781_(Axis.f_252436_.m_252977_(180F - bodyRot));
        if (entity.f_20919_ > 0) {
            float dying = Math.min(1F, (entity.f_20919_ + partialTick - 1F) / 20F * 1.6F);
            pose.m_252781_(Axis.f_252403_.m_252977_((float) Math.sqrt(Math.max(0F, dying)) * m_6441_(entity)));
        }
    }

    protected void m_7546_(T entity, PoseStack pose, float partialTick) { } // scale

    protected float m_6441_(T entity) { return 90F; } // getFlipDegrees
}
