/*
 * Carries a Ninja Menu action from client to server with two int arguments and a text, written and
 * read in a fixed order. On the server the handler fetches the sender's chakra capability and
 * passes the player, that data and the whole packet to NinjaMenu.handle.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.npc.NinjaMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client -> server actions from the Ninja Menu. */
public record NinjaMenuActionPacket(Action action, int a, int b, String text) {

    public enum Action {
        OPEN_MENU, CHOOSE_VILLAGE, REROLL_CLAN, CHOOSE_CLAN, CHOOSE_NATURE, FINISH_SETUP,
        SET_STANCE, RESUMMON, DISMISS, RENAME_SQUAD, UNLOCK_NATURE, BOARD_ACCEPT, DEFECT,
        BARYON_CONFIRM, GO_HOME
    }

    /**
     * Shorthand for actions that need a single number: b is set to 0 and text to empty.
     */
    public NinjaMenuActionPacket(Action action, int a) {
        this(action, a, 0, "");
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(action);
        buf.m_130130_(a);
        buf.m_130130_(b);
        buf.m_130072_(text, 32);
    }

    public static NinjaMenuActionPacket decode(FriendlyByteBuf buf) {
        // Reads action, a, b and text in exactly the order encode writes them. Changing one side
        // without the other misaligns every later field.
        return new NinjaMenuActionPacket(buf.m_130066_(Action.class), buf.m_130242_(),
                buf.m_130242_(), buf.m_130136_(32));
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        // Marked handled even when there is no sender or no capability, in which case nothing else
        // happens.
        ctx.get().setPacketHandled(true);
        if (player != null) {
            ChakraCapability.get(player).ifPresent(data -> NinjaMenu.handle(player, data, this));
        }
    }
}
