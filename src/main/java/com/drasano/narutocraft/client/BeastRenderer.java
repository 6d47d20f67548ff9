package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

/**
 * One renderer drawing every beast and summon. The shapes come from data
 * ({@link BeastGeo}), the animation from {@link BeastModel}, and the skin loads by id.
 */
public class BeastRenderer<T extends Mob> extends MobRenderer<T, BeastModel<T>> {
    private final float scale;
    private final ResourceLocation texture;

    public BeastRenderer(EntityRendererProvider.Context context, String id) {
        this(context, BeastGeo.get(id), id);
    }

    private BeastRenderer(EntityRendererProvider.Context context, BeastGeo geo, String id) {
        // The shadow radius scales with the geometry: 0.5 × geo.scale.
        super(context, new BeastModel<>(context.m_174023_(BeastModel.layer(id)), geo), 0.5f * geo.scale);
        this.scale = geo.scale;
        this.texture = texture(id);
        // The emissive layer is only added when the geometry sets glow; its texture is the skin
        // path with a _glow suffix.
        if (geo.glow) this.m_115326_(new Glow<>(this, NarutoCraft.id("textures/entity/beast/" + id + "_glow.png")));
    }

    public static ResourceLocation texture(String id) {
        return NarutoCraft.id("textures/entity/beast/" + id + ".png");
    }

    /** Shrinks and flattens the beast as it dies. */
    @Override
    protected void m_7546_(T entity, PoseStack pose, float partialTick) {
        // d is death progress from 0 to 1 over 20 ticks, smoothed by partialTick. Example:
        // f_20919_ = 10 gives d = 0.5, s = 0.7875 × scale, and height × 0.85.
        float d = entity.f_20919_ > 0 ? Math.min(1.0f, (entity.f_20919_ + partialTick) / 20.0f) : 0.0f;
        // At d = 1 the width is 15% of scale and the height 10.5%.
        float s = scale * (1.0f - 0.85f * d * d);
        pose.m_85841_(s, s * (1.0f - 0.3f * d), s);
    }

    /** They don't roll when they die — they deflate. */
    @Override
    protected float m_6441_(T entity) {
        return 0.0f;
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        // The texture is fixed per renderer in the constructor, so every entity of this type
        // shares one skin.
        return texture;
    }

    /**
     * The glow texture, drawn emissive: a second pass over the model, full-bright.
     */
    static class Glow<T extends Mob> extends RenderLayer<T, BeastModel<T>> {
        private final RenderType type;

        Glow(RenderLayerParent<T, BeastModel<T>> parent, ResourceLocation texture) {
            super(parent);
            this.type = RenderType.m_110488_(texture);
        }

        @Override
        public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity,
                           float limbSwing, float limbAmount, float partialTick, float age, float headYaw, float headPitch) {
            if (entity.m_20145_()) return;
            // 15728640 is full-bright packed light
            this.m_117386_().m_7695_(pose, buffers.m_6299_(type),
                    15728640, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        }
    }
}
