// Stand-in for net.minecraftforge.common.util.LazyOptional (Forge 47): a capability value resolved on first use, which can be invalidated.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final Supplier<? extends T> supplier;
    private T resolved;
    private boolean valid = true;

    private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> instanceSupplier) {
        return instanceSupplier == null ? empty() : new LazyOptional<>(instanceSupplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    /** The same holder seen as another type (what Capability.orEmpty hands out). */
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private T value() {
        if (!valid || supplier == null) return null;
        if (resolved == null) resolved = supplier.get();
        return resolved;
    }

    /**
     * Presence here comes from running the supplier, and a null result just counts as absent.
     * Forge checks only that the holder is valid and has a supplier, and throws when a supplier
     * returns null.
     */
    public boolean isPresent() { return value() != null; }

    public void ifPresent(Consumer<? super T> consumer) {
        T v = value();
        if (v != null) consumer.accept(v);
    }

    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
        T v = value();
        return v == null ? Optional.empty() : Optional.ofNullable(mapper.apply(v));
    }

    public T orElse(T other) {
        T v = value();
        return v != null ? v : other;
    }

    public <X extends Throwable> T orElseThrow(Supplier<? extends X> exceptionSupplier) throws X {
        T v = value();
        if (v == null) throw exceptionSupplier.get();
        return v;
    }

    /** From now on this holder is empty. */
    public void invalidate() {
        if (this != EMPTY) valid = false;
    }
}
