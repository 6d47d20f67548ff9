// Stand-in for net.minecraft.core.registries.BuiltInRegistries (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    private BuiltInRegistries() {}
    public static final Registry<Registry<?>> f_257047_ = new MappedRegistry<>(ResourceKey.m_135788_(new ResourceLocation("root"))); // REGISTRY
    public static final Registry<SoundEvent> f_256894_ = make("sound_event", null); // SOUND_EVENT
    public static final Registry<MobEffect> f_256974_ = make("mob_effect", null); // MOB_EFFECT
    public static final Registry<Block> f_256975_ = make("block", "air"); // BLOCK
    public static final Registry<EntityType<?>> f_256780_ = make("entity_type", "pig"); // ENTITY_TYPE
    public static final Registry<Item> f_257033_ = make("item", "air"); // ITEM
    public static final Registry<ParticleType<?>> f_257034_ = make("particle_type", null); // PARTICLE_TYPE

    static { // the vanilla sounds and particles defined here register themselves when their classes load
        // The game fills its registries in its bootstrap step; here they are filled only because
        // these two fields are read while this class initialises.
        Object sounds = net.minecraft.sounds.SoundEvents.f_11913_, particles = net.minecraft.core.particles.ParticleTypes.f_123796_;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> Registry<T> make(String name, String defaultId) {
        ResourceKey<Registry<T>> key = ResourceKey.m_135788_(new ResourceLocation(name));
        MappedRegistry<T> r = new MappedRegistry<>(key, defaultId == null ? null : new ResourceLocation(defaultId));
        ((MappedRegistry) f_257047_).m_255290_((ResourceKey) key, r);
        return r;
    }
}
