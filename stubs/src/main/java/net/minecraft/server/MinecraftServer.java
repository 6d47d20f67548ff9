// Stand-in for net.minecraft.server.MinecraftServer (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.jetbrains.annotations.Nullable;

/** The integrated server: its levels by dimension, players, rules, registries, data and commands. */
public class MinecraftServer {
    public final Map<ResourceKey<Level>, ServerLevel> f_129762_ = new LinkedHashMap<>(); // levels
    private final PlayerList playerList = new PlayerList(this);
    private final GameRules gameRules = new GameRules();
    private final Commands commands = new Commands();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final ResourceManager resourceManager;
    private final RegistryAccess registryAccess;
    private final WorldData worldData;
    private Difficulty difficulty = Difficulty.NORMAL;
    private boolean pvp = true;
    @Nullable private GameProfile singleplayerProfile;
    private int tickCount;
    private final java.util.Queue<Runnable> tasks = new java.util.concurrent.ConcurrentLinkedQueue<>();

    /** The server on its data: the resource manager holds the mod's data and the world's datapacks. */
    public MinecraftServer(ResourceManager resourceManager, RegistryAccess registryAccess, WorldData worldData) { this.resourceManager = resourceManager; this.registryAccess = registryAccess; this.worldData = worldData; }

    @Nullable public ServerLevel m_129880_(ResourceKey<Level> dimension) { return f_129762_.get(dimension); } // getLevel(ResourceKey)
    public ServerLevel m_129783_() { return f_129762_.get(Level.f_46428_); } // overworld()
    public Iterable<ServerLevel> m_129785_() { return f_129762_.values(); } // getAllLevels()
    public PlayerList m_6846_() { return playerList; } // getPlayerList()
    public GameRules m_129900_() { return gameRules; } // getGameRules()
    public Commands m_129892_() { return commands; } // getCommands()
    public ServerAdvancementManager m_129889_() { return advancements; } // getAdvancements()
    public ResourceManager m_177941_() { return resourceManager; } // getResourceManager()
    public RegistryAccess m_206579_() { return registryAccess; } // registryAccess()
    public WorldData m_129910_() { return worldData; } // getWorldData()
    public int m_129921_() { return tickCount; } // getTickCount()
    /**
     * Minecraft skips a locked difficulty unless forced, uses hard in hardcore and tells players.
     * Here it is only stored.
     */
    public void m_129827_(Difficulty difficulty, boolean forced) { this.difficulty = difficulty; } // setDifficulty(Difficulty,boolean)
    /** Stand-in helper: the difficulty last set (vanilla keeps it in the world data). */
    public Difficulty difficulty() { return difficulty; }
    /**
     * Always true here. Minecraft's can be set.
     */
    public boolean m_129799_() { return pvp; } // isPvpAllowed()
    public void m_236740_(@Nullable GameProfile profile) { this.singleplayerProfile = profile; } // setSingleplayerProfile(GameProfile)
    public boolean m_7779_(GameProfile profile) { return singleplayerProfile != null && profile.getName().equals(singleplayerProfile.getName()); } // isSingleplayerOwner(GameProfile)

    /** Work for the server's main thread (a received packet's handling): it runs before the next tick. */
    public void execute(Runnable task) { tasks.add(task); }

    /** One server tick: the work queued since the last one, then it counts and ticks every level, inside Forge's server and level tick events (START, END). */
    public void m_5705_(BooleanSupplier haveTime) { // tickServer(BooleanSupplier)
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        // Minecraft's tick also runs network, players, functions and autosave. Here only levels
        // tick.
        for (ServerLevel level : java.util.List.copyOf(f_129762_.values())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            level.m_8793_(haveTime);
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
