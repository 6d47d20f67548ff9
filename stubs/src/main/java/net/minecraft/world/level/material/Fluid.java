// Stand-in for net.minecraft.world.level.material.Fluid (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.material;

/** A fluid kind; this stand-in only has the empty fluid. */
public class Fluid {
}
