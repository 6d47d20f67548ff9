// Stand-in for net.minecraft.world.level.ItemLike (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_(); // asItem()
}
