// Stand-in for net.minecraft.nbt.DoubleTag (Minecraft 1.20.1): a double tag.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    private final double data;
    private DoubleTag(double data) { this.data = data; }
    public static DoubleTag m_128500_(double data) { return new DoubleTag(data); } // valueOf(double)
    @Override public byte m_7060_() { return 6; } // getId()
    @Override public Number m_8103_() { return data; } // getAsNumber()
    @Override public String m_7916_() { return data + "d"; } // getAsString()
}
