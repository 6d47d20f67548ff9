// Stand-in for net.minecraft.nbt.FloatTag (Minecraft 1.20.1): a float tag.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private final float data;
    private FloatTag(float data) { this.data = data; }
    public static FloatTag m_128566_(float data) { return new FloatTag(data); } // valueOf(float)
    @Override public byte m_7060_() { return 5; } // getId()
    @Override public Number m_8103_() { return data; } // getAsNumber()
    @Override public String m_7916_() { return data + "f"; } // getAsString()
}
