// Stand-in for net.minecraft.core.RegistryAccess (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key); // registry(ResourceKey)
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) { return this.<E>m_6632_(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key)); } // registryOrThrow(ResourceKey)

    /** A fixed set of registries; unknown keys fall back to the built-in registries. */
    class ImmutableRegistryAccess implements RegistryAccess {
        private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();
        public ImmutableRegistryAccess(Iterable<? extends Registry<?>> registries) { registries.forEach(r -> this.registries.put(r.m_123023_(), r)); }
        @SuppressWarnings("unchecked")
        @Override public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) { // registry(ResourceKey)
            Registry<?> r = registries.get(key);
            // A key that is not in this set falls back to the built-in registries. Minecraft's
            // immutable access returns an empty Optional for an unknown key.
            if (r == null) r = net.minecraft.core.registries.BuiltInRegistries.f_257047_.m_6246_((ResourceKey) key);
            return Optional.ofNullable((Registry<E>) r);
        }
    }
}
