// Stand-in for net.minecraft.core.Direction (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core;

public enum Direction {
    ;
}
