// Stand-in for net.minecraft.world.item.BlockItem (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }

    public Block m_40614_() { return block; } // getBlock()

    @Override public String m_5524_() { return super.m_5524_().replaceFirst("^item\\.", "block."); } // getDescriptionId()

    /** The item an ItemLike stands for: itself for an item, the block's item for a block (null if none). */
    @Nullable static Item itemOf(@Nullable ItemLike like) {
        return like instanceof Item i ? i : like instanceof Block b ? BY_BLOCK.get(b) : null;
    }
}
