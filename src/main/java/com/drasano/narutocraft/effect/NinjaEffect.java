/*
 * A MobEffect carrying a curable flag, which only changes the list of curative items.
 */
package com.drasano.narutocraft.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.ItemStack;

/**
 * The mod's mob effects. A non-curable one is not cleared by milk.
 */
public class NinjaEffect extends MobEffect {
    private final boolean curable;

    public NinjaEffect(MobEffectCategory category, int color, boolean curable) {
        super(category, color);
        this.curable = curable;
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        // A non-curable effect returns a new empty list each time, so no item clears it. A curable
        // one keeps MobEffect's default list.
        return curable ? super.getCurativeItems() : new ArrayList<>();
    }
}
