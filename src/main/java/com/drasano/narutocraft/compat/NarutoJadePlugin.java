/*
 * Adds Naruto entity lines to the Jade tooltip for whatever the player is looking at. Jade finds
 * the plugin through its annotation and calls registerClient, which binds the single ShinobiInfo
 * provider to ShinobiEntity. The provider then builds up to three lines from the entity's profile,
 * and the third line also reads the locally synced chakra data.
 */
package com.drasano.narutocraft.compat;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.network.ClientChakra;

import java.text.NumberFormat;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;

/**
 * Jade integration. Looking at a {@link ShinobiEntity} shows a faction-coloured header plus level,
 * bounty and — once the player has synced chakra data — how many jutsu it teaches that are still
 * new to them.
 */
@WailaPlugin
public class NarutoJadePlugin implements IWailaPlugin {

    /**
     * Enum with one constant, so the same provider instance is registered and returned on every
     * lookup.
     */
    enum ShinobiInfo implements IEntityComponentProvider {
        INSTANCE;

        @Override
        public ResourceLocation getUid() {
            // Shares the plugin-wide UID, so the provider is keyed under the mod's shinobi id.
            return UID;
        }

        @Override
        public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
            // Skips any other entity and leaves the tooltip unchanged.
            if (!(accessor.getEntity() instanceof ShinobiEntity shinobi)) return;
            ShinobiProfile p = shinobi.profile();

            // Line 1: coloured faction + title.
            String faction = p.faction.name().charAt(0)
                    + p.faction.name().substring(1).toLowerCase(Locale.ROOT);
            // The enum name is capitalised for the readable form, so a name like MIST becomes
            // Mist, and the key uses the lower-case name; RED is picked for hostile profiles and
            // GREEN for the rest.
            Component line = Lang.tr("faction.narutocraft." + p.faction.name().toLowerCase(Locale.ROOT), faction)
                    .m_130940_(p.hostile ? ChatFormatting.RED : ChatFormatting.GREEN);
            if (!p.title.isEmpty()) {
                // A non-empty title goes in front of the faction text with a middle-dot separator,
                // so the line reads title · faction.
                line = Component.m_237113_(p.title + " · ").m_130940_(ChatFormatting.GRAY).m_7220_(line);
            }
            tooltip.add(line);

            // Line 2: level + bounty.
            tooltip.add(Lang.tr("jade.narutocraft.level", "Lv.%s · Bounty %s",
                    p.strengthAmplifier + 1,
                    NumberFormat.getIntegerInstance(Locale.ROOT).format(p.minePieceBounty()))
                    .m_130940_(ChatFormatting.GOLD));

            // Line 3: how many taught jutsu are still new to the local player. Only
            // shown once chakra data has synced.
            if (!p.teaches.isEmpty() && ClientChakra.received) {
                ChakraData data = ClientChakra.DATA;
                int fresh = 0;
                for (Jutsu j : p.teaches) {
                    // A jutsu counts as new only if it is not yet learned and is either learn-only
                    // or not unlocked for this player; of three taught jutsu that are one learned,
                    // one learn-only and one already unlocked, the count is 1.
                    if (!data.hasLearned(j) && (j.learnOnly || !j.unlockedFor(data))) fresh++;
                }
                tooltip.add(Lang.tr("jade.narutocraft.teaches", "Teaches %s jutsu (%s new to you)",
                        p.teaches.size(), fresh).m_130940_(ChatFormatting.AQUA));
            }
        }
    }

    private static final ResourceLocation UID = NarutoCraft.id("shinobi");

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerEntityComponent(ShinobiInfo.INSTANCE, ShinobiEntity.class);
    }
}
