// Stand-in for net.minecraft.world.entity.item.ItemEntity (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.item;

public class ItemEntity {
}
