// Stand-in for net.minecraftforge.event.entity.SpawnPlacementRegisterEvent (Forge 47): collects natural spawn rules per entity type (MOD bus).
package net.minecraftforge.event.entity;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    public enum Operation { REPLACE }

    /** One entity type's rule. */
    public record Placement<T extends Entity>(SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate) {}

    private final Map<EntityType<?>, Placement<?>> placements;

    /** Rules registered are written into the given map. */
    public SpawnPlacementRegisterEvent(Map<EntityType<?>, Placement<?>> placements) { this.placements = placements; }

    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacements.Type placementType, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // The operation is ignored and each call replaces, unlike Forge's AND and OR operations.
        placements.put(entityType, new Placement<>(placementType, heightmap, predicate));
    }
}
