// Stand-in for net.minecraft.client.gui.Gui (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    private Component overlayMessage;
    private int overlayMessageTime;

    public void m_93063_(Component message, boolean animate) { // setOverlayMessage: shown for 3 seconds (and printed once)
        System.out.println("[actionbar] " + message.getString());
        this.overlayMessage = message;
        this.overlayMessageTime = 60;
    }

    public void m_193832_(boolean paused) { if (!paused && overlayMessageTime > 0) overlayMessageTime--; } // tick

    /** Stand-in only: the action-bar text still shown, or null, for the host to print. */
    public Component overlayMessage() { return overlayMessageTime > 0 ? overlayMessage : null; }
}
