// Stand-in for net.minecraft.world.item.ArmorMaterial (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

public interface ArmorMaterial {
    int m_266425_(ArmorItem.Type type); // getDurabilityForType()
    int m_7366_(ArmorItem.Type type); // getDefenseForType()
    int m_6646_(); // getEnchantmentValue()
    SoundEvent m_7344_(); // getEquipSound()
    Ingredient m_6230_(); // getRepairIngredient()
    String m_6082_(); // getName()
    float m_6651_(); // getToughness()
    float m_6649_(); // getKnockbackResistance()
}
