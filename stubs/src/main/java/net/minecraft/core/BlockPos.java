// Stand-in for net.minecraft.core.BlockPos (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core;

public class BlockPos {
}
