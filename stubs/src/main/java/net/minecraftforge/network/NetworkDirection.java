// Stand-in for net.minecraftforge.network.NetworkDirection (the library it belongs to): only what the mod calls.
package net.minecraftforge.network;

public enum NetworkDirection {
    ;
}
