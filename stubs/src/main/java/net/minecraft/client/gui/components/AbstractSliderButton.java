// Stand-in for net.minecraft.client.gui.components.AbstractSliderButton (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A slider holding a real value in 0..1; a click sets it from the mouse position. */
public abstract class AbstractSliderButton extends AbstractWidget {
    protected double f_93577_; // value

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    protected abstract void m_5695_(); // updateMessage
    protected abstract void m_5697_(); // applyValue

    /**
     * Only a click sets the value; the game's slider also follows a mouse drag.
     */
    @Override
    public void m_5716_(double mouseX, double mouseY) { // onClick: setValueFromMouse
        double old = f_93577_;
        f_93577_ = Math.max(0.0, Math.min(1.0, (mouseX - (m_252754_() + 4)) / (double) (f_93618_ - 8)));
        if (old != f_93577_) m_5697_();
        m_5695_();
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // renderWidget
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, m_6035_(), m_252754_() + f_93618_ / 2, m_252907_() + (f_93619_ - 8) / 2, 0xFFFFFF);
    }
}
