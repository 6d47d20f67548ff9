// Stand-in for net.minecraft.world.entity.ai.goal.GoalSelector (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Runs a mob's goals each tick: stops those that can't continue, starts the usable ones whose
 * flags are free or held by a less important interruptable goal, then ticks the running ones.
 */
public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { // addGoal(int,Goal)
        availableGoals.add(new WrappedGoal(priority, goal));
        // Minecraft keeps goals in insertion order; sorting here makes better goals start first
        // each tick.
        availableGoals.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
    }
    public void m_262460_(Predicate<Goal> filter) { // removeAllGoals(Predicate)
        for (WrappedGoal w : List.copyOf(availableGoals)) {
            if (!filter.test(w.m_26015_())) continue;
            w.m_8041_();
            lockedFlags.values().removeIf(h -> h == w);
            availableGoals.remove(w);
        }
    }

    public void m_25373_() { // tick()
        for (WrappedGoal w : List.copyOf(availableGoals)) {
            if (w.m_7620_() && !w.m_26015_().m_8045_()) {
                w.m_8041_();
                lockedFlags.values().removeIf(h -> h == w);
            }
        }
        for (WrappedGoal w : List.copyOf(availableGoals)) {
            if (w.m_7620_() || !canReplaceAll(w) || !w.m_26015_().m_8036_()) continue;
            for (Goal.Flag f : w.m_26015_().m_7684_()) {
                WrappedGoal holder = lockedFlags.get(f);
                if (holder != null && holder != w) { holder.m_8041_(); lockedFlags.values().removeIf(h -> h == holder); }
                lockedFlags.put(f, w);
            }
            w.m_8056_();
        }
        for (WrappedGoal w : List.copyOf(availableGoals)) if (w.m_7620_()) w.m_26015_().m_8037_();
    }

    private boolean canReplaceAll(WrappedGoal w) {
        for (Goal.Flag f : w.m_26015_().m_7684_()) {
            WrappedGoal holder = lockedFlags.get(f);
            if (holder != null && holder != w && (holder.m_26012_() <= w.m_26012_() || !holder.m_26015_().m_6767_())) return false;
        }
        return true;
    }
}
