/*
 * Tells the client which character persona an entity has, sent as an entity id and a character
 * string. On the client only, the handler passes the packet to PersonaClient.handle.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.PersonaClient;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> client: the character persona assigned to an entity. */
public record PersonaPacket(int entityId, String character) {

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(entityId);
        // The same 64 appears in decode, and the two must stay equal.
        buf.m_130072_(character, 64);
    }

    public static PersonaPacket decode(FriendlyByteBuf buf) {
        return new PersonaPacket(buf.m_130242_(), buf.m_130136_(64));
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> PersonaClient.handle(this));
    }
}
