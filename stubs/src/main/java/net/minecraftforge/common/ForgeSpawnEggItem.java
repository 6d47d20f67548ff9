// Stand-in for net.minecraftforge.common.ForgeSpawnEggItem (Forge 47): a spawn egg item (the mod only registers them; using one is not rebuilt).
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        // The entity type and colours are ignored here; Forge's egg keeps them for spawning and
        // tinting.
        super(props);
    }
}
