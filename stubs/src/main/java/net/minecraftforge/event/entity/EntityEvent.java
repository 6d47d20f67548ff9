// Stand-in for net.minecraftforge.event.entity.EntityEvent (Forge 47): an event about one entity.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event {
    private final Entity entity;

    public EntityEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }

    /** The entity's size is being (re)computed for a pose; listeners may change the eye height. */
    public static class Size extends EntityEvent {
        private final Pose pose;
        private float newEyeHeight;

        /**
         * Forge's Size also carries the old and new dimensions.
         */
        public Size(Entity entity, Pose pose, float eyeHeight) { super(entity); this.pose = pose; this.newEyeHeight = eyeHeight; }

        public Pose getPose() { return pose; }
        public float getNewEyeHeight() { return newEyeHeight; }
        public void setNewEyeHeight(float newEyeHeight) { this.newEyeHeight = newEyeHeight; }
    }
}
