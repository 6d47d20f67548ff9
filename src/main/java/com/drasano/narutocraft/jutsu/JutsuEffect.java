package com.drasano.narutocraft.jutsu;

/** A jutsu's behavior. Returns whether the cast went off. */
@FunctionalInterface
public interface JutsuEffect {
    /**
     * Returning false means the cast did not go off, for example because there was no target in
     * range.
     */
    boolean cast(JutsuHandler.Cast c);
}
