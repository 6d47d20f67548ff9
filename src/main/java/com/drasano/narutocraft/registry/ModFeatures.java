/*
 * Registers a single world-generation feature, CubeFeature, under the "narutocraft" namespace
 * through a deferred register.
 */
package com.drasano.narutocraft.registry;

import com.drasano.narutocraft.world.CubeFeature;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, "narutocraft");

    /**
     * CubeFeature::new is the supplier, so the feature is constructed only when FEATURES runs its
     * registrations.
     */
    public static final RegistryObject<CubeFeature> CUBE =
            FEATURES.register("cube", CubeFeature::new);

    /**
     * Static registry holder only; no instances.
     */
    private ModFeatures() {
    }
}
