/*
 * Lets a player switch a hunger seal on and off and fills their hunger while it is on. The seal is
 * kept in the player's chakra progress data, and the pouch stack holds a copy of it as a boolean.
 * On the server, using the item flips the progress flag, writes the new value and a migrated
 * marker into the stack, fills hunger when the seal goes on, and gives chat and sound feedback.
 * The static feed refills hunger whenever the progress flag is set. The inventory tick carries an
 * active but unmigrated stack's state over into the profile, and the glint and tooltip read the
 * stack flag.
 */
package com.drasano.narutocraft.item;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Toggles the player's ration seal. While sealed, {@link #feed} tops hunger back up to full.
 * Re-using toggles it off again.
 */
public class RationPouchItem extends Item {

    /** Stack NBT key holding the current toggle state. */
    private static final String ACTIVE = "Active";

    public RationPouchItem(Properties pProperties) {
        super(pProperties);
    }

    /** Fills the player's hunger while the seal is on, unless the player is in creative. */
    public static void feed(ServerPlayer player, ChakraData chakra) {
        // The seal is read from the player's progress, not from any stack, so feed needs no pouch
        // at hand; creative players are skipped.
        if (!chakra.progress().rationSealed() || player.m_7500_()) return;
        // 20 is a full food bar; only the food level is set here, and saturation is left as it
        // was.
        player.m_36324_().m_38705_(20);
    }

    /**
     * A stack with no tag counts as off, and a tag without the key reads as false.
     */
    public static boolean isActive(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128471_(ACTIVE);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        // Only the server changes state, while the sided result below still reports success on the
        // client.
        if (!pLevel.f_46443_ && pPlayer instanceof ServerPlayer sp) {
            ChakraCapability.get(sp).ifPresent(c -> {
                // The profile flag decides the new state, and the stack's Active is overwritten to
                // match it, so a stack whose value disagrees with the profile is corrected rather
                // than trusted.
                boolean wasSealed = c.progress().rationSealed();
                c.progress().setRationSealed(!wasSealed);
                stack.m_41784_().m_128379_(ACTIVE, !wasSealed);
                // Once used, a stack's Active came from the profile, so the inventory tick must
                // never push it back into the profile afterwards.
                stack.m_41784_().m_128379_("Migrated", true);
                if (!wasSealed) {
                    // Top hunger up as soon as the seal goes on.
                    sp.m_36324_().m_38705_(20);
                }
                // The message is only sent while the player's connection field is set; true shows
                // it as an action-bar message.
                if (sp.f_8906_ != null) {
                    sp.m_5661_((!wasSealed
                            ? Lang.tr("message.narutocraft.ration_sealed",
                                "Your hunger is sealed: you'll never starve, even after death. Healing stays normal.")
                            : Lang.tr("message.narutocraft.ration_released",
                                "Ration seal released: hunger works normally again."))
                            .m_130940_(!wasSealed ? ChatFormatting.GREEN : ChatFormatting.GRAY), true);
                }
                // A null player argument plays the sound to everyone nearby, including the user;
                // sealing uses pitch 1.1 and releasing 0.8.
                pLevel.m_5594_(null, pPlayer.m_20183_(),
                    !wasSealed ? SoundEvents.f_11912_ : SoundEvents.f_184216_,
                    SoundSource.PLAYERS, 0.8F, !wasSealed ? 1.1F : 0.8F);
            });
        }
        return InteractionResultHolder.m_19092_(stack, pLevel.f_46443_);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // An active stack that has not been migrated yet seals the player's profile once.
        if (!level.f_46443_ && entity instanceof ServerPlayer sp && isActive(stack) && sp.f_19797_ % 20 == 0) {
            // Reached only on server ticks where the player's tick count is a multiple of 20, so
            // at most once a second for an active stack in any slot.
            ChakraCapability.get(sp).ifPresent(c -> {
                // This can only turn the seal on, never off, and sets Migrated at once, so a later
                // release made with any stack is not undone by this one.
                if (!c.progress().rationSealed() && !stack.m_41784_().m_128471_("Migrated")) {
                    c.progress().setRationSealed(true);
                    stack.m_41784_().m_128379_("Migrated", true);
                }
            });
        }
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // The enchantment glint follows the stack flag.
        return isActive(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Lang.tr("tooltip.narutocraft.ration_pouch_sealed", "Use once: never hungry again, even after death")
            .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Lang.tr("tooltip.narutocraft.ration_pouch_heal", "Healing stays at the normal rate")
            .m_130940_(ChatFormatting.DARK_GRAY));
        // On/Off reflects the stack's flag, not the profile, so it can disagree with the player's
        // real seal until this stack is used.
        tooltip.add((isActive(stack) ? Lang.tr("tooltip.narutocraft.ration_on", "On") : Lang.tr("tooltip.narutocraft.ration_off", "Off"))
            .m_130940_(isActive(stack) ? ChatFormatting.GREEN : ChatFormatting.DARK_GRAY));
    }
}
