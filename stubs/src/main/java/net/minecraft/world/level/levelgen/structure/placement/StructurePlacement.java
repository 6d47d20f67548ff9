// Stand-in for net.minecraft.world.level.levelgen.structure.placement.StructurePlacement (Minecraft 1.20.1): a structure set's placement (salt, exclusion zone, locate offset); host-side members carry readable names.
package net.minecraft.world.level.levelgen.structure.placement;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.structure.StructureSet;

/** Which chunks a structure set may start in. */
public abstract class StructurePlacement {
    private final Vec3i locateOffset;
    private final int salt;
    @Nullable private final ExclusionZone exclusionZone;

    protected StructurePlacement(Vec3i locateOffset, int salt, @Nullable ExclusionZone exclusionZone) {
        this.locateOffset = locateOffset; this.salt = salt; this.exclusionZone = exclusionZone;
    }

    public int salt() { return salt; }
    @Nullable public ExclusionZone exclusionZone() { return exclusionZone; }

    /** The placement picks this chunk and no start of the excluded set lies within its chunk count. */
    public boolean isStructureChunk(ChunkGeneratorStructureState state, int x, int z) {
        // No frequency check here; when frequency is below 1, the game also drops a chunk that its
        // frequency reduction rejects.
        return isPlacementChunk(state, x, z)
                && (exclusionZone == null || !state.hasStructureChunkInRange(exclusionZone.otherSet(), x, z, exclusionZone.chunkCount()));
    }

    protected abstract boolean isPlacementChunk(ChunkGeneratorStructureState state, int x, int z);

    /** Where a locate reports a start in this chunk: its north-west corner at y 0, moved by the locate offset. */
    public BlockPos locatePos(ChunkPos chunk) {
        return new BlockPos(chunk.f_45578_ * 16 + locateOffset.m_123341_(), locateOffset.m_123342_(), chunk.f_45579_ * 16 + locateOffset.m_123343_());
    }

    /** Keeps the set's starts away from those of another set. */
    public record ExclusionZone(ResourceKey<StructureSet> otherSet, int chunkCount) {}
}
