// Stand-in for net.minecraft.server.level.ServerChunkCache (Minecraft 1.20.1): a server level's chunk source: its dimension's generator and the chunks it has made; host-side members carry readable names.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalLong;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.StructureSet;

/**
 * The generator comes from the level's dimension entry (the registry's "dimension" file of the
 * level's name); a level without one keeps its own blocks, one plain biome and the overworld's
 * height. A chunk is made on first request and runs the generator's structure-starts step (no
 * terrain is generated); chunks are kept for the server's life.
 */
public class ServerChunkCache {
    public final ServerLevel f_8329_; // level
    private final RandomState randomState = new RandomState();
    private final Map<ChunkPos, ChunkAccess> chunks = new HashMap<>();
    private LevelStem stem;
    private ChunkGeneratorStructureState structureState;

    public ServerChunkCache(ServerLevel level) { this.f_8329_ = level; }

    /** The level's dimension: its type and generator. */
    public LevelStem stem() {
        if (stem == null) {
            stem = f_8329_.m_9598_().<LevelStem>m_6632_(Registries.f_256862_).map(r -> r.m_7745_(f_8329_.m_46472_().m_135782_())).orElse(null); // registryAccess().registry(LEVEL_STEM), get(dimension().location())
            if (stem == null) stem = new LevelStem(Holder.m_205709_(new DimensionType(OptionalLong.empty(), true, false, false, true, -64, 384, 384)), // direct
                    new ChunkGenerator(new BiomeSource(Holder.m_205709_(new Biome(true, 0.8F, 0.4F))), List.of(), null));
        }
        return stem;
    }

    public ChunkGenerator m_8481_() { return stem().generator(); } // getGenerator()
    public RandomState m_214994_() { return randomState; } // randomState()

    public ChunkGeneratorStructureState m_255415_() { // getGeneratorState()
        if (structureState == null) structureState = m_8481_().createState(f_8329_.m_9598_().<StructureSet>m_6632_(Registries.f_256998_) // registryAccess().registry(STRUCTURE_SET)
                .orElseGet(() -> new MappedRegistry<>(Registries.f_256998_)), f_8329_.m_7328_()); // getSeed()
        return structureState;
    }

    /** The chunk, made (with its structure starts) on first request; every status is reached at once. */
    public ChunkAccess m_7587_(int x, int z, ChunkStatus status, boolean load) { // getChunk(int,int,ChunkStatus,boolean)
        // Status and load are ignored here; the game gives null for a chunk it lacks when load is
        // false.
        ChunkPos pos = new ChunkPos(x, z);
        ChunkAccess chunk = chunks.get(pos);
        if (chunk == null) {
            chunks.put(pos, chunk = new ChunkAccess(pos));
            m_8481_().createStructures(f_8329_, chunk);
        }
        return chunk;
    }
}
