// Stand-in for net.minecraft.gametest.framework.GameTestHelper (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.gametest.framework;

public class GameTestHelper {
}
