// Stand-in for net.minecraft.nbt.StringTag (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String data;
    private StringTag(String data) { this.data = data; }
    public static StringTag m_129297_(String data) { return new StringTag(data); } // valueOf(String)
    @Override public byte m_7060_() { return 8; } // getId()
    @Override public Tag m_6426_() { return this; } // copy()
    @Override public String m_7916_() { return data; } // getAsString()
    @Override public boolean equals(Object o) { return o instanceof StringTag s && s.data.equals(data); }
    @Override public int hashCode() { return data.hashCode(); }
    /**
     * Always uses double quotes; Minecraft picks single quotes for text containing one.
     */
    @Override public String toString() { return '"' + data.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
