// Stand-in for net.minecraft.client.renderer.entity.player.PlayerRenderer (Minecraft 1.20.1 + Forge 47): the player renderer of a skin model, which the host builds for the AddLayers event and draws players with.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

/** The player model ("default" wide arms or "slim"); Forge's RenderPlayerEvent.Pre may cancel the drawing. */
public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, new PlayerModel<>(context.m_174023_(slim ? ModelLayers.f_171166_ : ModelLayers.f_171162_), slim), 0.5F); // bakeLayer(PLAYER_SLIM / PLAYER)
    }

    @Override
    public void m_7392_(AbstractClientPlayer player, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) { // render
        // Only Pre is posted here; Forge's PlayerRenderer also posts RenderPlayerEvent.Post after
        // drawing.
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, partialTick, pose, buffers, light))) return;
        super.m_7392_(player, yaw, partialTick, pose, buffers, light);
    }

    @Override public ResourceLocation m_5478_(AbstractClientPlayer player) { return player.m_108560_(); } // getTextureLocation: getSkinTextureLocation
}
