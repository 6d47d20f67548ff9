// Stand-in for net.minecraft.world.level.levelgen.feature.Feature (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.feature;

public class Feature {
}
