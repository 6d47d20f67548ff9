// Stand-in for net.minecraft.world.entity.ai.goal.RandomLookAroundGoal (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

/** Now and then looks in a random direction for a second or two. */
public class RandomLookAroundGoal extends Goal {
    private final Mob mob;
    private double relX, relZ;
    private int lookTime;

    public RandomLookAroundGoal(Mob mob) { this.mob = mob; m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK)); }

    @Override public boolean m_8036_() { return mob.m_217043_().m_188501_() < 0.02f; } // canUse()
    @Override public boolean m_8045_() { return lookTime >= 0; } // canContinueToUse()
    @Override public void m_8056_() { // start()
        double a = Math.PI * 2 * mob.m_217043_().m_188500_();
        relX = Math.cos(a); relZ = Math.sin(a);
        lookTime = 20 + mob.m_217043_().m_188503_(20);
    }
    @Override public void m_8037_() { lookTime--; mob.m_21563_().m_24964_(mob.m_20185_() + relX, mob.m_20188_(), mob.m_20189_() + relZ); } // tick()
}
