// Stand-in for net.minecraft.client.particle.ParticleEngine (Minecraft 1.20.1): the client's particles, made by their providers, ticked and drawn into a sink that drops the vertices.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.Tesselator;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

import org.jetbrains.annotations.Nullable;

public class ParticleEngine {
    private static final int MAX_PARTICLES = 16384;
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private final TextureManager textures = new TextureManager();

    /** Stand-in only: the host registers the providers of the RegisterParticleProvidersEvent; sprite-set ones get the sprites of their particles/NAME.json. */
    public void register(Map<ParticleType<?>, ParticleProvider<?>> special, Map<ParticleType<?>, Function<SpriteSet, ? extends ParticleProvider<?>>> spriteSets, ResourceManager assets) {
        providers.putAll(special);
        spriteSets.forEach((type, factory) -> providers.put(type, factory.apply(sprites(BuiltInRegistries.f_257034_.m_7981_(type), assets)))); // PARTICLE_TYPE.getKey
    }

    /** The sprites a particle description lists; a particle's age picks one of them in order. */
    private static SpriteSet sprites(ResourceLocation type, ResourceManager assets) {
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        assets.m_213713_(new ResourceLocation(type.m_135827_(), "particles/" + type.m_135815_() + ".json")).ifPresent(r -> {
            for (JsonElement t : json(r).getAsJsonArray("textures")) sprites.add(new TextureAtlasSprite(new ResourceLocation(t.getAsString())));
        });
        if (sprites.isEmpty()) sprites.add(new TextureAtlasSprite(new ResourceLocation("minecraft", "missingno")));
        // Guards lifetime 0 and clamps an age past the lifetime; vanilla indexes age * (n - 1) /
        // lifetime unchecked.
        return (age, lifetime) -> sprites.get(lifetime <= 0 ? 0 : Math.min(sprites.size() - 1, age * (sprites.size() - 1) / lifetime));
    }

    private static JsonObject json(Resource r) {
        try (Reader in = new InputStreamReader(r.m_215507_(), StandardCharsets.UTF_8)) { return JsonParser.parseReader(in).getAsJsonObject(); } // open()
        catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle m_107370_(T options, double x, double y, double z, double dx, double dy, double dz) { // createParticle
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_()); // getType
        if (provider == null || Minecraft.m_91087_().f_91073_ == null) return null;
        Particle p = provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, dx, dy, dz);
        if (p != null) m_107344_(p);
        return p;
    }

    /**
     * Past the cap the new particle is dropped; vanilla keeps up to 16384 per render type and
     * evicts the oldest.
     */
    public void m_107344_(Particle particle) { if (particles.size() < MAX_PARTICLES) particles.add(particle); } // add

    public void m_107388_() { // tick
        for (Particle p : List.copyOf(particles)) p.m_5989_();
        particles.removeIf(p -> !p.m_107276_()); // isAlive
    }

    /** Draws each particle by its render type into the tesselator's builder (which keeps nothing). */
    public void m_107336_(Camera camera, float partialTick) { // render
        // Types are drawn in first-seen order; vanilla draws render types in a fixed order.
        Map<ParticleRenderType, List<Particle>> byType = new LinkedHashMap<>();
        for (Particle p : particles) byType.computeIfAbsent(p.m_7556_(), t -> new ArrayList<>()).add(p);
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder builder = tesselator.m_85915_();
        byType.forEach((type, list) -> {
            type.m_6505_(builder, textures); // begin
            for (Particle p : list) p.m_5779_(builder, camera, partialTick); // render
            type.m_6294_(tesselator); // end
        });
    }

    /** Stand-in only: how many particles are alive. */
    public int count() { return particles.size(); }

    /** Stand-in only: the host drops every particle when the player leaves. */
    public void clear() { particles.clear(); }
}
