// Stand-in for net.minecraft.world.entity.WalkAnimationState (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld, speed, position;

    public void m_267566_(float movement, float multiplier) { // update(float,float)
        speedOld = speed;
        // Unlike the game, this stub does not clamp movement to 0..1 first.
        speed += (movement - speed) * multiplier;
        position += speed;
    }
    public float m_267731_() { return speed; } // speed()
    public float m_267756_() { return position; } // position()
}
