// Stand-in for net.minecraftforge.registries.DataPackRegistryEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.registries;

public class DataPackRegistryEvent {
}
