// Stand-in for net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent (Forge 47): an equipment slot of a living entity changed.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class LivingEquipmentChangeEvent extends LivingEvent {
    private final EquipmentSlot slot;
    private final ItemStack from;
    private final ItemStack to;

    public LivingEquipmentChangeEvent(LivingEntity entity, EquipmentSlot slot, ItemStack from, ItemStack to) { super(entity); this.slot = slot; this.from = from; this.to = to; }

    public EquipmentSlot getSlot() { return slot; }
    public ItemStack getFrom() { return from; }
    public ItemStack getTo() { return to; }
}
