// Stand-in for net.minecraftforge.registries.ForgeRegistry (Forge 47): one game registry by name; the entries live in the vanilla registry of that name (BuiltInRegistries), as in the game.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> BY_NAME = new ConcurrentHashMap<>();

    private final ResourceKey<? extends Registry<V>> key;
    private final MappedRegistry<V> vanilla;

    private ForgeRegistry(ResourceKey<? extends Registry<V>> key, MappedRegistry<V> vanilla) { this.key = key; this.vanilla = vanilla; }

    /** The registry with this key's name (e.g. minecraft:item), made on first use. */
    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) BY_NAME.computeIfAbsent(key.m_135782_(), n -> new ForgeRegistry<>(key, vanillaOf(key))); // location()
    }

    /** The vanilla registry of that name, or a new one added to the root registry. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <V> MappedRegistry<V> vanillaOf(ResourceKey<? extends Registry<V>> key) {
        synchronized (BuiltInRegistries.f_257047_) {
            Registry<?> r = BuiltInRegistries.f_257047_.m_7745_(key.m_135782_()); // get(ResourceLocation)
            if (r == null) {
                r = new MappedRegistry<>(key);
                ((MappedRegistry) BuiltInRegistries.f_257047_).m_255290_((ResourceKey) key, r); // register
            }
            return (MappedRegistry<V>) r;
        }
    }

    /**
     * No frozen check here; Forge's registry refuses entries once it is locked after loading.
     */
    @Override
    public synchronized void register(ResourceLocation id, V value) {
        if (vanilla.m_7804_(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_()); // containsKey
        vanilla.m_255290_(ResourceKey.m_135785_(key, id), value); // register
    }

    @Override @Nullable public synchronized V getValue(ResourceLocation id) { return vanilla.m_7745_(id); } // get(ResourceLocation)
    @Override @Nullable public synchronized ResourceLocation getKey(V value) { return vanilla.m_7981_(value); } // getKey(T)
}
