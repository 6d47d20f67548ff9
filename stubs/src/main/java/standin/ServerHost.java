// Stand-in for the integrated server's start-up, save and stop (MinecraftServer's own lifecycle): levels per dimension, data reload, commands, the player's login and the world folder.
package standin;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class ServerHost {
    public final ModLoader mod;
    public final MinecraftServer server;
    public final Path worldDir;
    private final GameRules savedRules;

    private ServerHost(ModLoader mod, MinecraftServer server, Path worldDir) {
        this.mod = mod; this.server = server; this.worldDir = worldDir;
        this.savedRules = server.m_129900_();
    }

    /** Starts the server on the world folder: its levels, data, commands and saved state. */
    public static ServerHost start(ModLoader mod, Path worldDir) throws IOException {
        Files.createDirectories(worldDir);
        List<Path> packs = new ArrayList<>();
        Path datapacks = worldDir.resolve("datapacks");
        // Only folders in datapacks are used, sorted by name; the game also loads zipped packs and
        // follows the enabled and disabled lists kept in level.dat.
        if (Files.isDirectory(datapacks)) try (Stream<Path> s = Files.list(datapacks)) { s.filter(Files::isDirectory).sorted().forEach(packs::add); }
        ResourceManager resources = new MultiPackResourceManager(PackType.SERVER_DATA, Thread.currentThread().getContextClassLoader(), packs);
        RegistryAccess registries = DataRegistries.load(resources, mod.dataPackRegistries);
        // The seed is fixed at 0 and is never read from or written to level.dat, unlike the game,
        // which keeps the world's seed there.
        MinecraftServer server = new MinecraftServer(resources, registries, new PrimaryLevelData(new WorldOptions(0L, true, false)));
        ServerHost host = new ServerHost(mod, server, worldDir);
        ServerLifecycleHooks.handleServerAboutToStart(server);

        CompoundTag levelDat = read(worldDir.resolve("level.dat"));
        // One level per dimension (the overworld is the host's flat stone world), its ground from the flat layers.
        net.minecraft.core.Registry<LevelStem> stems = registries.m_175515_(Registries.f_256862_); // registryOrThrow(LEVEL_STEM)
        for (LevelStem stem : stems) host.addLevel(ResourceKey.m_135785_(Registries.f_256858_, stems.m_7981_(stem))); // getKey
        for (String key : levelDat.m_128469_("GameRules").m_128431_()) {
            GameRules.Value<?> rule = server.m_129900_().byName(key);
            if (rule != null) rule.m_7377_(levelDat.m_128469_("GameRules").m_128461_(key));
        }
        for (ServerLevel level : server.m_129785_()) { // the world's game time and day time, as the level data keeps them for every level
            level.setGameTime(levelDat.m_128454_("Time")); // getLong
            level.m_8615_(levelDat.m_128454_("DayTime"));
            net.minecraft.nbt.ListTag saved = read(host.entitiesFile(level)).m_128437_("Entities", 10); // getList(key, COMPOUND)
            for (int i = 0; i < saved.size(); i++) net.minecraft.world.entity.EntityType.m_20645_(saved.m_128728_(i), level, e -> level.m_7967_(e) ? e : null); // loadEntityRecursive, addFreshEntity
        }

        host.reload();
        RegisterCommandsEvent commands = new RegisterCommandsEvent(server.m_129892_().m_82094_());
        VanillaCommands.register(commands.getDispatcher());
        GameTestRunner.register(commands.getDispatcher(), host);
        MinecraftForge.EVENT_BUS.post(commands);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        System.out.println("[host] server started: " + server.f_129762_.size() + " levels");
        return host;
    }

    private void addLevel(ResourceKey<Level> dimension) {
        String folder = dimension.m_135782_().toString().replace(':', '_');
        ServerLevel level = new ServerLevel(server, dimension, 0L, worldDir.resolve("data").resolve(folder).toFile());
        int groundTop = level.m_141937_() - 1; // getMinBuildHeight()
        for (ChunkGenerator.FlatLayer layer : level.m_7726_().stem().generator().layers()) groundTop += layer.height();
        // Only the flat layers' heights are used, and the whole ground is stone whatever blocks
        // the layers name. For example, a minimum build height of -64 with layers 1, 2 and 1 high
        // gives groundTop -65 + 4 = -61, so four stone blocks from -64 to -61.
        level.setGround(groundTop, Blocks.f_50069_.m_49966_()); // STONE.defaultBlockState()
        // The spawn is set again at every start, one block above the ground at x 0, z 0, and is
        // not saved, while the game keeps the spawn in level.dat.
        level.m_8733_(new BlockPos(0, groundTop + 1, 0), 0f);
        server.f_129762_.put(dimension, level);
    }

    /** Reloads the data listeners (the mod's, advancements, loot, recipes) from the resources, as /reload would. */
    public void reload() {
        ResourceManager resources = server.m_177941_(); // getResourceManager()
        Crafting.load(resources);
        List<PreparableReloadListener> listeners = new ArrayList<>();
        listeners.add(server.m_129889_());
        listeners.add(net.minecraft.world.level.storage.loot.LootDataManager.INSTANCE);
        MinecraftForge.EVENT_BUS.post(new AddReloadListenerEvent(listeners));
        // The barrier completes at once and both executors run tasks on the calling thread, so
        // each listener prepares and applies before the next one starts, not in the background as
        // on the game's server.
        PreparableReloadListener.PreparationBarrier barrier = CompletableFuture::completedFuture;
        for (PreparableReloadListener l : listeners)
            l.m_5540_(barrier, resources, ProfilerFiller.f_18143_, ProfilerFiller.f_18143_, Runnable::run, Runnable::run).join(); // EMPTY
    }

    /** Logs a player in (loading its saved file if any), at the world spawn the first time; beforeJoin runs just before the login events (the client's player is made there). */
    public ServerPlayer login(String name, java.util.function.Consumer<ServerPlayer> beforeJoin) throws IOException {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        CompoundTag saved = read(playerFile(profile.getId()));
        ServerLevel level = server.m_129783_();
        if (saved.m_128441_("Dimension")) {
            ServerLevel there = server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(saved.m_128461_("Dimension"))));
            if (there != null) level = there;
        }
        if (server.m_6846_().m_11314_().isEmpty()) server.m_236740_(profile); // the first player owns the world
        ServerPlayer player = new ServerPlayer(server, level, profile);
        BlockPos spawn = level.m_220360_();
        player.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, 0f, 0f);
        if (!saved.m_128456_()) player.m_20258_(saved); // load
        player.m_8960_().load(server.m_129889_(), advancementsFile(profile.getId())); // player.getAdvancements(), server.getAdvancements()
        beforeJoin.accept(player);
        server.m_6846_().m_11261_(new Connection(PacketFlow.SERVERBOUND), player);
        return player;
    }

    public CommandSourceStack source(ServerPlayer player) {
        // Every player's commands run at permission level 4, unlike the game, which gives a player
        // its own op level.
        return new CommandSourceStack(player, player.m_20182_(), player.m_284548_(), 4, player.m_36316_().getName(),
                player.m_7755_(), server, player);
    }

    /** Runs a command as the player; the output goes to its chat. */
    public int command(ServerPlayer player, String line) {
        return server.m_129892_().m_230957_(source(player), line);
    }

    public void tick() {
        // One tick runs per call with no time limit, where the game's server runs its ticks on a
        // fixed 20-per-second clock.
        server.m_5705_(() -> true);
    }

    /** Saves the players (with their advancements), the levels' SavedData and entities, the rules and the time. */
    public void save() throws IOException {
        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            CompoundTag tag = p.m_20240_(new CompoundTag()); // saveWithoutId
            tag.m_128359_("Dimension", p.m_9236_().m_46472_().m_135782_().toString());
            write(tag, playerFile(p.m_20148_()));
            p.m_8960_().save(advancementsFile(p.m_20148_())); // getAdvancements
        }
        CompoundTag levelDat = new CompoundTag(), rules = new CompoundTag();
        server.m_129900_().forEach((name, value) -> rules.m_128359_(name, value));
        for (ServerLevel level : server.m_129785_()) {
            level.m_8895_().m_78151_(); // getDataStorage().save()
            net.minecraft.nbt.ListTag entities = new net.minecraft.nbt.ListTag(); // the level's entities but players (chunk storage's part)
            for (net.minecraft.world.entity.Entity e : level.m_8583_()) { // getAllEntities()
                CompoundTag tag = new CompoundTag();
                if (!(e instanceof ServerPlayer) && e.m_20223_(tag)) entities.add(tag); // save(tag): false for removed or unsaveable ones
            }
            CompoundTag file = new CompoundTag();
            file.m_128365_("Entities", entities);
            write(file, entitiesFile(level));
        }
        levelDat.m_128365_("GameRules", rules);
        levelDat.m_128356_("Time", server.m_129783_().m_46467_()); // putLong: game time
        levelDat.m_128356_("DayTime", server.m_129783_().m_46468_());
        write(levelDat, worldDir.resolve("level.dat"));
    }

    /** Saves, logs everyone out and stops, with Forge's stopping and stopped events. */
    public void stop() throws IOException {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
        save();
        for (ServerPlayer p : List.copyOf(server.m_6846_().m_11314_())) server.m_6846_().m_11286_(p);
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(server));
        ServerLifecycleHooks.handleServerStopped(server);
    }

    /**
     * All of a level's entities go into one file per dimension instead of the game's region files
     * of entity chunks.
     */
    private Path entitiesFile(ServerLevel level) { return worldDir.resolve("entities").resolve(level.m_46472_().m_135782_().toString().replace(':', '_') + ".dat"); }

    private Path playerFile(UUID id) { return worldDir.resolve("playerdata").resolve(id + ".dat"); }

    private Path advancementsFile(UUID id) { return worldDir.resolve("advancements").resolve(id + ".json"); }

    /**
     * A missing file gives an empty tag, so the first start keeps the default rules and time and
     * loads no entities.
     */
    private static CompoundTag read(Path file) throws IOException {
        return Files.isRegularFile(file) ? NbtIo.m_128937_(file.toFile()) : new CompoundTag(); // readCompressed
    }

    private static void write(CompoundTag tag, Path file) throws IOException {
        Files.createDirectories(file.getParent());
        NbtIo.m_128944_(tag, file.toFile()); // writeCompressed
    }
}
