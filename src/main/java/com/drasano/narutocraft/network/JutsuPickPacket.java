/*
 * Sends a jutsu choice from client to server. On the server, it either becomes the player's
 * selected jutsu or is assigned to a slot, depending on whether slot equals SELECT. The jutsu
 * travels as its id string and is looked up again through JutsuIds on decode.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuIds;
import com.drasano.narutocraft.jutsu.NinjaActions;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.jetbrains.annotations.Nullable;

/** Client -> server: select a jutsu or assign it to a slot. */
public record JutsuPickPacket(int slot, @Nullable Jutsu jutsu) {

    /** {@link #slot} value meaning "select this jutsu" instead of assigning it to a slot. */
    public static final int SELECT = -1;

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(slot);
        // A null jutsu is written as an empty string, so the field is always present. Decode hands
        // that string to JutsuIds.jutsu like any other id.
        buf.m_130072_(jutsu == null ? "" : jutsu.id().toString(), 64);
    }

    public static JutsuPickPacket decode(FriendlyByteBuf buf) {
        int slot = buf.m_130242_();
        return new JutsuPickPacket(slot, JutsuIds.jutsu(buf.m_130136_(64)));
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        ctx.get().setPacketHandled(true);
        // Packets with no sender, or from a dead player, are dropped after being marked handled.
        if (player == null || !player.m_6084_()) return;
        ChakraCapability.get(player).ifPresent(data -> {
            // Only -1 selects. Every other value, including other negatives, goes to setSlot
            // unchanged. Nothing runs if the player has no chakra data.
            if (slot == SELECT) NinjaActions.select(data, jutsu);
            else NinjaActions.setSlot(player, data, slot, jutsu);
        });
    }
}
