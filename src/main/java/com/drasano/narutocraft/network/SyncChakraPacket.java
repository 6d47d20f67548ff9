package com.drasano.narutocraft.network;

import com.drasano.narutocraft.chakra.ChakraData;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Server -> client: the caster's full chakra state. */
public record SyncChakraPacket(CompoundTag saved,
                               float chakra,
                               float bonusMax,
                               int activeMode,   // ordinal of the active mode, -1 for none
                               int modeStage,
                               boolean chargingChakra,
                               int jutsuCharge,
                               boolean guarding) {

    /**
     * A null active mode is sent as -1.
     */
    public static SyncChakraPacket from(ChakraData data) {
        return new SyncChakraPacket(
                data.save(),
                data.getChakra(),
                data.getBonusMaxChakra(),
                data.getActiveMode() == null ? -1 : data.getActiveMode().ordinal(),
                data.getModeStage(),
                data.isCharging(),
                data.getJutsuCharge(),
                data.isGuarding());
    }

    /**
     * The saved tag goes first; decode reads it back before the loose fields, and every field
     * after it depends on this order.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.m_130079_(saved);
        buf.writeFloat(chakra);
        buf.writeFloat(bonusMax);
        buf.m_130130_(activeMode);
        buf.m_130130_(modeStage);
        buf.writeBoolean(chargingChakra);
        buf.m_130130_(jutsuCharge);
        buf.writeBoolean(guarding);
    }

    /**
     * Reads back in the same order encode writes: tag, two floats, mode, mode stage, charging flag,
     * jutsu charge, guard flag.
     */
    public static SyncChakraPacket decode(FriendlyByteBuf buf) {
        return new SyncChakraPacket(
                buf.m_130260_(),
                buf.readFloat(),
                buf.readFloat(),
                buf.m_130242_(),
                buf.m_130242_(),
                buf.readBoolean(),
                buf.m_130242_(),
                buf.readBoolean());
    }

    /**
     * Applies the state directly in the handler thread; nothing here defers it to the client main
     * thread.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ClientChakra.apply(this);
        ctx.get().setPacketHandled(true);
    }
}
