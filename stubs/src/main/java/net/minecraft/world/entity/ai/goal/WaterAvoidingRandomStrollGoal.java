// Stand-in for net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

/** A random stroll; this world has no water to avoid. */
public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    /**
     * Minecraft's version picks the spot so as to avoid water; this adds nothing.
     */
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) { super(mob, speed); }
}
