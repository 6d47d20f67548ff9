// Stand-in for net.minecraft.world.SimpleContainer (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;

    public SimpleContainer(int size) { items = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }

    @Override public int m_6643_() { return items.size(); } // getContainerSize()
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; } // getItem()
    /**
     * Unlike Minecraft, this neither caps the stack count at the stack limit nor notifies change
     * listeners.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); } // setItem()
    @Override public void m_6211_() { Collections.fill(items, ItemStack.f_41583_); } // clearContent()
}
