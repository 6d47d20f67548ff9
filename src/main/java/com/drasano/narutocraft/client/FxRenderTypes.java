/*
 * Builds quad render types for effect textures and caches each one per texture, so every texture
 * yields one instance per kind. Glow types are unsorted and matter types are sorted; FxMesh's draw
 * passes request them by texture every frame and get the cached instance back.
 */
package com.drasano.narutocraft.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * Render types for the mod's effects, cached per texture.
 */
public final class FxRenderTypes extends RenderType {

    /**
     * Present because the RenderType superclass requires a constructor; nothing here calls it,
     * since types come from the static factories instead.
     */
    private FxRenderTypes(String name, VertexFormat format, VertexFormat.Mode mode, int buffer, boolean crumbling, boolean sort, Runnable setup, Runnable clear) {
        super(name, format, mode, buffer, crumbling, sort, setup, clear);
    }

    /**
     * Entries are never removed, so this cache grows by one for each distinct texture passed to
     * glow.
     */
    private static final Map<ResourceLocation, RenderType> GLOW = new HashMap<>();
    
    /**
     * Memoised: keyed on the texture, so the same texture always gets the same type.
     */
    public static RenderType glow(ResourceLocation texture) {
        // The type name is built from the texture path with slashes swapped for underscores, which
        // keeps each texture's type distinct; sorting is off.
        return GLOW.computeIfAbsent(texture, tex -> m_173215_("narutocraft_fx_" + tex.m_135815_().replace('/', '_'),
                DefaultVertexFormat.f_85818_,
                VertexFormat.Mode.QUADS,
                65536,
                false, false,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(f_173101_)
                        .m_173290_(new RenderStateShard.TextureStateShard(tex, true, false))
                        .m_110685_(f_110136_)
                        .m_110661_(f_110110_)
                        .m_110687_(f_110115_)
                        .m_110675_(f_110127_)
                        .m_110691_(false)));
    }

    /**
     * Separate from the glow cache, so one texture can have both a glow type and a matter type.
     */
    private static final Map<ResourceLocation, RenderType> MATTER = new HashMap<>();

    /**
     * Sorted render type for matter surfaces, memoised per texture.
     */
    public static RenderType matter(ResourceLocation texture) {
        // Differs from the glow type in its sort flag, which is true here, and in two of its state
        // shards.
        return MATTER.computeIfAbsent(texture, tex -> m_173215_(
                "narutocraft_fx_matter_" + tex.m_135815_().replace('/', '_'),
                DefaultVertexFormat.f_85818_, VertexFormat.Mode.QUADS, 65536, false, true,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(f_173101_).m_173290_(new RenderStateShard.TextureStateShard(tex, true, false))
                        .m_110685_(f_110139_)
                        .m_110661_(f_110110_).m_110687_(f_110115_).m_110675_(f_110125_)
                        .m_110691_(false)));
    }
}
