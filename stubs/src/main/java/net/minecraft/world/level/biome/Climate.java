// Stand-in for net.minecraft.world.level.biome.Climate (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.biome;

public class Climate {
    /** A point in the climate parameter space a biome is placed at (biome placement is not simulated). */
    public static class ParameterPoint {
    }
}
