// Stand-in for net.minecraftforge.event.entity.EntityAttributeCreationEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event.entity;

public class EntityAttributeCreationEvent {
}
