// Stand-in for net.minecraft.world.level.chunk.ChunkStatus (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.chunk;

public class ChunkStatus {
    public static final ChunkStatus f_62315_ = new ChunkStatus("structure_starts"); // STRUCTURE_STARTS
    public static final ChunkStatus f_62326_ = new ChunkStatus("full"); // FULL

    private final String name;

    private ChunkStatus(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
