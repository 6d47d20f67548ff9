// Stand-in for net.minecraft.client.model.PlayerModel (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

/** The humanoid with the skin's outer layer: sleeves, trouser legs and jacket that follow the limbs. */
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final ModelPart f_103374_; // leftSleeve
    public final ModelPart f_103375_; // rightSleeve
    public final ModelPart f_103376_; // leftPants
    public final ModelPart f_103377_; // rightPants
    public final ModelPart f_103378_; // jacket

    /**
     * The slim flag is not kept here and no ear or cloak part is read, unlike the game's player
     * model, which stores both.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        f_103374_ = root.m_171324_("left_sleeve");
        f_103375_ = root.m_171324_("right_sleeve");
        f_103376_ = root.m_171324_("left_pants");
        f_103377_ = root.m_171324_("right_pants");
        f_103378_ = root.m_171324_("jacket");
    }

    /**
     * Builds no ear or cloak parts, which the game's player mesh adds. As in the game, slim only
     * narrows the arms to 3 pixels and lowers them to 2.5.
     */
    public static MeshDefinition m_170825_(CubeDeformation grow, boolean slim) { // createMesh
        MeshDefinition mesh = HumanoidModel.m_170681_(grow, 0F);
        PartDefinition root = mesh.m_171576_();
        CubeDeformation outer = grow.m_171469_(0.25F);
        float armW = slim ? 3F : 4F;
        float armY = slim ? 2.5F : 2F;
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171488_(-1F, -2F, -2F, armW, 12F, 4F, grow), PartPose.m_171419_(5F, armY, 0F));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171488_(1F - armW, -2F, -2F, armW, 12F, 4F, grow), PartPose.m_171419_(-5F, armY, 0F));
        root.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171488_(-1F, -2F, -2F, armW, 12F, 4F, outer), PartPose.m_171419_(5F, armY, 0F));
        root.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171488_(1F - armW, -2F, -2F, armW, 12F, 4F, outer), PartPose.m_171419_(-5F, armY, 0F));
        root.m_171599_("left_pants", CubeListBuilder.m_171558_().m_171488_(-2F, 0F, -2F, 4F, 12F, 4F, outer), PartPose.m_171419_(1.9F, 12F, 0F));
        root.m_171599_("right_pants", CubeListBuilder.m_171558_().m_171488_(-2F, 0F, -2F, 4F, 12F, 4F, outer), PartPose.m_171419_(-1.9F, 12F, 0F));
        root.m_171599_("jacket", CubeListBuilder.m_171558_().m_171488_(-4F, 0F, -2F, 8F, 12F, 4F, outer), PartPose.f_171404_);
        return mesh;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { // setupAnim
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        f_103374_.m_104315_(f_102812_);
        f_103375_.m_104315_(f_102811_);
        f_103376_.m_104315_(f_102814_);
        f_103377_.m_104315_(f_102813_);
        f_103378_.m_104315_(f_102810_);
    }

    @Override
    List<ModelPart> parts() {
        List<ModelPart> parts = new ArrayList<>(super.parts());
        parts.addAll(List.of(f_103374_, f_103375_, f_103376_, f_103377_, f_103378_));
        return parts;
    }
}
