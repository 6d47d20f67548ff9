// Stand-in for net.minecraft.world.entity.ai.control.LookControl (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Turns a mob's head (and, through it, its body) toward a wanted point. */
public class LookControl {
    protected final Mob f_24937_; // mob
    private double wantedX, wantedY, wantedZ;
    private int lookAtCooldown;

    public LookControl(Mob mob) { this.f_24937_ = mob; }

    public void m_148051_(Entity target) { m_24964_(target.m_20185_(), eyeY(target), target.m_20189_()); } // setLookAt(Entity)
    /**
     * Ignores both turn limits, which the game uses to cap each tick's head turn.
     */
    public void m_24960_(Entity target, float yMax, float xMax) { m_24964_(target.m_20185_(), eyeY(target), target.m_20189_()); } // setLookAt(Entity,float,float)
    public void m_24964_(double x, double y, double z) { wantedX = x; wantedY = y; wantedZ = z; lookAtCooldown = 2; } // setLookAt(double,double,double)

    public void m_8128_() { // tick()
        if (lookAtCooldown <= 0) return;
        lookAtCooldown--;
        double dx = wantedX - f_24937_.m_20185_(), dy = wantedY - f_24937_.m_20188_(), dz = wantedZ - f_24937_.m_20189_();
        double h = Math.sqrt(dx * dx + dz * dz);
        if (h < 1.0E-5 && Math.abs(dy) < 1.0E-5) return;
        // Snaps the head at once instead of turning it stepwise.
        f_24937_.m_5616_((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f);
        f_24937_.m_146926_((float) -(Math.atan2(dy, h) * 180.0 / Math.PI));
    }

    private static double eyeY(Entity e) { return e instanceof LivingEntity ? e.m_20188_() : (e.m_20191_().f_82289_ + e.m_20191_().f_82292_) / 2.0; }
}
