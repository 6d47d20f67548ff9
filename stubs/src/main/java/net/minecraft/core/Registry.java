// Stand-in for net.minecraft.core.Registry (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> m_123023_(); // key()
    @Nullable T m_7745_(@Nullable ResourceLocation id); // get(ResourceLocation)
    @Nullable T m_6246_(@Nullable ResourceKey<T> key); // get(ResourceKey)
    @Nullable ResourceLocation m_7981_(T value); // getKey(T)
    boolean m_7804_(ResourceLocation id); // containsKey(ResourceLocation)
    int m_13562_(); // size()
    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key); // getHolder(ResourceKey)
    Holder<T> m_263177_(T value); // wrapAsHolder(T)
    HolderLookup.RegistryLookup<T> m_255303_(); // asLookup()

    default Optional<T> m_6612_(@Nullable ResourceLocation id) { return Optional.ofNullable(m_7745_(id)); } // getOptional(ResourceLocation)
    default Stream<T> m_123024_() { java.util.List<T> l = new java.util.ArrayList<>(); forEach(l::add); return l.stream(); } // stream()
    default Holder.Reference<T> m_246971_(ResourceKey<T> key) { return m_203636_(key).orElseThrow(() -> new IllegalStateException("Missing key in " + m_123023_() + ": " + key)); } // getHolderOrThrow(ResourceKey)

    /**
     * Works only on MappedRegistry; any other registry throws ClassCastException here.
     */
    @SuppressWarnings("unchecked")
    static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) { // register(Registry,ResourceLocation,T)
        ((MappedRegistry<V>) registry).m_255290_(ResourceKey.m_135785_(registry.m_123023_(), id), value);
        return value;
    }
}
