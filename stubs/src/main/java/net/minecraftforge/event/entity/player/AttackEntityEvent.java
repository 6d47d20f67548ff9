// Stand-in for net.minecraftforge.event.entity.player.AttackEntityEvent (Forge 47): a player attacks an entity; cancel to stop the attack.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class AttackEntityEvent extends PlayerEvent {
    private final Entity target;

    public AttackEntityEvent(Player player, Entity target) { super(player); this.target = target; }

    public Entity getTarget() { return target; }
}
