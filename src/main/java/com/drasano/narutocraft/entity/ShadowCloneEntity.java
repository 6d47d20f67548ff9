/*
 * Runs a clone mob that fights for an owning living entity and removes itself through poof. After
 * construction, setup binds the owner UUID, skin, lifetime, attack damage and name. Each m_8024_
 * call first poofs the clone if the owner cannot be resolved, is not alive, or the lifetime
 * countdown ends. Every 10 ticks it picks a target with pickTarget and drops dead or allied
 * targets. Without a target, it walks or teleports back toward the owner. A hit from anything but
 * a non-owner ally pops it. Owner, lifetime and skin round-trip through NBT.
 */
package com.drasano.narutocraft.entity;

import com.drasano.narutocraft.jutsu.JutsuHandler;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * A separate clone entity that fights for its owner, stays near them, and vanishes in smoke
 * when struck, when its owner is gone, or when its lifetime runs out.
 */
public class ShadowCloneEntity extends PathfinderMob {

    /** The clone's skin key, synced to clients. */
    private static final EntityDataAccessor<String> SKIN =
            SynchedEntityData.m_135353_(ShadowCloneEntity.class, EntityDataSerializers.f_135030_);

    /**
     * Stored as a UUID rather than an entity reference, so it survives saving; getOwner resolves
     * it on each call.
     */
    @Nullable private UUID ownerId;
    /**
     * Defaults to 600 ticks, and setup or NBT loading overwrites it. It counts down once per
     * m_8024_ call.
     */
    private int lifetime = 20 * 30;

    public ShadowCloneEntity(EntityType<? extends ShadowCloneEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The f_22281_ base of 4.0 is replaced by setup's attackDamage when that attribute exists.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SKIN, "naruto");
    }

    @Override
    protected void m_8099_() {
        // No goal selects targets here; m_8024_ sets targets itself through pickTarget.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.3D, true));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    /** Dress the clone as its creator and arm it with the given attack and lifetime. */
    public void setup(LivingEntity owner, String skin, int lifetimeTicks, double attackDamage) {
        // setup must run after creation; otherwise ownerId stays null, getOwner returns null, and
        // the first m_8024_ call poofs the clone.
        this.ownerId = owner.m_20148_();
        this.f_19804_.m_135381_(SKIN, skin);
        this.lifetime = lifetimeTicks;
        AttributeInstance damage = this.m_21051_(Attributes.f_22281_);
        if (damage != null) {
            damage.m_22100_(attackDamage);
        }
        this.m_6593_(owner.m_5446_());
        this.m_20340_(false);
    }

    public String getSkin() {
        return this.f_19804_.m_135370_(SKIN);
    }

    @Nullable
    public UUID getOwnerId() {
        return ownerId;
    }

    @Nullable
    public LivingEntity getOwner() {
        // Returns null outside a ServerLevel, and when m_8791_ finds nothing living for the UUID
        // in this level.
        if (ownerId == null || !(this.m_9236_() instanceof ServerLevel level)) {
            return null;
        }
        return level.m_8791_(ownerId) instanceof LivingEntity living ? living : null;
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        LivingEntity owner = getOwner();
        // Because of short-circuiting, lifetime only decrements when the owner checks pass;
        // lifetime 1 becomes 0 on that call and poofs.
        if (owner == null || !owner.m_6084_() || --lifetime <= 0) {
            poof();
            return;
        }

        // Re-evaluate targets every 10 ticks.
        if (f_19797_ % 10 == 0) {
            LivingEntity wanted = pickTarget(owner);
            // A null from pickTarget leaves the current target in place.
            if (wanted != null && wanted != this.m_5448_()) {
                this.m_6710_(wanted);
            }
            // This catches targets set earlier that have since died or become allies, since
            // pickTarget already filters new candidates.
            if (this.m_5448_() != null
                    && (!this.m_5448_().m_6084_() || JutsuHandler.isAlly(this, this.m_5448_()))) {
                this.m_6710_(null);
            }
        }

        // Without a target, stay near the owner: teleport when far, walk when moderately far.
        if (this.m_5448_() == null) {
            // Distances are squared: beyond 24 blocks (576) the clone teleports near the owner
            // with a random x/z offset from m_188583_, beyond 4 blocks (16) it paths at speed 1.2,
            // and within 4 blocks it stays put.
            double distSqr = this.m_20280_(owner);
            if (distSqr > 24.0D * 24.0D) {
                this.m_6021_(owner.m_20185_() + this.f_19796_.m_188583_(), owner.m_20186_(),
                        owner.m_20189_() + this.f_19796_.m_188583_());
            } else if (distSqr > 4.0D * 4.0D) {
                this.m_21573_().m_5624_(owner, 1.2D);
            }
        }
    }

    @Nullable
    private LivingEntity pickTarget(LivingEntity owner) {
        // Owner's own target, then what the owner recently hit, then what last hurt the owner.
        LivingEntity candidate = null;
        if (owner instanceof Mob mob) {
            candidate = mob.m_5448_();
        }
        // The recently hit entity counts only while fewer than 200 ticks separate owner.f_19797_
        // from m_21215_.
        if (candidate == null && owner.m_21214_() != null && owner.f_19797_ - owner.m_21215_() < 200) {
            candidate = owner.m_21214_();
        }
        if (candidate == null) {
            candidate = owner.m_21188_();
        }
        // A rejected candidate returns null rather than falling through to the next source, so an
        // allied owner target blocks the other two.
        if (candidate == null || !candidate.m_6084_() || JutsuHandler.isAlly(this, candidate)) {
            return null;
        }
        // Players for whom m_7500_ or m_5833_ is true are never targeted.
        if (candidate instanceof Player p
                && (p.m_7500_() || p.m_5833_())) {
            return null;
        }
        return candidate;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage handling runs only where f_46443_ is false.
        if (this.m_9236_().f_46443_ || this.m_6673_(source)) {
            return false;
        }
        // Allies other than the owner can't pop the clone.
        if (source.m_7639_() instanceof LivingEntity attacker
                && (JutsuHandler.isAlly(this, attacker) && attacker != getOwner())) {
            return false;
        }
        // Any other hit pops it at once.
        poof();
        return true;
    }

    /** Vanish in a puff of smoke. */
    public void poof() {
        // Smoke and sound play only in a ServerLevel while m_213877_ is false; m_146870_ runs in
        // either case.
        if (this.m_9236_() instanceof ServerLevel level && !m_213877_()) {
            level.m_8767_(ParticleTypes.f_123796_,
                    this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 25, 0.35D, 0.6D, 0.35D, 0.03D);
            level.m_5594_(null, this.m_20183_(), SoundEvents.f_11937_,
                    SoundSource.NEUTRAL, 0.6F, 1.6F);
        }
        this.m_146870_();
    }

    @Override
    public boolean m_7307_(Entity other) {
        // Allies under JutsuHandler.isAlly count as allied here even without a shared team.
        if (other instanceof LivingEntity living && JutsuHandler.isAlly(this, living)) {
            return true;
        }
        return super.m_7307_(other);
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    protected boolean m_6125_() {
        return false;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (ownerId != null) {
            // When Owner is omitted, loading leaves ownerId null and the clone poofs on its first
            // m_8024_ call.
            tag.m_128362_("Owner", ownerId);
        }
        tag.m_128405_("Lifetime", lifetime);
        tag.m_128359_("Skin", getSkin());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Owner")) {
            ownerId = tag.m_128342_("Owner");
        }
        lifetime = tag.m_128451_("Lifetime");
        // Puts the saved skin back into synced data so clients receive it.
        this.f_19804_.m_135381_(SKIN, tag.m_128461_("Skin"));
    }
}
