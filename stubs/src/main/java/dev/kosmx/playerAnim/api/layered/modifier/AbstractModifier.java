// Stand-in for dev.kosmx.playerAnim.api.layered.modifier.AbstractModifier (PlayerAnimator 1.0, Minecraft 1.20.1): only what the mod calls.
package dev.kosmx.playerAnim.api.layered.modifier;

import dev.kosmx.playerAnim.api.layered.IAnimation;

/** Wraps an animation and changes how it plays. */
public abstract class AbstractModifier implements IAnimation {
    protected IAnimation anim;

    public void setAnim(IAnimation anim) { this.anim = anim; }

    @Override public boolean isActive() { return anim != null && anim.isActive(); }

    @Override public void tick() { if (anim != null) anim.tick(); }
}
