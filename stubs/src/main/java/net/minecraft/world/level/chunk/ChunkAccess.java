// Stand-in for net.minecraft.world.level.chunk.ChunkAccess (Minecraft 1.20.1): only what the mod calls, plus the structure starts the host's generator gives it.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

/** A chunk; blocks live in the level's map here, so a chunk is its position, the structure starts in it and the biomes set in its 4 x 4 x 4 cells. */
public class ChunkAccess {
    protected final ChunkPos f_187604_; // chunkPos
    private final Map<Structure, StructureStart> starts = new IdentityHashMap<>();
    private final Map<BlockPos, Holder<Biome>> biomes = new HashMap<>();

    public ChunkAccess(ChunkPos pos) { this.f_187604_ = pos; }

    public ChunkPos m_7697_() { return f_187604_; } // getPos()

    @Nullable public StructureStart getStartForStructure(Structure structure) { return starts.get(structure); }
    public void setStartForStructure(Structure structure, StructureStart start) { starts.put(structure, start); }

    /** The biome set in the block's cell, or null where none was set (the generator's biome source gives it). */
    @Nullable public Holder<Biome> biomeAt(BlockPos pos) { return biomes.get(cell(pos)); }
    /** Sets the biome of the block's cell (the game's /fillbiome writes chunks' biomes so). */
    public void setBiome(BlockPos pos, Holder<Biome> biome) { biomes.put(cell(pos), biome); }
    private static BlockPos cell(BlockPos pos) { return new BlockPos(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2); }
}
