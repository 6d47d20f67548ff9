// Stand-in for net.minecraft.world.entity.projectile.Projectile (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable private UUID ownerUUID;
    @Nullable private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(@Nullable Entity owner) { ownerUUID = owner == null ? null : owner.m_20148_(); cachedOwner = owner; } // setOwner(Entity)
    @Nullable public Entity m_19749_() { // getOwner()
        if (cachedOwner != null && !cachedOwner.m_213877_()) return cachedOwner;
        if (ownerUUID != null && m_9236_() instanceof ServerLevel server) cachedOwner = server.m_8791_(ownerUUID);
        // The game returns null when the UUID is unset or the level is not a server level, but
        // this can return a cached owner that has been removed.
        return cachedOwner;
    }

    /** Launches along (x,y,z) at {@code velocity}, spread by {@code inaccuracy}, and faces that way. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) { // shoot(double,double,double,float,float)
        Vec3 dir = new Vec3(x, y, z).m_82541_().m_82520_(m_217043_().m_216328_(0.0, 0.0172275 * inaccuracy),
                m_217043_().m_216328_(0.0, 0.0172275 * inaccuracy), m_217043_().m_216328_(0.0, 0.0172275 * inaccuracy)).m_82490_(velocity);
        m_20256_(dir);
        double h = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);
        m_146922_((float) (Math.atan2(dir.f_82479_, dir.f_82481_) * 180.0 / Math.PI));
        m_146926_((float) (Math.atan2(dir.f_82480_, h) * 180.0 / Math.PI));
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }
    /** Launches in the direction given by the rotations, adding the shooter's own motion. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) { // shootFromRotation(Entity,float,float,float,float,float)
        float rad = (float) Math.PI / 180.0f;
        float x = -(float) Math.sin(yRot * rad) * (float) Math.cos(xRot * rad);
        float y = -(float) Math.sin((xRot + zOffset) * rad);
        float z = (float) Math.cos(yRot * rad) * (float) Math.cos(xRot * rad);
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 s = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(s.f_82479_, shooter.m_20096_() ? 0.0 : s.f_82480_, s.f_82481_));
    }

    protected boolean m_5603_(Entity target) { // canHitEntity(Entity)
        if (target.m_5833_() || !target.m_6084_() || !target.m_6087_()) return false;
        Entity owner = m_19749_();
        // The game lets a projectile hit its owner once it has left the owner's box, but here the
        // owner is never hit.
        return owner == null || target != owner;
    }
    protected void m_6532_(HitResult result) { // onHit(HitResult)
        if (result.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
        else if (result.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }
    protected void m_5790_(EntityHitResult result) { } // onHitEntity(EntityHitResult)
    protected void m_8060_(BlockHitResult result) { } // onHitBlock(BlockHitResult)

    @Override
    protected void m_7380_(CompoundTag tag) { if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID); } // addAdditionalSaveData(CompoundTag)
    @Override
    protected void m_7378_(CompoundTag tag) { if (tag.m_128403_("Owner")) { ownerUUID = tag.m_128342_("Owner"); cachedOwner = null; } } // readAdditionalSaveData(CompoundTag)
}
