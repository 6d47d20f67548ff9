// Stand-in for net.minecraftforge.client.gui.overlay.VanillaGuiOverlay (Forge 47): the vanilla HUD overlays the mod places its own next to, in draw order.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    HOTBAR("hotbar"), CHAT_PANEL("chat_panel");

    private final NamedGuiOverlay type;

    /**
     * Each overlay here draws nothing; Forge's draws its vanilla HUD element.
     */
    VanillaGuiOverlay(String id) { this.type = new NamedGuiOverlay(new ResourceLocation("minecraft", id), (gui, g, partialTick, w, h) -> {}); }

    public ResourceLocation id() { return type.id(); }
    public NamedGuiOverlay type() { return type; }
}
