// Stand-in for net.minecraft.world.level.block.entity.SpawnerBlockEntity with the game's spawner logic (BaseSpawner) in it (Minecraft 1.20.1, Forge 47's spawn event), in its plainest form.
package net.minecraft.world.level.block.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

/**
 * Spawns the entity of its SpawnData ({SpawnData:{entity:{id:"minecraft:zombie"}}, with Delay in ticks) while
 * a living player is within 16 blocks. Once its delay has run out it makes 4 tries, each at a random spot up
 * to 4 blocks away across and one up or down, where the entity has room and its type's spawn rule (SPAWNER)
 * holds; it stops while 6 of the type stand within 4 blocks of it. A mob made from an id alone goes through
 * Forge's FinalizeSpawn (SPAWNER), which may cancel it, and its finalizeSpawn. After a try that spawned, or
 * with no entity to make, the next delay is 200 to 799 ticks.
 */
public class SpawnerBlockEntity extends BlockEntity {
    private CompoundTag entity = new CompoundTag();
    private int delay = 20;

    public SpawnerBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.MOB_SPAWNER, pos, state); }

    @Override public void m_142466_(CompoundTag tag) { // load(CompoundTag)
        // Only Delay and SpawnData.entity are read; SpawnCount, SpawnRange and the like stay
        // fixed.
        delay = tag.m_128451_("Delay"); // getInt
        entity = tag.m_128469_("SpawnData").m_128469_("entity"); // getCompound
    }

    /** One server tick: nothing without a player near; the delay counts down, then the spawner tries. */
    public void serverTick(ServerLevel level) {
        BlockPos at = f_58858_;
        if (!level.m_45914_(at.m_123341_() + 0.5, at.m_123342_() + 0.5, at.m_123343_() + 0.5, 16)) return; // hasNearbyAlivePlayer
        if (delay > 0) { delay--; return; }
        Optional<EntityType<?>> type = EntityType.m_20632_(entity.m_128461_("id")); // byString
        RandomSource random = level.f_46441_;
        boolean spawned = false;
        for (int i = 0; i < 4 && type.isPresent(); i++) {
            double x = at.m_123341_() + (random.m_188500_() - random.m_188500_()) * 4 + 0.5, y = at.m_123342_() + random.m_188503_(3) - 1; // nextDouble, nextInt
            double z = at.m_123343_() + (random.m_188500_() - random.m_188500_()) * 4 + 0.5;
            if (!level.m_45756_(null, type.get().m_20680_().m_20393_(new Vec3(x, y, z))) // noCollision(getDimensions().makeBoundingBox)
                    || !SpawnPlacements.m_217074_(type.get(), level, MobSpawnType.SPAWNER, BlockPos.m_274561_(x, y, z), random)) continue; // checkSpawnRules, containing
            // At 6 nearby, or with no entity made, the delay stays 0 and it retries next tick; the
            // game resets it.
            if (level.m_6249_(null, new AABB(at).m_82400_(4), e -> e.m_6095_() == type.get()).size() >= 6) break; // getEntities, inflate, getType
            Entity made = EntityType.m_20645_(entity, level, e -> { e.m_7678_(x, y, z, random.m_188501_() * 360f, 0f); return e; }); // loadEntityRecursive, moveTo
            if (made == null) break;
            if (made instanceof Mob mob && entity.m_128431_().size() == 1) { // getAllKeys: an id alone
                MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob, level, MobSpawnType.SPAWNER);
                MinecraftForge.EVENT_BUS.post(event);
                if (event.isSpawnCancelled()) continue;
                mob.m_6518_(level, level.m_6436_(mob.m_20183_()), MobSpawnType.SPAWNER, null, null); // finalizeSpawn(..., getCurrentDifficultyAt(blockPosition))
            }
            spawned |= level.m_7967_(made); // addFreshEntity
        }
        if (spawned || type.isEmpty()) delay = 200 + random.m_188503_(600);
    }
}
