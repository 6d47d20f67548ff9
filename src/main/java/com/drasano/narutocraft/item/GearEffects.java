package com.drasano.narutocraft.item;

import com.drasano.narutocraft.compat.CuriosCompat;
import com.drasano.narutocraft.registry.ModItems;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Queries for the effects of worn gear. Headbands count when worn in their
 * armour slot or in a Curios slot.
 */
public final class GearEffects {

    private GearEffects() {
    }

    public static boolean wearing(LivingEntity entity, Gear gear) {
        // Looks in the piece's own armour slot, whatever its type.
        ItemStack worn = entity.m_6844_(gear.slot.m_266308_());
        if (worn.m_41720_() instanceof GearItem gi && gi.gear() == gear) return true;
        // Only headbands also count from a Curios slot.
        return gear.isHeadband() && CuriosCompat.equipped(entity, s ->
                s.m_41720_() instanceof GearItem gi && gi.gear() == gear);
    }

    /** True only while every piece of the set is worn. */
    public static boolean wearingSet(LivingEntity entity, String set) {
        // An unknown set name matches no piece and yields false instead of true.
        boolean any = false;
        for (Gear g : Gear.values()) {
            if (set.equals(g.set)) {
                if (!wearing(entity, g)) return false;
                any = true;
            }
        }
        return any;
    }

    public static boolean wearingHeadband(LivingEntity entity) {
        return isHeadband(entity.m_6844_(EquipmentSlot.HEAD))
                || CuriosCompat.equipped(entity, GearEffects::isHeadband);
    }

    private static boolean isHeadband(ItemStack stack) {
        // The leaf headband is a separate item, not a Gear entry, so it is checked by item.
        return stack.m_150930_(ModItems.LEAF_HEADBAND.get())
                || (stack.m_41720_() instanceof GearItem gi && gi.gear().isHeadband());
    }

    // ---- effects, read by the systems they affect ----

    /** Max chakra from headbands, the leaf flak jacket and the kage set. */
    public static float bonusMaxChakra(LivingEntity entity) {
        float bonus = 0;
        // Any number of headbands gives the bonus once; all three bonuses stack to at most 95.
        if (wearingHeadband(entity)) bonus += 25;
        if (wearing(entity, Gear.LEAF_FLAK_JACKET)) bonus += 20;
        if (wearingSet(entity, "kage")) bonus += 50;
        return bonus;
    }

    public static float regenMultiplier(LivingEntity entity) {
        // Cloak and set are not added: either one gives 1.25, never more.
        return (wearing(entity, Gear.AKATSUKI_CLOAK) || wearingSet(entity, "akatsuki")) ? 1.25f : 1.0f;
    }

    public static float sageDurationMultiplier(LivingEntity entity) {
        return wearing(entity, Gear.SAGE_CLOAK) ? 1.5f : 1.0f;
    }

    public static float xpMultiplier(LivingEntity entity) {
        // The two bonuses multiply: wearing both gives 1.1 x 1.05 = 1.155.
        return (wearing(entity, Gear.HOKAGE_CLOAK) ? 1.1f : 1.0f)
                * (wearing(entity, Gear.KONOHAMARU_SCARF) ? 1.05f : 1.0f);
    }

    /** The full ANBU set or Tobi's mask. */
    public static boolean stealthy(LivingEntity entity) {
        return wearingSet(entity, "anbu") || wearing(entity, Gear.TOBI_MASK);
    }

    /** Wearing the scratched headband marks the wearer as a missing-nin. */
    public static boolean missingNin(LivingEntity entity) {
        return wearing(entity, Gear.SCRATCHED_HEADBAND);
    }
}
