// Stand-in for net.minecraft.world.level.storage.loot.predicates.LootItemCondition (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import net.minecraft.world.level.storage.loot.LootContext;

/** A condition a loot entry or modifier checks against the loot context. */
public interface LootItemCondition extends Predicate<LootContext> {
}
