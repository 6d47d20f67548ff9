// Stand-in for com.mojang.blaze3d.platform.Window (Minecraft 1.20.1): only what the mod calls.
package com.mojang.blaze3d.platform;

/** The game window, measured in GUI units: an 854x480 window at GUI scale 2. */
public class Window {
    /**
     * Fixed value; the game returns the current scaled width and height of the live window.
     */
    public int m_85445_() { return 427; } // getGuiScaledWidth
    public int m_85446_() { return 240; } // getGuiScaledHeight
}
