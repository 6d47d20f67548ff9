// Stand-in for net.minecraft.world.entity.ai.goal.LookAtPlayerGoal (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Now and then stares at the nearest entity of a kind (usually a player) within range. */
public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_; // mob
    @Nullable protected LivingEntity f_25513_; // lookAt
    protected final float f_25514_; // lookDistance
    protected final Class<? extends LivingEntity> f_25517_; // lookAtType
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float distance) {
        this.f_25512_ = mob; this.f_25517_ = type; this.f_25514_ = distance;
        m_7021_(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() { // canUse()
        if (f_25512_.m_217043_().m_188501_() >= 0.02f) return false;
        if (f_25512_.m_5448_() != null) f_25513_ = f_25512_.m_5448_();
        else f_25513_ = f_25512_.m_9236_().m_45976_(f_25517_, f_25512_.m_20191_().m_82377_(f_25514_, 3.0, f_25514_)).stream()
                .filter(e -> e != f_25512_ && e.m_6084_()).min(Comparator.comparingDouble(e -> e.m_20280_(f_25512_))).orElse(null);
        return f_25513_ != null;
    }
    @Override public boolean m_8045_() { return f_25513_ != null && f_25513_.m_6084_() && f_25512_.m_20280_(f_25513_) <= f_25514_ * f_25514_ && lookTime > 0; } // canContinueToUse()
    @Override public void m_8056_() { lookTime = 40 + f_25512_.m_217043_().m_188503_(40); } // start()
    @Override public void m_8041_() { f_25513_ = null; } // stop()
    /**
     * Looks and counts down even at a dead entity, which the game skips.
     */
    @Override public void m_8037_() { if (f_25513_ != null) f_25512_.m_21563_().m_148051_(f_25513_); lookTime--; } // tick()
}
