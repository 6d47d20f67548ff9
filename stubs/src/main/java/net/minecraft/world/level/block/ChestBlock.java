// Stand-in for net.minecraft.world.level.block.ChestBlock (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ChestBlock extends BaseEntityBlock {
    public ChestBlock(Properties properties) { super(properties); }

    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); } // newBlockEntity(BlockPos, BlockState)
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.ENTITYBLOCK_ANIMATED; } // getRenderShape(BlockState)

    /** Opening (no screen here): the loot table is rolled in, and one line lists what the chest holds. */
    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { // use(...)
        // No menu opens, and no stat or piglin anger follows, unlike the game; the contents are
        // printed instead.
        if (level.f_46443_ || !(level.m_7702_(pos) instanceof RandomizableContainerBlockEntity chest)) return InteractionResult.m_19078_(level.f_46443_); // isClientSide, getBlockEntity, sidedSuccess
        chest.m_59640_(player); // unpackLootTable
        List<String> items = new ArrayList<>();
        for (int i = 0; i < chest.m_6643_(); i++) if (!chest.m_8020_(i).m_41619_()) items.add(chest.m_8020_(i).m_41613_() + " " + chest.m_8020_(i).m_41786_().getString()); // getContainerSize, getItem, isEmpty, getCount, getHoverName
        System.out.println("[chest] " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + ": " + (items.isEmpty() ? "empty" : String.join(", ", items))); // getX, getY, getZ
        return InteractionResult.CONSUME;
    }
}
