// Stand-in for net.minecraftforge.network.NetworkRegistry (Forge 47): makes the mod's channels.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    /** Every channel made, for the host to list. */
    public static final java.util.List<SimpleChannel> CHANNELS = new java.util.ArrayList<>();

    private NetworkRegistry() {}

    /** Client and server share this process, so both always hold the same version; it is still checked against both predicates. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        String version = networkProtocolVersion.get();
        if (!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version)) {
            // Forge checks these predicates only when a connection is made and never throws here.
            throw new IllegalStateException("Channel " + name + " refuses its own version " + version);
        }
        SimpleChannel channel = new SimpleChannel(name);
        CHANNELS.add(channel);
        return channel;
    }
}
