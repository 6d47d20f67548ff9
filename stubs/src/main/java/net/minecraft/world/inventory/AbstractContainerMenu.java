// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>(); // slots
    private ItemStack carried = ItemStack.f_41583_;

    public ItemStack m_142621_() { return carried; } // getCarried()
    public void m_142503_(ItemStack stack) { carried = stack; } // setCarried()
}
