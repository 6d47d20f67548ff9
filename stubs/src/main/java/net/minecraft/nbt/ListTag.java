// Stand-in for net.minecraft.nbt.ListTag (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of tags that all have the same type. */
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list;
    private byte type;

    public ListTag() { this(new ArrayList<>(), (byte) 0); }
    ListTag(List<Tag> list, byte type) { this.list = list; this.type = type; }

    public byte m_7264_() { return type; } // getElementType()
    public CompoundTag m_128728_(int i) { return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound(int)
    public String m_128778_(int i) { if (i < 0 || i >= list.size()) return ""; Tag t = list.get(i); return t.m_7060_() == 8 ? t.m_7916_() : t.toString(); } // getString(int)

    private void check(Tag t) {
        if (t.m_7060_() == 0) throw new UnsupportedOperationException("Trying to add tag of type 0 to list");
        if (type == 0) type = t.m_7060_();
        else if (type != t.m_7060_()) throw new UnsupportedOperationException(String.format("Trying to add tag of type %d to list of %d", t.m_7060_(), type));
    }
    /**
     * No equals is defined, so AbstractList's equals lets a ListTag equal any List with equal
     * elements; the game's ListTag is equal only to another ListTag.
     */
    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public Tag set(int i, Tag t) { check(t); return list.set(i, t); }
    @Override public void add(int i, Tag t) { check(t); list.add(i, t); }
    @Override public Tag remove(int i) { Tag t = list.remove(i); if (list.isEmpty()) type = 0; return t; }
    @Override public void clear() { list.clear(); type = 0; }

    @Override public byte m_7060_() { return 9; } // getId()
    @Override public ListTag m_6426_() { List<Tag> copy = new ArrayList<>(); for (Tag t : list) copy.add(t.m_6426_()); return new ListTag(copy, type); } // copy()
    @Override public String m_7916_() { return toString(); } // getAsString()
    @Override public String toString() { StringBuilder b = new StringBuilder("["); for (int i = 0; i < list.size(); i++) b.append(i > 0 ? "," : "").append(list.get(i)); return b.append(']').toString(); }
}
