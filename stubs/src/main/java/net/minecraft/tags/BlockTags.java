// Stand-in for net.minecraft.tags.BlockTags (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.tags;

public class BlockTags {
}
