// Stand-in for net.minecraftforge.event.entity.item.ItemTossEvent (Forge 47): a player tosses an item; cancel to keep it from the world.
package net.minecraftforge.event.entity.item;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityEvent;

public class ItemTossEvent extends EntityEvent {
    private final ItemEntity item;
    private final Player player;

    public ItemTossEvent(ItemEntity item, Player player) { super(item); this.item = item; this.player = player; }

    @Override
    public ItemEntity getEntity() { return item; }
    public Player getPlayer() { return player; }
}
