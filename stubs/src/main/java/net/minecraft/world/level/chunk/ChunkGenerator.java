// Stand-in for net.minecraft.world.level.chunk.ChunkGenerator (Minecraft 1.20.1): a dimension's generator: its biomes, a flat world's layers, its structure starts and the structure search; host-side members carry readable names.
package net.minecraft.world.level.chunk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.jetbrains.annotations.Nullable;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;

/**
 * No terrain is generated here: a flat generator's layers give the surface height, and the
 * structure-starts step records starts in chunks (no blocks are placed). The stand-in's worlds have
 * one biome each and no biome layout, so structure biome rules are not checked: every chunk a set's
 * placement picks starts one of the set's structures.
 */
public class ChunkGenerator {
    private final BiomeSource biomeSource;
    private final List<FlatLayer> layers;
    @Nullable private final List<Holder<StructureSet>> structureOverrides;

    /** layers: a flat world's layers from the bottom up (empty: the level's own blocks give the surface); structureOverrides: the only sets placed (null: every set). */
    public ChunkGenerator(BiomeSource biomeSource, List<FlatLayer> layers, @Nullable List<Holder<StructureSet>> structureOverrides) {
        this.biomeSource = biomeSource; this.layers = List.copyOf(layers);
        this.structureOverrides = structureOverrides == null ? null : List.copyOf(structureOverrides);
    }

    public BiomeSource m_62218_() { return biomeSource; } // getBiomeSource()
    public List<FlatLayer> layers() { return layers; }

    /** The structure sets this generator places, with the world seed. */
    public ChunkGeneratorStructureState createState(Registry<StructureSet> sets, long seed) {
        List<Holder<StructureSet>> possible = structureOverrides;
        // Every registered set is taken here; the game keeps only sets with a structure whose
        // biomes the biome source can give.
        if (possible == null) { possible = new ArrayList<>(); for (StructureSet s : sets) possible.add(sets.m_263177_(s)); } // wrapAsHolder
        return new ChunkGeneratorStructureState(seed, sets, possible);
    }

    /**
     * The structure-starts step of a new chunk: each set whose placement picks the chunk starts one of
     * its structures there, chosen by weight with the chunk's seeded random (a structure that cannot
     * start is dropped and another drawn).
     */
    public void createStructures(ServerLevel level, ChunkAccess chunk) {
        ChunkGeneratorStructureState state = level.m_7726_().m_255415_(); // getChunkSource().getGeneratorState()
        ChunkPos pos = chunk.m_7697_();
        for (Holder<StructureSet> set : state.possibleStructureSets()) {
            if (!set.m_203334_().f_210004_().isStructureChunk(state, pos.f_45578_, pos.f_45579_)) continue;
            List<StructureSet.StructureSelectionEntry> left = new ArrayList<>(set.m_203334_().f_210003_());
            int total = left.stream().mapToInt(StructureSet.StructureSelectionEntry::f_210027_).sum();
            Random random = largeFeatureRandom(state.levelSeed(), pos.f_45578_, pos.f_45579_);
            while (!left.isEmpty() && total > 0) {
                int pick = random.nextInt(total), i = 0;
                while ((pick -= left.get(i).f_210027_()) >= 0) i++;
                StructureSet.StructureSelectionEntry entry = left.get(i);
                Structure structure = entry.f_210026_().m_203334_();
                StructureStart start = structure.m_226596_(level.m_9598_(), this, biomeSource, level.m_7726_().m_214994_(), level.m_215082_(), // generate(...)
                        state.levelSeed(), pos, 0, level, biome -> true);
                if (start.m_73603_()) { chunk.setStartForStructure(structure, start); break; } // isValid()
                left.remove(i);
                total -= entry.f_210027_();
            }
        }
    }

    /** The game's per-chunk structure random: the world seed's two longs mixed with the chunk's coordinates. */
    private static Random largeFeatureRandom(long seed, int x, int z) {
        Random random = new Random(seed);
        long a = random.nextLong(), b = random.nextLong();
        random.setSeed((long) x * a ^ (long) z * b ^ seed);
        return random;
    }

    /**
     * The nearest start of one of the structures, searched through their random-spread placements
     * ring by ring of cells around from's chunk, radius rings at most: the first ring where any start
     * is found gives the nearest of its finds. The position is the placement's locate position (the
     * chunk's corner at y 0). skipKnown (skip starts already located) is not tracked here.
     */
    @Nullable public Pair<BlockPos, Holder<Structure>> m_223037_(ServerLevel level, HolderSet<Structure> structures, BlockPos from, int radius, boolean skipKnown) { // findNearestMapStructure(...)
        ChunkGeneratorStructureState state = level.m_7726_().m_255415_(); // getChunkSource().getGeneratorState()
        Map<RandomSpreadStructurePlacement, List<Holder<Structure>>> byPlacement = new LinkedHashMap<>();
        for (Holder<Structure> structure : structures)
            for (StructurePlacement placement : state.m_255260_(structure)) // getPlacementsForStructure
                if (placement instanceof RandomSpreadStructurePlacement spread) byPlacement.computeIfAbsent(spread, p -> new ArrayList<>()).add(structure);
        int chunkX = from.m_123341_() >> 4, chunkZ = from.m_123343_() >> 4;
        // Rings here span all placements at once and stop at the first ring with a find; the game
        // searches each placement on its own and keeps the nearest of their finds.
        for (int ring = 0; ring <= radius; ring++) {
            Pair<BlockPos, Holder<Structure>> nearest = null;
            double best = Double.MAX_VALUE;
            for (Map.Entry<RandomSpreadStructurePlacement, List<Holder<Structure>>> e : byPlacement.entrySet()) {
                RandomSpreadStructurePlacement placement = e.getKey();
                int spacing = placement.m_205003_(); // spacing()
                for (int dx = -ring; dx <= ring; dx++) {
                    for (int dz = -ring; dz <= ring; dz++) {
                        if (Math.max(Math.abs(dx), Math.abs(dz)) != ring) continue;
                        ChunkPos candidate = placement.potentialStructureChunk(state.levelSeed(), chunkX + spacing * dx, chunkZ + spacing * dz);
                        Holder<Structure> found = startedAt(level, candidate, e.getValue());
                        if (found == null) continue;
                        BlockPos at = placement.locatePos(candidate);
                        double d = Math.pow(at.m_123341_() - from.m_123341_(), 2) + Math.pow(at.m_123343_() - from.m_123343_(), 2);
                        if (d < best) { best = d; nearest = Pair.of(at, found); }
                    }
                }
            }
            if (nearest != null) return nearest;
        }
        return null;
    }

    /** Which of the structures has a valid start in the chunk, once the chunk has its structure starts. */
    @Nullable private static Holder<Structure> startedAt(ServerLevel level, ChunkPos pos, List<Holder<Structure>> structures) {
        ChunkAccess chunk = level.m_6522_(pos.f_45578_, pos.f_45579_, ChunkStatus.f_62315_, true); // getChunk(..., STRUCTURE_STARTS, true)
        for (Holder<Structure> structure : structures) {
            StructureStart start = level.m_215010_().m_220512_(SectionPos.m_175562_(chunk), structure.m_203334_(), chunk); // structureManager().getStartForStructure(bottomOf(chunk), ...)
            if (start != null && start.m_73603_()) return structure; // isValid()
        }
        return null;
    }

    /** The surface height at a column: above the top layer that counts for the heightmap in a flat world, else the level's own blocks (or its bottom). */
    public int m_223221_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) { // getBaseHeight(...)
        if (layers.isEmpty()) return level instanceof LevelAccessor la ? la.m_6924_(type, x, z) : level.m_141937_(); // getHeight, getMinBuildHeight
        int top = level.m_141937_(); // getMinBuildHeight()
        for (FlatLayer layer : layers) top += layer.height();
        for (int i = layers.size() - 1; i >= 0; i--) {
            if (type.m_64299_().test(layers.get(i).block())) return top; // isOpaque()
            top -= layers.get(i).height();
        }
        return top;
    }

    /** One layer of a flat world: height blocks of one block state. */
    public record FlatLayer(BlockState block, int height) {}
}
