package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.entity.SusanooEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

/**
 * Renders the Susanoo from the "susanoo" geo model, tinted by variant and pulsing in
 * alpha, with a full-bright glow layer on top. It follows its owner's body and look.
 */
public class SusanooRenderer extends EntityRenderer<SusanooEntity> {
    private static final ResourceLocation TEXTURE = BeastRenderer.texture("susanoo");
    private static final ResourceLocation GLOW =
            NarutoCraft.id("textures/entity/beast/susanoo_glow.png");

    private final BeastModel<SusanooEntity> model;
    private final float scale;

    public SusanooRenderer(EntityRendererProvider.Context context) {
        super(context);
        BeastGeo geo = BeastGeo.get("susanoo");
        this.model = new BeastModel<>(context.m_174023_(BeastModel.layer("susanoo")), geo);
        this.scale = geo.scale;
    }

    @Override
    public void m_7392_(SusanooEntity entity, float yaw, float partialTick, PoseStack pose,
                       MultiBufferSource buffer, int packedLight) {
        LivingEntity owner = entity.getOwner();
        // The Susanoo faces along its owner's interpolated body yaw, or its own yaw when it has no
        // owner.
        float bodyYaw = owner != null ? Mth.m_14189_(partialTick, owner.f_20884_, owner.f_20883_) : entity.m_146908_();
        float age = entity.f_19797_ + partialTick;

        pose.m_85836_();
        pose.m_252781_(Axis.f_252436_.m_252977_(180.0F - bodyYaw));
        // Negative X and Y flip the model the way entity models are usually drawn; the translate
        // below then lifts it into place.
        pose.m_85841_(-this.scale, -this.scale, this.scale);
        pose.m_85837_(0.0, -1.501, 0.0);
        // Swing progress over 8 ticks drives the attack animation.
        int swing = entity.getSwing();
        // The swing counter is read as an attack running over 8 ticks; 8 or more means idle,
        // giving progress 0.
        model.f_102608_ = swing < 8 ? (swing + partialTick) / 8.0F : 0.0F;
        // The body turns with the owner's body; the head follows the owner's look.
        float headYaw = owner != null ? Mth.m_14189_(partialTick, owner.f_20886_, owner.f_20885_) - bodyYaw : 0.0F;
        float headPitch = owner != null ? owner.m_5686_(partialTick) : 0.0F;
        model.m_6973_(entity, 0.0F, 0.0F, age, headYaw, headPitch);
        // Alpha swings between 0.65 and 0.85.
        float pulse = 0.75F + 0.10F * Mth.m_14031_(age * 0.15F);
        // Tinted base pass with pulsing alpha; variant 1 gets a bluer tint.
        float tintR = entity.getVariant() == 1 ? 0.35F : 0.7F;
        float tintG = entity.getVariant() == 1 ? 0.55F : 0.38F;
        this.model.m_7695_(pose, buffer.m_6299_(RenderType.m_234338_(TEXTURE)),
                15728880, OverlayTexture.f_118083_, tintR, tintG, 1.0F, pulse);
        // Glow layer.
        this.model.m_7695_(pose, buffer.m_6299_(RenderType.m_110488_(GLOW)),
                15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // Pop before the base call so its rendering is not affected by this rotation and scale.
        pose.m_85849_();
        super.m_7392_(entity, yaw, partialTick, pose, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(SusanooEntity entity) {
        return TEXTURE;
    }
}
