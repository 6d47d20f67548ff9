// Stand-in for net.minecraft.world.level.dimension.DimensionType (Minecraft 1.20.1): a dimension_type file's values the host reads; host-side members carry readable names.
package net.minecraft.world.level.dimension;

import java.util.OptionalLong;

/** A dimension's build range, its fixed time of day (if any) and its sky. */
public record DimensionType(OptionalLong fixedTime, boolean hasSkyLight, boolean hasCeiling, boolean ultraWarm, boolean natural,
                            int minY, int height, int logicalHeight) {}
