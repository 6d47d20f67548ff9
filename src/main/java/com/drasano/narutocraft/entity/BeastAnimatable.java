package com.drasano.narutocraft.entity;

/** Exposes the current action and its timing to animations. */
public interface BeastAnimatable {

    /** Name of the current action. */
    String getAction();

    /** Time into the current action, for animation clocks. */
    float actionSeconds(float partialTick);
}
