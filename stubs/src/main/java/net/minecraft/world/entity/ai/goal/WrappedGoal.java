// Stand-in for net.minecraft.world.entity.ai.goal.WrappedGoal (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

/** A goal with its priority (lower runs first) and whether it is running. */
public class WrappedGoal {
    private final int priority;
    private final Goal goal;
    private boolean running;

    public WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }

    public int m_26012_() { return priority; } // getPriority()
    public Goal m_26015_() { return goal; } // getGoal()
    public boolean m_7620_() { return running; } // isRunning()
    public void m_8056_() { if (!running) { running = true; goal.m_8056_(); } } // start()
    public void m_8041_() { if (running) { running = false; goal.m_8041_(); } } // stop()
}
