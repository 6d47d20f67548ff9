/*
 * Spawns short-lived, non-interacting visual effects whose recipe lives entirely in synced entity
 * data. spawn positions the entity, writes kind ordinal, colour, size and clamped lifetime, and
 * adds it to the level; facing and follow are then chained on the returned entity to set
 * orientation and an anchor id. On each m_8119_ call the effect moves onto its anchor if one
 * resolves, and once f_19797_ reaches life() it is removed where f_46443_ is false. Renderers read
 * the values back through kind, color, size, life and pitch.
 */
package com.drasano.narutocraft.entity;

import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.registry.ModEntities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A weightless, purely visual jutsu effect. It carries the recipe for an effect — kind, colour,
 * size, lifetime, facing and an optional entity to follow — as synced data, and removes itself
 * once its lifetime is over.
 */
public class ChakraEffectEntity extends Entity {

    /** Fixed effect vocabulary, synced by ordinal. */
    public enum Kind {
        /**
         * SHOCKWAVE is ordinal 0, which is also KIND's default in m_8097_, so an effect whose kind
         * is never set shows as SHOCKWAVE.
         */
        SHOCKWAVE,
        DOME,
        SPHERE,
        PILLAR,
        SLASH,
        VORTEX,
        SHURIKEN,
        BURST,
        BEAM,
        SEAL_ARRAY,
        HELIX,
        ARCS,
        PETALS,
        FLAMES,
        WINGS,
        CRESCENT,
        STAR,
        TORNADO,
        RAIN,
        RIPPLE,
        FISSURE,
        TOMOE_EYE,
        RIPPLE_EYE,
        CAGE,
        FANGS,
        SHARDS,
        WAVE,
        ORBIT,
        SWIRL,
        PORTAL
    }

    /**
     * Holds Kind.ordinal(); kind() bounds-checks it on the way back.
     */
    private static final EntityDataAccessor<Integer> KIND =
            SynchedEntityData.m_135353_(ChakraEffectEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Packed 0xRRGGBB, white by default.
     */
    private static final EntityDataAccessor<Integer> COLOR =
            SynchedEntityData.m_135353_(ChakraEffectEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> SIZE =
            SynchedEntityData.m_135353_(ChakraEffectEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Lifetime in ticks, compared against f_19797_ in m_8119_.
     */
    private static final EntityDataAccessor<Integer> LIFE =
            SynchedEntityData.m_135353_(ChakraEffectEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Entity id of the anchor from m_19879_; -1 means no anchor.
     */
    private static final EntityDataAccessor<Integer> FOLLOW =
            SynchedEntityData.m_135353_(ChakraEffectEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Pitch travels as synced data, while yaw is set on the entity itself in facing().
     */
    private static final EntityDataAccessor<Float> PITCH =
            SynchedEntityData.m_135353_(ChakraEffectEntity.class, EntityDataSerializers.f_135029_);

    public ChakraEffectEntity(EntityType<? extends ChakraEffectEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.f_19811_ = true;
    }

    /** Create and add an effect in one call. {@code rgb} is packed 0xRRGGBB. */
    public static ChakraEffectEntity spawn(ServerLevel level, Kind kind, Vec3 pos, int rgb, float size, int lifeTicks) {
        ChakraEffectEntity e = new ChakraEffectEntity(ModEntities.CHAKRA_EFFECT.get(), level);
        e.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 0.0F, 0.0F);
        e.f_19804_.m_135381_(KIND, kind.ordinal());
        e.f_19804_.m_135381_(COLOR, rgb);
        e.f_19804_.m_135381_(SIZE, size);
        // Floors the lifetime at 2 ticks: lifeTicks 0 or -5 becomes 2, while 40 stays 40.
        e.f_19804_.m_135381_(LIFE, Math.max(2, lifeTicks));
        // The entity is already in the level when callers chain facing() or follow(), so those
        // values are written after it has been added.
        level.m_7967_(e);
        return e;
    }

    /** Orient the effect: yaw on the entity, pitch as synced data. */
    public ChakraEffectEntity facing(float yaw, float pitch) {
        // Returns this, so calls chain as spawn(...).facing(yaw, pitch).follow(anchor).
        this.m_146922_(yaw);
        this.f_19804_.m_135381_(PITCH, pitch);
        return this;
    }

    /** Pin the effect to an entity. */
    public ChakraEffectEntity follow(Entity anchor) {
        // Only the numeric id is stored. The anchor is looked up again on each m_8119_ call, and
        // if the lookup fails the effect stays where it last was.
        this.f_19804_.m_135381_(FOLLOW, anchor.m_19879_());
        return this;
    }

    @Override
    protected void m_8097_() {
        // Every accessor gets its default here; spawn and the setters only overwrite values
        // defined in this method.
        this.f_19804_.m_135372_(KIND, 0);
        this.f_19804_.m_135372_(COLOR, 0xFFFFFF);
        this.f_19804_.m_135372_(SIZE, 1.0F);
        this.f_19804_.m_135372_(LIFE, 20);
        this.f_19804_.m_135372_(FOLLOW, -1);
        this.f_19804_.m_135372_(PITCH, 0.0F);
    }

    public Kind kind() {
        Kind[] all = Kind.values();
        int k = this.f_19804_.m_135370_(KIND);
        // Kind has 30 entries (ordinals 0 to 29), so a value such as 30 or -1 falls back to BURST
        // instead of throwing.
        return k >= 0 && k < all.length ? all[k] : Kind.BURST;
    }

    public int color() {
        return this.f_19804_.m_135370_(COLOR);
    }

    public float size() {
        return this.f_19804_.m_135370_(SIZE);
    }

    public int life() {
        return this.f_19804_.m_135370_(LIFE);
    }

    public float pitch() {
        return this.f_19804_.m_135370_(PITCH);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        int anchorId = this.f_19804_.m_135370_(FOLLOW);
        // The default of -1 skips the lookup entirely.
        Entity followed = anchorId >= 0 ? this.m_9236_().m_6815_(anchorId) : null;
        if (followed != null) {
            // Centre on the followed entity at half its height.
            this.m_6034_(followed.m_20185_(), followed.m_20186_() + followed.m_20206_() * 0.5, followed.m_20189_());
        }
        // For example, with life 20 the effect is removed on the call where f_19797_ reaches 20,
        // and only where f_46443_ is false.
        if (!this.m_9236_().f_46443_ && this.f_19797_ >= life()) {
            this.m_146870_();
        }
    }

    @Override
    public AABB m_6921_() {
        // Inflate the culling box with the effect's size so large effects stay on screen.
        float reach = size() * 4.0F + 2.0F;
        return this.m_20191_().m_82400_(reach);
    }

    @Override
    public boolean m_6783_(double distSqr) {
        // Render distance is capped by the client config.
        double max = NarutoConfig.CLIENT.maxEffectDistance.get();
        // Compares squared values, so a configured maximum of 64 allows distSqr below 4096.
        return distSqr < max * max;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_142391_() {
        return false;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
