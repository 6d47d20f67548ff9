// Stand-in for net.minecraftforge.event.entity.living.LivingDeathEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event.entity.living;

public class LivingDeathEvent {
}
