// Stand-in for net.minecraft.server.packs.resources.ResourceManager (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;

/** Finds the files of the loaded packs by id. */
public interface ResourceManager {
    Optional<Resource> m_213713_(ResourceLocation id); // getResource(ResourceLocation)
    Map<ResourceLocation, Resource> m_214159_(String folder, Predicate<ResourceLocation> filter); // listResources(String,Predicate)
}
