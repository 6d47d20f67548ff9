// Stand-in for net.minecraftforge.registries.IForgeRegistry (Forge 47): a registry of game objects by id.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public interface IForgeRegistry<V> {
    void register(ResourceLocation key, V value);

    @Nullable V getValue(ResourceLocation key);

    @Nullable ResourceLocation getKey(V value);
}
