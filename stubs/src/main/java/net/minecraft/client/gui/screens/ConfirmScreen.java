// Stand-in for net.minecraft.client.gui.screens.ConfirmScreen (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** A yes/no question: title, wrapped message, and two buttons that answer the callback. */
public class ConfirmScreen extends Screen {
    private final BooleanConsumer callback;
    private final Component message;
    private final Component yesButton;
    private final Component noButton;

    public ConfirmScreen(BooleanConsumer callback, Component title, Component message, Component yesButton, Component noButton) {
        super(title);
        this.callback = callback;
        this.message = message;
        this.yesButton = yesButton;
        this.noButton = noButton;
    }

    @Override
    protected void m_7856_() { // init
        m_142416_(Button.m_253074_(yesButton, b -> callback.accept(true)).m_252987_(f_96543_ / 2 - 155, f_96544_ / 6 + 96, 150, 20).m_253136_());
        m_142416_(Button.m_253074_(noButton, b -> callback.accept(false)).m_252987_(f_96543_ / 2 + 5, f_96544_ / 6 + 96, 150, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        // No background is drawn here, unlike Minecraft's confirm screen, which renders its
        // background first.
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 70, 0xFFFFFF);
        // Lines start at a fixed left edge here, while Minecraft centres each wrapped line.
        graphics.m_280554_(f_96547_, message, f_96543_ / 2 - 145, 90, 290, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7933_(int key, int scan, int modifiers) { // keyPressed: Escape answers no
        if (key == 256) {
            callback.accept(false);
            return true;
        }
        return super.m_7933_(key, scan, modifiers);
    }
}
