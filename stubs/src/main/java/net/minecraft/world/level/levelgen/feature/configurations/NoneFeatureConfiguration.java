// Stand-in for net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public class NoneFeatureConfiguration implements FeatureConfiguration {
    public static final NoneFeatureConfiguration f_67816_ = new NoneFeatureConfiguration(); // INSTANCE
    /** Reads nothing and always gives INSTANCE; writes nothing. */
    public static final Codec<NoneFeatureConfiguration> f_67815_ = new Codec<>() { // CODEC
        @Override public <T> DataResult<Pair<NoneFeatureConfiguration, T>> decode(DynamicOps<T> ops, T input) { return DataResult.success(Pair.of(f_67816_, input)); }
        @Override public <T> DataResult<T> encode(NoneFeatureConfiguration input, DynamicOps<T> ops, T prefix) { return DataResult.success(prefix); }
    };
}
