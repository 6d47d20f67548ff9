// Stand-in for net.minecraft.network.FriendlyByteBuf (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.DuplicatedByteBuf;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

/** A netty buffer (sharing the source's bytes) with Minecraft's read/write helpers. */
@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    public FriendlyByteBuf m_130130_(int value) { // writeVarInt(int)
        while ((value & -128) != 0) { writeByte(value & 127 | 128); value >>>= 7; }
        writeByte(value);
        return this;
    }
    public int m_130242_() { // readVarInt()
        int value = 0, shift = 0; byte b;
        do { b = readByte(); value |= (b & 127) << shift; shift += 7; if (shift > 35) throw new RuntimeException("VarInt too big"); } while ((b & 128) == 128);
        return value;
    }
    public FriendlyByteBuf m_130103_(long value) { // writeVarLong(long)
        while ((value & -128L) != 0L) { writeByte((int) (value & 127L) | 128); value >>>= 7; }
        writeByte((int) value);
        return this;
    }
    public long m_130258_() { // readVarLong()
        long value = 0L; int shift = 0; byte b;
        do { b = readByte(); value |= (long) (b & 127) << shift; shift += 7; if (shift > 70) throw new RuntimeException("VarLong too big"); } while ((b & 128) == 128);
        return value;
    }

    public FriendlyByteBuf m_130070_(String s) { return m_130072_(s, 32767); } // writeUtf(String)
    /**
     * Checks only the character count; Minecraft also rejects a string whose UTF-8 bytes exceed
     * three times maxLength.
     */
    public FriendlyByteBuf m_130072_(String s, int maxLength) { // writeUtf(String,int)
        if (s.length() > maxLength) throw new IllegalStateException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        writeBytes(bytes);
        return this;
    }
    public String m_130277_() { return m_130136_(32767); } // readUtf()
    public String m_130136_(int maxLength) { // readUtf(int)
        int n = m_130242_();
        if (n > maxLength * 3) throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + n + " > " + maxLength * 3 + ")");
        if (n < 0) throw new IllegalStateException("The received encoded string buffer length is less than zero! Weird string!");
        String s = toString(readerIndex(), n, StandardCharsets.UTF_8);
        readerIndex(readerIndex() + n);
        if (s.length() > maxLength) throw new IllegalStateException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) { return m_130130_(value.ordinal()); } // writeEnum(Enum)
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; } // readEnum(Class)

    public FriendlyByteBuf m_130083_(Component c) { return m_130072_(Component.Serializer.m_130703_(c), 262144); } // writeComponent(Component)
    public Component m_130238_() { return Component.Serializer.m_130701_(m_130136_(262144)); } // readComponent()

    /**
     * An IOException becomes IllegalStateException here, where Minecraft wraps it in netty's
     * EncoderException.
     */
    public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag) { // writeNbt(CompoundTag)
        if (tag == null) { writeByte(0); return this; }
        try { NbtIo.m_128941_(tag, new ByteBufOutputStream(this)); } catch (IOException e) { throw new IllegalStateException(e); }
        return this;
    }
    /**
     * Reads with no size limit and rethrows IOException as IllegalStateException; Minecraft caps
     * the NBT through an accounter and throws EncoderException.
     */
    @Nullable public CompoundTag m_130260_() { // readNbt()
        int start = readerIndex();
        if (readByte() == 0) return null;
        readerIndex(start);
        try { return NbtIo.m_128928_(new ByteBufInputStream(this)); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public <T> void m_236828_(Collection<T> items, BiConsumer<FriendlyByteBuf, T> writer) { m_130130_(items.size()); for (T t : items) writer.accept(this, t); } // writeCollection(Collection,Writer)
    public <T> List<T> m_236845_(Function<FriendlyByteBuf, T> reader) { int n = m_130242_(); List<T> out = new ArrayList<>(n); for (int i = 0; i < n; i++) out.add(reader.apply(this)); return out; } // readList(Reader)

    /** Writes a registry entry as its id. */
    public <T> void m_236818_(Registry<T> registry, T value) { m_130070_(String.valueOf(registry.m_7981_(value))); } // writeId(IdMap,Object)
    /**
     * Registry entries travel as their name string here, while Minecraft writes and reads the
     * numeric id as a VarInt.
     */
    @Nullable public <T> T m_236816_(Registry<T> registry) { return registry.m_7745_(new ResourceLocation(m_130277_())); } // byId(IdMap)

    public FriendlyByteBuf m_130055_(ItemStack stack) { // writeItem(ItemStack)
        if (stack.m_41619_()) { writeBoolean(false); return this; }
        writeBoolean(true);
        m_236818_(BuiltInRegistries.f_257033_, stack.m_41720_());
        writeByte(stack.m_41613_());
        m_130079_(stack.m_41783_());
        return this;
    }
    public ItemStack m_130267_() { // readItem()
        if (!readBoolean()) return ItemStack.f_41583_;
        Item item = m_236816_(BuiltInRegistries.f_257033_);
        int count = readByte();
        ItemStack stack = new ItemStack(item, count);
        CompoundTag tag = m_130260_();
        if (tag != null) for (String k : tag.m_128431_()) stack.m_41784_().m_128365_(k, tag.m_128423_(k));
        return stack;
    }
}
