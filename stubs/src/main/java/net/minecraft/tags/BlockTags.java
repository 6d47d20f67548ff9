// Stand-in for net.minecraft.tags.BlockTags (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    private BlockTags() {}
    @SuppressWarnings("unchecked")
    private static final ResourceKey<Registry<Block>> BLOCK = (ResourceKey<Registry<Block>>) BuiltInRegistries.f_256975_.m_123023_();
    public static final TagKey<Block> f_13029_ = tag("sand"); // SAND
    public static final TagKey<Block> f_13047_ = tag("ice"); // ICE
    public static final TagKey<Block> f_13061_ = tag("dirt"); // DIRT
    public static final TagKey<Block> f_144274_ = tag("base_stone_overworld"); // BASE_STONE_OVERWORLD
    public static final TagKey<Block> f_144279_ = tag("snow"); // SNOW
    private static TagKey<Block> tag(String name) { return TagKey.m_203882_(BLOCK, new ResourceLocation(name)); }
}
