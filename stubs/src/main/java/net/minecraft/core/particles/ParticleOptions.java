// Stand-in for net.minecraft.core.particles.ParticleOptions (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.FriendlyByteBuf;

/** A particle type with its parameters. */
public interface ParticleOptions {
    ParticleType<?> m_6012_(); // getType()
    void m_7711_(FriendlyByteBuf buf); // writeToNetwork(FriendlyByteBuf)
    String m_5942_(); // writeToString()

    interface Deserializer<T extends ParticleOptions> {
        T m_5739_(ParticleType<T> type, StringReader reader) throws CommandSyntaxException; // fromCommand(ParticleType,StringReader)
        T m_6507_(ParticleType<T> type, FriendlyByteBuf buf); // fromNetwork(ParticleType,FriendlyByteBuf)
    }
}
