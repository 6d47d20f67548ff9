// Stand-in for net.minecraft.world.level.storage.loot.LootContext (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.storage.loot;

import org.jetbrains.annotations.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

/** The context loot is rolled in (here: its random source). */
public class LootContext {
    private final RandomSource random;

    public LootContext(RandomSource random, @Nullable ServerLevel level) { this.random = random; }

    public RandomSource m_230907_() { return random; } // getRandom()
}
