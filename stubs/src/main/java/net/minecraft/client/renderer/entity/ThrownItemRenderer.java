// Stand-in for net.minecraft.client.renderer.entity.ThrownItemRenderer (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Draws a thrown entity as its item; items are not drawn here, so it only names the block atlas as vanilla does. */
public class ThrownItemRenderer<T extends Entity> extends EntityRenderer<T> {
    public ThrownItemRenderer(EntityRendererProvider.Context context) { super(context); }

    @Override public ResourceLocation m_5478_(T entity) { return new ResourceLocation("minecraft", "textures/atlas/blocks.png"); } // getTextureLocation
}
