// Stand-in for dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer (PlayerAnimator 1.0, Minecraft 1.20.1): only what the mod calls.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

/** Plays one keyframe animation: counts ticks up to its end tick, or loops. */
public class KeyframeAnimationPlayer implements IAnimation {
    private final KeyframeAnimation data;
    private int tick;

    public KeyframeAnimationPlayer(KeyframeAnimation animation) { this.data = animation; }


    @Override public boolean isActive() { return data.isInfinite || tick <= data.endTick; }

    /**
     * Looping never wraps here; PlayerAnimator jumps back to the return tick after endTick.
     */
    @Override public void tick() { if (isActive()) tick++; }
}
