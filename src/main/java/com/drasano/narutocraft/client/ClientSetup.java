/*
 * Sets up the client half of the mod during loading: builds the key mappings and registers them,
 * adds the HUD overlays, particle providers, an animation reload listener, model layers and entity
 * renderers, and hooks up the config screen. The key mappings are static fields, so they exist
 * once the class loads and other client code reads them directly; each registration method hands
 * objects built here or in other client classes to the matching loading event. The events fire in
 * loading order, and none of these methods calls another.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.client.anim.NinjaAnimations;
import com.drasano.narutocraft.jutsu.FullBeastForm;
import com.drasano.narutocraft.registry.ModEntities;
import com.drasano.narutocraft.registry.ModParticles;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Runs only on the client and listens on the mod bus, so each handler below fires during mod
 * loading rather than during play.
 */
@Mod.EventBusSubscriber(modid = "narutocraft", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    /**
     * Translation key for the section that groups every mapping from this class on the controls
     * screen.
     */
    public static final String CATEGORY = "key.categories.narutocraft";
    public static final KeyMapping CAST = key("cast", GLFW.GLFW_KEY_K);
    public static final KeyMapping CYCLE = key("cycle", GLFW.GLFW_KEY_J);
    public static final KeyMapping CHARGE = key("charge", GLFW.GLFW_KEY_H);
    public static final KeyMapping DASH = key("dash", GLFW.GLFW_KEY_B);
    public static final KeyMapping GUARD = key("guard", GLFW.GLFW_KEY_Y);
    public static final KeyMapping MODE = key("mode", GLFW.GLFW_KEY_O);
    public static final KeyMapping BATTLE = key("battle_mode", GLFW.GLFW_KEY_I);
    public static final KeyMapping MENU = key("ninja_menu", GLFW.GLFW_KEY_U);
    /**
     * -1 is GLFW's unknown-key code, so the tracker mapping starts unbound until the player
     * assigns a key.
     */
    public static final KeyMapping TRACKER = key("tracker", -1);
    public static final KeyMapping QUESTS = key("quest_book", GLFW.GLFW_KEY_SEMICOLON);

    /**
     * Thirteen seal mappings, all on numeric keypad keys; they are registered in this array order.
     */
    public static final KeyMapping[] SEAL_KEYS = {
            key("seal.rat", GLFW.GLFW_KEY_KP_1),
            key("seal.ox", GLFW.GLFW_KEY_KP_2),
            key("seal.tiger", GLFW.GLFW_KEY_KP_3),
            key("seal.hare", GLFW.GLFW_KEY_KP_4),
            key("seal.dragon", GLFW.GLFW_KEY_KP_5),
            key("seal.snake", GLFW.GLFW_KEY_KP_6),
            key("seal.horse", GLFW.GLFW_KEY_KP_7),
            key("seal.ram", GLFW.GLFW_KEY_KP_8),
            key("seal.monkey", GLFW.GLFW_KEY_KP_9),
            key("seal.bird", GLFW.GLFW_KEY_KP_0),
            key("seal.dog", GLFW.GLFW_KEY_KP_DECIMAL),
            key("seal.boar", GLFW.GLFW_KEY_KP_ADD),
            key("seal.cross", GLFW.GLFW_KEY_KP_MULTIPLY)
    };

    /**
     * Prefixes the name with "key.narutocraft." to make the translation key, and limits the
     * conflict check to in-game use so these keys may share a key with menu bindings.
     */
    private static KeyMapping key(String name, int key) {
        return new KeyMapping("key.narutocraft." + name, KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM, key, CATEGORY);
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // The setup event runs off the main thread, so registerLayer is queued with enqueueWork to
        // run later on the main thread.
        event.enqueueWork(ClientAnimations::registerLayer);
        // Jutsu code reaches FullBeastRenderer.beastOf through this static field, which is
        // assigned only in this client-only handler.
        FullBeastForm.clientLookup = FullBeastRenderer::beastOf;
        // The Mods list's Config button opens the mod's settings screen.
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new NarutoConfigScreen(parent)));
    }

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // Only mappings listed here or in SEAL_KEYS get registered; a new key field must be added
        // to this array to show up in the controls screen.
        for (KeyMapping key : new KeyMapping[]{CAST, CYCLE, CHARGE, DASH, GUARD, MODE, BATTLE, MENU, TRACKER, QUESTS})
            event.register(key);
        for (KeyMapping key : SEAL_KEYS) event.register(key);
    }

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // The mode vision overlay draws below the hotbar, so the hotbar stays on top of it; the
        // chakra and tutorial layers draw above it.
        event.registerBelow(VanillaGuiOverlay.HOTBAR.id(), "mode_vision", ModeOverlay::render);
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "chakra", ChakraHud::render);
        event.registerAbove(VanillaGuiOverlay.CHAT_PANEL.id(), "dialogue", DialogueBox::render);
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "tutorial", Tutorial::render);
    }

    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // Each sprite-based particle type gets its own provider with a fixed NarutoParticle.Style,
        // so the style values decide how that particle looks and moves.
        event.registerSpriteSet(ModParticles.CHAKRA_SWIRL.get(), s ->
                new NarutoParticle.Provider(s, new NarutoParticle.Style(12, 0.25f, 1.2f, -0.02f, true, 0f, true)));
        event.registerSpriteSet(ModParticles.SLASH.get(), s ->
                new NarutoParticle.Provider(s, new NarutoParticle.Style(6, 1.4f, 1.3f, 0f, true, 0f, true)));
        event.registerSpriteSet(ModParticles.SHOCKWAVE.get(), s ->
                new NarutoParticle.Provider(s, new NarutoParticle.Style(10, 1.2f, 2.5f, 0f, true, 0f, true)));
        event.registerSpriteSet(ModParticles.SPARK.get(), s ->
                new NarutoParticle.Provider(s, new NarutoParticle.Style(6, 0.3f, 1.0f, 0f, true, 0f, false)));
        event.registerSpriteSet(ModParticles.BLACK_FLAME.get(), s ->
                new NarutoParticle.Provider(s, new NarutoParticle.Style(18, 0.35f, 0.6f, -0.03f, false, 0f, true)));
        event.registerSpriteSet(ModParticles.FIRE.get(), s ->
                new NarutoParticle.Provider(s, new NarutoParticle.Style(14, 0.35f, 0.5f, -0.03f, true, 0f, true)));
        event.registerSpriteSet(ModParticles.IMPACT.get(), s ->
                new NarutoParticle.Provider(s, new NarutoParticle.Style(6, 1.0f, 1.6f, 0f, true, 0f, false)));
        event.registerSpriteSet(ModParticles.LEAF.get(), s ->
                new NarutoParticle.Provider(s, new NarutoParticle.Style(40, 0.12f, 1.0f, 0.02f, false, 1f, true)));
        event.registerSpriteSet(ModParticles.SAND.get(), s ->
                new NarutoParticle.Provider(s, new NarutoParticle.Style(20, 0.30f, 1.5f, 0.03f, false, 0f, true)));
        event.registerSpriteSet(ModParticles.POOF.get(), s ->
                new NarutoParticle.Provider(s, new NarutoParticle.Style(16, 0.50f, 1.8f, -0.01f, false, 0f, true)));
        event.registerSpriteSet(ModParticles.WATER.get(), s ->
                new NarutoParticle.Provider(s, new NarutoParticle.Style(16, 0.30f, 0.8f, 0.06f, false, 0f, true)));
        // GLOW is registered with its own provider and no sprite set.
        event.registerSpecial(ModParticles.GLOW.get(), new GlowParticle.Provider());
    }

    @SubscribeEvent
    public static void registerReloadListeners(RegisterClientReloadListenersEvent event) {
        // Adding NinjaAnimations as a reload listener lets it reload its data each time client
        // resources reload.
        event.registerReloadListener(NinjaAnimations.INSTANCE);
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Layer definitions have to be registered before the renderers that bake them are built in
        // the next event.
        BeastModel.registerLayers(event);
        event.registerLayerDefinition(AccessoryModel.LAYER, AccessoryModel::create);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Every entity type in each map gets a renderer: each shinobi profile shares
        // ShinobiRenderer, while tailed beasts and summons share BeastRenderer and are told apart
        // only by the id passed in.
        ModEntities.SHINOBI.forEach((profile, type) ->
                event.registerEntityRenderer(type.get(), ShinobiRenderer::new));
        ModEntities.TAILED_BEASTS.forEach((beast, type) ->
                event.registerEntityRenderer(type.get(), ctx -> new BeastRenderer<>(ctx, beast.id)));
        ModEntities.SUMMONS.forEach((animal, type) ->
                event.registerEntityRenderer(type.get(), ctx -> new BeastRenderer<>(ctx, animal.id)));
        event.registerEntityRenderer(ModEntities.SHADOW_CLONE.get(), ShadowCloneRenderer::new);
        event.registerEntityRenderer(ModEntities.SUSANOO.get(), SusanooRenderer::new);
        event.registerEntityRenderer(ModEntities.CHAKRA_EFFECT.get(), ChakraEffectRenderer::new);
        event.registerEntityRenderer(ModEntities.JUTSU_PROJECTILE.get(), JutsuProjectileRenderer::new);
        // Kunai and shuriken reuse the vanilla thrown-item renderer, which draws the entity's item
        // as a flat sprite.
        event.registerEntityRenderer(ModEntities.KUNAI.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.SHURIKEN.get(), ThrownItemRenderer::new);
    }
}
