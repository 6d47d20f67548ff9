// Stand-in for net.minecraftforge.network.NetworkRegistry (the library it belongs to): only what the mod calls.
package net.minecraftforge.network;

public class NetworkRegistry {
}
