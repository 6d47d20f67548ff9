// Stand-in for net.minecraft.world.level.levelgen.structure.Structure (Minecraft 1.20.1): a worldgen/structure entry: its biomes and its start; host-side members carry readable names.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * A structure type: the biomes it may start in and where its start piece goes. Jigsaw assembly is
 * not rebuilt: a start holds only its start piece, sized by the start pool's template (a template
 * that does not load is empty, as the game's getOrCreate gives, so the piece is one block). The
 * start covers the box its jigsaw pieces may fill: max_distance_from_center around the start
 * piece's centre (a structure without one covers its piece).
 */
public class Structure {
    private final HolderSet<Biome> biomes;
    @Nullable private final ResourceLocation startTemplate;
    private final int startHeight;
    @Nullable private final Heightmap.Types projectStartToHeightmap;
    private final int maxDistanceFromCenter;

    /** startTemplate: the template of the start pool's first element (null: none); startHeight: an absolute y, or an offset from the heightmap when projected; maxDistanceFromCenter: a jigsaw's reach (0: none). */
    public Structure(HolderSet<Biome> biomes, @Nullable ResourceLocation startTemplate, int startHeight, @Nullable Heightmap.Types projectStartToHeightmap, int maxDistanceFromCenter) {
        this.biomes = biomes; this.startTemplate = startTemplate; this.startHeight = startHeight; this.projectStartToHeightmap = projectStartToHeightmap;
        this.maxDistanceFromCenter = maxDistanceFromCenter;
    }

    public HolderSet<Biome> m_226559_() { return biomes; } // biomes()
    @Nullable public ResourceLocation startTemplate() { return startTemplate; }

    /**
     * The start in this chunk: its piece at the chunk's north-west corner, at the start height (on the
     * generator's surface when projected; the piece's floor sits one block into the ground, as a
     * single-pool element's does), if validBiome accepts the biome there; otherwise the invalid start.
     */
    public StructureStart m_226596_(RegistryAccess access, ChunkGenerator generator, BiomeSource biomeSource, RandomState randomState, // generate(...)
                                    StructureTemplateManager templates, long seed, ChunkPos chunkPos, int references,
                                    LevelHeightAccessor heightAccessor, Predicate<Holder<Biome>> validBiome) {
        // The seed, registry access and references go unused here; the game seeds the structure's
        // random from the seed and stores references on the start.
        int x = chunkPos.f_45578_ * 16, z = chunkPos.f_45579_ * 16;
        int y = projectStartToHeightmap == null ? startHeight
                : startHeight + generator.m_223221_(x, z, projectStartToHeightmap, heightAccessor, randomState); // getBaseHeight
        if (!validBiome.test(biomeSource.biomeAt(x, y, z))) return StructureStart.f_73561_; // INVALID_START
        Vec3i size = startTemplate == null ? new Vec3i(0, 0, 0)
                : templates.m_230407_(startTemplate).map(StructureTemplate::m_163801_).orElse(new Vec3i(0, 0, 0)); // get, getSize
        BoundingBox box = new BoundingBox(x, y - 1, z, x + Math.max(1, size.m_123341_()) - 1,
                y - 1 + Math.max(1, size.m_123342_()) - 1, z + Math.max(1, size.m_123343_()) - 1);
        BlockPos c = box.m_162394_(); // getCenter()
        int d = maxDistanceFromCenter;
        return new StructureStart(List.of(new PoolElementStructurePiece(box)), d == 0 ? box
                : new BoundingBox(c.m_123341_() - d, c.m_123342_() - d, c.m_123343_() - d, c.m_123341_() + d, c.m_123342_() + d, c.m_123343_() + d));
    }
}
