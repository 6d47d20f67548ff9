// Stand-in for net.minecraft.world.item.context.BlockPlaceContext (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item.context;

public class BlockPlaceContext {
}
