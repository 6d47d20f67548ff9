package com.drasano.narutocraft.jutsu.parts;

import com.drasano.narutocraft.jutsu.JutsuHandler;

import net.minecraft.world.phys.Vec3;

/**
 * A windup a move does before it lands, plus the telegraph that goes out during
 * it so the target can see what's coming and move.
 */
public record Windup(int ticks, boolean telegraph, float radius) {

    /** An instantaneous attack. */
    public static final Windup NONE = new Windup(0, false, 0);

    /**
     * Always telegraphs; a ticks of zero still draws a decal, just one that lasts no time.
     */
    public static Windup telegraphed(int ticks, float radius) {
        return new Windup(ticks, true, radius);
    }

    /**
     * Warn at a point and return it, so the damage happens exactly where it was
     * drawn.
     */
    public Vec3 warn(JutsuHandler.Cast c, double reach) {
        // The aim point is fixed here and returned, so a caller that damages this point cannot
        // drift from the drawn decal even if the caster turns.
        Vec3 at = JutsuHandler.aimPoint(c, reach);
        if (telegraph) {
            com.drasano.narutocraft.jutsu.Effects.decal(c.level(), at, 0, radius, ticks);
        }
        return at;
    }

    /** The coarse bucket of the windup length. */
    public String bucket() {
        // Zero or negative is "none", 1 to 9 is "short", 10 and up is "long"; for example 20 ticks
        // gives "long".
        return ticks <= 0 ? "none" : ticks < 10 ? "short" : "long";
    }
}
