// Stand-in for net.minecraftforge.client.event.RegisterClientReloadListenersEvent (Forge 47): collects client resource reload listeners (MOD bus).
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class RegisterClientReloadListenersEvent extends Event {
    private final List<PreparableReloadListener> listeners;

    /** Listeners registered are appended to the given list. */
    public RegisterClientReloadListenersEvent(List<PreparableReloadListener> listeners) { this.listeners = listeners; }

    public void registerReloadListener(PreparableReloadListener reloadListener) { listeners.add(reloadListener); }
}
