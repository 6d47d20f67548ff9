// Stand-in for net.minecraft.world.level.storage.loot.LootContext (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.storage.loot;

public class LootContext {
}
