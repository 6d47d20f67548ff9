// Stand-in for net.minecraftforge.client.event.RenderGuiEvent (Forge 47): the HUD is drawn each frame.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

/**
 * Only the Post phase exists here. Forge also fires a cancelable Pre phase before the HUD draws.
 */
public class RenderGuiEvent extends Event {
    private final Window window;
    private final GuiGraphics guiGraphics;
    private final float partialTick;

    public RenderGuiEvent(Window window, GuiGraphics guiGraphics, float partialTick) { this.window = window; this.guiGraphics = guiGraphics; this.partialTick = partialTick; }

    public Window getWindow() { return window; }
    public GuiGraphics getGuiGraphics() { return guiGraphics; }
    public float getPartialTick() { return partialTick; }

    /** After the whole HUD is drawn. */
    public static class Post extends RenderGuiEvent {
        public Post(Window window, GuiGraphics guiGraphics, float partialTick) { super(window, guiGraphics, partialTick); }
    }
}
