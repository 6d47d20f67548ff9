package com.drasano.narutocraft.jutsu.parts;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Callback a {@link Delivery} invokes for every entity its hitbox catches. The composer points it
 * at the payload, and folds in any {@link Twist} scaling, before handing it over — so deliveries
 * never need to know about payloads or twists.
 */
@FunctionalInterface
public interface Hits {
    /**
     * from is the origin of the hit, used by payloads such as knockback for direction.
     */
    void land(LivingEntity victim, Vec3 from);
}
