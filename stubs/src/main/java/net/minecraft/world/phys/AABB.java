// Stand-in for net.minecraft.world.phys.AABB (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

import java.util.Optional;

public class AABB {
    public final double f_82288_; // minX
    public final double f_82289_; // minY
    public final double f_82290_; // minZ
    public final double f_82291_; // maxX
    public final double f_82292_; // maxY
    public final double f_82293_; // maxZ

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        f_82288_ = Math.min(x1, x2); f_82289_ = Math.min(y1, y2); f_82290_ = Math.min(z1, z2);
        f_82291_ = Math.max(x1, x2); f_82292_ = Math.max(y1, y2); f_82293_ = Math.max(z1, z2);
    }
    public AABB(BlockPos p) { this(p.m_123341_(), p.m_123342_(), p.m_123343_(), p.m_123341_() + 1, p.m_123342_() + 1, p.m_123343_() + 1); }
    public AABB(BlockPos a, BlockPos b) { this(a.m_123341_(), a.m_123342_(), a.m_123343_(), b.m_123341_(), b.m_123342_(), b.m_123343_()); }
    public AABB(Vec3 a, Vec3 b) { this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_); }


    public AABB m_82377_(double x, double y, double z) { return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z); } // inflate(double, double, double)
    public AABB m_82400_(double d) { return m_82377_(d, d, d); } // inflate(double)
    public AABB m_82310_(double x, double y, double z) { // contract(double, double, double)
        double x1 = f_82288_, y1 = f_82289_, z1 = f_82290_, x2 = f_82291_, y2 = f_82292_, z2 = f_82293_;
        if (x < 0) x1 -= x; else x2 -= x;
        if (y < 0) y1 -= y; else y2 -= y;
        if (z < 0) z1 -= z; else z2 -= z;
        return new AABB(x1, y1, z1, x2, y2, z2);
    }
    public AABB m_82363_(double x, double y, double z) { // expandTowards(double, double, double)
        double x1 = f_82288_, y1 = f_82289_, z1 = f_82290_, x2 = f_82291_, y2 = f_82292_, z2 = f_82293_;
        if (x < 0) x1 += x; else x2 += x;
        if (y < 0) y1 += y; else y2 += y;
        if (z < 0) z1 += z; else z2 += z;
        return new AABB(x1, y1, z1, x2, y2, z2);
    }
    public AABB m_82369_(Vec3 v) { return m_82363_(v.f_82479_, v.f_82480_, v.f_82481_); } // expandTowards(Vec3)
    public AABB m_82386_(double x, double y, double z) { return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z); } // move(double, double, double)
    public boolean m_82314_(double x1, double y1, double z1, double x2, double y2, double z2) { return f_82288_ < x2 && f_82291_ > x1 && f_82289_ < y2 && f_82292_ > y1 && f_82290_ < z2 && f_82293_ > z1; } // intersects(double...)
    public boolean m_82381_(AABB o) { return m_82314_(o.f_82288_, o.f_82289_, o.f_82290_, o.f_82291_, o.f_82292_, o.f_82293_); } // intersects(AABB)
    public boolean m_82393_(double x, double y, double z) { return x >= f_82288_ && x < f_82291_ && y >= f_82289_ && y < f_82292_ && z >= f_82290_ && z < f_82293_; } // contains(double, double, double)
    public boolean m_82390_(Vec3 v) { return m_82393_(v.f_82479_, v.f_82480_, v.f_82481_); } // contains(Vec3)
    public Vec3 m_82399_() { return new Vec3((f_82288_ + f_82291_) / 2, (f_82289_ + f_82292_) / 2, (f_82290_ + f_82293_) / 2); } // getCenter()

    /** The point where the segment from->to first enters this box (slab method), if any. */
    public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) { // clip(Vec3, Vec3)
        double[] t = {0, 1};
        double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
        // When from is already inside the box, t[0] stays 0 and from itself is returned; the
        // game's clip only counts a face crossed at a fraction strictly between 0 and 1, so it
        // gives empty there.
        if (!slab(from.f_82479_, dx, f_82288_, f_82291_, t) || !slab(from.f_82480_, dy, f_82289_, f_82292_, t) || !slab(from.f_82481_, dz, f_82290_, f_82293_, t)) return Optional.empty();
        return Optional.of(new Vec3(from.f_82479_ + dx * t[0], from.f_82480_ + dy * t[0], from.f_82481_ + dz * t[0]));
    }
    private static boolean slab(double o, double d, double min, double max, double[] t) {
        if (Math.abs(d) < 1.0E-9) return o >= min && o <= max;
        double a = (min - o) / d, b = (max - o) / d;
        if (a > b) { double s = a; a = b; b = s; }
        t[0] = Math.max(t[0], a); t[1] = Math.min(t[1], b);
        return t[0] <= t[1];
    }

    /**
     * Fields are compared with ==, so -0.0 matches 0.0 and NaN never matches itself; the game
     * compares each field with Double.compare.
     */
    @Override public boolean equals(Object o) { return o instanceof AABB b && b.f_82288_ == f_82288_ && b.f_82289_ == f_82289_ && b.f_82290_ == f_82290_ && b.f_82291_ == f_82291_ && b.f_82292_ == f_82292_ && b.f_82293_ == f_82293_; }
    @Override public int hashCode() { return java.util.Objects.hash(f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_); }
    @Override public String toString() { return "AABB[" + f_82288_ + ", " + f_82289_ + ", " + f_82290_ + "] -> [" + f_82291_ + ", " + f_82292_ + ", " + f_82293_ + "]"; }
}
