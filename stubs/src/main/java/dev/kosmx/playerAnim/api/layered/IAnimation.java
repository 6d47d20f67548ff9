// Stand-in for dev.kosmx.playerAnim.api.layered.IAnimation (PlayerAnimator 1.0, Minecraft 1.20.1): only what the mod calls.
package dev.kosmx.playerAnim.api.layered;

/** Something that poses a player while it is active, advanced once per tick. */
public interface IAnimation {
    boolean isActive();

    default void tick() { }
}
