// Stand-in for net.minecraft.nbt.IntArrayTag (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.nbt;

import java.util.Arrays;

/**
 * Unlike the game's class, this is not a list of IntTag elements; only the raw array is exposed.
 */
public class IntArrayTag implements Tag {
    private final int[] data;
    public IntArrayTag(int[] data) { this.data = data; }
    public int[] m_128648_() { return data; } // getAsIntArray()
    @Override public byte m_7060_() { return 11; } // getId()
    @Override public Tag m_6426_() { return new IntArrayTag(data.clone()); } // copy()
    @Override public String m_7916_() { return toString(); } // getAsString()
    @Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.data, data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
    @Override public String toString() { StringBuilder b = new StringBuilder("[I;"); for (int i = 0; i < data.length; i++) b.append(i > 0 ? "," : "").append(data[i]); return b.append(']').toString(); }
}
