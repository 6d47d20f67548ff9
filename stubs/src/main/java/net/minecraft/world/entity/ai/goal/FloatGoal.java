// Stand-in for net.minecraft.world.entity.ai.goal.FloatGoal (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

/** Keeps a mob swimming up while in water. */
public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) { this.mob = mob; m_7021_(EnumSet.of(Goal.Flag.JUMP)); }

    /**
     * Minecraft also floats in lava and checks fluid depth; here only m_20069_ decides.
     */
    @Override public boolean m_8036_() { return mob.m_20069_(); } // canUse()
    @Override public void m_8037_() { if (mob.m_217043_().m_188501_() < 0.8f) mob.m_6862_(true); } // tick()
}
