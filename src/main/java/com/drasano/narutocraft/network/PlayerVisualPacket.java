package com.drasano.narutocraft.network;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.client.PlayerVisuals;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Visual state of a player for the client: active mode, sharingan stage,
 * mode stage and beast. {@link #signature()} packs the fields into one int,
 * offsetting mode and beast by +1 so that their -1 "none" value packs as 0.
 */
public record PlayerVisualPacket(int entityId, byte mode, byte stage, byte modeStage, byte beast) {

    /** Snapshot from the player's chakra data. */
    public static PlayerVisualPacket of(int entityId, ChakraData data) {
        // Enum ordinals go out as bytes with -1 for none; this assumes fewer than 128 constants in
        // each enum.
        return new PlayerVisualPacket(entityId,
                (byte) (data.getActiveMode() == null ? -1 : data.getActiveMode().ordinal()),
                (byte) data.sharinganStage(),
                (byte) data.getModeStage(),
                (byte) (data.getBeast() == null ? -1 : data.getBeast().ordinal()));
    }

    /** 0 when no mode, stage or beast is set. */
    public int signature() {
        // Each field takes one byte; for example mode 2, stage 1, mode stage 0, no beast gives 3 | 256
        // = 259. A negative stage or mode stage byte sign-extends and overwrites the higher bytes.
        return (mode + 1) | (stage << 8) | (modeStage << 16) | ((beast + 1) << 24);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(entityId);
        // One byte per field keeps the packet small; decode reads them back in the same order.
        buf.writeByte(mode);
        buf.writeByte(stage);
        buf.writeByte(modeStage);
        buf.writeByte(beast);
    }

    public static PlayerVisualPacket decode(FriendlyByteBuf buf) {
        return new PlayerVisualPacket(buf.m_130242_(), buf.readByte(), buf.readByte(),
                buf.readByte(), buf.readByte());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> PlayerVisuals.set(this));
    }
}
