/*
 * On right-click, the server side rerolls the player's chakra nature, announces it, plays a sound
 * and shrinks the stack. If the player has no chakra data, the use fails and the scroll is neither
 * used up nor heard. The tooltip adds one translated grey line.
 */
package com.drasano.narutocraft.item;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraEvents;
import com.drasano.narutocraft.chakra.ChakraNature;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * A one-shot scroll that changes the player's chakra nature on right-click, the way the clan
 * scroll changes the clan. It is consumed unless the player is in creative mode.
 */
public class NatureScrollItem extends Item {

    public NatureScrollItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.m_21120_(usedHand);
        // Only the server changes data; the client falls straight through to the result at the
        // end.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            boolean used = ChakraCapability.get(player).map(data -> {
                // Rerolls until the nature differs from the current one.
                ChakraNature next = data.getNature();
                // The loop starts from the current nature, so it runs at least once and repeats
                // whenever the random pick matches. For example, with FIRE current, the picks FIRE
                // and then WATER end with WATER.
                while (next == data.getNature()) {
                    next = ChakraNature.random(player.m_217043_());
                }
                data.setNature(next);
                ChakraEvents.announceNature(serverPlayer, next);
                return true;
            }).orElse(false);
            // used is false only when the player has no chakra capability; the use then fails with
            // the stack untouched.
            if (!used) return InteractionResultHolder.m_19100_(stack);

            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11713_, SoundSource.PLAYERS, 1.0F, 1.0F);
            // Players whose instant-build ability is set keep the scroll; everyone else loses one
            // from the stack.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        // The success result is chosen by the level's side, so both client and server report it.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The first argument is the translation key and the second the English text.
        tooltip.add(Lang.tr("jei.narutocraft.nature_scroll", "Use to change your chakra nature.")
                .m_130940_(ChatFormatting.GRAY));
    }
}
