// Stand-in for net.minecraftforge.event.entity.player.PlayerContainerEvent (Forge 47): a player's open container menu.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class PlayerContainerEvent extends PlayerEvent {
    private final AbstractContainerMenu container;

    public PlayerContainerEvent(Player player, AbstractContainerMenu container) { super(player); this.container = container; }

    public AbstractContainerMenu getContainer() { return container; }

    /** The player closed the menu. */
    public static class Close extends PlayerContainerEvent {
        /**
         * Only Close is declared here; Forge also has an Open subclass.
         */
        public Close(Player player, AbstractContainerMenu container) { super(player, container); }
    }
}
