// Stand-in for net.minecraft.gametest.framework.GameTestAssertException (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.gametest.framework;

public class GameTestAssertException extends RuntimeException {
    public GameTestAssertException(String message) { super(message); }
}
