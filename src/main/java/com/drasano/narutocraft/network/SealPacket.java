/*
 * Sends a hand-seal sequence from client to server and casts it there. encode writes a count and
 * then each seal. decode reads them back with the count capped at 16. handle passes them, with the
 * sender's chakra data, to NinjaActions.sealCast.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.jutsu.HandSeals;
import com.drasano.narutocraft.jutsu.NinjaActions;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client -> server: a hand-seal sequence (up to 16 signs), to be cast. */
public record SealPacket(List<HandSeals.Seal> seals) {

    public void encode(FriendlyByteBuf buf) {
        // The count and the loop use the same cap, so a list of 20 seals sends a count of 16
        // followed by 16 seals.
        buf.m_130130_(Math.min(seals.size(), 16));
        for (int i = 0; i < Math.min(seals.size(), 16); i++) {
            buf.m_130068_(seals.get(i));
        }
    }

    public static SealPacket decode(FriendlyByteBuf buf) {
        // Capping the count again on read bounds the loop at 16 iterations whatever count arrives.
        int n = Math.min(buf.m_130242_(), 16);
        List<HandSeals.Seal> seals = new ArrayList<>();
        for (int i = 0; i < n; i++) seals.add(buf.m_130066_(HandSeals.Seal.class));
        return new SealPacket(seals);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        ctx.get().setPacketHandled(true);
        // Nothing is cast without a sender or when the player check fails, and ifPresent skips
        // players without the chakra capability.
        if (player == null || !player.m_6084_()) return;
        ChakraCapability.get(player).ifPresent(data -> NinjaActions.sealCast(player, data, seals));
    }
}
