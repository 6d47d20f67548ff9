// Stand-in for com.mojang.serialization.MapCodec (DataFixerUpper, Minecraft 1.20.1): only what the mod calls.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

/** Reads and writes a value as some fields of a map. */
public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, T map);
    public abstract <T> DataResult<T> encode(A input, DynamicOps<T> ops, T map);

    public final <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
}
