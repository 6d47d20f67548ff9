package com.drasano.narutocraft.jutsu.parts;

import com.drasano.narutocraft.jutsu.JutsuHandler;

import net.minecraft.world.phys.Vec3;

/** A visual/sound flourish played for a cast at a point. */
@FunctionalInterface
public interface Fx {
    /**
     * c is the cast being played; at is the world point. Casts with no flourish use NONE.
     */
    void play(JutsuHandler.Cast c, Vec3 at);

    /** Plays nothing. */
    Fx NONE = (c, at) -> {};
}
