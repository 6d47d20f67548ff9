// Stand-in for net.minecraft.nbt.NbtIo (Minecraft 1.20.1): reads and writes compounds as gzipped binary NBT (the host's save files).
package net.minecraft.nbt;

import java.io.*;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class NbtIo {
    private NbtIo() {}

    public static void m_128944_(CompoundTag tag, File file) throws IOException { // writeCompressed(CompoundTag,File)
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file))))) {
            m_128941_(tag, out);
        }
    }
    public static CompoundTag m_128937_(File file) throws IOException { // readCompressed(File)
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new FileInputStream(file))))) {
            return m_128928_(in);
        }
    }

    public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException { out.writeByte(10); out.writeUTF(""); write(tag, out); } // write(CompoundTag,DataOutput)
    public static CompoundTag m_128928_(DataInput in) throws IOException { // read(DataInput)
        if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return (CompoundTag) read((byte) 10, in);
    }

    /**
     * Short, byte-array and long-array tags (ids 2, 7 and 12) end here in an IOException, while
     * the game writes them.
     */
    private static void write(Tag tag, DataOutput out) throws IOException {
        switch (tag.m_7060_()) {
            case 1 -> out.writeByte(((NumericTag) tag).m_7063_());
            case 3 -> out.writeInt(((NumericTag) tag).m_7047_());
            case 4 -> out.writeLong(((NumericTag) tag).m_7046_());
            case 5 -> out.writeFloat(((NumericTag) tag).m_7057_());
            case 6 -> out.writeDouble(((NumericTag) tag).m_7061_());
            case 8 -> out.writeUTF(tag.m_7916_());
            case 9 -> { ListTag l = (ListTag) tag; out.writeByte(l.m_7264_()); out.writeInt(l.size()); for (Tag t : l) write(t, out); }
            case 10 -> { CompoundTag c = (CompoundTag) tag; for (String k : c.m_128431_()) { Tag t = c.m_128423_(k); out.writeByte(t.m_7060_()); out.writeUTF(k); write(t, out); } out.writeByte(0); }
            case 11 -> { int[] a = ((IntArrayTag) tag).m_128648_(); out.writeInt(a.length); for (int v : a) out.writeInt(v); }
            default -> throw new IOException("Unsupported tag type " + tag.m_7060_());
        }
    }
    /**
     * There is no nesting depth limit, so very deep input ends in a StackOverflowError; the game
     * stops past a depth of 512. Ids 2, 7 and 12 fail here too, while the game reads them.
     */
    private static Tag read(byte type, DataInput in) throws IOException {
        switch (type) {
            case 1: return ByteTag.m_128266_(in.readByte());
            case 3: return IntTag.m_128679_(in.readInt());
            case 4: return LongTag.m_128882_(in.readLong());
            case 5: return FloatTag.m_128566_(in.readFloat());
            case 6: return DoubleTag.m_128500_(in.readDouble());
            case 8: return StringTag.m_129297_(in.readUTF());
            case 9: {
                byte t = in.readByte(); int n = in.readInt();
                List<Tag> items = new ArrayList<>();
                for (int i = 0; i < n; i++) items.add(read(t, in));
                // An empty list comes back with element type 0, whatever byte was stored; the game
                // keeps the stored byte.
                return new ListTag(items, n == 0 ? 0 : t);
            }
            case 10: {
                Map<String, Tag> m = new LinkedHashMap<>();
                for (byte t; (t = in.readByte()) != 0; ) { String k = in.readUTF(); m.put(k, read(t, in)); }
                return new CompoundTag(m);
            }
            case 11: { int n = in.readInt(); int[] a = new int[n]; for (int i = 0; i < n; i++) a[i] = in.readInt(); return new IntArrayTag(a); }
            default: throw new IOException("Unsupported tag type " + type);
        }
    }
}
