// Stand-in for net.minecraft.core.registries.Registries (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core.registries;

public class Registries {
}
