/*
 * Opens a yes/no confirmation for Baryon Mode, and only a yes sends the confirm action to the
 * server.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.NinjaMenuActionPacket;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConfirmScreen;

/** Confirmation shown before Baryon Mode, which costs the player Kurama. */
public final class BaryonWarningScreen {

    /**
     * Static use only.
     */
    private BaryonWarningScreen() {}

    public static void open() {
        Minecraft mc = Minecraft.m_91087_();
        mc.m_91152_(new ConfirmScreen(
                yes -> {
                    // A cancel sends nothing, so the mode starts only after an explicit yes.
                    if (yes) {
                        ModNetwork.sendToServer(new NinjaMenuActionPacket(NinjaMenuActionPacket.Action.BARYON_CONFIRM, 0));
                    }
                    // Both answers close the screen and return the player to the game.
                    mc.m_91152_(null);
                },
                Lang.tr("gui.narutocraft.baryon.title", "Baryon Mode - are you sure?")
                        .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
                Lang.tr("gui.narutocraft.baryon.warning",
                        "Baryon Mode fuses your chakra with Kurama's and burns both your lives away. When it ends, KURAMA WILL DIE.\n\nYou will lose Kurama and all his abilities forever: the Tailed Beast Cloak, his chakra, the Tailed Beast Bomb and Baryon Mode itself. This cannot be undone.")
                        .m_130940_(ChatFormatting.RED),
                Lang.tr("gui.narutocraft.baryon.yes", "Use Baryon Mode"),
                Lang.tr("gui.narutocraft.baryon.no", "Cancel")));
    }
}
