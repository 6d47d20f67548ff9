/*
 * Keeps a client-side map from entity id to the latest visual packet for each player, and turns
 * each entry into the eye and cloak textures that the render layers draw. set stores or removes an
 * entry as a packet arrives, and refreshes the player when their tailed beast changes. visual,
 * mode, eyes and cloak read the same map by entity id. Setup registers the inflated cloak mesh and
 * adds the cloak, jinchuriki and eye layers to each player skin renderer, and Events empties the
 * map when the client logs out.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.network.PlayerVisualPacket;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side state for each player's mode-driven visuals (eye colour + chakra cloak).
 * Populated by {@link PlayerVisualPacket}; read by the player layers.
 */
public final class PlayerVisuals {

    private PlayerVisuals() {
    }

    /**
     * Keyed by entity id and holding only the newest packet per entity; an entry stays until a "no
     * visuals" packet for that id arrives or the client logs out.
     */
    private static final Map<Integer, PlayerVisualPacket> VISUALS = new HashMap<>();

    /**
     * The old beast is read before the map is changed, so the check below compares the old entry
     * with the new packet.
     */
    public static void set(PlayerVisualPacket packet) {
        // A change of tailed beast changes the player's size, so their dimensions are refreshed.
        TailedBeast before = FullBeastRenderer.beastOf(VISUALS.get(packet.entityId()));
        // A packet with no mode (negative id) and a zero mode stage means "no visuals", so the entry is
        // removed instead of stored. Any lookup afterwards returns null and every layer draws
        // nothing.
        if (packet.mode() < 0 && packet.modeStage() == 0) {
            // Only this exact pair counts as empty: a packet with mode -1 and modeStage 2 is still
            // stored, so visual() keeps returning it.
            VISUALS.remove(packet.entityId());
        } else {
            VISUALS.put(packet.entityId(), packet);
        }
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // The packet is stored even when no level is loaded or the id is not a loaded Player; in
        // that case only the refresh is skipped.
        if (before != FullBeastRenderer.beastOf(packet) && level != null
                && level.m_6815_(packet.entityId()) instanceof Player p) {
            p.m_6210_();
        }
    }

    /**
     * Raw access to the stored packet, null when the entity has no entry.
     */
    static PlayerVisualPacket visual(int entityId) {
        return VISUALS.get(entityId);
    }

    /**
     * Null when there is no entry, otherwise whatever Mode.byId gives for the stored id.
     */
    static Mode mode(int entityId) {
        PlayerVisualPacket v = VISUALS.get(entityId);
        return v == null ? null : Mode.byId(v.mode());
    }

    /** Eye texture ({@code textures/entity/eyes/*.png}), or null for no override. */
    static ResourceLocation eyes(int entityId) {
        PlayerVisualPacket v = VISUALS.get(entityId);
        Mode mode = v == null ? null : Mode.byId(v.mode());
        if (mode == null) {
            return null;
        }
        // This switch expression has no default, so it must cover every Mode constant; a new
        // constant will not compile here until it gets a case. EIGHT_GATES maps to null and so
        // draws no eye texture.
        String name = switch (mode) {
            // This uses stage(), not modeStage(): stage 2 gives
            // textures/entity/eyes/sharingan_2.png, stage 4 gives mangekyo, and any other value,
            // such as 0 or 5, falls through to eternal_mangekyo.
            case SHARINGAN -> switch (v.stage()) {
                case 1, 2, 3 -> "sharingan_" + v.stage();
                case 4 -> "mangekyo";
                default -> "eternal_mangekyo";
            };
            case RINNEGAN -> "rinnegan";
            case BYAKUGAN -> "byakugan";
            case SAGE -> "sage";
            case BEAST_CLOAK -> "beast";
            case EIGHT_GATES -> null;
        };
        return name == null ? null : NarutoCraft.id("textures/entity/eyes/" + name + ".png");
    }

    /** The chakra-cloak texture ({@code textures/entity/cloak/*.png}), or null for no cloak. Sage/gates only. */
    static ResourceLocation cloak(int entityId) {
        PlayerVisualPacket v = VISUALS.get(entityId);
        Mode mode = v == null ? null : Mode.byId(v.mode());
        if (mode == null) {
            return null;
        }
        String name = switch (mode) {
            case SAGE -> "sage";
            // Gates only gets a cloak from modeStage 1 upward, so stage 0 draws nothing;
            // BEAST_CLOAK falls to the default and gets no cloak texture here.
            case EIGHT_GATES -> v.modeStage() > 0 ? "gates" : null;
            default -> null;
        };
        return name == null ? null : NarutoCraft.id("textures/entity/cloak/" + name + ".png");
    }

    /** The model layer for the cloak armour model. */
    public static final ModelLayerLocation CLOAK_LAYER =
            new ModelLayerLocation(NarutoCraft.id("chakra_cloak"), "main");

    /**
     * The 64 by 64 size must match the layout of the cloak textures. Slim skins bake this same
     * mesh, because addLayers builds every model from this one layer.
     */
    public static LayerDefinition cloakLayer() {
        // The regular player (non-slim) mesh, inflated so it sits over the skin; the cloak texture's
        // transparent areas pass the body straight through.
        return LayerDefinition.m_171565_(PlayerModel.m_170825_(new CubeDeformation(0.45F), false), 64, 64);
    }

    /** Draws {@code textures/entity/eyes/*.png} full-bright over the player's own model.
     *  Registered via {@link net.minecraftforge.client.event.EntityRenderersEvent.AddLayers}. */
    static final class EyesLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

        EyesLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
            super(parent);
        }

        @Override
        public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, AbstractClientPlayer player,
                float limbSwing, float limbAmount, float partialTick, float age, float headYaw, float headPitch) {
            // Skipped when there is no eye texture or while the player is invisible.
            ResourceLocation eyes = eyes(player.m_19879_());
            if (eyes == null || player.m_20145_()) {
                return; // nothing to draw while invisible
            }
            // This draws the parent's own model again, so the eyes already share its current pose
            // without any copying. The fixed light value replaces the light argument, which keeps
            // the eyes full-bright, and the white colour at alpha 1 leaves the texture unchanged.
            this.m_117386_().m_7695_(pose,
                    buffers.m_6299_(RenderType.m_110488_(eyes)),
                    15728880, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        }
    }

    /** Renders {@code textures/entity/cloak/*.png} using the layer texture as a full-body overlay. */
    static final class CloakLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

        private final PlayerModel<AbstractClientPlayer> model;

        CloakLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent,
                PlayerModel<AbstractClientPlayer> model) {
            super(parent);
            this.model = model;
        }

        @Override
        public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, AbstractClientPlayer player,
                float limbSwing, float limbAmount, float partialTick, float age, float headYaw, float headPitch) {
            ResourceLocation cloak = cloak(player.m_19879_());
            if (cloak == null || player.m_20145_()) {
                return;
            }
            // The cloak model follows the player's pose.
            this.m_117386_().m_102872_(model);
            model.m_6839_(player, limbSwing, limbAmount, partialTick);
            model.m_6973_(player, limbSwing, limbAmount, age, headYaw, headPitch);
            copyPose(this.m_117386_(), model);
            // A slow alpha pulse.
            float pulse = 0.55f + 0.20f * Mth.m_14031_(age * 0.35f);
            model.m_7695_(pose, buffers.m_6299_(RenderType.m_234338_(cloak)),
                    15728880, OverlayTexture.f_118083_, 1f, 1f, 1f, pulse);
        }

        /**
         * Only the twelve listed parts are copied; any other part keeps the target model's own
         * pose.
         */
        static void copyPose(PlayerModel<AbstractClientPlayer> from, PlayerModel<AbstractClientPlayer> to) {
            to.f_102808_.m_104315_(from.f_102808_);
            to.f_102810_.m_104315_(from.f_102810_);
            to.f_102811_.m_104315_(from.f_102811_);
            to.f_102812_.m_104315_(from.f_102812_);
            to.f_102813_.m_104315_(from.f_102813_);
            to.f_102814_.m_104315_(from.f_102814_);
            to.f_102809_.m_104315_(from.f_102809_);
            to.f_103378_.m_104315_(from.f_103378_);
            to.f_103375_.m_104315_(from.f_103375_);
            to.f_103374_.m_104315_(from.f_103374_);
            to.f_103377_.m_104315_(from.f_103377_);
            to.f_103376_.m_104315_(from.f_103376_);
        }
    }

    /**
     * Runs on the mod bus and only on the client.
     */
    @Mod.EventBusSubscriber(modid = "narutocraft", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class Setup {
        private Setup() {
        }

        @SubscribeEvent
        public static void layers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(CLOAK_LAYER, PlayerVisuals::cloakLayer);
        }

        @SubscribeEvent
        public static void addLayers(EntityRenderersEvent.AddLayers event) {
            // Each skin type gets its own cloak and jinchuriki models baked from CLOAK_LAYER, so
            // those two layers never share pose state. A skin with no renderer is skipped. The
            // eyes layer is added last, so it draws after the cloak and the beast body.
            for (String skin : event.getSkins()) {
                LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer = event.getSkin(skin);
                if (renderer == null) {
                    continue;
                }
                renderer.m_115326_(new CloakLayer(renderer,
                        new PlayerModel<>(event.getEntityModels().m_171103_(CLOAK_LAYER), skin.equals("slim"))));
                // The tailed beast's body.
                renderer.m_115326_(new JinchurikiLayer(renderer,
                        new PlayerModel<>(event.getEntityModels().m_171103_(CLOAK_LAYER), skin.equals("slim"))));
                // Sharingan/Rinnegan/etc eyes.
                renderer.m_115326_(new EyesLayer(renderer));
            }
        }
    }

    /**
     * Without a bus argument this subscribes to the game event bus, which is where the logout
     * event is fired.
     */
    @Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
    public static final class Events {
        private Events() {
        }

        @SubscribeEvent
        public static void loggedOut(ClientPlayerNetworkEvent.LoggingOut event) {
            // Entity ids only hold within one session, so entries are dropped to keep a later
            // session from matching them to unrelated entities.
            VISUALS.clear();
        }
    }
}
