// Stand-in for net.minecraft.world.level.LevelAccessor (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/** A level as seen by blocks, features and spawn rules (LevelReader, LevelWriter, EntityGetter folded in). */
public interface LevelAccessor extends BlockGetter {
    boolean m_5776_(); // isClientSide()
    RandomSource m_213780_(); // getRandom()
    @Nullable MinecraftServer m_7654_(); // getServer()
    RegistryAccess m_9598_(); // registryAccess()
    Difficulty m_46791_(); // getDifficulty()
    DifficultyInstance m_6436_(BlockPos pos); // getCurrentDifficultyAt(BlockPos)

    boolean m_7731_(BlockPos pos, BlockState state, int flags); // setBlock(BlockPos, BlockState, int)
    boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker); // destroyBlock(BlockPos, boolean, Entity)
    default boolean m_46961_(BlockPos pos, boolean drop) { return m_46953_(pos, drop, null); } // destroyBlock(BlockPos, boolean)
    void m_186460_(BlockPos pos, Block block, int delay); // scheduleTick(BlockPos, Block, int)

    int m_6924_(Heightmap.Types type, int x, int z); // getHeight(Heightmap.Types, int, int)
    default BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_()); } // getHeightmapPos(Heightmap.Types, BlockPos)
    boolean m_46805_(BlockPos pos); // hasChunkAt(BlockPos)
    ChunkAccess m_6522_(int x, int z, ChunkStatus status, boolean load); // getChunk(int, int, ChunkStatus, boolean)
    default ChunkAccess m_6325_(int x, int z) { return m_6522_(x, z, ChunkStatus.f_62326_, true); } // getChunk(int, int)
    Holder<Biome> m_204166_(BlockPos pos); // getBiome(BlockPos)
    int m_7445_(); // getSkyDarken()
    boolean m_45527_(BlockPos pos); // canSeeSky(BlockPos)
    int m_45517_(LightLayer layer, BlockPos pos); // getBrightness(LightLayer, BlockPos)
    int m_46803_(BlockPos pos); // getMaxLocalRawBrightness(BlockPos)
    boolean m_45756_(@Nullable Entity entity, AABB box); // noCollision(Entity, AABB)
    boolean m_46855_(AABB box); // containsAnyLiquid(AABB)

    boolean m_7967_(Entity entity); // addFreshEntity(Entity)
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter); // getEntitiesOfClass(Class, AABB, Predicate)
    /**
     * Spectators are included in this stub; the game passes a no-spectators filter instead of
     * accepting all.
     */
    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); } // getEntitiesOfClass(Class, AABB)
    List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter); // getEntities(Entity, AABB, Predicate)
    List<? extends Player> m_6907_(); // players()
    default boolean m_45914_(double x, double y, double z, double range) { // hasNearbyAlivePlayer(double, double, double, double)
        // Spectators count as nearby players in this stub; the game skips them.
        for (Player p : m_6907_()) if (p.m_6084_() && (range < 0 || p.m_20182_().m_82531_(x, y, z) < range * range)) return true;
        return false;
    }

    void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch); // playSound(Player, BlockPos, SoundEvent, SoundSource, float, float)
    void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz); // addParticle(...)
}
