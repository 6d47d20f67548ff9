// Stand-in for net.minecraft.client.gui.components.Renderable (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public interface Renderable {
    void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick); // render
}
