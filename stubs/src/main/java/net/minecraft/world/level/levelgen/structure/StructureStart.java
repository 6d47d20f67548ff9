// Stand-in for net.minecraft.world.level.levelgen.structure.StructureStart (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.level.ChunkPos;

/** A generated structure: its pieces; a start without pieces is invalid. */
public final class StructureStart {
    public static final StructureStart f_73561_ = new StructureStart(null, new ChunkPos(0, 0), List.of()); // INVALID_START

    @Nullable private final Structure structure;
    private final ChunkPos chunkPos;
    private final List<StructurePiece> pieces;

    public StructureStart(@Nullable Structure structure, ChunkPos chunkPos, List<StructurePiece> pieces) { this.structure = structure; this.chunkPos = chunkPos; this.pieces = List.copyOf(pieces); }

    public boolean m_73603_() { return !pieces.isEmpty(); } // isValid()
    public List<StructurePiece> m_73602_() { return pieces; } // getPieces()
    public ChunkPos m_163625_() { return chunkPos; } // getChunkPos()
    @Nullable public Structure m_226861_() { return structure; } // getStructure()
}
