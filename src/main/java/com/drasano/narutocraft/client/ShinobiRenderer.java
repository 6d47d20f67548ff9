/*
 * Renders the ShinobiEntity as a player-shaped model with the texture chosen by the entity's
 * profile id and one AccessoryLayer added. Each frame the renderer applies the entity's own render
 * scale and adds an extra yaw taken from the current action clip. Its nested Model first lets
 * PlayerModel pose the limbs, then blends a locomotion loop and the current action clip on top.
 * While ScreenFx reports the entity as frozen, Model holds the action time it saw when the freeze
 * began.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.client.anim.AnimPlayer;
import com.drasano.narutocraft.client.anim.NinjaAnimations;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ShinobiRenderer extends HumanoidMobRenderer<ShinobiEntity, ShinobiRenderer.Model> {

    public ShinobiRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new Model(ctx.m_174023_(ModelLayers.f_171162_)), 0.5f);
        m_115326_(new AccessoryLayer(this, ctx.m_174027_()));
    }

    /**
     * Builds the path under the mod's namespace, so profile id "genin" gives
     * textures/entity/genin.png.
     */
    public static ResourceLocation texture(String profileId) {
        return NarutoCraft.id("textures/entity/" + profileId + ".png");
    }

    @Override
    public ResourceLocation m_5478_(ShinobiEntity entity) {
        return texture(entity.profile().id);
    }

    @Override
    protected void m_7546_(ShinobiEntity entity, PoseStack pose, float partialTicks) {
        float scale = entity.renderScale();
        // An exact 1 skips the pose scaling call, leaving the pose untouched.
        if (scale != 1f) pose.m_85841_(scale, scale, scale);
    }

    /**
     * Adds the current action's whole-body yaw on top of the vanilla body rotation.
     */
    @Override
    protected void m_7523_(ShinobiEntity entity, PoseStack pose, float bob, float bodyRot, float partialTicks) {
        // The vanilla rotation runs first, so the clip's yaw is applied after it.
        super.m_7523_(entity, pose, bob, bodyRot, partialTicks);
        NinjaAnimations.get(entity.getAnimation()).ifPresent(anim -> {
            float yaw = AnimPlayer.bodyYaw(anim, entity.animationTime(partialTicks));
            if (yaw != 0f) {
                // The yaw is applied negated about Axis.f_252436_; a zero yaw adds no rotation.
                pose.m_252781_(Axis.f_252436_.m_252977_(-yaw));
            }
        });
    }

    /**
     * PlayerModel with bespoke idle/run, layered JSON actions on top, and a pose frozen by {@link ScreenFx}.
     */
    public static class Model extends PlayerModel<ShinobiEntity> {
        public Model(ModelPart root) {
            super(root, false);
        }

        /**
         * Holds the action time captured for each frozen entity; WeakHashMap keys do not keep an
         * entity alive once nothing else refers to it.
         */
        private final Map<ShinobiEntity, Float> frozenAt = new WeakHashMap<>();

        private float actionTime(ShinobiEntity entity, float partialTicks) {
            // hold the action time captured when the freeze began
            if (ScreenFx.isFrozen(entity)) {
                // computeIfAbsent stores the time only on the first frozen frame and returns that
                // same value on later frames; the remove below clears it, so the next freeze
                // captures a new time.
                return frozenAt.computeIfAbsent(entity, e -> e.animationTime(partialTicks));
            }
            frozenAt.remove(entity);
            return entity.animationTime(partialTicks);
        }

        @Override
        public void m_6973_(ShinobiEntity entity, float limbSwing, float limbSwingAmount,
                            float ageInTicks, float netHeadYaw, float headPitch) {
            super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

            // The fractional part of ageInTicks, e.g. 105.25 with f_19797_ at 105 gives 0.25, used
            // as the partial tick for the action clock.
            float partial = ageInTicks - entity.f_19797_;

            String locomotion = null;
            // Exactly 0.3 matches neither branch, so no locomotion loop plays at that swing
            // amount.
            if (entity.m_20142_() && limbSwingAmount > 0.3f) {
                locomotion = "run_naruto";
            } else if (entity.m_5912_() && limbSwingAmount < 0.3f && f_102608_ <= 0.0f) {
                locomotion = "idle_combat";
            }
            if (locomotion != null) {
                // base loop phased by entity age
                NinjaAnimations.get(locomotion).ifPresent(anim -> AnimPlayer.apply(this, anim, ageInTicks / 20.0f, 1f));
            }

            // The action clip is applied after the locomotion loop, with a weight that
            // AnimPlayer.weight computes from the clip and its time.
            String action = entity.getAnimation();
            if (!action.isEmpty()) {
                NinjaAnimations.get(action).ifPresent(anim -> {
                    float t = actionTime(entity, partial);
                    AnimPlayer.apply(this, anim, t, AnimPlayer.weight(anim, t));
                });
            }

            // These six calls come last so they see every part as left by PlayerModel and both
            // animation passes.
            this.f_103375_.m_104315_(this.f_102811_);
            this.f_103374_.m_104315_(this.f_102812_);
            this.f_103377_.m_104315_(this.f_102813_);
            this.f_103376_.m_104315_(this.f_102814_);
            this.f_103378_.m_104315_(this.f_102810_);
            this.f_102809_.m_104315_(this.f_102808_);
        }
    }
}
