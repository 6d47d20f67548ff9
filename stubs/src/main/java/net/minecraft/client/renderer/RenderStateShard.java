// Stand-in for net.minecraft.client.renderer.RenderStateShard (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A named piece of render state; its setup and clear actions only matter to a GPU, so they are kept but never needed. */
public abstract class RenderStateShard {
    private final String name;
    private final Runnable setupState;
    private final Runnable clearState;

    protected static final ShaderStateShard f_173101_ = new ShaderStateShard("position_color_tex_shader"); // a shader state (the one for position, colour and texture)
    protected static final TransparencyStateShard f_110136_ = new TransparencyStateShard("lightning_transparency"); // LIGHTNING_TRANSPARENCY
    protected static final TransparencyStateShard f_110139_ = new TransparencyStateShard("translucent_transparency"); // TRANSLUCENT_TRANSPARENCY
    protected static final CullStateShard f_110110_ = new CullStateShard(false); // NO_CULL
    protected static final WriteMaskStateShard f_110115_ = new WriteMaskStateShard(true, false); // COLOR_WRITE
    protected static final OutputStateShard f_110125_ = new OutputStateShard("translucent_target"); // TRANSLUCENT_TARGET
    protected static final OutputStateShard f_110127_ = new OutputStateShard("weather_target"); // WEATHER_TARGET

    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.name = name; this.setupState = setupState; this.clearState = clearState;
    }

    @Override public String toString() { return name; }

    protected static class ShaderStateShard extends RenderStateShard {
        /**
         * Vanilla builds this from a shader supplier and sets that shader on setup; here it holds
         * only a name, and both actions do nothing.
         */
        public ShaderStateShard(String shader) { super("shader[" + shader + "]", () -> { }, () -> { }); }
    }

    protected static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name) { super(name, () -> { }, () -> { }); }
    }

    protected static class CullStateShard extends RenderStateShard {
        public CullStateShard(boolean cull) { super("cull[" + cull + "]", () -> { }, () -> { }); }
    }

    protected static class WriteMaskStateShard extends RenderStateShard {
        public WriteMaskStateShard(boolean color, boolean depth) { super("write_mask_state[color=" + color + ",depth=" + depth + "]", () -> { }, () -> { }); }
    }

    protected static class OutputStateShard extends RenderStateShard {
        public OutputStateShard(String name) { super(name, () -> { }, () -> { }); }
    }

    protected static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard(String name) { super(name, () -> { }, () -> { }); }
    }

    public static class TextureStateShard extends EmptyTextureStateShard {
        private final ResourceLocation texture;

        /**
         * Vanilla binds the texture with these blur and mipmap settings on setup; here the flags
         * only feed the name, and nothing is bound.
         */
        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            super("texture[" + texture + "(blur=" + blur + "/mipmap=" + mipmap + ")]");
            this.texture = texture;
        }
    }
}
