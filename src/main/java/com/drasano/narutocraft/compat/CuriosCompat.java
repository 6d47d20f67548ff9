package com.drasano.narutocraft.compat;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Curios integration, isolated so the Curios classes are never touched unless the mod is
 * present. {@link #equipped} is true if one of the entity's curios slots holds a matching item.
 */
public final class CuriosCompat {

    private CuriosCompat() {}

    /**
     * Cached after the first call; null means not yet checked, so the ModList lookup runs once per
     * JVM.
     */
    private static Boolean loaded;

    /** Whether any of {@code entity}'s curio slots holds an item matching {@code test}. */
    public static boolean equipped(LivingEntity entity, Predicate<ItemStack> test) {
        if (loaded == null) {
            // A null ModList yields false, which is then cached for good, so an early call before
            // mods load disables Curios until restart.
            loaded = ModList.get() != null && ModList.get().isLoaded("curios");
        }
        // Short-circuit keeps Impl, and with it CuriosApi, from loading when Curios is absent.
        return loaded && Impl.equipped(entity, test);
    }

    /** Curios-touching code lives here so it only loads behind the {@link #loaded} check. */
    private static final class Impl {
        static boolean equipped(LivingEntity entity, Predicate<ItemStack> test) {
            return CuriosApi.getCuriosInventory(entity)
                    .map(handler -> handler.isEquipped(test))
                    .orElse(false);
        }
    }
}
