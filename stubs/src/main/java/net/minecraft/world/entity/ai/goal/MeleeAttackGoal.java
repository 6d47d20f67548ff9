// Stand-in for net.minecraft.world.entity.ai.goal.MeleeAttackGoal (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Chases the mob's target and hits it whenever in reach, at most once every 20 ticks. */
public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_; // mob
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextPathRecalculation, ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followEvenIfNotSeen) {
        this.f_25540_ = mob; this.speedModifier = speed; this.followingTargetEvenIfNotSeen = followEvenIfNotSeen;
        m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() { // canUse()
        LivingEntity target = f_25540_.m_5448_();
        // Needs only a live target; the game also checks at most once a second and needs a path to
        // the target or to be within reach.
        return target != null && target.m_6084_();
    }
    @Override
    public boolean m_8045_() { // canContinueToUse()
        LivingEntity target = f_25540_.m_5448_();
        if (target == null || !target.m_6084_()) return false;
        // The game also quits for creative or spectator players and outside the home restriction.
        return followingTargetEvenIfNotSeen || !f_25540_.m_21573_().m_26572_();
    }
    @Override public void m_8056_() { f_25540_.m_21573_().m_5624_(f_25540_.m_5448_(), speedModifier); f_25540_.m_21561_(true); ticksUntilNextPathRecalculation = 0; ticksUntilNextAttack = 0; } // start()
    @Override
    public void m_8041_() { // stop()
        f_25540_.m_21561_(false);
        f_25540_.m_21573_().m_26573_();
    }
    @Override
    public void m_8037_() { // tick()
        LivingEntity target = f_25540_.m_5448_();
        if (target == null) return;
        f_25540_.m_21563_().m_24960_(target, 30.0f, 30.0f);
        if (--ticksUntilNextPathRecalculation <= 0) {
            ticksUntilNextPathRecalculation = 4 + f_25540_.m_217043_().m_188503_(7);
            f_25540_.m_21573_().m_5624_(target, speedModifier);
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        if (ticksUntilNextAttack <= 0 && f_25540_.m_20280_(target) <= f_25540_.m_142593_(target)) {
            ticksUntilNextAttack = 20;
            f_25540_.m_6674_(InteractionHand.MAIN_HAND);
            f_25540_.m_7327_(target);
        }
    }
}
