// Stand-in for net.minecraft.client.gui.components.AbstractButton (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }

    public abstract void m_5691_(); // onPress

    @Override public void m_5716_(double mouseX, double mouseY) { m_5691_(); } // onClick

    @Override
    public boolean m_7933_(int key, int scan, int modifiers) { // keyPressed: Enter, Space and keypad Enter press a focused button
        if (!f_93623_ || !f_93624_ || !m_93696_() || (key != 257 && key != 32 && key != 335)) return false;
        m_5691_();
        return true;
    }

    /**
     * Draws only the label; the game also draws the button's texture behind it.
     */
    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // renderWidget: the label, centred
        int color = f_93623_ ? 0xFFFFFF : 0xA0A0A0;
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, m_6035_(), m_252754_() + f_93618_ / 2, m_252907_() + (f_93619_ - 8) / 2, color);
    }
}
