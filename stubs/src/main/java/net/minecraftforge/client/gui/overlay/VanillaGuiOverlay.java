// Stand-in for net.minecraftforge.client.gui.overlay.VanillaGuiOverlay (the library it belongs to): only what the mod calls.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    ;
}
