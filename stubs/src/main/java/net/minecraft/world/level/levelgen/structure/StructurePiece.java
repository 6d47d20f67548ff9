// Stand-in for net.minecraft.world.level.levelgen.structure.StructurePiece (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.structure;

public class StructurePiece {
}
