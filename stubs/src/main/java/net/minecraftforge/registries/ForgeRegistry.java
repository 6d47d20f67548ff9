// Stand-in for net.minecraftforge.registries.ForgeRegistry (Forge 47): one registry as a real ordered map; one instance per registry name.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> BY_NAME = new ConcurrentHashMap<>();

    private final ResourceLocation name;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    private ForgeRegistry(ResourceLocation name) { this.name = name; }

    /** The registry with this key's name (e.g. minecraft:item), made on first use. */
    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) BY_NAME.computeIfAbsent(key.m_135782_(), ForgeRegistry::new); // location()
    }

    @Override
    public synchronized void register(ResourceLocation id, V value) {
        if (values.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + name);
        values.put(id, value);
        keys.put(value, id);
    }

    @Override @Nullable public synchronized V getValue(ResourceLocation id) { return values.get(id); }
    @Override @Nullable public synchronized ResourceLocation getKey(V value) { return keys.get(value); }
}
