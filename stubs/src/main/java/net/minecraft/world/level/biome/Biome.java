// Stand-in for net.minecraft.world.level.biome.Biome (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.biome;

/** A biome's climate: precipitation, base temperature and downfall. */
public class Biome {
    private final boolean hasPrecipitation;
    private final float temperature;
    private final float downfall;

    public Biome(boolean hasPrecipitation, float temperature, float downfall) { this.hasPrecipitation = hasPrecipitation; this.temperature = temperature; this.downfall = downfall; }

    public boolean m_264473_() { return hasPrecipitation; } // hasPrecipitation()
    public float m_47554_() { return temperature; } // getBaseTemperature()
}
