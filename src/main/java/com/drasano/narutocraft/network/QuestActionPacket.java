/*
 * Carries a quest action from client to server, naming the quest by its id. The server looks the
 * quest up and acts only when it exists and QuestService.visible allows it for the player's data.
 * Either way it then reopens the quest book, so the client always gets a fresh view. OPEN and
 * unknown or hidden quests therefore only reopen the book.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.quest.Quest;
import com.drasano.narutocraft.quest.QuestService;
import com.drasano.narutocraft.quest.Quests;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client -> server mission actions: open the book, start, abandon, claim. */
public record QuestActionPacket(Action action, String quest) {

    public enum Action { OPEN, START, ABANDON, CLAIM }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(action);
        buf.m_130072_(quest, 64);
    }

    public static QuestActionPacket decode(FriendlyByteBuf buf) {
        return new QuestActionPacket(buf.m_130066_(Action.class), buf.m_130136_(64));
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        ctx.get().setPacketHandled(true);
        // A packet without a sender is dropped after being marked handled.
        if (player == null) return;
        ChakraCapability.get(player).ifPresent(data -> {
            Quest q = Quests.get(quest);
            // An unknown id makes q null, and a quest that is not visible is skipped as well.
            // Neither case stops the book from reopening below.
            if (q != null && QuestService.visible(data, q)) {
                switch (action) {
                    case START -> QuestService.start(player, data, q, false);
                    case ABANDON -> QuestService.abandon(player, data, q);
                    case CLAIM -> QuestService.claim(player, data, q);
                    // OPEN lands here: it needs no action beyond the openBook call that follows.
                    default -> {}
                }
            }
            // Runs after every action and also for unknown or hidden quests, but only when the
            // player has the chakra capability.
            QuestService.openBook(player, data);
        });
    }
}
