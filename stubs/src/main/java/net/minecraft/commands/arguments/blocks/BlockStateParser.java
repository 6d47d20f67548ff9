// Stand-in for net.minecraft.commands.arguments.blocks.BlockStateParser (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.commands.arguments.blocks;

public class BlockStateParser {
}
