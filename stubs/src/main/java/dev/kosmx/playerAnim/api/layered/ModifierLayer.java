// Stand-in for dev.kosmx.playerAnim.api.layered.ModifierLayer (PlayerAnimator 1.0, Minecraft 1.20.1): only what the mod calls.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.api.layered.modifier.AbstractFadeModifier;
import dev.kosmx.playerAnim.api.layered.modifier.AbstractModifier;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/** A layer holding one animation behind a chain of modifiers; the animation can be swapped, optionally with a fade. */
public class ModifierLayer<T extends IAnimation> implements IAnimation {
    private final List<AbstractModifier> modifiers = new ArrayList<>();
    @Nullable private T animation;
    @Nullable private AbstractFadeModifier fade;

    public ModifierLayer(@Nullable T animation, AbstractModifier... modifiers) {
        this.modifiers.addAll(List.of(modifiers));
        setAnimation(animation);
    }

    public void setAnimation(@Nullable T animation) {
        this.animation = animation;
        IAnimation inner = animation;
        for (int i = modifiers.size() - 1; i >= 0; i--) {
            modifiers.get(i).setAnim(inner);
            inner = modifiers.get(i);
        }
    }

    /**
     * Here the fade only counts its ticks and keeps the layer active until it ends; unlike
     * PlayerAnimator's fade, it does not take over the old animation or blend the two poses.
     */
    public void replaceAnimationWithFade(AbstractFadeModifier fadeModifier, @Nullable T newAnimation) {
        this.fade = fadeModifier;
        setAnimation(newAnimation);
    }

    @Override
    public boolean isActive() { return (fade != null && fade.isActive()) || (animation != null && animation.isActive()); }

    @Override
    public void tick() {
        if (fade != null) {
            fade.tick();
            if (!fade.isActive()) fade = null;
        }
        if (!modifiers.isEmpty()) modifiers.get(0).tick();
        else if (animation != null) animation.tick();
    }
}
