// Stand-in for net.minecraft.client.gui.components.events.GuiEventListener (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double mouseX, double mouseY, int button) { return false; } // mouseClicked
    default boolean m_6050_(double mouseX, double mouseY, double delta) { return false; } // mouseScrolled
    default boolean m_7933_(int key, int scan, int modifiers) { return false; } // keyPressed
    default boolean m_7920_(int key, int scan, int modifiers) { return false; } // keyReleased
    default boolean m_5534_(char c, int modifiers) { return false; } // charTyped
    default boolean m_5953_(double mouseX, double mouseY) { return false; } // isMouseOver

    void m_93692_(boolean focused); // setFocused
    boolean m_93696_(); // isFocused
}
