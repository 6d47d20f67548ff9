// Stand-in for net.minecraft.world.level.dimension.LevelStem (Minecraft 1.20.1): a dimension file: its type and its generator; host-side members carry readable names.
package net.minecraft.world.level.dimension;

import net.minecraft.core.Holder;
import net.minecraft.world.level.chunk.ChunkGenerator;

public record LevelStem(Holder<DimensionType> type, ChunkGenerator generator) {}
