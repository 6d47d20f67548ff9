// Stand-in for net.minecraftforge.event.entity.player.AttackEntityEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event.entity.player;

public class AttackEntityEvent {
}
