// Stand-in for top.theillusivec4.curios.api.type.capability.ICuriosItemHandler (the library it belongs to): only what the mod calls.
package top.theillusivec4.curios.api.type.capability;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

/** An entity's curio slots; here a single head slot, filled by assigning {@link #head}. */
public interface ICuriosItemHandler {
    boolean isEquipped(Predicate<ItemStack> filter);

    /** The one-slot handler: true when the head slot holds a stack matching the filter. */
    final class HeadSlot implements ICuriosItemHandler {
        public ItemStack head = ItemStack.f_41583_;
        @Override public boolean isEquipped(Predicate<ItemStack> filter) { return !head.m_41619_() && filter.test(head); }
    }
}
