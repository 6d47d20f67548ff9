// Stand-in for net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece (Minecraft 1.20.1): a jigsaw structure's piece, here only its box.
package net.minecraft.world.level.levelgen.structure;

public class PoolElementStructurePiece extends StructurePiece {
    public PoolElementStructurePiece(BoundingBox box) { super(box); }
}
