/*
 * Carries a death recap from server to client: the jutsu, who dealt it and the damage. On arrival,
 * handle passes the record to DeathRecap.set, but only on the client side.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.DeathRecap;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> client: death recap data (jutsu, killer, damage). */
public record DeathRecapPacket(String jutsu, String by, float damage) {

    public void encode(FriendlyByteBuf buf) {
        buf.m_130072_(jutsu, 64);
        buf.m_130072_(by, 64);
        buf.writeFloat(damage);
    }

    /**
     * Reads jutsu, by, then damage, the same order encode writes them. Changing the order, or the
     * 64 argument, on only one side would misread the buffer.
     */
    public static DeathRecapPacket decode(FriendlyByteBuf buf) {
        return new DeathRecapPacket(buf.m_130136_(64), buf.m_130136_(64), buf.readFloat());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The packet is marked handled first, so it counts as handled even where DistExecutor
        // skips the client-only lambda.
        ctx.get().setPacketHandled(true);
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> DeathRecap.set(this));
    }
}
