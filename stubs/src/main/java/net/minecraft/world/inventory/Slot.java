// Stand-in for net.minecraft.world.inventory.Slot (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_; // container
    private final int slot;

    /**
     * Ignores x and y, unlike Minecraft.
     */
    public Slot(Container container, int slot, int x, int y) { this.f_40218_ = container; this.slot = slot; }

    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); } // getItem()
    public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); } // set()
}
