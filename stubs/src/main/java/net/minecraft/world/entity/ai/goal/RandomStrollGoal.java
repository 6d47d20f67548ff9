// Stand-in for net.minecraft.world.entity.ai.goal.RandomStrollGoal (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

/** When idle, about once every {@code interval} ticks walks to a random spot up to 10 blocks away. */
public class RandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_; // mob
    protected final double f_25729_; // speedModifier
    protected final int f_25730_; // interval
    private double wantedX, wantedY, wantedZ;

    public RandomStrollGoal(PathfinderMob mob, double speed) { this(mob, speed, 120); }
    public RandomStrollGoal(PathfinderMob mob, double speed, int interval) {
        this.f_25725_ = mob; this.f_25729_ = speed; this.f_25730_ = interval;
        m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() { // canUse()
        // Unlike Minecraft, a mob with a target never strolls; Minecraft skips ridden mobs
        // instead.
        if (f_25725_.m_5448_() != null || f_25725_.m_217043_().m_188503_(f_25730_) != 0) return false;
        wantedX = f_25725_.m_20185_() + f_25725_.m_217043_().m_188503_(21) - 10;
        wantedY = f_25725_.m_20186_();
        wantedZ = f_25725_.m_20189_() + f_25725_.m_217043_().m_188503_(21) - 10;
        return true;
    }
    @Override public boolean m_8045_() { return !f_25725_.m_21573_().m_26572_() && f_25725_.m_5448_() == null; } // canContinueToUse()
    @Override public void m_8056_() { f_25725_.m_21573_().m_26519_(wantedX, wantedY, wantedZ, f_25729_); } // start()
    @Override public void m_8041_() { f_25725_.m_21573_().m_26573_(); } // stop()
}
