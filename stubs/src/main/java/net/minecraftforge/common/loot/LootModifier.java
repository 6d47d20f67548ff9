// Stand-in for net.minecraftforge.common.loot.LootModifier (the library it belongs to): only what the mod calls.
package net.minecraftforge.common.loot;

public class LootModifier {
}
