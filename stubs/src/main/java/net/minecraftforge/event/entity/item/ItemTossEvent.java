// Stand-in for net.minecraftforge.event.entity.item.ItemTossEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.event.entity.item;

public class ItemTossEvent {
}
