/*
 * Shrine puzzle block with two boolean states, LIT and SPENT. A right-click on the server, by a
 * player with chakra data, pays the cost (creative pays nothing) and lights the stone. It then
 * collects every unspent seal stone within 12 blocks across and 4 up or down. If there are at
 * least four and all are lit, open marks them spent and unlit and places a chest with shrine loot
 * at their center. Otherwise the player sees a progress count. Spent stones only show a message,
 * and lit ones ignore further clicks.
 */
package com.drasano.narutocraft.block;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraEvents;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.registry.ModBlocks;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Shrine puzzle stone: right-clicking it spends 20 chakra (free in creative) to
 * light it; once at least four unspent stones nearby are all lit, they are spent
 * and a loot chest appears between them.
 */
public class SealStoneBlock extends Block {

    /**
     * Lit state, set by a paid right-click and cleared again when the ring is spent.
     */
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");
    /** Set once the chest has been revealed; spent stones can't be lit again. */
    public static final BooleanProperty SPENT = BooleanProperty.m_61465_("spent");

    /**
     * Chakra taken per lighting, also shown to the player as a whole number.
     */
    private static final float COST = 20;
    /**
     * Horizontal search radius in blocks; the vertical reach is fixed at 4 in stonesAround.
     */
    private static final int RANGE = 12;

    public SealStoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New stones start unlit and unspent.
        m_49959_(f_49792_.m_61090_().m_61124_(LIT, false).m_61124_(SPENT, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT, SPENT);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                    InteractionHand hand, BlockHitResult hit) {
        if (!(player instanceof ServerPlayer sp) || !(level instanceof ServerLevel sl)) {
            // Non-server players and levels take no action; m_19078_ reports success on the client
            // and consume on the server.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        if (state.m_61143_(SPENT)) {
            sp.m_5661_(Lang.tr("message.narutocraft.seal_stone.spent",
                    "This seal was broken long ago.").m_130940_(ChatFormatting.GRAY), true);
            return InteractionResult.SUCCESS;
        }
        // A lit stone does nothing and charges nothing on further clicks.
        if (state.m_61143_(LIT)) return InteractionResult.SUCCESS;

        // A player without chakra data counts as not paid.
        boolean paid = ChakraCapability.get(sp).map(cd -> {
            // Creative players skip consumeChakra but are still synced; a failed consume returns
            // before the sync.
            if (!sp.m_7500_() && !cd.consumeChakra(COST)) return false;
            ChakraEvents.sync(sp, cd);
            return true;
        }).orElse(false);
        if (!paid) {
            sp.m_5661_(Lang.tr("message.narutocraft.seal_stone.chakra",
                    "The seal needs %s chakra.", (int) COST).m_130940_(ChatFormatting.RED), true);
            return InteractionResult.SUCCESS;
        }

        // Flag 3 updates neighbours and sends the change to clients.
        level.m_7731_(pos, state.m_61124_(LIT, true), 3);
        Effects.burst(sl, ModParticles.CHAKRA_SWIRL.get(), Vec3.m_82512_(pos),
                16, 0.4, 0.05);
        level.m_5594_(null, pos, SoundEvents.f_12376_,
                SoundSource.BLOCKS, 0.8f, 1.4f);

        // The search runs after this stone is set lit, so the stone just clicked is counted as
        // lit.
        List<BlockPos> ring = stonesAround(level, pos);
        long lit = ring.stream().filter(p -> level.m_8055_(p).m_61143_(LIT)).count();
        // For example, five stones with four lit shows "4/5", while two lit stones alone show
        // "2/4" because the shown total is at least four.
        if (ring.size() >= 4 && lit == ring.size()) {
            open(sl, sp, ring);
        } else {
            sp.m_5661_(Lang.tr("message.narutocraft.seal_stone.progress",
                    "Seals lit: %s/%s", lit, Math.max(4, ring.size()))
                    .m_130940_(ChatFormatting.AQUA), true);
        }
        return InteractionResult.SUCCESS;
    }

    private static List<BlockPos> stonesAround(Level level, BlockPos center) {
        List<BlockPos> out = new ArrayList<>();
        // Covers a 25 by 9 by 25 box around the clicked stone.
        for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-RANGE, -4, -RANGE),
                center.m_7918_(RANGE, 4, RANGE))) {
            BlockState s = level.m_8055_(p);
            // m_7949_ takes an immutable copy, since the iterated position is reused between
            // steps.
            if (s.m_60713_(ModBlocks.SEAL_STONE.get()) && !s.m_61143_(SPENT)) out.add(p.m_7949_());
        }
        return out;
    }

    private static void open(ServerLevel level, ServerPlayer player, List<BlockPos> stones) {
        double cx = 0, cz = 0;
        // Lowest stone height, which is where the chest search starts below.
        int y = Integer.MAX_VALUE;
        for (BlockPos p : stones) {
            cx += p.m_123341_();
            cz += p.m_123343_();
            y = Math.min(y, p.m_123342_());
            // Stones become spent and unlit, so a later search skips them and they cannot form
            // another ring.
            level.m_7731_(p, level.m_8055_(p).m_61124_(LIT, false).m_61124_(SPENT, true), 3);
        }
        // Chest goes at the stones' center, one below the lowest, moved up past up to six non-air blocks.
        BlockPos chest = BlockPos.m_274561_(cx / stones.size(), y - 1, cz / stones.size());
        // Climbs at most six blocks; if the spot is still not air after that, the chest replaces
        // whatever block is there.
        for (int i = 0; i < 6 && !level.m_8055_(chest).m_60795_(); i++) chest = chest.m_7494_();
        level.m_7731_(chest, Blocks.f_50087_.m_49966_(), 3);
        if (level.m_7702_(chest) instanceof ChestBlockEntity box) {
            // The chest's loot is filled from the shrine table with a random seed.
            box.m_59626_(NarutoCraft.id("chests/shrine"),
                    level.m_213780_().m_188505_());
        }
        Effects.burst(level, ModParticles.POOF.get(),
                Vec3.m_82512_(chest), 30, 0.8, 0.05);
        level.m_5594_(null, chest, SoundEvents.f_11859_,
                SoundSource.BLOCKS, 1.0f, 0.8f);
        player.m_5661_(Lang.tr("message.narutocraft.seal_stone.open",
                "The seals break - the shrine's vault opens!")
                .m_130940_(ChatFormatting.GOLD), true);
    }
}
