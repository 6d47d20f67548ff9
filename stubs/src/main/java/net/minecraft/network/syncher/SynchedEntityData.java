// Stand-in for net.minecraft.network.syncher.SynchedEntityData (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

/** An entity's synced values by accessor id; ids are numbered per class, after those of its superclasses. */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ENTITY_ID_POOL = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> items = new HashMap<>();
    private boolean isDirty;

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) { // defineId(Class,EntityDataSerializer)
        int id;
        if (ENTITY_ID_POOL.containsKey(clazz)) id = ENTITY_ID_POOL.get(clazz) + 1;
        else {
            int base = 0;
            for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) if (ENTITY_ID_POOL.containsKey(c)) { base = ENTITY_ID_POOL.get(c) + 1; break; }
            // Minecraft adds no such offset and rejects ids above 254.
            id = base + 32; // leave room for the ids of the vanilla entity classes
        }
        ENTITY_ID_POOL.put(clazz, id);
        return serializer.m_135021_(id);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { // define(EntityDataAccessor,Object)
        if (items.containsKey(key.m_135015_())) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
        items.put(key.m_135015_(), value);
    }
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { // get(EntityDataAccessor)
        if (!items.containsKey(key.m_135015_())) throw new IllegalArgumentException("Could not find data item for entity " + entity + ": " + key);
        return (T) items.get(key.m_135015_());
    }
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { // set(EntityDataAccessor,Object)
        Object old = m_135370_(key);
        // Unlike Minecraft, the entity is not told of the change.
        if (!java.util.Objects.equals(old, value)) { items.put(key.m_135015_(), value); isDirty = true; }
    }
}
