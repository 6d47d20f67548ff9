// Stand-in for net.minecraft.world.level.levelgen.structure.Structure (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
