// Stand-in for net.minecraft.server.packs.resources.PreparableReloadListener (Minecraft 1.20.1): reloads its data from a resource manager.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.util.profiling.ProfilerFiller;

public interface PreparableReloadListener {
    /** Prepares off-thread, waits at the barrier, then applies on the game thread (pass direct executors to run it in place). */
    CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller prepareProfiler, ProfilerFiller applyProfiler, Executor background, Executor game); // reload(...)

    interface PreparationBarrier {
        <T> CompletableFuture<T> m_6769_(T value); // wait(Object)
    }
}
