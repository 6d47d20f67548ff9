// Stand-in for net.minecraft.world.food.FoodProperties (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.food;

public class FoodProperties {
}
