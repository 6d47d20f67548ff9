// Stand-in for net.minecraftforge.event.entity.player.PlayerEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event.entity.player;

public class PlayerEvent {
}
