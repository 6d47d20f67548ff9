// Stand-in for net.minecraft.util.RandomSource (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return m_216335_(new Random().nextLong()); } // create()
    static RandomSource m_216335_(long seed) { // create(long)
        Random r = new Random(seed);
        return new RandomSource() {
            @Override public int m_188503_(int bound) { return r.nextInt(bound); } // nextInt()
            @Override public long m_188505_() { return r.nextLong(); } // nextLong()
            @Override public boolean m_188499_() { return r.nextBoolean(); } // nextBoolean()
            @Override public float m_188501_() { return r.nextFloat(); } // nextFloat()
            @Override public double m_188500_() { return r.nextDouble(); } // nextDouble()
            @Override public double m_188583_() { return r.nextGaussian(); } // nextGaussian()
        };
    }
    int m_188503_(int bound); // nextInt(int)
    long m_188505_(); // nextLong()
    boolean m_188499_(); // nextBoolean()
    float m_188501_(); // nextFloat()
    double m_188500_(); // nextDouble()
    double m_188583_(); // nextGaussian()
    default double m_216328_(double mode, double spread) { return mode + spread * (m_188500_() - m_188500_()); } // triangle(double,double)
}
