// Stand-in for net.minecraft.tags.FluidTags (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.tags;

public class FluidTags {
}
