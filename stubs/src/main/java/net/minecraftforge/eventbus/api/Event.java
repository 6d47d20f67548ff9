// Stand-in for net.minecraftforge.eventbus.api.Event (Forge 47 event bus): the base of every event, with its cancel flag.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean cancel) { this.canceled = cancel; }
}
