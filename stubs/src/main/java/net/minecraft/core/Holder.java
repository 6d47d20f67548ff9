// Stand-in for net.minecraft.core.Holder (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_(); // value()
    Optional<ResourceKey<T>> m_203543_(); // unwrapKey()
    default boolean m_203373_(ResourceLocation id) { return m_203543_().map(k -> k.m_135782_().equals(id)).orElse(false); } // is(ResourceLocation)
    default boolean m_203565_(ResourceKey<T> key) { return m_203543_().map(k -> k == key).orElse(false); } // is(ResourceKey)
    default boolean m_203656_(TagKey<T> tag) { return false; } // is(TagKey)

    static <T> Holder<T> m_205709_(T value) { return new Direct<>(value); } // direct(T)

    record Direct<T>(T value) implements Holder<T> {
        @Override public T m_203334_() { return value; } // value()
        @Override public Optional<ResourceKey<T>> m_203543_() { return Optional.empty(); } // unwrapKey()
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        /**
         * The tags default to an empty set, so asking an unbound reference about a tag gives
         * false. In Minecraft, asking before tags are bound throws an IllegalStateException.
         */
        private Set<TagKey<T>> tags = Set.of();
        public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
        public ResourceKey<T> m_205785_() { return key; } // key()
        public void m_205769_(Collection<TagKey<T>> tags) { this.tags = Set.copyOf(tags); } // bindTags(Collection)
        @Override public T m_203334_() { return value; } // value()
        @Override public Optional<ResourceKey<T>> m_203543_() { return Optional.of(key); } // unwrapKey()
        @Override public boolean m_203656_(TagKey<T> tag) { return tags.contains(tag); } // is(TagKey)
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
