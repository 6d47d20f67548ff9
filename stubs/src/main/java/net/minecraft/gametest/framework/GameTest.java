// Stand-in for net.minecraft.gametest.framework.GameTest (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.gametest.framework;

public @interface GameTest {
}
