// Stand-in for net.minecraft.core.particles.SimpleParticleType (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;

/** A particle without parameters: its own options. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private static final ParticleOptions.Deserializer<SimpleParticleType> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override public SimpleParticleType m_5739_(ParticleType<SimpleParticleType> type, StringReader reader) { return (SimpleParticleType) type; } // fromCommand()
        @Override public SimpleParticleType m_6507_(ParticleType<SimpleParticleType> type, FriendlyByteBuf buf) { return (SimpleParticleType) type; } // fromNetwork()
    };
    private final Codec<SimpleParticleType> codec = new Codec<>() {
        @Override public <T> DataResult<Pair<SimpleParticleType, T>> decode(DynamicOps<T> ops, T input) { return DataResult.success(Pair.of(SimpleParticleType.this, input)); }
        @Override public <T> DataResult<T> encode(SimpleParticleType input, DynamicOps<T> ops, T prefix) { return DataResult.success(ops.emptyMap()); }
    };

    public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter, DESERIALIZER); }
    @Override public SimpleParticleType m_6012_() { return this; } // getType()
    @Override public Codec<SimpleParticleType> m_7652_() { return codec; } // codec()
    @Override public void m_7711_(FriendlyByteBuf buf) {} // writeToNetwork(FriendlyByteBuf)
    /**
     * An unregistered type gives "null" here; the game throws NullPointerException.
     */
    @Override public String m_5942_() { return String.valueOf(BuiltInRegistries.f_257034_.m_7981_(this)); } // writeToString()
}
