// Stand-in for net.minecraft.world.item.TridentItem (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item;

public class TridentItem extends Item {
    public TridentItem(Item.Properties properties) { super(properties); }
}
