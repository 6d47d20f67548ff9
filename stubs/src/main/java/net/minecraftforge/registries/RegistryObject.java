// Stand-in for net.minecraftforge.registries.RegistryObject (the library it belongs to): only what the mod calls.
package net.minecraftforge.registries;

public class RegistryObject {
}
