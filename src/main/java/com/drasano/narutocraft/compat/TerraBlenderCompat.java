/*
 * Adds a weighted overworld region to TerraBlender that reuses the vanilla overworld biome layout
 * but swaps several vanilla biomes for the mod's five nation biomes. register checks for
 * TerraBlender first and only then reaches the Impl and FiveNations classes. As a result, code
 * that refers to TerraBlender types runs only when that mod is loaded.
 */
package com.drasano.narutocraft.compat;

import com.drasano.narutocraft.NarutoCraft;
import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.minecraftforge.fml.ModList;

import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;

/**
 * Registers the Five Great Nations as an overworld region through TerraBlender, swapping
 * several vanilla biomes for the Naruto biome variants. No-ops when TerraBlender is absent.
 */
public final class TerraBlenderCompat {

    private TerraBlenderCompat() {}

    /**
     * Builds a biome-registry key in the mod's namespace, e.g. land_of_fire_forest under the
     * NarutoCraft id.
     */
    private static ResourceKey<Biome> key(String id) {
        return ResourceKey.m_135785_(Registries.f_256952_, NarutoCraft.id(id));
    }

    public static final ResourceKey<Biome> FIRE_FOREST = key("land_of_fire_forest");
    public static final ResourceKey<Biome> WIND_DESERT = key("land_of_wind_desert");
    public static final ResourceKey<Biome> WATER_MARSH = key("land_of_water_marsh");
    public static final ResourceKey<Biome> LIGHTNING_PEAKS = key("land_of_lightning_peaks");
    public static final ResourceKey<Biome> EARTH_BADLANDS = key("land_of_earth_badlands");

    /** Register the region if TerraBlender is present. */
    public static void register() {
        // The check must come before any reference to Impl; without it the region classes, which
        // extend TerraBlender types, would be loaded on installs that lack TerraBlender.
        if (ModList.get().isLoaded("terrablender")) Impl.register();
    }

    /** Declares the five-nations region; quarantined so TerraBlender's classes are only touched when loaded. */
    private static final class Impl {
        static void register() {
            Regions.register(new FiveNations());
        }
    }

    private static final class FiveNations extends Region {
        FiveNations() {
            // Overworld region with weight 3.
            super(NarutoCraft.id("five_nations"), RegionType.OVERWORLD, 3);
        }

        @Override
        public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
            // Starts from the vanilla overworld parameter points and only changes which biome each
            // replaced point maps to, so the climate layout stays vanilla.
            addModifiedVanillaOverworldBiomes(mapper, builder -> {
                builder.replaceBiome(Biomes.f_48205_, FIRE_FOREST);
                builder.replaceBiome(Biomes.f_48203_, WIND_DESERT);
                // Two vanilla biomes both become WATER_MARSH, so the five variants cover six
                // vanilla biomes.
                builder.replaceBiome(Biomes.f_48207_, WATER_MARSH);
                builder.replaceBiome(Biomes.f_220595_, WATER_MARSH);
                builder.replaceBiome(Biomes.f_186759_, LIGHTNING_PEAKS);
                builder.replaceBiome(Biomes.f_48159_, EARTH_BADLANDS);
            });
        }
    }
}
