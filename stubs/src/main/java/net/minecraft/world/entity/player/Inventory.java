// Stand-in for net.minecraft.world.entity.player.Inventory (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** A player's 36 main slots (0-8 the hotbar), 4 armor slots and the offhand. */
public class Inventory implements Container {
    public final List<ItemStack> f_35974_ = slots(36); // items
    public final List<ItemStack> f_35975_ = slots(4); // armor
    public final List<ItemStack> f_35976_ = slots(1); // offhand
    public int f_35977_; // selected
    public final Player f_35978_; // player

    public Inventory(Player player) { this.f_35978_ = player; }

    private static List<ItemStack> slots(int n) { ItemStack[] a = new ItemStack[n]; Arrays.fill(a, ItemStack.f_41583_); return Arrays.asList(a); }

    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; } // getSelected()

    /** Puts {@code stack} into matching stacks, then empty slots; it shrinks by what fit. True if any fit. */
    public boolean m_36054_(ItemStack stack) { // add(ItemStack)
        if (stack.m_41619_()) return false;
        int before = stack.m_41613_();
        // Only main slots get topped up; the game tries the selected slot and the offhand first.
        for (ItemStack s : f_35974_) {
            if (s.m_41619_() || !ItemStack.m_150942_(s, stack)) continue;
            int move = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
            if (move <= 0) continue;
            s.m_41769_(move);
            stack.m_41774_(move);
            if (stack.m_41619_()) return true;
        }
        for (int i = 0; i < f_35974_.size(); i++) {
            if (!f_35974_.get(i).m_41619_()) continue;
            f_35974_.set(i, stack.m_41777_());
            stack.m_41764_(0);
            return true;
        }
        return stack.m_41613_() < before;
    }

    @Override public int m_6643_() { return f_35974_.size() + f_35975_.size() + f_35976_.size(); } // getContainerSize()
    @Override public ItemStack m_8020_(int slot) { // getItem(int)
        if (slot < 36) return f_35974_.get(slot);
        if (slot < 40) return f_35975_.get(slot - 36);
        return slot == 40 ? f_35976_.get(0) : ItemStack.f_41583_;
    }
    @Override public void m_6836_(int slot, ItemStack stack) { // setItem(int,ItemStack)
        if (slot < 36) f_35974_.set(slot, stack);
        else if (slot < 40) f_35975_.set(slot - 36, stack);
        else if (slot == 40) f_35976_.set(0, stack);
    }
    @Override public void m_6211_() { // clearContent()
        for (int i = 0; i < m_6643_(); i++) m_6836_(i, ItemStack.f_41583_);
    }

    /** Slots 0-35 main, 100-103 armor, 150 offhand, as the game numbers them. */
    public ListTag m_36026_(ListTag list) { // save(ListTag)
        for (int i = 0; i < f_35974_.size(); i++) saveSlot(list, i, f_35974_.get(i));
        for (int i = 0; i < f_35975_.size(); i++) saveSlot(list, 100 + i, f_35975_.get(i));
        saveSlot(list, 150, f_35976_.get(0));
        return list;
    }
    private static void saveSlot(ListTag list, int slot, ItemStack stack) {
        if (stack.m_41619_()) return;
        CompoundTag tag = new CompoundTag();
        // Slot is written as an int here; the game writes it as a byte.
        tag.m_128405_("Slot", slot);
        stack.m_41739_(tag);
        list.add(tag);
    }
    public void m_36035_(ListTag list) { // load(ListTag)
        m_6211_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            int slot = tag.m_128451_("Slot");
            ItemStack stack = ItemStack.m_41712_(tag);
            if (stack.m_41619_()) continue;
            if (slot >= 0 && slot < 36) f_35974_.set(slot, stack);
            else if (slot >= 100 && slot < 104) f_35975_.set(slot - 100, stack);
            else if (slot == 150) f_35976_.set(0, stack);
        }
    }
}
