// Stand-in for net.minecraft.world.item.crafting.Ingredient (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item.crafting;

public class Ingredient {
}
