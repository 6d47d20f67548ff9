// Stand-in for net.minecraft.world.entity.EntityDimensions (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityDimensions {
    public final float f_20377_; // width
    public final float f_20378_; // height
    public final boolean f_20379_; // fixed

    public EntityDimensions(float width, float height, boolean fixed) { this.f_20377_ = width; this.f_20378_ = height; this.f_20379_ = fixed; }
    public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height, false); } // scalable(float,float)
    public AABB m_20393_(Vec3 pos) { // makeBoundingBox(Vec3)
        double r = f_20377_ / 2.0;
        return new AABB(pos.f_82479_ - r, pos.f_82480_, pos.f_82481_ - r, pos.f_82479_ + r, pos.f_82480_ + f_20378_, pos.f_82481_ + r);
    }
}
