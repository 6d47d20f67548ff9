// Stand-in for com.mojang.serialization.Codec (DataFixerUpper, Minecraft 1.20.1): only what the mod calls.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.function.Function;

/** Reads A from, and writes A to, any serialized form given by a DynamicOps. */
public interface Codec<A> {
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);
    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decode(ops, input).map(Pair::getFirst); }
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return encode(input, ops, ops.empty()); }

    /** This codec as the value of one field of a map. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override public <T> DataResult<A> decode(DynamicOps<T> ops, T map) { return ops.get(map, name).flatMap(v -> self.parse(ops, v)); }
            @Override public <T> DataResult<T> encode(A value, DynamicOps<T> ops, T map) { return self.encodeStart(ops, value).flatMap(v -> ops.mergeToMap(map, name, v)); }
            @Override public String toString() { return "Field[" + name + ": " + self + "]"; }
        };
    }

    /** Maps this codec's values to S, where reading may fail. */
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(p -> to.apply(p.getFirst()).map(s -> Pair.of((S) s, p.getSecond())));
            }
            @Override public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) { return self.encode(from.apply(input), ops, prefix); }
        };
    }

    Codec<Integer> INT = number("Int", Number::intValue);
    Codec<Float> FLOAT = number("Float", Number::floatValue);

    private static <N extends Number> Codec<N> number(String name, Function<Number, N> cast) {
        return new Codec<>() {
            @Override public <T> DataResult<Pair<N, T>> decode(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(n -> Pair.of(cast.apply(n), ops.empty())); }
            // The prefix is ignored; the library fails unless it equals ops.empty().
            @Override public <T> DataResult<T> encode(N input, DynamicOps<T> ops, T prefix) { return DataResult.success(ops.createNumeric(input)); }
            @Override public String toString() { return name; }
        };
    }
}
