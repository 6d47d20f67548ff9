/*
 * Sends the mission board to the client: a list of missions, each with its text, xp and ryo
 * reward, plus a busy flag. On the client, handle opens MissionBoardScreen with the record. encode
 * and decode keep one shared field order.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.MissionBoardScreen;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record MissionBoardPacket(List<Entry> missions, boolean busy) {

    public record Entry(Component text, int xp, long ryo) {
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_236828_(missions, (b, m) -> {
            b.m_130083_(m.text());
            b.m_130130_(m.xp());
            b.m_130103_(m.ryo());
        });
        // busy is written after the whole mission list, so decode reads it only once every entry
        // is read.
        buf.writeBoolean(busy);
    }

    public static MissionBoardPacket decode(FriendlyByteBuf buf) {
        return new MissionBoardPacket(buf.m_236845_(
                b -> new Entry(b.m_130238_(), b.m_130242_(), b.m_130258_())), buf.readBoolean());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
        // The screen is opened only on the client dist, via the nested lambda.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> MissionBoardScreen.open(this));
    }
}
