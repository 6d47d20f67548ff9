// Stand-in for net.minecraft.world.entity.MobCategory (Minecraft 1.20.1): only what the mod calls, plus the natural spawner's figures; host-side members carry readable names.
package net.minecraft.world.entity;

/** Each category's mob cap (per 17 x 17 spawnable chunks; MISC has none) and whether it is persistent (spawned only every 400 ticks). */
public enum MobCategory {
    MONSTER(70, false), CREATURE(10, true), AMBIENT(15, false), AXOLOTLS(5, false), UNDERGROUND_WATER_CREATURE(5, false),
    WATER_CREATURE(5, false), WATER_AMBIENT(20, false), MISC(-1, true);

    private final int max;
    private final boolean persistent;

    MobCategory(int max, boolean persistent) { this.max = max; this.persistent = persistent; }

    public int maxInstancesPerChunk() { return max; }
    public boolean isPersistent() { return persistent; }
}
