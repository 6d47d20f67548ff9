// Stand-in for net.minecraft.network.syncher.EntityDataSerializer (Minecraft 1.20.1): how one kind of synced entity value is copied and sent.
package net.minecraft.network.syncher;

import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.network.FriendlyByteBuf;

public interface EntityDataSerializer<T> {
    void m_6856_(FriendlyByteBuf buf, T value); // write(FriendlyByteBuf,T)
    T m_6709_(FriendlyByteBuf buf); // read(FriendlyByteBuf)
    default EntityDataAccessor<T> m_135021_(int id) { return new EntityDataAccessor<>(id, this); } // createAccessor(int)

    static <T> EntityDataSerializer<T> m_238095_(BiConsumer<FriendlyByteBuf, T> writer, Function<FriendlyByteBuf, T> reader) { // simple(Writer,Reader)
        return new EntityDataSerializer<>() {
            @Override public void m_6856_(FriendlyByteBuf buf, T value) { writer.accept(buf, value); } // write()
            @Override public T m_6709_(FriendlyByteBuf buf) { return reader.apply(buf); } // read()
        };
    }
}
