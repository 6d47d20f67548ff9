// Stand-in for net.minecraft.nbt.NumericTag (Minecraft 1.20.1): a number tag.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public abstract Number m_8103_(); // getAsNumber()
    public long m_7046_() { return m_8103_().longValue(); } // getAsLong()
    public int m_7047_() { return m_8103_().intValue(); } // getAsInt()
    public short m_7053_() { return m_8103_().shortValue(); } // getAsShort()
    public byte m_7063_() { return m_8103_().byteValue(); } // getAsByte()
    public double m_7061_() { return m_8103_().doubleValue(); } // getAsDouble()
    public float m_7057_() { return m_8103_().floatValue(); } // getAsFloat()
    @Override public Tag m_6426_() { return this; } // copy()
    /**
     * Number.equals makes NaN tags equal to each other and 0.0 unequal to -0.0, unlike the game's
     * == test.
     */
    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((NumericTag) o).m_8103_().equals(m_8103_()); }
    @Override public int hashCode() { return m_8103_().hashCode(); }
    @Override public String toString() { return m_7916_(); }
}
