// Stand-in for net.minecraft.world.level.chunk.ChunkGeneratorStructureState (Minecraft 1.20.1): a level's structure sets and seed; host-side members carry readable names.
package net.minecraft.world.level.chunk;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;

/** The structure sets a level's generator may place (all of them, or a flat world's overrides) and the world seed they are placed with. */
public class ChunkGeneratorStructureState {
    private final long seed;
    private final Registry<StructureSet> allSets;
    private final List<Holder<StructureSet>> possibleSets;

    public ChunkGeneratorStructureState(long seed, Registry<StructureSet> allSets, List<Holder<StructureSet>> possibleSets) {
        this.seed = seed; this.allSets = allSets; this.possibleSets = List.copyOf(possibleSets);
    }

    public long levelSeed() { return seed; }
    public List<Holder<StructureSet>> possibleStructureSets() { return possibleSets; }

    /** The placements of this level's sets that hold the structure. */
    public List<StructurePlacement> m_255260_(Holder<Structure> structure) { // getPlacementsForStructure(Holder)
        List<StructurePlacement> out = new ArrayList<>();
        for (Holder<StructureSet> set : possibleSets)
            for (StructureSet.StructureSelectionEntry e : set.m_203334_().f_210003_())
                if (e.f_210026_() == structure || e.f_210026_().m_203334_() == structure.m_203334_()) { out.add(set.m_203334_().f_210004_()); break; }
        return out;
    }

    /** Whether the set (by key; unknown sets have no starts) picks any chunk within range chunks of (x, z), on both axes. */
    public boolean hasStructureChunkInRange(ResourceKey<StructureSet> set, int x, int z, int range) {
        StructureSet other = allSets.m_6246_(set); // get(ResourceKey)
        if (other == null) return false;
        for (int dx = -range; dx <= range; dx++)
            for (int dz = -range; dz <= range; dz++)
                if (other.f_210004_().isStructureChunk(this, x + dx, z + dz)) return true;
        return false;
    }
}
