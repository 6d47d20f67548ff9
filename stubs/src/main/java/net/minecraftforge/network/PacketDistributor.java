// Stand-in for net.minecraftforge.network.PacketDistributor (the library it belongs to): only what the mod calls.
package net.minecraftforge.network;

public class PacketDistributor {
}
