/*
 * Draws ShadowCloneEntity with a player body, choosing the arm model and the texture from the
 * clone's skin string on every frame. A player skin is resolved through the client's player info,
 * then a default skin derived from its UUID, then the single default skin. Any other string goes
 * to ShinobiRenderer.texture, with the empty string mapped to naruto.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.entity.ShadowCloneEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders a clone as a player body. With a {@code player:<uuid>} skin the
 * clone uses that player's skin and, for slim skins, the slim-arm model.
 */
public class ShadowCloneRenderer extends HumanoidMobRenderer<ShadowCloneEntity, PlayerModel<ShadowCloneEntity>> {

    /** Wide-arm and slim-arm player models, swapped per clone. */
    private final PlayerModel<ShadowCloneEntity> wide = f_115290_;
    /**
     * Built with the slim flag set; the wide model is the one handed to super.
     */
    private final PlayerModel<ShadowCloneEntity> slim;

    public ShadowCloneRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
        this.slim = new PlayerModel<>(context.m_174023_(ModelLayers.f_171166_), true);
    }

    @Override
    public void m_7392_(ShadowCloneEntity entity, float yaw, float partialTick,
                       PoseStack pose, MultiBufferSource buffers, int light) {
        // One renderer serves every clone, so the shared model field is reassigned before each
        // super call to give each clone its own arm style.
        this.f_115290_ = isSlim(entity) ? slim : wide;
        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }

    private static boolean isSlim(ShadowCloneEntity entity) {
        String skin = entity.getSkin();
        // Skins that are not player skins always use the wide model.
        if (!skin.startsWith("player:")) return false;
        try {
            ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
            PlayerInfo info = connection == null ? null
                    : connection.m_104949_(UUID.fromString(skin.substring("player:".length())));
            return info != null && "slim".equals(info.m_105336_());
        } catch (IllegalArgumentException unused) {
            return false;
        }
    }

    @Override
    public ResourceLocation m_5478_(ShadowCloneEntity entity) {
        String skin = entity.getSkin();
        if (skin.startsWith("player:")) {
            try {
                UUID id = UUID.fromString(skin.substring("player:".length()));
                ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
                PlayerInfo info = connection == null ? null : connection.m_104949_(id);
                // A listed player gets their own skin; a valid but unlisted UUID gets the default
                // skin derived from that UUID.
                return info != null ? info.m_105337_() : DefaultPlayerSkin.m_118627_(id);
            } catch (IllegalArgumentException ignored) {
                // A malformed UUID falls back to the single default skin.
                return DefaultPlayerSkin.m_118626_();
            }
        }
        return ShinobiRenderer.texture(skin.isEmpty() ? "naruto" : skin);
    }
}
