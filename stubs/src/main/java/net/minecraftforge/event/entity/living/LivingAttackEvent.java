// Stand-in for net.minecraftforge.event.entity.living.LivingAttackEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event.entity.living;

public class LivingAttackEvent {
}
