// Stand-in for net.minecraft.world.entity.projectile.ProjectileUtil (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {}

    /** What {@code e} runs into this tick along its motion: the first entity passing {@code filter}, else the block hit (or a miss). */
    public static HitResult m_278158_(Entity e, Predicate<Entity> filter) { // getHitResultOnMoveVector(Entity,Predicate)
        Vec3 v = e.m_20184_();
        Vec3 from = e.m_20182_(), to = from.m_82549_(v);
        HitResult block = e.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, e));
        if (block.m_6662_() != HitResult.Type.MISS) to = block.m_82450_();
        EntityHitResult hit = find(e, from, to, e.m_20191_().m_82369_(v).m_82400_(1.0), filter, Double.MAX_VALUE, 0.3);
        return hit != null ? hit : block;
    }

    /** The nearest entity in {@code box} (other than {@code shooter}) whose box the segment from-to crosses, within {@code maxDistSqr}. */
    @Nullable
    public static EntityHitResult m_37287_(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistSqr) { // getEntityHitResult(Entity,Vec3,Vec3,AABB,Predicate,double)
        // Boxes are not grown by each entity's pick radius here, unlike Minecraft; the result
        // matches only where that radius is zero.
        return find(shooter, from, to, box, filter, maxDistSqr, 0.0);
    }

    @Nullable
    private static EntityHitResult find(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistSqr, double margin) {
        double best = maxDistSqr;
        Entity found = null;
        Vec3 at = null;
        for (Entity e : shooter.m_9236_().m_6249_(shooter, box, filter)) {
            AABB bb = e.m_20191_().m_82400_(margin);
            if (bb.m_82390_(from)) {
                if (best >= 0.0) { found = e; at = from; best = 0.0; }
                continue;
            }
            Optional<Vec3> clip = bb.m_82371_(from, to);
            if (clip.isEmpty()) continue;
            double d = from.m_82557_(clip.get());
            if (d < best) { found = e; at = clip.get(); best = d; }
        }
        return found == null ? null : new EntityHitResult(found, at);
    }
}
