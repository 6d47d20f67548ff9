// Stand-in for dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory (PlayerAnimator 1.0, Minecraft 1.20.1): only what the mod calls.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.api.layered.IAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/** Makes a player's animation layer; registered factories run once for each player. */
@FunctionalInterface
public interface PlayerAnimationFactory {
    FactoryHolder ANIMATION_DATA_FACTORY = new FactoryHolder();

    @Nullable IAnimation invoke(AbstractClientPlayer player);

    /** The registered factories, in registration order. */
    final class FactoryHolder {
        private final List<Registration> factories = new ArrayList<>();

        private FactoryHolder() { }

        /**
         * Priority is kept but unused here; PlayerAnimator orders layers by it.
         */
        public void registerFactory(ResourceLocation id, int priority, PlayerAnimationFactory factory) { factories.add(new Registration(id, priority, factory)); }

        List<Registration> factories() { return Collections.unmodifiableList(factories); }
    }

    record Registration(ResourceLocation id, int priority, PlayerAnimationFactory factory) { }
}
