// Stand-in for net.minecraftforge.registries.DataPackRegistryEvent (Forge 47): declares registries loaded from data packs (MOD bus).
package net.minecraftforge.registries;

import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;

import org.jetbrains.annotations.Nullable;

public class DataPackRegistryEvent extends Event {
    /** One declared registry: its key, the codec for its data-pack files and the one used to sync it to clients. */
    public record DataPackRegistryData<T>(ResourceKey<Registry<T>> key, Codec<T> codec, @Nullable Codec<T> networkCodec) {}

    public static class NewRegistry extends DataPackRegistryEvent {
        private final List<DataPackRegistryData<?>> registries;

        /** Registries declared are appended to the given list. */
        public NewRegistry(List<DataPackRegistryData<?>> registries) { this.registries = registries; }

        public <T> void dataPackRegistry(ResourceKey<Registry<T>> registryKey, Codec<T> codec, @Nullable Codec<T> networkCodec) {
            registries.add(new DataPackRegistryData<>(registryKey, codec, networkCodec));
        }
    }
}
