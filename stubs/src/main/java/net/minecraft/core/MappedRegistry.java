// Stand-in for net.minecraft.core.MappedRegistry (Minecraft 1.20.1): a registry kept as real maps.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import org.jetbrains.annotations.Nullable;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    @Nullable private final ResourceLocation defaultId;

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this(key, null); }
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, @Nullable ResourceLocation defaultId) { this.key = key; this.defaultId = defaultId; }

    /**
     * A key or value that is already present is silently replaced here, and nothing can freeze the
     * registry. Minecraft throws on a duplicate key and rejects registration into a frozen
     * registry.
     */
    public Holder.Reference<T> m_255290_(ResourceKey<T> id, T value) { // register(ResourceKey,T,Lifecycle)
        Holder.Reference<T> ref = new Holder.Reference<>(id, value);
        byId.put(id.m_135782_(), ref);
        byValue.put(value, ref);
        return ref;
    }
    /** Binds the members of each tag to their holders (tags come from data). */
    public void m_203652_(Map<TagKey<T>, List<Holder<T>>> tags) { // bindTags(Map)
        byId.values().forEach(r -> r.m_205769_(List.of()));
        Map<Holder.Reference<T>, List<TagKey<T>>> per = new IdentityHashMap<>();
        tags.forEach((tag, members) -> members.forEach(h -> { if (h instanceof Holder.Reference<T> r) per.computeIfAbsent(r, k -> new ArrayList<>()).add(tag); }));
        per.forEach(Holder.Reference::m_205769_);
    }

    @Override public ResourceKey<? extends Registry<T>> m_123023_() { return key; } // key()
    @Override @Nullable public T m_7745_(@Nullable ResourceLocation id) { // get(ResourceLocation)
        Holder.Reference<T> r = id == null ? null : byId.get(id);
        if (r == null && defaultId != null) r = byId.get(defaultId);
        return r == null ? null : r.m_203334_();
    }
    @Override @Nullable public T m_6246_(@Nullable ResourceKey<T> k) { return k == null ? null : m_7745_(k.m_135782_()); } // get(ResourceKey)
    @Override @Nullable public ResourceLocation m_7981_(T value) { Holder.Reference<T> r = byValue.get(value); return r == null ? defaultId : r.m_205785_().m_135782_(); } // getKey(T)
    @Override public boolean m_7804_(ResourceLocation id) { return byId.containsKey(id); } // containsKey(ResourceLocation)
    @Override public int m_13562_() { return byId.size(); } // size()
    @Override public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> k) { return Optional.ofNullable(byId.get(k.m_135782_())); } // getHolder(ResourceKey)
    @Override public Holder<T> m_263177_(T value) { Holder.Reference<T> r = byValue.get(value); return r != null ? r : Holder.m_205709_(value); } // wrapAsHolder(T)
    @Override public HolderLookup.RegistryLookup<T> m_255303_() { // asLookup()
        return this::m_203636_;
    }
    @Override public Iterator<T> iterator() { return byId.values().stream().map(Holder.Reference::m_203334_).iterator(); }
    @Override public String toString() { return "Registry[" + key.m_135782_() + "]"; }
}
