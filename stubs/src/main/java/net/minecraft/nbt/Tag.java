// Stand-in for net.minecraft.nbt.Tag (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.nbt;

/** An NBT value; ids: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int array. */
public interface Tag {
    byte m_7060_(); // getId()
    Tag m_6426_(); // copy()
    String m_7916_(); // getAsString()
}
