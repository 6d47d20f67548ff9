// Stand-in for net.minecraft.world.item.SpawnEggItem (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class SpawnEggItem extends Item {
    @Nullable private final EntityType<? extends Mob> defaultType;
    private final int backgroundColor, highlightColor;

    /**
     * Unlike vanilla's egg, using this one spawns no mob.
     */
    public SpawnEggItem(@Nullable EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.defaultType = type; this.backgroundColor = backgroundColor; this.highlightColor = highlightColor;
    }
}
