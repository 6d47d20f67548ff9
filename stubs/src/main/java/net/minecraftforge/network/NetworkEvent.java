// Stand-in for net.minecraftforge.network.NetworkEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.network;

public class NetworkEvent {
}
