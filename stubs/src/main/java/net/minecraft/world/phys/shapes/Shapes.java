// Stand-in for net.minecraft.world.phys.shapes.Shapes (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.phys.shapes;

public class Shapes {
}
