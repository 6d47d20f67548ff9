/*
 * Carries an enum action and an arc id from the client, and hands them to StoryManager.handle with
 * the sending player.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.story.StoryManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client -> server: a story screen's button (begin, abandon, restart, characters) for an arc. */
public record StoryActionPacket(StoryManager.Action action, String arcId) {

    /**
     * The enum is written before the string, and decode reads them in that same order.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(action);
        buf.m_130070_(arcId);
    }

    public static StoryActionPacket decode(FriendlyByteBuf buf) {
        return new StoryActionPacket(buf.m_130066_(StoryManager.Action.class), buf.m_130277_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // getSender can be null, and the null check below then drops the action instead of calling
        // StoryManager.
        ServerPlayer player = ctx.get().getSender();
        ctx.get().setPacketHandled(true);
        if (player != null) StoryManager.handle(player, action, arcId);
    }
}
