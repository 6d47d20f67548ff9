// Stand-in for net.minecraftforge.event.entity.living.MobSpawnEvent (Forge 47): a mob being spawned into a level.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.event.entity.EntityEvent;

public class MobSpawnEvent extends EntityEvent {
    private final Mob mob;
    private final ServerLevelAccessor level;

    /**
     * Forge's event also carries the spawn position, which this stub leaves out.
     */
    public MobSpawnEvent(Mob mob, ServerLevelAccessor level) { super(mob); this.mob = mob; this.level = level; }

    @Override
    public Mob getEntity() { return mob; }
    public ServerLevelAccessor getLevel() { return level; }

    /** Posted just before the mob's finalizeSpawn; setSpawnCancelled(true) keeps it out of the level. */
    public static class FinalizeSpawn extends MobSpawnEvent {
        private final MobSpawnType spawnType;
        private boolean spawnCancelled;

        public FinalizeSpawn(Mob mob, ServerLevelAccessor level, MobSpawnType spawnType) { super(mob, level); this.spawnType = spawnType; }

        public MobSpawnType getSpawnType() { return spawnType; }
        public boolean isSpawnCancelled() { return spawnCancelled; }
        public void setSpawnCancelled(boolean cancel) { this.spawnCancelled = cancel; }
    }
}
