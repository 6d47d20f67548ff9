// Stand-in for net.minecraftforge.client.event.ScreenEvent (Forge 47): events of the open screen.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Screen screen;

    public ScreenEvent(Screen screen) { this.screen = screen; }

    public Screen getScreen() { return screen; }

    /**
     * Forge's Render also gives the mouse position and the partial tick, and it has a Pre phase.
     * This stub has none of these.
     */
    public static class Render extends ScreenEvent {
        private final GuiGraphics guiGraphics;

        public Render(Screen screen, GuiGraphics guiGraphics) { super(screen); this.guiGraphics = guiGraphics; }

        public GuiGraphics getGuiGraphics() { return guiGraphics; }

        /** After the screen has drawn itself. */
        public static class Post extends Render {
            public Post(Screen screen, GuiGraphics guiGraphics) { super(screen, guiGraphics); }
        }
    }
}
