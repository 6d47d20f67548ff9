// Stand-in for net.minecraft.util.ExtraCodecs (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;

public final class ExtraCodecs {
    private ExtraCodecs() {}
    public static final Codec<JsonElement> f_252400_ = new Codec<>() { // JSON
        @Override public <T> DataResult<Pair<JsonElement, T>> decode(DynamicOps<T> ops, T input) { return DataResult.success(Pair.of(ops.convertTo(JsonOps.INSTANCE, input), ops.empty())); }
        @Override public <T> DataResult<T> encode(JsonElement input, DynamicOps<T> ops, T prefix) { return DataResult.success(JsonOps.INSTANCE.convertTo(ops, input)); }
    };
}
