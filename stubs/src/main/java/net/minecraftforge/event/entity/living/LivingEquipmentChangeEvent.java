// Stand-in for net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event.entity.living;

public class LivingEquipmentChangeEvent {
}
