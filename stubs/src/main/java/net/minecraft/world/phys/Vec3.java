// Stand-in for net.minecraft.world.phys.Vec3 (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

public class Vec3 {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0); // ZERO
    public final double f_82479_; // x
    public final double f_82480_; // y
    public final double f_82481_; // z

    public Vec3(double x, double y, double z) { f_82479_ = x; f_82480_ = y; f_82481_ = z; }

    public static Vec3 m_82512_(Vec3i p) { return new Vec3(p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5); } // atCenterOf(Vec3i)
    public static Vec3 m_82539_(Vec3i p) { return new Vec3(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5); } // atBottomCenterOf(Vec3i)
    /**
     * Math.cos and Math.sin are used where the game uses its table-based Mth versions, so results
     * can differ slightly from the game's.
     */
    public static Vec3 m_82498_(float xRot, float yRot) { // directionFromRotation(float, float)
        float yc = (float) Math.cos(-yRot * 0.017453292F - (float) Math.PI), ys = (float) Math.sin(-yRot * 0.017453292F - (float) Math.PI);
        float xc = (float) -Math.cos(-xRot * 0.017453292F), xs = (float) Math.sin(-xRot * 0.017453292F);
        return new Vec3(ys * xc, xs, yc * xc);
    }

    public Vec3 m_82490_(double f) { return new Vec3(f_82479_ * f, f_82480_ * f, f_82481_ * f); } // scale(double)
    public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); } // add(double, double, double)
    public Vec3 m_82549_(Vec3 v) { return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_); } // add(Vec3)
    public Vec3 m_82492_(double x, double y, double z) { return m_82520_(-x, -y, -z); } // subtract(double, double, double)
    public Vec3 m_82546_(Vec3 v) { return m_82492_(v.f_82479_, v.f_82480_, v.f_82481_); } // subtract(Vec3)
    public Vec3 m_82542_(double x, double y, double z) { return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z); } // multiply(double, double, double)
    public double m_82526_(Vec3 v) { return f_82479_ * v.f_82479_ + f_82480_ * v.f_82480_ + f_82481_ * v.f_82481_; } // dot(Vec3)
    public Vec3 m_82537_(Vec3 v) { return new Vec3(f_82480_ * v.f_82481_ - f_82481_ * v.f_82480_, f_82481_ * v.f_82479_ - f_82479_ * v.f_82481_, f_82479_ * v.f_82480_ - f_82480_ * v.f_82479_); } // cross(Vec3)
    public double m_82556_() { return f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_; } // lengthSqr()
    public double m_82553_() { return Math.sqrt(m_82556_()); } // length()
    public double m_165925_() { return f_82479_ * f_82479_ + f_82481_ * f_82481_; } // horizontalDistanceSqr()
    public double m_165924_() { return Math.sqrt(m_165925_()); } // horizontalDistance()
    public Vec3 m_82541_() { double d = m_82553_(); return d < 1.0E-4 ? f_82478_ : new Vec3(f_82479_ / d, f_82480_ / d, f_82481_ / d); } // normalize()
    public double m_82531_(double x, double y, double z) { double a = x - f_82479_, b = y - f_82480_, c = z - f_82481_; return a * a + b * b + c * c; } // distanceToSqr(double, double, double)
    public double m_82557_(Vec3 v) { return m_82531_(v.f_82479_, v.f_82480_, v.f_82481_); } // distanceToSqr(Vec3)
    public double m_82554_(Vec3 v) { return Math.sqrt(m_82557_(v)); } // distanceTo(Vec3)
    public Vec3 m_165921_(Vec3 to, double t) { return new Vec3(f_82479_ + (to.f_82479_ - f_82479_) * t, f_82480_ + (to.f_82480_ - f_82480_) * t, f_82481_ + (to.f_82481_ - f_82481_) * t); } // lerp(Vec3, double)
    /**
     * The same applies here: the game takes the float cosine and sine from its Mth tables, while
     * this stub uses exact double trigonometry.
     */
    public Vec3 m_82524_(float a) { double c = Math.cos(a), s = Math.sin(a); return new Vec3(f_82479_ * c + f_82481_ * s, f_82480_, f_82481_ * c - f_82479_ * s); } // yRot(float)

    @Override public boolean equals(Object o) { return o instanceof Vec3 v && Double.compare(v.f_82479_, f_82479_) == 0 && Double.compare(v.f_82480_, f_82480_) == 0 && Double.compare(v.f_82481_, f_82481_) == 0; }
    @Override public int hashCode() { return java.util.Objects.hash(f_82479_, f_82480_, f_82481_); }
    @Override public String toString() { return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")"; }
}
