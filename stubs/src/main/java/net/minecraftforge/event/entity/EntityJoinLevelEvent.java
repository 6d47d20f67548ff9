// Stand-in for net.minecraftforge.event.entity.EntityJoinLevelEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event.entity;

public class EntityJoinLevelEvent {
}
