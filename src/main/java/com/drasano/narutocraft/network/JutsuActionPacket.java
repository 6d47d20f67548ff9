/*
 * Carries one player input from client to server: an action plus an optional world point x, z. On
 * the server, handle looks up the sender's chakra data and passes the player, that data and this
 * packet to NinjaActions.handle. Actions that carry no point are built with the one-argument
 * constructor, which sends 0, 0.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.jutsu.NinjaActions;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → server: the player performed an action, optionally with a world point (x, z).
 */
public record JutsuActionPacket(Action action, float x, float z) {

    public enum Action {
        CAST_START, CAST_RELEASE, CYCLE_NEXT, CYCLE_PREV, CHARGE_START, CHARGE_STOP, MODE_TOGGLE, MODE_CYCLE,
        GUARD_START, GUARD_STOP, DASH, DOUBLE_JUMP, WALL_CLIMB, CAST_SLOT, SET_SLOT, SELECT, STRIKE,
        STRIKE_CHARGE, SKIP_CUTSCENE
    }

    /** Convenience for actions that carry no point. */
    public JutsuActionPacket(Action action) {
        // Receivers of such actions get x and z as 0 rather than a real point.
        this(action, 0f, 0f);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(action);
        buf.writeFloat(x);
        buf.writeFloat(z);
    }

    public static JutsuActionPacket decode(FriendlyByteBuf buf) {
        return new JutsuActionPacket(buf.m_130066_(Action.class), buf.readFloat(), buf.readFloat());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        // Marked handled before the checks, so packets that are then dropped still count as
        // handled.
        ctx.get().setPacketHandled(true);
        // Ends here when the sender is null or m_6084_() is false, so NinjaActions is never
        // reached for such a player.
        if (player == null || !player.m_6084_()) return;
        // A player without the chakra capability gets nothing from ifPresent, and the action is
        // ignored.
        com.drasano.narutocraft.chakra.ChakraCapability.get(player).ifPresent(data ->
                com.drasano.narutocraft.jutsu.NinjaActions.handle(player, data, this));
    }
}
