// Stand-in for net.minecraftforge.event.entity.living.LivingAttackEvent (Forge 47): an entity is about to be attacked; cancel to ignore the attack.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingAttackEvent extends LivingEvent {
    private final DamageSource source;
    private final float amount;

    public LivingAttackEvent(LivingEntity entity, DamageSource source, float amount) { super(entity); this.source = source; this.amount = amount; }

    public DamageSource getSource() { return source; }
    public float getAmount() { return amount; }
}
