// Stand-in for net.minecraft.network.chat.CommonComponents (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.chat;

public final class CommonComponents {
    private CommonComponents() {}
    /**
     * The real constant has no fallback.
     */
    public static final Component f_130655_ = Component.m_264568_("gui.done", "Done"); // GUI_DONE
}
