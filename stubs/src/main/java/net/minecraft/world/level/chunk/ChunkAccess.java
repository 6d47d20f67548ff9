// Stand-in for net.minecraft.world.level.chunk.ChunkAccess (Minecraft 1.20.1): only what the mod calls, plus the structure starts the host's generator gives it.
package net.minecraft.world.level.chunk;

import java.util.IdentityHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

/** A chunk; blocks live in the level's map here, so a chunk is its position and the structure starts in it. */
public class ChunkAccess {
    protected final ChunkPos f_187604_; // chunkPos
    private final Map<Structure, StructureStart> starts = new IdentityHashMap<>();

    public ChunkAccess(ChunkPos pos) { this.f_187604_ = pos; }

    public ChunkPos m_7697_() { return f_187604_; } // getPos()

    @Nullable public StructureStart getStartForStructure(Structure structure) { return starts.get(structure); }
    public void setStartForStructure(Structure structure, StructureStart start) { starts.put(structure, start); }
}
