// Stand-in for net.minecraft.nbt.LongTag (Minecraft 1.20.1): a long tag.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private final long data;
    private LongTag(long data) { this.data = data; }
    public static LongTag m_128882_(long data) { return new LongTag(data); } // valueOf(long)
    @Override public byte m_7060_() { return 4; } // getId()
    @Override public Number m_8103_() { return data; } // getAsNumber()
    @Override public String m_7916_() { return data + "L"; } // getAsString()
}
