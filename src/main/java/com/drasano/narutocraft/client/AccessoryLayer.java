/*
 * Draws the accessory pieces chosen in a shinobi's profile on top of its own model. Each frame the
 * render method turns the profile's accessory bits into piece names and copies the parent's head
 * and body pose onto the accessory roots. It then draws each piece tinted by hair, outfit or fixed
 * color, giving skirts and cloth tails a swing that is undone after drawing.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Set;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class AccessoryLayer extends RenderLayer<ShinobiEntity, ShinobiRenderer.Model> {

    private static final ResourceLocation TEXTURE = NarutoCraft.id("textures/entity/accessories.png");

    /**
     * Names in this set take the profile's hair color and hang from the head; names in OUTFIT take
     * the outfit color, the headband tails a fixed color, and everything else white.
     */
    private static final Set<String> HAIR = Set.of(
            "hair_spiky", "hair_tall", "hair_wild", "hair_long", "ponytail");
    private static final Set<String> OUTFIT = Set.of("robe_skirt", "kage_hat", "high_collar");

    private final AccessoryModel model;

    public AccessoryLayer(RenderLayerParent<ShinobiEntity, ShinobiRenderer.Model> parent, EntityModelSet models) {
        super(parent);
        // Baked once per layer, so every shinobi this layer draws shares one model instance.
        this.model = new AccessoryModel(models.m_171103_(AccessoryModel.LAYER));
    }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, ShinobiEntity entity,
                        float limbSwing, float limbAmount, float partialTick, float age, float headYaw, float headPitch) {
        if (entity.m_20145_()) return;

        ShinobiProfile profile = entity.profile();
        String[] pieces = AccessoryModel.pieces(profile.accessories);
        // An accessory value with no known bits set, such as 0, draws nothing.
        if (pieces.length == 0) return;

        ShinobiRenderer.Model parent = m_117386_();
        // Copying the pose every frame makes the accessory roots follow the head and body of the
        // entity being drawn right now.
        model.head.m_104315_(parent.f_102808_);
        model.body.m_104315_(parent.f_102810_);

        VertexConsumer buffer = buffers.m_6299_(RenderType.m_110458_(TEXTURE));
        int overlay = LivingEntityRenderer.m_115338_(entity, 0.0F);

        // Walk cycle shared with the body the pieces follow.
        float sway = Mth.m_14031_(limbSwing * 0.6662F) * 0.25F * limbAmount;

        for (String name : pieces) {
            ModelPart part = model.piece(name);
            int rgb = HAIR.contains(name) ? profile.hairColor
                    : OUTFIT.contains(name) ? profile.outfitColor
                    : name.equals("headband_tails") ? 0x2B3A67 : 0xFFFFFF;
            // Example: 0xFF8000 gives r = 1.0, g = 128/255 ≈ 0.50 and b = 0.0.
            float r = ((rgb >> 16) & 0xFF) / 255.0F;
            float g = ((rgb >> 8) & 0xFF) / 255.0F;
            float b = (rgb & 0xFF) / 255.0F;

            // The part is shared across entities, so its x rotation is saved and restored below;
            // otherwise one shinobi's swing would carry over to the next.
            float savedX = part.f_104203_;
            if (name.endsWith("skirt")) {
                // At full stride with the sine at its peak, sway is 0.25 and the skirt tilts 0.25
                // × 0.4 = 0.1 radians, and only forward.
                part.f_104203_ = Math.abs(sway) * 0.4F;
            }
            // Standing still gives 0.2 ± 0.1 radians; full movement adds 0.6, so the tilt reaches
            // at most 0.9.
            if (name.equals("headband_tails") || name.equals("ponytail")) {
                // Idle breeze plus momentum from the movement speed.
                part.f_104203_ = 0.2F + Mth.m_14031_(age * 0.15F) * 0.1F + limbAmount * 0.6F;
            }

            pose.m_85836_();
            // The piece is drawn on its own rather than through its parent, so the root's
            // transform is applied first; this choice must match where AccessoryModel parents each
            // piece.
            ModelPart root = isOnHead(name) ? model.head : model.body;
            root.m_104299_(pose);
            part.m_104306_(pose, buffer, light, overlay, r, g, b, 1.0F);
            pose.m_85849_();

            part.f_104203_ = savedX;
        }
    }

    private static boolean isOnHead(String name) {
        return HAIR.contains(name)
                || name.equals("headband_tails")
                || name.equals("horns")
                || name.equals("kage_hat");
    }
}
