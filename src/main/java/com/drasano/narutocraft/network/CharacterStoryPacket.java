/*
 * Ships every character story, with its chapters and done count, plus the active arc name to the
 * client, where handle opens CharacterStoryScreen with the record. encode writes each story and
 * its nested chapter list in one field order, and decode reads them back in that same order with
 * matching string limits.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.CharacterStoryScreen;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server → client: the character stories and the active arc, for the story screen. */
public record CharacterStoryPacket(List<Entry> stories, String activeArc) {

    /**
     * One chapter of a story; age is a plain string held to TEXT characters on the wire, while
     * title and summary travel as text components.
     */
    public record ChapterInfo(Component title, Component summary, String age) {}

    public record Entry(String character, String era, Component blurb, Component honor,
                        List<ChapterInfo> chapters, int done) {}

    /** Maximum wire length of the era and chapter age strings. */
    private static final int TEXT = 512;

    public void encode(FriendlyByteBuf buf) {
        buf.m_236828_(stories, (b, s) -> {
            // String limits here must mirror those in decode: 64 for the character name, TEXT for
            // era and chapter age, and 96 for the arc.
            b.m_130072_(s.character(), 64);
            b.m_130072_(s.era(), TEXT);
            b.m_130083_(s.blurb());
            b.m_130083_(s.honor());
            b.m_236828_(s.chapters(), (bb, c) -> {
                bb.m_130083_(c.title());
                bb.m_130083_(c.summary());
                bb.m_130072_(c.age(), TEXT);
            });
            b.m_130130_(s.done());
        });
        // A null arc is sent as an empty string, so the client side never gets null for activeArc.
        buf.m_130072_(activeArc == null ? "" : activeArc, 96);
    }

    public static CharacterStoryPacket decode(FriendlyByteBuf buf) {
        return new CharacterStoryPacket(buf.m_236845_(b -> new Entry(
                b.m_130136_(64), b.m_130136_(TEXT), b.m_130238_(), b.m_130238_(),
                b.m_236845_(bb -> new ChapterInfo(bb.m_130238_(), bb.m_130238_(), bb.m_130136_(TEXT))),
                b.m_130242_())),
                buf.m_130136_(96));
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
        // The packet is marked handled first, and the screen is opened only on the client dist.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> com.drasano.narutocraft.client.CharacterStoryScreen.show(this));
    }
}
