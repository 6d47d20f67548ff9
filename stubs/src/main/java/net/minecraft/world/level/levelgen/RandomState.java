// Stand-in for net.minecraft.world.level.levelgen.RandomState (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen;

/** The seeded noise state terrain generation reads; terrain is not generated here. */
public final class RandomState {
}
