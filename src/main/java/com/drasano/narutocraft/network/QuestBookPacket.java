/*
 * Carries a player's quest list from server to client and opens the quest book there. encode
 * writes each Entry field by field, with its objective Lines and reward items nested inside.
 * decode rebuilds the records by reading the same fields in the same order. handle passes the
 * decoded packet to QuestBookScreen.open on the client only. encode and decode must stay in
 * lockstep: adding, removing or reordering a field in one but not the other shifts every later
 * read.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.QuestBookScreen;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> client: the player's quest entries. Opens the quest book. */
public record QuestBookPacket(List<Entry> entries) {

    /**
     * One objective row under a quest, with a flag for whether it is complete.
     */
    public record Line(Component text, boolean done) {}

    public record Entry(String id,
                        int category,
                        Component title,
                        Component description,
                        Component giver,
                        int status,
                        Component locked,
                        List<Line> objectives,
                        long ryo,
                        int xp,
                        List<ItemStack> items,
                        Component unlock,
                        boolean selfStart) {}

    public void encode(FriendlyByteBuf buf) {
        // Per entry the write order is id, category, title, description, giver, status, locked,
        // objectives, ryo, xp, items, unlock, selfStart, and decode relies on exactly this
        // sequence.
        buf.m_236828_(entries, (b, e) -> {
            b.m_130070_(e.id());
            b.m_130130_(e.category());
            b.m_130083_(e.title());
            b.m_130083_(e.description());
            b.m_130083_(e.giver());
            b.m_130130_(e.status());
            b.m_130083_(e.locked());
            b.m_236828_(e.objectives(), (c, l) -> {
                c.m_130083_(l.text());
                c.writeBoolean(l.done());
            });
            b.m_130103_(e.ryo());
            b.m_130130_(e.xp());
            b.m_236828_(e.items(), (buffer, item) -> buffer.m_130055_(item));
            b.m_130083_(e.unlock());
            b.writeBoolean(e.selfStart());
        });
    }

    public static QuestBookPacket decode(FriendlyByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the order of this argument list
        // is the order of the reads and must match encode.
        return new QuestBookPacket(buf.m_236845_(b -> new Entry(
                b.m_130277_(), b.m_130242_(), b.m_130238_(), b.m_130238_(), b.m_130238_(),
                b.m_130242_(), b.m_130238_(),
                b.m_236845_(c -> new Line(c.m_130238_(), c.readBoolean())),
                b.m_130258_(), b.m_130242_(),
                b.m_236845_(i -> i.m_130267_()),
                b.m_130238_(), b.readBoolean())));
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
        // The wrapped call runs only on the client dist, so a server never opens the screen.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> QuestBookScreen.open(this));
    }
}
