// Stand-in for net.minecraft.util.profiling.ProfilerFiller (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.util.profiling;

/** Collects timing sections; nothing is measured here. */
public interface ProfilerFiller {
    ProfilerFiller f_18143_ = new ProfilerFiller() {}; // EMPTY
}
