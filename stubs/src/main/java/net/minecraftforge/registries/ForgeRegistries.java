// Stand-in for net.minecraftforge.registries.ForgeRegistries (the library it belongs to): only what the mod calls.
package net.minecraftforge.registries;

public class ForgeRegistries {
}
