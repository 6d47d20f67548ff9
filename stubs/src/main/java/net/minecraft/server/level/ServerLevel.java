// Stand-in for net.minecraft.server.level.ServerLevel (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.server.level;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import org.jetbrains.annotations.Nullable;

/** One dimension on the server: shares the server's rules and registries, advances time and ticks what it holds. */
public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final long seed;
    private final DimensionDataStorage dataStorage;
    private final StructureManager structureManager = new StructureManager(this);
    private final StructureTemplateManager templateManager = new StructureTemplateManager();
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);

    /** dataFolder holds this dimension's SavedData files. */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed, File dataFolder) {
        super(dimension, false);
        this.server = server;
        this.seed = seed;
        this.dataStorage = new DimensionDataStorage(dataFolder);
        this.gameRules = server.m_129900_();
        this.registryAccess = server.m_206579_();
    }

    @Override public MinecraftServer m_7654_() { return server; } // getServer()
    @Override public long m_7328_() { return seed; } // getSeed()
    @Override public net.minecraft.world.Difficulty m_46791_() { return server.difficulty(); } // getDifficulty()
    public ServerChunkCache m_7726_() { return chunkSource; } // getChunkSource()
    /** Chunks, the biome (unless the chunk holds another there, e.g. from /fillbiome) and the build range come from the chunk source, i.e. the level's dimension file (its generator and dimension type). */
    @Override public net.minecraft.world.level.chunk.ChunkAccess m_6522_(int x, int z, net.minecraft.world.level.chunk.ChunkStatus status, boolean load) { return chunkSource.m_7587_(x, z, status, load); } // getChunk(int,int,ChunkStatus,boolean)
    @Override public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> m_204166_(BlockPos pos) { // getBiome(BlockPos)
        var biome = m_6522_(pos.m_123341_() >> 4, pos.m_123343_() >> 4, net.minecraft.world.level.chunk.ChunkStatus.f_62326_, true).biomeAt(pos); // FULL
        return biome != null ? biome : chunkSource.m_8481_().m_62218_().biomeAt(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }
    @Override public int m_141937_() { return chunkSource.stem().type().m_203334_().minY(); } // getMinBuildHeight()
    @Override public int m_141928_() { return chunkSource.stem().type().m_203334_().height(); } // getHeight()
    public DimensionDataStorage m_8895_() { return dataStorage; } // getDataStorage()
    public StructureManager m_215010_() { return structureManager; } // structureManager()
    public StructureTemplateManager m_215082_() { return templateManager; } // getStructureManager()
    /**
     * The angle is ignored here; the game keeps it as the spawn angle too.
     */
    public void m_8733_(BlockPos pos, float angle) { sharedSpawnPos = pos.m_7949_(); } // setDefaultSpawnPos(BlockPos,float)
    public void m_8615_(long time) { dayTime = time; } // setDayTime(long)
    /** Stand-in only: the game time read back from the saved level data (the game keeps it there). */
    public void setGameTime(long time) { gameTime = time; }

    /** One tick: time moves on (day time only with doDaylightCycle), then blocks tick, mobs spawn naturally and every entity ticks. */
    public void m_8793_(BooleanSupplier haveTime) { // tick(BooleanSupplier)
        gameTime++;
        if (gameRules.m_46207_(GameRules.f_46140_)) dayTime++;
        tickBlocks();
        net.minecraft.world.level.NaturalSpawner.tick(this);
        for (Entity e : liveEntities()) if (!e.m_213877_() && !e.m_20159_()) e.m_8119_();
        track();
    }

    /** Which players see (track) each entity: within 128 blocks, as the packet distributor counts it; start/stopSeenByPlayer as they come and go. */
    private final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();
    private void track() {
        List<ServerPlayer> players = m_6907_();
        Set<Entity> live = new HashSet<>(liveEntities());
        for (Entity e : live) {
            if (e instanceof ServerPlayer) continue;
            Set<ServerPlayer> seen = seenBy.computeIfAbsent(e, k -> new HashSet<>());
            for (ServerPlayer p : players) {
                // The game measures this distance horizontally, with a range set by entity type
                // and view distance; this stub uses one 3D range of 128 blocks for every entity.
                boolean near = p.m_20280_(e) <= 128 * 128; // distanceToSqr
                if (near && seen.add(p)) e.m_6457_(p); // startSeenByPlayer
                else if (!near && seen.remove(p)) e.m_6452_(p); // stopSeenByPlayer
            }
            seen.removeIf(p -> { if (players.contains(p)) return false; e.m_6452_(p); return true; });
        }
        seenBy.entrySet().removeIf(t -> { if (live.contains(t.getKey())) return false; t.getValue().forEach(p -> t.getKey().m_6452_(p)); return true; });
    }

    /** Every entity in this level. */
    public Iterable<Entity> m_8583_() { return liveEntities(); } // getAllEntities()
    @Nullable public Entity m_8791_(@Nullable UUID id) { // getEntity(UUID)
        if (id == null) return null;
        for (Entity e : liveEntities()) if (id.equals(e.m_20148_())) return e;
        return null;
    }
    @Override public List<ServerPlayer> m_6907_() { // players()
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : liveEntities()) if (e instanceof ServerPlayer p) out.add(p);
        return out;
    }
    public void m_8834_(ServerPlayer player) { m_7967_(player); } // addNewPlayer(ServerPlayer)
    /** Takes the player out of this level; it is only marked removed when it is not moving to another level. */
    public void m_143261_(ServerPlayer player, Entity.RemovalReason reason) { // removePlayerImmediately(ServerPlayer,RemovalReason)
        entities.remove(player);
        if (reason != Entity.RemovalReason.CHANGED_DIMENSION) player.m_142687_(reason);
    }
    /**
     * The game also refuses positions under spawn protection; this stub checks only the world
     * border.
     */
    public boolean m_7966_(Player player, BlockPos pos) { return m_6857_().m_61937_(pos); } // mayInteract(Player,BlockPos)

    /** Particles for the players near by; drawing is the client's, so nothing is shown here. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // sendParticles(...): the particles packet reaches the client's player in this level within 32 blocks
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
        if (mc.f_91073_ != null && mc.f_91073_.server() == this && mc.f_91074_ != null && mc.f_91074_.m_20275_(x, y, z) < 32 * 32) // distanceToSqr
            mc.f_91073_.particlesFromServer(particle, x, y, z, count, dx, dy, dz, speed);
        // The game returns how many players the packet reached; this stub returns the particle
        // count.
        return count;
    }
}
