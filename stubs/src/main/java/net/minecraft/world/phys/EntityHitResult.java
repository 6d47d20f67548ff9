// Stand-in for net.minecraft.world.phys.EntityHitResult (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity) { this(entity, entity.m_20182_()); }
    public EntityHitResult(Entity entity, Vec3 location) { super(location); this.entity = entity; }

    public Entity m_82443_() { return entity; } // getEntity()
    @Override public Type m_6662_() { return Type.ENTITY; } // getType()
}
