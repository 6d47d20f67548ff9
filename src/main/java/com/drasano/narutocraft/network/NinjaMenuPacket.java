/*
 * Sends the Ninja Menu state to the client: a setup flag, a clan selection number and a list of
 * squad members. Each member carries a profile id, name, health, max health, level, nearby flag
 * and stance. On the client the handler hands the decoded packet to NinjaMenuScreen.open.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.NinjaMenuScreen;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> client data for the Ninja Menu screen. */
public record NinjaMenuPacket(boolean setup, int clanSelection, List<Member> squad) {

    public record Member(String profileId, Component name, float health, float maxHealth, int level,
                         boolean nearby, int stance) {}

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(setup);
        buf.m_130130_(clanSelection);
        // Writes each member's seven fields in a fixed order, which the lambda in decode must read
        // back identically. A new Member field has to be added to both lambdas at the same
        // position.
        buf.m_236828_(squad, (b, m) -> {
            b.m_130070_(m.profileId());
            b.m_130083_(m.name());
            b.writeFloat(m.health());
            b.writeFloat(m.maxHealth());
            b.m_130130_(m.level());
            b.writeBoolean(m.nearby());
            b.m_130130_(m.stance());
        });
    }

    public static NinjaMenuPacket decode(FriendlyByteBuf buf) {
        return new NinjaMenuPacket(buf.readBoolean(), buf.m_130242_(), buf.m_236845_(b ->
                new Member(b.m_130136_(64), b.m_130238_(), b.readFloat(), b.readFloat(),
                        b.m_130242_(), b.readBoolean(), b.m_130242_())));
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
        // DistExecutor runs the inner lambda only on the client, so a dedicated server never
        // reaches NinjaMenuScreen.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> NinjaMenuScreen.open(this));
    }
}
