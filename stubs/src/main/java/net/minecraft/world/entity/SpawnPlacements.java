// Stand-in for net.minecraft.world.entity.SpawnPlacements (Minecraft 1.20.1): the natural-spawn rule of each entity type, as a spawner checks it.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements {
    public enum Type { ON_GROUND, IN_WATER, NO_RESTRICTIONS, IN_LAVA }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean m_217080_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random); // test(...)
    }

    private record Data(Type placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {}

    private static final Map<EntityType<?>, Data> DATA_BY_TYPE = new ConcurrentHashMap<>();

    /** What Forge's SpawnPlacementRegisterEvent fills in for modded entity types. */
    public static <T extends Entity> void put(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        DATA_BY_TYPE.put(type, new Data(placement, heightmap, predicate));
    }

    /** Whether the spot suits the type's placement (host-side: the game's isSpawnPositionOk): on the ground, a solid block below and no fluid; in water or lava, a fluid; a type without one, anywhere. */
    public static boolean isSpawnPositionOk(EntityType<?> type, BlockGetter level, BlockPos pos) {
        Data data = DATA_BY_TYPE.get(type);
        if (data == null || data.placement() == Type.NO_RESTRICTIONS) return true;
        boolean fluid = !level.m_6425_(pos).m_76178_(); // getFluidState(pos).isEmpty()
        // Any fluid passes here for water and lava types, whereas the game asks for water or lava
        // by type and checks clear space for ground spawns.
        return data.placement() == Type.ON_GROUND ? !fluid && level.m_8055_(pos.m_7495_()).m_280296_() : fluid; // getBlockState(below()).isSolid()
    }

    /** The type's rule at the spot; a type without one may spawn anywhere. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) { // checkSpawnRules(...)
        Data data = DATA_BY_TYPE.get(type);
        return data == null || ((SpawnPredicate<T>) data.predicate()).m_217080_(type, level, reason, pos, random);
    }
}
