// Stand-in for net.minecraft.server.packs.resources.ResourceManagerReloadListener (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.util.profiling.ProfilerFiller;

public interface ResourceManagerReloadListener extends PreparableReloadListener {
    @Override default CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller prepareProfiler, ProfilerFiller applyProfiler, Executor background, Executor game) { // reload(...)
        // Unlike Minecraft, applyProfiler is ignored, with no tick or push around the reload.
        return barrier.m_6769_(Boolean.TRUE).thenRunAsync(() -> m_6213_(manager), game);
    }
    void m_6213_(ResourceManager manager); // onResourceManagerReload(ResourceManager)
}
