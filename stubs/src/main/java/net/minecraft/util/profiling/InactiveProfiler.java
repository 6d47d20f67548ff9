// Stand-in for net.minecraft.util.profiling.InactiveProfiler (Minecraft 1.20.1): the profiler that records nothing.
package net.minecraft.util.profiling;

public class InactiveProfiler implements ProfilerFiller {
    public static final InactiveProfiler f_18554_ = new InactiveProfiler(); // INSTANCE
    private InactiveProfiler() {}
}
