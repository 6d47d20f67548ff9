/*
 * Sends the player's story arcs and an overall progress value from server to client and opens
 * StoryScreen there. Each ArcState is written as id, state, chapter, note, and progress follows
 * after the whole list. decode reads in that same order, so the two methods must change together.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.StoryScreen;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> client: the player's story arcs and progression. */
public record StoryScreenPacket(List<ArcState> arcs, int progress) {

    /**
     * One arc's snapshot: its id, a numeric state, its current chapter and a note.
     */
    public record ArcState(String id, int state, int chapter, Component note) {}

    public void encode(FriendlyByteBuf buf) {
        buf.m_236828_(arcs, (b, a) -> {
            b.m_130070_(a.id());
            b.m_130130_(a.state());
            b.m_130130_(a.chapter());
            b.m_130083_(a.note());
        });
        // progress comes after the arc list, so decode reads it last.
        buf.m_130130_(progress);
    }

    public static StoryScreenPacket decode(FriendlyByteBuf buf) {
        return new StoryScreenPacket(
                buf.m_236845_(b -> new ArcState(b.m_130277_(), b.m_130242_(),
                        b.m_130242_(), b.m_130238_())),
                buf.m_130242_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Opening the screen happens only on the client dist.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> StoryScreen.open(this));
        ctx.get().setPacketHandled(true);
    }
}
