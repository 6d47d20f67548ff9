// Stand-in for net.minecraft.client.gui.screens.Screen (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui.screens;

public class Screen {
}
