// Stand-in for net.minecraft.util.Mth (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.util;

public final class Mth {
    private Mth() {}
    /**
     * Exact Math.sin here, and Math.cos below; Minecraft's Mth.sin and Mth.cos read a precomputed
     * table, so results can differ slightly.
     */
    public static float m_14031_(float v) { return (float) Math.sin(v); } // sin(float)
    public static float m_14089_(float v) { return (float) Math.cos(v); } // cos(float)
    public static float m_14116_(float v) { return (float) Math.sqrt(v); } // sqrt(float)
    public static int m_14045_(int v, int min, int max) { return v < min ? min : Math.min(v, max); } // clamp(int,int,int)
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); } // clamp(float,float,float)
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); } // clamp(double,double,double)
    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); } // lerp(float,float,float)
    public static double m_14139_(double t, double a, double b) { return a + t * (b - a); } // lerp(double,double,double)
    public static float m_14177_(float deg) { float f = deg % 360.0F; if (f >= 180.0F) f -= 360.0F; if (f < -180.0F) f += 360.0F; return f; } // wrapDegrees(float)
    public static float m_14189_(float t, float a, float b) { return a + t * m_14177_(b - a); } // rotLerp(float,float,float)
}
