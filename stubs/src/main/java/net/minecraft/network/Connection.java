// Stand-in for net.minecraft.network.Connection (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network;

import net.minecraft.network.protocol.PacketFlow;

/** A player's link to the server; in-process here, so it only knows its direction. */
public class Connection {
    private final PacketFlow receiving;
    public Connection(PacketFlow receiving) { this.receiving = receiving; }
}
