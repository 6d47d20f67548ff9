/*
 * Handles a one-use item whose right-click effect depends on its Kind. A clan scroll rerolls the
 * player's clan to a different one and announces it. The Rinnegan kind sets the Rinnegan flag
 * unless it is already set. The work runs only for a ServerPlayer and reads and writes the
 * player's chakra capability data. A successful use plays a sound and shrinks the stack, while a
 * refused use leaves the stack untouched; the tooltip also switches on Kind.
 */
package com.drasano.narutocraft.item;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraEvents;
import com.drasano.narutocraft.chakra.Clan;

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
 * A one-shot item that awakens a power on right-click: a clan reroll, or the
 * Rinnegan. It is consumed unless the player is in creative mode.
 */
public class AwakeningItem extends Item {

    public enum Kind {
        CLAN_SCROLL,
        RINNEGAN
    }

    /**
     * Fixed for each registered item; every value other than CLAN_SCROLL takes the Rinnegan branch
     * below.
     */
    private final Kind kind;

    public AwakeningItem(Properties properties, Kind kind) {
        super(properties);
        this.kind = kind;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.m_21120_(usedHand);
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // The lambda returns whether the item was used. A player without the capability gets
            // orElse(false), so nothing changes and the stack is kept.
            boolean used = ChakraCapability.get(player).map(data -> {
                if (kind == Kind.CLAN_SCROLL) {
                    Clan next = data.getClan();
                    // Draws again until the result differs from the current clan, so the scroll
                    // never leaves the player in the clan they started with.
                    while (next == data.getClan()) {
                        next = Clan.random(player.m_217043_());
                    }
                    data.setClan(next);
                    ChakraEvents.announceClan(serverPlayer, next);
                    return true;
                }
                if (data.hasRinnegan()) {
                    player.m_5661_(Lang.tr(
                            "tooltip.narutocraft.awakening.you_already_have_the_rinnegan",
                            "You already have the Rinnegan").m_130940_(ChatFormatting.GRAY), true);
                    // Returning false here skips the sound and the shrink further down.
                    return false;
                }
                data.setRinnegan(true);
                player.m_213846_(Lang.tr(
                        "tooltip.narutocraft.awakening.your_eyes_ripple_purple_the_rinnegan",
                        "Your eyes ripple purple - the Rinnegan has awakened! Shift+O to pick it, O to activate.")
                        .m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD));
                return true;
            }).orElse(false);
            if (!used) return InteractionResultHolder.m_19100_(stack);

            level.m_5594_(null, player.m_20183_(),
                    kind == Kind.RINNEGAN ? SoundEvents.f_11736_ : SoundEvents.f_11713_,
                    SoundSource.PLAYERS, 1.0F, 1.0F);
            // One item is removed per use unless the abilities flag f_35937_ is set.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        // Calls where level.f_46443_ is true skip the block above and still reach this line with
        // the same stack.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add((kind == Kind.CLAN_SCROLL
                ? Lang.tr("tooltip.narutocraft.clan_scroll", "Use to be reborn into a different clan")
                : Lang.tr("tooltip.narutocraft.rinnegan_scroll", "Use to awaken the Rinnegan (Six Paths jutsu)"))
                .m_130940_(ChatFormatting.GRAY));
    }
}
