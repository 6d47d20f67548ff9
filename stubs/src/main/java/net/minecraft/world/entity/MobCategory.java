// Stand-in for net.minecraft.world.entity.MobCategory (Minecraft 1.20.1): only what the mod calls, plus the natural spawner's figures; host-side members carry readable names.
package net.minecraft.world.entity;

/** Each category's mob cap (per 17 x 17 spawnable chunks; MISC has none), whether it is persistent (spawned only every 400 ticks) and the distance from the nearest player past which its mobs despawn at once (at random past 32 blocks). */
public enum MobCategory {
    MONSTER(70, false, 128), CREATURE(10, true, 128), AMBIENT(15, false, 128), AXOLOTLS(5, false, 128), UNDERGROUND_WATER_CREATURE(5, false, 128),
    WATER_CREATURE(5, false, 128), WATER_AMBIENT(20, false, 64), MISC(-1, true, 128);

    private final int max, despawnDistance;
    private final boolean persistent;

    MobCategory(int max, boolean persistent, int despawnDistance) { this.max = max; this.persistent = persistent; this.despawnDistance = despawnDistance; }

    public int maxInstancesPerChunk() { return max; }
    public boolean isPersistent() { return persistent; }
    public int despawnDistance() { return despawnDistance; }
    public int noDespawnDistance() { return 32; }
}
