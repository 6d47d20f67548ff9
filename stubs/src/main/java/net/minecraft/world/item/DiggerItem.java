// Stand-in for net.minecraft.world.item.DiggerItem (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item;

public class DiggerItem extends Item {
    public DiggerItem(Item.Properties properties) { super(properties); }
}
