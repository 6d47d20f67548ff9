// Stand-in for net.minecraft.world.level.chunk.ChunkAccess (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.chunk;

public interface ChunkAccess {
}
