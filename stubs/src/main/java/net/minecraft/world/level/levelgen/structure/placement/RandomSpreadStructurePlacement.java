// Stand-in for net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement (Minecraft 1.20.1): one possible start per spacing x spacing chunk cell; host-side members carry readable names.
package net.minecraft.world.level.levelgen.structure.placement;

import java.util.Random;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.Vec3i;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;

/**
 * The world is cut into cells of spacing x spacing chunks; in each cell the world seed, the cell and
 * the salt choose one chunk, at most spacing - separation chunks from the cell's corner on each axis.
 */
public class RandomSpreadStructurePlacement extends StructurePlacement {
    private final int spacing;
    private final int separation;
    private final RandomSpreadType spreadType;

    public RandomSpreadStructurePlacement(Vec3i locateOffset, int salt, @Nullable ExclusionZone exclusionZone,
                                          int spacing, int separation, RandomSpreadType spreadType) {
        super(locateOffset, salt, exclusionZone);
        // This stub throws in the constructor; the game checks separation against spacing when
        // decoding the placement, not on construction.
        if (separation >= spacing) throw new IllegalArgumentException("separation " + separation + " must be below spacing " + spacing);
        this.spacing = spacing; this.separation = separation; this.spreadType = spreadType;
    }

    public int m_205003_() { return spacing; } // spacing()
    public int m_205004_() { return separation; } // separation()
    public RandomSpreadType spreadType() { return spreadType; }

    /** The chunk chosen in the cell holding chunk (x, z). The random is the game's 48-bit LCG (java.util.Random's), seeded per cell. */
    public ChunkPos potentialStructureChunk(long seed, int x, int z) {
        int cellX = Math.floorDiv(x, spacing), cellZ = Math.floorDiv(z, spacing);
        Random random = new Random((long) cellX * 341873128712L + (long) cellZ * 132897987541L + seed + salt());
        int dx = spreadType.evaluate(random, spacing - separation);
        int dz = spreadType.evaluate(random, spacing - separation);
        return new ChunkPos(cellX * spacing + dx, cellZ * spacing + dz);
    }

    @Override protected boolean isPlacementChunk(ChunkGeneratorStructureState state, int x, int z) {
        ChunkPos chosen = potentialStructureChunk(state.levelSeed(), x, z);
        return chosen.f_45578_ == x && chosen.f_45579_ == z;
    }
}
