// Stand-in for net.minecraftforge.event.entity.EntityEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event.entity;

public class EntityEvent {
}
