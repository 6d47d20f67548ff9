package com.drasano.narutocraft.network;

import com.drasano.narutocraft.chakra.ChakraData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Compact stream of the fast-changing ninja state: chakra, active mode, mode stage, charge, jutsu
 * channel, dash, combo, and the flag bits. {@link SyncChakraPacket} carries the full state.
 */
public record ChakraStatePacket(
        float chakra,
        float bonusMax,
        byte mode,           // -1 = none, else Mode ordinal
        byte modeStage,
        byte flags,          // bit0 charging, bit1 guarding, bit2 doubleJumpUsed
        short jutsuCharge,
        byte dashTicks,      // ticks remaining on the dash-ready cooldown (0 = ready)
        byte combo) {

    /**
     * Bit masks for the flags byte; each must stay a distinct power of two, and at most eight fit.
     */
    private static final byte CHARGING = 1;
    private static final byte GUARDING = 2;
    private static final byte DOUBLE_JUMP_USED = 4;

    public static ChakraStatePacket from(ChakraData d, long gameTime) {
        // Packs the three booleans into one byte, e.g. charging and double jump used gives 1 | 4 =
        // 5.
        byte flags = (byte) ((d.isCharging() ? CHARGING : 0)
                | (d.isGuarding() ? GUARDING : 0)
                | (d.isDoubleJumpUsed() ? DOUBLE_JUMP_USED : 0));
        // Every narrowed field is clamped first so a large value saturates instead of wrapping.
        // Dash ticks clamp to 0..127, so a cooldown ending 200 ticks out is sent as 127. The mode
        // stage and mode are cast without clamping and rely on staying below 128.
        return new ChakraStatePacket(d.getChakra(), d.getBonusMaxChakra(),
                (byte) (d.getActiveMode() == null ? -1 : d.getActiveMode().ordinal()),
                (byte) d.getModeStage(), flags, (short) Math.max(Short.MIN_VALUE,
                Math.min(Short.MAX_VALUE, d.getJutsuCharge())),
                (byte) Math.max(0, Math.min(127, d.getDashReadyAt() - gameTime)),
                (byte) Math.min(127, d.comboCount));
    }

    /**
     * Order must match decode; floats first, then the bytes and short in declaration order.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeFloat(chakra);
        buf.writeFloat(bonusMax);
        buf.writeByte(mode);
        buf.writeByte(modeStage);
        buf.writeByte(flags);
        buf.writeShort(jutsuCharge);
        buf.writeByte(dashTicks);
        buf.writeByte(combo);
    }

    public static ChakraStatePacket decode(FriendlyByteBuf buf) {
        return new ChakraStatePacket(buf.readFloat(), buf.readFloat(), buf.readByte(), buf.readByte(),
                buf.readByte(), buf.readShort(), buf.readByte(), buf.readByte());
    }

    public boolean charging() { return (flags & CHARGING) != 0; }
    public boolean guarding() { return (flags & GUARDING) != 0; }
    public boolean doubleJumpUsed() { return (flags & DOUBLE_JUMP_USED) != 0; }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Applied on the calling thread; unlike the client-only packets, this one is not routed
        // through DistExecutor.
        com.drasano.narutocraft.network.ClientChakra.apply(this);
        ctx.get().setPacketHandled(true);
    }
}
