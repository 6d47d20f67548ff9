// Stand-in for net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Every so often targets the nearest attackable entity of a kind within follow range. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_; // targetType

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) {
        super(mob, mustSee);
        this.f_26048_ = type;
        m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() { // canUse()
        if (f_26135_.m_217043_().m_188503_(10) != 0) return false;
        double r = m_7623_();
        // Minecraft also shortens the range for invisible targets; this filter doesn't.
        f_26137_ = f_26135_.m_9236_().m_45976_(f_26048_, f_26135_.m_20191_().m_82377_(r, 4.0, r)).stream()
                .filter(e -> e != f_26135_ && f_26135_.m_6779_(e) && !f_26135_.m_7307_(e) && (!f_26136_ || f_26135_.m_21574_().m_148306_(e)))
                .min(Comparator.comparingDouble(e -> e.m_20280_(f_26135_))).orElse(null);
        return f_26137_ != null;
    }
    @Override public void m_8056_() { f_26135_.m_6710_(f_26137_); super.m_8056_(); } // start()
}
