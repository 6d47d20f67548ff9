// Stand-in for net.minecraft.world.entity.ai.goal.target.TargetGoal (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/** Keeps the mob's target while it stays attackable, in follow range and (if required) seen within 3 seconds. */
public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_; // mob
    protected final boolean f_26136_; // mustSee
    @Nullable protected LivingEntity f_26137_; // targetMob
    private int unseenTicks;

    public TargetGoal(Mob mob, boolean mustSee) { this(mob, mustSee, false); }
    /**
     * mustReach is ignored; Minecraft uses it to require a path to each new target.
     */
    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) { this.f_26135_ = mob; this.f_26136_ = mustSee; }

    protected double m_7623_() { return f_26135_.m_21133_(Attributes.f_22277_); } // getFollowDistance()

    @Override
    public boolean m_8045_() { // canContinueToUse()
        LivingEntity target = f_26135_.m_5448_();
        if (target == null) target = f_26137_;
        if (target == null || !f_26135_.m_6779_(target) || f_26135_.m_7307_(target)) return false;
        double range = m_7623_();
        if (f_26135_.m_20280_(target) > range * range) return false;
        if (f_26136_) {
            if (f_26135_.m_21574_().m_148306_(target)) unseenTicks = 0;
            else if (++unseenTicks > 60) return false;
        }
        f_26135_.m_6710_(target);
        return true;
    }
    @Override public void m_8056_() { unseenTicks = 0; } // start()
    @Override public void m_8041_() { f_26135_.m_6710_(null); f_26137_ = null; } // stop()
}
