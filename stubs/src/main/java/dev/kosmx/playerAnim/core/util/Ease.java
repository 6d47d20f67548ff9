// Stand-in for dev.kosmx.playerAnim.core.util.Ease (PlayerAnimator 1.0, Minecraft 1.20.1): only what the mod calls.
package dev.kosmx.playerAnim.core.util;

import java.util.function.Function;

/** Easing curves over 0..1. */
public enum Ease {
    INOUTSINE(t -> (float) (-(Math.cos(Math.PI * t) - 1) / 2));

    private final Function<Float, Float> curve;

    Ease(Function<Float, Float> curve) { this.curve = curve; }

    public float invoke(float t) { return curve.apply(t); }
}
