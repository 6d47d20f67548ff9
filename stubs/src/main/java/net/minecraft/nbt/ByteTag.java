// Stand-in for net.minecraft.nbt.ByteTag (Minecraft 1.20.1): a byte tag.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte data;
    private ByteTag(byte data) { this.data = data; }
    public static ByteTag m_128266_(byte data) { return new ByteTag(data); } // valueOf(byte)
    @Override public byte m_7060_() { return 1; } // getId()
    @Override public Number m_8103_() { return data; } // getAsNumber()
    @Override public String m_7916_() { return data + "b"; } // getAsString()
}
