// Stand-in for net.minecraft.world.item.AxeItem (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(Item.Properties properties) { super(properties); }
}
