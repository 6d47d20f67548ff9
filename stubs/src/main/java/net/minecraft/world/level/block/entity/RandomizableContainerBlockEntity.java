// Stand-in for net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity (Minecraft 1.20.1): a container whose loot table is rolled into it when it is first opened or read.
package net.minecraft.world.level.block.entity;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootDataManager;

public abstract class RandomizableContainerBlockEntity extends BlockEntity implements Container {
    @Nullable protected ResourceLocation f_59605_; // lootTable
    protected long f_59606_; // lootTableSeed

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    protected abstract ItemStack[] items();

    public void m_59626_(ResourceLocation lootTable, long seed) { this.f_59605_ = lootTable; this.f_59606_ = seed; } // setLootTable(ResourceLocation, long)

    /** Rolls the loot table (once) into the container, with a context whose queried table id is the table's. */
    public void m_59640_(@Nullable Player player) { // unpackLootTable(Player)
        if (f_59605_ == null || !(f_58857_ instanceof ServerLevel level)) return;
        ResourceLocation id = f_59605_;
        f_59605_ = null;
        // Unlike the game, the player adds no luck and triggers no advancement.
        LootDataManager.INSTANCE.getLootTable(id).fill(this, new LootContext(RandomSource.m_216335_(f_59606_), level, id)); // create(long)
        m_6596_(); // setChanged()
    }

    @Override public int m_6643_() { return items().length; } // getContainerSize()
    @Override public ItemStack m_8020_(int slot) { m_59640_(null); return items()[slot]; } // getItem()
    /**
     * Unlike the game, oversized stacks are not cut down.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { m_59640_(null); items()[slot] = stack; m_6596_(); } // setItem(), setChanged()
    @Override public void m_6211_() { m_59640_(null); java.util.Arrays.fill(items(), ItemStack.f_41583_); } // clearContent(), EMPTY
}
