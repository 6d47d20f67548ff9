// Stand-in for net.minecraft.world.phys.BlockHitResult (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.phys;

public class BlockHitResult {
}
