// Stand-in for net.minecraft.world.level.StructureManager (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level;

import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

/**
 * The structure starts of a level: those its chunks recorded. A position query looks at the starts
 * of the chunks within the game's structure-reference reach (8 chunks) of the position's chunk.
 */
public class StructureManager {
    private static final int REFERENCE_REACH = 8;
    private final LevelAccessor level;

    public StructureManager(LevelAccessor level) { this.level = level; }

    @Nullable public StructureStart m_220512_(SectionPos pos, Structure structure, ChunkAccess chunk) { return chunk.getStartForStructure(structure); } // getStartForStructure(SectionPos, Structure, StructureAccess): the start the chunk's structure-starts step recorded
    public StructureStart m_220524_(BlockPos pos, Structure structure) { // getStructureAt(BlockPos, Structure): a start whose box holds the position
        return startAt(pos, structure, s -> s.boundingBox().isInside(pos));
    }
    public StructureStart m_220494_(BlockPos pos, Structure structure) { // getStructureWithPieceAt(BlockPos, Structure): a start with a piece at the position
        return startAt(pos, structure, s -> s.m_73602_().stream().anyMatch(p -> p.m_73547_().isInside(pos))); // getPieces(), getBoundingBox()
    }

    private StructureStart startAt(BlockPos pos, Structure structure, Predicate<StructureStart> holds) {
        int cx = pos.m_123341_() >> 4, cz = pos.m_123343_() >> 4;
        for (int x = cx - REFERENCE_REACH; x <= cx + REFERENCE_REACH; x++)
            for (int z = cz - REFERENCE_REACH; z <= cz + REFERENCE_REACH; z++) {
                // Loads and scans 17 x 17 chunks for starts; the game reads the position chunk's
                // structure references instead.
                StructureStart start = level.m_6522_(x, z, ChunkStatus.f_62315_, true).getStartForStructure(structure); // getChunk(..., STRUCTURE_STARTS, true)
                if (start != null && start.m_73603_() && holds.test(start)) return start; // isValid()
            }
        return StructureStart.f_73561_; // INVALID_START
    }
}
