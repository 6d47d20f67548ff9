// Stand-in for net.minecraftforge.event.entity.living.LivingDropsEvent (Forge 47): the item entities a dead entity will drop; the list can be edited, cancel to drop nothing.
package net.minecraftforge.event.entity.living;

import java.util.Collection;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;

public class LivingDropsEvent extends LivingEvent {
    private final DamageSource source;
    private final Collection<ItemEntity> drops;

    /**
     * Unlike Forge, looting level and recentlyHit are dropped.
     */
    public LivingDropsEvent(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, int lootingLevel, boolean recentlyHit) { super(entity); this.source = source; this.drops = drops; }

    public DamageSource getSource() { return source; }
    public Collection<ItemEntity> getDrops() { return drops; }
}
