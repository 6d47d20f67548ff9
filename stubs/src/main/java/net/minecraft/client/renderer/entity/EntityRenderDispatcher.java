// Stand-in for net.minecraft.client.renderer.entity.EntityRenderDispatcher (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import org.joml.Quaternionf;

/** The renderer of each entity type, and the camera they draw for. */
public class EntityRenderDispatcher {
    public Camera f_114358_; // camera
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final Map<String, EntityRenderer<? extends AbstractClientPlayer>> playerRenderers = new HashMap<>();
    private final EntityRenderer<Entity> fallback;

    public EntityRenderDispatcher(EntityModelSet modelSet) {
        this.fallback = new EntityRenderer<>(new EntityRendererProvider.Context(this, modelSet)) {
            @Override public ResourceLocation m_5478_(Entity entity) { return new ResourceLocation("minecraft", "textures/misc/unknown.png"); } // getTextureLocation
        };
    }

    /** Stand-in only: the host puts here each renderer it built from the RegisterRenderers event. */
    public void register(EntityType<?> type, EntityRenderer<?> renderer) { renderers.put(type, renderer); }

    /** Stand-in only: the player renderer of a skin model ("default", "slim"), built by the host. */
    public void registerSkin(String model, EntityRenderer<? extends AbstractClientPlayer> renderer) { playerRenderers.put(model, renderer); }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) { // getRenderer: players by their skin model; an unregistered type gets a renderer that draws nothing
        EntityRenderer<?> renderer = renderers.get(entity.m_6095_());
        if (entity instanceof AbstractClientPlayer player) {
            ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
            PlayerInfo info = connection == null ? null : connection.m_104949_(player.m_20148_()); // getPlayerInfo(getUUID())
            // With no tab-list entry this is always "default"; Minecraft picks the model from the
            // UUID, so some players get "slim".
            EntityRenderer<?> skin = playerRenderers.get(info == null ? "default" : info.m_105336_()); // getModelName
            if (skin != null) renderer = skin;
        }
        // Minecraft returns null for an unregistered type instead.
        return renderer != null ? (EntityRenderer<? super T>) renderer : fallback;
    }

    public Quaternionf m_253208_() { return (f_114358_ != null ? f_114358_ : Minecraft.m_91087_().f_91063_.m_109153_()).m_253121_(); } // cameraOrientation
}
