package com.drasano.narutocraft.network;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.jutsu.Jutsu;

import java.util.BitSet;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → client: the cooldown clocks a cast just set, as {@code (jutsu index, expiry tick)}
 * pairs. Only the touched slots of the cooldown table are sent.
 *
 * <p>Absolute values (not deltas) keep it idempotent: a duplicated packet just writes the same
 * expiries again.
 */
public record CooldownPacket(int[] jutsu, long[] until) {

    /**
     * Reads the current expiry of each set bit; an empty BitSet yields an empty packet.
     */
    public static CooldownPacket of(ChakraData data, BitSet changed) {
        int[] ids = changed.stream().toArray();
        long[] until = new long[ids.length];
        for (int i = 0; i < ids.length; i++) {
            until[i] = data.cooldowns()[ids[i]];
        }

        return new CooldownPacket(ids, until);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(jutsu.length);
        for (int i = 0; i < jutsu.length; i++) {
            buf.m_130130_(jutsu[i]);
            // Expiries are absolute game ticks written as var-longs.
            buf.m_130103_(until[i]);
        }
    }

    public static CooldownPacket decode(FriendlyByteBuf buf) {
        // The count is capped at the number of jutsu so a large claimed count cannot force big
        // arrays; the ids themselves are checked when applied.
        int n = Math.min(buf.m_130242_(), Jutsu.values().length); // a spoofed count can't overrun
        int[] ids = new int[n];
        long[] until = new long[n];
        for (int i = 0; i < n; i++) {
            ids[i] = buf.m_130242_();
            until[i] = buf.m_130258_();
        }

        return new CooldownPacket(ids, until);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ClientChakra.apply(this);
        ctx.get().setPacketHandled(true);
    }
}
