// Stand-in for net.minecraft.world.entity.ai.targeting.TargetingConditions (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.targeting;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Whether one entity may target another: alive, attackable, not allied, within range and (unless ignored) in sight. */
public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1.0;
    private boolean checkLineOfSight = true;

    private TargetingConditions(boolean isCombat) { this.isCombat = isCombat; }

    public static TargetingConditions m_148352_() { return new TargetingConditions(true); } // forCombat()
    public TargetingConditions m_26883_(double range) { this.range = range; return this; } // range(double)

    public boolean m_26885_(@Nullable LivingEntity looker, LivingEntity target) { // test(LivingEntity,LivingEntity)
        if (looker == target || !target.m_6084_() || target.m_5833_()) return false;
        if (looker == null) return true;
        if (isCombat && (!looker.m_6779_(target) || looker.m_7307_(target))) return false;
        // Minecraft scales this range by target visibility, never below 2 blocks; here it is used
        // as is.
        if (range > 0.0 && looker.m_20280_(target) > range * range) return false;
        return !checkLineOfSight || !(looker instanceof Mob mob) || mob.m_21574_().m_148306_(target);
    }
}
