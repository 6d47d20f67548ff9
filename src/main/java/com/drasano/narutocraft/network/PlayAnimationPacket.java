/*
 * Asks the client to play a named animation on an entity at a given speed. The handler calls
 * ClientAnimations.play on the client only.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.ClientAnimations;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record PlayAnimationPacket(int entityId, String animation, float speed) {

    /**
     * For the usual case: speed defaults to 1.0f, normal playback.
     */
    public PlayAnimationPacket(int entityId, String animation) {
        this(entityId, animation, 1.0f);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(entityId);
        buf.m_130070_(animation);
        buf.writeFloat(speed);
    }

    public static PlayAnimationPacket decode(FriendlyByteBuf buf) {
        // Reads entity id, animation and speed in the order encode writes them.
        return new PlayAnimationPacket(buf.m_130242_(), buf.m_130136_(64), buf.readFloat());
    }

    /** Runs only on the client (the enqueue keeps it off the netty thread). */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientAnimations.play(entityId, animation, speed));
        ctx.get().setPacketHandled(true);
    }
}
