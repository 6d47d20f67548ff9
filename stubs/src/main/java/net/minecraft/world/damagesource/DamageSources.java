// Stand-in for net.minecraft.world.damagesource.DamageSources (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.damagesource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Builds sources for the vanilla damage types, looked up in the damage_type registry. A vanilla type
 * the registry lacks (or a level without that registry) gets a stand-alone holder with the vanilla
 * tags it would have.
 */
public class DamageSources {
    @Nullable private final Registry<DamageType> damageTypes;
    private final Map<String, Holder<DamageType>> fallbacks = new HashMap<>();

    /**
     * The game requires this registry and throws without it; here a missing one is null and every
     * type falls back.
     */
    public DamageSources(RegistryAccess access) { this.damageTypes = access.<DamageType>m_6632_(Registries.f_268580_).orElse(null); }

    private DamageSource source(String id, @Nullable Entity direct, @Nullable Entity cause) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(id));
        Optional<Holder.Reference<DamageType>> registered = damageTypes == null ? Optional.empty() : damageTypes.m_203636_(key);
        Holder<DamageType> type = registered.<Holder<DamageType>>map(h -> h).orElseGet(() -> fallbacks.computeIfAbsent(id, k -> {
            Holder.Reference<DamageType> h = new Holder.Reference<>(key, new DamageType(id, 0.1f));
            List<TagKey<DamageType>> tags = new ArrayList<>();
            if (List.of("generic", "on_fire", "wither", "starve", "magic", "indirect_magic").contains(id)) tags.add(DamageTypeTags.f_268490_);
            if (id.equals("on_fire")) tags.add(DamageTypeTags.f_268745_);
            if (id.equals("arrow")) tags.add(DamageTypeTags.f_268524_);
            if (id.endsWith("explosion")) tags.add(DamageTypeTags.f_268415_); // IS_EXPLOSION
            h.m_205769_(tags);
            return h;
        }));
        return new DamageSource(type, direct, cause);
    }

    public DamageSource m_269341_() { return source("generic", null, null); } // generic()
    public DamageSource m_269425_() { return source("magic", null, null); } // magic()
    public DamageSource m_269548_() { return source("lightning_bolt", null, null); } // lightningBolt()
    public DamageSource m_269251_() { return source("wither", null, null); } // wither()
    public DamageSource m_269387_() { return source("on_fire", null, null); } // onFire()
    public DamageSource m_269064_() { return source("starve", null, null); } // starve()
    public DamageSource m_269104_(Entity direct, @Nullable Entity cause) { return source("indirect_magic", direct, cause); } // indirectMagic(Entity,Entity)
    public DamageSource m_269374_(Entity attacker) { return source("thorns", attacker, attacker); } // thorns(Entity)
    public DamageSource m_269333_(LivingEntity mob) { return source("mob_attack", mob, mob); } // mobAttack(LivingEntity)
    public DamageSource m_269418_(net.minecraft.world.entity.projectile.AbstractArrow arrow, @Nullable Entity owner) { return source("arrow", arrow, owner); } // arrow(AbstractArrow,Entity)
    public DamageSource m_269075_(Player player) { return source("player_attack", player, player); } // playerAttack(Player)
    /** An explosion's damage (the game's explosion(Entity, Entity)): one set off by an entity with a cause is a "player_explosion", the others plain ones. */
    public DamageSource explosion(@Nullable Entity direct, @Nullable Entity cause) { return source(direct != null && cause != null ? "player_explosion" : "explosion", direct, cause); }
}
