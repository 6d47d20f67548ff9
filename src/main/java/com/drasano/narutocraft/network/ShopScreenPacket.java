/*
 * Carries a shop's contents from server to client: the keeper's entity id and name, one Entry per
 * item row, and a ryo value. It then opens ShopScreen on the client. encode and decode handle
 * these in the same order, with each Entry written as icon, label, price, locked.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.client.ShopScreen;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> client: open the shop UI for a shop keeper. */
public record ShopScreenPacket(int entityId, Component keeper, List<Entry> entries, long ryo) {

    /** One shop row. A non-empty {@link #locked} reason marks the row as locked. */
    public record Entry(ItemStack icon, Component label, long price, Component locked) {
        /**
         * A row is locked when its locked text renders to a non-empty string, so an empty
         * component means the row is available.
         */
        public boolean isLocked() {
            return !locked.getString().isEmpty();
        }
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(entityId);
        buf.m_130083_(keeper);
        buf.m_236828_(entries, (b, e) -> {
            b.m_130055_(e.icon());
            b.m_130083_(e.label());
            b.m_130103_(e.price());
            b.m_130083_(e.locked());
        });
        buf.m_130103_(ryo);
    }

    public static ShopScreenPacket decode(FriendlyByteBuf buf) {
        // The arguments follow encode's order: entity id, keeper, the entry list, then ryo last.
        return new ShopScreenPacket(buf.m_130242_(), buf.m_130238_(),
                buf.m_236845_(b -> new Entry(b.m_130267_(), b.m_130238_(),
                        b.m_130258_(), b.m_130238_())),
                buf.m_130258_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Runs only on the client dist, and here the screen opens before the packet is marked
        // handled, the reverse of the order in QuestBookPacket.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ShopScreen.open(this));
        ctx.get().setPacketHandled(true);
    }
}
