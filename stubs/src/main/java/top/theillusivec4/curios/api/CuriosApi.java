// Stand-in for top.theillusivec4.curios.api.CuriosApi (the library it belongs to): only what the mod calls.
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosApi {
    private CuriosApi() {}

    /** Each living entity's curio slots, created on first use and dropped with the entity. */
    private static final Map<LivingEntity, ICuriosItemHandler.HeadSlot> INVENTORIES = new WeakHashMap<>();

    /**
     * Always present here; Curios returns empty without its capability.
     */
    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        ICuriosItemHandler handler = slots(entity);
        return LazyOptional.of(() -> handler);
    }

    /** Stand-in only, for the host (Curios' command): the entity's curio slots. */
    public static synchronized ICuriosItemHandler.HeadSlot slots(LivingEntity entity) {
        return INVENTORIES.computeIfAbsent(entity, e -> new ICuriosItemHandler.HeadSlot());
    }
}
