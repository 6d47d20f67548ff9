// Stand-in for net.minecraft.tags.FluidTags (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    private FluidTags() {}
    public static final TagKey<Fluid> f_13131_ = TagKey.m_203882_(ResourceKey.m_135788_(new ResourceLocation("fluid")), new ResourceLocation("water")); // WATER
}
