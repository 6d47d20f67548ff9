// Stand-in for net.minecraft.client.gui.components.AbstractWidget (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** A widget with a real box, label, active/visible flags, hover and focus; drawing only records text. */
public abstract class AbstractWidget implements Renderable, GuiEventListener {
    protected int f_93618_; // width
    protected int f_93619_; // height
    private int x;
    private int y;
    private Component message;
    public boolean f_93623_ = true; // active
    public boolean f_93624_ = true; // visible
    protected boolean f_93622_; // isHovered
    private boolean focused;
    private Tooltip tooltip;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x; this.y = y; this.f_93618_ = width; this.f_93619_ = height; this.message = message;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        if (!f_93624_) return;
        f_93622_ = mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
        m_87963_(graphics, mouseX, mouseY, partialTick);
    }

    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick); // renderWidget

    public void m_5716_(double mouseX, double mouseY) { } // onClick

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) { // mouseClicked
        if (!f_93623_ || !f_93624_ || button != 0 || !m_5953_(mouseX, mouseY)) return false;
        // No click sound plays in this stub; Minecraft's widget plays its press sound before
        // calling onClick.
        m_5716_(mouseX, mouseY);
        return true;
    }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) { // isMouseOver
        return f_93623_ && f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
    }

    public int m_252754_() { return x; } // getX
    public int m_252907_() { return y; } // getY
    public void m_252865_(int x) { this.x = x; } // setX
    public void m_253211_(int y) { this.y = y; } // setY
    public int m_5711_() { return f_93618_; } // getWidth
    public int m_93694_() { return f_93619_; } // getHeight
    public void m_93674_(int width) { this.f_93618_ = width; } // setWidth

    public Component m_6035_() { return message; } // getMessage
    public void m_93666_(Component message) { this.message = message; } // setMessage

    public boolean m_274382_() { return f_93622_; } // isHovered
    /**
     * The tooltip is only stored and never shown in this stub, while Minecraft displays a widget's
     * tooltip on hover or focus.
     */
    public void m_257544_(Tooltip tooltip) { this.tooltip = tooltip; } // setTooltip

    @Override public void m_93692_(boolean focused) { this.focused = focused; } // setFocused
    @Override public boolean m_93696_() { return focused; } // isFocused
}
