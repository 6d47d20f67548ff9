package com.drasano.narutocraft.jutsu;

/**
 * How independent damage multipliers combine: net bonuses are soft-capped, net penalties
 * add up linearly.
 */
public final class PowerFormula {

    private PowerFormula() {
    }

    /**
     * Combine multipliers into one. Their summed bonus (each multiplier minus 1), when positive
     * and with a positive {@code cap}, approaches {@code cap} with diminishing returns.
     * Otherwise the summed bonus is applied linearly, never dropping below 0.05.
     */
    public static float combine(float cap, float... multipliers) {
        float bonus = 0;
        for (float m : multipliers) bonus += m - 1;
        // With a positive cap, a bonus of 0.5 gives 1 + cap*(1 - e^(-0.5/cap)); cap 1 gives about
        // 1.39. The curve never reaches 1 + cap.
        if (bonus <= 0 || cap <= 0) return Math.max(0.05F, 1 + bonus);
        // Multipliers 0.5 and 0.7 sum to -0.8 and give 0.2; below -0.95 the result is held at
        // 0.05.
        return 1 + cap * (1 - (float) Math.exp(-bonus / cap));
    }

    /** A plain product of the multipliers. */
    public static float multiply(float... multipliers) {
        float p = 1;
        // No capping: 1.5 and 1.5 give 2.25, where combine with cap 1 gives about 1.63.
        for (float m : multipliers) p *= m;
        return p;
    }
}
