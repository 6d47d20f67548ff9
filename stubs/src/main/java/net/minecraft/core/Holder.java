// Stand-in for net.minecraft.core.Holder (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core;

public interface Holder {
}
