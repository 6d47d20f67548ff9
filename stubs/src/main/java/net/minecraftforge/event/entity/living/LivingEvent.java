// Stand-in for net.minecraftforge.event.entity.living.LivingEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event.entity.living;

public class LivingEvent {
}
