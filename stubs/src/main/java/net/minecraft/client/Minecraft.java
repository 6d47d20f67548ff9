// Stand-in for net.minecraft.client.Minecraft (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The client singleton: the player, the level and the open screen the mod reads, the options with
 * their key mappings, the font and the HUD. The host fills in the player, level, connection and
 * resource manager; the screen stack is real (setScreen initialises the new screen).
 */
public class Minecraft {
    private static Minecraft instance;
    private static final Music MENU = music("music.menu", 20, 600, true), GAME = music("music.game", 12000, 24000, false);

    public LocalPlayer f_91074_; // player
    public ClientLevel f_91073_; // level
    public Screen f_91080_; // screen
    public final Options f_91066_ = new Options(); // options
    public final Font f_91062_ = new Font(); // font
    public final Gui f_91065_ = new Gui(); // gui
    public final GameRenderer f_91063_ = new GameRenderer(); // gameRenderer
    public final ParticleEngine f_91061_ = new ParticleEngine(); // particleEngine
    private final Window window = new Window();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager(this);
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(entityModels);
    private ResourceManager resourceManager;
    private ClientPacketListener connection;
    private Entity cameraEntity;
    private final java.util.Queue<Runnable> tasks = new java.util.concurrent.ConcurrentLinkedQueue<>();

    private Minecraft() {
        instance = this;
        entityRenderDispatcher.f_114358_ = f_91063_.m_109153_();
    }

    public static Minecraft m_91087_() { // getInstance
        // The game never creates the client here; its instance exists from startup.
        if (instance == null) new Minecraft();
        return instance;
    }

    /** Stand-in only: the host hands over the resources (the classpath's assets) and the connection of the logged-in player. */
    public void setUp(ResourceManager resourceManager, ClientPacketListener connection) {
        this.resourceManager = resourceManager;
        this.connection = connection;
    }

    /** Work for the client's main thread (a received packet's handling): the host runs it at the start of the next client tick. */
    public void execute(Runnable task) { tasks.add(task); }
    /** Runs the queued work (runAllTasks); with drop, discards it instead (the player left the world). */
    public void runAllTasks(boolean drop) { for (Runnable task; (task = tasks.poll()) != null; ) if (!drop) task.run(); }

    /** Stand-in only: the model layers, which the host fills from the RegisterLayerDefinitions event. */
    public EntityModelSet entityModels() { return entityModels; }

    public void m_91152_(Screen screen) { // setScreen
        // Unlike the game, opening a screen here releases no keys, and a null screen is not
        // swapped for the title or death screen.
        if (f_91080_ != null && f_91080_ != screen) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    public boolean m_91104_() { return f_91080_ != null && f_91080_.m_7043_(); } // isPaused: a pausing screen pauses the integrated game
    /**
     * This is always true, while the game returns false when connected to a remote server.
     */
    public boolean m_91091_() { return true; } // hasSingleplayerServer: the server runs in this process

    public Window m_91268_() { return window; } // getWindow
    public ClientPacketListener m_91403_() { return connection; } // getConnection
    public ResourceManager m_91098_() { return resourceManager; } // getResourceManager
    public RenderBuffers m_91269_() { return renderBuffers; } // renderBuffers
    public SoundManager m_91106_() { return soundManager; } // getSoundManager
    public MusicManager m_91397_() { return musicManager; } // getMusicManager
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; } // getEntityRenderDispatcher

    /** The mods' injections at its head first (standin/Mixins), then the game's own: the menu's, or in a world the game's (biome and creative tracks are not told apart here). */
    public Music m_91107_() { // getSituationalMusic
        CallbackInfoReturnable<Music> injected = standin.Mixins.head(Minecraft.class, "m_91107_");
        if (injected.isCancelled()) return injected.getReturnValue();
        return f_91074_ == null ? MENU : GAME;
    }

    private static Music music(String track, int minDelay, int maxDelay, boolean replace) {
        return new Music(Holder.m_205709_(SoundEvent.m_262824_(new ResourceLocation(track))), minDelay, maxDelay, replace); // direct, createVariableRangeEvent
    }

    public Entity m_91288_() { return cameraEntity != null ? cameraEntity : f_91074_; } // getCameraEntity
    public void m_91118_(Entity entity) { this.cameraEntity = entity; } // setCameraEntity
}
