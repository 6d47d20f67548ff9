/*
 * Asks the server to perform an NPC action, naming the entity by id and passing one int argument.
 * The handler forwards these, with the sending player, to NpcInteractions.handle, and does nothing
 * when there is no sender.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.npc.NpcInteractions;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record NpcActionPacket(int entityId, NpcInteractions.Action action, int arg) {

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(entityId);
        buf.m_130068_(action);
        buf.m_130130_(arg);
    }

    public static NpcActionPacket decode(FriendlyByteBuf buf) {
        // Field order matches encode: entity id, action, then arg.
        return new NpcActionPacket(buf.m_130242_(), buf.m_130066_(NpcInteractions.Action.class), buf.m_130242_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        ctx.get().setPacketHandled(true);
        if (player != null) {
            NpcInteractions.handle(player, entityId, action, arg);
        }
    }
}
