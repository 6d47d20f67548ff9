// Stand-in for com.mojang.datafixers.Products (DataFixerUpper, Minecraft 1.20.1): groups of 1-3 record fields.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function3;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface Products {
    record P1<F extends K1, T1>(App<F, T1> t1) {
        public <T2> P2<F, T1, T2> and(App<F, T2> t2) { return new P2<>(t1, t2); }
        public <R> App<F, R> apply(Applicative<F, ?> instance, Function<T1, R> fn) { return instance.ap(fn, t1); }
    }
    record P2<F extends K1, T1, T2>(App<F, T1> t1, App<F, T2> t2) {
        public <T3> P3<F, T1, T2, T3> and(App<F, T3> t3) { return new P3<>(t1, t2, t3); }
        public <R> App<F, R> apply(Applicative<F, ?> instance, BiFunction<T1, T2, R> fn) { return instance.ap2(fn, t1, t2); }
    }
    record P3<F extends K1, T1, T2, T3>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
        public <R> App<F, R> apply(Applicative<F, ?> instance, Function3<T1, T2, T3, R> fn) { return instance.ap3(fn, t1, t2, t3); }
    }
}
