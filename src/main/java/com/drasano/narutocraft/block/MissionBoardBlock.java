/*
 * A plain block whose only behaviour is the right-click override. It looks up the clicking
 * player's chakra data and hands both to MissionBoard.open, which does the rest.
 */
package com.drasano.narutocraft.block;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.npc.MissionBoard;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The Mission Board: right-clicking it shows the day's offers (npc/MissionBoard).
 */
public class MissionBoardBlock extends Block {

    public MissionBoardBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                    InteractionHand hand, BlockHitResult hit) {
        // The board opens on the server; the client only swings the hand.
        if (player instanceof ServerPlayer sp) {
            // The board opens only when the player has chakra data. Without it, nothing opens, but
            // the result below is returned all the same.
            ChakraCapability.get(sp).ifPresent(data -> MissionBoard.open(sp, data));
        }
        // The result depends on the level's side flag, so the client and the server each return
        // their own answer for the same click.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
