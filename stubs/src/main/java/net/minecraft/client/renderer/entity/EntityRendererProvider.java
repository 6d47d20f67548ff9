// Stand-in for net.minecraft.client.renderer.entity.EntityRendererProvider (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context); // create

    /** What a renderer is built from: the dispatcher it belongs to and the model layers. */
    class Context {
        private final EntityRenderDispatcher entityRenderDispatcher;
        private final EntityModelSet modelSet;

        public Context(EntityRenderDispatcher entityRenderDispatcher, EntityModelSet modelSet) {
            this.entityRenderDispatcher = entityRenderDispatcher;
            this.modelSet = modelSet;
        }

        public EntityRenderDispatcher m_174022_() { return entityRenderDispatcher; } // getEntityRenderDispatcher
        public EntityModelSet m_174027_() { return modelSet; } // getModelSet
        public ModelPart m_174023_(ModelLayerLocation layer) { return modelSet.m_171103_(layer); } // bakeLayer
    }
}
