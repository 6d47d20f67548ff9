/*
 * Supplies a fixed armour material named narutocraft:leaf with the same durability, toughness and
 * enchantability as Gear's HEADBAND material, but it gives protection 2 for every slot type rather
 * than 1 outside helmet and chest.
 */
package com.drasano.narutocraft.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public class HeadbandMaterial implements ArmorMaterial {

    /**
     * The single shared instance; the class holds no state, so every call returns the same
     * constants.
     */
    public static final HeadbandMaterial LEAF = new HeadbandMaterial();

    @Override
    public int m_266425_(ArmorItem.Type type) {
        return 220;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return 2;
    }

    @Override
    public int m_6646_() {
        return 12;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11677_;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.m_43929_(Items.f_42416_);
    }

    @Override
    public String m_6082_() {
        return "narutocraft:leaf";
    }

    @Override
    public float m_6651_() {
        return 0.5f;
    }

    @Override
    public float m_6649_() {
        return 0.0f;
    }
}
