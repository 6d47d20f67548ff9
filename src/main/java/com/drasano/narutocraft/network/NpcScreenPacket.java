/*
 * Carries a server-side snapshot of an NPC screen to the client. It holds the NPC's name, title,
 * faction, level and quote, the list of teachable jutsu, recruit and mission details, the player's
 * levels, a shop flag and a list of quest offers. Every packet goes to NpcScreen.open on the
 * client, including the one close() builds.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.NpcScreen;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record NpcScreenPacket(int entityId, String name, String title, String faction, int level,
                              String quote, List<TeachOption> teach, int recruitState,
                              Component recruitInfo, Component missionText, int missionAction,
                              int playerLevels, boolean shop, List<QuestOffer> quests) {

    public record TeachOption(int jutsu, Component state, int cost) {}

    public record QuestOffer(String id, Component title, int status) {}

    /**
     * Builds a packet with entityId -1, empty strings, lists and components, zero numbers and shop
     * false. It is sent and handled the same way as any other screen packet.
     */
    public static NpcScreenPacket close() {
        return new NpcScreenPacket(-1, "", "", "", 0, "", List.of(), 0,
                Component.m_237119_(), Component.m_237119_(), 0, 0, false, List.of());
    }

    /**
     * Writes the fourteen fields in record order. decode reads them back in that same order, so
     * the two methods must change together.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(entityId);
        buf.m_130070_(name);
        buf.m_130070_(title);
        buf.m_130070_(faction);
        buf.m_130130_(level);
        buf.m_130070_(quote);
        // Each TeachOption is written as jutsu, state, cost, matching the TeachOption lambda in
        // decode.
        buf.m_236828_(teach, (b, t) -> {
            b.m_130130_(t.jutsu());
            b.m_130083_(t.state());
            b.m_130130_(t.cost());
        });
        buf.m_130130_(recruitState);
        buf.m_130083_(recruitInfo);
        buf.m_130083_(missionText);
        buf.m_130130_(missionAction);
        buf.m_130130_(playerLevels);
        buf.writeBoolean(shop);
        // Each QuestOffer is written as id, title, status, matching the last lambda in decode.
        buf.m_236828_(quests, (b, q) -> {
            b.m_130070_(q.id());
            b.m_130083_(q.title());
            b.m_130130_(q.status());
        });
    }

    public static NpcScreenPacket decode(FriendlyByteBuf buf) {
        return new NpcScreenPacket(buf.m_130242_(), buf.m_130277_(), buf.m_130277_(), buf.m_130277_(),
                buf.m_130242_(), buf.m_130277_(),
                buf.m_236845_(b -> new TeachOption(b.m_130242_(), b.m_130238_(), b.m_130242_())),
                buf.m_130242_(), buf.m_130238_(), buf.m_130238_(), buf.m_130242_(), buf.m_130242_(),
                buf.readBoolean(),
                buf.m_236845_(b -> new QuestOffer(b.m_130277_(), b.m_130238_(), b.m_130242_())));
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Runs only on the client, so a dedicated server never loads NpcScreen.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> NpcScreen.open(this));
        ctx.get().setPacketHandled(true);
    }
}
