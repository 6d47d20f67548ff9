// Stand-in for net.minecraft.world.level.biome.Climate (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.biome;

public class Climate {
}
