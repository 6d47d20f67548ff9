// Stand-in for net.minecraft.client.model.HumanoidModel (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

/** A head, body, two arms and two legs, posed by a plain walk cycle and the head's look. */
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102808_; // head
    public final ModelPart f_102809_; // hat
    public final ModelPart f_102810_; // body
    public final ModelPart f_102811_; // rightArm
    public final ModelPart f_102812_; // leftArm
    public final ModelPart f_102813_; // rightLeg
    public final ModelPart f_102814_; // leftLeg

    public HumanoidModel(ModelPart root) {
        f_102808_ = root.m_171324_("head");
        f_102809_ = root.m_171324_("hat");
        f_102810_ = root.m_171324_("body");
        f_102811_ = root.m_171324_("right_arm");
        f_102812_ = root.m_171324_("left_arm");
        f_102813_ = root.m_171324_("right_leg");
        f_102814_ = root.m_171324_("left_leg");
    }

    public static MeshDefinition m_170681_(CubeDeformation grow, float yOffset) { // createMesh
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171488_(-4F, -8F, -4F, 8F, 8F, 8F, grow), PartPose.m_171419_(0F, yOffset, 0F));
        root.m_171599_("hat", CubeListBuilder.m_171558_().m_171488_(-4F, -8F, -4F, 8F, 8F, 8F, grow.m_171469_(0.5F)), PartPose.m_171419_(0F, yOffset, 0F));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171488_(-4F, 0F, -2F, 8F, 12F, 4F, grow), PartPose.m_171419_(0F, yOffset, 0F));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171488_(-3F, -2F, -2F, 4F, 12F, 4F, grow), PartPose.m_171419_(-5F, 2F + yOffset, 0F));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171488_(-1F, -2F, -2F, 4F, 12F, 4F, grow), PartPose.m_171419_(5F, 2F + yOffset, 0F));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171488_(-2F, 0F, -2F, 4F, 12F, 4F, grow), PartPose.m_171419_(-1.9F, 12F + yOffset, 0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171488_(-2F, 0F, -2F, 4F, 12F, 4F, grow), PartPose.m_171419_(1.9F, 12F + yOffset, 0F));
        return mesh;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { // setupAnim
        float rad = (float) Math.PI / 180F;
        f_102808_.f_104204_ = netHeadYaw * rad;
        f_102808_.f_104203_ = headPitch * rad;
        f_102810_.f_104204_ = 0F;
        float swing = limbSwing * 0.6662F;
        f_102811_.f_104203_ = (float) Math.cos(swing + Math.PI) * limbSwingAmount;
        f_102812_.f_104203_ = (float) Math.cos(swing) * limbSwingAmount;
        f_102811_.f_104204_ = f_102812_.f_104204_ = 0F;
        f_102811_.f_104205_ = f_102812_.f_104205_ = 0F;
        f_102813_.f_104203_ = (float) Math.cos(swing) * 1.4F * limbSwingAmount;
        f_102814_.f_104203_ = (float) Math.cos(swing + Math.PI) * 1.4F * limbSwingAmount;
        f_102813_.f_104204_ = f_102814_.f_104204_ = 0F;
        f_102813_.f_104205_ = f_102814_.f_104205_ = 0F;
        // The swing is always on the right arm and follows a plain sine curve. The game picks the
        // swinging arm from the entity's main hand and also turns the body.
        if (f_102608_ > 0F) f_102811_.f_104203_ -= (float) Math.sin(f_102608_ * Math.PI) * 1.2F; // the attack swing of the main arm
        f_102809_.m_104315_(f_102808_);
    }

    public void m_102872_(HumanoidModel<T> other) { // copyPropertiesTo
        super.m_102624_(other);
        other.f_102808_.m_104315_(f_102808_);
        other.f_102809_.m_104315_(f_102809_);
        other.f_102810_.m_104315_(f_102810_);
        other.f_102811_.m_104315_(f_102811_);
        other.f_102812_.m_104315_(f_102812_);
        other.f_102813_.m_104315_(f_102813_);
        other.f_102814_.m_104315_(f_102814_);
    }

    /** The parts drawn, in order. */
    List<ModelPart> parts() { return List.of(f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_); }

    /**
     * All parts are drawn at one size, while the game's model draws young entities with a scaled
     * head and body.
     */
    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) { // renderToBuffer
        for (ModelPart part : parts()) part.m_104306_(pose, buffer, light, overlay, r, g, b, a);
    }
}
