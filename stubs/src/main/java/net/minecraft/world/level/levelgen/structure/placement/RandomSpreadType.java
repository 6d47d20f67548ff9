// Stand-in for net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType (Minecraft 1.20.1): how a random-spread placement picks the offset in its cell.
package net.minecraft.world.level.levelgen.structure.placement;

import java.util.Random;

public enum RandomSpreadType {
    /** Any offset below the limit, evenly. */
    LINEAR,
    /** The mean of two draws, so offsets near the middle are likelier. */
    TRIANGULAR;

    public int evaluate(Random random, int limit) {
        return this == LINEAR ? random.nextInt(limit) : (random.nextInt(limit) + random.nextInt(limit)) / 2;
    }
}
