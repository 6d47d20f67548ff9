// Stand-in for net.minecraft.ChatFormatting (Minecraft 1.20.1): only what the mod calls.
package net.minecraft;

public enum ChatFormatting {
    ;
}
