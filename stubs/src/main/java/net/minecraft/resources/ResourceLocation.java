// Stand-in for net.minecraft.resources.ResourceLocation (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.resources;

public class ResourceLocation {
}
