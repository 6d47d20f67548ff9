// Stand-in for net.minecraftforge.event.entity.living.LivingDeathEvent (Forge 47): a living entity dies; cancel to keep it alive.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingDeathEvent extends LivingEvent {
    private final DamageSource source;

    public LivingDeathEvent(LivingEntity entity, DamageSource source) { super(entity); this.source = source; }

    public DamageSource getSource() { return source; }
}
