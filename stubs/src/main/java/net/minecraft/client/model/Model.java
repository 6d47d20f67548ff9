// Stand-in for net.minecraft.client.model.Model (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class Model {
    private final Function<ResourceLocation, RenderType> renderType;

    public Model(Function<ResourceLocation, RenderType> renderType) { this.renderType = renderType; }

    public final RenderType m_103119_(ResourceLocation texture) { return renderType.apply(texture); } // renderType

    public abstract void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a); // renderToBuffer
}
