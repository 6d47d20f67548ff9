// Stand-in for net.minecraftforge.client.event.EntityRenderersEvent (Forge 47): registration of entity renderers, model layers and player render layers (MOD bus).
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

import org.jetbrains.annotations.Nullable;

public class EntityRenderersEvent extends Event {
    /** Model layer definitions, written into the given map. */
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers;

        public RegisterLayerDefinitions(Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) { this.layers = layers; }

        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) { layers.put(layerLocation, supplier); }
    }

    /** Entity renderer factories, written into the given map. */
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRendererProvider<?>> renderers;

        public RegisterRenderers(Map<EntityType<?>, EntityRendererProvider<?>> renderers) { this.renderers = renderers; }

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) { renderers.put(entityType, provider); }
    }

    /** Lets mods add layers to the built renderers: the player renderers by skin name ("default", "slim"). */
    public static class AddLayers extends EntityRenderersEvent {
        private final Map<String, EntityRenderer<? extends Player>> skins;
        private final EntityModelSet entityModels;

        /**
         * Only the player renderers and the model set are held here. Forge's AddLayers also gives
         * the renderers of other entity types and the renderer context.
         */
        public AddLayers(Map<String, EntityRenderer<? extends Player>> skins, EntityModelSet entityModels) { this.skins = skins; this.entityModels = entityModels; }

        public Set<String> getSkins() { return skins.keySet(); }

        @Nullable
        @SuppressWarnings("unchecked")
        public <R extends EntityRenderer<? extends Player>> R getSkin(String skinName) { return (R) skins.get(skinName); }

        public EntityModelSet getEntityModels() { return entityModels; }
    }
}
