/*
 * Handles a thrown kunai, shuriken or lore-driven tool, choosing its behaviour by whether its
 * entity type is the shuriken type and whether its item is a LoreItemItem. An entity hit starts
 * from a flat 4 (shuriken) or 6 (other) and replaces that with the LoreEffects.thrownHit result
 * when lore is present. A positive damageOverride then replaces the value again, and a Player
 * thrower's rank ordinal is added on top; lore bombs stop before any damage is dealt. A
 * server-side block hit runs the lore effect, then shows particles, plays a sound and optionally
 * drops the tool. Both fields are written to and read from the entity tag.
 */
package com.drasano.narutocraft.entity;

import com.drasano.narutocraft.item.LoreEffects;
import com.drasano.narutocraft.item.LoreItem;
import com.drasano.narutocraft.item.LoreItemItem;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.registry.ModDamageTypes;
import com.drasano.narutocraft.registry.ModEntities;
import com.drasano.narutocraft.registry.ModItems;
import com.drasano.narutocraft.registry.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * A thrown kunai, shuriken or other tool. When it hits a block it can drop
 * back as an item that can be picked up again.
 */
public class ThrownToolEntity extends ThrowableItemProjectile {

    /**
     * Decides whether a block hit spawns a one-item drop. The two-argument constructor leaves it
     * true.
     */
    private boolean dropOnBlockHit = true;
    /**
     * Zero or less means no override. Only a positive value replaces the damage worked out in
     * m_5790_, and that includes a lore result.
     */
    private float damageOverride = 0.0f;

    public ThrownToolEntity(EntityType<? extends ThrownToolEntity> type, Level level) {
        super(type, level);
    }

    public ThrownToolEntity(EntityType<? extends ThrownToolEntity> type, LivingEntity owner,
                            Level level, boolean dropOnBlockHit) {
        super(type, owner, level);
        this.dropOnBlockHit = dropOnBlockHit;
    }

    /** Replaces the flat hit damage when set to a positive value. */
    public void setDamage(float damage) {
        this.damageOverride = damage;
    }

    /** The thrown tool's Lore Item data, or null if it's not a data-driven tool. */
    @Nullable
    private LoreItem lore() {
        // Returns null for any other Item, which sends hits down the plain kunai or shuriken path.
        return this.m_7846_().m_41720_() instanceof LoreItemItem li ? li.lore : null;
    }

    private boolean isShuriken() {
        // Compares the entity type, not the item. A lore item thrown under a non-shuriken type
        // therefore counts as a kunai for base damage, sound pitch and default item.
        return this.m_6095_() == ModEntities.SHURIKEN.get();
    }

    @Override
    protected Item m_7881_() {
        return isShuriken() ? ModItems.SHURIKEN.get() : ModItems.KUNAI.get();
    }

    // Light gravity so tools arc slightly like a real thrown object.
    @Override
    protected float m_7139_() {
        return 0.015f;
    }

    @Override
    protected boolean m_5603_(Entity target) {
        // The base checks run first, so the ally filter can only narrow them. If either the owner
        // or the target isn't a LivingEntity, the hit is allowed.
        if (!super.m_5603_(target)) return false;
        // Never hit allies
        return !(this.m_19749_() instanceof LivingEntity owner
                && target instanceof LivingEntity living
                && JutsuHandler.isAlly(owner, living));
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // Example: a kunai with no lore and no override, thrown by a Player whose rank ordinal is
        // 2, deals 6 + 2 = 8.
        float damage = isShuriken() ? 4.0f : 6.0f;

        LoreItem lore = lore();
        if (lore != null) {
            // The lore result replaces the flat value rather than adding to it. Owner and victim
            // are passed as null when they aren't living.
            damage = LoreEffects.thrownHit(this, lore,
                    this.m_19749_() instanceof LivingEntity o ? o : null,
                    result.m_82443_() instanceof LivingEntity v ? v : null,
                    result.m_82450_());
            // Bombs are spent on impact
            if (lore.kind == LoreItem.Kind.BOMB) {
                // Bombs are removed without dealing the damage below or playing the hit sound.
                this.m_146870_();
                return;
            }
        }

        // The override is applied after lore, so a positive override wins even for lore tools, and
        // the rank bonus still adds on top of it.
        if (damageOverride > 0.0f) {
            damage = damageOverride;
        }
        // A highly-ranked warrior hits harder with thrown tools too.
        if (this.m_19749_() instanceof Player thrower) {
            // Only Player throwers get this bonus, and an ordinal of 0 adds nothing.
            damage += JutsuHandler.rankOf(thrower).ordinal();
        }
        // The KUNAI damage type is used for shuriken too, with this entity as the direct source
        // and the m_19749_ entity as the cause.
        result.m_82443_().m_6469_(
                ModDamageTypes.source(this.m_9236_(), ModDamageTypes.KUNAI, this, this.m_19749_()), damage);
        // Shuriken use a higher pitch of 1.25 than the 1.0 used for other tools.
        this.m_5496_(ModSounds.TOOL_KUNAI_HIT_FLESH.get(), 0.8f, isShuriken() ? 1.25f : 1.0f);
        this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        LoreItem lore = lore();
        // Unlike entity hits, lore effects on block hits run only on a ServerLevel, with no
        // victim, and their return value is ignored.
        if (lore != null && this.m_9236_() instanceof ServerLevel) {
            LoreEffects.thrownHit(this, lore,
                    this.m_19749_() instanceof LivingEntity o ? o : null, null, result.m_82450_());
            // Any other lore tool falls through to the normal particles, sound and drop.
            if (lore.kind == LoreItem.Kind.BOMB
                    || lore.effect.equals("explode") || lore.effect.equals("caltrop")) {
                m_146870_();          // the effect already played on the surface they landed on
                return;
            }
        }
        // On the client nothing but the removal at the end happens.
        if (this.m_9236_() instanceof ServerLevel server) {
            server.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, m_7846_()),
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    5, 0.1, 0.1, 0.1, 0.05);
            server.m_5594_(null, this.m_20183_(),
                    ModSounds.TOOL_KUNAI_HIT_METAL.get(), SoundSource.PLAYERS, 0.6f, 1.0f);
            if (dropOnBlockHit) {
                // Drop the tool back as an item that can be picked up again.
                ItemEntity drop = new ItemEntity(server, m_20185_(), m_20186_(), m_20189_(),
                        m_7846_().m_255036_(1));
                drop.m_32060_();
                server.m_7967_(drop);
            }
        }
        // The tool is removed on every block hit, whether or not a drop spawned.
        this.m_146870_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // These keys must match the ones read back in m_7378_.
        tag.m_128379_("DropOnBlockHit", dropOnBlockHit);
        tag.m_128350_("DamageOverride", damageOverride);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        dropOnBlockHit = tag.m_128471_("DropOnBlockHit");
        damageOverride = tag.m_128457_("DamageOverride");
    }
}
