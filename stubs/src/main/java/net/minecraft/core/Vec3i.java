// Stand-in for net.minecraft.core.Vec3i (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
    private final int x, y, z;
    public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int m_123341_() { return x; } // getX()
    public int m_123342_() { return y; } // getY()
    public int m_123343_() { return z; } // getZ()
    public double m_123331_(Vec3i o) { double dx = x - o.x, dy = y - o.y, dz = z - o.z; return dx * dx + dy * dy + dz * dz; } // distSqr(Vec3i)
    @Override public boolean equals(Object o) { return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public int compareTo(Vec3i o) { return y != o.y ? Integer.compare(y, o.y) : z != o.z ? Integer.compare(z, o.z) : Integer.compare(x, o.x); }
    @Override public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
