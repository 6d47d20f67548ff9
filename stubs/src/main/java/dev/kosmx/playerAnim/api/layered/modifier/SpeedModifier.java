// Stand-in for dev.kosmx.playerAnim.api.layered.modifier.SpeedModifier (PlayerAnimator 1.0, Minecraft 1.20.1): only what the mod calls.
package dev.kosmx.playerAnim.api.layered.modifier;

/** Plays the wrapped animation at a speed: each tick adds the speed, and the wrapped animation ticks once per whole unit (0 pauses it). */
public class SpeedModifier extends AbstractModifier {
    public float speed;
    private float delta;

    public SpeedModifier(float speed) { this.speed = speed; }

    @Override
    public void tick() {
        delta += speed;
        while (delta >= 1F) {
            delta -= 1F;
            super.tick();
        }
    }
}
