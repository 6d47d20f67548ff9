// Stand-in for the integrated client (Minecraft's client main loop with Forge's client hooks): the local player, keys, screens, HUD, client commands, renderers and particles.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;

/**
 * The client half of the integrated game. The server runs in the same process, so instead of
 * packets for movement, chunks and entities the client reads the server's state: each tick the
 * local player mirrors its server twin (position, rotation, motion, health, abilities, inventory,
 * effects, advancements) and the client level shows the server level's blocks and entities. The
 * keys work the other way: the console presses key mappings, and walking, jumping, sneaking, sprinting,
 * the hotbar, swapping hands, attack and use reach the server player as the client's packets would. Each tick is
 * followed by one frame: entity renderers and their layers, the level render stages, particles,
 * the HUD overlays and the open screen, all into sinks that keep no vertices; the text drawn is kept.
 */
public final class ClientHost implements Console.Client {
    /**
     * Always 1 here, so each frame shows the tick's end state; the game interpolates by the time
     * since the last tick.
     */
    private static final float PARTIAL_TICK = 1F;
    /**
     * A fixed radius here; the game's varies with each entity's size and the options.
     */
    private static final double RENDER_DISTANCE = 64;

    // Registered once per process, like the game's registries: the client's registration events run at its first join.
    private static boolean registered;
    private static ResourceManager assets;
    private static final List<NamedGuiOverlay> OVERLAYS = new ArrayList<>();
    private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();

    private final Minecraft mc = Minecraft.m_91087_();
    private final ForgeGui forgeGui = new ForgeGui();
    private Console console;
    private ServerPlayer twin;
    private ClientPacketListener connection;
    private List<String> hudTexts = List.of();
    private int mouseX = -1, mouseY = -1;
    private boolean sneaking, sprinting;
    private Vec3 mirroredMotion = Vec3.f_82478_; // the twin's motion, on-ground and fall as mirror() gave them to the local player
    private boolean mirroredOnGround;
    private float mirroredFall;
    private double fieldOfView = 70.0;

    @Override
    public void attach(Console console) { this.console = console; }

    // ------------------------------------------------------------------ joining

    @Override
    public void join(ServerPlayer player) {
        registerOnce();
        KeyMapping.releaseAll();
        twin = player;
        connection = new ClientPacketListener(player.f_8924_.m_206579_(), Mixins.create(ClientAdvancements.class)); // server.registryAccess()
        connection.addPlayerInfo(new PlayerInfo(player.m_36316_(), false)); // getGameProfile()
        mc.setUp(assets, connection);
        makePlayer();
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(mc.f_91074_));
        Compat.clientStart(console.mod); // JEI and Jade start with the world: their plug-ins are called
    }

    @Override
    public void respawned(ServerPlayer player) {
        twin = player;
        makePlayer();
        if (mc.f_91080_ instanceof DeathScreen) mc.m_91152_(null); // setScreen: the Respawn button closes the death screen
    }

    @Override
    public void leave() {
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(mc.f_91074_));
        mc.m_91152_(null);
        mc.f_91061_.clear();
        mc.m_91397_().m_120186_(); // getMusicManager().stopPlaying
        mc.runAllTasks(true); // packets still on their way to the old world's client
        mc.f_91074_ = null;
        mc.f_91073_ = null;
        mc.setUp(assets, null);
        KeyMapping.releaseAll();
    }

    /** The client level of the twin's dimension and a new local player in it (as the login and respawn packets make them). */
    private void makePlayer() {
        ClientLevel level = new ClientLevel(twin.m_284548_()); // serverLevel()
        LocalPlayer local = new LocalPlayer(level, twin.m_36316_(), connection);
        local.m_20234_(twin.m_19879_()); // setId(getId()): the server's entity ids reach the client
        mc.f_91073_ = level;
        mc.f_91074_ = local;
        mc.m_91118_(null); // setCameraEntity: the player again
        sneaking = sprinting = false;
        mirror();
    }

    /** The client posts its registration events on its first start: keys, overlays, particles, models, renderers, layers, reload listeners, client commands. */
    private static void registerOnce() {
        if (registered) return;
        registered = true;
        Minecraft mc = Minecraft.m_91087_();
        ModLoader mod = loaded();
        assets = new MultiPackResourceManager(PackType.CLIENT_RESOURCES, Thread.currentThread().getContextClassLoader());
        mc.setUp(assets, null);

        mod.postMod(new RegisterKeyMappingsEvent(new ArrayList<>()));
        mod.postMod(new RegisterGuiOverlaysEvent(OVERLAYS));

        Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
        Map<ParticleType<?>, Function<SpriteSet, ? extends ParticleProvider<?>>> spriteSets = new HashMap<>();
        mod.postMod(new RegisterParticleProvidersEvent(providers, spriteSets));
        mc.f_91061_.register(providers, spriteSets, assets);

        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
        mod.postMod(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        layers.forEach((location, definition) -> mc.entityModels().register(location, definition.get()));

        EntityRenderDispatcher dispatcher = mc.m_91290_();
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(dispatcher, mc.entityModels());
        Map<EntityType<?>, EntityRendererProvider<?>> renderers = new LinkedHashMap<>();
        mod.postMod(new EntityRenderersEvent.RegisterRenderers(renderers));
        renderers.forEach((type, provider) -> dispatcher.register(type, provider.m_174009_(context))); // create
        Map<String, EntityRenderer<? extends Player>> skins = new LinkedHashMap<>();
        skins.put("default", new PlayerRenderer(context, false));
        skins.put("slim", new PlayerRenderer(context, true));
        mod.postMod(new EntityRenderersEvent.AddLayers(skins, mc.entityModels()));
        skins.forEach((model, renderer) -> dispatcher.registerSkin(model, (PlayerRenderer) renderer));

        List<PreparableReloadListener> listeners = new ArrayList<>();
        mod.postMod(new RegisterClientReloadListenersEvent(listeners));
        PreparableReloadListener.PreparationBarrier barrier = CompletableFuture::completedFuture;
        for (PreparableReloadListener l : listeners)
            l.m_5540_(barrier, assets, ProfilerFiller.f_18143_, ProfilerFiller.f_18143_, Runnable::run, Runnable::run).join(); // reload(..., EMPTY, EMPTY, ...)

        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(COMMANDS));
        // Forge's own client command: the Mods list's "Config" button, as /config MODID (opens the mod's ConfigScreenFactory screen).
        COMMANDS.register(Commands.m_82127_("config").then(Commands.m_82129_("mod", StringArgumentType.word()).executes(c -> { // literal, argument
            String modId = StringArgumentType.getString(c, "mod");
            var factory = ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class);
            if (!modId.equals(mod.modId) || factory.isEmpty()) {
                c.getSource().m_81352_(Component.m_237113_("No config screen for " + modId)); // sendFailure
                return 0;
            }
            Minecraft m = Minecraft.m_91087_();
            m.m_91152_(factory.get().screenFunction().apply(m, m.f_91080_)); // setScreen(factory(minecraft, parent))
            return 1;
        })));
    }

    private static ModLoader loaded() {
        try { return ModLoader.load(); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ------------------------------------------------------------------ ticks

    @Override
    public void tick() {
        if (mc.f_91074_ == null) return;
        try {
            mirror();
            mc.runAllTasks(false); // the packets received since the last tick
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            movedByClient();
            mc.f_91065_.m_193832_(mc.m_91104_()); // gui.tick(isPaused)
            if (mc.f_91080_ != null) mc.f_91080_.m_86600_(); // screen.tick
            mc.m_91397_().m_120183_(); // getMusicManager().tick
            mc.m_91106_().m_120389_(mc.m_91104_()); // soundManager.tick(isPaused)
            handleKeybinds();
            movementInput();
            mc.f_91061_.m_107388_(); // particleEngine.tick
            for (AbstractClientPlayer p : mc.f_91073_.m_6907_()) dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess.tick(p);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            if (mc.f_91074_ != null) frame();
        } catch (RuntimeException e) {
            System.out.println("[client] error in a client tick or frame: " + e);
            e.printStackTrace(System.out);
            throw e;
        }
    }

    /** The local player takes its server twin's state, as the server's packets would bring it; a dimension change makes a new client level. */
    private void mirror() {
        if (mc.f_91073_.server() != twin.m_9236_()) { makePlayer(); return; } // level()
        LocalPlayer local = mc.f_91074_;
        mc.f_91073_.sync();
        Vec3 pos = twin.m_20182_();
        local.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); // setPos
        local.f_19854_ = twin.f_19854_; local.f_19855_ = twin.f_19855_; local.f_19856_ = twin.f_19856_; // xo, yo, zo
        local.m_146922_(twin.m_146908_()); local.m_146926_(twin.m_146909_()); // setYRot(getYRot), setXRot(getXRot)
        local.f_19859_ = twin.f_19859_; local.f_19860_ = twin.f_19860_; // yRotO, xRotO
        local.f_20885_ = twin.f_20885_; local.f_20886_ = twin.f_20886_; local.f_20883_ = twin.f_20883_; local.f_20884_ = twin.f_20884_; // head and body turn
        local.m_20256_(twin.m_20184_()); // setDeltaMovement(getDeltaMovement)
        local.m_6853_(twin.m_20096_()); // setOnGround(onGround)
        local.f_19862_ = twin.f_19862_; local.f_19789_ = twin.f_19789_; // horizontalCollision, fallDistance
        mirroredMotion = local.m_20184_(); mirroredOnGround = local.m_20096_(); mirroredFall = local.f_19789_;
        local.f_19797_ = twin.f_19797_; // tickCount
        local.m_21051_(Attributes.f_22276_).m_22100_(twin.m_21233_()); // getAttribute(MAX_HEALTH).setBaseValue(getMaxHealth)
        local.m_21153_(twin.m_21223_()); // setHealth(getHealth)
        local.f_20916_ = twin.f_20916_; local.f_20919_ = twin.f_20919_; // hurtTime, deathTime
        local.m_6842_(twin.m_20145_()); // setInvisible(isInvisible)
        local.m_20260_(twin.m_6144_()); local.m_6858_(twin.m_20142_()); // setShiftKeyDown, setSprinting
        var from = twin.m_150110_(); var to = local.m_150110_(); // getAbilities
        to.f_35934_ = from.f_35934_; to.f_35935_ = from.f_35935_; to.f_35936_ = from.f_35936_; to.f_35937_ = from.f_35937_; // invulnerable, flying, mayfly, instabuild
        var inv = twin.m_150109_(); // getInventory
        for (int i = 0; i < inv.m_6643_(); i++) { // the client keeps its own copies of the stacks
            ItemStack theirs = inv.m_8020_(i), mine = local.m_150109_().m_8020_(i); // getItem
            if (!ItemStack.m_150942_(theirs, mine) || theirs.m_41613_() != mine.m_41613_()) local.m_150109_().m_6836_(i, theirs.m_41777_()); // isSameItemSameTags, getCount, setItem(copy)
        }
        local.m_150109_().f_35977_ = inv.f_35977_; // selected
        mirrorEffects(local);
        connection.m_105145_().update(twin.f_8924_.m_129889_().m_136028_(), twin.m_8960_()::m_135996_); // advancements: getAllAdvancements, getOrStartProgress
        if (twin.openedBook != null) { // the open-book packet: the reader shows the book in that hand
            mc.m_91152_(new BookViewScreen(new BookViewScreen.WrittenBookAccess(local.m_21120_(twin.openedBook)))); // setScreen, getItemInHand
            twin.openedBook = null;
        }
        // The title is fixed text here, not the server's death message, and hardcore is always
        // false.
        if (twin.m_21224_() && !(mc.f_91080_ instanceof DeathScreen)) mc.m_91152_(new DeathScreen(Component.m_237113_(twin.m_36316_().getName() + " died"), false)); // isDeadOrDying
    }

    private void mirrorEffects(LocalPlayer local) {
        for (MobEffectInstance e : List.copyOf(local.m_21220_())) if (!twin.m_21023_(e.m_19544_())) local.m_21195_(e.m_19544_()); // getActiveEffects, hasEffect, removeEffect
        for (MobEffectInstance e : twin.m_21220_()) {
            MobEffectInstance mine = local.m_21124_(e.m_19544_()); // getEffect
            if (mine != null && mine.m_19564_() == e.m_19564_() && mine.m_19557_() == e.m_19557_()) continue; // amplifier, duration
            local.m_21195_(e.m_19544_());
            local.m_7292_(new MobEffectInstance(e)); // addEffect
        }
    }

    /** The client moves its own player: what the client tick changed of the local player's motion, on-ground and fall reaches the twin, as the move packet does. */
    private void movedByClient() {
        LocalPlayer local = mc.f_91074_;
        if (local == null) return;
        if (!local.m_20184_().equals(mirroredMotion)) twin.m_20256_(local.m_20184_()); // getDeltaMovement, setDeltaMovement
        if (local.m_20096_() != mirroredOnGround) twin.m_6853_(local.m_20096_()); // onGround, setOnGround
        if (local.f_19789_ != mirroredFall) twin.f_19789_ = local.f_19789_; // fallDistance
    }

    /** The keys vanilla reads itself: the hotbar slots, swapping hands, attack and use (Forge's InteractionKeyMappingTriggered may cancel them). */
    private void handleKeybinds() {
        if (mc.f_91080_ != null) return;
        KeyMapping[] hotbar = mc.f_91066_.f_92056_;
        for (int i = 0; i < hotbar.length; i++) while (hotbar[i].m_90859_()) twin.m_150109_().f_35977_ = i; // consumeClick; the carried-item packet
        // Swaps even in spectator mode; the game's server ignores the swap key for spectators.
        while (mc.f_91066_.f_92093_.m_90859_()) { // keySwapOffhand: the server swaps the main-hand and off-hand stacks
            ItemStack off = twin.m_21206_(); // getOffhandItem
            twin.m_21008_(net.minecraft.world.InteractionHand.OFF_HAND, twin.m_21205_()); // setItemInHand(getMainHandItem)
            twin.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, off);
        }
        while (mc.f_91066_.f_92096_.m_90859_()) { // keyAttack
            InputEvent.InteractionKeyMappingTriggered event = new InputEvent.InteractionKeyMappingTriggered(0);
            if (MinecraftForge.EVENT_BUS.post(event)) continue;
            Entity target = lookedAt();
            if (target != null) run("attack " + target.m_19879_());
            else twin.m_6674_(net.minecraft.world.InteractionHand.MAIN_HAND); // swing
        }
        while (mc.f_91066_.f_92095_.m_90859_()) { // keyUse
            if (!MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(1))) run("use");
        }
    }

    @Override
    public void useItem() {
        if (mc.f_91074_ == null) return;
        mirror();
        mc.f_91074_.m_21205_().m_41720_().m_7203_(mc.f_91073_, mc.f_91074_, net.minecraft.world.InteractionHand.MAIN_HAND); // getMainHandItem().getItem().use(level, player, hand)
    }

    private void run(String line) {
        try { if (console != null) console.run(line); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** The entity under the crosshair within the 3-block attack reach, or null. */
    private Entity lookedAt() {
        // Reach is 3 even in creative, where the game picks entities farther off.
        Vec3 eye = twin.m_146892_(), end = eye.m_82549_(twin.m_20154_().m_82490_(3)); // getEyePosition, add(getLookAngle().scale(3))
        Entity best = null;
        double bestDist = Double.MAX_VALUE;
        for (Entity e : twin.m_9236_().m_6249_(twin, new AABB(eye, end).m_82400_(1), Entity::m_6087_)) { // getEntities(.., isPickable)
            var hit = e.m_20191_().m_82371_(eye, end); // getBoundingBox().clip
            if (hit.isPresent() && hit.get().m_82557_(eye) < bestDist) { best = e; bestDist = hit.get().m_82557_(eye); } // distanceToSqr
        }
        return best;
    }

    /**
     * The movement keys become the local player's input (Forge lets mods change it): forward/back and
     * left/right give impulses of 1 or -1 (0.3 of that sneaking). The player walks by them, jumps and
     * sneaks; the sprint key starts a sprint while walking forward (with food above 6), which lasts
     * until it stops walking forward or runs into a wall.
     */
    private void movementInput() {
        LocalPlayer local = mc.f_91074_;
        boolean inGame = mc.f_91080_ == null;
        var keys = mc.f_91066_;
        Input input = local.f_108618_;
        input.f_108568_ = inGame && keys.f_92085_.m_90857_(); input.f_108569_ = inGame && keys.f_92087_.m_90857_(); // up, down: keyUp, keyDown isDown
        input.f_108570_ = inGame && keys.f_92086_.m_90857_(); input.f_108571_ = inGame && keys.f_92088_.m_90857_(); // left, right: keyLeft, keyRight
        input.f_108572_ = inGame && keys.f_92089_.m_90857_(); // jumping: keyJump.isDown
        input.f_108573_ = inGame && keys.f_92090_.m_90857_(); // shiftKeyDown: keyShift.isDown
        // Swift Sneak is ignored: sneaking always keeps 0.3 of the impulse.
        float slow = input.f_108573_ ? 0.3F : 1F;
        input.f_108567_ = (input.f_108568_ == input.f_108569_ ? 0F : input.f_108568_ ? 1F : -1F) * slow; // forwardImpulse
        input.f_108566_ = (input.f_108570_ == input.f_108571_ ? 0F : input.f_108570_ ? 1F : -1F) * slow; // leftImpulse
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(local, input));
        twin.f_20900_ = input.f_108566_ * 0.98F; twin.f_20902_ = input.f_108567_ * 0.98F; // xxa, zza
        twin.m_6862_(input.f_108572_); // setJumping
        if (input.f_108573_ != sneaking) twin.m_20260_(sneaking = input.f_108573_); // setShiftKeyDown
        boolean forward = input.f_108567_ >= 0.8F;
        // Blindness and using an item don't stop a sprint from starting here, as they do in the
        // game.
        boolean sprint = sprinting ? forward && !local.f_19862_ // horizontalCollision
                : inGame && keys.f_92091_.m_90857_() && forward && (twin.m_36324_().m_38702_() > 6 || twin.m_150110_().f_35936_); // keySprint, getFoodLevel, mayfly
        if (sprint != sprinting) twin.m_6858_(sprinting = sprint); // setSprinting
    }

    /** One frame: camera, entities with their renderers and layers, level stages, particles, the hand, the HUD and the screen. */
    private void frame() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, PARTIAL_TICK));
        Entity cameraEntity = mc.m_91288_(); // getCameraEntity
        MinecraftForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(PARTIAL_TICK, cameraEntity.m_146908_(), cameraEntity.m_146909_(), 0F));
        ViewportEvent.ComputeFov fov = new ViewportEvent.ComputeFov(PARTIAL_TICK, 70.0); // the game's field of view, 70 degrees
        MinecraftForge.EVENT_BUS.post(fov);
        if (fov.getFOV() != fieldOfView) System.out.println(String.format(Locale.ROOT, "[camera] field of view %.1f", fieldOfView = fov.getFOV())); // nothing is drawn: a change is printed
        Camera camera = mc.f_91063_.m_109153_(); // gameRenderer.getMainCamera
        Vec3 cam = camera.m_90583_(); // getPosition
        PoseStack pose = new PoseStack();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_(); // renderBuffers().bufferSource()
        EntityRenderDispatcher dispatcher = mc.m_91290_();
        for (Entity e : mc.f_91073_.m_104735_()) { // entitiesForRendering
            if (e.m_20182_().m_82557_(cam) > RENDER_DISTANCE * RENDER_DISTANCE) continue;
            render(dispatcher.m_114382_(e), e, cam, pose, buffers);
        }
        // Only two of Forge's level stages are posted; the game also posts ones such as AFTER_SKY,
        // AFTER_ENTITIES and AFTER_WEATHER.
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, pose, PARTIAL_TICK, camera));
        mc.f_91061_.m_107336_(camera, PARTIAL_TICK); // particleEngine.render
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, pose, PARTIAL_TICK, camera));
        // Posted once with no hand here, where the game posts one per hand.
        if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON) MinecraftForge.EVENT_BUS.post(new RenderHandEvent()); // getCameraType
        buffers.m_109911_(); // endBatch

        GuiGraphics hud = new GuiGraphics();
        int width = mc.m_91268_().m_85445_(), height = mc.m_91268_().m_85446_(); // getWindow().getGuiScaledWidth/Height
        if (!mc.f_91066_.f_92062_) { // hideGui
            // No RenderGuiEvent.Pre and no overlay Post event are posted here, unlike the game.
            for (NamedGuiOverlay overlay : OVERLAYS)
                if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(overlay))) overlay.overlay().render(forgeGui, hud, PARTIAL_TICK, width, height);
            MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(mc.m_91268_(), hud, PARTIAL_TICK));
        }
        hudTexts = hud.texts();
        if (mc.f_91080_ != null) renderScreen(mc.f_91080_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, PARTIAL_TICK));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity> void render(EntityRenderer<? super T> renderer, T e, Vec3 cam, PoseStack pose, MultiBufferSource buffers) {
        pose.m_85836_(); // pushPose
        Vec3 at = e.m_20182_(); // position
        pose.m_85837_(at.f_82479_ - cam.f_82479_, at.f_82480_ - cam.f_82480_, at.f_82481_ - cam.f_82481_); // translate
        // Every entity is lit at full light, where the game uses its block and sky light.
        renderer.m_7392_(e, e.m_146908_(), PARTIAL_TICK, pose, buffers, 0xF000F0); // render(entity, yaw, partialTick, pose, buffers, full light)
        pose.m_85849_(); // popPose
    }

    /** The screen's own drawing and Forge's post-render event, into a fresh GuiGraphics; returns what was drawn. */
    private List<GuiGraphics.Drawn> renderScreen(Screen screen) {
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, mouseX, mouseY, PARTIAL_TICK); // render
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, g));
        return g.drawn();
    }

    // ------------------------------------------------------------------ client commands

    @Override
    public boolean command(String line) {
        String text = line.startsWith("/") ? line.substring(1) : line;
        String root = text.split(" ", 2)[0];
        if (COMMANDS.getRoot().getChild(root) == null) return false;
        CommandSource chat = message -> mc.f_91074_.m_5661_(message, false); // displayClientMessage: the client's chat
        CommandSourceStack source = new CommandSourceStack(chat, mc.f_91074_.m_20182_(), null, 0, mc.f_91074_.m_36316_().getName(),
                mc.f_91074_.m_7755_(), null, mc.f_91074_);
        try {
            COMMANDS.execute(text, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage())); // sendFailure
        }
        return true;
    }

    // ------------------------------------------------------------------ the console's client verbs

    @Override
    public boolean run(String[] a) throws Exception {
        switch (a[0]) {
            case "key" -> key(a);
            case "screen" -> printScreen();
            case "click" -> click(String.join(" ", java.util.Arrays.copyOfRange(a, 1, a.length)));
            case "close" -> {
                if (mc.f_91080_ == null) System.out.println("[client] no screen is open");
                else mc.f_91080_.m_7933_(256, 0, 0); // keyPressed(Escape)
            }
            case "hud" -> printHud();
            case "type" -> type(String.join(" ", java.util.Arrays.copyOfRange(a, 1, a.length)));
            case "scroll" -> scroll(a.length > 1 ? Integer.parseInt(a[1]) : -1);
            default -> { return false; }
        }
        return true;
    }

    /** key NAME[+NAME...] [N|down|up]: press the keys, hold them N ticks (default 1), release them, one more tick; down/up: press or release only. */
    private void key(String[] a) {
        if (a.length < 2) { System.out.println("[client] usage: key NAME[+NAME...] [TICKS]"); return; }
        List<KeyMapping> keys = new ArrayList<>();
        for (String name : a[1].split("\\+")) {
            KeyMapping k = mapping(name);
            if (k == null) { System.out.println("[client] no key mapping " + name); return; }
            keys.add(k);
        }
        if (a.length > 2 && (a[2].equals("down") || a[2].equals("up"))) { // held across lines: ticks run by later lines
            for (KeyMapping k : keys) press(k, a[2].equals("down"));
            return;
        }
        int ticks = a.length > 2 ? Integer.parseInt(a[2]) : 1;
        for (KeyMapping k : keys) press(k, true);
        console.tick(ticks);
        for (KeyMapping k : keys) press(k, false);
        console.tick(1);
    }

    /** A mapping by its name (key.narutocraft.cast), or by the end of its name (cast, jump, hotbar.1, seal.rat). */
    private static KeyMapping mapping(String name) {
        KeyMapping exact = KeyMapping.byName(name);
        if (exact != null) return exact;
        KeyMapping found = null;
        for (KeyMapping k : KeyMapping.all()) {
            if (!k.name().endsWith("." + name)) continue;
            if (found != null) return null;
            found = k;
        }
        return found;
    }

    /** With a screen open the key goes to the screen (mappings are not pressed); a release always lets the mapping go. */
    private void press(KeyMapping key, boolean down) {
        Screen screen = mc.f_91080_;
        // Only shift is passed as a modifier; control and alt never are, unlike the game.
        int modifiers = mc.f_91066_.f_92090_.m_90857_() ? 1 : 0; // shift held
        if (screen != null && !key.isMouse()) {
            if (down) screen.m_7933_(key.keyCode(), 0, modifiers); // keyPressed
            else screen.m_7920_(key.keyCode(), 0, modifiers); // keyReleased
        }
        if (!down || screen == null) key.press(down);
    }

    /** type TEXT: the characters go to the open screen's focused widget (a text field focused by a click), one by one. */
    private void type(String text) {
        Screen screen = mc.f_91080_;
        if (screen == null) { System.out.println("[client] no screen is open"); return; }
        boolean taken = false;
        for (char ch : text.toCharArray()) taken |= screen.m_5534_(ch, 0); // charTyped
        System.out.println("[client] typed \"" + text + "\"" + (taken ? "" : " (nothing took it)"));
    }

    /** scroll N: the mouse wheel turns N notches (up positive, down negative) over the open screen at the mouse's place; each notch is one mouseScrolled of 1. */
    private void scroll(int notches) {
        Screen screen = mc.f_91080_;
        if (screen == null) { System.out.println("[client] no screen is open"); return; }
        boolean taken = false;
        for (int i = 0; i < Math.abs(notches); i++) taken |= screen.m_6050_(mouseX, mouseY, Math.signum(notches)); // mouseScrolled
        System.out.println("[client] scrolled " + notches + (taken ? "" : " (nothing took it)"));
    }

    private void printScreen() {
        Screen screen = mc.f_91080_;
        if (screen == null) { System.out.println("[client] no screen is open"); return; }
        System.out.println("[screen] " + screen.getClass().getSimpleName() + " \"" + screen.m_96636_().getString() + "\""); // getTitle
        List<AbstractWidget> widgets = widgets(screen);
        for (int i = 0; i < widgets.size(); i++) {
            AbstractWidget w = widgets.get(i);
            System.out.println("  " + (i + 1) + ". " + label(w) + "  @" + (w.m_252754_() + w.m_5711_() / 2) + "," + (w.m_252907_() + w.m_93694_() / 2)); // centre
        }
        java.util.Set<String> images = new java.util.HashSet<>();
        for (GuiGraphics.Drawn d : renderScreen(screen)) {
            if (!d.image()) System.out.println("  | " + d.content() + "  @" + d.x() + "," + d.y());
            else if (images.add(d.content())) System.out.println("  # " + d.content() + "  @" + d.x() + "," + d.y());
        }
    }

    private static List<AbstractWidget> widgets(Screen screen) {
        List<AbstractWidget> out = new ArrayList<>();
        for (GuiEventListener l : screen.m_6702_()) if (l instanceof AbstractWidget w && w.f_93624_) out.add(w); // children, visible
        return out;
    }

    private static String label(AbstractWidget w) {
        String text = w instanceof EditBox box ? "[" + box.m_94155_() + "]" : w.m_6035_().getString(); // getValue, getMessage
        return text + (w.f_93623_ ? "" : " (inactive)");
    }

    /** click N|LABEL: a left click at the widget's centre, through the screen (which may handle it itself). */
    private void click(String which) {
        Screen screen = mc.f_91080_;
        if (screen == null) { System.out.println("[client] no screen is open"); return; }
        if (which.matches("-?\\d+ -?\\d+")) { // click X Y: the mouse moves there (a frame shows what it points at), then clicks
            String[] xy = which.split(" ");
            mouseX = Integer.parseInt(xy[0]);
            mouseY = Integer.parseInt(xy[1]);
            renderScreen(screen);
            System.out.println("[client] click at " + mouseX + "," + mouseY);
            // No mouseReleased follows, unlike a real click, so handlers that act on release see
            // nothing.
            screen.m_6375_(mouseX, mouseY, 0); // mouseClicked
            return;
        }
        List<AbstractWidget> widgets = widgets(screen);
        AbstractWidget target = null;
        if (which.matches("\\d+")) {
            int n = Integer.parseInt(which);
            if (n >= 1 && n <= widgets.size()) target = widgets.get(n - 1);
        } else {
            for (AbstractWidget w : widgets) if (target == null && w.m_6035_().getString().equalsIgnoreCase(which)) target = w;
            for (AbstractWidget w : widgets) if (target == null && w.m_6035_().getString().toLowerCase(Locale.ROOT).contains(which.toLowerCase(Locale.ROOT))) target = w;
        }
        if (target == null) { System.out.println("[client] no widget " + which); return; }
        System.out.println("[client] click " + label(target));
        mouseX = target.m_252754_() + target.m_5711_() / 2; // getX + getWidth / 2
        mouseY = target.m_252907_() + target.m_93694_() / 2; // getY + getHeight / 2
        // Again only the press; no mouseReleased is sent.
        screen.m_6375_(mouseX, mouseY, 0); // mouseClicked
    }

    private void printHud() {
        if (hudTexts.isEmpty()) System.out.println("[hud] (nothing drawn)");
        for (String line : hudTexts) System.out.println("[hud] " + line);
        Component bar = mc.f_91065_.overlayMessage();
        if (bar != null) System.out.println("[hud] action bar: " + bar.getString());
    }
}
