// Stand-in for net.minecraftforge.registries.ForgeRegistries (Forge 47): the game registries the mod uses, as real maps.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public final class ForgeRegistries {
    private ForgeRegistries() {}

    public static final IForgeRegistry<Block> BLOCKS = registry("block");
    public static final IForgeRegistry<Item> ITEMS = registry("item");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = registry("mob_effect");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = registry("sound_event");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = registry("entity_type");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = registry("block_entity_type");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = registry("particle_type");
    public static final IForgeRegistry<Feature<?>> FEATURES = registry("worldgen/feature");

    /**
     * Each field is a ForgeRegistry writing straight into the vanilla registry of that name,
     * unlike Forge, whose fields are looked up from its RegistryManager by their Keys.
     */
    private static <V> IForgeRegistry<V> registry(String name) {
        return ForgeRegistry.of(ResourceKey.<V>m_135788_(new ResourceLocation(name))); // createRegistryKey
    }

    public static final class Keys {
        private Keys() {}

        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                ResourceKey.m_135788_(new ResourceLocation("forge", "global_loot_modifier_serializers")); // createRegistryKey
    }
}
