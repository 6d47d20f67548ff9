// Stand-in for net.minecraft.world.item.crafting.Ingredient (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final List<ItemStack> items;

    private Ingredient(List<ItemStack> items) { this.items = items; }

    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemStack::new).filter(s -> !s.m_41619_()).toList()); } // of()

    @Override
    public boolean test(@Nullable ItemStack stack) {
        // An ingredient with no items matches nothing here, where vanilla's matches the empty
        // stack.
        return stack != null && items.stream().anyMatch(s -> stack.m_150930_(s.m_41720_()));
    }
}
