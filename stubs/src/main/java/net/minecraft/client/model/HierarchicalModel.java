// Stand-in for net.minecraft.client.model.HierarchicalModel (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/** A model that is one part tree under a root. */
public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart m_142109_(); // root

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) { // renderToBuffer
        m_142109_().m_104306_(pose, buffer, light, overlay, r, g, b, a);
    }
}
