// Stand-in for net.minecraftforge.client.event.RegisterParticleProvidersEvent (Forge 47): particle factories by type (MOD bus).
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.Event;

public class RegisterParticleProvidersEvent extends Event {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers;
    private final Map<ParticleType<?>, Function<SpriteSet, ? extends ParticleProvider<?>>> spriteSets;

    /** Providers are written into the first map; factories that need the type's sprite set into the second. */
    public RegisterParticleProvidersEvent(Map<ParticleType<?>, ParticleProvider<?>> providers,
                                          Map<ParticleType<?>, Function<SpriteSet, ? extends ParticleProvider<?>>> spriteSets) {
        this.providers = providers;
        this.spriteSets = spriteSets;
    }

    public <T extends ParticleOptions> void registerSpecial(ParticleType<T> type, ParticleProvider<T> provider) { providers.put(type, provider); }

    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, Function<SpriteSet, ParticleProvider<T>> registration) { spriteSets.put(type, registration); }
}
