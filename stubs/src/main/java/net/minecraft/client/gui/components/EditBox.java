// Stand-in for net.minecraft.client.gui.components.EditBox (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A one-line text field holding a real value, capped at its maximum length, telling its responder of changes. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94144_(String text) { // setValue
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(value);
    }

    public String m_94155_() { return value; } // getValue

    public void m_94199_(int length) { // setMaxLength
        maxLength = length;
        if (value.length() > length) m_94144_(value);
    }

    public void m_94151_(Consumer<String> responder) { this.responder = responder; } // setResponder

    /** A typed character is added at the end (the cursor stays there), while focused and below the maximum length. */
    @Override
    public boolean m_5534_(char c, int modifiers) { // charTyped
        if (!m_93696_() || !f_93623_ || c < ' ' || c == 127) return false;
        if (value.length() < maxLength) m_94144_(value + c);
        return true;
    }

    /** Backspace (259) removes the last character while focused. */
    @Override
    public boolean m_7933_(int key, int scan, int modifiers) { // keyPressed
        // Only Backspace is handled; the game's box also handles the arrows, Delete, Home, End and
        // copy and paste.
        if (!m_93696_() || key != 259) return false;
        if (!value.isEmpty()) m_94144_(value.substring(0, value.length() - 1));
        return true;
    }

    public void m_257771_(Component hint) { this.hint = hint; } // setHint

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // renderWidget
        String shown = value.isEmpty() && hint != null && !m_93696_() ? hint.getString() : value;
        graphics.m_280056_(font, font.m_92834_(shown, f_93618_ - 8), m_252754_() + 4, m_252907_() + (f_93619_ - 8) / 2, 0xE0E0E0, true);
    }
}
