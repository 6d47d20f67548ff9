// Stand-in for net.minecraft.world.level.levelgen.structure.placement.StructurePlacement (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.structure.placement;

public abstract class StructurePlacement {
}
