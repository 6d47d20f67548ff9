// Stand-in for net.minecraft.world.item.Item (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item;

public class Item {
}
