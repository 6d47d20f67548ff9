// Stand-in for net.minecraftforge.event.entity.player.PlayerEvent (Forge 47): events about one player.
package net.minecraftforge.event.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.jetbrains.annotations.Nullable;

public class PlayerEvent extends LivingEvent {
    private final Player player;

    public PlayerEvent(Player player) { super(player); this.player = player; }

    @Override
    public Player getEntity() { return player; }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player player) { super(player); }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(Player player) { super(player); }
    }

    public static class PlayerRespawnEvent extends PlayerEvent {
        private final boolean endConquered;

        public PlayerRespawnEvent(Player player, boolean endConquered) { super(player); this.endConquered = endConquered; }

        public boolean isEndConquered() { return endConquered; }
    }

    public static class PlayerChangedDimensionEvent extends PlayerEvent {
        private final ResourceKey<Level> fromDim;
        private final ResourceKey<Level> toDim;

        public PlayerChangedDimensionEvent(Player player, ResourceKey<Level> fromDim, ResourceKey<Level> toDim) { super(player); this.fromDim = fromDim; this.toDim = toDim; }

        public ResourceKey<Level> getFrom() { return fromDim; }
        public ResourceKey<Level> getTo() { return toDim; }
    }

    /** The new player object made on respawn or return from the End; getEntity() is the new one. */
    public static class Clone extends PlayerEvent {
        private final Player original;
        private final boolean wasDeath;

        public Clone(Player newPlayer, Player oldPlayer, boolean wasDeath) { super(newPlayer); this.original = oldPlayer; this.wasDeath = wasDeath; }

        public Player getOriginal() { return original; }
        public boolean isWasDeath() { return wasDeath; }
    }

    /** The player took a crafting result: the item made and the grid it was made from. */
    public static class ItemCraftedEvent extends PlayerEvent {
        private final ItemStack crafting;
        private final Container craftMatrix;

        public ItemCraftedEvent(Player player, ItemStack crafting, Container craftMatrix) { super(player); this.crafting = crafting; this.craftMatrix = craftMatrix; }

        public ItemStack getCrafting() { return crafting; }
        public Container getInventory() { return craftMatrix; }
    }

    /** The player starts receiving updates about target. */
    public static class StartTracking extends PlayerEvent {
        private final Entity target;

        public StartTracking(Player player, Entity target) { super(player); this.target = target; }

        public Entity getTarget() { return target; }
    }

    /** The player's display name is being built; listeners may replace it. */
    public static class NameFormat extends PlayerEvent {
        private Component displayname;

        /**
         * Forge's NameFormat also keeps this name apart, readable through getUsername() after
         * listeners replace the display name; this stub keeps it only as the starting display
         * name.
         */
        public NameFormat(Player player, Component username) { super(player); this.displayname = username; }

        public Component getDisplayname() { return displayname; }
        public void setDisplayname(Component displayname) { this.displayname = displayname; }
    }

    /** The player's name in the tab list is being built; null keeps the default. */
    public static class TabListNameFormat extends PlayerEvent {
        @Nullable private Component displayName;

        public TabListNameFormat(Player player) { super(player); }

        @Nullable public Component getDisplayName() { return displayName; }
        public void setDisplayName(@Nullable Component displayName) { this.displayName = displayName; }
    }
}
