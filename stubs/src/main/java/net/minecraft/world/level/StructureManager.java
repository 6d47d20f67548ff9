// Stand-in for net.minecraft.world.level.StructureManager (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

/** The structure starts of a level: those its chunks recorded (the position queries find none: pieces are not tracked by position here). */
public class StructureManager {
    @Nullable public StructureStart m_220512_(SectionPos pos, Structure structure, ChunkAccess chunk) { return chunk.getStartForStructure(structure); } // getStartForStructure(SectionPos, Structure, StructureAccess): the start the chunk's structure-starts step recorded
    public StructureStart m_220524_(BlockPos pos, Structure structure) { return StructureStart.f_73561_; } // getStructureAt(BlockPos, Structure)
    public StructureStart m_220494_(BlockPos pos, Structure structure) { return StructureStart.f_73561_; } // getStructureWithPieceAt(BlockPos, Structure)
}
