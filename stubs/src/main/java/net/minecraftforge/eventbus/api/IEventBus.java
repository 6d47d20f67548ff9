// Stand-in for net.minecraftforge.eventbus.api.IEventBus (Forge 47 event bus): register listeners, post events.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    /** Runs the listeners in priority order; returns whether the event ended up cancelled. */
    boolean post(Event event);
}
