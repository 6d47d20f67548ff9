// Stand-in for dev.kosmx.playerAnim.api.layered.modifier.AbstractFadeModifier (PlayerAnimator 1.0, Minecraft 1.20.1): only what the mod calls.
package dev.kosmx.playerAnim.api.layered.modifier;

import dev.kosmx.playerAnim.core.util.Ease;

/** A cross-fade of a given length in ticks, shaped by an easing curve. */
public abstract class AbstractFadeModifier extends AbstractModifier {
    protected final int length;
    protected int time;

    protected AbstractFadeModifier(int length) { this.length = length; }

    public static AbstractFadeModifier standardFadeIn(int length, Ease ease) {
        return new AbstractFadeModifier(length) {
            @Override protected float getAlpha(float progress) { return ease.invoke(progress); }
        };
    }

    /** How far the new animation has faded in (0..1) at this progress through the fade. */
    protected abstract float getAlpha(float progress);

    @Override public boolean isActive() { return time <= length; }

    @Override public void tick() { time++; }
}
