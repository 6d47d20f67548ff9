/*
 * Opens the story chronicles through StoryManager when a player uses the item; the tooltip only
 * describes that action.
 */
package com.drasano.narutocraft.item;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.story.StoryManager;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** Using it opens the story chronicles for the player. */
public class ChroniclesItem extends Item {

    public ChroniclesItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        // Only a ServerPlayer triggers the opening, so calls with any other player object do
        // nothing here.
        if (player instanceof ServerPlayer serverPlayer) {
            StoryManager.openChronicles(serverPlayer);
        }
        // The held stack is returned as is, so the item is never consumed. level.f_46443_ is
        // passed through as the helper's flag on both sides.
        return InteractionResultHolder.m_19092_(player.m_21120_(usedHand), level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Lang.tr(
                "tooltip.narutocraft.chronicles.use_to_open_the_story_arcs",
                "Use to open the story arcs")
                .m_130940_(ChatFormatting.GRAY));
    }
}
