// Stand-in for dev.kosmx.playerAnim.core.data.KeyframeAnimation (PlayerAnimator 1.0, Minecraft 1.20.1): only what the mod calls.
package dev.kosmx.playerAnim.core.data;

/** A keyframe animation's timing: its last tick and whether it loops (the keyframes themselves only pose a drawn model). */
public final class KeyframeAnimation {
    public final int endTick;
    public final boolean isInfinite;

    public KeyframeAnimation(int endTick, boolean isInfinite) { this.endTick = endTick; this.isInfinite = isInfinite; }
}
