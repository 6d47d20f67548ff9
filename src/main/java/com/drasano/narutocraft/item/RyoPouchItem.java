/*
 * Turns pouches into ryo in the player's chakra data. A server-side use rolls one random amount
 * per pouch opened and adds the sum to the wallet. It then syncs the data to the client and
 * removes the opened pouches unless the player is in creative mode. Sneaking opens the whole held
 * stack at once.
 */
package com.drasano.narutocraft.item;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraEvents;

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
 * Opens into a random sum of ryo added directly to the wallet.
 * Sneak-use opens every pouch in the stack at once.
 */
public class RyoPouchItem extends Item {
    public RyoPouchItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        if (pPlayer instanceof ServerPlayer sp) {
            // Sneaking uses the stack count, so a stack of 16 gives 16 rolls; otherwise one.
            int uses = pPlayer.m_6144_() ? stack.m_41613_() : 1;
            long total = 0;
            for (int i = 0; i < uses; i++) {
                // nextInt(600) returns 0 to 599, so each pouch yields 200 to 799; 16 pouches total
                // between 3200 and 12784.
                total += 200 + pPlayer.m_217043_().m_188503_(600);
            }
            // Copied into an effectively final local so the lambda can use it.
            long gained = total;
            ChakraCapability.get(sp).ifPresent(c -> {
                c.addRyo(gained);
                // Synced right after the add so the client sees the new wallet amount.
                ChakraEvents.sync(sp, c);
            });
            // Shrinks by the same count that was rolled; creative players keep their pouches.
            if (!pPlayer.m_150110_().f_35937_) stack.m_41774_(uses);
            sp.m_5661_(Lang.tr("message.narutocraft.ryo_gained", "+%s Ryō", gained)
                .m_130940_(ChatFormatting.GOLD), true);
            pLevel.m_5594_(null, pPlayer.m_20183_(), SoundEvents.f_11745_,
                SoundSource.PLAYERS, 0.8F, 1.6F);
        }
        // Both sides return success; only the server rolled and paid out.
        return InteractionResultHolder.m_19092_(stack, pLevel.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Lang.tr("tooltip.narutocraft.ryo_pouch.use_to_add_200_800_ry", "Use to add 200-800 Ryō to your wallet (sneak: the whole stack)")
            .m_130940_(ChatFormatting.GRAY));
    }
}
