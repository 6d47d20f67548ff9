// Stand-in for net.minecraft.world.entity.player.Inventory (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.player;

public class Inventory {
}
