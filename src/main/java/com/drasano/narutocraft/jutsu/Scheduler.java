package com.drasano.narutocraft.jutsu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.LoggerFactory;

/**
 * Tiny server-side tick scheduler used to time jutsu sequences without blocking anything:
 * delayed callbacks ({@link #later}), repeating callbacks ({@link #repeat}), and self-expiring
 * temporary entities ({@link #expire}). Ticks once per level per server tick (level-typed tasks
 * are dimension-gated, so overworld tasks never fire a second time on the Nether pass), and all
 * state clears on server stop.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class Scheduler {
    /**
     * A queued callback. {@code remaining[0]} > 1 means it re-arms {@code interval} ticks after
     * each run (repeater style); {@code runAt} grows with each re-arm.
     */
    private record Task(
            ResourceKey<Level> dimension,
            long runAt,
            int interval,
            int[] remaining,
            Consumer<ServerLevel> action) {}

    /** An entity to sweep out of the world once {@code expiresAt} passes. */
    private record TempEntity(ResourceKey<Level> dimension, UUID id, long expiresAt) {}

    private static final List<Task> TASKS = new ArrayList<>();
    /**
     * New tasks land here and merge at the start of the next level tick, so an action that
     * schedules more work never modifies {@link #TASKS} while it is being iterated.
     */
    private static final List<Task> PENDING = new ArrayList<>();
    private static final List<TempEntity> TEMP_ENTITIES = new ArrayList<>();

    private Scheduler() {}

    /** Runs {@code action} once, {@code delayTicks} from now (in the caster's dimension). */
    public static void later(ServerLevel level, int delayTicks, Consumer<ServerLevel> action) {
        // The delay is clamped to at least one tick, so a zero or negative delay still waits for
        // the next level tick instead of running during the current one; the task only becomes
        // visible after PENDING is merged anyway.
        PENDING.add(new Task(level.m_46472_(), level.m_46467_() + Math.max(1, delayTicks), 0, new int[] {1}, action));
    }

    /** Runs {@code action} {@code times} times, every {@code intervalTicks}. */
    public static void repeat(ServerLevel level, int intervalTicks, int times, Consumer<ServerLevel> action) {
        // Unlike later, the first run is not clamped: an interval of zero or less makes the task
        // due at once and, after each run, due again on every following tick. A times value of
        // zero or less still runs once, because the count is only checked after the first run.
        PENDING.add(
                new Task(level.m_46472_(), level.m_46467_() + intervalTicks, intervalTicks, new int[] {times}, action));
    }

    /** Deletes {@code entity} after {@code ticks} with a puff of particles. */
    public static void expire(Entity entity, int ticks) {
        // Dimension and expiry are captured now from the entity's current level; if the entity
        // later changes dimension, the sweep looks for it only in the original one and the record
        // stays until expiry in that level.
        TEMP_ENTITIES.add(
                new TempEntity(entity.m_9236_().m_46472_(), entity.m_20148_(), entity.m_9236_().m_46467_() + ticks));
    }

    /**
     * Runs {@code action} now on behalf of {@code owner}. Like a task, a throwing action is logged
     * instead of escaping into the caller's event, and counts as false.
     */
    public static boolean asOwner(LivingEntity owner, BooleanSupplier action) {
        try {
            return action.getAsBoolean();
        } catch (RuntimeException e) {
            LoggerFactory.getLogger("narutocraft").warn("Jutsu task for {} failed", owner.m_5446_().getString(), e);
            return false;
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only the END phase on a server level does work, so each dimension processes its own
        // tasks exactly once per server tick.
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)) {
            return;
        }
        if (!PENDING.isEmpty()) {
            TASKS.addAll(PENDING);
            PENDING.clear();
        }
        long now = level.m_46467_();
        Iterator<Task> it = TASKS.iterator();
        List<Task> rescheduled = new ArrayList<>();
        while (it.hasNext()) {
            Task task = it.next();
            // Dimensions are compared by reference, relying on level keys being shared instances.
            // Tasks for other dimensions or not yet due stay queued untouched.
            if (task.dimension() != level.m_46472_() || now < task.runAt()) {
                continue;
            }
            // Remove before running so a throwing action cannot leave the task to fire again next tick.
            it.remove();
            try {
                task.action().accept(level);
            } catch (RuntimeException e) {
                LoggerFactory.getLogger("narutocraft").warn("Jutsu task failed", e);
                // don't reschedule a task that throws — it would fail the same way every tick
                continue;
            }
            // The counter array is shared with the re-armed copy, so the remaining count carries
            // over even though a new record is built. Example: times 3 runs at +i, +2i, +3i, then
            // drops.
            if (--task.remaining()[0] > 0) {
                // Re-armed copies collect in a side list because adding to TASKS here would break
                // the iterator.
                rescheduled.add(new Task(
                        task.dimension(), now + task.interval(), task.interval(), task.remaining(), task.action()));
            }
        }
        TASKS.addAll(rescheduled);

        Iterator<TempEntity> tempIt = TEMP_ENTITIES.iterator();
        while (tempIt.hasNext()) {
            TempEntity temp = tempIt.next();
            // Removal happens whether or not the entity is still found, so an entity that unloaded
            // or died before expiry is simply forgotten.
            if (temp.dimension() == level.m_46472_() && now >= temp.expiresAt()) {
                tempIt.remove();
                Entity entity = level.m_8791_(temp.id());
                // Only a live entity gets the particle puff and is discarded; a dead one is left
                // to the game.
                if (entity != null && entity.m_6084_()) {
                    level.m_8767_(
                            ParticleTypes.f_123796_,
                            entity.m_20185_(),
                            entity.m_20186_() + entity.m_20206_() / 2,
                            entity.m_20189_(),
                            20,
                            0.4,
                            0.5,
                            0.4,
                            0.03);
                    entity.m_146870_();
                }
            }
        }
    }

    /** Wipes every pending task and tracked entity when a server session ends. */
    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        // The lists are static and outlive a single server session, so clearing them keeps
        // callbacks holding old levels and entities from firing in the next world.
        TASKS.clear();
        PENDING.clear();
        TEMP_ENTITIES.clear();
    }
}
