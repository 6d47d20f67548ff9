// Stand-in for net.minecraft.world.entity.projectile.AbstractArrow (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    public Pickup f_36705_ = Pickup.DISALLOWED; // pickup
    private double baseDamage = 2.0;
    private boolean inGround;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
        if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
    }

    @Override protected void m_8097_() { } // defineSynchedData()
    public void m_36781_(double damage) { baseDamage = damage; } // setBaseDamage(double)
    protected void m_7761_(LivingEntity target) { } // doPostHurtEffects(LivingEntity)

    /** Flies with gravity 0.05 until it hits: entities take damage by speed, blocks stop it for a minute. */
    @Override
    public void m_8119_() { // tick()
        super.m_8119_();
        if (inGround) { if (++life >= 1200) m_146870_(); return; }
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        if (m_213877_() || inGround) return;
        Vec3 v = m_20184_();
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        // Drag is always 0.99 here, while the game uses a lower water drag when the arrow is in
        // water.
        m_20334_(v.f_82479_ * 0.99, v.f_82480_ * 0.99 - (m_20068_() ? 0.0 : 0.05), v.f_82481_ * 0.99);
    }
    @Override
    protected void m_5790_(EntityHitResult result) { // onHitEntity(EntityHitResult)
        Entity target = result.m_82443_();
        int damage = (int) Math.ceil(Math.max(m_20184_().m_82553_() * baseDamage, 0.0));
        Entity owner = m_19749_();
        if (target.m_6469_(m_269291_().m_269418_(this, owner == null ? this : owner), damage)) {
            if (target instanceof LivingEntity living) m_7761_(living);
        }
        // The arrow is always discarded here, but in the game an arrow whose target takes no
        // damage bounces back instead.
        m_146870_();
    }
    @Override
    protected void m_8060_(BlockHitResult result) { // onHitBlock(BlockHitResult)
        Vec3 at = result.m_82450_();
        m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        m_20256_(Vec3.f_82478_);
        inGround = true;
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData(CompoundTag)
        super.m_7380_(tag);
        tag.m_128405_("pickup", f_36705_.ordinal());
        tag.m_128347_("damage", baseDamage);
        // Unlike the game, the ground timer life is not saved, so a reloaded stuck arrow gets
        // another full 1200 ticks.
        tag.m_128379_("inGround", inGround);
    }
    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData(CompoundTag)
        super.m_7378_(tag);
        f_36705_ = Pickup.values()[Math.max(0, Math.min(2, tag.m_128451_("pickup")))];
        if (tag.m_128441_("damage")) baseDamage = tag.m_128459_("damage");
        inGround = tag.m_128471_("inGround");
    }
}
