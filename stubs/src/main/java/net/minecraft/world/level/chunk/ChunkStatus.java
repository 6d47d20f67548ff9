// Stand-in for net.minecraft.world.level.chunk.ChunkStatus (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.chunk;

public class ChunkStatus {
}
