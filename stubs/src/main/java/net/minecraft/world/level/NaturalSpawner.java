// Stand-in for net.minecraft.world.level.NaturalSpawner (Minecraft 1.20.1, with Forge's spawn event): the game's natural spawning near players, in its plainest form; host-side members carry readable names.
package net.minecraft.world.level;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

/**
 * Every tick with doMobSpawning on, each chunk with a player within 128 blocks of its centre tries
 * each category still under its mob cap (the category's max per 17 x 17 such chunks, counting the
 * level's mobs that may despawn): persistent categories (creatures) only every 400 ticks, monsters
 * not in peaceful. A try picks a random block of the chunk's column up to the surface; from a
 * non-solid one up to three groups spread out, each drawing an entry of the biome's spawn list by
 * weight and its group size. A spot must be 24 blocks or more from the nearest player and the world
 * spawn, suit the type's placement, leave room for the mob and pass its spawn rule; then Forge's
 * FinalizeSpawn (NATURAL) may cancel the mob, else it is finalized and added. At most 4 per try.
 */
public final class NaturalSpawner {
    private NaturalSpawner() {}

    public static void tick(ServerLevel level) {
        List<ServerPlayer> players = level.m_6907_(); // players()
        if (players.isEmpty() || !level.m_46469_().m_46207_(GameRules.f_46134_)) return; // getGameRules().getBoolean(RULE_DOMOBSPAWNING)
        Set<ChunkPos> chunks = new LinkedHashSet<>();
        // Spectators count when choosing chunks in this stub; the game skips them.
        for (ServerPlayer p : players) {
            int cx = p.m_20183_().m_123341_() >> 4, cz = p.m_20183_().m_123343_() >> 4; // blockPosition()
            for (int x = cx - 8; x <= cx + 8; x++)
                for (int z = cz - 8; z <= cz + 8; z++) {
                    double dx = x * 16 + 8 - p.m_20185_(), dz = z * 16 + 8 - p.m_20189_(); // getX(), getZ()
                    if (dx * dx + dz * dz < 128 * 128) chunks.add(new ChunkPos(x, z));
                }
        }
        Map<MobCategory, Integer> counts = new EnumMap<>(MobCategory.class);
        for (Entity e : level.m_8583_()) // getAllEntities()
            if (e instanceof Mob mob && !mob.isPersistenceRequired() && !mob.m_8023_()) counts.merge(e.m_6095_().category(), 1, Integer::sum); // requiresCustomPersistence, getType
        boolean persistentTick = level.m_46467_() % 400 == 0; // getGameTime()
        for (ChunkPos chunk : chunks) {
            for (MobCategory category : MobCategory.values()) {
                if (category == MobCategory.MISC || category.isPersistent() && !persistentTick
                        || category == MobCategory.MONSTER && level.m_46791_() == Difficulty.PEACEFUL) continue; // getDifficulty()
                // Only one level-wide cap applies here; the game also applies per-player local
                // caps.
                if (counts.getOrDefault(category, 0) >= category.maxInstancesPerChunk() * chunks.size() / 289) continue;
                counts.merge(category, spawnInChunk(level, players, category, chunk.f_45578_, chunk.f_45579_), Integer::sum);
            }
        }
    }

    /** One try in the chunk; the number of mobs added. */
    private static int spawnInChunk(ServerLevel level, List<ServerPlayer> players, MobCategory category, int chunkX, int chunkZ) {
        RandomSource random = level.f_46441_;
        int x0 = chunkX * 16 + random.m_188503_(16), z0 = chunkZ * 16 + random.m_188503_(16); // nextInt
        int top = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x0, z0); // getHeight: the first free block above the column
        int y = level.m_141937_() + random.m_188503_(top - level.m_141937_() + 1); // getMinBuildHeight()
        // This stub tests isSolid, where the game tests isRedstoneConductor.
        if (y < level.m_141937_() + 1 || level.m_8055_(new BlockPos(x0, y, z0)).m_280296_()) return 0; // getBlockState(...).isSolid()
        int added = 0;
        for (int group = 0; group < 3; group++) {
            int x = x0, z = z0, size = (int) Math.ceil(random.m_188501_() * 4), inGroup = 0; // nextFloat
            MobSpawnSettings.SpawnerData entry = null;
            SpawnGroupData groupData = null;
            for (int i = 0; i < size; i++) {
                x += random.m_188503_(6) - random.m_188503_(6);
                z += random.m_188503_(6) - random.m_188503_(6);
                BlockPos pos = new BlockPos(x, y, z);
                Vec3 at = new Vec3(x + 0.5, y, z + 0.5);
                double nearest = Double.MAX_VALUE;
                // Spectators count as the nearest player here; the game skips them.
                for (ServerPlayer p : players) nearest = Math.min(nearest, p.m_20238_(at)); // distanceToSqr(Vec3)
                if (nearest <= 24 * 24 || Vec3.m_82539_(level.m_220360_()).m_82557_(at) < 24 * 24) continue; // atBottomCenterOf(getSharedSpawnPos()).distanceToSqr
                // Only the biome's list is used; the game also applies structure spawn overrides.
                List<MobSpawnSettings.SpawnerData> list = level.m_204166_(pos).m_203334_().spawners().stream() // getBiome(pos).value()
                        .filter(s -> s.type().category() == category).toList();
                if (entry == null) {
                    entry = pick(list, random);
                    if (entry == null) break;
                    size = entry.minCount() + random.m_188503_(1 + entry.maxCount() - entry.minCount());
                }
                if (!list.contains(entry) || !SpawnPlacements.isSpawnPositionOk(entry.type(), level, pos)
                        || !level.m_45756_(null, entry.type().m_20680_().m_20393_(at))) continue; // noCollision(getDimensions().makeBoundingBox)
                if (!(entry.type().m_20615_(level) instanceof Mob mob)) return added; // create(Level)
                mob.m_7678_(at.f_82479_, y, at.f_82481_, random.m_188501_() * 360f, 0f); // moveTo
                if (nearest > 128 * 128 && mob.m_6785_(nearest) // removeWhenFarAway
                        || !SpawnPlacements.m_217074_(entry.type(), level, MobSpawnType.NATURAL, pos, random)) continue; // checkSpawnRules
                MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob, level, MobSpawnType.NATURAL);
                MinecraftForge.EVENT_BUS.post(event);
                if (event.isSpawnCancelled()) continue;
                groupData = mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.NATURAL, groupData, null); // finalizeSpawn(..., getCurrentDifficultyAt)
                level.m_7967_(mob); // addFreshEntity
                added++;
                // Fixed at 4 here; the game asks the mob for its max spawn cluster size.
                if (added >= 4) return added; // the mob's max spawn cluster size
                if (++inGroup >= size) break;
            }
        }
        return added;
    }

    /** An entry drawn by weight, or null for an empty list. */
    private static MobSpawnSettings.SpawnerData pick(List<MobSpawnSettings.SpawnerData> list, RandomSource random) {
        int total = list.stream().mapToInt(MobSpawnSettings.SpawnerData::weight).sum();
        if (total <= 0) return null;
        int roll = random.m_188503_(total);
        for (MobSpawnSettings.SpawnerData s : list) if ((roll -= s.weight()) < 0) return s;
        return null;
    }
}
