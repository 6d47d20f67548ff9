// Stand-in for net.minecraft.client.renderer.RenderType (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;

/** A named render type with its vertex format and state; nothing is drawn with it here. */
public abstract class RenderType extends RenderStateShard {
    private final VertexFormat format;
    private final VertexFormat.Mode mode;
    private final int bufferSize;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                      boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
        this.format = format; this.mode = mode; this.bufferSize = bufferSize;
    }

    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, // create
                                       boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    /**
     * Each call builds a new render type with only the texture shard set. Vanilla memoizes these
     * per texture and also sets shader, transparency, cull and lighting state, so two calls with
     * one texture give distinct objects here.
     */
    private static RenderType entity(String kind, ResourceLocation texture) {
        return m_173215_(kind + "[" + texture + "]", DefaultVertexFormat.f_85818_, VertexFormat.Mode.QUADS, 256, true, false,
                CompositeState.m_110628_().m_173290_(new TextureStateShard(texture, false, false)).m_110691_(true));
    }

    public static RenderType m_110458_(ResourceLocation texture) { return entity("entity_cutout_no_cull", texture); } // entityCutoutNoCull
    public static RenderType m_110473_(ResourceLocation texture) { return entity("entity_translucent", texture); } // entityTranslucent
    public static RenderType m_110488_(ResourceLocation texture) { return entity("eyes", texture); } // eyes
    public static RenderType m_234338_(ResourceLocation texture) { return entity("entity_translucent_emissive", texture); } // entityTranslucentEmissive
    /**
     * Vanilla turns u and v into a scrolling texture offset; here they only end up in the name.
     */
    public static RenderType m_110436_(ResourceLocation texture, float u, float v) { return entity("energy_swirl[" + u + "," + v + "]", texture); } // energySwirl

    public static RenderType m_110502_() { // lightning
        // No shards are set, so all six slots stay null; vanilla's lightning type sets its shader,
        // write mask, lightning transparency and weather target.
        return m_173215_("lightning", DefaultVertexFormat.f_85815_, VertexFormat.Mode.QUADS, 256, false, true, CompositeState.m_110628_().m_110691_(false));
    }

    private static final class CompositeRenderType extends RenderType {
        private final CompositeState state;

        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                            boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> { }, () -> { });
            this.state = state;
        }
    }

    /** The set of state shards a render type is made of. */
    public static final class CompositeState {
        private final RenderStateShard[] shards;
        private final boolean outline;

        private CompositeState(RenderStateShard[] shards, boolean outline) { this.shards = shards; this.outline = outline; }

        public static CompositeStateBuilder m_110628_() { return new CompositeStateBuilder(); } // builder

        public static class CompositeStateBuilder {
            private RenderStateShard texture, shader, transparency, cull, writeMask, output;

            public CompositeStateBuilder m_173290_(EmptyTextureStateShard state) { texture = state; return this; } // setTextureState
            public CompositeStateBuilder m_173292_(ShaderStateShard state) { shader = state; return this; } // setShaderState
            public CompositeStateBuilder m_110685_(TransparencyStateShard state) { transparency = state; return this; } // setTransparencyState
            public CompositeStateBuilder m_110661_(CullStateShard state) { cull = state; return this; } // setCullState
            public CompositeStateBuilder m_110687_(WriteMaskStateShard state) { writeMask = state; return this; } // setWriteMaskState
            public CompositeStateBuilder m_110675_(OutputStateShard state) { output = state; return this; } // setOutputState

            public CompositeState m_110691_(boolean outline) { // createCompositeState
                return new CompositeState(new RenderStateShard[]{texture, shader, transparency, cull, writeMask, output}, outline);
            }
        }
    }
}
