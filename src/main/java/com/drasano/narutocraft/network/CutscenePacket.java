package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.CutsceneClient;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * One step of a server-driven cutscene, sent one at a time in sequence. {@link #type} picks which
 * fields here carry meaning; the rest are zero/empty. The client
 * {@link com.drasano.narutocraft.client.CutsceneClient} handles each step as it arrives.
 */
public record CutscenePacket(
        byte type,            // START/ACTOR/SAY/END/TIME/FADE/TINT/SHOT
        String text,          // START: the JSON screenplay; ACTOR: the actor name; else empty
        net.minecraft.network.chat.Component speaker,
        net.minecraft.network.chat.Component line,
        String portrait,
        double x, double y, double z, float yaw,
        int value) {          // ACTOR: entity id; SAY: ticks to show

    /**
     * Type codes sent on the wire; renumbering breaks clients running an older mapping.
     */
    public static final byte START = 0, ACTOR = 1, SAY = 2, END = 3, TIME = 4,
            FADE = 5, TINT = 6, SHOT = 7;

    /** Fade the screen over {@code ticks}. */
    public static CutscenePacket fade(int ticks) {
        // Unused fields get empty components and strings so encode never meets null.
        return new CutscenePacket(FADE, "", net.minecraft.network.chat.Component.m_237119_(),
                net.minecraft.network.chat.Component.m_237119_(), "",
                0, 0, 0, 0, ticks);
    }

    /** Set the screen-wash color + peak alpha. {@code x} carries the 0xRRGGBB, {@code yaw} the alpha. */
    public static CutscenePacket tint(int rgb, float alpha, int ticks) {
        // Reuses generic slots: x holds the RGB as a double, yaw holds the alpha, and value holds
        // the ticks.
        return new CutscenePacket(TINT, "", net.minecraft.network.chat.Component.m_237119_(),
                net.minecraft.network.chat.Component.m_237119_(), "",
                rgb, 0, 0, alpha, ticks);
    }

    public static CutscenePacket start(String json, double cx, double cy, double cz, float yaw) {
        return new CutscenePacket(START, json, net.minecraft.network.chat.Component.m_237119_(),
                net.minecraft.network.chat.Component.m_237119_(), "",
                cx, cy, cz, yaw, 0);
    }

    public static CutscenePacket actor(String name, int entityId) {
        return new CutscenePacket(ACTOR, name, net.minecraft.network.chat.Component.m_237119_(),
                net.minecraft.network.chat.Component.m_237119_(), "",
                0, 0, 0, 0, entityId);
    }

    public static CutscenePacket say(net.minecraft.network.chat.Component speaker,
                                     net.minecraft.network.chat.Component line, String portrait, int ticks) {
        return new CutscenePacket(SAY, "", speaker, line, portrait, 0, 0, 0, 0, ticks);
    }

    /** A SHOT step carrying {@code index} in {@link #value}. */
    public static CutscenePacket shot(int index) {
        // Builds a TIME step and retypes it, so the index sits in value.
        return time(index).withType(SHOT);
    }

    private CutscenePacket withType(byte t) {
        return new CutscenePacket(t, text, speaker, line, portrait, x, y, z, yaw, value);
    }

    /** Set the world clock to {@code dayTime}. */
    public static CutscenePacket time(int dayTime) {
        return new CutscenePacket(TIME, "", net.minecraft.network.chat.Component.m_237119_(),
                net.minecraft.network.chat.Component.m_237119_(), "",
                0, 0, 0, 0, dayTime);
    }

    public static CutscenePacket end() {
        return new CutscenePacket(END, "", net.minecraft.network.chat.Component.m_237119_(),
                net.minecraft.network.chat.Component.m_237119_(), "",
                0, 0, 0, 0, 0);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeByte(type);
        // The large cap leaves room for a whole JSON screenplay; decode must use the same limit.
        buf.m_130072_(text, 262144);
        buf.m_130083_(speaker);
        buf.m_130083_(line);
        // Portrait is capped at 64 chars on both sides.
        buf.m_130072_(portrait, 64);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeFloat(yaw);
        // value is a var-int, so small tick counts and entity ids cost few bytes.
        buf.m_130130_(value);
    }

    public static CutscenePacket decode(FriendlyByteBuf buf) {
        return new CutscenePacket(buf.readByte(), buf.m_130136_(262144),
                buf.m_130238_(), buf.m_130238_(), buf.m_130136_(64),
                buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readFloat(), buf.m_130242_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> com.drasano.narutocraft.client.CutsceneClient.handle(this));
    }
}
