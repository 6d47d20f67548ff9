// Stand-in for net.minecraftforge.event.entity.living.LivingDamageEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event.entity.living;

public class LivingDamageEvent {
}
