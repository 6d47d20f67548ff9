// Stand-in for net.minecraft.world.level.block.SoundType (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block;

public class SoundType {
}
