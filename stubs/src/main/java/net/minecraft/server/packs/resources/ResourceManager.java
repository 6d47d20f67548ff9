// Stand-in for net.minecraft.server.packs.resources.ResourceManager (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
