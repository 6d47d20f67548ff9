// Stand-in for snownee.jade.api.IWailaClientRegistration (the library it belongs to): only what the mod calls.
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

/** What a plug-in's registerClient gets; {@link Recorder} keeps the entity providers registered. */
public interface IWailaClientRegistration {
    void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> entityClass);

    /** One registration: the provider and the entity class it serves (and its subclasses). */
    record EntityProvider(IEntityComponentProvider provider, Class<? extends Entity> entityClass) {}

    /** A registration that keeps every entity provider in order. */
    final class Recorder implements IWailaClientRegistration {
        public final List<EntityProvider> entityProviders = new ArrayList<>();
        @Override public void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> entityClass) { entityProviders.add(new EntityProvider(provider, entityClass)); }
    }
}
