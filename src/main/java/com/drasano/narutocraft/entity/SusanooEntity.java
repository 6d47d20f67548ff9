/*
 * Runs a sword-wielding construct bound to one LivingEntity: setup stores the owner's UUID for
 * saving and the owner's entity id in synced data, which getOwner resolves on either side. On a
 * client, each tick only copies the owner's position. On the server, each tick removes the
 * construct if the owner is missing or fails m_6084_; otherwise it follows and faces the owner,
 * refreshes an effect on them, deletes other entities' projectiles near them, and calls swing when
 * f_19797_ is a multiple of 20. Saved tags keep the owner UUID, damage and variant, but not the
 * synced entity id.
 */
package com.drasano.narutocraft.entity;

import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Susanoo: follows its owner, grants the owner resistance, destroys nearby projectiles fired
 * by others, and swings its sword at nearby enemies every second. Removed once the owner is
 * gone or dead.
 */
public class SusanooEntity extends Entity {

    /** Entity id of the owner, synced so clients can follow it. */
    private static final EntityDataAccessor<Integer> OWNER = SynchedEntityData.m_135353_(SusanooEntity.class, EntityDataSerializers.f_135028_);
    /** Appearance variant; also picks the effect colours. */
    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(SusanooEntity.class, EntityDataSerializers.f_135028_);
    /** Ticks since the last swing took effect; replicates the attack pose to every client. */
    private static final EntityDataAccessor<Integer> SWING = SynchedEntityData.m_135353_(SusanooEntity.class, EntityDataSerializers.f_135028_);

    @Nullable
    private UUID ownerId;
    /**
     * Stays at 12 until setup or a loaded tag replaces it.
     */
    private float damage = 12f;

    public SusanooEntity(EntityType<? extends SusanooEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public void setup(LivingEntity owner, int variant, float damage) {
        this.ownerId = owner.m_20148_();
        // Clients find the owner by this numeric entity id, while the UUID is kept for saving.
        this.f_19804_.m_135381_(OWNER, owner.m_19879_());
        this.f_19804_.m_135381_(VARIANT, variant);
        this.damage = damage;
    }

    @Override
    protected void m_8097_() {
        // -1 stands for no owner until setup runs.
        f_19804_.m_135372_(OWNER, -1);
        f_19804_.m_135372_(VARIANT, 0);
        f_19804_.m_135372_(SWING, 0);
    }

    @Nullable
    public UUID getOwnerId() {
        return ownerId;
    }

    public int getVariant() {
        return f_19804_.m_135370_(VARIANT);
    }

    public int getSwing() {
        return f_19804_.m_135370_(SWING);
    }

    @Nullable
    public LivingEntity getOwner() {
        // Resolution goes through the synced entity id, so client copies can find the owner as
        // well.
        Entity e = m_9236_().m_6815_(f_19804_.m_135370_(OWNER));
        return e instanceof LivingEntity living ? living : null;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        LivingEntity owner = getOwner();
        if (m_9236_().f_46443_) {
            // Client copies only mirror the owner's position and skip all server logic.
            if (owner != null) m_6034_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
            return;
        }
        if (owner == null || !owner.m_6084_()) {
            // Owner gone: remove the Susanoo.
            m_146870_();
            return;
        }
        // Follow the owner, face where they look, and destroy projectiles from others nearby.
        m_6034_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
        m_146922_(owner.m_6080_());
        // SWING counts up on every server tick and swing resets it to 0 when it takes effect, so
        // clients read it as time since the last effective swing.
        f_19804_.m_135381_(SWING, f_19804_.m_135370_(SWING) + 1);
        // Duration 10 at amplifier 2, refreshed every tick, so the effect lapses within 10 once
        // this stops running.
        owner.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 10, 2, false, false));
        ServerLevel server = (ServerLevel) m_9236_();
        // Projectiles within 3 of the owner's box are removed unless the owner fired them; variant
        // 1 gets one dust colour and every other variant gets the other.
        for (Projectile p : server.m_45976_(Projectile.class, owner.m_20191_().m_82400_(3.0))) {
            if (p.m_19749_() != owner) {
                Effects.burst(server, Effects.dust(getVariant() == 1 ? 0x4060FF : 0x9B4DFF, 1.2f),
                        p.m_20182_(), 6, 0.2, 0.02);
                p.m_146870_();
            }
        }
        // Periodic sword swing at anything within reach.
        if (f_19797_ % 20 == 0) {
            swing(server, owner);
        }
    }

    private void swing(ServerLevel server, LivingEntity owner) {
        Vec3 look = owner.m_20154_().m_82542_(1, 0, 1).m_82541_();
        // The strike centre sits 4 blocks ahead and 1.5 up, with a radius of 4; an owner at
        // (0,64,0) facing +x gives (4,65.5,0).
        Vec3 center = owner.m_20182_().m_82549_(look.m_82490_(4)).m_82520_(0, 1.5, 0);
        boolean hit = false;
        for (LivingEntity victim : JutsuHandler.enemiesAround(server, owner, center, 4.0)) {
            // For a Mob owner, any victim other than its own target is skipped unless it is within
            // 6 blocks of the owner.
            if (owner instanceof Mob m && m.m_5448_() != victim && victim.m_20270_(owner) > 6) continue;
            victim.m_6469_(JutsuHandler.attackSource(owner), damage);
            JutsuHandler.knock(victim, look.f_82479_ * 1.5, 0.4, look.f_82481_ * 1.5);
            hit = true;
        }
        // Mob owners always reset SWING and show the effects, even on a miss, while other owners
        // do so only after a hit.
        if (hit || owner instanceof Mob) {
            f_19804_.m_135381_(SWING, 0);
            Effects.burst(server, ModParticles.SLASH.get(), center, 3, 1.2, 0.0);
            Effects.big(server, ChakraEffectEntity.Kind.SLASH, owner.m_20182_().m_82520_(0, 1.5, 0),
                    getVariant() == 1 ? 0x6080FF : 0xB070FF, 6f, 8).facing(owner.m_146908_(), 0f);
            Effects.sound(server, center, SoundEvents.f_12317_, 1.5f, 0.5f);
        }
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6783_(double distance) {
        // 128 * 128 = 16384 is the squared form of 128 blocks.
        return distance < 128 * 128;
    }

    @Override
    public AABB m_6921_() {
        return m_20191_().m_82400_(4);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // A missing Owner tag leaves ownerId unchanged, and absent Damage or Variant values read
        // as 0, as CompoundTag returns for missing numeric keys.
        if (tag.m_128403_("Owner")) ownerId = tag.m_128342_("Owner");
        damage = tag.m_128457_("Damage");
        f_19804_.m_135381_(VARIANT, tag.m_128451_("Variant"));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Owner is written only when set, which matches the guarded read on load.
        if (ownerId != null) tag.m_128362_("Owner", ownerId);
        tag.m_128350_("Damage", damage);
        tag.m_128405_("Variant", getVariant());
    }

    @Override
    public boolean m_142391_() {
        return false;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
