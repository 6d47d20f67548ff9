/*
 * Drives keyframe poses on client player entities through PlayerAnimator. registerLayer gives each
 * player a modifier layer with its own speed modifier, recorded in SPEED. play finds the player by
 * entity id and swaps the layer's animation with a short fade, or passes "beast:" names to
 * FullBeastRenderer. freeze pauses a player by zeroing that speed and keeps the earlier speed in
 * RESUME for the unfreeze. Both maps are weak-keyed, so their entries can go once the player
 * objects do.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.api.layered.modifier.AbstractFadeModifier;
import dev.kosmx.playerAnim.api.layered.modifier.SpeedModifier;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.core.util.Ease;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * PlayerAnimator glue: one modifier layer per player carries a keyframe
 * animation on top of the vanilla pose.
 */
public final class ClientAnimations {

    private ClientAnimations() {}

    /**
     * The same id registers the layer and later fetches it in play.
     */
    private static final ResourceLocation LAYER = NarutoCraft.id("pose");

    // One speed modifier per player: speed 0 pauses whatever animation is playing.
    private static final Map<AbstractClientPlayer, SpeedModifier> SPEED
            = new WeakHashMap<>();

    static void registerLayer() {
        // The factory runs once for each player and records the speed modifier it creates so that
        // freeze and play can reach it. The layer starts with no animation.
        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(LAYER, 42, player -> {
            SpeedModifier speed
                    = new SpeedModifier(1.0F);
            SPEED.put(player, speed);
            return new ModifierLayer<>(null, speed);
        });
    }

    /** Pause or resume a player's animation. */
    public static void freeze(int entityId, boolean frozen) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;
        Entity e = mc.f_91073_.m_6815_(entityId);
        if (!(e instanceof AbstractClientPlayer player)) {
            return;
        }
        // Players whose layer was never created have no modifier and are ignored.
        SpeedModifier modifier = SPEED.get(player);
        if (modifier == null) return;
        if (frozen) {
            // A speed of 0 is never saved, so freezing twice keeps the original speed; unfreezing
            // falls back to 1 when nothing was saved.
            if (modifier.speed != 0.0F) RESUME.put(player, modifier.speed);
            modifier.speed = 0.0F;
        } else {
            modifier.speed = RESUME.getOrDefault(player, 1.0F);
            RESUME.remove(player);
        }
    }

    private static final Map<AbstractClientPlayer, Float> RESUME
            = new WeakHashMap<>();

    /** Play a named animation on a player entity; empty name stops. */
    public static void play(int entityId, String anim) {
        play(entityId, anim, 1F);
    }

    /** Play at a custom speed. */
    public static void play(int entityId, String anim, float speed) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;
        Entity e = mc.f_91073_.m_6815_(entityId);
        if (!(e instanceof AbstractClientPlayer player)) return;

        // "beast:<name>" routes to the beast renderer instead of PlayerAnimator.
        if (anim.startsWith("beast:")) {
            // The prefix is stripped, so "beast:x" passes "x".
            FullBeastRenderer.action(player, anim.substring("beast:".length()));
            return;
        }

        Object data = PlayerAnimationAccess.getPlayerAssociatedData(player).get(LAYER);
        if (!(data instanceof ModifierLayer<?>)) return;
        @SuppressWarnings("unchecked")
        ModifierLayer<IAnimation> layer = (ModifierLayer<IAnimation>) data;
        // An empty name fades out the current animation by replacing it with null over a fade of
        // length 4.
        if (anim.isEmpty()) {
            layer.replaceAnimationWithFade(AbstractFadeModifier.standardFadeIn(4, Ease.INOUTSINE), null);
            return;
        }
        // An unknown name changes nothing, leaving both the current animation and the speed as
        // they were.
        KeyframeAnimation keyframes = PlayerAnimationRegistry.getAnimation(NarutoCraft.id(anim));
        if (keyframes == null) return;
        SpeedModifier modifier = SPEED.get(player);
        // The speed is set on the player's shared modifier, so it also governs later animations
        // until it is changed again, and it overrides a frozen speed of 0.
        if (modifier != null) modifier.speed = speed;
        layer.replaceAnimationWithFade(AbstractFadeModifier.standardFadeIn(3, Ease.INOUTSINE), new KeyframeAnimationPlayer(keyframes));
    }
}
