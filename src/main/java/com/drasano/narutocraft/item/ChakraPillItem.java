/*
 * Adds a flat 60 chakra when a player finishes eating the pill, then lets the parent Item finish
 * the consumption and return the resulting stack.
 */
package com.drasano.narutocraft.item;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** Edible pill that restores chakra instantly. */
public class ChakraPillItem extends Item {

    public ChakraPillItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Only players gain chakra, and only where level.f_46443_ is false. Other living entities,
        // or a player without the capability, leave chakra untouched.
        if (!level.f_46443_ && entity instanceof Player player) {
            ChakraCapability.get(player).ifPresent(data -> data.addChakra(60f));
        }
        return super.m_5922_(stack, level, entity);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The 60 here is text only; keep it in step with the amount passed to addChakra.
        tooltip.add(Lang.tr(
                "tooltip.narutocraft.chakra_pill.restores_60_chakra",
                "Restores 60 chakra")
                .m_130940_(ChatFormatting.AQUA));
    }
}
