// Stand-in for net.minecraft.world.level.LightLayer (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level;

public enum LightLayer { SKY, BLOCK }
