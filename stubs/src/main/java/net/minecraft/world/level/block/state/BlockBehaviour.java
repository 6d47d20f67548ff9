// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block.state;

public class BlockBehaviour {
}
