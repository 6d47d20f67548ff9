// Stand-in for net.minecraftforge.common.capabilities.CapabilityManager (Forge 47): one Capability per type name.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public final class CapabilityManager {
    private static final Map<String, Capability<?>> BY_NAME = new ConcurrentHashMap<>();

    private CapabilityManager() {}

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> type) {
        return (Capability<T>) BY_NAME.computeIfAbsent(type.getType(), Capability::new);
    }

    static void register(Class<?> type) {
        BY_NAME.computeIfAbsent(type.getName(), Capability::new).registered = true;
    }

    static String nameOf(Type type) {
        if (type instanceof Class<?> c) return c.getName();
        if (type instanceof ParameterizedType p) return nameOf(p.getRawType());
        return type.getTypeName();
    }
}
