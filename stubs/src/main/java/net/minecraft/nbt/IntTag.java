// Stand-in for net.minecraft.nbt.IntTag (Minecraft 1.20.1): a int tag.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int data;
    private IntTag(int data) { this.data = data; }
    public static IntTag m_128679_(int data) { return new IntTag(data); } // valueOf(int)
    @Override public byte m_7060_() { return 3; } // getId()
    @Override public Number m_8103_() { return data; } // getAsNumber()
    @Override public String m_7916_() { return data + ""; } // getAsString()
}
