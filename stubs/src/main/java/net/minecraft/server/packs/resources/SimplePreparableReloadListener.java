// Stand-in for net.minecraft.server.packs.resources.SimplePreparableReloadListener (Minecraft 1.20.1): prepare then apply.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimplePreparableReloadListener<T> implements PreparableReloadListener {
    @Override public final CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller prepareProfiler, ProfilerFiller applyProfiler, Executor background, Executor game) { // reload(...)
        return CompletableFuture.supplyAsync(() -> m_5944_(manager, prepareProfiler), background).thenCompose(barrier::m_6769_).thenAcceptAsync(t -> apply(t, manager, applyProfiler), game);
    }
    protected abstract T m_5944_(ResourceManager manager, ProfilerFiller profiler); // prepare(ResourceManager,ProfilerFiller)
    /** apply (SRG m_5787_): the mod overrides it by this readable name. */
    protected abstract void apply(T prepared, ResourceManager manager, ProfilerFiller profiler);
}
