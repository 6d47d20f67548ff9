// Stand-in for net.minecraftforge.event.entity.living.LivingEvent (Forge 47): an event about one living entity.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
    private final LivingEntity livingEntity;

    public LivingEvent(LivingEntity entity) { super(entity); this.livingEntity = entity; }

    @Override
    public LivingEntity getEntity() { return livingEntity; }

    /** Posted each tick of a living entity. */
    public static class LivingTickEvent extends LivingEvent {
        public LivingTickEvent(LivingEntity e) { super(e); }
    }

    /** Posted when a living entity jumps. */
    public static class LivingJumpEvent extends LivingEvent {
        public LivingJumpEvent(LivingEntity e) { super(e); }
    }
}
