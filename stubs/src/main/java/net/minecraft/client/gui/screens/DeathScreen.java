// Stand-in for net.minecraft.client.gui.screens.DeathScreen (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class DeathScreen extends Screen {
    private final Component causeOfDeath;

    public DeathScreen(Component causeOfDeath, boolean hardcore) {
        super(Component.m_237113_(hardcore ? "Game over!" : "You Died!"));
        this.causeOfDeath = causeOfDeath;
    }

    /**
     * This stub has no respawn or title-screen buttons, unlike Minecraft's death screen.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 30, 0xFFFFFF);
        if (causeOfDeath != null) graphics.m_280653_(f_96547_, causeOfDeath, f_96543_ / 2, 85, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override public boolean m_6913_() { return false; } // shouldCloseOnEsc
}
