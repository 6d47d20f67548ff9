package com.drasano.narutocraft.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Armour material shared by every gear piece of one shape. The helmet and
 * chest values protect those slots; any other slot gets 1. Cloth materials
 * enchant better, sound like leather and repair with wool instead of iron.
 */
public record GearMaterial(String id, int durability, int helmet, int chest,
                           float toughness, float knockbackResistance, boolean cloth)
        implements ArmorMaterial {

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // All slots share the same durability, unlike vanilla's per-slot scaling.
        return durability;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // Any other slot gets 1, as with leggings.
        return type == ArmorItem.Type.HELMET ? helmet : type == ArmorItem.Type.CHESTPLATE ? chest : 1;
    }

    @Override
    public int m_6646_() {
        // Cloth enchants better at 15 against 12.
        return cloth ? 15 : 12;
    }

    @Override
    public SoundEvent m_7344_() {
        return cloth ? SoundEvents.f_11678_ : SoundEvents.f_11677_;
    }

    @Override
    public Ingredient m_6230_() {
        // Cloth repairs with wool, the others with iron.
        return Ingredient.m_43929_(cloth ? Items.f_41870_ : Items.f_42416_);
    }

    @Override
    public String m_6082_() {
        // Namespaced so the name does not clash with vanilla material names.
        return "narutocraft:" + id;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockbackResistance;
    }
}
