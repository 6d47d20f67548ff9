// Stand-in for net.minecraft.world.level.chunk.ChunkAccess (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

/** A chunk; blocks live in the level's map here, so a chunk is only its position. */
public class ChunkAccess {
    protected final ChunkPos f_187604_; // chunkPos

    public ChunkAccess(ChunkPos pos) { this.f_187604_ = pos; }

    public ChunkPos m_7697_() { return f_187604_; } // getPos()
}
