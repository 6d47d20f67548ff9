// Stand-in for net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent (Forge 47): a setup event; queued work runs at once (one thread here).
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
