// Stand-in for com.mojang.serialization.codecs.RecordCodecBuilder (DataFixerUpper, Minecraft 1.20.1): only what the mod calls.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import java.util.function.BiFunction;
import java.util.function.Function;

/** One or more fields of record O, producing F: reads F from a map, writes the fields of an O into a map. */
public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    public static final class Mu<O> implements K1 {}

    private interface Reader<F> { <T> DataResult<F> read(DynamicOps<T> ops, T map); }
    private interface Writer<O> { <T> DataResult<T> write(O whole, DynamicOps<T> ops, T map); }

    private final Reader<F> reader;
    private final Writer<O> writer;
    private RecordCodecBuilder(Reader<F> reader, Writer<O> writer) { this.reader = reader; this.writer = writer; }

    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) { return (RecordCodecBuilder<O, F>) box; }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(new Reader<>() {
            @Override public <T> DataResult<F> read(DynamicOps<T> ops, T map) { return codec.decode(ops, map); }
        }, new Writer<>() {
            @Override public <T> DataResult<T> write(O whole, DynamicOps<T> ops, T map) { return codec.encode(getter.apply(whole), ops, map); }
        });
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> b = unbox(builder.apply(new Instance<>()));
        return new Codec<>() {
            @Override public <T> DataResult<Pair<O, T>> decode(DynamicOps<T> ops, T input) { return b.reader.read(ops, input).map(o -> Pair.of(o, input)); }
            @Override public <T> DataResult<T> encode(O input, DynamicOps<T> ops, T prefix) { return b.writer.write(input, ops, prefix == null || prefix.equals(ops.empty()) ? ops.emptyMap() : prefix); }
            @Override public String toString() { return "RecordCodec"; }
        };
    }

    private static <O> Writer<O> both(Writer<O> a, Writer<O> b) {
        return new Writer<>() {
            // Writing stops at the first failing field; DataFixerUpper's record builder carries on
            // and gathers every error.
            @Override public <T> DataResult<T> write(O whole, DynamicOps<T> ops, T map) { return a.write(whole, ops, map).flatMap(m -> b.write(whole, ops, m)); }
        };
    }

    public static final class Instance<O> implements Applicative<Mu<O>, Instance.Mu<O>> {
        public static final class Mu<O> implements Applicative.Mu {}

        public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> t1) { return new Products.P1<>(t1); }
        public <T1, T2> Products.P2<RecordCodecBuilder.Mu<O>, T1, T2> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2) { return new Products.P2<>(t1, t2); }
        public <T1, T2, T3> Products.P3<RecordCodecBuilder.Mu<O>, T1, T2, T3> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3) { return new Products.P3<>(t1, t2, t3); }

        @Override public <A, R> App<RecordCodecBuilder.Mu<O>, R> ap(Function<A, R> fn, App<RecordCodecBuilder.Mu<O>, A> a) {
            RecordCodecBuilder<O, A> ra = unbox(a);
            return new RecordCodecBuilder<O, R>(new Reader<>() {
                @Override public <T> DataResult<R> read(DynamicOps<T> ops, T map) { return ra.reader.read(ops, map).map(fn); }
            }, ra.writer);
        }
        @Override public <A, B, R> App<RecordCodecBuilder.Mu<O>, R> ap2(BiFunction<A, B, R> fn, App<RecordCodecBuilder.Mu<O>, A> a, App<RecordCodecBuilder.Mu<O>, B> b) {
            RecordCodecBuilder<O, A> ra = unbox(a);
            RecordCodecBuilder<O, B> rb = unbox(b);
            return new RecordCodecBuilder<O, R>(new Reader<>() {
                // Stops at the first field that fails, so only its error is reported;
                // DataFixerUpper decodes every field and joins all their errors with "; ".
                @Override public <T> DataResult<R> read(DynamicOps<T> ops, T map) { return ra.reader.read(ops, map).flatMap(x -> rb.reader.read(ops, map).map(y -> fn.apply(x, y))); }
            }, both(ra.writer, rb.writer));
        }
        @Override public <A, B, C, R> App<RecordCodecBuilder.Mu<O>, R> ap3(Function3<A, B, C, R> fn, App<RecordCodecBuilder.Mu<O>, A> a, App<RecordCodecBuilder.Mu<O>, B> b, App<RecordCodecBuilder.Mu<O>, C> c) {
            RecordCodecBuilder<O, A> ra = unbox(a);
            RecordCodecBuilder<O, B> rb = unbox(b);
            RecordCodecBuilder<O, C> rc = unbox(c);
            return new RecordCodecBuilder<O, R>(new Reader<>() {
                @Override public <T> DataResult<R> read(DynamicOps<T> ops, T map) {
                    // As in ap2, only the first failing field's error comes back.
                    return ra.reader.read(ops, map).flatMap(x -> rb.reader.read(ops, map).flatMap(y -> rc.reader.read(ops, map).map(z -> fn.apply(x, y, z))));
                }
            }, both(both(ra.writer, rb.writer), rc.writer));
        }
    }
}
