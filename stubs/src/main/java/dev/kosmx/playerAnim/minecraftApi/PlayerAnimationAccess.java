// Stand-in for dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess (PlayerAnimator 1.0, Minecraft 1.20.1): only what the mod calls.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.api.layered.IAnimation;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public final class PlayerAnimationAccess {
    private static final Map<AbstractClientPlayer, PlayerAssociatedAnimationData> DATA = new WeakHashMap<>();

    private PlayerAnimationAccess() { }

    /** The player's animation layers by id; the registered factories fill them the first time a player is asked for. */
    public static PlayerAssociatedAnimationData getPlayerAssociatedData(AbstractClientPlayer player) {
        return DATA.computeIfAbsent(player, p -> {
            PlayerAssociatedAnimationData data = new PlayerAssociatedAnimationData();
            for (PlayerAnimationFactory.Registration r : PlayerAnimationFactory.ANIMATION_DATA_FACTORY.factories()) {
                IAnimation layer = r.factory().invoke(p);
                if (layer != null) data.set(r.id(), layer);
            }
            return data;
        });
    }

    /** Stand-in only: the host advances each client player's animation layers once per client tick, as the player's tick does with PlayerAnimator. */
    public static void tick(AbstractClientPlayer player) {
        for (IAnimation layer : getPlayerAssociatedData(player).layers.values()) layer.tick();
    }

    public static final class PlayerAssociatedAnimationData {
        private final Map<ResourceLocation, IAnimation> layers = new HashMap<>();

        @Nullable public IAnimation get(ResourceLocation id) { return layers.get(id); }
        public void set(ResourceLocation id, @Nullable IAnimation animation) { if (animation == null) layers.remove(id); else layers.put(id, animation); }
    }
}
