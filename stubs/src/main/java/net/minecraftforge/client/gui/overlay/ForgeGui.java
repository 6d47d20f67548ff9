// Stand-in for net.minecraftforge.client.gui.overlay.ForgeGui (the library it belongs to): only what the mod calls.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
