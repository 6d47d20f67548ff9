package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.Mode;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * The tailed beast's chakra cloak over a jinchuriki in Beast Cloak mode, which the cloak layer
 * skips. At the FULL stage the player is drawn as the beast instead (FullBeastRenderer).
 */
final class JinchurikiLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    private static final ResourceLocation TEXTURE = NarutoCraft.id("textures/entity/cloak/beast.png");

    private final PlayerModel<AbstractClientPlayer> model;

    JinchurikiLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent,
            PlayerModel<AbstractClientPlayer> model) {
        super(parent);
        this.model = model;
    }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, AbstractClientPlayer player,
            float limbSwing, float limbAmount, float partialTick, float age, float headYaw, float headPitch) {
        // Draws only in BEAST_CLOAK mode, and not when either later check holds. When
        // FullBeastRenderer gives a beast, the whole player is drawn as the beast, so a cloak here
        // would double it.
        if (PlayerVisuals.mode(player.m_19879_()) != Mode.BEAST_CLOAK || player.m_20145_()
                || FullBeastRenderer.beastOf(player) != null) {
            return;
        }
        // The layer's own model takes the parent's properties and then its animation, so the cloak
        // moves with the player.
        this.m_117386_().m_102872_(model);
        model.m_6839_(player, limbSwing, limbAmount, partialTick);
        model.m_6973_(player, limbSwing, limbAmount, age, headYaw, headPitch);
        // The pose is copied after setup, so the parent's final pose wins over this model's own.
        PlayerVisuals.CloakLayer.copyPose(this.m_117386_(), model);
        // A faster, stronger pulse than the sage cloak's: the beast's chakra boils.
        float pulse = 0.65f + 0.25f * Mth.m_14031_(age * 0.6f);
        // The fixed light value replaces the light argument, so the cloak's brightness ignores the
        // surroundings. The last four arguments are a colour and the pulsing value.
        model.m_7695_(pose, buffers.m_6299_(RenderType.m_234338_(TEXTURE)),
                15728880, OverlayTexture.f_118083_, 1f, 0.45f, 0.1f, pulse);
    }
}
