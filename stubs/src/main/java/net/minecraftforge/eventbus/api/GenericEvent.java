// Stand-in for net.minecraftforge.eventbus.api.GenericEvent (Forge 47 event bus): an event whose listeners are chosen by a type argument.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) { this.type = type; }

    public Type getGenericType() { return type; }
}
