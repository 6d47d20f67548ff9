// Stand-in for net.minecraft.server.level.ServerChunkCache (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.RandomState;

/** A server level's chunk source: here only the world-generation objects (terrain is not generated). */
public class ServerChunkCache {
    public final ServerLevel f_8329_; // level
    private final ChunkGenerator generator;
    private final RandomState randomState;
    private final ChunkGeneratorStructureState structureState;

    public ServerChunkCache(ServerLevel level, ChunkGenerator generator, RandomState randomState, ChunkGeneratorStructureState structureState) {
        this.f_8329_ = level; this.generator = generator; this.randomState = randomState; this.structureState = structureState;
    }
    public ChunkGenerator m_8481_() { return generator; } // getGenerator()
    public RandomState m_214994_() { return randomState; } // randomState()
    public ChunkGeneratorStructureState m_255415_() { return structureState; } // getGeneratorState()
}
