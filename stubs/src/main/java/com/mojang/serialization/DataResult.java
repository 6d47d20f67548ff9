// Stand-in for com.mojang.serialization.DataResult (DataFixerUpper, Minecraft 1.20.1): only what the mod calls.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/** Either a result or an error message. */
public final class DataResult<R> {
    private final R result;
    private final Supplier<String> message;
    private DataResult(R result, Supplier<String> message) { this.result = result; this.message = message; }

    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }
    /**
     * Errors here never carry a partial value, unlike DataFixerUpper, so resultOrPartial gives
     * empty and getOrThrow ignores allowPartial and always throws.
     */
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }

    public Optional<R> result() { return message == null ? Optional.ofNullable(result) : Optional.empty(); }
    public Optional<PartialResult<R>> error() { return message == null ? Optional.empty() : Optional.of(new PartialResult<>(message.get())); }
    public <T> DataResult<T> map(Function<? super R, ? extends T> fn) { return message == null ? success(fn.apply(result)) : error(message); }
    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> fn) { return message == null ? fn.apply(result) : error(message); }
    public Optional<R> resultOrPartial(Consumer<String> onError) { if (message != null) onError.accept(message.get()); return result(); }
    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (message == null) return result;
        String m = message.get();
        onError.accept(m);
        throw new RuntimeException(m);
    }
    @Override public String toString() { return message == null ? "DataResult.Success[" + result + "]" : "DataResult.Error['" + message.get() + "']"; }

    public record PartialResult<R>(String message) {}
}
