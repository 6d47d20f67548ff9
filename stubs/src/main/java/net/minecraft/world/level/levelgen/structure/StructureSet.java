// Stand-in for net.minecraft.world.level.levelgen.structure.StructureSet (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.structure;

public class StructureSet {
}
