// Stand-in for net.minecraftforge.common.world.ForgeBiomeModifiers (Forge 47): the forge:add_spawns and forge:add_features biome modifiers.
package net.minecraftforge.common.world;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class ForgeBiomeModifiers {
    private ForgeBiomeModifiers() {}

    /** Adds natural spawns to the listed biomes. */
    public record AddSpawnsBiomeModifier(HolderSet<Biome> biomes, List<MobSpawnSettings.SpawnerData> spawners) implements BiomeModifier {
        /**
         * Forge adds each spawner under its mob category, in the ADD phase only.
         */
        @Override public void modify(Holder<Biome> biome) { if (biomes.m_203333_(biome)) biome.m_203334_().spawners().addAll(spawners); } // contains, value()
    }

    /** Adds placed features to the listed biomes (the generation step is not kept: features are not placed here). */
    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features) implements BiomeModifier {
        @Override public void modify(Holder<Biome> biome) { if (biomes.m_203333_(biome)) biome.m_203334_().features().addAll(features.m_203661_()); } // contains, value(), contents()
    }
}
