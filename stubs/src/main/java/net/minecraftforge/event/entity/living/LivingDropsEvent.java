// Stand-in for net.minecraftforge.event.entity.living.LivingDropsEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event.entity.living;

public class LivingDropsEvent {
}
