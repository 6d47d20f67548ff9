/*
 * Bundles shape effects and big effects into one network message, with at most MAX of each kind.
 * On the client, each shape goes to ClientFx.play and each big effect to ClientBigFx.add, in list
 * order.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.ClientBigFx;
import com.drasano.narutocraft.client.ClientFx;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Bundles shape and big FX packets into one packet, at most MAX of each. */
public record FxBatchPacket(List<FxPacket> shapes, List<BigFxPacket> bigs) {

    private static final int MAX = 256;

    public void encode(FriendlyByteBuf buf) {
        // The clamped count is written before the items, so decode knows how many to read. With
        // 300 shapes, 256 is written and the last 44 are not sent.
        buf.m_130130_(Math.min(shapes.size(), MAX));
        for (int i = 0; i < Math.min(shapes.size(), MAX); i++) shapes.get(i).encode(buf);
        buf.m_130130_(Math.min(bigs.size(), MAX));
        for (int i = 0; i < Math.min(bigs.size(), MAX); i++) bigs.get(i).encode(buf);
    }

    public static FxBatchPacket decode(FriendlyByteBuf buf) {
        // The count is clamped again on read, so the list allocation stays within MAX whatever
        // count arrives.
        int n = Math.min(buf.m_130242_(), MAX);
        List<FxPacket> shapes = new ArrayList<>(n);
        for (int i = 0; i < n; i++) shapes.add(FxPacket.decode(buf));
        int m = Math.min(buf.m_130242_(), MAX);
        List<BigFxPacket> bigs = new ArrayList<>(m);
        for (int i = 0; i < m; i++) bigs.add(BigFxPacket.decode(buf));
        return new FxBatchPacket(shapes, bigs);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
        // Every shape in the batch plays before any big effect is added.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            for (FxPacket p : shapes) ClientFx.play(p);
            for (BigFxPacket p : bigs) ClientBigFx.add(p);
        });
    }
}
