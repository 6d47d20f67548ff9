/*
 * Starts an invasion at the user's block position from a held scroll. On the server it reads the
 * user's chakra data and asks Invasion for the best type given their rank and beaten invasions. It
 * then hands that type to the level's invasion manager. The scroll is spent only when the manager
 * accepts and the player is not in creative. Each refusal fails without consuming the scroll, and
 * the rank and busy refusals also send a red action-bar message.
 */
package com.drasano.narutocraft.item;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.world.Invasion;
import com.drasano.narutocraft.world.InvasionManager;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Starts an invasion at the user's position, chosen from the user's rank and the invasions already
 * beaten. Consumed on use.
 */
public class WarScrollItem extends Item {
    public WarScrollItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        // The client, or a non-server player, gets a sided success and nothing is started.
        if (!(pLevel instanceof ServerLevel sl) || !(pPlayer instanceof ServerPlayer sp)) {
            return InteractionResultHolder.m_19092_(stack, pLevel.f_46443_);
        }

        ChakraData c = ChakraCapability.get(sp).orElse(null);
        // With no chakra data the use fails silently and the stack is kept.
        if (c == null) return InteractionResultHolder.m_19100_(stack);

        Invasion type = Invasion.bestFor(c.getRank(), c.beatenInvasions());
        // A null from bestFor means no invasion fits this player; the message gives rank as the
        // reason.
        if (type == null) {
            sp.m_5661_(Lang.tr("message.narutocraft.war_scroll_rank", "You must be at least Genin to lead a defence.")
                .m_130940_(ChatFormatting.RED), true);
            return InteractionResultHolder.m_19100_(stack);
        }
        // start returning false is read as an invasion already running at this place.
        if (!InvasionManager.get(sl).start(sl, type, sp.m_20183_(), sp)) {
            sp.m_5661_(Lang.tr("message.narutocraft.war_scroll_busy", "An invasion is already under way here.")
                .m_130940_(ChatFormatting.RED), true);
            return InteractionResultHolder.m_19100_(stack);
        }

        // Consumed only after start succeeded, so refused attempts cost nothing.
        if (!sp.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResultHolder.m_19092_(stack, pLevel.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Lang.tr("tooltip.narutocraft.war_scroll", "Calls an invasion: waves of enemies, then their leaders")
            .m_130940_(ChatFormatting.GRAY));
    }
}
