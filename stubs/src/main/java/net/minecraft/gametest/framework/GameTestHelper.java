// Stand-in for net.minecraft.gametest.framework.GameTestHelper (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.gametest.framework;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

/**
 * A test's view of its arena: a level plus the arena's origin. The state a runner drives is kept
 * in plain public fields: the current tick, tasks scheduled at a tick, per-tick checks, the
 * success condition, the success flag and the first failure.
 */
public class GameTestHelper {
    /** A task to run once the test's tick count reaches {@code dueTick}. */
    public record Scheduled(long dueTick, Runnable task) {}

    public final ServerLevel level;
    public final BlockPos origin;
    public long tick;
    public final List<Scheduled> scheduled = new ArrayList<>();
    public final List<Runnable> eachTick = new ArrayList<>();
    public final List<Runnable> successWhen = new ArrayList<>();
    public boolean succeeded;
    public Throwable failure;

    public GameTestHelper(ServerLevel level, BlockPos origin) { this.level = level; this.origin = origin; }

    public ServerLevel m_177100_() { return level; } // getLevel()
    /**
     * Both this and absoluteVec below only add the origin; the real helper also turns positions by
     * the test structure's rotation.
     */
    public BlockPos m_177449_(BlockPos relative) { return origin.m_7918_(relative.m_123341_(), relative.m_123342_(), relative.m_123343_()); } // absolutePos(BlockPos)
    public Vec3 m_177227_(Vec3 relative) { return relative.m_82520_(origin.m_123341_(), origin.m_123342_(), origin.m_123343_()); } // absoluteVec(Vec3)

    public void m_177107_(int x, int y, int z, Block block) { // setBlock(int, int, int, Block)
        level.m_7731_(m_177449_(new BlockPos(x, y, z)), block.m_49966_(), 3);
    }

    public <E extends Entity> E m_177168_(EntityType<E> type, int x, int y, int z) { // spawn(EntityType, int, int, int)
        Vec3 at = m_177227_(Vec3.m_82539_(new BlockPos(x, y, z)));
        E entity = type.m_20615_(level);
        if (entity == null) throw new GameTestAssertException("could not create " + type);
        entity.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, 0F, 0F);
        if (entity instanceof Mob mob) mob.m_21530_();
        level.m_7967_(entity);
        return entity;
    }

    public void m_177306_(long delay, Runnable task) { scheduled.add(new Scheduled(tick + delay, task)); } // runAfterDelay(long, Runnable)
    public void m_177423_(Runnable check) { eachTick.add(check); } // onEachTick(Runnable)
    public void m_177361_(Runnable check) { successWhen.add(check); } // succeedWhen(Runnable)
    public void m_177412_() { succeeded = true; } // succeed()
}
