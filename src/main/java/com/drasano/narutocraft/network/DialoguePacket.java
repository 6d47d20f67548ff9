/*
 * Sends dialogue lines from server to client, each with speaker, text and portrait key. On the
 * client, handle gives the whole record to DialogueBox.play. encode and decode walk the entries in
 * the same field order.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.DialogueBox;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server → client: dialogue lines to display in sequence. */
public record DialoguePacket(List<Entry> lines) {

    public record Entry(Component speaker, Component text, String portrait) {
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_236828_(lines, (b, e) -> {
            b.m_130083_(e.speaker());
            b.m_130083_(e.text());
            // The portrait key is held to 64 characters here and in decode, so both limits must
            // change together.
            b.m_130072_(e.portrait(), 64);
        });
    }

    public static DialoguePacket decode(FriendlyByteBuf buf) {
        return new DialoguePacket(buf.m_236845_(
                b -> new Entry(b.m_130238_(), b.m_130238_(), b.m_130136_(64))));
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
        // The nested lambda keeps the client-only DialogueBox call off a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> com.drasano.narutocraft.client.DialogueBox.play(this));
    }
}
