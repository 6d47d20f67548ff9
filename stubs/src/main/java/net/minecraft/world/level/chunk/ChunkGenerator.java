// Stand-in for net.minecraft.world.level.chunk.ChunkGenerator (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.chunk;

import org.jetbrains.annotations.Nullable;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.Structure;

/** The terrain generator; nothing is generated here, so the "terrain" is whatever blocks were placed. */
public class ChunkGenerator {
    private final BiomeSource biomeSource = new BiomeSource();

    public BiomeSource m_62218_() { return biomeSource; } // getBiomeSource()

    /** No structures are generated here, so none is ever found. */
    @Nullable public Pair<BlockPos, Holder<Structure>> m_223037_(ServerLevel level, HolderSet<Structure> structures, BlockPos from, int radius, boolean skipKnown) { return null; } // findNearestMapStructure(...)

    /** The surface height at a column: the level's own blocks when it is a level, else its bottom. */
    public int m_223221_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) { // getBaseHeight(...)
        return level instanceof LevelAccessor la ? la.m_6924_(type, x, z) : level.m_141937_();
    }
}
