// Stand-in for net.minecraft.world.entity.EntityType (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /** Every built type by the id given to its builder, so saved entities can be recreated. */
    private static final Map<String, EntityType<?>> BY_ID = new LinkedHashMap<>();

    public static final EntityType<IronGolem> f_20460_ = vanilla("iron_golem", IronGolem::new, MobCategory.MISC, 1.4f, 2.7f); // IRON_GOLEM
    /**
     * Saved here, unlike Minecraft's, which is built with noSave.
     */
    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", LightningBolt::new, MobCategory.MISC, 0.0f, 0.0f); // LIGHTNING_BOLT
    public static final EntityType<Wolf> f_20499_ = vanilla("wolf", Wolf::new, MobCategory.CREATURE, 0.6f, 0.85f); // WOLF
    public static final EntityType<Zombie> f_20501_ = vanilla("zombie", Zombie::new, MobCategory.MONSTER, 0.6f, 1.95f); // ZOMBIE
    public static final EntityType<Cow> f_20557_ = vanilla("cow", Cow::new, MobCategory.CREATURE, 0.9f, 1.4f); // COW
    public static final EntityType<ArmorStand> f_20529_ = vanilla("armor_stand", ArmorStand::new, MobCategory.MISC, 0.5f, 1.975f); // ARMOR_STAND
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> f_20461_ = vanilla("item", net.minecraft.world.entity.item.ItemEntity::new, MobCategory.MISC, 0.25f, 0.25f); // ITEM
    /**
     * Not fire immune here, unlike Minecraft's, which is built with fireImmune.
     */
    public static final EntityType<AreaEffectCloud> f_20476_ = vanilla("area_effect_cloud", AreaEffectCloud::new, MobCategory.MISC, 6.0f, 0.5f); // AREA_EFFECT_CLOUD
    public static final EntityType<net.minecraft.world.entity.projectile.Arrow> f_20548_ = vanilla("arrow", net.minecraft.world.entity.projectile.Arrow::new, MobCategory.MISC, 0.5f, 0.5f); // ARROW
    /**
     * Saved here, unlike Minecraft's player type, which is built with noSave.
     */
    public static final EntityType<Player> f_20532_ = vanilla("player", null, MobCategory.MISC, 0.6f, 1.8f); // PLAYER

    /**
     * Makes an entity of a type. The type parameter is raw here (the game has EntityType&lt;T&gt;) so that
     * a constructor reference to a class with several constructors, as the mod passes to
     * Builder.of without type arguments, still infers T from the constructor.
     */
    @FunctionalInterface
    @SuppressWarnings("rawtypes")
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType type, Level level); // create(EntityType,Level)
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean fireImmune, canSerialize;
    private final String id;

    private EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune, boolean canSerialize, String id) {
        this.factory = factory; this.category = category; this.dimensions = dimensions;
        this.fireImmune = fireImmune; this.canSerialize = canSerialize; this.id = id;
        BY_ID.put(id, this);
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, MobCategory category, float w, float h) {
        EntityType<T> type = Builder.m_20704_(factory, category).m_20699_(w, h).m_20712_("minecraft:" + name);
        return net.minecraft.core.Registry.m_122965_(net.minecraft.core.registries.BuiltInRegistries.f_256780_, new ResourceLocation(name), type);
    }

    /** The id this type was built with, e.g. "narutocraft:kunai". */
    @Nullable public ResourceLocation key() { return id.contains(":") ? new ResourceLocation(id) : null; }
    public static Optional<EntityType<?>> m_20632_(String id) { return Optional.ofNullable(BY_ID.get(id.contains(":") ? id : "minecraft:" + id)); } // byString(String)

    @Nullable public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); } // create(Level)
    public EntityDimensions m_20680_() { return dimensions; } // getDimensions()
    public MobCategory category() { return category; } // host-side: getCategory()
    public boolean m_20672_() { return fireImmune; } // fireImmune()
    public boolean m_20584_() { return canSerialize; } // canSerialize()
    public String m_20675_() { // getDescriptionId()
        ResourceLocation k = key();
        return k == null ? "entity." + id : "entity." + k.m_135827_() + "." + k.m_135815_();
    }
    public Component m_20676_() { return Component.m_237115_(m_20675_()); } // getDescription()
    @Override public String toString() { return id; }

    /** Creates, places and adds an entity of this type at {@code pos}; mobs get their spawn setup. */
    @Nullable public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) { // spawn(ServerLevel,BlockPos,MobSpawnType)
        T e = m_20615_(level);
        if (e == null) return null;
        e.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360f, 0f);
        // Unlike Minecraft, a mob's head and body yaw are not set to its random spawn yaw first.
        if (e instanceof Mob mob) mob.m_6518_(level, level.m_6436_(pos), reason, null, null);
        level.m_7967_(e);
        return e;
    }

    /** Recreates a saved entity from its "id" and data, then hands it to {@code then}. */
    @Nullable public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> then) { // loadEntityRecursive(CompoundTag,Level,Function)
        Optional<EntityType<?>> type = m_20632_(tag.m_128461_("id"));
        if (type.isEmpty()) return null;
        Entity e = type.get().m_20615_(level);
        if (e == null) return null;
        try { e.m_20258_(tag); } catch (RuntimeException ex) { return null; }
        // Passengers in the tag are not loaded, unlike Minecraft's recursive load.
        return then.apply(e);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6f, 1.8f);
        private boolean fireImmune, serialize = true;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); } // of(EntityFactory,MobCategory)
        public Builder<T> m_20699_(float width, float height) { dimensions = EntityDimensions.m_20395_(width, height); return this; } // sized(float,float)
        /**
         * The range is ignored here; Minecraft stores it for client tracking.
         */
        public Builder<T> m_20702_(int range) { return this; } // clientTrackingRange(int)
        public Builder<T> m_20717_(int interval) { return this; } // updateInterval(int)
        public Builder<T> m_20716_() { serialize = false; return this; } // noSave()
        public Builder<T> m_20719_() { fireImmune = true; return this; } // fireImmune()
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, dimensions, fireImmune, serialize, id); } // build(String)
    }
}
