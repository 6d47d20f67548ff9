// Stand-in for net.minecraftforge.client.gui.overlay.ForgeGui (Forge 47): the HUD passed to each overlay (the mod reads nothing from it).
package net.minecraftforge.client.gui.overlay;

/**
 * Unlike Forge's, this extends nothing and holds no HUD state.
 */
public class ForgeGui {
}
