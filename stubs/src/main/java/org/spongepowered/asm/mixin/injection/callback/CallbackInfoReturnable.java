// Stand-in for org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable (Mixin): an injection's callback in a method that returns a value.
package org.spongepowered.asm.mixin.injection.callback;

import java.util.concurrent.CancellationException;

/** Setting the return value cancels the rest of the target method, which returns that value; only a cancellable injection may. */
public class CallbackInfoReturnable<R> {
    private final String name;
    private final boolean cancellable;
    private boolean cancelled;
    private R returnValue;

    public CallbackInfoReturnable(String name, boolean cancellable) { this.name = name; this.cancellable = cancellable; }

    public void setReturnValue(R value) {
        if (!cancellable) throw new CancellationException("The call " + name + " is not cancellable");
        returnValue = value;
        cancelled = true;
    }

    public R getReturnValue() { return returnValue; }
    public boolean isCancelled() { return cancelled; }
}
