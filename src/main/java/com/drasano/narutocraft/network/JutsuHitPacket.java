/*
 * Carries one jutsu id string to the client, where DeathRecap.hitBy records it for the death
 * recap.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.DeathRecap;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> client: the jutsu that just hit this player, for the death recap. */
public record JutsuHitPacket(String jutsuId) {

    public void encode(FriendlyByteBuf buf) {
        // decode reads the same single string, so the two must stay in step.
        buf.m_130070_(jutsuId);
    }

    public static JutsuHitPacket decode(FriendlyByteBuf buf) {
        return new JutsuHitPacket(buf.m_130277_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
        // The double supplier runs DeathRecap.hitBy only on the client, so the client class is not
        // loaded elsewhere.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> DeathRecap.hitBy(jutsuId));
    }
}
