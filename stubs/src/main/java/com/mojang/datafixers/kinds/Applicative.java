// Stand-in for com.mojang.datafixers.kinds.Applicative (DataFixerUpper, Minecraft 1.20.1): what record codecs need.
package com.mojang.datafixers.kinds;

import com.mojang.datafixers.util.Function3;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * The ap methods take bare functions; DataFixerUpper's take them wrapped in App.
 */
public interface Applicative<F extends K1, Mu extends Applicative.Mu> {
    interface Mu {}
    <A, R> App<F, R> ap(Function<A, R> fn, App<F, A> a);
    <A, B, R> App<F, R> ap2(BiFunction<A, B, R> fn, App<F, A> a, App<F, B> b);
    <A, B, C, R> App<F, R> ap3(Function3<A, B, C, R> fn, App<F, A> a, App<F, B> b, App<F, C> c);
}
