// Stand-in for net.minecraftforge.network.simple.SimpleChannel (the library it belongs to): only what the mod calls.
package net.minecraftforge.network.simple;

public class SimpleChannel {
}
