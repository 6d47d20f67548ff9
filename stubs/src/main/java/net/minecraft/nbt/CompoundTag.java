// Stand-in for net.minecraft.nbt.CompoundTag (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.nbt;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.jetbrains.annotations.Nullable;

/** A string-keyed map of tags; getters return 0 / "" / empty when a key is missing or of another type. */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags;
    /**
     * Keys keep insertion order here, so toString and NbtIo's writer list them in the order they
     * were put; the game's compound keeps its tags in a hash map with no set order.
     */
    public CompoundTag() { this(new LinkedHashMap<>()); }
    CompoundTag(Map<String, Tag> tags) { this.tags = tags; }

    /**
     * The key set is read-only here, so removing through it throws; the game returns the map's
     * live key set, where removals change the compound.
     */
    public Set<String> m_128431_() { return Collections.unmodifiableSet(tags.keySet()); } // getAllKeys()
    public boolean m_128456_() { return tags.isEmpty(); } // isEmpty()
    @Nullable public Tag m_128365_(String key, Tag value) { if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key); return tags.put(key, value); } // put(String,Tag)
    @Nullable public Tag m_128423_(String key) { return tags.get(key); } // get(String)
    public byte m_128435_(String key) { Tag t = tags.get(key); return t == null ? 0 : t.m_7060_(); } // getTagType(String)
    public boolean m_128441_(String key) { return tags.containsKey(key); } // contains(String)
    public boolean m_128425_(String key, int type) { int t = m_128435_(key); return t == type || (type == 99 && t >= 1 && t <= 6); } // contains(String,int)
    public void m_128473_(String key) { tags.remove(key); } // remove(String)

    public void m_128344_(String key, byte v) { tags.put(key, ByteTag.m_128266_(v)); } // putByte(String,byte)
    public void m_128405_(String key, int v) { tags.put(key, IntTag.m_128679_(v)); } // putInt(String,int)
    public void m_128356_(String key, long v) { tags.put(key, LongTag.m_128882_(v)); } // putLong(String,long)
    public void m_128350_(String key, float v) { tags.put(key, FloatTag.m_128566_(v)); } // putFloat(String,float)
    public void m_128347_(String key, double v) { tags.put(key, DoubleTag.m_128500_(v)); } // putDouble(String,double)
    public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); } // putString(String,String)
    public void m_128379_(String key, boolean v) { m_128344_(key, (byte) (v ? 1 : 0)); } // putBoolean(String,boolean)
    public void m_128385_(String key, int[] v) { tags.put(key, new IntArrayTag(v)); } // putIntArray(String,int[])
    public void m_128362_(String key, UUID v) { tags.put(key, NbtUtils.m_129226_(v)); } // putUUID(String,UUID)

    private NumericTag num(String key) { return tags.get(key) instanceof NumericTag n ? n : null; }
    public byte m_128445_(String key) { NumericTag n = num(key); return n == null ? 0 : n.m_7063_(); } // getByte(String)
    public int m_128451_(String key) { NumericTag n = num(key); return n == null ? 0 : n.m_7047_(); } // getInt(String)
    public long m_128454_(String key) { NumericTag n = num(key); return n == null ? 0L : n.m_7046_(); } // getLong(String)
    public float m_128457_(String key) { NumericTag n = num(key); return n == null ? 0f : n.m_7057_(); } // getFloat(String)
    public double m_128459_(String key) { NumericTag n = num(key); return n == null ? 0d : n.m_7061_(); } // getDouble(String)
    public boolean m_128471_(String key) { return m_128445_(key) != 0; } // getBoolean(String)
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.m_7916_() : ""; } // getString(String)
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound(String)
    public ListTag m_128437_(String key, int type) { // getList(String,int)
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type)) return l;
        return new ListTag();
    }
    public boolean m_128403_(String key) { return tags.get(key) instanceof IntArrayTag a && a.m_128648_().length == 4; } // hasUUID(String)
    public UUID m_128342_(String key) { return NbtUtils.m_129233_(tags.get(key)); } // getUUID(String)

    @Override public byte m_7060_() { return 10; } // getId()
    @Override public CompoundTag m_6426_() { Map<String, Tag> copy = new LinkedHashMap<>(); tags.forEach((k, v) -> copy.put(k, v.m_6426_())); return new CompoundTag(copy); } // copy()
    @Override public String m_7916_() { return toString(); } // getAsString()
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            if (b.length() > 1) b.append(',');
            String k = e.getKey();
            b.append(k.matches("[A-Za-z0-9._+-]+") ? k : StringTag.m_129297_(k).toString()).append(':').append(e.getValue());
        }
        return b.append('}').toString();
    }
}
