// Stand-in for net.minecraft.client.gui.Gui (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    private Component overlayMessage;

    public void m_93063_(Component message, boolean animate) { this.overlayMessage = message; } // setOverlayMessage

    /** Stand-in only: the action-bar text last set, for the host to print. */
    public Component overlayMessage() { return overlayMessage; }
}
