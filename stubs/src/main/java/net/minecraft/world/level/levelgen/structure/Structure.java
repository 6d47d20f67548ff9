// Stand-in for net.minecraft.world.level.levelgen.structure.Structure (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.structure;

import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/** A structure type from the worldgen/structure registry: the biomes it may start in. */
public class Structure {
    private final HolderSet<Biome> biomes;

    public Structure(HolderSet<Biome> biomes) { this.biomes = biomes; }

    public HolderSet<Biome> m_226559_() { return biomes; } // biomes()

    /** Terrain and jigsaw generation are not rebuilt here, so no start ever has pieces. */
    public StructureStart m_226596_(RegistryAccess access, ChunkGenerator generator, BiomeSource biomeSource, RandomState randomState, // generate(...)
                                    StructureTemplateManager templates, long seed, ChunkPos chunkPos, int references,
                                    LevelHeightAccessor heightAccessor, Predicate<Holder<Biome>> validBiome) {
        return StructureStart.f_73561_;
    }
}
