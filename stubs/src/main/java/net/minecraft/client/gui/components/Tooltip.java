// Stand-in for net.minecraft.client.gui.components.Tooltip (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui.components;

public class Tooltip {
}
