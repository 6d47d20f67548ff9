// Stand-in for net.minecraft.world.level.biome.MobSpawnSettings (Minecraft 1.20.1): a biome's natural spawn entries; host-side members carry readable names.
package net.minecraft.world.level.biome;

import net.minecraft.world.entity.EntityType;

/**
 * SpawnerData keeps a MISC type; the game replaces it with a pig.
 */
public class MobSpawnSettings {
    private MobSpawnSettings() {}

    /** One natural-spawn entry: the type, its weight among the biome's entries and the group size. */
    public record SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {}
}
