// Stand-in for net.minecraft.commands.arguments.blocks.BlockStateParser (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.commands.arguments.blocks;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

/** Reads "namespace:block" (an optional [properties] part is skipped: the default state is used). */
public final class BlockStateParser {
    private BlockStateParser() {}

    /** f_234748_ = blockState, f_234750_ = nbt. */
    public record BlockResult(BlockState f_234748_, @Nullable CompoundTag f_234750_) {}

    @SuppressWarnings("unchecked")
    public static BlockResult m_245437_(HolderLookup<Block> blocks, String text, boolean allowNbt) throws CommandSyntaxException { // parseForBlock(HolderLookup,String,boolean)
        StringReader r = new StringReader(text);
        int start = r.getCursor();
        while (r.canRead() && r.peek() != '[' && r.peek() != '{' && r.peek() != ' ') r.skip();
        ResourceLocation id = ResourceLocation.m_135820_(text.substring(start, r.getCursor()));
        if (id == null) { r.setCursor(start); throw CommandSyntaxException.at(r, "Invalid block id"); }
        ResourceKey<Block> key = ResourceKey.m_135785_((ResourceKey) BuiltInRegistries.f_256975_.m_123023_(), id);
        Block block = blocks.m_254902_(key).orElseThrow(() -> { r.setCursor(start); return CommandSyntaxException.at(r, "Unknown block type '" + id + "'"); }).m_203334_();
        // An {nbt} part is never read and nbt is always null here, even with allowNbt; Minecraft
        // parses it.
        return new BlockResult(block.m_49966_(), null);
    }
}
