// Stand-in for net.minecraftforge.event.entity.living.LivingHurtEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event.entity.living;

public class LivingHurtEvent {
}
