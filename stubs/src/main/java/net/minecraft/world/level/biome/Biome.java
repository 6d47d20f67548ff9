// Stand-in for net.minecraft.world.level.biome.Biome (Minecraft 1.20.1): only what the mod calls, plus the spawns and features data and biome modifiers give it.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** A biome's climate (precipitation, base temperature, downfall), its natural spawns and its placed features. */
public class Biome {
    private final boolean hasPrecipitation;
    private final float temperature;
    private final float downfall;
    /**
     * One editable list for all categories; the game keeps immutable weighted lists per category.
     */
    private final List<MobSpawnSettings.SpawnerData> spawners = new ArrayList<>();
    private final List<Holder<PlacedFeature>> features = new ArrayList<>();

    public Biome(boolean hasPrecipitation, float temperature, float downfall) { this.hasPrecipitation = hasPrecipitation; this.temperature = temperature; this.downfall = downfall; }

    public boolean m_264473_() { return hasPrecipitation; } // hasPrecipitation()
    public float m_47554_() { return temperature; } // getBaseTemperature()
    public float downfall() { return downfall; }
    /** The natural spawn entries (the biome file's, then those biome modifiers added); modifiable. */
    public List<MobSpawnSettings.SpawnerData> spawners() { return spawners; }
    /** The placed features (the biome file's, then those biome modifiers added); modifiable. Terrain is not generated, so they are not placed. */
    public List<Holder<PlacedFeature>> features() { return features; }
}
