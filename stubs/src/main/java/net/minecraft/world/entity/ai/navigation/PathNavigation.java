// Stand-in for net.minecraft.world.entity.ai.navigation.PathNavigation (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Walks a mob in a straight line toward a point or an entity (no path search in this world). */
public class PathNavigation {
    protected final Mob f_26494_; // mob
    @Nullable private Vec3 target;
    @Nullable private Entity followed;
    private double speedModifier;

    public PathNavigation(Mob mob) { this.f_26494_ = mob; }

    /**
     * Always true here; the game returns false when it can make no path to the point.
     */
    public boolean m_26519_(double x, double y, double z, double speed) { target = new Vec3(x, y, z); followed = null; speedModifier = speed; return true; } // moveTo(double,double,double,double)
    public boolean m_5624_(Entity entity, double speed) { followed = entity; target = entity.m_20182_(); speedModifier = speed; return true; } // moveTo(Entity,double)
    public boolean m_26572_() { return target == null; } // isDone()
    public void m_26573_() { target = null; followed = null; } // stop()

    public void m_7638_() { // tick()
        if (followed != null) {
            if (!followed.m_6084_()) { m_26573_(); return; }
            target = followed.m_20182_();
        }
        if (target == null) return;
        double dx = target.f_82479_ - f_26494_.m_20185_(), dz = target.f_82481_ - f_26494_.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        double reach = followed != null ? (f_26494_.m_20205_() + followed.m_20205_()) / 2.0 + 0.5 : 0.5;
        if (dist <= reach) { if (followed == null) target = null; return; }
        double step = Math.min(dist - reach + 0.05, f_26494_.m_21133_(Attributes.f_22279_) * speedModifier * 0.45);
        Vec3 v = f_26494_.m_20184_();
        f_26494_.m_20334_(dx / dist * step, v.f_82480_, dz / dist * step);
        f_26494_.m_146922_((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f);
        if (target.f_82480_ > f_26494_.m_20186_() + 0.6 && f_26494_.m_20096_()) f_26494_.m_6862_(true);
    }
}
