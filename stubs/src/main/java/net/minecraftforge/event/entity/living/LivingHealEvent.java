// Stand-in for net.minecraftforge.event.entity.living.LivingHealEvent (Forge 47): a living entity is about to heal; cancel to prevent it.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingHealEvent extends LivingEvent {
    /**
     * Forge also offers setAmount; here the amount is fixed.
     */
    private final float amount;

    public LivingHealEvent(LivingEntity entity, float amount) { super(entity); this.amount = amount; }

    public float getAmount() { return amount; }
}
