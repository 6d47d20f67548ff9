package com.drasano.narutocraft.client;

import com.drasano.narutocraft.chakra.JinchurikiForm;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.entity.TailedBeastEntity;
import com.drasano.narutocraft.jutsu.FullBeastForm;
import com.drasano.narutocraft.network.PlayerVisualPacket;
import com.drasano.narutocraft.registry.ModEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * A player in the FULL stage of a tailed beast form is drawn as the beast.
 *
 * <p>The player's own render and first-person hand are cancelled, and a client-side
 * {@link TailedBeastEntity} is drawn in the player's place, scaled by {@link FullBeastForm#scale}.
 * {@link #cameraScale} pulls the camera back by the same beast's height.
 */
@Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
public final class FullBeastRenderer {

    /** One client-side body per player, tied to the beast it was made for. */
    private record Body(TailedBeast beast, TailedBeastEntity entity) {
    }

    /**
     * Keyed by entity id. Entries are pruned in tick() when the player is gone or no longer has
     * this beast.
     */
    private static final Map<Integer, Body> BODIES = new HashMap<>();

    private FullBeastRenderer() {
    }

    /**
     * Which beast this player has become, or null unless they are in {@code Mode.BEAST_CLOAK} at the {@code FULL} stage.
     */
    public static TailedBeast beastOf(Player player) {
        return beastOf(PlayerVisuals.visual(player.m_19879_()));
    }

    static TailedBeast beastOf(PlayerVisualPacket v) {
        if (v == null || Mode.byId(v.mode()) != Mode.BEAST_CLOAK) {
            return null;
        }
        TailedBeast beast = TailedBeast.byId(v.beast());
        if (beast == null) {
            return null;
        }
        // Only the FULL stage is drawn as the beast.
        return JinchurikiForm.stage(beast, v.modeStage()).kind() == JinchurikiForm.Kind.FULL ? beast : null;
    }

    /**
     * How far the camera is pulled back for the local player, derived from the beast's height.
     */
    public static double cameraScale() {
        Player player = Minecraft.m_91087_().f_91074_;
        TailedBeast beast = player == null ? null : beastOf(player);
        // Never below 1, so a small beast does not pull the camera closer than normal.
        return beast == null ? 1d : Math.max(1d, FullBeastForm.height(beast) / 1.4d);
    }

    private static Body body(AbstractClientPlayer player, TailedBeast beast) {
        Body body = BODIES.get(player.m_19879_());
        // The body is rebuilt after a beast change or a level change, so it never renders with a
        // stale level.
        if (body != null && body.beast == beast && body.entity.m_9236_() == player.m_9236_()) {
            return body;
        }
        // Created on demand and reused while the beast and level stay the same.
        TailedBeastEntity entity = ModEntities.TAILED_BEASTS.get(beast).get().m_20615_(player.m_9236_());
        // The entity type can fail to create an entity; callers then skip drawing.
        if (entity == null) {
            return null;
        }
        body = new Body(beast, entity);
        BODIES.put(player.m_19879_(), body);
        return body;
    }

    /**
     * Plays an animation action on the player's beast body, if they have one.
     */
    static void action(AbstractClientPlayer player, String action) {
        TailedBeast beast = beastOf(player);
        Body body = beast == null ? null : body(player, beast);
        if (body != null) {
            body.entity.playAction(action);
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        if (mc.f_91073_ == null) {
            BODIES.clear();
            return;
        }
        BODIES.entrySet().removeIf(e -> {
            Entity found = mc.f_91073_.m_6815_(e.getKey());
            // The body is dropped once the player has unloaded or their beast no longer matches
            // the one it was made for.
            if (!(found instanceof AbstractClientPlayer player) || beastOf(player) != e.getValue().beast) {
                return true;
            }
            TailedBeastEntity body = e.getValue().entity;
            // Keep the body's walk animation and age in step with the player.
            body.f_267362_.m_267566_(player.f_267362_.m_267731_(), 1f);
            body.f_19797_ = player.f_19797_;
            return false;
        });
    }

    /**
     * The handler runs at HIGH priority, so the cancel happens ahead of normal-priority listeners.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void render(RenderPlayerEvent.Pre event) {
        if (!(event.getEntity() instanceof AbstractClientPlayer player)) {
            return;
        }
        TailedBeast beast = beastOf(player);
        if (beast == null) {
            return;
        }
        // The player's own model is replaced by the beast body.
        event.setCanceled(true);
        // An invisible player shows nothing, neither the player model nor the beast.
        if (player.m_20145_()) {
            return;
        }

        Body body = body(player, beast);
        if (body == null) {
            return;
        }
        TailedBeastEntity entity = body.entity;
        float partial = event.getPartialTick();

        // Mirror the player's position, rotations, hurt time and ground state onto the body.
        entity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        entity.f_20883_ = player.f_20883_;
        entity.f_20884_ = player.f_20884_;
        entity.f_20885_ = player.f_20885_;
        entity.f_20886_ = player.f_20886_;
        entity.m_146922_(player.m_146908_());
        entity.f_19859_ = player.f_19859_;
        entity.m_146926_(player.m_146909_());
        entity.f_19860_ = player.f_19860_;
        entity.f_20916_ = player.f_20916_;
        entity.m_6853_(player.m_20096_());

        PoseStack pose = event.getPoseStack();
        pose.m_85836_();
        float scale = FullBeastForm.scale(beast);
        // The scale is pushed on the pose and popped below, so it does not leak into later
        // renders.
        pose.m_85841_(scale, scale, scale);
        EntityRenderer<? super TailedBeastEntity> renderer = Minecraft.m_91087_().m_91290_().m_114382_(entity);
        renderer.m_7392_(entity, player.m_5675_(partial), partial, pose, event.getMultiBufferSource(), event.getPackedLight());
        pose.m_85849_();
    }

    /**
     * The first-person hand is hidden while the local player is a beast.
     */
    @SubscribeEvent
    public static void hand(RenderHandEvent event) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null && beastOf(player) != null) {
            event.setCanceled(true);
        }
    }
}
