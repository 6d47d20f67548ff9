// Stand-in for net.minecraft.world.level.block.Block (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block;

public class Block {
}
