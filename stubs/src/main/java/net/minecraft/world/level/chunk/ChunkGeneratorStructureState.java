// Stand-in for net.minecraft.world.level.chunk.ChunkGeneratorStructureState (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.chunk;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;

/** Which placements each structure has, read from the structure_set registry. */
public class ChunkGeneratorStructureState {
    private final RegistryAccess registryAccess;

    public ChunkGeneratorStructureState(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

    public List<StructurePlacement> m_255260_(Holder<Structure> structure) { // getPlacementsForStructure(Holder)
        List<StructurePlacement> out = new ArrayList<>();
        registryAccess.<StructureSet>m_6632_(Registries.f_256998_).ifPresent(sets -> {
            for (StructureSet set : sets)
                for (StructureSet.StructureSelectionEntry e : set.f_210003_())
                    if (e.f_210026_() == structure || e.f_210026_().m_203334_() == structure.m_203334_()) { out.add(set.f_210004_()); break; }
        });
        return out;
    }
}
