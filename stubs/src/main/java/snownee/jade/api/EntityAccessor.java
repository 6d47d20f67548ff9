// Stand-in for snownee.jade.api.EntityAccessor (the library it belongs to): only what the mod calls.
package snownee.jade.api;

import net.minecraft.world.entity.Entity;

/** The entity being looked at. A lambda returning the entity makes one. */
public interface EntityAccessor {
    Entity getEntity();
}
