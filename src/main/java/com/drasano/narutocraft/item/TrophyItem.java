package com.drasano.narutocraft.item;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.world.Invasion;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * A war trophy, awarded for repelling an invasion. Each trophy item is bound to one invasion,
 * which its name refers to.
 */
public class TrophyItem extends Item {

    private final Invasion invasion;

    public TrophyItem(Invasion invasion) {
        // Trophies never stack and always show epic rarity.
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
        this.invasion = invasion;
    }

    /** "Trophy: " followed by this trophy's invasion name. */
    @Override
    public Component m_7626_(ItemStack stack) {
        // The name is built from the bound invasion, so one item class serves every invasion's
        // trophy.
        return Lang.tr("item.narutocraft.trophy", "Trophy: %s", invasion.displayComponent());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Lang.tr("tooltip.narutocraft.trophy", "Awarded for repelling this invasion")
            .m_130940_(ChatFormatting.GOLD));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Always glints, whatever the stack's NBT.
        return true;
    }
}
