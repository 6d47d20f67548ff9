/*
 * A packet with no payload that opens BaryonWarningScreen on the client. encode and decode have
 * nothing to carry.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.BaryonWarningScreen;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> client: the first Baryon Mode cast asks for confirmation on the warning screen. */
public record BaryonWarningPacket() {

    /**
     * Left empty on purpose: the packet's arrival is the whole message.
     */
    public void encode(FriendlyByteBuf buf) {
    }

    public static BaryonWarningPacket decode(FriendlyByteBuf buf) {
        return new BaryonWarningPacket();
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
        // The packet is marked handled first. The screen is reached only through the double
        // supplier on the client, so a dedicated server never loads the client class.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> BaryonWarningScreen::open);
    }
}
