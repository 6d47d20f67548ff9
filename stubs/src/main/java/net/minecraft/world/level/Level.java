// Stand-in for net.minecraft.world.level.Level (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;

/**
 * A world: blocks kept in a map (air where nothing was set), block entities, scheduled block ticks,
 * a list of entities, game rules, time and weather. Nothing is generated; what is there was placed.
 */
public class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld")); // OVERWORLD
    private static final BlockState AIR = Blocks.f_50016_.m_49966_();

    public final boolean f_46443_; // isClientSide
    public final RandomSource f_46441_ = RandomSource.m_216327_(); // random
    private final ResourceKey<Level> dimension;

    // --- blocks ---
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<Long, NavigableSet<Integer>> columns = new HashMap<>();
    private final Set<BlockPos> lightSources = new HashSet<>();
    private final Set<BlockPos> randomTickers = new HashSet<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final Map<ChunkPos, ChunkAccess> chunks = new HashMap<>();

    // --- entities ---
    /** Every entity added to this level; removed ones are dropped when the list is next read. */
    protected final List<Entity> entities = new ArrayList<>();

    // --- world state (the server level advances the times) ---
    protected long gameTime;
    protected long dayTime;
    protected boolean raining;
    protected boolean thundering;
    protected BlockPos sharedSpawnPos = new BlockPos(0, 64, 0);
    /** A flat generator's ground: every block at or below groundTop that was not set otherwise (no terrain is generated). */
    protected int groundTop = Integer.MIN_VALUE;
    protected BlockState ground;
    protected GameRules gameRules = new GameRules();
    protected Scoreboard scoreboard = new Scoreboard();
    protected RegistryAccess registryAccess = new RegistryAccess.ImmutableRegistryAccess(List.of());
    protected Holder<Biome> biome = Holder.m_205709_(new Biome(true, 0.8F, 0.4F));
    private final WorldBorder worldBorder = new WorldBorder();
    @Nullable private DamageSources damageSources;

    protected Level() { this(f_46428_, false); }

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) { this.dimension = dimension; this.f_46443_ = isClientSide; }

    // ---------------------------------------------------------------- identity, time, rules

    public ResourceKey<Level> m_46472_() { return dimension; } // dimension()
    @Override public boolean m_5776_() { return f_46443_; } // isClientSide()
    @Override public RandomSource m_213780_() { return f_46441_; } // getRandom()
    @Override @Nullable public MinecraftServer m_7654_() { return null; } // getServer()
    @Override public RegistryAccess m_9598_() { return registryAccess; } // registryAccess()
    public GameRules m_46469_() { return gameRules; } // getGameRules()
    public Scoreboard m_6188_() { return scoreboard; } // getScoreboard()
    public WorldBorder m_6857_() { return worldBorder; } // getWorldBorder()
    public BlockPos m_220360_() { return sharedSpawnPos; } // getSharedSpawnPos()
    public long m_46467_() { return gameTime; } // getGameTime()
    public long m_46468_() { return dayTime; } // getDayTime()
    public boolean m_46461_() { return m_7445_() < 4; } // isDay()
    public boolean m_46462_() { return !m_46461_(); } // isNight()
    public boolean m_46471_() { return raining; } // isRaining()
    public boolean m_46470_() { return thundering; } // isThundering()
    public boolean m_46758_(BlockPos pos) { return raining && m_45527_(pos) && m_204166_(pos).m_203334_().m_264473_(); } // isRainingAt(BlockPos)
    /**
     * Difficulty is always NORMAL here; Minecraft reads it from the level's settings.
     */
    @Override public Difficulty m_46791_() { return Difficulty.NORMAL; } // getDifficulty()
    /**
     * Chunk inhabited time is always 0 and moon brightness 1 here; Minecraft takes both from the
     * chunk and the moon phase.
     */
    @Override public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(m_46791_(), m_46468_(), 0L, 1.0F); } // getCurrentDifficultyAt(BlockPos)

    public DamageSources m_269111_() { // damageSources()
        if (damageSources == null) damageSources = new DamageSources(m_9598_());
        return damageSources;
    }

    /** How much the sky has darkened (0 at noon, 11 at midnight), from the time of day. */
    @Override public int m_7445_() { // getSkyDarken()
        double d0 = (dayTime / 24000.0 - 0.25) - Math.floor(dayTime / 24000.0 - 0.25);
        double d1 = 0.5 - Math.cos(d0 * Math.PI) / 2.0;
        float timeOfDay = (float) (d0 * 2.0 + d1) / 3.0F;
        float f = 1.0F - ((float) Math.cos(timeOfDay * (Math.PI * 2)) * 2.0F + 0.5F);
        f = Math.max(0.0F, Math.min(1.0F, f));
        if (raining) f = 1.0F - (1.0F - f) * (thundering ? 0.5F : 0.7F);
        return (int) (f * 11.0F);
    }

    // ---------------------------------------------------------------- blocks

    @Override public int m_141928_() { return 384; } // getHeight()
    @Override public int m_141937_() { return -64; } // getMinBuildHeight()
    public boolean m_151570_(BlockPos pos) { return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_(); } // isOutsideBuildHeight(BlockPos)
    /**
     * Any in-height position inside the border counts as loaded; Minecraft asks whether its chunk
     * is loaded.
     */
    public boolean m_46749_(BlockPos pos) { return !m_151570_(pos) && worldBorder.m_61937_(pos); } // isLoaded(BlockPos)
    @Override public boolean m_46805_(BlockPos pos) { return m_46749_(pos); } // hasChunkAt(BlockPos)

    @Override public BlockState m_8055_(BlockPos pos) { // getBlockState(BlockPos)
        BlockState set = blocks.get(pos);
        return set != null ? set : pos.m_123342_() <= groundTop ? ground : AIR;
    }

    /** The host's flat ground (a flat world's layers, or the arena's floor): solid up to top. */
    public void setGround(int top, BlockState block) { groundTop = top; ground = block; }
    @Override public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); } // getFluidState(BlockPos)
    @Override @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); } // getBlockEntity(BlockPos)

    /** Stores the state (air clears the spot) and keeps the block entity in step with the block. */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock(BlockPos, BlockState, int)
        if (m_151570_(pos)) return false;
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_() && pos.m_123342_() > groundTop) blocks.remove(pos); else blocks.put(pos, state);
        long column = columnKey(pos.m_123341_(), pos.m_123343_());
        if (state.m_60795_()) {
            NavigableSet<Integer> ys = columns.get(column);
            if (ys != null) { ys.remove(pos.m_123342_()); if (ys.isEmpty()) columns.remove(column); }
        } else columns.computeIfAbsent(column, k -> new TreeSet<>()).add(pos.m_123342_());
        if (state.m_60791_() > 0) lightSources.add(pos); else lightSources.remove(pos);
        if (state.m_60823_()) randomTickers.add(pos); else randomTickers.remove(pos);
        if (old.m_60734_() != state.m_60734_()) {
            BlockEntity gone = blockEntities.remove(pos);
            if (gone != null) gone.m_7651_();
            if (state.m_60734_() instanceof EntityBlock eb) {
                BlockEntity be = eb.m_142194_(pos, state);
                if (be != null) { be.m_142339_(this); blockEntities.put(pos, be); }
            }
        } else {
            BlockEntity be = blockEntities.get(pos);
            if (be != null) be.m_155250_(state);
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); } // setBlockAndUpdate(BlockPos, BlockState)
    /** Breaks the block (no drops are spawned here; loot is not simulated for broken blocks). */
    @Override public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker) { return !m_8055_(pos).m_60795_() && m_7731_(pos, AIR, 3); } // destroyBlock(BlockPos, boolean, Entity)

    /**
     * A second tick for the same position and block is queued again; Minecraft keeps only one.
     */
    @Override public void m_186460_(BlockPos pos, Block block, int delay) { scheduledTicks.add(new ScheduledTick(pos.m_7949_(), block, gameTime + delay)); } // scheduleTick(BlockPos, Block, int)

    /**
     * Stand-in helper, called by the server level once per tick: runs due scheduled block ticks,
     * random ticks (randomTickSpeed chances in 4096 per block) and block entity tickers.
     */
    public void tickBlocks() {
        ServerLevel server = (Object) this instanceof ServerLevel sl ? sl : null;
        if (server != null) {
            List<ScheduledTick> due = new ArrayList<>();
            for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext(); ) {
                ScheduledTick t = it.next();
                if (t.time <= gameTime) { due.add(t); it.remove(); }
            }
            for (ScheduledTick t : due) {
                BlockState s = m_8055_(t.pos);
                if (s.m_60713_(t.block)) s.m_222963_(server, t.pos, f_46441_);
            }
            int speed = gameRules.m_46215_(GameRules.f_46143_);
            for (BlockPos p : new ArrayList<>(randomTickers)) {
                if (f_46441_.m_188503_(4096) < speed) {
                    BlockState s = m_8055_(p);
                    if (s.m_60823_()) s.m_222972_(server, p, f_46441_);
                }
            }
        }
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) tickBlockEntity(be);
    }

    private <T extends BlockEntity> void tickBlockEntity(T be) {
        if (be.m_58901_() || !(be.m_58900_().m_60734_() instanceof EntityBlock eb)) return;
        @SuppressWarnings("unchecked")
        BlockEntityTicker<T> ticker = eb.m_142354_(this, be.m_58900_(), (net.minecraft.world.level.block.entity.BlockEntityType<T>) be.m_58903_());
        if (ticker != null) ticker.m_155252_(this, be.m_58899_(), be.m_58900_(), be);
    }

    @Override public int m_6924_(Heightmap.Types type, int x, int z) { // getHeight(Heightmap.Types, int, int)
        NavigableSet<Integer> ys = columns.get(columnKey(x, z));
        if (ys != null) for (int y : ys.descendingSet()) if (y > groundTop && type.m_64299_().test(m_8055_(new BlockPos(x, y, z)))) return y + 1;
        if (groundTop != Integer.MIN_VALUE && type.m_64299_().test(ground)) return groundTop + 1;
        if (ys != null) for (int y : ys.descendingSet()) if (type.m_64299_().test(m_8055_(new BlockPos(x, y, z)))) return y + 1;
        return m_141937_();
    }

    /**
     * Status and load are ignored and a chunk is always returned, unlike Minecraft, which can
     * return null when load is false.
     */
    @Override public ChunkAccess m_6522_(int x, int z, ChunkStatus status, boolean load) { return chunks.computeIfAbsent(new ChunkPos(x, z), ChunkAccess::new); } // getChunk(int, int, ChunkStatus, boolean)
    /**
     * One biome serves every position, unlike Minecraft.
     */
    @Override public Holder<Biome> m_204166_(BlockPos pos) { return biome; } // getBiome(BlockPos)

    // ---------------------------------------------------------------- light

    /** True when no block that stops light stands above the position. */
    @Override public boolean m_45527_(BlockPos pos) { // canSeeSky(BlockPos)
        if (pos.m_123342_() < groundTop) return false;
        NavigableSet<Integer> ys = columns.get(columnKey(pos.m_123341_(), pos.m_123343_()));
        if (ys != null) for (int y : ys.tailSet(pos.m_123342_(), false)) if (m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60815_()) return false;
        return true;
    }

    /** Sky light is 15 under open sky, else 0; block light falls off by one per block from each light source. */
    @Override public int m_45517_(LightLayer layer, BlockPos pos) { // getBrightness(LightLayer, BlockPos)
        // Solid blocks do not stop block light here, unlike Minecraft.
        if (layer == LightLayer.SKY) return m_45527_(pos) ? 15 : 0;
        int best = 0;
        for (BlockPos src : lightSources) {
            int d = Math.abs(src.m_123341_() - pos.m_123341_()) + Math.abs(src.m_123342_() - pos.m_123342_()) + Math.abs(src.m_123343_() - pos.m_123343_());
            best = Math.max(best, m_8055_(src).m_60791_() - d);
        }
        return best;
    }

    @Override public int m_46803_(BlockPos pos) { return Math.max(m_45517_(LightLayer.BLOCK, pos), m_45517_(LightLayer.SKY, pos) - m_7445_()); } // getMaxLocalRawBrightness(BlockPos)

    // ---------------------------------------------------------------- collision

    @Override public boolean m_45756_(@Nullable Entity entity, AABB box) { // noCollision(Entity, AABB)
        for (BlockPos p : BlockPos.m_121976_((int) Math.floor(box.f_82288_), (int) Math.floor(box.f_82289_), (int) Math.floor(box.f_82290_),
                (int) Math.floor(box.f_82291_), (int) Math.floor(box.f_82292_), (int) Math.floor(box.f_82293_))) {
            BlockState s = m_8055_(p);
            if (s.m_60795_()) continue;
            for (AABB part : s.m_60812_(this, p).m_83299_())
                if (part.m_82386_(p.m_123341_(), p.m_123342_(), p.m_123343_()).m_82381_(box)) return false;
        }
        return true;
    }

    @Override public boolean m_46855_(AABB box) { // containsAnyLiquid(AABB)
        for (BlockPos p : BlockPos.m_121976_((int) Math.floor(box.f_82288_), (int) Math.floor(box.f_82289_), (int) Math.floor(box.f_82290_),
                (int) Math.ceil(box.f_82291_) - 1, (int) Math.ceil(box.f_82292_) - 1, (int) Math.ceil(box.f_82293_) - 1))
            if (!m_6425_(p).m_76178_()) return true;
        return false;
    }

    // ---------------------------------------------------------------- entities

    /** The live entities (removed ones are dropped from the list here). */
    protected List<Entity> liveEntities() {
        entities.removeIf(Entity::m_213877_);
        return new ArrayList<>(entities);
    }

    @Override public boolean m_7967_(Entity entity) { // addFreshEntity(Entity)
        if (entity.m_213877_() || entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }

    @Nullable public Entity m_6815_(int id) { // getEntity(int)
        for (Entity e : liveEntities()) if (e.m_19879_() == id) return e;
        return null;
    }

    @Override public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) { // getEntitiesOfClass(Class, AABB, Predicate)
        List<T> out = new ArrayList<>();
        for (Entity e : liveEntities()) if (type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    @Override public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) { // getEntities(Entity, AABB, Predicate)
        List<Entity> out = new ArrayList<>();
        for (Entity e : liveEntities()) if (e != except && e.m_20191_().m_82381_(box) && filter.test(e)) out.add(e);
        return out;
    }

    @Override public List<? extends Player> m_6907_() { // players()
        List<Player> out = new ArrayList<>();
        for (Entity e : liveEntities()) if (e instanceof Player p) out.add(p);
        return out;
    }

    @Nullable public Player m_46003_(UUID id) { // getPlayerByUUID(UUID)
        for (Player p : m_6907_()) if (p.m_20148_().equals(id)) return p;
        return null;
    }

    // ---------------------------------------------------------------- effects

    /** Sound output is not rebuilt: the call is accepted and nothing is played. */
    @Override public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound(Player, BlockPos, SoundEvent, SoundSource, float, float)
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {} // playSound(Player, double, double, double, SoundEvent, SoundSource, float, float)
    /** Particles are not rendered here: the call is accepted and nothing is drawn. */
    @Override public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {} // addParticle(...)

    /**
     * An explosion: hurts and pushes the entities within twice the radius (vanilla's falloff,
     * full exposure). Blocks are only broken when the interaction is not NONE.
     */
    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) { // explode(Entity, double, double, double, float, ExplosionInteraction)
        Explosion explosion = new Explosion(this, source, x, y, z, radius);
        if (f_46443_) return explosion;
        Vec3 center = new Vec3(x, y, z);
        double reach = radius * 2.0;
        AABB area = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        DamageSource damage = explosionDamage(source);
        for (Entity e : m_6249_(source, area, Entity::m_6084_)) { // all but the one that set it off
            double dist = Math.sqrt(e.m_20182_().m_82557_(center)) / reach;
            if (dist > 1.0) continue;
            double impact = 1.0 - dist;
            e.m_6469_(damage, (float) ((int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0)));
            Vec3 push = e.m_20182_().m_82546_(center);
            if (push.m_82556_() > 1.0E-8) e.m_20256_(e.m_20184_().m_82549_(push.m_82541_().m_82490_(impact)));
        }
        // Blocks within the radius whose resistance is below four times it vanish without drops;
        // Minecraft casts fading rays and can drop loot.
        if (interaction != ExplosionInteraction.NONE) {
            int r = (int) Math.ceil(radius);
            for (BlockPos p : BlockPos.m_121976_((int) x - r, (int) y - r, (int) z - r, (int) x + r, (int) y + r, (int) z + r)) {
                BlockState s = m_8055_(p);
                if (!s.m_60795_() && Vec3.m_82512_(p).m_82554_(center) <= radius && s.m_60734_().m_7325_() < radius * 4 && s.m_60800_(this, p) >= 0) m_7731_(p, AIR, 3);
            }
        }
        return explosion;
    }

    /** The explosion's damage source: the entity that set it off, and as its cause a living one itself or a thrown one's living owner. */
    private DamageSource explosionDamage(@Nullable Entity source) {
        Entity cause = source instanceof net.minecraft.world.entity.projectile.Projectile thrown ? thrown.m_19749_() : source; // getOwner()
        if (!(cause instanceof net.minecraft.world.entity.LivingEntity)) cause = null;
        return m_269111_().explosion(source, cause); // damageSources()
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    // ---------------------------------------------------------------- internals

    private static long columnKey(int x, int z) { return ((long) x << 32) | (z & 0xFFFFFFFFL); }

    private record ScheduledTick(BlockPos pos, Block block, long time) {}
}
