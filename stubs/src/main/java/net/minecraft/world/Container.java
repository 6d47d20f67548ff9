// Stand-in for net.minecraft.world.Container (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container extends Clearable {
    int m_6643_(); // getContainerSize()
    ItemStack m_8020_(int slot); // getItem()
    void m_6836_(int slot, ItemStack stack); // setItem()
}
