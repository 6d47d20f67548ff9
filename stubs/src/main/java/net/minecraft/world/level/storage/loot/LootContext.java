// Stand-in for net.minecraft.world.level.storage.loot.LootContext (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.storage.loot;

import org.jetbrains.annotations.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

/** The context loot is rolled in (here: its random source and, as Forge adds, the id of the table being rolled). */
public class LootContext {
    private final RandomSource random;
    @Nullable private final ResourceLocation queriedLootTableId;

    public LootContext(RandomSource random, @Nullable ServerLevel level) { this(random, level, null); }
    /**
     * The level is dropped here; the game's context keeps it.
     */
    public LootContext(RandomSource random, @Nullable ServerLevel level, @Nullable ResourceLocation queriedLootTableId) { this.random = random; this.queriedLootTableId = queriedLootTableId; }

    public RandomSource m_230907_() { return random; } // getRandom()
    @Nullable public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
}
